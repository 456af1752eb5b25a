/*
 * Runs one upload pass and picks the transport from DriveConfig's upload type. "TCP" starts
 * UploadManagerV1, while "TCP_V2" starts UploadManagerV2 and chains UploadManagerV3 from its
 * completion callback. Any other value falls back to the file upload in UploadUtils.
 */
package com.welnerio.others;

import android.app.IntentService;
import android.content.Intent;

import com.welnerio.callback.ICallBack1MWithObject;
import com.welnerio.socket.UploadManagerV1;
import com.welnerio.socket.UploadManagerV2;
import com.welnerio.socket.UploadManagerV3;
import com.welnerio.utils.DriveConfig;

public class UploadDriverDataService extends IntentService {


    public UploadDriverDataService() {
        super("");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        switch (DriveConfig.getInstance(this).getUploadType()) {
            case "TCP":
                // Both TCP paths do nothing while DriverUtils.isConnectFlag() is set, so a pass
                // that arrives during an active connection is dropped.
                if (!DriverUtils.isConnectFlag()) {
                    UploadManagerV1.getInstance(this).start();
                }
                break;
            case "TCP_V2":
                if (!DriverUtils.isConnectFlag()) {
                    DriverUtils.saveDriverLog("上传服务开始，准备UploadManagerV2方式");
                    UploadManagerV2.getInstance(this, new ICallBack1MWithObject() {
                        @Override
                        public void callBack(Object object) {
                            DriverUtils.saveDriverLog("UploadManagerV2方式上传完毕，UploadManagerV3方式上传");
                            // Here V3 starts only after V2 calls back, so the two do not overlap
                            // on this path.
                            UploadManagerV3.getInstance(UploadDriverDataService.this).start();
                        }
                    }).start();
                }
                break;
            default:
                // A new UploadUtils is built for every pass, so its token and error flag start
                // fresh each time.
                new UploadUtils(this).start();
                break;
        }
    }
}
