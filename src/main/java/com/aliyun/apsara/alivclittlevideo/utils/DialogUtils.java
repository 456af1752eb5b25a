/*
 * Builds, sizes and shows the delete and report dialogs in one call, and returns the shown dialog
 * so the caller keeps a handle to dismiss it. Each method passes the callback to the dialog before
 * showing it, so the first click already reaches the caller.
 */
package com.aliyun.apsara.alivclittlevideo.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import com.aliyun.apsara.alivclittlevideo.view.DeleteVideoDialog;
import com.aliyun.apsara.alivclittlevideo.view.JuBaoVideoDialog;
import com.aliyun.svideo.base.pc.common.PcBaseEnv;
import com.aliyun.svideo.editor.util.DisplayUtils;

public class DialogUtils {

    public static Dialog showDeleteClip(Context context, DeleteVideoDialog.callBack callBack) {
        DeleteVideoDialog deleteVideoDialog = new DeleteVideoDialog(context);
        deleteVideoDialog.setCallBack(callBack);
        Window dialogWindow = deleteVideoDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The delete dialog gets a fixed width of 280 dp, converted to pixels for the window's
        // layout width.
        int widthSize = DisplayUtils.convertDIP2PX(context, 280.0F);
        lp.width = widthSize;
        dialogWindow.setAttributes(lp);
        deleteVideoDialog.show();
        return deleteVideoDialog;
    }

    public static Dialog showJuBaoDialog(Context context, JuBaoVideoDialog.callBack callBack) {
        JuBaoVideoDialog deleteVideoDialog = new JuBaoVideoDialog(context);
        deleteVideoDialog.setCallBack(callBack);
        Window dialogWindow = deleteVideoDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The report dialog's width is PcBaseEnv.screenWidth run through the same dp-to-pixel
        // conversion.
        int widthSize = DisplayUtils.convertDIP2PX(context, PcBaseEnv.screenWidth);
        lp.width = widthSize;
        dialogWindow.setAttributes(lp);
        deleteVideoDialog.show();
        return deleteVideoDialog;
    }

}
