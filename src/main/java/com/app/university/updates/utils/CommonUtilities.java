/*
 * Collects static helpers used across screens, with one piece of shared state: the static
 * progressDialog that starProgressLoader creates or reuses and stopProgressLoader dismisses and
 * clears. All preference reads and writes use the default SharedPreferences, and writes go through
 * apply. So a value written is seen at once by a later read in the same process, while the disk
 * write happens in the background. File helpers delete folders recursively and hand PDFs to viewer
 * apps through FileProvider, and the rest build system intents for sharing and rating.
 */
package com.app.university.updates.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.app.university.updates.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * Static helpers shared by the screens: network state, toasts and dialogs, the one progress
 * loader, the app's default SharedPreferences, files and store links.
 */
public class CommonUtilities {

    /**
     * The single loader shown by starProgressLoader; a second start on the same activity only
     * updates its texts, so repeated calls never stack dialogs.
     */
    private static ProgressDialog progressDialog;

    public static boolean isConnectingToInternet(Context context) {
        // Looks only at the active network; returns false when there is none, for example with
        // every radio off.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // isConnected means a link is up, not that a given server can be reached.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showAlertDialog(Context context, String title, String message) {
        // The OK button has a null listener, so it only dismisses the dialog.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public static void starProgressLoader(Context context, String title, String message) {
        // A dialog is reused only while getOwnerActivity is the same object as context; otherwise
        // the old one is dismissed and dropped first, so only one dialog is ever tracked.
        if (progressDialog == null || progressDialog.getOwnerActivity() != context) {
            stopProgressLoader();
            progressDialog = new ProgressDialog(context);
        }
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        // Calling show only when it is not already showing lets callers change the texts of a
        // visible loader.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public static void stopProgressLoader() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so the next start builds a fresh one.
        progressDialog = null;
    }

    private static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean getBoolvalueFromSharedPref(Context context, String key) {
        // A missing key reads as false here, and as 0 in the long and int getters below.
        return getPreferences(context).getBoolean(key, false);
    }

    public static void putBoolvalueFromSharedPref(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    /**
     * @return the stored value, or null when the key was never written
     */
    public static String getStringvalueFromSharedPref(Context context, String key) {
        return getPreferences(context).getString(key, null);
    }

    public static void putStringvalueFromSharedPref(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static long getLongValueFromSharedPref(Context context, String key) {
        // A missing key and a stored 0 cannot be told apart.
        return getPreferences(context).getLong(key, 0);
    }

    public static void putLongValueFromSharedPref(Context context, String key, long value) {
        getPreferences(context).edit().putLong(key, value).apply();
    }

    public static int getIntvalueFromSharedPref(Context context, String key) {
        return getPreferences(context).getInt(key, 0);
    }

    public static void putIntvalueFromSharedPref(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    /**
     * @return the stored push token, or "" before one has been stored
     */
    public static String getGCMRegId(Context context, String key) {
        return getPreferences(context).getString(key, "");
    }

    /**
     * Keeps the push token under Constants.PROPERTY_REG_ID, where getGCMRegId reads it.
     *
     * @return Constants.RET_VAL_SUCCESS
     */
    public static String sendRegistrationToServer(String token, Context context) {
        // The token is only stored in preferences here; nothing is sent over the network.
        putStringvalueFromSharedPref(context, Constants.PROPERTY_REG_ID, token);
        return Constants.RET_VAL_SUCCESS;
    }

    /**
     * Only a JSON object counts, so a JSON array such as "[1]" or plain text returns false.
     */
    public static boolean isJSONObject(String response) {
        try {
            new JSONObject(response);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    public static boolean isExternalStorageWritable() {
        // True only when storage is mounted read-write; MEDIA_MOUNTED_READ_ONLY gives false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Deletes the file, or the folder with everything below it.
     */
    public static void deleteDir(File file) {
        // listFiles returns null for a plain file or an unreadable folder, so a file goes straight
        // to delete.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children are removed first because File.delete does not remove a non-empty
                // folder.
                deleteDir(child);
            }
        }
        file.delete();
    }

    /**
     * Opens a downloaded PDF in a viewer app through the app's FileProvider
     * (authority "<package>.fileprovider").
     */
    public static void openPdfFile(File file, Context context) {
        // The file must lie under a path listed in the provider's configuration, otherwise
        // getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/pdf");
        // Gives the viewer read access to this one content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Throws ActivityNotFoundException when no installed app handles PDFs.
        context.startActivity(intent);
    }

    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }

    public static void hideSoftKeyboard(Activity activity) {
        // Does nothing when no view has focus.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void tellAFreind(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        // The shared text is the app name followed by Constants.APP_GURL.
        intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.app_name) + " " + Constants.APP_GURL);
        // createChooser shows the picker every time, even when a default share app is set.
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.tellafriend)));
    }

    public static void rateThisApp(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
    }

    /**
     * Deletes the app's cache folder and its contents.
     */
    public static void trimCache(Context context) {
        deleteDir(context.getCacheDir());
    }
}
