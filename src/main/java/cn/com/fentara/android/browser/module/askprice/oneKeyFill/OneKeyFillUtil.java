/*
 * Static helpers that convert between dp and px using the display density and read the screen's
 * pixel width and height; BaseUIConfig combines them to get the screen size in dp.
 */
package cn.com.fentara.android.browser.module.askprice.oneKeyFill;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

//工具类
public class OneKeyFillUtil {

    /**
     * dp转px
     */
    public static int dp2px(Context context, float dpValue) {
        float scale;
        try {
            scale = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) dpValue;
        }
        // Adding 0.5 before the int cast rounds to the nearest value: with density 3.0, 10 dp
        // gives 30 px. If the density lookup throws, the input is returned unscaled.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * px转dp
     */
    public static int px2dp(Context context, float pxValue) {
        float scale;
        try {
            scale = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) pxValue;
        }
        // Example: 1080 px at density 2.75 gives 392.73 + 0.5, which truncates to 393 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 获取屏幕宽度像素
     */
    public static int getPhoneWidthPixels(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (windowManager != null) {
            // Without a window manager the fresh metrics stay at zero, so the method returns 0.
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        }
        return displayMetrics.widthPixels;
    }

    /**
     * 获取屏幕高度像素
     */
    public static int getPhoneHeightPixels(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (windowManager != null) {
            // As with the width, a missing window manager leaves the height at 0.
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        }
        return displayMetrics.heightPixels;
    }
}
