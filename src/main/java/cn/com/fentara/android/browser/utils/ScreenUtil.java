package cn.com.fentara.android.browser.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

/**
 * Screen sizes and unit conversions for a given context.
 */
public final class ScreenUtil {

    /** Ratio of width to height from which a screen counts as wide (folded-out, tablet). */
    private static final float WIDE_RATIO = 0.8f;
    /** How long after a wide/narrow switch the app still counts as changing, in ms. */
    private static final long WIDE_CHANGE_WINDOW_MS = 2000;

    private static Boolean lastWide;
    private static long wideChangedAt;

    private ScreenUtil() {
    }

    private static DisplayMetrics metrics(Context context) {
        Resources res = context != null ? context.getResources() : Resources.getSystem();
        return res.getDisplayMetrics();
    }

    public static int dipToPx(Context context, float dip) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, metrics(context));
        return (int) (px + (px >= 0 ? 0.5f : -0.5f));
    }

    public static int dipToPx(Context context, int dip) {
        return dipToPx(context, (float) dip);
    }

    public static int spToPx(Context context, float sp) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics(context));
        return (int) (px + (px >= 0 ? 0.5f : -0.5f));
    }

    public static int pxToDip(Context context, float px) {
        float density = metrics(context).density;
        return (int) (px / density + (px >= 0 ? 0.5f : -0.5f));
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    /** Physical display size in pixels, system bars included. */
    public static Point getRealScreenSize(Context context) {
        Point point = new Point();
        WindowManager wm = context == null ? null
                : (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Rect bounds = wm.getMaximumWindowMetrics().getBounds();
                point.set(bounds.width(), bounds.height());
            } else {
                wm.getDefaultDisplay().getRealSize(point);
            }
        }
        if (point.x <= 0 || point.y <= 0) {
            point.set(getScreenWidth(context), getScreenHeight(context));
        }
        return point;
    }

    public static int getRealScreenHeight(Context context) {
        return getRealScreenSize(context).y;
    }

    public static int getRealScreenWidth(Context context) {
        return getRealScreenSize(context).x;
    }

    /** Status bar height in pixels; 24dp when the system reports none. */
    public static int getStatusBarHeight(Context context) {
        Resources res = context != null ? context.getResources() : Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            int h = res.getDimensionPixelSize(id);
            if (h > 0) {
                return h;
            }
        }
        return dipToPx(context, 24);
    }

    /** Status bar height in dp. */
    public static int getStatusBarHeightDp(Context context) {
        return pxToDip(context, getStatusBarHeight(context));
    }

    /** A screen is wide when width / height reaches 0.8 (e.g. an unfolded foldable). */
    public static boolean isWideScreen(Context context) {
        int h = getScreenHeight(context);
        boolean wide = h > 0 && ((float) getScreenWidth(context)) / h >= WIDE_RATIO;
        recordWide(wide);
        return wide;
    }

    private static synchronized void recordWide(boolean wide) {
        if (lastWide != null && lastWide != wide) {
            wideChangedAt = SystemClock.elapsedRealtime();
        }
        lastWide = wide;
    }

    /**
     * True while the screen has just switched between wide and narrow (activities are being
     * recreated for it).
     */
    public static boolean isOnChangeWideTime() {
        Context context = null;
        try {
            context = cn.com.fentara.android.browser.arch.ContextHelper.application;
        } catch (RuntimeException ignored) {
            // not initialised yet: nothing has changed
        }
        if (context != null) {
            isWideScreen(context);
        }
        synchronized (ScreenUtil.class) {
            return wideChangedAt > 0
                    && SystemClock.elapsedRealtime() - wideChangedAt < WIDE_CHANGE_WINDOW_MS;
        }
    }
}
