// Stands in for Cloud Firestore's FirebaseFirestoreSettings: the app builds the default settings and hands them to
// FirebaseFirestore.setFirestoreSettings; the stand-in store has no host or cache size to tune.
package com.google.firebase.firestore;

public final class FirebaseFirestoreSettings {
    private FirebaseFirestoreSettings() { }

    public static final class Builder {
        public FirebaseFirestoreSettings build() {
            return new FirebaseFirestoreSettings();
        }
    }
}
