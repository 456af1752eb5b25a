/*
 * Converts between sp, dp and pixels, and looks up screen sizes and app resources. Unit
 * conversions read the metrics of Resources.getSystem() rather than those of a given Context.
 * Drawable and color lookups go through the application held by ContextHelper.INSTANCE. The int
 * overloads widen to float, and the int-returning forms round the float result. Status bar and
 * virtual bar queries fall back to 24 dp when the lookup fails.
 */
package cn.com.fentara.android.browser.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Method;

import cn.com.fentara.android.browser.arch.ContextHelper;

public final class DisplayUtils {


    public static float spTopx(final float sp) {
        final DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics);
    }

    public static float dpTopx(final float dp) {
        final DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    public static int sp2px(final float sp) {
        return Math.round(spTopx(sp));
    }

    public static int dp2px(final float dp) {
        return Math.round(dpTopx(dp));
    }

    public static int dp2px(final int dp) {
        return dp2px((float) dp);
    }

    public static float dpTopx(final int dp) {
        return dpTopx((float) dp);
    }

    public static float spTopx(final int sp) {
        return spTopx((float) sp);
    }

    /**
     * Adding 0.5 before the int cast rounds positive values half up.
     */
    public static int px2sp(float pxValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * The half added matches the sign, so negative values round away from zero too. At density 2,
     * 3 px gives 1.5+0.5, which is 2, and -3 px gives -1.5-0.5, which is -2.
     */
    public static int px2dp(float pxValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (pxValue / scale + (pxValue >= 0 ? 1 : -1) * 0.5f);
    }

    public static Drawable getDrawable(int id) {
        return ContextHelper.INSTANCE.getApplication().getDrawable(id);
    }

    public static int getColor(int id) {
        return ContextHelper.INSTANCE.getApplication().getColor(id);
    }

    /**
     * Compound drawables on a TextView draw only with bounds set, so the bounds are set to the
     * drawable's intrinsic size.
     */
    public static Drawable getCompoundDrawable(int id) {
        Drawable drawable = getDrawable(id);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }

    /**
     * 获得状态栏的高度
     */
    public static int getStatusBarHeight() {
        // If the system dimension is missing, getIdentifier returns 0, getDimensionPixelSize
        // throws, and the catch returns 24 dp.
        try {
            Resources resources = Resources.getSystem();
            int statusBarHeightResId = resources
                    .getIdentifier("status_bar_height", "dimen", "android");
            return resources.getDimensionPixelSize(statusBarHeightResId);
        } catch (Exception e) {
            return dp2px(24);
        }
    }

    /**
     * Same lookup through the application context's resources, whose metrics can differ from those
     * of Resources.getSystem().
     */
    public static int getStatusBarHeight(Context context) {
        try {
            Resources resources = context.getApplicationContext().getResources();
            int statusBarHeightResId = resources
                    .getIdentifier("status_bar_height", "dimen", "android");
            return resources.getDimensionPixelSize(statusBarHeightResId);
        } catch (Exception e) {
            return dp2px(24);
        }
    }

    /**
     * 获取底部虚拟键盘高度的方法
     */
    public static int getVirtualBarHeight(Context context) {
        int vh = 0;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE); Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        // Calls Display.getRealMetrics through reflection. It reports the full physical height,
        // while getHeight reports the area given to the app, so their difference is the bar
        // height, or 0 when there is no bar. Any reflection failure falls back to 24 dp.
        try {
            @SuppressWarnings("rawtypes")
            Class c = Class.forName("android.view.Display");
            @SuppressWarnings("unchecked") Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, dm);
            vh = dm.heightPixels - display.getHeight();
        } catch (Exception e) {
            e.printStackTrace();
            vh = DisplayUtils.dp2px(24);
        }
        return vh;
    }

}
