package com.welnerio.socket;

import android.content.Context;

import com.welnerio.callback.ICallBack1MWithObject;
import com.welnerio.others.DriverUtils;
import com.welnerio.others.UploadUtils;

/**
 * First stage of the "TCP_V2" upload type: starts the upload pass of the collected tables
 * through the HTTP upload ({@link UploadUtils}; the socket transport is not part of this source
 * tree), then hands on to the callback, which runs the second stage ({@link UploadManagerV3}).
 */
public class UploadManagerV2 {

    private static UploadManagerV2 instance;

    private final Context context;
    private ICallBack1MWithObject callBack;

    private UploadManagerV2(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The callback of the latest call is the one told when the stage is done. */
    public static synchronized UploadManagerV2 getInstance(Context context, ICallBack1MWithObject callBack) {
        if (instance == null) {
            instance = new UploadManagerV2(context);
        }
        instance.callBack = callBack;
        return instance;
    }

    public void start() {
        DriverUtils.setConnectFlag(true);
        try {
            DriverUtils.saveDriverLog("UploadManagerV2：开始上传");
            new UploadUtils(context).start();
        } finally {
            DriverUtils.setConnectFlag(false);
        }
        if (callBack != null) {
            callBack.callBack(null);
        }
    }
}
