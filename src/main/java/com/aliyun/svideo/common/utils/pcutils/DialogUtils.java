/*
 * Builds and shows the app's dialogs in one call each: every method creates the dialog, hands it
 * the caller's callback, adjusts the window's layout parameters where the dialog has a window,
 * calls show(), and returns the shown dialog so the caller can dismiss it later.
 */
package com.aliyun.svideo.common.utils.pcutils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.aliyun.svideo.common.dialogs.DeleteVideoDialog;
import com.aliyun.svideo.common.dialogs.JuBaoVideoDialog;
import com.aliyun.svideo.common.dialogs.ReportDialog;

public class DialogUtils {

    /**
     * Bottom-sheet layout: full width, content height, anchored to the bottom. Touches outside do
     * not cancel it, unlike the titled overload below.
     */
    public static Dialog showReportDialog(Context context, ReportDialog.callBack back) {

        ReportDialog dialog;
        dialog = new ReportDialog(context);
        dialog.setCallBack(back);
        Window window = dialog.getWindow();
        if (window != null) {
            // The attributes object is edited in place and then written back with setAttributes,
            // which applies the new width and height.
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setGravity(Gravity.BOTTOM);
            dialog.setCanceledOnTouchOutside(false);
            window.setAttributes(params);
        }
        dialog.show();
        return dialog;
    }
    /**
     * Same full-width bottom layout as the first overload, but outside touches cancel it, and both
     * title strings go to setReportData before show().
     */
    public static Dialog showReportDialog(Context context, String topTitleStr, String bottomTitleStr, ReportDialog.callBack back) {

        ReportDialog dialog;
        dialog = new ReportDialog(context);
        dialog.setCallBack(back);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setGravity(Gravity.BOTTOM);
            dialog.setCanceledOnTouchOutside(true);
            window.setAttributes(params);
        }
        dialog.setReportData(topTitleStr,bottomTitleStr);
        dialog.show();
        return dialog;
    }

    public static Dialog showDeleteClip(Context context, DeleteVideoDialog.callBack back) {
        final DeleteVideoDialog d = new DeleteVideoDialog(context);
        d.setCallBack(back);
        Window window = d.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Fixed width instead of full width, taken from DisplayUtils.convertDIP2PX(context, 280);
        // height and gravity stay as the dialog sets them.
        params.width = DisplayUtils.convertDIP2PX(context, 280.0F);
        window.setAttributes(params);
        d.show();
        return d;
    }

    /**
     * The report (举报) dialog, full screen width, shown at once.
     */
    public static Dialog showJuBaoDialog(Context context, JuBaoVideoDialog.callBack back) {
        JuBaoVideoDialog dialog = new JuBaoVideoDialog(context);
        dialog.setCallBack(back);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Only the width is forced here; height, gravity and outside-touch behaviour are left
            // to the dialog itself.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
        dialog.show();
        return dialog;
    }

}
