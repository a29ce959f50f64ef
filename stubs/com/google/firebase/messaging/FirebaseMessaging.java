// Stands in for Firebase Cloud Messaging's FirebaseMessaging: topic subscriptions are checked against FCM's topic
// name format and recorded on the device, in StandInContext's SharedPreferences ("messaging_topics", a string set).
package com.google.firebase.messaging;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.StandInContext;

import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Pattern;

public class FirebaseMessaging {
    private static final Pattern TOPIC = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");
    private static FirebaseMessaging instance;

    private FirebaseMessaging() { }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }

    public Task<Void> subscribeToTopic(String topic) {
        return record(topic, true);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        return record(topic, false);
    }

    /**
     * Only the set on the device changes: unlike the real SDK, no request goes to FCM, so the task
     * succeeds at once and the topic brings no messages.
     */
    private static synchronized Task<Void> record(String topic, boolean subscribed) {
        if (topic != null && topic.startsWith("/topics/")) topic = topic.substring("/topics/".length());
        if (topic == null || !TOPIC.matcher(topic).matches()) {
            return Tasks.forException(new IllegalArgumentException("Invalid topic name: " + topic
                    + " does not match the allowed format " + TOPIC.pattern()));
        }
        try {
            SharedPreferences prefs = StandInContext.prefs();
            Set<String> topics = new TreeSet<>(prefs.getStringSet("messaging_topics", Collections.<String>emptySet()));
            if (subscribed) topics.add(topic); else topics.remove(topic);
            prefs.edit().putStringSet("messaging_topics", topics).apply();
            return Tasks.forResult(null);
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }
}
