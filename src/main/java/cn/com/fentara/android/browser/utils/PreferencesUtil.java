/*
 * Stores and reads single typed values in a private preferences file named by the caller. Each
 * call looks the file up again through the application context. Writes go through apply(), so they
 * show at once in memory and reach disk in the background, with no result reported. Reads fall
 * back to the caller's default when the key is missing or holds a value of another type.
 */
package cn.com.fentara.android.browser.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes values in a named SharedPreferences file.
 */
public final class PreferencesUtil {

    private PreferencesUtil() {
    }

    /**
     * Any context works, since only its application context is used; the platform hands back the
     * same preferences object for the same file name.
     */
    private static SharedPreferences sp(Context context, String fileName) {
        return context.getApplicationContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static void setPreferences(Context context, String fileName, String key, String value) {
        // apply() gives no success flag, so a failed disk write goes unnoticed here.
        sp(context, fileName).edit().putString(key, value).apply();
    }

    public static void setPreferences(Context context, String fileName, String key, boolean value) {
        sp(context, fileName).edit().putBoolean(key, value).apply();
    }

    /**
     * Int and long are stored as different types: setPreferences(ctx, "f", "k", 5) stores an int,
     * and a later getPreference(ctx, "f", "k", 0L) returns 0L through the ClassCastException path
     * rather than 5.
     */
    public static void setPreferences(Context context, String fileName, String key, int value) {
        sp(context, fileName).edit().putInt(key, value).apply();
    }

    public static void setPreferences(Context context, String fileName, String key, long value) {
        sp(context, fileName).edit().putLong(key, value).apply();
    }

    public static void setPreferences(Context context, String fileName, String key, float value) {
        sp(context, fileName).edit().putFloat(key, value).apply();
    }

    public static String getPreference(Context context, String fileName, String key, String defaultValue) {
        try {
            return sp(context, fileName).getString(key, defaultValue);
        } catch (ClassCastException e) {
            // The key exists but was written with another type; the default comes back and the
            // stored value stays as it is.
            return defaultValue;
        }
    }

    public static boolean getPreference(Context context, String fileName, String key, boolean defaultValue) {
        try {
            return sp(context, fileName).getBoolean(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public static int getPreference(Context context, String fileName, String key, int defaultValue) {
        try {
            return sp(context, fileName).getInt(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public static long getPreference(Context context, String fileName, String key, long defaultValue) {
        try {
            return sp(context, fileName).getLong(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public static float getPreference(Context context, String fileName, String key, float defaultValue) {
        try {
            return sp(context, fileName).getFloat(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    /** Removes every value in the file. */
    public static void clearPreference(Context context, String fileName) {
        // Every key in this file is dropped; other files are untouched.
        sp(context, fileName).edit().clear().apply();
    }

    /** Removes one value from the file. */
    public static void removePreference(Context context, String fileName, String key) {
        // A key that is not there leaves the file unchanged.
        sp(context, fileName).edit().remove(key).apply();
    }
}
