/*
 * Receives the upload alarm that UploadAlarmService sets and starts UploadDriverDataService for
 * one upload pass.
 */
package com.welnerio.others;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class UploadAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context mContext, Intent intent) {
        mContext.startService(new Intent(mContext, UploadDriverDataService.class));
    }

}
