/*
 * Builds, sizes and shows the recorder's two confirmation dialogs. Each helper creates the dialog
 * with the caller's tip, attaches the callback, sets the window width and shows it. The dialog is
 * returned so the caller can keep or dismiss it.
 */
package com.aliyun.demo.recorder.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import com.aliyun.demo.recorder.view.dialog.DeleteBackClipDialog;
import com.aliyun.demo.recorder.view.dialog.DeleteLastClipDialog;
import com.aliyun.svideo.editor.util.DisplayUtils;

/**
 * 负责管理对话框
 */
public class DialogUtils {


    /**
     * 重新录制对话框
     *
     * @param c
     */
    public static Dialog showReSendPicDialog(Context c, DeleteLastClipDialog.callBack back, String tip) {
        final DeleteLastClipDialog dialog = new DeleteLastClipDialog(c, tip);
        dialog.setCallBack(back);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is set from DisplayUtils.convertDIP2PX with 280 and applied before show(), so the
        // dialog first appears at that width.
        lp.width = DisplayUtils.convertDIP2PX(c, 280);
        window.setAttributes(lp);
        dialog.show();
        return dialog;
    }

    /**
     * 删除返回的对话框
     * @param c
     */
    public static Dialog showDeleteBackDialog(Context c, DeleteBackClipDialog.callBack back, String tip) {
        final DeleteBackClipDialog dialog = new DeleteBackClipDialog(c, tip);
        dialog.setCallBack(back);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = DisplayUtils.convertDIP2PX(c, 280);
        window.setAttributes(lp);
        dialog.show();
        return dialog;
    }




}
