/*
 * Creates a HomeToastTipDialog with the given text and handler, sets its window width, shows it
 * and returns it so the caller can dismiss it later.
 */
package cn.com.fentara.android.browser.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import cn.com.fentara.android.bbs.common.utils.DisplayUtils;

/**
 * 对话框
 *
 */

public class DialogUtils {

    public static Dialog showHomeToast(Context context, String text, Handler mHandler) {
        HomeToastTipDialog mDialog = new HomeToastTipDialog(context, text, mHandler);

        Window window = mDialog.getWindow();
        //设置宽度
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is 140 passed through DisplayUtils.convertDIP2PX, so it scales with the
        // context's display rather than being a raw pixel count.
        params.width = DisplayUtils.convertDIP2PX(context, 140.0F);
        window.setAttributes(params);

        mDialog.show();
        return mDialog;
    }
}
