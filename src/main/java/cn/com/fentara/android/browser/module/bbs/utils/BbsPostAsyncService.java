/*
 * Sends one forum post at a time in the background, uploading each image first and the text last,
 * then keeps the post as a draft if sending fails. All progress state is static: sendPost fills it
 * and starts the service, and onStartCommand hands the stored post to a worker thread in
 * uploadPost. Screens that reopen call the matching checkIs method to attach the shared callback
 * and get the current progress at once, and call releaseCallback when they close. The worker waits
 * on mLock when checkIsWifiOff raises the pause flag, and cancelUpload resumes or cancels it. The
 * success and failure handlers run on the main thread, update the draft store, notify the callback
 * and call reset, which frees the slot and stops the service.
 */
package cn.com.fentara.android.browser.module.bbs.utils;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.dao.PostsDaoNew;
import cn.com.fentara.android.browser.module.bbs.NetworkChangeDialogActivity;
import cn.com.fentara.android.browser.service.upload.UploadService;
import cn.com.fentara.android.browser.utils.CustomToastUtils;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.postedit.PostSendBean;
import cn.com.fentara.android.common.widget.postedit.PostSendBean.PostContentBean;
import cn.com.pc.framwork.utils.app.PreferencesUtils;

import com.velrelin.android.basic.Mofang;
import com.velrelin.android.basic.util.MFNetworkUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every field is static, so screens can query and attach to the running send without binding;
 * onBind returns null.
 */
public class BbsPostAsyncService extends Service {
    /**
     * Also stored in mCurrentUrl during image uploads so that HttpManager.cancelRequest can stop
     * the request in progress when Wi-Fi goes off.
     */
    private static final String UPLOAD_IMG_URL = Urls.BBS_UPLOAD_IMG + "application=bbs6&command=1&command=31000&command=31001&command=31002&command=31003&keepSrc=yes&waterMark=/data/pc-config/upc/watermark/autobbswm.png";
    /**
     * Codes for the screen that started the send. NONE means nothing is sending, and sendPost
     * accepts a new post only in that state.
     */
    public static final int FROM_ACTIVITY_NONE = -1;
    public static final int FROM_ACTIVITY_BBS_POSTS_LIST = 0;
    public static final int FROM_ACTIVITY_DRAFT_BOX = 1;
    public static final int FROM_ACTIVITY_CAR_SERIAL = 2;
    public static final int FROM_ACTIVITY_MY_POST = 3;
    public static final int FROM_ACTIVITY_POSTS = 4;
    public static final int TEN_SECONDS_IN_MILLIS = 10000;
    /**
     * checkIs methods reattach only while the result is NONE or SUCCESS, so once a send fails no
     * screen can attach until reset runs.
     */
    private static final int RESULT_SUCCESS = 1;
    private static final int RESULT_FAIL = 0;
    private static final int RESULT_NONE = -1;
    /**
     * One counter is shared by every image and the text. The loop runs while retryNum <= 3, so the
     * fourth failed attempt anywhere ends the send.
     */
    private static final int RETRY_NUM = 3;// 可重试次数
    private static int mActivity = FROM_ACTIVITY_NONE;
    private static String mForumId = null;
    private static int mProgress = 0;
    /**
     * Only one listener at a time; the screen that attaches last replaces it, and it is cleared on
     * success, on failure or by releaseCallback.
     */
    private static SendPostCallback mCallback;
    private static String mCurrentUrl = null;// 当前上传的URL
    private static int mResult = RESULT_NONE;
    /**
     * Set back to true by each sendPost. It becomes false only after the user chooses to continue
     * in cancelUpload(false), and from then on checkIsWifiOff no longer pauses.
     */
    private volatile static boolean wifiOnly = true;// 默认为WIFI网络
    /**
     * Monitor that the paused worker waits on and that cancelUpload notifies.
     */
    private static Object mLock = new Object();
    private static volatile boolean mIsPause = false;// 当前是否暂停
    private static volatile boolean mIsCancel = false;// 当前是否取消
    private static PostSendBean mPostSendBean = null;// 当前发送的帖子

    /**
     * Returns -1 when no post is sending, the same value savePost treats as "not yet stored".
     */
    public static long getSendingDustbinId() {
        return mPostSendBean != null ? mPostSendBean.getDustbinId() : -1;
    }

    public static int getFromActivity() {
        return mActivity;
    }

    /**
     * True only when the send came from the posts list of the same forum and has not failed. The
     * new callback then replaces the old one and receives the current progress right away, on the
     * caller's thread.
     */
    public static boolean checkIsPostsList(String forumId, SendPostCallback callback) {
        boolean isPostsList = true;
        if (mActivity != FROM_ACTIVITY_BBS_POSTS_LIST || forumId == null
                || !forumId.equals(mForumId)
                || !(mResult == RESULT_NONE || mResult == RESULT_SUCCESS)) {
            isPostsList = false;
        } else {
            mCallback = callback;
            // 此处回调要****慎重****！！防止视图非完整状态被调用（如正在关闭的状态）！！！
            mCallback.onProgress(mProgress);
        }
        return isPostsList;
    }

    /**
     * Same rule as checkIsPostsList, but the id is compared with the car serial id held by the
     * sending post.
     */
    public static boolean checkIsCarSerialForum(String carSerialId, SendPostCallback callback) {
        boolean isCarSerialForum = true;
        if (mActivity != FROM_ACTIVITY_CAR_SERIAL || carSerialId == null
                || !carSerialId.equals(mPostSendBean.getCarSerialId())
                || !(mResult == RESULT_NONE || mResult == RESULT_SUCCESS)) {
            isCarSerialForum = false;
        } else {
            mCallback = callback;
            mCallback.onProgress(mProgress);
        }

        return isCarSerialForum;
    }

    /**
     * Matches on the source screen and result state alone, because there is no id to compare.
     */
    public static boolean checkIsMyPost(SendPostCallback callback) {
        boolean isMyPost = true;
        if (mActivity != FROM_ACTIVITY_MY_POST
                || !(mResult == RESULT_NONE || mResult == RESULT_SUCCESS)) {
            isMyPost = false;
        } else {
            mCallback = callback;
            mCallback.onProgress(mProgress);
        }
        return isMyPost;
    }

    public static boolean checkIsDraftBox(SendPostCallback callback) {
        boolean isDraftBox = true;
        if (mActivity != FROM_ACTIVITY_DRAFT_BOX
                || !(mResult == RESULT_NONE || mResult == RESULT_SUCCESS)) {
            isDraftBox = false;
        } else {
            mCallback = callback;
            mCallback.onProgress(mProgress);
        }
        return isDraftBox;
    }

    /**
     * Matches when the post being sent is an update of the given topic id.
     */
    public static boolean checkIsPosts(String postId, SendPostCallback callback) {
        boolean isPosts = true;
        if (mActivity != FROM_ACTIVITY_POSTS || postId == null || !postId.equals(mPostSendBean.getTopicId())
                || !(mResult == RESULT_NONE || mResult == RESULT_SUCCESS)) {
            isPosts = false;
        } else {
            mCallback = callback;
            mCallback.onProgress(mProgress);
        }
        return isPosts;
    }

    /**
     * Clears the callback only if it is still the caller's own, so a closing screen does not
     * detach one attached later by another screen.
     */
    public static void releaseCallback(SendPostCallback callback) {
        // 释放原来的callback。因callback是static的，可能发上一张帖子还没发完，打开了下一张要发的。
        if (mCallback == callback) {
            mCallback = null;
        }
    }

    /**
     * Returns false and leaves the running send untouched if a post is already in flight. It must
     * run before the service starts, because onStartCommand reads the stored post and not the
     * intent.
     */
    public static boolean sendPost(Context context, PostSendBean postSendBean, int activity) {
        boolean result = true;
        if (mActivity == FROM_ACTIVITY_NONE) {

            mActivity = activity;
            mForumId = postSendBean.getForumId();
            mProgress = 0;
            mPostSendBean = postSendBean;

            // 移除占位TopicText
            if (mPostSendBean.getTopicText().get(0).getcType() == -1) {
                mPostSendBean.getTopicText().remove(0);
            }

            // 设置TopicText的cardId
            for (int i = 0; i < mPostSendBean.getTopicText().size(); i++) {
                mPostSendBean.getTopicText().get(i).setCardId(i + 1);
            }

            wifiOnly = true;// 默认为wifi网络

            Intent intent = new Intent(context, BbsPostAsyncService.class);
            intent.putExtra("bbsId", mForumId);
            // A post of type 1 is sent as a question, which adds "type=question" when a new topic
            // is created.
            intent.putExtra("isQuestion", postSendBean.getType() == 1 ? true : false);
            context.startService(intent);

        } else {
            // 已有帖子正在发送
            result = false;
        }
        return result;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_NOT_STICKY stops the system from restarting the service without an intent after it
        // is killed, since the static post would be gone.
        uploadPost(this, intent.getStringExtra("bbsId"), intent.getBooleanExtra("isQuestion", false), mPostSendBean);
        return START_NOT_STICKY;
    }

    private void uploadPost(final Context context, final String bbsId,
                            final boolean isQuestion, final PostSendBean postSendBean) {
        // Sends progress 0 to the attached screen on the main thread before the worker starts.
        mProgress = 0;
        onUploadProgress(context, mProgress);

        new Thread(new Runnable() {

            @Override
            public void run() {
                List<PostContentBean> photoBeans = new ArrayList<PostSendBean.PostContentBean>();
                List<PostContentBean> textBeans = new ArrayList<PostSendBean.PostContentBean>();
                List<PostContentBean> postContentBeans = postSendBean.getTopicText();
                // Items with a local path are photos. One is kept without a file check if it
                // already has a msg and is not cropped; otherwise it is kept only if the file
                // still exists, so photos with a missing file are dropped without notice. Items
                // without a path go into the text list.
                for (PostContentBean tempBean : postContentBeans) {
                    if (!TextUtils.isEmpty(tempBean.getLocalPath())) {
                        if (!TextUtils.isEmpty(tempBean.getMsg()) && !tempBean.isCrop()) {
                            photoBeans.add(tempBean);
                        } else {
                            File imageFile = new File(tempBean.getLocalPath());
                            if (imageFile.exists()) {
                                photoBeans.add(tempBean);
                            }
                        }
                    } else {
                        textBeans.add(tempBean);
                    }
                }

                // One step per photo plus one for the text. With 2 photos, total is 3: steps 0 and
                // 1 upload photos and step 2 sends the text.
                int total = photoBeans.size() + 1;// 文本也算上
                int current = 0;
                int retryNum = 0;
                String desc = "";
                String res = "";
                // Ends when every step is done, when retries run out, or when cancelUpload(true)
                // sets the cancel flag.
                while (current < total && retryNum <= RETRY_NUM && !mIsCancel) {
                    // While paused, the worker blocks here until cancelUpload clears the flag and
                    // calls notify.
                    synchronized (mLock) {
                        if (mIsPause) {
                            try {
                                Log.e("Test", "wait");
                                mLock.wait();
                                if (mIsCancel) {
                                    continue;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    if (current < total - 1) {// 上传图片
                        mCurrentUrl = UPLOAD_IMG_URL;
                        try {
                            // A false result covers both a failure and a request cancelled by a
                            // Wi-Fi pause. checkIsWifiOff may set the pause flag, so the next pass
                            // waits before trying the same photo again.
                            boolean result = UploadService.uploadPhotos(context, photoBeans.get(current));
                            if (!result) {// 暂停或失败
                                checkIsWifiOff(context);
                                retryNum++;
                                Log.e("Test", "photo retry");
                            } else {// 上传成功
                                // Integer percent of steps done. With total 3 it goes 33, 66 and
                                // then 100 after the text.
                                mProgress = 100 * (current + 1) / total;
                                onUploadProgress(context, mProgress);
                                current++;
                                Log.e("Test", "photo success");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            checkIsWifiOff(context);
                            retryNum++;
                        }
                    } else {// 上传文字

                        Map<String, String> maps = new HashMap<>();
                        // With no topic id, a new topic is created in forum bbsId; otherwise the
                        // existing topic is updated through its tid.
                        if (TextUtils.isEmpty(postSendBean.getTopicId())) {
                            mCurrentUrl = Urls.BBS_CREATE_POST;
                            maps.put("agent", Env.POST_SOURCE);
                            maps.put("fid", bbsId);
                            if (isQuestion) {
                                maps.put("type", "question");
                            }
                        } else {
                            mCurrentUrl = Urls.BBS_UPDATE_POST;
                            maps.put("tid", postSendBean.getTopicId());
                        }

                        String topicText = getTopicText(photoBeans, textBeans);
                        maps.put("title", postSendBean.getTitle());
                        maps.put("topicText", topicText);

                        res = UploadService.uploadPostContent(context, mCurrentUrl, maps);
                        // A null response is treated like a failed photo: a possible Wi-Fi pause
                        // and one retry used.
                        if (res == null) {// 暂停或失败
                            checkIsWifiOff(context);
                            retryNum++;
                            Log.e("Test", "text retry");
                        } else {// 有返回
                            try {
                                JSONObject obj = new JSONObject(res);
                                // Only status 0 counts as success. Any other status keeps the
                                // server's desc for the failure toast and uses one retry, as does
                                // a body that is not valid JSON.
                                if (obj.optInt("status", -1) == 0) {
                                    mProgress = 100 * (current + 1) / total;
                                    onUploadProgress(context, mProgress);
                                    current++;
                                    Log.e("Test", "text success");
                                } else {
                                    desc = obj.optString("desc");
                                    retryNum++;
                                    Log.e("Test", "text retry");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                retryNum++;
                            }
                        }
                    }
                }// while
                // Reaches success only if every step finished; a cancel or used-up retries lead to
                // the failure path.
                if (current == total) {
                    onUploadSuccess(context, postSendBean.getTopicId(), postSendBean.getTitle());
                } else {
                    // 发送失败
                    if (current == total - 1) {// 文本发送失败
                        if (TextUtils.isEmpty(res)) {
                            Mofang.onEvent(getApplicationContext(), "send-topic-fail", "超时");
                        } else {
                            Mofang.onEvent(getApplicationContext(), "send-topic-fail", desc.length() > 12 ? desc.substring(0, 12) : desc);
                        }
                    }
                    // A default message is shown when the server gave no desc.
                    if (TextUtils.isEmpty(desc)) {
                        desc = "发送失败";
                    }
                    onUploadFail(context, desc);
                }
            }
        }).start();
    }

    /**
     * Builds the topicText JSON array with all photos first and then the text items. Items of
     * cType 0 go out with an empty desc and zero width and height, and others with their own
     * values. An item that fails to serialize is skipped.
     */
    private String getTopicText(List<PostContentBean> photoBeans, List<PostContentBean> textBeans) {
        List<PostContentBean> beans = new ArrayList<PostContentBean>();
        beans.addAll(photoBeans);
        beans.addAll(textBeans);

        JSONArray jsonArray = new JSONArray();
        for (PostContentBean tempBean : beans) {
            try {
                JSONObject obj = new JSONObject();
                obj.put("cType", tempBean.getcType());
                obj.put("cardId", tempBean.getCardId());
                if (tempBean.getcType() == 0) {
                    obj.put("desc", "");
                    obj.put("msg", tempBean.getMsg());
                    obj.put("width", 0);
                    obj.put("height", 0);
                } else {
                    obj.put("desc", tempBean.getDesc());
                    obj.put("msg", tempBean.getMsg());
                    obj.put("width", tempBean.getWidth());
                    obj.put("height", tempBean.getHeight());
                }
                jsonArray.put(obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return jsonArray.toString();
    }

    /**
     * The callback is checked again inside the posted runnable, because releaseCallback may clear
     * it before the main thread runs it.
     */
    private void onUploadProgress(final Context context, final int progress) {
        if (mCallback != null) {
            new Handler(context.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (mCallback != null) {
                        mCallback.onProgress(progress);
                    }
                }
            });
        }
    }

    /**
     * mResult is set at once on the worker thread, while the rest waits 300 ms and then runs on
     * the main thread.
     */
    private void onUploadSuccess(final Context context, final String postId, final String title) {
        mResult = RESULT_SUCCESS;

        // 延迟300毫秒后在主线程处理发送成功
        new Handler(context.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Mofang.onEvent(context, "send-topic-success", "发帖成功");

                CustomToastUtils.getInstance(context).showIconTopToast("发表成功", R.drawable.post_toast_success);

                // Must run before reset, which sets mPostSendBean to null.
                PostsDaoNew.getInstance(context).delete(mPostSendBean);

                if (mCallback != null) {
                    mCallback.onSuccess(postId, title);
                    mCallback = null;
                }
                reset();
            }
        }, 300);

    }

    /**
     * mResult is set to failure before the main-thread work, so no screen can reattach while the
     * draft is being saved.
     */
    private void onUploadFail(final Context context, final String desc) {
        mResult = RESULT_FAIL;
        new Handler(context.getMainLooper()).post(new Runnable() {

            @Override
            public void run() {
                // Runs first because savePost gives an unsaved post its dustbin id, and that id is
                // added to the list below.
                savePost(mPostSendBean);
                String draftsIds = PreferencesUtils.getPreference(context, "FailDrafts", "fail_drafts_ids", "");
                if (TextUtils.isEmpty(draftsIds)) {
                    // Builds a list of failed draft ids separated by "|"; for example, a stored
                    // "5" plus id 7 becomes "5|7".
                    draftsIds += mPostSendBean.getDustbinId();
                } else {
                    draftsIds += "|" + mPostSendBean.getDustbinId();
                }
                PreferencesUtils.setPreferences(context, "FailDrafts", "fail_drafts_ids", draftsIds);

                if (mCallback != null) {
                    mCallback.onFail();
                    mCallback = null;
                }

                CustomToastUtils.getInstance(context).showIconTopToast(desc, R.drawable.post_toast_fail);

                reset();
            }
        });
    }

    /**
     * Saves the post as a draft: non-placeholder items go into des as JSON with their local paths,
     * then insertIfNotExist stores it. The returned id becomes the dustbin id only if the post had
     * none (-1), cast to int.
     */
    private void savePost(PostSendBean postSendBean) {
        Log.e("Test", "保存草稿");
        // 如果是占位数据，则提前取出保存在title中
        if (postSendBean.getTopicText() != null && postSendBean.getTopicText().size() > 0
                && postSendBean.getTopicText().get(0).getcType() == -1) {
            postSendBean.setTitle(postSendBean.getTopicText().get(0).getMsg());
        }
        // showTip is 0 only for a new topic not sent from the draft box, and 1 otherwise.
        if (mActivity != FROM_ACTIVITY_DRAFT_BOX && TextUtils.isEmpty(postSendBean.getTopicId())) {
            postSendBean.setShowTip(0);
        } else {
            postSendBean.setShowTip(1);
        }

        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < postSendBean.getTopicText().size(); i++) {
            // 如果不是占位数据，则序列化进去
            if (postSendBean.getTopicText().get(i).getcType() != -1) {
                JSONObject tmpObj = new JSONObject();
                try {
                    tmpObj.put("cardId", postSendBean.getTopicText().get(i).getCardId());
                    tmpObj.put("cType", postSendBean.getTopicText().get(i).getcType());
                    tmpObj.put("msg", postSendBean.getTopicText().get(i).getMsg());
                    tmpObj.put("localPath", postSendBean.getTopicText().get(i).getLocalPath());
                    tmpObj.put("desc", postSendBean.getTopicText().get(i).getDesc());
                    tmpObj.put("width", postSendBean.getTopicText().get(i).getWidth());
                    tmpObj.put("height", postSendBean.getTopicText().get(i).getHeight());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                jsonArray.put(tmpObj);
            }
        }
        postSendBean.setDes(jsonArray.toString());

        long id = PostsDaoNew.getInstance(getApplicationContext()).insertIfNotExist(postSendBean);
        if (postSendBean.getDustbinId() == -1) {
            postSendBean.setDustbinId((int) id);
        }

    }

    /**
     * Clears the static state so the next sendPost is accepted. The callback is not cleared here;
     * the success and failure handlers do that before calling reset.
     */
    private void reset() {
        mActivity = FROM_ACTIVITY_NONE;
        mForumId = null;
        mProgress = 0;
        mCurrentUrl = null;
        mResult = RESULT_NONE;
        mIsCancel = false;
        mIsPause = false;
        mPostSendBean = null;

        stopSelf();
    }

    /**
     * 检查wifi是否处于关闭状态
     */
    private boolean checkIsWifiOff(Context context) {
        // Any nonzero result from getWifiIsEnabled is treated as Wi-Fi off. When wifiOnly is also
        // true, the current request is cancelled and the worker is paused. The pause flag makes
        // sure the dialog opens only once per pause. Callers ignore the return value.
        boolean wifiOff = MFNetworkUtils.getWifiIsEnabled(context) != 0;
        if (wifiOff && wifiOnly) {
            HttpManager.cancelRequest(mCurrentUrl);

            if (!mIsPause) {// 避免重复弹窗
                mIsPause = true;

                Intent intent = new Intent(context, NetworkChangeDialogActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
        return wifiOff;
    }

    /**
     * 继续或结束上传
     */
    public static void cancelUpload(boolean isCancel) {
        // true cancels: the loop exits and the failure path saves the draft. false resumes and
        // lets the send go on over other networks. In both cases notify wakes the waiting worker.
        synchronized (mLock) {
            mIsCancel = isCancel;
            mIsPause = false;
            if (!isCancel) {// 没有取消，允许在非wifi网络下继续上传
                wifiOnly = false;
            }
            mLock.notify();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * onSuccess and onFail are delivered on the main thread. onProgress is too, except for the
     * first value sent by a checkIs method, which runs on the caller's thread.
     */
    public interface SendPostCallback {
        void onProgress(int progress);

        void onSuccess(String postId, String title);

        void onFail();
    }

}
