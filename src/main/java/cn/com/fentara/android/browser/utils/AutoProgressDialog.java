package cn.com.fentara.android.browser.utils;

import android.content.Context;

/**
 * The browser code's name for the upload progress dialog of
 * {@link cn.com.fentara.android.bbs.browser.utils.AutoProgressDialog}.
 */
public class AutoProgressDialog extends cn.com.fentara.android.bbs.browser.utils.AutoProgressDialog {

    public AutoProgressDialog(Context context) {
        super(context);
    }

    public AutoProgressDialog(Context context, int theme) {
        super(context, theme);
    }
}
