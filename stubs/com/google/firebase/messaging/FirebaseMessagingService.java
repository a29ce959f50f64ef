// Stands in for Firebase Cloud Messaging's FirebaseMessagingService, the Service an app extends to receive messages.
// What starts it carries the event: action com.google.firebase.messaging.NEW_TOKEN with extra "token" calls
// onNewToken (FirebaseInstanceId sends this for a new token); any other start with extras is a message, handed to
// onMessageReceived as new RemoteMessage(extras) (see RemoteMessage for the keys). Unlike the real service, which
// uses a worker thread, the callbacks run at once on the thread that delivers the start (the main thread).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage remoteMessage) { }

    public void onNewToken(String token) { }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "com.google.firebase.messaging.NEW_TOKEN".equals(intent.getAction())) {
            onNewToken(intent.getStringExtra("token"));
        } else if (intent != null && intent.getExtras() != null) {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
