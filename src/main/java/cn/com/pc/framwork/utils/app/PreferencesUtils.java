/*
 * Each call opens the named file in private mode and reads or writes one key; the overload is
 * picked by the Java type of the default or value passed. Setters commit with apply, so the change
 * is visible to reads in the same process at once while the disk write runs in the background.
 */
package cn.com.pc.framwork.utils.app;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed access to named SharedPreferences files: getPreference(context, file, key, default) and
 * setPreferences(context, file, key, value). A value stored under another type reads as the default.
 */
public class PreferencesUtils {

    /**
     * The stored user agent lives in its own preferences file, which has the same name as its key.
     */
    private static final String USER_AGENT_FILE = "user_agent";
    private static final String USER_AGENT_KEY = "user_agent";

    private static SharedPreferences sp(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static String getPreference(Context context, String file, String key, String defValue) {
        try {
            // getString throws ClassCastException when the key holds another type, for example an
            // int saved through the int setter; the catch turns that into defValue.
            return sp(context, file).getString(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public static int getPreference(Context context, String file, String key, int defValue) {
        try {
            return sp(context, file).getInt(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public static long getPreference(Context context, String file, String key, long defValue) {
        try {
            return sp(context, file).getLong(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public static float getPreference(Context context, String file, String key, float defValue) {
        try {
            return sp(context, file).getFloat(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public static boolean getPreference(Context context, String file, String key, boolean defValue) {
        try {
            return sp(context, file).getBoolean(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public static void setPreferences(Context context, String file, String key, String value) {
        // A null value removes the key, so a later getPreference returns its default.
        sp(context, file).edit().putString(key, value).apply();
    }

    public static void setPreferences(Context context, String file, String key, int value) {
        sp(context, file).edit().putInt(key, value).apply();
    }

    public static void setPreferences(Context context, String file, String key, long value) {
        sp(context, file).edit().putLong(key, value).apply();
    }

    public static void setPreferences(Context context, String file, String key, float value) {
        sp(context, file).edit().putFloat(key, value).apply();
    }

    public static void setPreferences(Context context, String file, String key, boolean value) {
        sp(context, file).edit().putBoolean(key, value).apply();
    }

    /** Removes every key of the file. */
    public static void clearPreference(Context context, String file) {
        sp(context, file).edit().clear().apply();
    }

    /**
     * The user agent for HTTP headers: the one stored in the user_agent preferences, else the system's
     * http.agent; null when neither is known.
     */
    public static String getUserAgentSP(Context context) {
        // The cast picks the String overload; a null context skips the preferences and goes
        // straight to the system property.
        String stored = context == null ? null : getPreference(context, USER_AGENT_FILE, USER_AGENT_KEY, (String) null);
        // An empty stored string is treated like a missing one and falls through to http.agent.
        if (stored != null && stored.length() > 0) {
            return stored;
        }
        return System.getProperty("http.agent");
    }
}
