/*
 * Keeps the context and file name in static fields and reads or writes one SharedPreferences file
 * through static methods. getInstance must run before any putData or getData, because
 * getPreferences uses mContext without a check. Each getInstance call also replaces the file name,
 * which moves every later read and write to that file. putData and getData pick the typed
 * SharedPreferences method from the runtime class of the value or default.
 */
package com.evrarel.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed wrapper over one SharedPreferences file, set up once by the Application.
 */
public class SharedPreferencesUtil {

    /**
     * The singleton object holds no data itself; the static fields do.
     */
    private static SharedPreferencesUtil instance;
    private static Context mContext;
    private static String mFileName;

    private SharedPreferencesUtil() {
    }

    public static SharedPreferencesUtil getInstance(Context context, String fileName) {
        // The application context is stored, so no activity is held in the static field.
        mContext = context.getApplicationContext();
        mFileName = fileName;
        if (instance == null) {
            instance = new SharedPreferencesUtil();
        }
        return instance;
    }

    private static SharedPreferences getPreferences() {
        return mContext.getSharedPreferences(mFileName, Context.MODE_PRIVATE);
    }

    /**
     * Stores a String, Integer, Boolean, Long or Float; anything else is stored as its text.
     */
    public static void putData(String key, Object value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Strings, doubles and other objects end up here, e.g. Double 1.5 is stored as "1.5";
            // a null value is passed through as null.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply writes to disk in the background, while getData sees the new value at once.
        editor.apply();
    }

    /**
     * Reads a value of the same type as defaultValue.
     */
    public static Object getData(String key, Object defaultValue) {
        SharedPreferences sp = getPreferences();
        // The default's type picks the getter, so reading a key with a default of another type
        // than was stored, e.g. Integer 5 read with "", throws ClassCastException.
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // A String or null default reads as String; the caller casts the result, e.g. (String)
        // getData("key", "").
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }
}
