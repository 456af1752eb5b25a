/*
 * Untitled dialog with a transparent window background that inflates dialog_home_toast_tip and
 * writes the given text into its tv_toast view. The constructor sets the text once, and showToast
 * can replace it later on the same instance.
 */
package cn.com.fentara.android.browser.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Window;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;

/**
 * 弹框
 */

public class HomeToastTipDialog extends Dialog {
    private Handler mHander;
    private String text;
    private TextView tv_toast;

    public HomeToastTipDialog(Context context, String text, Handler mHandler) {
        super(context);
        // Window features must be requested before setContentView adds content, otherwise Android
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.text = text;
        this.mHander = mHandler;
        // A ColorDrawable of 0 is fully transparent, so only the layout itself is visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.dialog_home_toast_tip);

        // The lookup only works after setContentView has inflated the layout.
        tv_toast = (TextView) findViewById(R.id.tv_toast);

        showToast(text);
    }

    public void showToast(String text) {
        // Null or empty text leaves the current text unchanged.
        if (!TextUtils.isEmpty(text)) {
            tv_toast.setText(text);
        }
    }
}
