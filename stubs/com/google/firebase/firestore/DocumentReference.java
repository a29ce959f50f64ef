// Stands in for Cloud Firestore's DocumentReference: one document of the stand-in store, read with get() (missing
// documents give a snapshot whose getData() is null) and changed field by field with update() (dotted paths reach
// into maps; a missing document fails the Task with NOT_FOUND, as on the real server).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String collection;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String collection, String id) {
        this.firestore = firestore;
        this.collection = collection;
        this.id = id;
    }

    public Task<DocumentSnapshot> get() {
        return get(Source.DEFAULT);
    }

    public Task<DocumentSnapshot> get(Source source) {
        try {
            return Tasks.forResult(firestore.document(collection, id, source));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> update(String field, Object value) {
        try {
            firestore.update(collection, id, field, value);
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}
