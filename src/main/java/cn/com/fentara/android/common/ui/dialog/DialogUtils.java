/*
 * Static helpers that build a picture-related dialog, attach its callbacks, stretch its window to
 * the full screen width and show it. Each call creates a new dialog instance, and the caller keeps
 * no reference to it.
 */
package cn.com.fentara.android.common.ui.dialog;

import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import cn.com.fentara.android.browser.config.Env;

public class DialogUtils {
    public static void showEditPicDialog(Context context, ChoosePicDialog.IEditPic callBack) {
        ChoosePicDialog choosePicDialog = new ChoosePicDialog(context);
        choosePicDialog.setPic(callBack);
        Window dialogWindow = choosePicDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width comes from Env.screenWidth and is written back through setAttributes before
        // show, so the bottom sheet spans the screen instead of using the default dialog width.
        lp.width = Env.screenWidth;
        dialogWindow.setAttributes(lp);
        choosePicDialog.show();
    }

    /**
     * This variant makes the dialog non-cancelable, so back presses and outside touches do not
     * close it. Only its buttons close it, which means a user who backs out must go through the
     * cancel button and CancelCallback.
     */
    public static void showEditPicDialog(Context context, ChoosePicDialog.IEditPic callBack, ChoosePicDialog.CancelCallback cancelCallback) {
        ChoosePicDialog choosePicDialog = new ChoosePicDialog(context);
        choosePicDialog.setPic(callBack);
        choosePicDialog.setCancelable(false);
        choosePicDialog.setCancel(cancelCallback);
        Window dialogWindow = choosePicDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = Env.screenWidth;
        dialogWindow.setAttributes(lp);
        choosePicDialog.show();
    }

    /**
     * Same sizing steps as above, applied to the resend/delete dialog.
     */
    public static void showReSendPicDialog(Context context, ReSendPicDialog.callBack callBack) {
        ReSendPicDialog choosePicDialog = new ReSendPicDialog(context);
        choosePicDialog.setCallBack(callBack);
        Window dialogWindow = choosePicDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = Env.screenWidth;
        dialogWindow.setAttributes(lp);
        choosePicDialog.show();
    }


}
