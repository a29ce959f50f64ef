/*
 * Callback contract for ConnectionManager's responses and error messages.
 */
package com.app.university.updates.services;

public interface ConnectionNotifier {
    public void onSuccessResponse(Object res);
    public void onFailureResponse(String msg);
}
