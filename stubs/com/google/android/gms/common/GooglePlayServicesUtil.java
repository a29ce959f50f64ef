// Stands in for play-services-base's GooglePlayServicesUtil, as far as the app calls it: Google Play services
// cannot exist on this host, so the stand-in speaks for a device that has them, up to date (SUCCESS).
// The codes are play-services-basement's ConnectionResult values.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public final class GooglePlayServicesUtil {
    private GooglePlayServicesUtil() { }

    public static int isGooglePlayServicesAvailable(Context context) { return ConnectionResult.SUCCESS; }

    /** Missing, outdated or disabled Play services are what the user can put right. */
    public static boolean isUserRecoverableError(int errorCode) {
        return errorCode == ConnectionResult.SERVICE_MISSING
                || errorCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
                || errorCode == ConnectionResult.SERVICE_DISABLED;
    }

    public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity)
                .setTitle("Google Play services")
                .setMessage("Google Play services is not available (error " + errorCode + ").")
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
