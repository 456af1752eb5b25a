/*
 * Records each dialog button click through the Sensors Data helper, then cancels that dialog
 * whichever button was pressed.
 */
package cn.com.fentara.android.browser.module.library.cartop;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

class DialogCancelListener implements DialogInterface.OnClickListener {
    final Object outer;

    DialogCancelListener(Object outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        dialog.cancel();
    }
}
