/*
 * Receives Firebase Cloud Messaging messages and turns them into device notifications.
 * onMessageReceived accepts only messages from the configured sender string or from a "/topics/"
 * source, then routes each one by its payload. A data "id" triggers a Firestore fetch of the
 * notifications document, whose content opens NotificationDetailA. Other payloads are shown
 * directly from their title, body and optional image_url and open SplashScreen. A data flag
 * force_selection can clear the stored course selection first, and onNewToken hands each refreshed
 * token to CommonUtilities.
 */
package com.app.university.updates;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.app.university.updates.controller.notifications.NotificationDetailA;
import com.app.university.updates.locaDB.DBUtil;
import com.app.university.updates.model.NotificationVO;
import com.app.university.updates.utils.CommonUtilities;
import com.app.university.updates.utils.Logger;
import com.app.university.updates.utils.NotificationUtils;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

public class FCMIntentService extends FirebaseMessagingService {

    private final String TAG = "GcmIntentService";

    private void downloadNotification(String notificationId, String uId, String cId) {
        // Reads the document asynchronously, so the listener runs later, after onMessageReceived
        // has returned.
        FirebaseFirestore.getInstance().collection(BuildConfig.notifications_collection).document(notificationId).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(Task<DocumentSnapshot> task) {
                // A failed fetch, or a document that was deleted or never existed, is dropped
                // without any notification.
                if (task.isSuccessful()) {
                    DocumentSnapshot document = task.getResult();
                    NotificationVO notification = document.toObject(NotificationVO.class);
                    if (notification == null) return;
                    //noinspection ConstantConditions
                    notification.serverId = document.getId();
                    Logger.d(TAG, document.getId() + " => " + document.getData());
                    sendNotification(notification);
                }
            }
        });
    }

    private int getNotificationIcon() {
        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.drawable.ic_notify : R.drawable.ic_launcher;
    }

    private void sendNotification(NotificationVO notificationVO) {

        Intent notificationIntent = new Intent(getApplicationContext(), NotificationDetailA.class);
        notificationIntent.putExtra("FROM", FCMIntentService.class.getSimpleName());
        // The whole NotificationVO travels as an extra, so the detail screen receives the full
        // object.
        notificationIntent.putExtra("INTENT_KEY_NOTIFICATION", notificationVO);
        String imageUrl;
        ArrayList<String> images = notificationVO.images;
        if (images != null && !images.isEmpty()) {
            // Only the first image is used; a null or empty list falls through to the text-only
            // variant.
            imageUrl = notificationVO.images.get(0);
            NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
            notificationUtils.showNotificationMessage(getString(R.string.app_name),
                    notificationVO.title,
                    notificationIntent, imageUrl, notificationVO.serverId.hashCode());
        } else {
            new NotificationUtils(getApplicationContext())
                    .showNotificationMessage(getString(R.string.app_name),
                            notificationVO.title, notificationIntent, notificationVO.serverId.hashCode());
        }
    }

    private void sendNotification(RemoteMessage.Notification notification) {

        Intent notificationIntent = new Intent(getApplicationContext(), SplashScreen.class);

        NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
        // The body's hashCode is passed as the number, 0 when the message has no body.
        notificationUtils.showNotificationMessage(notification.getTitle(), notification.getBody(), notificationIntent, Objects.hashCode(notification.getBody()));

    }

    private void sendNotification(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        String title, body, imageUrl;
        RemoteMessage.Notification fcmNotification = remoteMessage.getNotification();

        Intent notificationIntent = new Intent(getApplicationContext(), SplashScreen.class);
        // Data fields win, and the notification payload fills in only a title or body that is
        // missing or empty in data; for example, data {"body":"Exams moved"} with payload title
        // "Update" shows "Update" with "Exams moved".
        imageUrl = data.get("image_url");
        body = data.get("body");
        title = data.get("title");

        // This method is only reached from the branch where getNotification() is non-null, so the
        // fallbacks below can dereference fcmNotification.
        if(TextUtils.isEmpty(title))
            //noinspection ConstantConditions
            title = fcmNotification.getTitle();

        if(TextUtils.isEmpty(body))
            //noinspection ConstantConditions
            body = fcmNotification.getBody();

        if(TextUtils.isEmpty(title) || TextUtils.isEmpty(body)){
            Logger.e("Notification title and body is empty");
            return;
        }

        if (!TextUtils.isEmpty(imageUrl)) {
            // Here the title's hashCode is the number passed, so two messages with the same title
            // produce the same number.
            new NotificationUtils(getApplicationContext()).showNotificationMessage(title, body, notificationIntent, imageUrl, title.hashCode());
        } else {
            new NotificationUtils(getApplicationContext()).showNotificationMessage(title, body, notificationIntent, title.hashCode());
        }
    }

    private void sendNotification(Map<String, String> data) {
        String title, body, imageUrl;

        Intent notificationIntent = new Intent(getApplicationContext(), SplashScreen.class);
        imageUrl = data.get("image_url");
        title = data.get("title");
        body = data.get("body");

        // Data-only messages have no payload to fall back on, so a missing title or body, as with
        // an empty data map, drops the message after logging.
        if ((TextUtils.isEmpty(title)) || TextUtils.isEmpty(body)) {
            Logger.e("Notification title and body is empty");
            return;
        }

        if (!TextUtils.isEmpty(imageUrl)) {
            // This path uses the body's hashCode, unlike messages with a notification payload,
            // which use the title's.
            new NotificationUtils(getApplicationContext()).showNotificationMessage(title, body, notificationIntent, imageUrl, body.hashCode());
        } else {
            new NotificationUtils(getApplicationContext()).showNotificationMessage(title, body, notificationIntent, body.hashCode());
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Logger.e("Notification from-->" + remoteMessage.getFrom());

        // A message whose sender is neither the configured string nor a topic path such as
        // "/topics/news" is only logged.
        if (remoteMessage.getFrom() != null && (remoteMessage.getFrom().equals("YOUR_SENDER_ID") || remoteMessage.getFrom().startsWith("/topics/"))) {
            // Three cases follow: notification plus data, data only, and notification with no
            // data. A message with neither falls into the data-only branch and is dropped by
            // sendNotification(Map) for lacking a title.
            if(remoteMessage.getNotification()!=null && !remoteMessage.getData().isEmpty()){
                String message = remoteMessage.getNotification().getBody();
                Map<String, String> data = remoteMessage.getData();
                String notificationId = data.get("id");
                String uId = data.get("u_id");
                String cId = data.get("c_id");
                Logger.e("Notification id " + notificationId);
                // A non-empty id means the notification content is fetched from Firestore instead
                // of being taken from this message.
                if (!TextUtils.isEmpty(notificationId))
                    downloadNotification(notificationId, uId, cId);
                else {
                    if(data.containsKey("force_selection")){
                        // parseBoolean ignores case, so "true" or "TRUE" triggers the reset while
                        // "1" or "yes" does not. The reset clears both preference flags and
                        // deletes the stored regions and courses before the notification is shown.
                        if(Boolean.parseBoolean(data.get("force_selection"))){
                            CommonUtilities.putBoolvalueFromSharedPref(getApplicationContext(),"is_user_selected_courses",false);
                            CommonUtilities.putBoolvalueFromSharedPref(getApplicationContext(),"pref_check_app_update",false);
                            DBUtil.getInstance(getApplicationContext()).deleteSelectedRegionsAndCourses();
                        }
                    }
                    sendNotification(remoteMessage);
                }
                Logger.i(TAG, "Received: " + message);
            }else if(remoteMessage.getNotification()==null){
                Map<String, String> data = remoteMessage.getData();
                String notificationId = data.get("id");
                String uId = data.get("u_id");
                String cId = data.get("c_id");
                Logger.e("Notification id " + notificationId);
                if (!TextUtils.isEmpty(notificationId))
                    downloadNotification(notificationId, uId, cId);
                else
                    sendNotification(remoteMessage.getData());
            }else if(remoteMessage.getNotification()!=null){
                if(remoteMessage.getData().isEmpty()){
                    sendNotification(remoteMessage.getNotification());
                }
            }
        } else {
            Logger.e("Notification from not matched");
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Logger.e(TAG, "onTokenRefresh()");
        // FCM calls this when a new token is issued, for example on first start or after app data
        // is cleared, and the token is forwarded right away.
        CommonUtilities.sendRegistrationToServer(token, this);
    }
}
