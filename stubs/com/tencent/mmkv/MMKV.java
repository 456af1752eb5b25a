// Stand-in for Tencent MMKV (com.tencent.mmkv), whose Java class loads a native library built only for Android
// devices, so it can't run on the JVM that hosts the app here: the members this app calls, written from its callers.
// Each store id is kept in the platform's SharedPreferences of that name (of the context given to initialize), so
// values persist as MMKV's files do; as in MMKV, a value reads back whatever type it was written as (a number as int
// or long), and a read of another type gives the default.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    private static final String DEFAULT_MMAP_ID = "mmkv.default";

    private static Context context;

    private final String mmapID;

    private MMKV(String mmapID) {
        this.mmapID = mmapID;
    }

    /** Keeps the context whose SharedPreferences hold the stores; returns MMKV's root folder under its files. */
    public static String initialize(Context context) {
        MMKV.context = context;
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV mmkvWithID(String mmapID) {
        if (context == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(mmapID);
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_MMAP_ID);
    }

    /** The store of the context last given to initialize, so an instance kept across a new start reads its store. */
    private SharedPreferences prefs() {
        return context.getSharedPreferences(mmapID, Context.MODE_PRIVATE);
    }

    private Object value(String key) {
        return prefs().getAll().get(key);
    }

    public boolean encode(String key, String value) {
        return prefs().edit().putString(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return prefs().edit().putInt(key, value).commit();
    }

    public boolean encode(String key, boolean value) {
        return prefs().edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, long value) {
        return prefs().edit().putLong(key, value).commit();
    }

    public String decodeString(String key, String defaultValue) {
        Object v = value(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    public int decodeInt(String key, int defaultValue) {
        Object v = value(key);
        return v instanceof Integer || v instanceof Long ? ((Number) v).intValue() : defaultValue;
    }

    public long decodeLong(String key, long defaultValue) {
        Object v = value(key);
        return v instanceof Integer || v instanceof Long ? ((Number) v).longValue() : defaultValue;
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object v = value(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public SharedPreferences.Editor putString(String key, String value) {
        SharedPreferences.Editor editor = prefs().edit().putString(key, value);
        editor.commit();
        return editor;
    }

    public String getString(String key, String defValue) {
        return decodeString(key, defValue);
    }

    public SharedPreferences.Editor putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = prefs().edit().putBoolean(key, value);
        editor.commit();
        return editor;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return decodeBool(key, defValue);
    }

    public SharedPreferences.Editor putInt(String key, int value) {
        SharedPreferences.Editor editor = prefs().edit().putInt(key, value);
        editor.commit();
        return editor;
    }

    public int getInt(String key, int defValue) {
        return decodeInt(key, defValue);
    }

    public SharedPreferences.Editor putLong(String key, long value) {
        SharedPreferences.Editor editor = prefs().edit().putLong(key, value);
        editor.commit();
        return editor;
    }

    public long getLong(String key, long defValue) {
        return decodeLong(key, defValue);
    }

    public boolean contains(String key) {
        return prefs().contains(key);
    }

    public SharedPreferences.Editor remove(String key) {
        SharedPreferences.Editor editor = prefs().edit().remove(key);
        editor.commit();
        return editor;
    }

    public void clearAll() {
        prefs().edit().clear().commit();
    }
}
