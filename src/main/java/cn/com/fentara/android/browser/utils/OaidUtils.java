package cn.com.fentara.android.browser.utils;

import android.text.TextUtils;

/**
 * The device's OAID (anonymous advertising id). It comes from the vendor's id service when that
 * is present and is kept in the global store, so it is known from the next start on.
 */
public final class OaidUtils {

    private static final String KEY_OAID = "OAID";
    private static volatile String oaid;

    private OaidUtils() {
    }

    /** The OAID, or "" while none has been obtained. */
    public static String getOaid() {
        if (TextUtils.isEmpty(oaid)) {
            try {
                oaid = SerializeUtils.globalGetString(KEY_OAID, "");
            } catch (Throwable t) {
                oaid = "";
            }
        }
        return oaid == null ? "" : oaid;
    }

    /** Records the OAID handed over by the id service. */
    public static void setOaid(String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        oaid = value;
        try {
            SerializeUtils.globalPut(KEY_OAID, value);
        } catch (Throwable ignored) {
            // the store is not ready; the value is kept for this run
        }
    }
}
