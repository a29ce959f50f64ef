// Not a Firestore class: the value helpers of the Firestore stand-in. Reads the JSON data file, copies values,
// compares them in Firestore's cross-type order (null < booleans < numbers < timestamps < strings < arrays < maps)
// and maps a document's fields onto an app class for DocumentSnapshot.toObject: a public setter or public field per
// field name, values converted to the declared type (String, boolean, int, long, double, Date, Timestamp, lists and
// maps with typed elements, nested classes); a field the class lacks is logged and skipped, a value of the wrong
// type throws, as in the real SDK.
package com.google.firebase.firestore;

import android.util.Log;

import com.google.firebase.Timestamp;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Values {
    /** What {@link #field} returns for a field the document does not have (a stored null is a value). */
    static final Object MISSING = new Object();

    private Values() { }

    static Map<String, TreeMap<String, Map<String, Object>>> readStore(File file) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
        }
        JSONObject root = new JSONObject(bytes.toString("UTF-8"));
        Map<String, TreeMap<String, Map<String, Object>>> store = new LinkedHashMap<>();
        for (Iterator<String> c = root.keys(); c.hasNext(); ) {
            String collection = c.next();
            JSONObject docs = root.getJSONObject(collection);
            TreeMap<String, Map<String, Object>> byId = new TreeMap<>();
            for (Iterator<String> d = docs.keys(); d.hasNext(); ) {
                String id = d.next();
                byId.put(id, fields(docs.getJSONObject(id)));
            }
            store.put(collection, byId);
        }
        return store;
    }

    private static Map<String, Object> fields(JSONObject object) throws Exception {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Iterator<String> k = object.keys(); k.hasNext(); ) {
            String key = k.next();
            map.put(key, fromJson(object.get(key)));
        }
        return map;
    }

    private static Object fromJson(Object v) throws Exception {
        if (v == JSONObject.NULL) return null;
        if (v instanceof JSONArray) {
            JSONArray array = (JSONArray) v;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) list.add(fromJson(array.get(i)));
            return list;
        }
        if (v instanceof JSONObject) {
            JSONObject o = (JSONObject) v;
            return o.has("_seconds") ? new Timestamp(o.getLong("_seconds"), o.optInt("_nanoseconds")) : fields(o);
        }
        return v instanceof Number ? number((Number) v) : v;
    }

    private static Number number(Number n) {
        boolean whole = n instanceof Long || n instanceof Integer || n instanceof Short || n instanceof Byte;
        return whole ? (Number) n.longValue() : (Number) n.doubleValue();
    }

    /** A deep copy in stored form (whole numbers as Long, lists as ArrayList, maps as LinkedHashMap). */
    @SuppressWarnings("unchecked")
    static <T> T copy(T value) {
        Object v = value;
        if (v instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object o : (List<?>) v) list.add(copy(o));
            v = list;
        } else if (v instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) map.put(String.valueOf(e.getKey()), copy(e.getValue()));
            v = map;
        } else if (v instanceof Number) {
            v = number((Number) v);
        } else if (v != null && !(v instanceof String || v instanceof Boolean || v instanceof Timestamp)) {
            throw new IllegalArgumentException("Unsupported Firestore value type: " + v.getClass().getName());
        }
        return (T) v;
    }

    /** The value at a dotted field path, or MISSING. */
    static Object field(Map<String, Object> data, String path) {
        Object v = data;
        for (String name : path.split("\\.")) {
            if (!(v instanceof Map) || !((Map<?, ?>) v).containsKey(name)) return MISSING;
            v = ((Map<?, ?>) v).get(name);
        }
        return v;
    }

    static int compare(Object a, Object b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        if (a instanceof Boolean) return Boolean.compare((Boolean) a, (Boolean) b);
        if (a instanceof Long && b instanceof Long) return Long.compare((Long) a, (Long) b);
        // NaN sorts after every number here, through Double.compare, whereas Firestore sorts NaN
        // before all other numbers.
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof Timestamp) return ((Timestamp) a).compareTo((Timestamp) b);
        // Java's compareTo orders by UTF-16 code units, while Firestore orders strings by their
        // UTF-8 bytes, so the two differ for characters outside the Basic Multilingual Plane.
        if (a instanceof String) return ((String) a).compareTo((String) b);
        if (a instanceof List) {
            List<?> x = (List<?>) a, y = (List<?>) b;
            for (int i = 0; i < Math.min(x.size(), y.size()); i++) {
                int c = compare(x.get(i), y.get(i));
                if (c != 0) return c;
            }
            return Integer.compare(x.size(), y.size());
        }
        // Any two maps compare equal here, whereas Firestore orders maps by their keys, then by
        // their values.
        return 0;
    }

    private static int rank(Object v) {
        if (v == MISSING) return -1;
        if (v == null) return 0;
        if (v instanceof Boolean) return 1;
        if (v instanceof Number) return 2;
        if (v instanceof Timestamp) return 3;
        if (v instanceof String) return 4;
        return v instanceof List ? 5 : 6;
    }

    static <T> T toObject(Map<String, Object> data, Class<T> type) {
        T bean;
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            bean = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object. Class " + type.getName()
                    + " does not define an accessible no-argument constructor", e);
        }
        for (Map.Entry<String, Object> e : data.entrySet()) set(bean, e.getKey(), e.getValue());
        return bean;
    }

    private static void set(Object bean, String name, Object value) {
        Class<?> type = bean.getClass();
        String setter = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
        try {
            for (Method m : type.getMethods()) {
                if (m.getName().equals(setter) && m.getParameterTypes().length == 1
                        && !Modifier.isStatic(m.getModifiers())) {
                    Object converted = convert(value, m.getGenericParameterTypes()[0], name);
                    if (converted != null || !m.getParameterTypes()[0].isPrimitive()) m.invoke(bean, converted);
                    return;
                }
            }
            for (Field f : type.getFields()) {
                if (f.getName().equals(name) && (f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0) {
                    Object converted = convert(value, f.getGenericType(), name);
                    if (converted != null || !f.getType().isPrimitive()) f.set(bean, converted);
                    return;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not set field '" + name + "' on " + type.getName(), e);
        }
        Log.w("Firestore", "No setter/field for " + name + " found on class " + type.getName());
    }

    private static Object convert(Object value, Type type, String name) {
        Class<?> raw = raw(type);
        if (value == null || raw == Object.class) return copy(value);
        if (raw == String.class && value instanceof String) return value;
        if ((raw == boolean.class || raw == Boolean.class) && value instanceof Boolean) return value;
        if (value instanceof Number) {
            Number n = (Number) value;
            // There is no range check: a Long beyond the 32-bit range wraps, where Firestore's
            // mapper throws for a value outside the int range.
            if (raw == int.class || raw == Integer.class) return n.intValue();
            if (raw == long.class || raw == Long.class) return n.longValue();
            if (raw == double.class || raw == Double.class) return n.doubleValue();
            if (raw == float.class || raw == Float.class) return n.floatValue();
        }
        if (raw == Timestamp.class && value instanceof Timestamp) return value;
        if (raw == Date.class && value instanceof Timestamp) return ((Timestamp) value).toDate();
        if (raw.isAssignableFrom(ArrayList.class) && value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object o : (List<?>) value) list.add(convert(o, argument(type, 0), name));
            return list;
        }
        if (value instanceof Map && raw.isAssignableFrom(LinkedHashMap.class)) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : cast(value).entrySet()) {
                map.put(e.getKey(), convert(e.getValue(), argument(type, 1), name));
            }
            return map;
        }
        if (value instanceof Map && !raw.isPrimitive() && !raw.getName().startsWith("java.")) {
            return toObject(cast(value), raw);
        }
        // Enum types end up here and throw, whereas Firestore converts a stored string to the enum
        // constant of that name.
        throw new RuntimeException("Could not deserialize object. Failed to convert value of type "
                + value.getClass().getName() + " to " + raw.getSimpleName() + " (found in field '" + name + "')");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> cast(Object map) { return (Map<String, Object>) map; }

    private static Class<?> raw(Type type) {
        if (type instanceof Class) return (Class<?>) type;
        if (type instanceof ParameterizedType) return raw(((ParameterizedType) type).getRawType());
        return Object.class;
    }

    private static Type argument(Type type, int index) {
        return type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[index] : Object.class;
    }
}
