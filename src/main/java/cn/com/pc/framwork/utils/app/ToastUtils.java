package cn.com.pc.framwork.utils.app;

import android.content.Context;
import android.widget.Toast;

/**
 * The framework's name for the app's shared-toast helper (cn.com.fentara.android.bbs.browser.utils.ToastUtils).
 */
public class ToastUtils extends cn.com.fentara.android.bbs.browser.utils.ToastUtils {

    /** Shows text for a short time in the shared toast. */
    public static void showShort(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }
}
