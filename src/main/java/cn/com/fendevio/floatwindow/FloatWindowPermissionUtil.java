package cn.com.fendevio.floatwindow;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * The "display over other apps" permission the floating windows need.
 */
public class FloatWindowPermissionUtil {

    public static boolean hasPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return context != null && Settings.canDrawOverlays(context);
    }

    /**
     * Checked in onActivityResult: on Android 8 the setting may report the old value for a short
     * while, so the window manager is asked directly as well.
     */
    public static boolean hasPermissionOnActivityResult(Context context) {
        if (hasPermission(context)) {
            return true;
        }
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
            return canAddOverlay(context);
        }
        return false;
    }

    private static boolean canAddOverlay(Context context) {
        try {
            android.view.WindowManager wm = (android.view.WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            android.view.View probe = new android.view.View(context.getApplicationContext());
            android.view.WindowManager.LayoutParams params = new android.view.WindowManager.LayoutParams(0, 0,
                    android.view.WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    android.graphics.PixelFormat.TRANSPARENT);
            wm.addView(probe, params);
            wm.removeView(probe);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Opens the system screen where the user grants the permission; the result comes to onActivityResult. */
    public static void request(Activity activity, int requestCode) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION), requestCode);
        }
    }
}
