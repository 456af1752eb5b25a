package cn.com.fentara.android.bbs.browser.utils;

import android.app.Dialog;
import android.content.Context;

/**
 * The forum module's name for {@link cn.com.fentara.android.browser.utils.DialogUtils}; its
 * permission dialog is the forum's {@link RequestPermissionDialog}.
 */
public class DialogUtils extends cn.com.fentara.android.browser.utils.DialogUtils {

    /**
     * Shows the forum's permission explanation (one permission when isForcedShow, else both types)
     * and returns it; it cannot be cancelled by touching outside.
     */
    public static Dialog showPermissionDialog(Context mContext, boolean isForcedShow, int permissionType, int requestCode, RequestPermissionDialog.callBack callBack) {
        RequestPermissionDialog dialog = new RequestPermissionDialog(mContext, isForcedShow, permissionType, requestCode);
        dialog.setCallBack(callBack);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }
}
