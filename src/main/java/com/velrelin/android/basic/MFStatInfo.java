/*
 * Keeps the statistics key/value pairs: until init binds a SharedPreferences file, every put goes
 * into an in-memory map and every get reads from it. On the first init, or on an init for a
 * different application, the map is copied into the preferences and cleared, and from then on gets
 * and puts go straight to the preferences. Reads return the default value when a key holds another
 * type.
 */
package com.velrelin.android.basic;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Key/value store of the statistics SDK (device id, mac address, model, location, refer...).
 * Values are kept in the "velrelin_stat_info" preferences once {@link #init(Context)} ran; values
 * written before that are held in memory and written through on init.
 */
public class MFStatInfo {

    static final String PREFS_NAME = "velrelin_stat_info";

    private static SharedPreferences preferences;
    private static Context boundContext;
    /**
     * Holds only Integer, Long or String values, one per key, so a later put under the same key
     * replaces the earlier value whatever its type.
     */
    private static final Map<String, Object> pending = new HashMap<String, Object>();

    /** Binds the store to the application of context (again when the application changed). */
    public static synchronized void init(Context context) {
        if (context == null) {
            return;
        }
        // Binding to the application context keeps the store from holding an activity; a context
        // without one is used as given.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // A repeated init for the same application returns here and leaves the current binding
        // alone.
        if (preferences != null && boundContext == app) {
            return;
        }
        boundContext = app;
        preferences = app.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (!pending.isEmpty()) {
            SharedPreferences.Editor editor = preferences.edit();
            for (Map.Entry<String, Object> entry : pending.entrySet()) {
                Object value = entry.getValue();
                // Each pending value is written back under its own type; anything that is not an
                // Integer or a Long came from putString.
                if (value instanceof Integer) {
                    editor.putInt(entry.getKey(), (Integer) value);
                } else if (value instanceof Long) {
                    editor.putLong(entry.getKey(), (Long) value);
                } else {
                    editor.putString(entry.getKey(), (String) value);
                }
            }
            // apply writes in the background, but the editor's values are already visible to later
            // reads, so the map can be cleared at once.
            editor.apply();
            pending.clear();
        }
    }

    static synchronized boolean isInit() {
        return preferences != null;
    }

    public static synchronized String getString(String key, String defValue) {
        if (preferences == null) {
            Object value = pending.get(key);
            // Before init a type mismatch gives the default: after putInt("x", 1), getString("x",
            // "d") returns "d".
            return value instanceof String ? (String) value : defValue;
        }
        try {
            return preferences.getString(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public static synchronized void putString(String key, String value) {
        if (preferences == null) {
            pending.put(key, value);
        } else {
            preferences.edit().putString(key, value).apply();
        }
    }

    public static synchronized int getInt(String key, int defValue) {
        if (preferences == null) {
            Object value = pending.get(key);
            return value instanceof Integer ? (Integer) value : defValue;
        }
        try {
            return preferences.getInt(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public static synchronized void putInt(String key, int value) {
        if (preferences == null) {
            pending.put(key, value);
        } else {
            preferences.edit().putInt(key, value).apply();
        }
    }

    public static synchronized long getLong(String key, long defValue) {
        if (preferences == null) {
            Object value = pending.get(key);
            return value instanceof Long ? (Long) value : defValue;
        }
        try {
            return preferences.getLong(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public static synchronized void putLong(String key, long value) {
        if (preferences == null) {
            pending.put(key, value);
        } else {
            preferences.edit().putLong(key, value).apply();
        }
    }
}
