package cn.com.fentara.android.browser.utils;

import android.os.SystemClock;

/**
 * Guards against double taps.
 */
public final class ButtonUtils {

    private static final long DEFAULT_INTERVAL_MS = 800;
    private static long lastClickTime;
    private static int lastViewId = -1;

    private ButtonUtils() {
    }

    /** True when the same view was tapped again within 800 ms. */
    public static boolean isFastDoubleClick(int viewId) {
        return isFastDoubleClick(viewId, DEFAULT_INTERVAL_MS);
    }

    /** True when the same view was tapped again within intervalMs. */
    public static synchronized boolean isFastDoubleClick(int viewId, long intervalMs) {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastViewId == viewId && now - lastClickTime < intervalMs;
        lastClickTime = now;
        lastViewId = viewId;
        return fast;
    }

    /** True when any view was tapped within 800 ms of the last tap. */
    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(lastViewId, DEFAULT_INTERVAL_MS);
    }
}
