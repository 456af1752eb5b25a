/*
 * Plain AlertDialog filled in by Builder.create. It always has a positive button and, unless the
 * type is Confirm, a negative one; each button dismisses the dialog and then reports to the
 * optional OnDialogClickListener. Closing by back key or outside touch goes through neither
 * button, so no listener method runs then.
 */
package com.aliyun.svideo.common.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Message dialog of the video module: a message with confirm and cancel buttons, or with a
 * confirm button only ({@link CustomDialogType#Confirm}). Built with {@link Builder}.
 */
public class AlivcCustomAlertDialog extends AlertDialog {

    /**
     * Protected, so outside the package and subclasses the dialog is obtained only through
     * Builder.
     */
    protected AlivcCustomAlertDialog(Context context) {
        super(context);
    }

    public enum CustomDialogType {
        /**
         * Only a confirm button, which just closes the dialog.
         */
        Confirm
    }

    public interface OnDialogClickListener {
        void onConfirm();

        void onCancel();
    }

    public static class Builder {
        private final Context mContext;
        private String mMessage;
        private String mConfirm;
        private String mCancel;
        private OnDialogClickListener mListener;
        private CustomDialogType mType;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setMessage(String message) {
            mMessage = message;
            return this;
        }

        /**
         * Null button texts fall back to the platform OK and Cancel strings in create; a null
         * listener means the buttons only close the dialog.
         */
        public Builder setDialogClickListener(String confirm, String cancel, OnDialogClickListener listener) {
            mConfirm = confirm;
            mCancel = cancel;
            mListener = listener;
            return this;
        }

        public Builder setCustomDialogType(CustomDialogType type) {
            mType = type;
            return this;
        }

        public AlivcCustomAlertDialog create() {
            AlivcCustomAlertDialog dialog = new AlivcCustomAlertDialog(mContext);
            dialog.setMessage(mMessage);
            String confirm = mConfirm != null ? mConfirm : mContext.getString(android.R.string.ok);
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    // Dismiss comes before the callback, so the listener may open another dialog
                    // without this one still showing.
                    d.dismiss();
                    if (mListener != null) {
                        mListener.onConfirm();
                    }
                }
            });
            // A null type also gets the cancel button; only Confirm removes it, and then onCancel
            // is never called from this dialog.
            if (mType != CustomDialogType.Confirm) {
                String cancel = mCancel != null ? mCancel : mContext.getString(android.R.string.cancel);
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        d.dismiss();
                        if (mListener != null) {
                            mListener.onCancel();
                        }
                    }
                });
            }
            return dialog;
        }
    }
}
