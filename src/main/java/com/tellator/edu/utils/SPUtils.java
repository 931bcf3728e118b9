/*
 * Stores app settings in one private SharedPreferences file. Strings and primitives are stored
 * natively, anything else is Java-serialized into a Base64 string, and null removes the key. get
 * reverses the encoding according to the type of the default, so callers pass a non-String default
 * to get an object back.
 */
package com.tellator.edu.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/** The app's preferences store (one file). */
public class SPUtils {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // A value that is not Serializable fails the cast inside the try, so only a stack
            // trace is printed and the key keeps whatever it held before.
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                ObjectOutputStream out = new ObjectOutputStream(bytes);
                out.writeObject((Serializable) value);
                out.close();
                // NO_WRAP keeps the text on one line and must match the flag used when get decodes
                // it.
                editor.putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        editor.apply();
    }

    /** The stored value, or def when absent; an object is read back when def is not a String. */
    public static Object get(Context context, String key, Object def) {
        Object value = sp(context).getAll().get(key);
        if (value == null) {
            return def;
        }
        // With a String default, a stored string is returned as it is. Otherwise the string is
        // taken as serialized data, and if it does not decode the raw string comes back; for
        // example, get(ctx, "token", 0) on a plain token returns that token text.
        if (value instanceof String && !(def instanceof String)) {
            try {
                ObjectInputStream in = new ObjectInputStream(
                        new ByteArrayInputStream(Base64.decode((String) value, Base64.NO_WRAP)));
                Object object = in.readObject();
                in.close();
                return object;
            } catch (Exception e) {
                return value;
            }
        }
        return value;
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }
}
