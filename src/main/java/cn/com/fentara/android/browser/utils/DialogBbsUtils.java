package cn.com.fentara.android.browser.utils;

import android.content.Context;
import android.content.DialogInterface;

import cn.com.fentara.android.common.ui.dialog.BbsNormalDialog;

/**
 * DialogBbsUtils
 * 
 */

public class DialogBbsUtils {
    private static BbsNormalDialog alertDialog;
    private static BbsNormalDialog carVsDialog;

    public static BbsNormalDialog createDialog(Context context, String message, String positiveBtnText, DialogInterface.OnClickListener positiveListener, String neutralBtnText, DialogInterface.OnClickListener neutralListener, String negativeBtnText,
                                               DialogInterface.OnClickListener negativeListener) {
        // Built once and then cached. Later calls reuse the first dialog, so their message, button
        // texts and listeners are ignored. Every call still makes it non-cancelable and shows it.
        if (alertDialog == null) {
            alertDialog = new BbsNormalDialog.Builder(context).setMessage(message)
                    .setPositiveButton(positiveBtnText, positiveListener)
                    .setNegativeButton(negativeBtnText, negativeListener)
                    .setThreeButton(neutralBtnText, neutralListener).create();
        }
        alertDialog.setCancelable(false);
        alertDialog.show();
        return alertDialog;
    }

    /**
     * 用于车系的车系dialog
     *
     * @param context
     * @param message
     * @param positiveBtnText
     * @param positiveListener
     * @param negativeBtnText
     * @param negativeListener
     * @return
     */
    public static BbsNormalDialog createCarVsDialog(Context context, String message, String positiveBtnText, DialogInterface.OnClickListener positiveListener, String negativeBtnText,
                                               DialogInterface.OnClickListener negativeListener) {
        // Also cached, but shown only by the call that creates it. Later calls just return the
        // existing dialog without showing it.
        if (carVsDialog == null) {
            carVsDialog = new BbsNormalDialog.Builder(context).setMessage(message)
                    .setPositiveButton(positiveBtnText, positiveListener)
                    .setNegativeButton(negativeBtnText, negativeListener)
                    .createCarVs();
            carVsDialog.setCancelable(true);
            carVsDialog.show();
        }
        return carVsDialog;
    }


}
