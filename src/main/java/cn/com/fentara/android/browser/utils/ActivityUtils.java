package cn.com.fentara.android.browser.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.WindowManager;

import cn.com.fentara.android.browser.module.inforCenter.InfoCenterMainFragment51100;

import java.lang.reflect.Method;

public class ActivityUtils {

    /**
     * Only the portrait value returns true; landscape and undefined orientations both return
     * false.
     */
    public static boolean isScreenOrientationPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * 夜间模式下将屏幕亮度限制在 0.2 以内，否则恢复系统亮度
     */
    public static void showCover(Activity activity) {
        if (SettingSaveUtil.isNightModeState(activity)) {
            float bl = InfoCenterMainFragment51100.getBrightness(activity);
            // getBrightness is read on a 0–255 scale. For example, 128 gives about 0.50, which is
            // clamped to 0.2, while 25 gives about 0.10 and leaves the window as it is.
            if (bl / 255f > 0.2) {
                android.view.WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.screenBrightness = 0.2f;
                activity.getWindow().setAttributes(lp);
            }
        } else {
            android.view.WindowManager.LayoutParams layout = activity.getWindow().getAttributes();
            // A negative screenBrightness drops the window override, so the system brightness
            // applies again.
            layout.screenBrightness = -1;
            activity.getWindow().setAttributes(layout);
        }
    }


    private static View cover;

    private static WindowManager.LayoutParams params;

    private static final int FULL_FLAGS = 1432;

    private static boolean isToast = false;


    private static Object mTN;

    private static Method show;

    private static Method hide;

    private static boolean isCovered = false;

    /**
     * Does nothing unless a cover is marked as shown. The WindowManager path runs only when a
     * cover view exists and isToast is false.
     */
    public static void removeCoverView(Context context) {
        if (isCovered) {
            if (cover != null && !isToast) {
                WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                wm.removeView(cover);
                cover = null;
                params = null;
                isCovered = false;
            } else {
                // If hide throws, isCovered stays true, so a later call tries again.
                try {
                    hide.invoke(mTN);
                    cover = null;
                    show = null;
                    hide = null;
                    mTN = null;
                    isCovered = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
