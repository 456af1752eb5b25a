/*
 * Posts a reply to a forum topic or to a floor, uploading the attached pictures first. init resets
 * the counters inherited from PostTask and fills sizeList with one empty slot per picture, so it
 * has to run before uploadPic, which indexes sizeList by picture position. uploadPic sends the
 * pictures one at a time, synchronously for gifs and for the non-Qiniu platform, or through Qiniu
 * callbacks that advance index or count a retry. It collects the remote URLs in imgUrlList.
 * uploadUpcPic requests cut versions of those URLs, and uploadContent appends [img] tags to the
 * message and posts it with the session cookie. Each state change (2 after picture progress, 5 on
 * picture failure, 4 on server status 0, 3 on any content failure) is followed by
 * listener.onUpdate.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.beans;

import android.content.Context;
import android.text.TextUtils;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.BbsPostReplayAsyncService;
import cn.com.fentara.android.bbs.browser.service.upload.AlibabaUploadService;
import cn.com.fentara.android.bbs.browser.service.upload.QiniuUploadService;
import cn.com.fentara.android.bbs.browser.service.upload.UploadService;
import cn.com.fentara.android.bbs.browser.service.upload.Yun;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.AppUtils;
import cn.com.fentara.android.bbs.browser.utils.EnvUtil;
import cn.com.fentara.android.bbs.common.BbsLogUtil;
import cn.com.fentara.android.bbs.common.BbsPicLog;
import cn.com.fentara.android.bbs.common.BbsStepLog;
import cn.com.fentara.android.bbs.common.config.LibEnv;
import cn.com.fentara.android.bbs.common.config.Urls;

import com.velrelin.android.basic.MFStatInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

public class PostReplyTask extends PostTask {

    public final static int REPLAY_POST = 1;               //回复帖子
    public final static int REPLAY_FLOOR = 2;              //回复楼中楼

    private Context context;
    private String content;                  //帖子文字内容
    private String title;
    private String postId;                  //帖子id
    private String floorId;                  //楼中楼floorId
    /**
     * uploadContent sends replyToId only when this is anything other than REPLAY_POST.
     */
    private int type;                       //1:回复帖子，2：回复楼中楼


    /**
     * Filled with addAll in the constructor, so later changes to the caller's list do not reach
     * this task.
     */
    private List<String> picFilePaths = new ArrayList<String>();       //要上传的图片的本地地址的集合

    public PostReplyTask(Context context, List<String> picFilePaths, String content, String title, String postId, String floorId, int type, BbsPostReplayAsyncService.IUploaderListener listener) {
        this.context = context;
        this.picFilePaths.addAll(picFilePaths);
        this.content = content;
        this.title = title;
        this.postId = postId;
        this.floorId = floorId;
        this.type = type;
        this.listener = listener;
    }



    @Override
    public void init() {
        BbsLogUtil.init(context);
        state = 2;
        // With no pictures total is 0 and the uploadPic loop does not run.
        this.total = picFilePaths.size();
        for (int i = 0; i < picFilePaths.size(); i++) {
            sizeList.add("");
        }
        this.retryNum = 0;
        this.index = 0;

        if (listener != null) {
            listener.onUpdate(this);
        }
    }

    @Override
    public void uploadPic() {

        // cName starts empty, so it is always replaced with a random name from "c0" to "c599",
        // because nextInt(600) yields 0 through 599.
        String cName = "";
        if (TextUtils.isEmpty(cName)) {
            Random r = new Random();
            int suffix = r.nextInt(600);
            cName = "c" + suffix;
        }

        /**
         * 论坛 回复公图压缩上传
         */
        int startRetry = retryNum;
        while (index < total) {
            // 等待当前图片的异步上传回调
            if (lastIndex == index) {
                continue;
            }
            // A failure callback raises retryNum and lowers lastIndex, which lets control pass the
            // wait above and leave here.
            if (retryNum > startRetry) {
                break;
            }
            // Recording the index here blocks a second start on the same picture. A Qiniu callback
            // then either advances index (success) or pulls lastIndex back (failure, which ends the
            // loop), and until one of them runs the loop keeps spinning on the check above.
            lastIndex = index;
            /**
             * 判断index上传成功还是失败 上传失败不添加到数组当中 然后 重新上传
             */
            try {
                if (index == total) {
                    continue;
                }
                String url = picFilePaths.get(index);
                final BbsPicLog bbsPicLog = new BbsPicLog();
                bbsPicLog.setPicName(url);
                final String purl;

                // gif files skip compression and go through UploadService.uploadPhotos.
                if (!url.endsWith("gif")) {
                    // An empty array falls back to uploading the file at its path; otherwise the
                    // compressed bytes are sent.
                    byte[] data = UploadService.compressReplyQN(url, sizeList, index, bbsPicLog);

                    if (data.length <= 0) {
                        // Any platform value other than 1 uploads to Alibaba synchronously; 1
                        // uploads to Qiniu asynchronously through the callback.
                        if (Yun.PLATFORM != 1) {
                            String ursl = AlibabaUploadService.getInstance(context.getApplicationContext()).upload(url, cName);
                            // An empty URL ends the call with state 5, without advancing index or
                            // counting a retry.
                            if (TextUtils.isEmpty(ursl)) {
                                setState(5);
                                listener.onUpdate(this);
                                return;
                            }
                            bbsPicLog.setPicAddress(ursl);
                            BbsLogUtil.addPiclog(bbsPicLog);
                            imgUrlList.add(ursl);
                            progress++;
                            index++;
                            listener.onUpdate(this);
                        } else {
                            QiniuUploadService.getInstance().upload(url, cName, new QiniuUploadService.QiniuUploadCallBack() {
                                @Override
                                public void onSucess(String imgUrl) {
                                    // Stores the 700x700 variant, for example "a.jpg" becomes
                                    // "a_700x700.jpg". uploadUpcPic reverses this rename.
                                    String path = imgUrl.replace(".jpg", "_700x700.jpg");
                                    imgUrlList.add(path);
                                    bbsPicLog.setPicAddress(path);
                                    BbsLogUtil.addPiclog(bbsPicLog);
                                    progress++;
                                    index++;
                                    setState(2);
                                    listener.onUpdate(PostReplyTask.this);
                                }

                                @Override
                                public void onFail(int state) {
                                    setState(5);
                                    // Clearing the size slot makes handComments write a plain
                                    // [img] tag for this position.
                                    sizeList.set(index, "");
                                    retryNum++;
                                    listener.onUpdate(PostReplyTask.this);
                                    // Makes lastIndex differ from index, so the spinning loop
                                    // passes its wait check and then breaks on the raised
                                    // retryNum.
                                    lastIndex--;
                                }
                            });
                        }
                    } else {
                        if (Yun.PLATFORM != 1) {
                            String ursl = AlibabaUploadService.getInstance(context.getApplicationContext()).upload(data, cName);
                            if (TextUtils.isEmpty(ursl)) {
                                setState(5);
                                listener.onUpdate(this);
                                return;
                            }
                            bbsPicLog.setPicAddress(ursl);
                            BbsLogUtil.addPiclog(bbsPicLog);
                            imgUrlList.add(ursl);
                            progress++;
                            index++;
                            listener.onUpdate(this);
                        } else {
                            QiniuUploadService.getInstance().upload(data, cName, new QiniuUploadService.QiniuUploadCallBack() {
                                @Override
                                public void onSucess(String imgUrl) {
                                    String path = imgUrl.replace(".jpg", "_700x700.jpg");
                                    imgUrlList.add(path);
                                    bbsPicLog.setPicAddress(path);
                                    BbsLogUtil.addPiclog(bbsPicLog);
                                    progress++;
                                    index++;
                                    setState(2);
                                    listener.onUpdate(PostReplyTask.this);
                                }

                                @Override
                                public void onFail(int state) {
                                    setState(5);
                                    retryNum++;
                                    listener.onUpdate(PostReplyTask.this);
                                    lastIndex--;
                                }
                            });
                        }
                    }
                } else {
                    // Returns an empty string on failure, which ends the call with state 5.
                    purl = UploadService.uploadPhotos(context, picFilePaths.get(index), sizeList, index);
                    if (TextUtils.isEmpty(purl)) {
                        setState(5);
                        listener.onUpdate(this);
                        return;
                    }
                    imgUrlList.add(purl);
                    bbsPicLog.setPicAddress(imgUrlList.get(index));
                    BbsLogUtil.addPiclog(bbsPicLog);
                    progress++;
                    index++;
                    setState(2);
                    listener.onUpdate(this);
                }

            } catch (Exception e) {
                // Any exception ends the call with state 5, one more retry counted and lastIndex
                // moved back.
                e.printStackTrace();
                setState(5);
                listener.onUpdate(this);
                retryNum++;
                lastIndex--;
                return;
            }
            // Once retryNum is above zero, even from an earlier call, each call handles at most
            // one picture.
            if (retryNum > 0) {
                break;
            }
        }
    }

    @Override
    public void uploadUpcPic(List<String> imgUrlList) {
        // Turns each stored URL back into its original name, for example "a_700x700.jpg" becomes
        // "a.jpg".
        ArrayList<String> upUrls = new ArrayList<String>();
        for (int i = 0; i < imgUrlList.size(); i++) {
            upUrls.add(imgUrlList.get(i).replace("_700x700.jpg", ".jpg"));
        }
        // Skipped when no picture was uploaded. Otherwise the synchronous call is timed and logged
        // as a step.
        if (upUrls.size() > 0) {
            BbsStepLog bbsStepLog2 = new BbsStepLog();
            long startTime2 = System.currentTimeMillis();
            QiniuUploadService.uploadYunPic(upUrls, context);
            long endTime2 = System.currentTimeMillis() - startTime2;
            bbsStepLog2.setPicName("切图");
            bbsStepLog2.setTime(endTime2);
            BbsLogUtil.addStep(bbsStepLog2);
        }
    }

    @Override
    public void uploadContent() {
        BbsStepLog bbsStepLog3 = new BbsStepLog();
        long startTime3 = System.currentTimeMillis();
        // Image tags are appended after a space and a newline only when at least one non-empty URL
        // exists.
        StringBuilder sb = handComments(imgUrlList, sizeList);
        if (!TextUtils.isEmpty(sb.toString())) {
            content = content + " \n" + sb.toString();
        }
        BbsLogUtil.addContent(content);
        Map<String, String> maps = new HashMap<String, String>();
        // Both types send agent and topicId; a floor reply also sends floorId as replyToId.
        if (type == REPLAY_POST) {
            maps.put("agent", LibEnv.POST_SOURCE);
            maps.put("topicId", postId);
        } else {
            maps.put("agent", LibEnv.POST_SOURCE);
            maps.put("topicId", postId);
            maps.put("replyToId", floorId);
        }
        maps.put("message", content);
        // Device identifiers and location are sent with every reply.
        maps.put("MAC", MFStatInfo.getString("mac_addr", ""));
        maps.put("IMEI", MFStatInfo.getString("device_id", ""));
        maps.put("IMSI", AppUtils.getCarrierNo(context));
        maps.put("LONGITUDE", LibEnv.longitude);
        maps.put("LATITUDE", LibEnv.latitude);
        try {
            // Blocks until the server answers. Returns null, with state already 3, when the user
            // is not logged in or the HTTP code is not 200.
            final String json = uploadContentMap(context, Urls.BBS_REPLY_NEW, maps, listener);
            BbsLogUtil.addResponse(json);
            // The content post counts as one more progress step after the pictures.
            progress++;
            listener.onUpdate(this);
            if (json != null) {
                serverJson = json;
                JSONObject jsonObject = new JSONObject(json);
                // A response without a status field reads as -1 and is treated as a failure.
                int status = jsonObject.optInt("status", -1);
                if (status == 0) {
                    setState(4);
                    try {
                        // Pauses 300 ms before the final onUpdate reports success.
                        Thread.sleep(300L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    setState(3);
                }
                // The server's desc is kept as the message on success and on failure.
                setMessage(jsonObject.optString("desc"));
            } else {
                setState(3);
            }
            listener.onUpdate(this);
            long endTime3 = System.currentTimeMillis() - startTime3;
            bbsStepLog3.setPicName("上传内容");
            bbsStepLog3.setTime(endTime3);
            BbsLogUtil.addStep(bbsStepLog3);
        } catch (Exception e) {
            e.printStackTrace();
            setState(3);
            listener.onUpdate(this);
            long endTime3 = System.currentTimeMillis() - startTime3;
            bbsStepLog3.setPicName("上传内容");
            bbsStepLog3.setTime(endTime3);
            BbsLogUtil.addStep(bbsStepLog3);
        }
    }

    /**
     * 同步请求（在线程中使用）
     *
     * @param url 服务器地址
     * @return 成功上传返回服务器response, 失败返回null
     * @throws java.io.IOException
     */
    public String uploadContentMap(Context ctx, String url, Map<String, String> maps, BbsPostReplayAsyncService.IUploaderListener uploadListener) throws IOException {
        String json = null;
        // Posting requires a logged-in account; otherwise state 3 is set and null returned.
        if (AccountUtils.isLogin(ctx)) {
            String sessionId = AccountUtils.getLoginAccount(ctx).getSessionId();
            Map<String, String> heads = new HashMap<String, String>();
            heads.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
            heads.put("x-requested-with", "XMLHttpRequest");
            HttpManager.PCResponse response = HttpManager.getInstance().syncRequest(url, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, url, heads, maps);
            // Only HTTP 200 counts as a response; its body is trimmed before it is returned.
            if (response.getCode() == 200) {
                json = response.getResponse().trim();
            } else {
                setState(3);
            }
        } else {
            setState(3);
        }
        return json;
    }

    /**
     * 拼接图片标签
     */
    private StringBuilder handComments(List<String> imgurls, List<String> sizelist) {
        // Empty URLs are dropped first. Sizes are then looked up by position in the filtered list,
        // so the URL at filtered position i takes sizelist.get(i).
        List<String> nimgurls = handleEmptyUrls(imgurls);
        StringBuilder sb = new StringBuilder();
        int count = nimgurls.size();
        for (int i = 0; i < count; i++) {
            // A position past the end of sizelist throws before anything is appended, so that
            // image gets no tag and the loop goes on.
            try {
                if (!TextUtils.isEmpty(nimgurls.get(i))) {
                    if (!TextUtils.isEmpty(sizelist.get(i))) {
                        sb.append("[img=").append(sizelist.get(i)).append("]");
                    } else {
                        sb.append("[img]");
                    }
                    sb.append(nimgurls.get(i));
                    sb.append("[/img]");
                    sb.append("\n");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sb;
    }

    /**
     * 去掉空值
     */
    private List<String> handleEmptyUrls(List<String> imgUrls) {
        // Returns null for a null list; otherwise it keeps the non-empty URLs in their original
        // order.
        List<String> nimgUrls = null;
        if (imgUrls != null) {
            nimgUrls = new ArrayList<String>(imgUrls.size());
            for (String url : imgUrls) {
                if (!TextUtils.isEmpty(url)) {
                    nimgUrls.add(url);
                }
            }
        }
        return nimgUrls;
    }
}
