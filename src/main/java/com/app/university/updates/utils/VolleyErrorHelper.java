/*
 * Maps an error object to one of the fixed message strings in Constants by testing its runtime
 * type in order, and falls back to a generic message when no type matches.
 */
package com.app.university.updates.utils;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;

/**
 * Turns a Volley error into the user-facing text from Constants. NoConnectionError is a
 * NetworkError, so it is tested first.
 */
public class VolleyErrorHelper {

    public static String getMessage(Object error, Context context) {
        if (error instanceof TimeoutError) {
            return Constants.TimeoutError;
        } else if (error instanceof NoConnectionError) {
            return Constants.NoConnectionError;
        } else if (error instanceof AuthFailureError) {
            return Constants.AuthFailureError;
        } else if (error instanceof ServerError) {
            return Constants.ServerError;
        } else if (error instanceof NetworkError) {
            return Constants.NetworkError;
        }
        // Reached by null, since instanceof is false for null, by other Volley errors such as
        // parse errors, and by any non-Volley object.
        return Constants.ERROR_MESSAGE;
    }
}
