// Stands in for Cloud Firestore's FirebaseFirestore: an in-process document store instead of Google's servers.
// The "server" is a JSON data file: system property firestore.data, default stubs/data/firestore.json (relative to
// the working directory), shaped {"<collection>": {"<docId>": {"<field>": value, ...}, ...}, ...}; whole numbers
// are read as Long, decimals as Double, {"_seconds": N[, "_nanoseconds": M]} as a Timestamp. The file is read again
// whenever the property or the file (lastModified, length) changes; update() writes only to the in-memory copy.
// A missing or unreadable file makes every get()/update() Task fail, as an unreachable backend would.
// Source.CACHE sees only documents that an earlier server read (get(), get(Source.SERVER), update()) brought to this
// device, like the real local cache; that record is kept in StandInContext's SharedPreferences, "firestore_cache".
package com.google.firebase.firestore;

import com.google.firebase.StandInContext;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class FirebaseFirestore {
    private static final String CACHE = "firestore_cache";
    private static FirebaseFirestore instance;
    private Map<String, TreeMap<String, Map<String, Object>>> store;
    private String loadedFrom;

    private FirebaseFirestore() { }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) instance = new FirebaseFirestore();
        return instance;
    }

    /** The real settings tune the client's cache and host; neither exists here, so there is nothing to apply. */
    public void setFirestoreSettings(FirebaseFirestoreSettings settings) {
        if (settings == null) throw new NullPointerException("Provided settings must not be null.");
    }

    public CollectionReference collection(String collectionPath) {
        if (collectionPath == null || collectionPath.isEmpty() || collectionPath.contains("/")) {
            throw new IllegalArgumentException("Only top-level collections are kept here: " + collectionPath);
        }
        return new CollectionReference(this, collectionPath);
    }

    /** The collection's documents (id -> copy of the fields) in id order; for CACHE only those cached here. */
    synchronized Map<String, Map<String, Object>> documents(String collection, Source source) throws Exception {
        Set<String> cached = source == Source.CACHE ? cached() : null;
        Map<String, Map<String, Object>> out = new TreeMap<>();
        for (Map.Entry<String, Map<String, Object>> doc : stored(collection).entrySet()) {
            if (cached == null || cached.contains(collection + "/" + doc.getKey())) {
                out.put(doc.getKey(), Values.copy(doc.getValue()));
            }
        }
        return out;
    }

    synchronized DocumentSnapshot document(String collection, String id, Source source) throws Exception {
        Map<String, Object> data = stored(collection).get(id);
        if (source == Source.CACHE && !cached().contains(collection + "/" + id)) {
            throw new IllegalStateException("Failed to get document from cache: " + collection + "/" + id
                    + " was never read from the server on this device");
        }
        if (source != Source.CACHE) remember(collection, Collections.singleton(id));
        return new DocumentSnapshot(this, collection, id, data == null ? null : Values.copy(data));
    }

    @SuppressWarnings("unchecked")
    synchronized void update(String collection, String id, String fieldPath, Object value) throws Exception {
        Map<String, Object> fields = stored(collection).get(id);
        if (fields == null) throw new IllegalStateException("NOT_FOUND: No document to update: " + collection + "/" + id);
        String[] path = fieldPath.split("\\.");
        for (int i = 0; i < path.length - 1; i++) {
            if (!(fields.get(path[i]) instanceof Map)) fields.put(path[i], new LinkedHashMap<String, Object>());
            fields = (Map<String, Object>) fields.get(path[i]);
        }
        fields.put(path[path.length - 1], Values.copy(value));
        remember(collection, Collections.singleton(id));
    }

    /** Records documents as brought to this device, so later Source.CACHE reads see them. */
    synchronized void remember(String collection, Collection<String> ids) {
        Set<String> cached = new HashSet<>(cached());
        for (String id : ids) cached.add(collection + "/" + id);
        StandInContext.prefs().edit().putStringSet(CACHE, cached).apply();
    }

    private static Set<String> cached() {
        return StandInContext.prefs().getStringSet(CACHE, Collections.<String>emptySet());
    }

    private TreeMap<String, Map<String, Object>> stored(String name) throws Exception {
        File file = new File(System.getProperty("firestore.data", "stubs/data/firestore.json"));
        String key = file.getAbsolutePath() + "|" + file.lastModified() + "|" + file.length();
        if (!key.equals(loadedFrom)) {
            if (!file.isFile()) {
                throw new FileNotFoundException("Firestore data file " + file.getAbsolutePath()
                        + " not found (system property firestore.data)");
            }
            store = Values.readStore(file);
            loadedFrom = key;
        }
        TreeMap<String, Map<String, Object>> docs = store.get(name);
        return docs != null ? docs : new TreeMap<String, Map<String, Object>>();
    }
}
