/*
 * Local query result: key, message, numeric code and payload.
 */
package com.app.university.updates.services;

public class ServiceResponse {
    public String respKey,respmessage;
    public Integer respcode;
    public Object respValue;
}
