package cn.com.fentara.android.browser.utils;

import android.content.Context;

import cn.com.fentara.android.browser.config.Env;

/**
 * Start-up state of the privacy consent. {@link #init} works out whether the consent dialog has
 * to be shown (never agreed, or the privacy policy has a newer version than the one agreed to).
 */
public final class ApplicationUtils {

    /** The consent dialog still has to be shown (cleared once the user agrees). */
    public static boolean shouldShow = false;
    /** The consent dialog had to be shown when this run started (stays as it was). */
    public static boolean preShouldShow = false;

    private static final String PREF_FILE = "dalbelia";
    private static final String KEY_AGREE = "AgreeProtocal";
    private static final String KEY_PRIVACY_VERSION = "PrivacyVersion";

    private ApplicationUtils() {
    }

    /**
     * Reads the stored consent. Returns true when the consent dialog has to be shown first (the
     * full start-up then waits for the user's agreement), false when start-up may go on.
     */
    public static boolean init(Context context) {
        // "AgreeProtocal" is true until the user agrees (the agree paths store false).
        boolean notAgreed = PreferencesUtil.getPreference(context, PREF_FILE, KEY_AGREE, true);
        int agreedVersion = PreferencesUtil.getPreference(context, PREF_FILE, KEY_PRIVACY_VERSION, 0);
        boolean newerPolicy = !notAgreed && agreedVersion > 0 && agreedVersion < Env.defaultPrivacyVersion;
        shouldShow = notAgreed || newerPolicy;
        preShouldShow = shouldShow;
        if (agreedVersion > 0) {
            Env.privacyVersion = agreedVersion;
        }
        return shouldShow;
    }
}
