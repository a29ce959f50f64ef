// Stands in for Cloud Firestore's Query: array-contains filters, orderBy, a startAfter cursor and a
// limit over one collection of the stand-in store (see FirebaseFirestore), evaluated when get() is called. As in
// the real SDK a Query is immutable, documents lacking an orderBy field are left out, and ties (or a query with no
// orderBy) go by document id. get() and get(Source.SERVER) read the store; get(Source.CACHE) only what is cached.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore firestore;
    final String collection;
    private final List<Object[]> filters = new ArrayList<>();   // {field path, value the array contains}
    private final List<String> orderFields = new ArrayList<>();
    private final List<Direction> directions = new ArrayList<>();
    private DocumentSnapshot startAfter;
    private long limit = -1;

    Query(FirebaseFirestore firestore, String collection) {
        this.firestore = firestore;
        this.collection = collection;
    }

    /**
     * A second array-contains filter is accepted here, whereas the real SDK throws on more than
     * one per query.
     */
    public Query whereArrayContains(String field, Object value) {
        Query q = copy();
        q.filters.add(new Object[] {field, Values.copy(value)});
        return q;
    }

    /**
     * Unlike the real SDK, this does not throw when called after startAfter().
     */
    public Query orderBy(String field, Direction direction) {
        Query q = copy();
        q.orderFields.add(field);
        q.directions.add(direction);
        return q;
    }

    public Query startAfter(DocumentSnapshot snapshot) {
        if (snapshot == null || snapshot.data == null) {
            throw new IllegalArgumentException("Can't use a DocumentSnapshot that doesn't exist for startAfter().");
        }
        Query q = copy();
        q.startAfter = snapshot;
        return q;
    }

    public Query limit(long limit) {
        if (limit <= 0) {
            throw new IllegalArgumentException("Invalid Query. Query limit (" + limit + ") is invalid. Limit must be positive.");
        }
        Query q = copy();
        q.limit = limit;
        return q;
    }

    public Task<QuerySnapshot> get() {
        return get(Source.DEFAULT);
    }

    /**
     * With Source.DEFAULT, any failure to read the store fails the Task here, whereas the real SDK
     * falls back to cached data when the server can't be reached.
     */
    public Task<QuerySnapshot> get(Source source) {
        try {
            return Tasks.forResult(new QuerySnapshot(run(source)));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    private List<QueryDocumentSnapshot> run(Source source) throws Exception {
        List<QueryDocumentSnapshot> rows = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> doc : firestore.documents(collection, source).entrySet()) {
            QueryDocumentSnapshot row = new QueryDocumentSnapshot(firestore, collection, doc.getKey(), doc.getValue());
            if (matches(row)) rows.add(row);
        }
        Collections.sort(rows, this::order);
        if (startAfter != null) {
            for (Iterator<QueryDocumentSnapshot> it = rows.iterator(); it.hasNext(); ) {
                if (order(it.next(), startAfter) <= 0) it.remove();
            }
        }
        if (limit >= 0 && rows.size() > limit) rows = new ArrayList<>(rows.subList(0, (int) limit));
        if (source != Source.CACHE) {
            List<String> ids = new ArrayList<>();
            for (QueryDocumentSnapshot row : rows) ids.add(row.getId());
            firestore.remember(collection, ids);
        }
        return rows;
    }

    private boolean matches(DocumentSnapshot doc) {
        for (String field : orderFields) {
            if (doc.value(field) == Values.MISSING) return false;
        }
        for (Object[] filter : filters) {
            Object value = doc.value((String) filter[0]);
            if (!(value instanceof List) || !contains((List<?>) value, filter[1])) return false;
        }
        return true;
    }

    private static boolean contains(List<?> list, Object value) {
        for (Object element : list) {
            if (Values.compare(element, value) == 0) return true;
        }
        return false;
    }

    private int order(DocumentSnapshot a, DocumentSnapshot b) {
        int sign = 1;
        for (int i = 0; i < orderFields.size(); i++) {
            sign = directions.get(i) == Direction.DESCENDING ? -1 : 1;
            int c = Values.compare(a.value(orderFields.get(i)), b.value(orderFields.get(i)));
            if (c != 0) return sign * c;
        }
        return sign * a.getId().compareTo(b.getId());
    }

    private Query copy() {
        Query q = new Query(firestore, collection);
        q.filters.addAll(filters);
        q.orderFields.addAll(orderFields);
        q.directions.addAll(directions);
        q.startAfter = startAfter;
        q.limit = limit;
        return q;
    }
}
