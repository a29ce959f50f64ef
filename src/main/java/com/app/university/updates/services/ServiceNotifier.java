/*
 * Callback contract for QueryAsyncTask's results or exceptions.
 */
package com.app.university.updates.services;

public interface ServiceNotifier {
    public void onSuccessResponse(Object res);
    public void onFailureResponse(Exception e);
}
