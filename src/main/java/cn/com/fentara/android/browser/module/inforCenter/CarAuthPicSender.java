/*
 * Uploads a list of local picture files one at a time on a new background thread and reports
 * progress to an UploadListener through numbered messages. The caller gets code 6 at the start,
 * code 5 after each picture with the running count, and code 4 with the last returned URL when all
 * are done. The first failure sends code 2 instead. Codes 1 and 3 are sent from the calling thread
 * when there is no network or no logged-in account.
 */
package cn.com.fentara.android.browser.module.inforCenter;

import android.os.Message;
import android.text.TextUtils;

import cn.com.fentara.android.browser.FentaraBrowser;
import cn.com.fentara.android.browser.service.upload.UploadListener;
import cn.com.fentara.android.browser.service.upload.UploadService;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.common.android.utils.Logs;
import cn.com.pc.framwork.utils.network.NetworkUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CarAuthPicSender {

    private static final String TAG = CarAuthPicSender.class.getSimpleName();

    /**
     * 是否停止发送
     */
    protected boolean stopSendThread = false;

    /**
     * @param stopSendThread 要设置的 stopSendThread
     */

    public void setStopSendThread(boolean stopSendThread) {
        this.stopSendThread = stopSendThread;
    }

    public void upLoad(final List<String> picFilePaths, final UploadListener uploadListener) {
        Logs.d(TAG, "uploadPhoto2Album");
        // These checks run on the calling thread, so codes 1 and 3 are posted before any thread
        // starts and no upload is attempted.
        if (!NetworkUtils.isNetworkAvailable(FentaraBrowser.context)) {
            uploadListener.sendEmptyMessage(1);
        } else if (AccountUtils.getLoginAccount(FentaraBrowser.context) == null) {
            uploadListener.sendEmptyMessage(3);
        } else {
            new Thread(new Runnable() {

                @Override
                public void run() {
                    int i;
                    int j = 0;
                    List<String> imgUrlList = new ArrayList<String>();

                    Message msg = new Message();
                    msg.what = 6;
                    uploadListener.sendMessage(msg);
                    // Overwritten on each success, so the final message carries only the last
                    // picture's URL. With an empty path list the loop never runs and code 4 is
                    // sent with this initial empty value.
                    String url = "";
                    for (i = 0; i < picFilePaths.size(); i++) {
                        if (stopSendThread) {
                            return;
                        }
                        try {
                            Logs.d(TAG, "图片path: " + picFilePaths.get(i));
                            url = UploadService.uploadOtherPhotos(FentaraBrowser.context, picFilePaths.get(i));
                            Logs.d(TAG, "图片url : " + url);
                            // An empty result counts as a failure: code 2 is sent and the
                            // remaining paths are skipped.
                            if (TextUtils.isEmpty(url)) {
                                uploadListener.sendEmptyMessage(2);
                                return;
                            }

                            imgUrlList.add(url);

                            j++;

                            Message msg1 = new Message();
                            // j counts successful uploads, so after the second of three pictures
                            // arg1 is 2.
                            msg1.arg1 = j;
                            msg1.what = 5;
                            uploadListener.sendMessage(msg1);
                        } catch (IOException e) {
                            uploadListener.sendEmptyMessage(2);
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            uploadListener.sendEmptyMessage(2);
                            return;
                        }
                    }

                    Message msg1 = new Message();

                    msg1.what = 4;
                    msg1.obj = url;
                    uploadListener.sendMessage(msg1);

                }
            }).start();
        }
    }
}
