package com.welnerio.socket;

import android.content.Context;

import com.welnerio.others.DriverUtils;
import com.welnerio.others.UploadUtils;

/**
 * Upload pass for the "TCP" upload type. The SDK's socket transport is not part of this source
 * tree, so the pass goes through the HTTP upload ({@link UploadUtils}), which sends the same
 * tables; the connect flag is held while the pass is being started.
 */
public class UploadManagerV1 {

    private static UploadManagerV1 instance;

    private final Context context;

    private UploadManagerV1(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized UploadManagerV1 getInstance(Context context) {
        if (instance == null) {
            instance = new UploadManagerV1(context);
        }
        return instance;
    }

    public void start() {
        DriverUtils.setConnectFlag(true);
        try {
            DriverUtils.saveDriverLog("UploadManagerV1：开始上传");
            new UploadUtils(context).start();
        } finally {
            DriverUtils.setConnectFlag(false);
        }
    }
}
