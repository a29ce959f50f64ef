/*
 * One raw response body, paired with the request type it answers.
 */
package com.app.university.updates.services;

public class ConnectionResponse {
    public String reqKey;
    public String response;
}
