package com.welnerio.socket;

import android.content.Context;

import com.welnerio.others.DriverUtils;

/**
 * Second stage of the "TCP_V2" upload type: after {@link UploadManagerV2} has started the
 * upload, this schedules the follow-up pass (UploadAlarmService), which sends whatever the first
 * pass left.
 */
public class UploadManagerV3 {

    private static UploadManagerV3 instance;

    private UploadManagerV3(Context context) {
        DriverUtils.init(context);
    }

    public static synchronized UploadManagerV3 getInstance(Context context) {
        if (instance == null) {
            instance = new UploadManagerV3(context);
        }
        return instance;
    }

    public void start() {
        DriverUtils.saveDriverLog("UploadManagerV3：安排后续上传");
        DriverUtils.startUploadService();
    }
}
