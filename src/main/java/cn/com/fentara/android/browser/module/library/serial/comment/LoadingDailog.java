/*
 * Builder collects the options and create() turns them into a new dialog. The defaults are:
 * message shown when one is set, back does not cancel, and an outside touch does not cancel. Each
 * create() call inflates a fresh view and returns a new, unshown dialog; the caller shows and
 * dismisses it.
 */
package cn.com.fentara.android.browser.module.library.serial.comment;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;

/**
 * Small modal "loading" dialog (dialog_loading: a spinner with a message under it), built with
 * {@link Builder}: message, whether back cancels it and whether a touch outside does.
 */
public class LoadingDailog extends Dialog {

    public LoadingDailog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String message;
        /**
         * With these defaults the dialog can only be closed from code.
         */
        private boolean isShowMessage = true;
        private boolean isCancelable = false;
        private boolean isCancelOutside = false;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setShowMessage(boolean isShowMessage) {
            this.isShowMessage = isShowMessage;
            return this;
        }

        public Builder setCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        public Builder setCancelOutside(boolean isCancelOutside) {
            this.isCancelOutside = isCancelOutside;
            return this;
        }

        public LoadingDailog create() {
            // Inflated without a parent, then installed whole as the dialog's content view.
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
            LoadingDailog dialog = new LoadingDailog(context);
            TextView msgText = (TextView) view.findViewById(R.id.tipTextView);
            // The message row is hidden unless both conditions hold. For example,
            // setShowMessage(true) with no setMessage call leaves the message null, so the row is
            // GONE.
            if (isShowMessage && !TextUtils.isEmpty(message)) {
                msgText.setText(message);
                msgText.setVisibility(View.VISIBLE);
            } else {
                msgText.setVisibility(View.GONE);
            }
            dialog.setContentView(view);
            // Applied after setContentView, just before the dialog is returned.
            dialog.setCancelable(isCancelable);
            dialog.setCanceledOnTouchOutside(isCancelOutside);
            return dialog;
        }
    }
}
