/*
 * Tells which vendor system the device runs. Each check reads a vendor-specific system property,
 * and some also look at build fields. Each check stands alone and caches nothing, so every call
 * reads the properties again.
 */
package cn.com.fentara.android.browser.utils;

import android.os.Build;

import java.lang.reflect.Method;

/**
 * Which vendor system (ROM) the device runs.
 */
public final class RomUtil {

    private RomUtil() {
    }

    /**
     * Calls the hidden SystemProperties.get by reflection; any failure or null result gives "", so
     * an absent property and a blocked lookup look the same.
     */
    private static String prop(String name) {
        try {
            Class<?> sp = Class.forName("android.os.SystemProperties");
            Method get = sp.getMethod("get", String.class);
            Object v = get.invoke(null, name);
            return v == null ? "" : v.toString();
        } catch (Throwable t) {
            return "";
        }
    }

    /** Meizu's Flyme. */
    public static boolean isFlyme() {
        // Build.DISPLAY can be null, so it is treated as empty before matching.
        String display = Build.DISPLAY == null ? "" : Build.DISPLAY;
        // Any one of three signals is enough: the display string, the version property, or the
        // manufacturer.
        return display.toLowerCase().contains("flyme")
                || !prop("ro.build.flyme.version").isEmpty()
                || "meizu".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** Xiaomi's MIUI / HyperOS. */
    public static boolean isMiui() {
        return !prop("ro.miui.ui.version.name").isEmpty();
    }

    /** Huawei's EMUI. */
    public static boolean isEmui() {
        return !prop("ro.build.version.emui").isEmpty();
    }

    /** OPPO's ColorOS. */
    public static boolean isOppo() {
        // The manufacturer name also counts, for devices that do not set the version property.
        return !prop("ro.build.version.opporom").isEmpty() || "oppo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** vivo's Funtouch / OriginOS. */
    public static boolean isVivo() {
        return !prop("ro.vivo.os.version").isEmpty() || "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
