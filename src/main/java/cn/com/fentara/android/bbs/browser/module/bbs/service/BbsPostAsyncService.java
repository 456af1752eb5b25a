/*
 * Runs one forum post at a time in the background: it uploads the post's local images one by one,
 * then sends the text content to create, edit or add to a post, and reports progress, success or
 * failure to whichever screen is attached. State lives in static fields, so screens call the
 * static check methods to attach a callback and read the current progress while the worker thread
 * runs. sendPost fills that state and starts the service, onStartCommand launches the worker, and
 * reset, run on the main thread after the result, clears it and stops the service. A failed post
 * is saved as a draft, and a Wifi drop pauses the loop until cancelUpload is called.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.config.Urls;
import cn.com.fentara.android.bbs.browser.dao.PostsDaoNew;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.NetworkChangeDialogActivity;
import cn.com.fentara.android.bbs.browser.module.model.TravelCity;
import cn.com.fentara.android.bbs.browser.module.postedit.PostSendBean;
import cn.com.fentara.android.bbs.browser.module.traveledit.TravelTypeBean;
import cn.com.fentara.android.bbs.browser.service.upload.AlibabaUploadService;
import cn.com.fentara.android.bbs.browser.service.upload.QiniuUploadService;
import cn.com.fentara.android.bbs.browser.service.upload.UploadService;
import cn.com.fentara.android.bbs.browser.service.upload.Yun;
import cn.com.fentara.android.bbs.browser.service.upload.log.BbsLogUtil;
import cn.com.fentara.android.bbs.browser.service.upload.log.BbsPicLog;
import cn.com.fentara.android.bbs.browser.service.upload.log.BbsStepLog;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.AppUtils;
import cn.com.fentara.android.bbs.browser.utils.CustomToastUtils;
import cn.com.fentara.android.bbs.browser.utils.EnvUtil;
import cn.com.fentara.android.bbs.browser.utils.SettingSaveUtil;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;

import com.velrelin.android.basic.MFStatInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：发表主题异步帖,正常发帖，草稿箱
 * 一个队列保存要上传的图片，
 * 一个队列保存内容
 */
public class BbsPostAsyncService extends Service {

    /**
     * Built once when the class loads; the builder is given the "command" key once per value, and
     * the watermark path is passed through as given. uploadImages stores this as mCurrentUrl so
     * that a Wifi drop can cancel the request.
     */
    private static final String UPLOAD_IMG_URL = UrlBuilder.url(Urls.BBS_UPLOAD_IMG)
            .param("application", "bbs6")
            .param("command", 1)
            .param("command", 31000)
            .param("command", 31001)
            .param("command", 31002)
            .param("command", 31003)
            .param("command", 31011)
            .param("command", 31012)
            .param("keepSrc", "yes")
            .param("waterMark", "/data/pc-config/upc/watermark/autobbswm.png")
            .build();

    public static final int TEN_SECONDS_IN_MILLIS = 10 * 1000;

    /**
     * 区分所来自的Activity
     */
    public static final int FROM_ACTIVITY_BBS_POSTS_LIST = 0;

    public static final int FROM_ACTIVITY_DRAFT_BOX = 1;

    public static final int FROM_ACTIVITY_CAR_SERIAL = 2;

    public static final int FROM_ACTIVITY_MY_POST = 3;

    public static final int FROM_ACTIVITY_POSTS = 4;

    public static final int FROM_Fragment_CLUB_INFO_AND_NEWS = 5;

    public static final int FROM_ACTIVITY_POST_NODE_ADD = 6;//新增节点

    public static final int FROM_ACTIVITY_POST_NODE_UPDATE = 7;//更新节点

    public static final int FROM_ACTIVITY_POST_COPY = 8;//复制帖子

    public static final int FROM_ACTIVITY_POST_QUESTION = 9;//问答页

    public static final int FROM_ACTIVITY_TAB_QUESTION = 10;


    /**
     * Marks the service as idle. sendPost accepts a new post only while mActivity holds this
     * value, and reset puts it back once a result has been shown.
     */
    public static final int FROM_ACTIVITY_NONE = -1;
    public static final int FROM_ACTIVITY_TAB_TRAVEL = 11;


    /**
     * Counts failures across the whole run, for images and content together; it is not reset
     * between images. The worker loop stops once it goes past RETRY_NUM, so the fourth failure in
     * total ends the run.
     */
    volatile int retryNum = 0;

    /**
     * The loop condition is retryNum <= RETRY_NUM, so up to three failures are tolerated and the
     * fourth stops the run.
     */
    private static final int RETRY_NUM = 3;

    /**
     * Position of the next step: values 0 to total-2 pick an image, total-1 is the content send,
     * and reaching total means every step succeeded. It is volatile because upload callbacks
     * advance it as well as the worker thread.
     */
    volatile int index = 0;

    /**
     * Index of the image whose upload was last started when Yun.PLATFORM is 1. uploadImages
     * returns early while this equals index, so a repeated loop pass does not start the same
     * upload twice. Failure paths decrement it to allow a retry.
     */
    volatile int lastIndex = -1;
    /**
     * Number of steps in a run: one per image to upload plus one final content send. For example,
     * three images give total = 4.
     */
    int total;
    /**
     * Holds the code passed to the last failed upload callback; uploadPost sets it back to 0 at
     * the start of each run.
     */
    int failCode;
    private String cName;
    /**
     * Set by downLoadFail while a copied post's content is fetched; the worker checks it and
     * returns before any upload starts.
     */
    private volatile boolean mDownLoadFailed;

    private WifiChangeReceiver wifiReceiver;

    /**
     * mResult takes one of these values. The check methods attach a screen only while it is NONE
     * or SUCCESS, so a screen does not attach to a run that has already failed but is not yet
     * reset.
     */
    private static final int RESULT_NONE = -1;
    private static final int RESULT_SUCCESS = 1;
    private static final int RESULT_FAIL = 0;

    /**
     * The only listener. Attaching another screen replaces it, success and failure clear it, and
     * progress is delivered to it on the main looper.
     */
    private static SendPostCallback mCallback;

    //发帖来源
    private static int mActivity = FROM_ACTIVITY_NONE;
    //版块 ID
    private static String mForumId = null;
    //保存进度
    private static int mProgress = 0;
    //当前请求地址，网络切换时用于取消请求
    private static String mCurrentUrl = null;

    /**
     * Set to SUCCESS or FAIL on the worker thread before the matching result runnable is posted;
     * reset sets it back to NONE.
     */
    private static int mResult = RESULT_NONE;


    /**
     * Monitor shared by the worker's pause wait and cancelUpload's notify, so that cancelling or
     * resuming wakes the paused loop.
     */
    private static Object mLock = new Object();
    //是否暂停
    private static volatile boolean mIsPause = false;
    //是否取消
    private static volatile boolean mIsCancel = false;
    //要发表的内容
    private static PostSendBean mPostSendBean = null;


    /**
     * Returns -1 when no post is being sent; otherwise it returns the draft id of the post in
     * progress, which is -1 for a post that has no draft row yet.
     */
    public static long getSendingDustbinId() {
        if (null == mPostSendBean) {
            return -1;
        }
        return mPostSendBean.getDustbinId();
    }

    public static int getFromActivity() {
        return mActivity;
    }


    /**
     * Listener for one screen. activityCode hands back the FROM_ACTIVITY_* value that sendPost was
     * given, so the receiver can tell which screen started the post.
     */
    public interface SendPostCallback {

        void onProgress(int progress);

        void onSuccess(String topicId, String title, int activityCode);

        void onFail(int activityCode);
    }


    /**
     * 验证 是否是Post列表相关的
     *
     * @param fid
     * @return
     */
    public static boolean checkIsPostsList(String fid, SendPostCallback callback) {
        // Matches when the running post came from a forum list, question tab or travel tab of the
        // same forum id. On a match it attaches the callback and pushes the cached mProgress at
        // once, so a screen that reopens shows the current progress without waiting for the next
        // step.
        if ((mActivity == BbsPostAsyncService.FROM_ACTIVITY_BBS_POSTS_LIST
                || mActivity == BbsPostAsyncService.FROM_ACTIVITY_TAB_QUESTION
                || mActivity == BbsPostAsyncService.FROM_ACTIVITY_TAB_TRAVEL)
                && null != fid && fid.equals(mForumId)
                && (mResult == RESULT_NONE || mResult == RESULT_SUCCESS)) {

            mCallback = callback;
            mCallback.onProgress(mProgress);
            return true;
        }
        return false;
    }


    /**
     * @param activityCode
     * @param fid
     * @return 匹配当前发送任务时返回 false
     */
    public static boolean checkFrom(int activityCode, String fid, SendPostCallback callback) {

        // Uses the opposite sense from the other checks: it returns false when the running post
        // matches this screen code and forum id, with the callback already attached, and true in
        // every other case.
        if (mActivity == activityCode && null != fid && fid.equals(mForumId)
                && (mResult == RESULT_NONE || mResult == RESULT_SUCCESS)) {
            mCallback = callback;
            mCallback.onProgress(mProgress);
            return false;
        }
        return true;
    }


    /**
     * 验证是否来自车系论坛
     *
     * @param callback
     * @return
     */
    public static boolean checkIsCarSerialForum(String fid, SendPostCallback callback) {

        // Compares fid with the car serial id stored on the bean, not with mForumId.
        if (mActivity == FROM_ACTIVITY_CAR_SERIAL && null != fid && fid.equals(mPostSendBean.getCarSerialId())
                && (mResult == RESULT_NONE || mResult == RESULT_SUCCESS)) {
            mCallback = callback;
            mCallback.onProgress(mProgress);
            return true;
        }
        return false;
    }


    /**
     * 验证是否来自我的帖子
     *
     * @param callback
     * @return
     */
    public static boolean checkIsMyPost(SendPostCallback callback) {

        // No id is compared here: any running post from the my-post screen or a copy attaches the
        // callback.
        if ((mActivity == FROM_ACTIVITY_MY_POST || mActivity == FROM_ACTIVITY_POST_COPY)
                && (mResult == RESULT_NONE || mResult == RESULT_SUCCESS)) {
            mCallback = callback;
            mCallback.onProgress(mProgress);
            return true;
        }
        return false;
    }

    /**
     * 验证来自草稿箱
     *
     * @param callback
     * @return
     */
    public static boolean checkIsDraftBox(SendPostCallback callback) {

        // Any running post sent from the draft box matches, whatever its forum.
        if (mActivity == FROM_ACTIVITY_DRAFT_BOX &&
                (mResult == RESULT_NONE || mResult == RESULT_SUCCESS)) {
            mCallback = callback;
            mCallback.onProgress(mProgress);
            return true;
        }
        return false;
    }


    /**
     * 帖子详情、问答详情
     *
     * @param topicId
     * @param callback
     * @return
     */
    public static boolean checkIsPosts(String topicId, SendPostCallback callback) {

        // A question post matches with no id check. A post, add-node or update-node post matches
        // only when topicId equals the running bean's topic id.
        if ((mActivity == FROM_ACTIVITY_POST_QUESTION ||
                ((mActivity == FROM_ACTIVITY_POSTS ||
                        mActivity == FROM_ACTIVITY_POST_NODE_ADD ||
                        mActivity == FROM_ACTIVITY_POST_NODE_UPDATE) &&
                        null != topicId && topicId.equals(mPostSendBean.getTopicId()))) &&
                (mResult == RESULT_NONE || mResult == RESULT_SUCCESS)) {
            mCallback = callback;
            mCallback.onProgress(mProgress);
            return true;
        }
        return false;
    }

    /**
     * 释放回调
     *
     * @param callback
     */
    public static void releaseCallback(SendPostCallback callback) {
        // The callback is cleared only if it is the same instance, so a screen leaving after
        // another one has attached does not detach the newer screen.
        if (mCallback == callback) {
            mCallback = null;
        }
    }

    /**
     * @param context
     * @param postSendBean
     * @param activityCode （触发发表时回调 所来自的Activity，如果选择草稿箱进行发帖，
     *                     草稿箱界面可能需要刷新）
     * @param fid
     * @return
     */
    public static boolean sendPost(Context context, PostSendBean postSendBean, int activityCode, String fid) {

        // Only one post can run at a time; the caller gets false and nothing changes until reset
        // restores FROM_ACTIVITY_NONE.
        if (mActivity != BbsPostAsyncService.FROM_ACTIVITY_NONE) {   //请等待上一个上传任务完成后，再发表
            return false;
        }

        // The static fields are set here, on the caller's thread, before the service starts,
        // because onStartCommand reads mPostSendBean rather than data from the intent.
        mActivity = activityCode;
        //复制帖子时使用传入的 fid
        if (mActivity == FROM_ACTIVITY_POST_COPY) {
            mForumId = fid;
        } else {
            mForumId = postSendBean.getForumId();
        }


        mProgress = 0;
        //保存 要发送的话题的内容
        mPostSendBean = postSendBean;

        //去掉标题项，并重新编号 cardId
        if (mActivity != BbsPostAsyncService.FROM_ACTIVITY_POST_COPY) {
            // Drops a leading title card, since the title is sent as its own parameter. Copies
            // skip this step because their content is fetched later by getTopickContents.
            if (mPostSendBean.getTopicText().get(0).getcType() == PostSendBean.PostContentBean.CTYPE_TITLE) {
                mPostSendBean.getTopicText().remove(0);
            }

            // Renumbers the remaining cards from 1. For example, [title, text, image] becomes
            // [text with cardId 1, image with cardId 2].
            for (int i = 0; i < mPostSendBean.getTopicText().size(); i++) {
                mPostSendBean.getTopicText().get(i).setCardId(i + 1);
            }
        }

        // bbsId carries mForumId, which is the given fid for copies and the bean's forum id
        // otherwise; uploadContents sends it as the fid of a new post.
        Intent intent = new Intent(context, BbsPostAsyncService.class);
        intent.putExtra("bbsId", mForumId);
        context.startService(intent);

        return true;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not offered; screens reach the service through its static methods.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Wifi state changes are watched for as long as the service lives, so that a drop can
        // pause the upload; onDestroy removes the receiver.
        wifiReceiver = new WifiChangeReceiver(getApplicationContext());
        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        registerReceiver(wifiReceiver, mIntentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate.
        if (null != wifiReceiver) {
            unregisterReceiver(wifiReceiver);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Without a pending bean there is nothing to send, so the start is ignored.
        if (null == mPostSendBean) {
            return START_STICKY_COMPATIBILITY;
        }
        uploadPost(BbsPostAsyncService.this, intent.getStringExtra("bbsId"), mPostSendBean);
        return START_STICKY_COMPATIBILITY;
    }


    private void uploadPost(final Context context, final String fid, final PostSendBean postSendBean) {

        // Clears the per-run fields and reports 0 progress before the worker thread starts.
        cName = "";
        mProgress = 0;
        failCode = 0;
        onUploadProgress(context, mProgress);


        new Thread(new Runnable() {
            @Override
            public void run() {
                // For a copy the original post must be fetched first; if that fails, downLoadFail
                // has already scheduled the failure report and reset, so the thread just returns.
                if (mActivity == FROM_ACTIVITY_POST_COPY) {    //复制主题的时候，先调用帖子详情接口
                    mDownLoadFailed = false;
                    getTopickContents(context, postSendBean);
                    if (mDownLoadFailed) {
                        return;
                    }
                }
                BbsLogUtil.init(context);

                //token 为空或已过期时需要重新获取
                long expire = PreferencesUtils.getPreference(context, QiniuUploadService.YUN_SAVE_FILE, QiniuUploadService.YUN_SAVE_TIME, 0L);
                // Caps Yun.EXPRIE at 3500. The token counts as expired once more than EXPRIE*500
                // ms have passed since the saved time; for example, at the cap that is 1,750,000
                // ms.
                if (Yun.EXPRIE > 7 * 500) {
                    Yun.EXPRIE = 7 * 500;
                }
                long rex = System.currentTimeMillis() - expire - Yun.EXPRIE * 500L;

                BbsStepLog step = new BbsStepLog();
                long startTime = System.currentTimeMillis();
                // Fetches a token synchronously when none is held or the saved one has expired, so
                // the image steps below can see whether a token is present.
                if (TextUtils.isEmpty(Yun.TOKEN) || rex > 0) {
                    QiniuUploadService.getTokenSyn(context);
                }

                // With platform 2 and a token present, the Alibaba uploader's token is also
                // refreshed.
                if (Yun.PLATFORM == 2 && !TextUtils.isEmpty(Yun.TOKEN)) {
                    AlibabaUploadService.getInstance(context).updateToken(context);
                }

                long diff = System.currentTimeMillis() - startTime;
                step.setPicName("云上传初始化");
                step.setTime(diff);
                BbsLogUtil.addStep(step);

                List<PostSendBean.PostContentBean> mImageItems = new ArrayList<PostSendBean.PostContentBean>();
                List<PostSendBean.PostContentBean> mOtherItems = new ArrayList<PostSendBean.PostContentBean>();

                // Splits the cards into images still to upload and everything else; this also sets
                // cName, which names the upload folder.
                checkImageUpItem(postSendBean, mImageItems, mOtherItems);


                // 图片需要一张一张上传，最后发表完成
                total = mImageItems.size() + 1;
                // Each run starts from the first image with no failures counted.
                retryNum = 0;
                index = 0;
                String errMsg = "";
                long upcTime = System.currentTimeMillis();
                // Each pass does one step. The loop ends when every step is done, when the fourth
                // failure is counted, or on cancel. Pause is checked only at the top of a pass.
                while (index < total && retryNum <= RETRY_NUM && !mIsCancel) {
                    synchronized (mLock) {
                        // While paused, the worker waits on mLock until cancelUpload notifies it.
                        // If it wakes with cancel set, continue re-tests the loop condition, which
                        // then ends the loop.
                        if (mIsPause) {
                            try {
                                mLock.wait();
                                if (mIsCancel) {
                                    continue;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Steps before the last are images; the last step sends the content and may
                    // return a server message used for the failure toast.
                    if (index < total - 1) {
                        uploadImages(context, mImageItems);
                    } else {
                        errMsg = uploadContents(context, fid, upcTime, postSendBean, mImageItems, mOtherItems);

                    }
                }

                // index equals total only when every image and the content step succeeded; any
                // other exit counts as a failure.
                if (index == total) {

                    SettingSaveUtil.setCookGthcsTime(context, System.currentTimeMillis());

                    onUploadSuccess(context, postSendBean.getTopicId(), postSendBean.getTitle());
                } else {
                    if (TextUtils.isEmpty(errMsg)) {
                        errMsg = "发送失败";
                    }

                    onUploadFail(context, errMsg);
                }

                // Sends the step, picture and response records collected during this run.
                BbsLogUtil.uploadLog(context);
            }
        }).start();
    }


    /**
     * @param postSendBean
     * @param mImageItems  上传的图片
     * @param mOtherItems  其余的内容项
     */
    private void checkImageUpItem(PostSendBean postSendBean, List<PostSendBean.PostContentBean> mImageItems, List<PostSendBean.PostContentBean> mOtherItems) {
        /**
         * 组装数据
         */
        for (PostSendBean.PostContentBean prBean1 : postSendBean.getTopicText()) {
            // An image with a local path but also a msg, and not cropped, is treated as already
            // uploaded and is sent as is. An image whose local file no longer exists goes into
            // neither list, so it is not sent.
            if (prBean1.getcType() == PostSendBean.PostContentBean.CTYPE_IMAGE && !TextUtils.isEmpty(prBean1.getLocalPath())) {
                if (!TextUtils.isEmpty(prBean1.getMsg()) && !prBean1.isCrop()) {
                    if (TextUtils.isEmpty(cName)) {
                        String name = prBean1.getMsg();
                        // Takes the last folder name of the uploaded address. For example, msg
                        // "a/b/c/d.jpg" gives "a/b/c" and then "c".
                        cName = name.substring(0, name.lastIndexOf("/"));
                        cName = cName.substring(cName.lastIndexOf("/") + 1);
                    }
                    mOtherItems.add(prBean1);
                    continue;
                }

                if (new File(prBean1.getLocalPath()).exists()) {
                    mImageItems.add(prBean1);
                }
            } else {
                mOtherItems.add(prBean1);//剩下的分段item
            }
        }
        if (TextUtils.isEmpty(cName)) {
            // Used when no uploaded image supplied a name; for example, it may yield "c42", with
            // the number between 0 and 599.
            cName = "" + "c" + new Random().nextInt(600);
        }
    }

    /**
     * 上传帖子内容
     *
     * @param context
     * @param fid
     * @param upcTime
     * @param postSendBean
     * @param mImageItems
     * @param mOtherItems
     * @return 错误信息
     */
    private String uploadContents(Context context, String fid, long upcTime, PostSendBean postSendBean, List<PostSendBean.PostContentBean> mImageItems, List<PostSendBean.PostContentBean> mOtherItems) {

        String errMsg = "";
        BbsStepLog step;
        // upcTime was taken before the loop began, so this step records the time spent on all the
        // image uploads.
        long diff = System.currentTimeMillis() - upcTime;
        step = new BbsStepLog();
        step.setPicName("图片上传");
        step.setTime(diff);
        BbsLogUtil.addStep(step);

        //有token才需要走云剪切的
        if (!TextUtils.isEmpty(Yun.TOKEN)) {
            step = new BbsStepLog();
            long fistUrl = System.currentTimeMillis();
            // Runs only with a token. The first call sends addresses saved under the draft id, and
            // the second sends the addresses of the images uploaded in this run.
            uploadUpcPre(context, postSendBean.getDustbinId());
            //后续调用
            uploadUpc(postSendBean.getDustbinId(), mImageItems);
            diff = System.currentTimeMillis() - fistUrl;
            step.setPicName("切图");
            step.setTime(diff);
            BbsLogUtil.addStep(step);
        }


        //更新内容到服务器
        Map<String, String> param = new HashMap<String, String>();

        String topicText = "";
        // Type 5 builds the travel layout JSON; every other type sends a flat card array.
        if (5 == postSendBean.getType()) {
            //完全自定义的 布局
            topicText = getTravelTopicText(postSendBean, mImageItems);
        } else {
            topicText = getTopicText(mImageItems, mOtherItems);
        }


        // Node posts (types 3 and 4) whose content is longer than 2600 characters are rejected
        // locally. Setting retryNum to 4 exceeds RETRY_NUM, so the loop ends at once with this
        // message.
        if ((postSendBean.getType() == 3
                || postSendBean.getType() == 4)
                && topicText != null && topicText.length() > 2600) {
            errMsg = "图片不能超过10张，且文字控制在300字以内";
            retryNum = 4;
        } else {
            JSONObject reJson = null;
            String response = null;
            step = new BbsStepLog();
            long postTime = System.currentTimeMillis();
            // Type 3 adds a node to a topic and type 4 updates a node by its id; both send only
            // the ids and the content.
            if (postSendBean.getType() == 3) {
                mCurrentUrl = Urls.LIVE_POST_ADD_NODE;
                param.put("topicId", postSendBean.getTopicId());
                param.put("content", topicText);
                response = UploadService.uploadLivePostNode(context, mCurrentUrl, param);
            } else if (postSendBean.getType() == 4) {
                mCurrentUrl = Urls.LIVE_POST_UPDATE_NODE;
                param.put("nodeId", postSendBean.getNodeId());
                param.put("topicId", postSendBean.getTopicId());
                param.put("content", topicText);
                response = UploadService.uploadLivePostNode(context, mCurrentUrl, param);
            } else {

                // 附带设备信息
                param.put("MAC", MFStatInfo.getString("mac_addr", ""));
                param.put("IMEI", MFStatInfo.getString("device_id", ""));
                param.put("IMSI", AppUtils.getCarrierNo(context));
                param.put("LONGITUDE", LibEnv.longitude);
                param.put("LATITUDE", LibEnv.latitude);

                // For every other type, device and location values are sent along. An empty topic
                // id creates a new post in fid and maps type 1, 2 and 5 to question, live and
                // travel; otherwise the existing post is updated by tid.
                if (TextUtils.isEmpty(postSendBean.getTopicId())) {
                    // 发帖
                    mCurrentUrl = Urls.BBS_CREATE_POST;
                    param.put("agent", LibEnv.POST_SOURCE);
                    param.put("fid", fid);
                    //按帖子类型附加 type
                    if (1 == postSendBean.getType()) {
                        param.put("type", "question");
                    } else if (2 == postSendBean.getType()) {
                        param.put("type", "live");
                    } else if (5 == postSendBean.getType()) {
                        param.put("type", "travel");
                    }
                } else {
                    mCurrentUrl = Urls.BBS_UPDATE_POST;
                    param.put("tid", postSendBean.getTopicId());
                }
                param.put("topicText", topicText);
                param.put("title", postSendBean.getTitle());
                param.put("v", LibEnv.versionName);


                response = UploadService.uploadPostContent(context, mCurrentUrl, param);
            }
            diff = System.currentTimeMillis() - postTime;
            step.setPicName("上传内容");
            step.setTime(diff);
            BbsLogUtil.addStep(step);
            BbsLogUtil.addContent(topicText);
            BbsLogUtil.addResponse(response);

            // No response counts as a failure, so this step is retried on the next pass.
            if (response == null) {
                retryNum++;
            } else {
                try {
                    reJson = new JSONObject(response);
                    int status = reJson.optInt("status", -1);
                    int code = reJson.optInt("code", -1);

                    // The send succeeds if either status or code is 0. A missing field reads as
                    // -1, so a body with neither field counts as a failure; desc is preferred for
                    // the message, then message.
                    if (status != 0 && code != 0) {
                        String desc = reJson.optString("desc");

                        if (TextUtils.isEmpty(desc)) {
                            desc = reJson.optString("message");
                        }
                        errMsg = desc;
                        retryNum++;
                    } else {
                        //处理结果
                        mProgress = (index + 1) * 100 / (mImageItems.size() + 1);
                        // The content step is the last one: with 3 images, index is 3 and progress
                        // is (3+1)*100/4 = 100.
                        onUploadProgress(context, mProgress);
                        index++;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    retryNum++;
                }
            }
        }


        return errMsg;
    }

    /**
     * 上传当前索引的图片
     *
     * @param context
     * @param photoBeans
     */
    private void uploadImages(final Context context, final List<PostSendBean.PostContentBean> photoBeans) {

        // While an upload for this index is already started, the method returns at once; the loop
        // keeps calling it until the upload callback advances index or lowers lastIndex.
        if (Yun.PLATFORM == 1) {    //七牛
            if (lastIndex == index) {
                return;
            }
            lastIndex = index;
        }

        // Recorded so that the Wifi receiver can cancel the request in flight.
        mCurrentUrl = UPLOAD_IMG_URL;
        try {

            // Guards the list access when index has moved past the last image.
            if (index >= photoBeans.size()) {
                return;
            }
            final String localPath = photoBeans.get(index).getLocalPath();

            final BbsPicLog picLog = new BbsPicLog();
            picLog.setPicName(localPath);

            // A gif, or any image sent while no token is held, goes through
            // UploadService.uploadPhotos with the whole bean. Progress uses images+1 as the step
            // count; for example, the first of 3 images gives 1*100/4 = 25.
            if (localPath.endsWith("gif") || TextUtils.isEmpty(Yun.TOKEN)) {
                PostSendBean.PostContentBean photoBean = photoBeans.get(index);
                if (UploadService.uploadPhotos(context, photoBean)) {

                    //处理结果
                    mProgress = (index + 1) * 100 / (photoBeans.size() + 1);
                    onUploadProgress(context, mProgress);
                    index++;

                } else {
                    // Lowering lastIndex lets the Qiniu guard allow this index again on the next
                    // pass.
                    lastIndex--;
                    retryNum++;
                }
                picLog.setPicAddress(photoBean.getMsg());
                BbsLogUtil.addPiclog(picLog);
            } else {
                //七牛还是阿里


                byte[] bitmap = UploadService.compressQN(localPath, photoBeans.get(index), picLog);
                //压缩 按照宽度 和高度 比例压缩
                if (bitmap.length <= 0) {
                    // An empty compressed result means the file is uploaded from its path instead
                    // of from the compressed bytes.
                    if (Yun.PLATFORM == 1) {    //七牛
                        QiniuUploadService.getInstance().upload(localPath, cName, new QiniuUploadService.QiniuUploadCallBack() {
                            @Override
                            public void onSucess(String url) {
                                // The returned address is stored with "_700x700" before ".jpg".
                                // For example, ".../p.jpg" becomes ".../p_700x700.jpg"; uploadUpc
                                // reverses this change.
                                String afterStr = url.replace(".jpg", "_700x700.jpg");
                                photoBeans.get(index).setMsg(afterStr);
                                picLog.setPicAddress(photoBeans.get(index).getMsg());
                                BbsLogUtil.addPiclog(picLog);
                                mProgress = (index + 1) * 100 / (photoBeans.size() + 1);
                                onUploadProgress(context, mProgress);
                                index++;
                            }

                            @Override
                            public void onFail(int failCodeInner) {
                                // Counts the failure and lets the same index be retried; index
                                // stays put.
                                lastIndex--;
                                retryNum++;
                                failCode = failCodeInner;
                            }
                        });
                    } else { //阿里
                        // The Alibaba upload returns a boolean, and on success the address is read
                        // back from the bean's msg for the log.
                        boolean sucess = AlibabaUploadService.getInstance(context.getApplicationContext()).upload(localPath, cName, photoBeans.get(index));
                        if (!sucess) {
                            retryNum++;
                        } else {
                            mProgress = (index + 1) * 100 / (photoBeans.size() + 1);
                            picLog.setPicAddress(photoBeans.get(index).getMsg());
                            BbsLogUtil.addPiclog(picLog);
                            onUploadProgress(context, mProgress);
                            index++;
                        }
                    }
                } else {
                    // Same platform choice as above, but the compressed bytes are uploaded instead
                    // of the file.
                    if (Yun.PLATFORM == 1) {    //七牛
                        QiniuUploadService.getInstance().upload(bitmap, cName, new QiniuUploadService.QiniuUploadCallBack() {
                            @Override
                            public void onSucess(String url) {
                                String afterStr = url.replace(".jpg", "_700x700.jpg");
                                photoBeans.get(index).setMsg(afterStr);
                                picLog.setPicAddress(photoBeans.get(index).getMsg());
                                BbsLogUtil.addPiclog(picLog);
                                mProgress = (index + 1) * 100 / (photoBeans.size() + 1);
                                onUploadProgress(context, mProgress);
                                index++;
                            }

                            @Override
                            public void onFail(int failCodeInner) {
                                lastIndex--;
                                retryNum++;
                                failCode = failCodeInner;
                            }
                        });
                    } else { //阿里
                        boolean sucess = AlibabaUploadService.getInstance(context.getApplicationContext()).upload(bitmap, cName, photoBeans.get(index));
                        if (!sucess) {
                            retryNum++;
                        } else {

                            picLog.setPicAddress(photoBeans.get(index).getMsg());
                            BbsLogUtil.addPiclog(picLog);

                            mProgress = (index + 1) * 100 / (photoBeans.size() + 1);
                            onUploadProgress(context, mProgress);
                            index++;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, including one from compression, counts as a failed attempt at this
            // index.
            e.printStackTrace();
            retryNum++;
            lastIndex--;
        }

    }

    //复制帖子时先拉取原帖内容
    private void getTopickContents(Context context, PostSendBean postSendBean) {
        // When no one is logged in, nothing is fetched and mDownLoadFailed stays false, so the
        // copy goes on with the bean as passed.
        if (AccountUtils.isLogin(context)) {
            try {
                String session_id = AccountUtils.getLoginAccount(context).getSessionId();
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + session_id);
                headers.put("x-requested-with", "XMLHttpRequest");

                Map<String, String> param = new HashMap<String, String>();
                param.put("fid", postSendBean.getForumId());
                param.put("pid", postSendBean.getFloorId());
                param.put("tid", postSendBean.getTopicId());

                HttpManager.PCResponse response = HttpManager.getInstance().syncRequest(Urls.BBS_GET_POST,
                        HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET,
                        Urls.BBS_GET_POST, headers, param);
                // Every failure path calls downLoadFail and returns, which sets mDownLoadFailed
                // for the worker.
                if (response == null) {
                    downLoadFail(context, mActivity, "帖子复制失败");
                    return;
                }
                int status = response.getCode();
                String result = response.getResponse().trim();
                // HTTP codes from 200 to 307 are accepted.
                if (status >= 200 && status < 308 && result != null) {
                    JSONObject reJson;
                    try {
                        reJson = new JSONObject(result);
                        int rcode = reJson.optInt("status");
                        int errno = reJson.optInt("code");
                        // Success if either field is 0; optInt without a default reads a missing
                        // field as 0, so a body with neither field also counts as success here.
                        if (rcode == 0 || errno == 0) {
                            String type = reJson.optString("type");
                            if ("question".equals(type)) {
                                postSendBean.setType(1);
                            } else if ("live".equals(type)) {
                                postSendBean.setType(2);
                            }
                            // Clearing the topic id makes uploadContents take the create path, so
                            // the copy becomes a new post.
                            postSendBean.setTopicId("");
                            ArrayList<PostSendBean.PostContentBean> mPostSendContentBean = new ArrayList<>();
                            postSendBean.setTitle(reJson.optString("title"));
                            // The title is placed first as its own card with cType -1, ahead of
                            // the fetched cards.
                            PostSendBean.PostContentBean bean = new PostSendBean.PostContentBean();
                            bean.setcType(-1);
                            bean.setMsg(postSendBean.getTitle());
                            mPostSendContentBean.add(bean);
                            JSONArray array = reJson.optJSONArray("topicText");
                            // Copies each card's fields from the server; no local path is set
                            // here.
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject jsonObject = array.getJSONObject(i);
                                bean = new PostSendBean.PostContentBean();
                                bean.setcType(jsonObject.optInt("cType"));
                                bean.setCardId(jsonObject.optInt("cardId"));
                                bean.setHeight(jsonObject.optInt("height"));
                                bean.setWidth(jsonObject.optInt("width"));
                                bean.setDesc(jsonObject.optString("desc"));
                                bean.setMsg(jsonObject.optString("msg"));
                                mPostSendContentBean.add(bean);
                            }

                            // Replaces the bean's content in place; the worker then splits this
                            // list into image and other cards.
                            postSendBean.setTopicText(mPostSendContentBean);
                        } else {
                            String desc = "帖子复制失败";
                            if (reJson.has("desc")) {
                                desc = reJson.getString("desc");
                            }
                            downLoadFail(context, mActivity, desc);
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        downLoadFail(context, mActivity, "帖子复制失败");
                        return;
                    }

                } else {
                    downLoadFail(context, mActivity, "帖子复制失败");
                    return;
                }

            } catch (Exception e) {
                e.printStackTrace();
                downLoadFail(context, mActivity, "帖子复制失败");
                return;
            }
        }
    }

    private void uploadUpc(int dustbinId, List<PostSendBean.PostContentBean> mImageItems) {

        // Strips "_700x700" to get the original ".jpg" address and skips gifs. Addresses are sent
        // in batches of at most 8; for example, 10 images give one call with 8 and one with 2.
        List<String> listUrls = new ArrayList<>();
        for (PostSendBean.PostContentBean bean : mImageItems) {

            if (null != bean && !TextUtils.isEmpty(bean.getMsg()) && !bean.getMsg().endsWith(".gif")) {
                listUrls.add(bean.getMsg().replace("_700x700.jpg", ".jpg"));
            }
            if (listUrls.size() >= 8) {
                QiniuUploadService.uploadYunPic(getApplicationContext(), dustbinId, listUrls);
                listUrls = new ArrayList<>();
            }
        }
        if (listUrls.size() > 0) {
            QiniuUploadService.uploadYunPic(getApplicationContext(), dustbinId, listUrls);
        }
    }

    private void uploadUpcPre(Context context, int dustbinId) {

        // -1 means the post has no draft row, so nothing has been saved under it.
        if (dustbinId == -1) {
            return;
        }


        // Reads the comma-joined addresses saved under this draft id; the default is an empty
        // string.
        String savePath = PreferencesUtils.getPreference(context, QiniuUploadService.YUN_SAVE_FILE, dustbinId + "", "");

        // When the value starts with "http", its last character is dropped before splitting.
        if (savePath.startsWith("http")) {
            savePath = savePath.substring(0, savePath.length() - 1);
        }

        String[] urlArray = savePath.split(",");
        // More than 8 parts are sent in batches of 8 with blank entries skipped; for example, 20
        // addresses give 8, 8 and 4. Up to 8 are sent as one string.
        if (urlArray.length > 8) {
            List<String> listUrls = new ArrayList<>();
            for (int m = 0; m < urlArray.length; m++) {

                if (!TextUtils.isEmpty(urlArray[m].trim())) {
                    listUrls.add(urlArray[m]);
                }

                if (listUrls.size() >= 8) {
                    QiniuUploadService.uploadYunPic(getApplicationContext(), dustbinId, listUrls);
                    listUrls = new ArrayList<>();
                }
            }
            if (listUrls.size() > 0) {
                QiniuUploadService.uploadYunPic(getApplicationContext(), dustbinId, listUrls);
            }
        } else {
            QiniuUploadService.uploadYunPic(getApplicationContext(), dustbinId, savePath);
        }
    }


    private String getTravelTopicText(PostSendBean postSendBean, List<PostSendBean.PostContentBean> updateItems) {

        // Puts each freshly uploaded image card back into topicText by its cardId, so the travel
        // JSON below reads the new addresses.
        if (null != updateItems && updateItems.size() > 0) {
            for (PostSendBean.PostContentBean bean : updateItems) {
                int position = bean.getCardId();
                // Fast path when the card at list index cardId carries that same cardId; otherwise
                // replaceItem searches for the card.
                if (postSendBean.getTopicText().size() > position && postSendBean.getTopicText().get(position).getCardId() == position) {
                    postSendBean.getTopicText().remove(position);
                    postSendBean.getTopicText().add(position, bean);
                } else {
                    replaceItem(postSendBean, bean);
                }
            }
        }


        // Any put failure is caught below, and whatever was built up to that point is still
        // returned.
        JSONObject jsonObject = new JSONObject();
        try {


            JSONObject mJObject = new JSONObject();

            mJObject.put("url", postSendBean.getTravelInfoCover());
            mJObject.put("width", postSendBean.getTravelInfoCoverWidth());
            mJObject.put("height", postSendBean.getTravelInfoCoverHeight());
            mJObject.put("orgUrl", postSendBean.getTravelInfoCoverOri());
            mJObject.put("orgWidth", postSendBean.getTravelInfoCoverOriWidth());
            mJObject.put("orgHeight", postSendBean.getTravelInfoCoverOriHeight());
            jsonObject.put("surface", mJObject);

            jsonObject.put("artTit", postSendBean.getTitle());
            jsonObject.put("days", postSendBean.getDays());
            jsonObject.put("date", postSendBean.getTravelInfoDate());
            jsonObject.put("cost", postSendBean.getTravelInfoSpend());
            jsonObject.put("destination", postSendBean.getDestination());
            // Only travel types 0 and 1 are written; any other value leaves the key out.
            if (postSendBean.getTravelType() == 0) {
                jsonObject.put("travelType", (0));
            } else if (postSendBean.getTravelType() == 1) {
                jsonObject.put("travelType", (1));
            }
            ArrayList<TravelCity> citys = postSendBean.getCitys();
            if (null != citys) {
                JSONArray mJsonArray = new JSONArray();
                for (TravelCity bean : citys) {
                    JSONObject cityObj = new JSONObject();
                    cityObj.put("tagTxt", bean.getTagTxt());
                    cityObj.put("tagVal", bean.getTagVal());
                    mJsonArray.put(cityObj);
                }
                jsonObject.put("citys", mJsonArray);
            }


            // Each travel category contributes only the first entry of its type list.
            if (postSendBean.getTravelInfoTypes() != null) {


                JSONArray jsonArray_one = new JSONArray();
                for (TravelTypeBean.DataArrayBean dataArrayBean : postSendBean.getTravelInfoTypes()) {
                    JSONObject object = new JSONObject();
                    object.put("tagVal", dataArrayBean.getTypeArray().get(0).getId());
                    object.put("tagTxt", dataArrayBean.getTypeArray().get(0).getDesc());
                    jsonArray_one.put(object);
                }
                jsonObject.put("classfyVal", jsonArray_one);

            }

            // Counts subtitles only: the first subtitle gets titSeq 0, the next 1, and so on.
            int start = 0;
            JSONArray jsonArray = new JSONArray();
            if (postSendBean.getTopicText() != null && postSendBean.getTopicText().size() > 0) {
                for (PostSendBean.PostContentBean bean : postSendBean.getTopicText()) {

                    // Cards whose text is empty after trimming are left out of the layout.
                    if (TextUtils.isEmpty(bean.getMsg().trim())) {//去掉空文字
                        continue;
                    }

                    JSONObject obj = new JSONObject();
                    if (bean.getcType() == PostSendBean.PostContentBean.CTYPE_SECTITLE) {//小标题 1
                        obj.put("type", 1);
                        obj.put("tit", bean.getMsg());
                        obj.put("titSeq", start);
                        start++;
                    } else if (bean.getcType() == PostSendBean.PostContentBean.CTYPE_CONTENT) {//文字 2
                        obj.put("type", 2);
                        obj.put("txt", bean.getMsg());
                    } else if (bean.getcType() == PostSendBean.PostContentBean.CTYPE_IMAGE) {//单图 3
                        obj.put("type", 3);
                        obj.put("picUrl", bean.getMsg());
                        obj.put("picWidth", bean.getWidth());
                        obj.put("picHeight", bean.getHeight());
                        obj.put("minWidth", 240);
                        obj.put("minHeight", 160);

                        obj.put("des", bean.getDesc());

                    } else if (bean.getcType() == PostSendBean.PostContentBean.CTYPE_VIDEO) {//优酷视频 4
                        obj.put("type", 4);
                        obj.put("videoBoxId", "");
                        obj.put("videoId", bean.getMsg());
                        obj.put("videoIframe", "");
                        obj.put("des", bean.getDesc());
                        obj.put("videotype", "ykvideo");
                    } else if (bean.getcType() == PostSendBean.PostContentBean.CTYPE_PCVIDEO) {//pc 视频 5
                        obj.put("type", 5);
                        obj.put("videoBoxId", bean.getVideoBoxId());
                        obj.put("videoId", bean.getMsg());
                        obj.put("videoIframe", bean.getVideoIframe());
                        obj.put("des", bean.getDesc());
                        obj.put("videotype", "pcvideo");
                    }
                    // A card of any other type is still added, as an empty object.
                    jsonArray.put(obj);
                }
            }
            jsonObject.put("allItemData", jsonArray);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Replaces the first card with the same cardId; if none matches, the list is left unchanged.
     */
    private void replaceItem(PostSendBean postSendBean, PostSendBean.PostContentBean updateBean) {
        for (int i = 0; i < postSendBean.getTopicText().size(); i++) {

            if (postSendBean.getTopicText().get(i).getCardId() == updateBean.getCardId()) {
                postSendBean.getTopicText().remove(i);
                postSendBean.getTopicText().add(i, updateBean);
                return;
            }
        }
    }

    /**
     * Image cards come first and the other cards follow, so list order may differ from the
     * editor's; each entry keeps its cardId.
     */
    private String getTopicText(List<PostSendBean.PostContentBean> mImageItems, List<PostSendBean.PostContentBean> mOtherItems) {
        List<PostSendBean.PostContentBean> array = new ArrayList<PostSendBean.PostContentBean>();
        JSONArray jsonArray = new JSONArray();
        array.addAll(mImageItems);
        array.addAll(mOtherItems);
        for (PostSendBean.PostContentBean bean : array) {
            try {
                JSONObject obj = new JSONObject();
                obj.put("cType", bean.getcType());
                obj.put("cardId", bean.getCardId());
                // Text cards always send an empty desc and zero size; the other types send their
                // own values.
                if (bean.getcType() == PostSendBean.PostContentBean.CTYPE_CONTENT) {
                    obj.put("desc", "");
                    obj.put("msg", bean.getMsg());
                    obj.put("width", 0);
                    obj.put("height", 0);
                } else {
                    obj.put("desc", bean.getDesc());
                    obj.put("msg", bean.getMsg());
                    obj.put("width", bean.getWidth());
                    obj.put("height", bean.getHeight());
                }
                jsonArray.put(obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return jsonArray.toString();
    }

    /**
     * Posts the update to the main thread. mCallback is read again inside the runnable because a
     * screen may release it before the runnable runs.
     */
    private void onUploadProgress(final Context context, final int progress) {
        if (mCallback != null) {
            final Handler mHandler = new Handler(context.getMainLooper());
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (null != mCallback) {
                        mCallback.onProgress(progress);
                    }
                }
            });
        }
    }


    /**
     * Sets the flag at once for the worker. Reporting, the toast and reset come 300 ms later on
     * the main thread, and the post is not saved as a draft.
     */
    private void downLoadFail(final Context context, final int activity, final String msg) {
        mDownLoadFailed = true;
        Handler mHandler = new Handler(context.getMainLooper());
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != mCallback) {
                    mCallback.onFail(activity);
                    mCallback = null;
                }

                CustomToastUtils.getInstance(context).showIconTopToast(msg, R.drawable.post_toast_fail);
                reset();
            }
        }, 300);
    }


    /**
     * mResult is set first on the worker, so screens may still attach during the 300 ms delay
     * before the success toast.
     */
    private void onUploadSuccess(final Context context, final String postId, final String title) {

        mResult = RESULT_SUCCESS;

        Handler mHandler = new Handler(context.getMainLooper());
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {


                // The draft entry is deleted and the callback receives mActivity before reset,
                // because reset clears mPostSendBean and mActivity.
                CustomToastUtils.getInstance(context).showIconTopToast("发表成功", R.drawable.post_toast_success);

                //更新列表，让用户点击草稿箱时，不再有该数据
                PostsDaoNew.getInstance(context).delete(mPostSendBean);
                if (mCallback != null) {
                    mCallback.onSuccess(postId, title, mActivity);
                    mCallback = null;
                }
                reset();
            }
        }, 300);

    }


    /**
     * 发表失败，保存数据。并更新草稿箱的数量
     *
     * @param context
     * @param errorMsg
     */
    private void onUploadFail(final Context context, final String errorMsg) {
        // Set on the worker before posting, so the check methods stop attaching screens to this
        // run.
        mResult = RESULT_FAIL;
        final Handler mHandler = new Handler(context.getMainLooper());

        mHandler.post(new Runnable() {
            @Override
            public void run() {


                // A copy has nothing to keep, so only the callback is told. Other posts are saved
                // as drafts first.
                if (mActivity == FROM_ACTIVITY_POST_COPY) {
                    if (null != mCallback) {
                        mCallback.onFail(mActivity);
                        mCallback = null;
                    }
                } else {

                    //保存到本地数据库
                    savePost(mPostSendBean);
                    //更新SharedPreferences,如果已有值，用 | 追加
                    String oldDustIds = PreferencesUtils.getPreference(context, "FailDrafts", "fail_drafts_ids", "");
                    // savePost has just filled in a missing draft id. Ids are joined with "|": ""
                    // becomes "12", and "12" becomes "12|15".
                    String newDustIds = TextUtils.isEmpty(oldDustIds) ? oldDustIds + mPostSendBean.getDustbinId() : oldDustIds + "|" + mPostSendBean.getDustbinId();
                    PreferencesUtils.setPreferences(context, "FailDrafts", "fail_drafts_ids", newDustIds);

                    if (null != mCallback) {
                        mCallback.onFail(mActivity);
                        mCallback = null;
                    }
                }
                CustomToastUtils.getInstance(context).showIconTopToast(errorMsg, R.drawable.post_toast_fail);
                reset();
            }
        });
    }


    /**
     * Saves the bean in the draft database. The card list and travel fields are serialized into
     * JSON strings on the bean first, and a new row id is kept as the draft id.
     */
    private void savePost(PostSendBean mPostSendBean) {
        //先将数据保存到数据库中
        if (null != mPostSendBean.getTopicText() && mPostSendBean.getTopicText().size() > 0
                && mPostSendBean.getTopicText().get(0).getcType() == PostSendBean.PostContentBean.CTYPE_TITLE) {
            mPostSendBean.setTitle(mPostSendBean.getTopicText().get(0).getMsg());//保持 title和 topicText中的内容一致
        }
        // showTip is 1 for posts from the draft box or edits of an existing post, and 0 for new
        // posts.
        if (mActivity == FROM_ACTIVITY_DRAFT_BOX || !TextUtils.isEmpty(mPostSendBean.getTopicId())) {
            mPostSendBean.setShowTip(1);
        } else {
            mPostSendBean.setShowTip(0);
        }

        //保存的数据  文本   包含  cType ，desc，msg，cardId，width，height）
        JSONArray des = new JSONArray();
        // Title cards are skipped, since the title is stored on the bean itself.
        for (int i = 0; i < mPostSendBean.getTopicText().size(); i++) {

            if (mPostSendBean.getTopicText().get(i).getcType() == PostSendBean.PostContentBean.CTYPE_TITLE) {
                continue;
            }

            JSONObject json = new JSONObject();

            try {
                json.put("cardId", mPostSendBean.getTopicText().get(i).getCardId());
                json.put("cType", mPostSendBean.getTopicText().get(i).getcType());
                json.put("msg", mPostSendBean.getTopicText().get(i).getMsg());
                json.put("localPath", mPostSendBean.getTopicText().get(i).getLocalPath());
                json.put("desc", mPostSendBean.getTopicText().get(i).getDesc());
                json.put("width", mPostSendBean.getTopicText().get(i).getWidth());
                json.put("height", mPostSendBean.getTopicText().get(i).getHeight());
                json.put("videoBoxId", mPostSendBean.getTopicText().get(i).getVideoBoxId());
                json.put("videoIframe", mPostSendBean.getTopicText().get(i).getVideoIframe());
            } catch (Exception e) {
                e.printStackTrace();
            }
            des.put(json);
        }
        mPostSendBean.setDes(des.toString());

        // Travel fields are saved as one JSON string; each category keeps only the first entry of
        // its type list, nested as typeArray.
        JSONObject jsonOne = new JSONObject();
        try {
            jsonOne.put("travelInfoDate", mPostSendBean.getTravelInfoDate());
            jsonOne.put("travelInfoDays", mPostSendBean.getDays());
            jsonOne.put("travelInfoSpend", mPostSendBean.getTravelInfoSpend());
            jsonOne.put("destination", mPostSendBean.getDestination());
            jsonOne.put("travelType", mPostSendBean.getTravelType());
            jsonOne.put("travelInfoCover", mPostSendBean.getTravelInfoCover());
            jsonOne.put("travelInfoCoverWidth", mPostSendBean.getTravelInfoCoverWidth());
            jsonOne.put("travelInfoCoverHeight", mPostSendBean.getTravelInfoCoverHeight());
            jsonOne.put("travelInfoCoverOri", mPostSendBean.getTravelInfoCoverOri());
            jsonOne.put("travelInfoCoverOriWidth", mPostSendBean.getTravelInfoCoverOriWidth());
            jsonOne.put("travelInfoCoverOriHeight", mPostSendBean.getTravelInfoCoverOriHeight());

            JSONArray jsonArray_one = new JSONArray();
            if (mPostSendBean.getTravelInfoTypes() != null) {
                for (int m = 0; m < mPostSendBean.getTravelInfoTypes().size(); m++) {

                    JSONArray mJsonArray = new JSONArray();

                    JSONObject mObject = new JSONObject();
                    mObject.put("typeId", mPostSendBean.getTravelInfoTypes().get(m).getTypeArray().get(0).getId());
                    mObject.put("typeDesc", mPostSendBean.getTravelInfoTypes().get(m).getTypeArray().get(0).getDesc());
                    mObject.put("parent", mPostSendBean.getTravelInfoTypes().get(m).getTypeArray().get(0).getParent());
                    mJsonArray.put(mObject);


                    JSONObject object = new JSONObject();
                    object.put("dataId", mPostSendBean.getTravelInfoTypes().get(m).getId());
                    object.put("dataDesc", mPostSendBean.getTravelInfoTypes().get(m).getDesc());
                    object.put("typeArray", mJsonArray);

                    jsonArray_one.put(object);
                }
            }
            jsonOne.put("travelInfoTypes", jsonArray_one);

        } catch (Exception e) {
            e.printStackTrace();
        }
        mPostSendBean.setTravelInfoDes(jsonOne.toString());


        // The row id returned is used only when the bean had no draft id (-1).
        long lastInsertId = PostsDaoNew.getInstance(getApplicationContext()).insertIfNotExist(mPostSendBean);

        if (mPostSendBean.getDustbinId() == -1) {
            mPostSendBean.setDustbinId((int) lastInsertId);
        }
    }

    /**
     * Runs on the main thread after the result is reported. It clears both the static and per-run
     * state so sendPost accepts a new post, then stops the service.
     */
    private void reset() {
        mActivity = FROM_ACTIVITY_NONE;
        mForumId = null;
        mProgress = 0;
        mCurrentUrl = null;
        mResult = RESULT_NONE;
        mIsCancel = false;
        mIsPause = false;

        index = 0;
        lastIndex = -1;
        total = 0;
        retryNum = 0;
        mPostSendBean = null;
        // The receiver is unregistered in onDestroy.
        stopSelf();
    }

    /**
     * true cancels and false resumes. Both clear pause and notify mLock, so a worker paused by a
     * Wifi drop wakes and either ends its loop or goes on.
     */
    public static void cancelUpload(boolean isCancel) {
        synchronized (mLock) {
            mIsCancel = isCancel;
            mIsPause = false;
            mLock.notify();
        }
    }


    /**
     * Wifi 关闭时取消当前请求、暂停上传，并弹出网络切换提示
     */
    private class WifiChangeReceiver extends BroadcastReceiver {
        /**
         * Last known Wifi state, so that only a change from on to off triggers a pause.
         */
        boolean isWifiOff;

        public WifiChangeReceiver(Context context) {
            // Starts as off whenever the current network type name is not "wifi".
            isWifiOff = !NetworkUtils.getNetworkTypeName(context).equals("wifi");
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (action.equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
                // Disabling and unknown states count as off, the same as disabled.
                boolean isOff = (state == WifiManager.WIFI_STATE_DISABLED || state == WifiManager.WIFI_STATE_UNKNOWN
                        || state == WifiManager.WIFI_STATE_DISABLING);
                // Only a change from on to off pauses the upload; repeated off broadcasts do
                // nothing.
                if (!isWifiOff && isOff) {
                    //只有从Wifi切走的时候，处理暂停
                    HttpManager.cancelRequest(mCurrentUrl);
                    // The dialog opens only when the upload is not already paused; NEW_TASK is set
                    // because the start comes from a receiver context.
                    if (!mIsPause) {
                        mIsPause = true;
                        Intent netWorkIntent = new Intent(context, NetworkChangeDialogActivity.class);
                        netWorkIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(netWorkIntent);
                    }
                }
                // Updated on every Wifi state broadcast, so the next change is compared with the
                // latest state.
                isWifiOff = isOff;
            }
        }
    }
}
