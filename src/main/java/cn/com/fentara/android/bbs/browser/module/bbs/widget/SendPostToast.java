/*
 * Shows short messages in one shared centered toast with white text on a colored background; each
 * show call reuses that toast and replaces its text.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.utils.UIUtil;

public class SendPostToast extends Toast {
    private TextView mTextView;
    /**
     * Created on first use and kept for the rest of the process.
     */
    private static SendPostToast mToast;

    private SendPostToast(Context context) {
        super(context);
        // toast居中显示
        setGravity(Gravity.CENTER, 0, 0);
        mTextView = new TextView(context);
        mTextView.setTextColor(0xffffffff);
        mTextView.setTextSize(UIUtil.sp2px(context, 6));
        int distance = UIUtil.dip2px(context, 12);
        mTextView.setPadding(distance, distance, distance, distance);
        mTextView.setBackgroundColor(context.getResources().getColor(R.color.modify_night_tip));
        setView(mTextView);
    }

    public static void show(Context context, String text) {
        if (mToast == null) {
            // The application context is used, so the static instance keeps no reference to the
            // caller's activity.
            mToast = new SendPostToast(context.getApplicationContext());
        }
        mToast.mTextView.setText(text);
        mToast.show();
    }
}
