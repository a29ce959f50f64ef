/*
 * Builds and posts tray notifications, with both public entry points ending in postNotification.
 * postNotification creates the channel, wraps the caller's intent in a PendingIntent keyed by
 * notificationId, and picks a big-picture or big-text style. The image variant first downloads the
 * bitmap on a new thread and falls back to text style when the download yields null. Posting again
 * with the same notificationId replaces the earlier notification.
 */
package com.app.university.updates.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.app.university.updates.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts the app's tray notifications on one channel. A tap opens the given intent, keyed by the
 * notification id so each notification keeps its own extras.
 */
public class NotificationUtils {

    private static final String TAG = NotificationUtils.class.getSimpleName();
    /**
     * The channel's user-visible name comes from app_name.
     */
    private static final String CHANNEL_ID = "university_updates";

    /**
     * Used for system services, resources and the PendingIntent, including from the download
     * thread.
     */
    private final Context mContext;

    public NotificationUtils(Context context) {
        mContext = context;
    }

    public void showNotificationMessage(String title, String message, Intent intent, int notificationId) {
        // Text-only path: it posts on the caller's thread with no download.
        postNotification(title, message, intent, null, notificationId);
    }

    /**
     * The image is downloaded off the calling thread (callers include the main thread); if it
     * cannot be read the notification is posted with the text style instead.
     */
    public void showNotificationMessage(final String title, final String message, final Intent intent,
                                        final String imageUrl, final int notificationId) {
        // Starts one plain thread per call; it posts the notification once the download finishes
        // or fails.
        new Thread(new Runnable() {
            @Override
            public void run() {
                postNotification(title, message, intent, getBitmapFromURL(imageUrl), notificationId);
            }
        }).start();
    }

    private void postNotification(String title, String message, Intent intent, Bitmap picture, int notificationId) {
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists with this id only updates its name, so
            // repeating the call on every post is harmless.
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    mContext.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Using notificationId as request code gives one PendingIntent per id; with
        // FLAG_UPDATE_CURRENT, two posts with id 7 share one PendingIntent that carries the second
        // intent's extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, notificationId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, CHANNEL_ID);
        // ic_notify is used from API 21, where small icons are drawn as white silhouettes; older
        // versions use ic_launcher.
        builder.setSmallIcon(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? R.drawable.ic_notify : R.drawable.ic_launcher);
        builder.setContentTitle(title);
        builder.setContentText(message);
        if (picture != null) {
            // The summary text shows the message under the picture when the notification is
            // expanded.
            builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(picture).setSummaryText(message));
        } else {
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        }
        // Auto-cancel removes the notification when it is tapped.
        builder.setAutoCancel(true);
        builder.setColor(ContextCompat.getColor(mContext, R.color.Pacific_Blue_dark));
        // Matters before Android O; from O on, the channel's settings decide the sound.
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        builder.setContentIntent(pendingIntent);
        notificationManager.notify(notificationId, builder.build());
    }

    private Bitmap getBitmapFromURL(String imageUrl) {
        try {
            // Any failure, including a null or malformed URL, lands in the catch and returns null.
            HttpURLConnection connection = (HttpURLConnection) new URL(imageUrl).openConnection();
            try (InputStream input = connection.getInputStream()) {
                // decodeStream returns null for data that is not an image, which also leads to the
                // text style.
                return BitmapFactory.decodeStream(input);
            } finally {
                // Runs after the stream is closed, because try-with-resources closes input before
                // finally.
                connection.disconnect();
            }
        } catch (Exception e) {
            Logger.e(TAG, "Notification image not loaded: " + e);
            return null;
        }
    }
}
