/*
 * Builds, sizes and shows the two confirmation dialogs of this package. Each helper wires the
 * caller's callback, fixes the window width at 280dp converted to pixels for the device, shows the
 * dialog and returns it so the caller can dismiss it later.
 */
package com.aliyun.apsara.alivclittlevideo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import com.aliyun.demo.recorder.view.dialog.DeleteLastClipDialog;
import com.aliyun.svideo.editor.util.DisplayUtils;

public class DialogUtils {

    public static Dialog showReSendPicDialog(Context context, DeleteLastClipDialog.callBack callBack) {
        PublishDraftDialog dialog = new PublishDraftDialog(context);
        dialog.setCallBack(callBack);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is applied through the window attributes before show(), so the dialog opens at
        // 280dp instead of its content's natural width.
        params.width = DisplayUtils.convertDIP2PX(context, 280);
        window.setAttributes(params);

        dialog.show();
        return dialog;
    }

    public static Dialog showRelateCarCameraDialog(Context context, RelateCarCameraDialog.callBack callBack) {
        RelateCarCameraDialog dialog = new RelateCarCameraDialog(context);
        dialog.setCallBack(callBack);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DisplayUtils.convertDIP2PX(context, 280);
        window.setAttributes(params);

        dialog.show();
        return dialog;
    }
}
