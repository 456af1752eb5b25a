/*
 * Creates a delete-clip dialog wired to the given callback, fixes its window width to 280 dip
 * converted to pixels, shows it and returns it so the caller can dismiss it later.
 */
package com.aliyun.svideo.editor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import com.aliyun.svideo.editor.util.DisplayUtils;

public class DialogUtils {
    /**
     * showDeleteDialog
     */
    public static Dialog showDeleteClip(Context context, DeleteClipDialog.callBack callBack) {
        DeleteClipDialog mDialog = new DeleteClipDialog(context);
        mDialog.setCallBack(callBack);
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is applied before show() so the dialog first appears at that size.
        lp.width = DisplayUtils.convertDIP2PX(context, 280);
        dialogWindow.setAttributes(lp);
        mDialog.show();
        return mDialog;
    }
}
