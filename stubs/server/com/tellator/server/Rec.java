/* Part of the stand-in for the app's backend server: one record, a JSON object of strings, numbers, lists or records. */
package com.tellator.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

class Rec extends LinkedHashMap<String, Object> {

    static Rec of(Object... keyValues) {
        Rec rec = new Rec();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            rec.put((String) keyValues[i], keyValues[i + 1]);
        }
        return rec;
    }

    Rec set(String key, Object value) {
        put(key, value);
        return this;
    }

    /** the value as text, "" when missing */
    String s(String key) {
        Object value = get(key);
        return value == null ? "" : value.toString();
    }

    long n(String key) {
        try {
            return (long) Double.parseDouble(s(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    double d(String key) {
        try {
            return Double.parseDouble(s(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    boolean is(String key, String value) {
        return s(key).equals(value);
    }

    /** the list under key, created empty when missing */
    @SuppressWarnings("unchecked")
    List<Rec> list(String key) {
        Object value = get(key);
        if (!(value instanceof List)) {
            value = new ArrayList<Rec>();
            put(key, value);
        }
        return (List<Rec>) value;
    }

    /** a new record with the given keys, "" for the missing ones */
    Rec pick(String... keys) {
        Rec rec = new Rec();
        for (String key : keys) {
            Object value = get(key);
            rec.put(key, value == null ? "" : value);
        }
        return rec;
    }
}
