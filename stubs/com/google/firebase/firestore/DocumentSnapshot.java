// Stands in for Cloud Firestore's DocumentSnapshot: a copy of one document of the stand-in store as it was read,
// or a missing document (getData() and toObject() then return null). toObject fills a new instance of the class
// from the fields by name, through public setters or public fields (see Values).
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    private final FirebaseFirestore firestore;
    private final String collection;
    private final String id;
    final Map<String, Object> data;

    DocumentSnapshot(FirebaseFirestore firestore, String collection, String id, Map<String, Object> data) {
        this.firestore = firestore;
        this.collection = collection;
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public DocumentReference getReference() {
        return new DocumentReference(firestore, collection, id);
    }

    public Map<String, Object> getData() {
        return data == null ? null : Values.copy(data);
    }

    public <T> T toObject(Class<T> valueType) {
        return data == null ? null : Values.toObject(data, valueType);
    }

    Object value(String fieldPath) {
        return data == null ? Values.MISSING : Values.field(data, fieldPath);
    }
}
