// Stands in for Cloud Firestore's QueryDocumentSnapshot: a DocumentSnapshot that a query returned, so it always exists.
package com.google.firebase.firestore;

import java.util.Map;

public class QueryDocumentSnapshot extends DocumentSnapshot {
    QueryDocumentSnapshot(FirebaseFirestore firestore, String collection, String id, Map<String, Object> data) {
        super(firestore, collection, id, data);
    }
}
