// Stand-in for com.google.firebase.database.DataSnapshot (Firebase Realtime Database SDK): the
// value read at a location (parsed JSON: String, Boolean, Long, Double, Map or List, or null).
package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    static Object parse(String json) throws JSONException {
        if (json.isEmpty()) return null;
        return convert(new JSONTokener(json).nextValue());
    }

    private static Object convert(Object json) throws JSONException {
        if (json == null || json == JSONObject.NULL) return null;
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String k = keys.next();
                map.put(k, convert(object.get(k)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) list.add(convert(array.get(i)));
            return list;
        }
        if (json instanceof Integer) return ((Integer) json).longValue();
        return json;
    }

    /** The value as the given type; a value of another kind throws DatabaseException, as in Firebase. */
    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        if (value == null) return null;
        if (valueType.isInstance(value)) return (T) value;
        if (value instanceof Number) {
            Number n = (Number) value;
            if (valueType == Long.class) return (T) Long.valueOf(n.longValue());
            if (valueType == Integer.class) return (T) Integer.valueOf(n.intValue());
            if (valueType == Double.class) return (T) Double.valueOf(n.doubleValue());
            if (valueType == Float.class) return (T) Float.valueOf(n.floatValue());
        }
        // Unlike Firebase, whose getValue(Class) can fill a plain class's fields from a stored
        // Map, this stub returns only the stored kind itself or one of four number wrappers and
        // throws for anything else, such as a model class.
        throw new DatabaseException("Failed to convert value of type " + value.getClass().getName()
                + " to " + valueType.getName() + " at " + key);
    }
}
