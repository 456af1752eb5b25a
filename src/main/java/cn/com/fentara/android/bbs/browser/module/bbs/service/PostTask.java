/*
 * Base for background posting jobs. run calls init, then, when there are pictures, fetches upload
 * credentials, runs uploadPic, stops on FAIL or NETWORK_FAIL, and otherwise calls uploadUpcPic. If
 * no failure is recorded it finishes with uploadContent. Subclasses update the shared volatile
 * counters and state and notify listener, and each branch of run uploads the BbsLogUtil log before
 * it ends.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.service;

import android.text.TextUtils;

import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.service.upload.AlibabaUploadService;
import cn.com.fentara.android.bbs.browser.service.upload.QiniuUploadService;
import cn.com.fentara.android.bbs.browser.service.upload.Yun;
import cn.com.fentara.android.bbs.browser.service.upload.log.BbsLogUtil;
import cn.com.fentara.android.bbs.browser.service.upload.log.BbsStepLog;

import java.util.ArrayList;
import java.util.List;

public abstract class PostTask implements Runnable {
    /**发帖成功*/
    public static final int SUCCESS = 4;
    /**发帖失败*/
    public static final int FAIL = 3;
    /**准备发帖*/
    public static final int BEGIN = 2;
    /**网络异常*/
    public static final int NETWORK_FAIL = 5;
    /**
     * state holds BEGIN, FAIL, SUCCESS or NETWORK_FAIL; these fields are volatile so changes made
     * by upload callbacks on other threads are seen by the running loop.
     */
    protected volatile int state;
    protected volatile int total;
    protected volatile  int retryNum = 0;
    protected volatile int index = 0;
    /**
     * lastIndex starts at -1 so the first uploadPic pass, with index 0, is not taken as already in
     * flight.
     */
    protected volatile int lastIndex = -1;
    protected volatile int progress = 0;
    protected BbsPostReplayAsyncService.IUploaderListener listener;
    protected String message;
    protected volatile String serverJson;
    
    protected List<String> imgUrlList = new ArrayList<String>();
    protected List<String> sizeList = new ArrayList<String>();
    
    public String getServerJson() {
        return serverJson;
    }
    
    public String getMessage() {
        return message;
    }
    public void setMessage(String message) {
        this.message = message;
    }
    public int getState() {
        return state;
    }
    public void setState(int state) {
        this.state = state;
    }
    public int getProcess(){
        // Adding one to total reserves a step for posting the content: 3 pictures with progress 2
        // give 200/4 = 50, progress 4 gives 100, and with no pictures the divisor is 1.
        int num = ((progress*100)/(total+1));
        return num;
    }

    @Override
    public void run() {
        init();
        if (total > 0) {
            getPicToken();
            BbsStepLog bbsLog = new BbsStepLog();
            long currentTime = System.currentTimeMillis();
            uploadPic();
            long endTime = System.currentTimeMillis();
            long time = endTime - currentTime;
            bbsLog.setPicName("图片上传");
            bbsLog.setTime(time);
            BbsLogUtil.addStep(bbsLog);
            // A failed picture upload skips uploadUpcPic and uploadContent, but the log is still
            // uploaded and the listener told.
            if (state == FAIL || state == NETWORK_FAIL) {
                BbsLogUtil.uploadLog(LibEnv.context);
                listener.onUpdate(this);
                return;
            }
            uploadUpcPic(imgUrlList);
        }

        // Also covers the no-picture path, where state is still BEGIN from init.
        if (state != FAIL && state != NETWORK_FAIL) {
         
            uploadContent();
            BbsLogUtil.uploadLog(LibEnv.context);
        }else{
            BbsLogUtil.uploadLog(LibEnv.context);
            listener.onUpdate(this);
        }

    }
    public void getPicToken() {
        BbsStepLog bbsLog = new BbsStepLog();
        long currentTime = System.currentTimeMillis();
        long lastTime = PreferencesUtils.getPreference(LibEnv.context,
                QiniuUploadService.YUN_SAVE_FILE,
                QiniuUploadService.YUN_SAVE_TIME, 0L);
        if (Yun.EXPRIE > 3500) {
            Yun.EXPRIE = 3500;
        }
        // EXPRIE is capped at 3500, and the token is fetched again when no token is held or the
        // time since the saved timestamp exceeds EXPRIE*500 ms, which is 1,750,000 ms at the cap.
        long time = System.currentTimeMillis() - lastTime - Yun.EXPRIE * 500;
        if (TextUtils.isEmpty(Yun.TOKEN) || time > 0) {
            // 重新获取token
         // 获取七牛token
            QiniuUploadService.getTokenSyn(LibEnv.context);
        }
        // On platform 2 the Alibaba service is refreshed only when a token was obtained.
        if (Yun.PLATFORM == 2) {
            if (!TextUtils.isEmpty(Yun.TOKEN)) {
                AlibabaUploadService.getInstance(LibEnv.context).updateToken(LibEnv.context);
            }
        }
        long endTime = System.currentTimeMillis();
        time = endTime - currentTime;
        bbsLog.setPicName("云上传初始化");
        bbsLog.setTime(time);
        BbsLogUtil.addStep(bbsLog);
    }
    /**
     * run calls these in the order init, uploadPic, uploadUpcPic, uploadContent, skipping the two
     * picture steps when total is 0.
     */
    public abstract void init();
    public abstract void uploadPic();
    public abstract void uploadUpcPic(List<String> picList);
    public abstract void uploadContent();

}
