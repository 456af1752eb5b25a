package cn.com.fentara.android.common.screenshot;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

/**
 * Screen sizes for screenshots: the full display height (navigation bar included), the app's
 * usable height (without it), and the display width.
 */
public class ScreenUtil {

    /** Real display height in px, navigation bar included. */
    public static int getHeightWithNav(Context context) {
        Display display = getDisplay(context);
        if (display == null) {
            return context.getResources().getDisplayMetrics().heightPixels;
        }
        Point size = new Point();
        display.getRealSize(size);
        return size.y;
    }

    /** Usable display height in px, without the navigation bar. */
    public static int getHeightWithoutNav(Context context) {
        Display display = getDisplay(context);
        if (display == null) {
            return context.getResources().getDisplayMetrics().heightPixels;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return metrics.heightPixels;
    }

    /** Display width in px. */
    public static int getDisplayWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    private static Display getDisplay(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return windowManager == null ? null : windowManager.getDefaultDisplay();
    }
}
