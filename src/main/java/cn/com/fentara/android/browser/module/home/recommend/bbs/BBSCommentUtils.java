/*
 * Opens the post reply screen from the recommend feed and sends praise or unpraise requests for a
 * floor. It also reports a finished topic forward. The reply entry points each fill a Bundle with
 * a send type (1 for a post reply, 2 for a floor reply), the target ids and names, and two origin
 * flags. A logged-in user goes straight to the reply activity; otherwise the same bundle goes to
 * the login screen. Praise requests go through SupportHelper with a handler built per call, so
 * each response toasts and calls back using the flag and callback of its own request.
 */
package cn.com.fentara.android.browser.module.home.recommend.bbs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.PostsReplyTranslucentActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.SupportHelper;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.alilog.AliLogRequestCallback;
import cn.com.fentara.android.browser.common.PcAcManager;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.LogUtilKt;
import cn.com.fentara.android.bbs.browser.utils.SettingSaveUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BBSCommentUtils {
    /**
     * Builds a post-level reply (sendType 1) from loose ids and names; the activity is started
     * from the current foreground activity rather than from the given context.
     */
    public static void replyIntent(Context context, String postsId, String postsTitle, String userId, String name) {
        Intent intent = new Intent();
        intent.setClass(context, PostsReplyTranslucentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("sendType", 1);
        bundle.putString("postsId", postsId);
        // replace removes every occurrence of the bracketed tag, so the reply screen shows the
        // title without it.
        bundle.putString("postsTitle", postsTitle.replace("【以车会友】",""));
        bundle.putString("userId", userId);
        bundle.putString("userName", name);
        bundle.putBoolean("isFromPosts", true);
        bundle.putBoolean("isFromRecommend", true);
        intent.putExtras(bundle);
        // When not logged in, the login screen receives the bundle instead of the Intent, and the
        // reply is not opened here.
        if (AccountUtils.isLogin(context)) {
            IntentUtils.startActivity(PcAcManager.getInstance().getCurrentActivity(), intent);
        } else {
            IntentUtils.startLoginActivity(PcAcManager.getInstance().getCurrentActivity(), true, bundle);
        }
    }

    /**
     * Same as the overload above, but the target user id and nickname come from the comment's
     * author; the numeric id is turned into text with String.valueOf.
     */
    public static void replyIntent(Context context, String postsId, String postsTitle, BBSCommentList.BBSCommentBean requestBean) {
        Intent intent = new Intent();
        intent.setClass(context, PostsReplyTranslucentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("sendType", 1);
        bundle.putString("postsId", postsId);
        bundle.putString("postsTitle", postsTitle.replace("【以车会友】",""));
        bundle.putString("userId", String.valueOf(requestBean.getAuthor().getUserId()));
        bundle.putString("userName", requestBean.getAuthor().getNickname());
        bundle.putBoolean("isFromPosts", true);
        bundle.putBoolean("isFromRecommend", true);
        intent.putExtras(bundle);

        if (AccountUtils.isLogin(context)) {
            IntentUtils.startActivity(PcAcManager.getInstance().getCurrentActivity(), intent);
        } else {
            IntentUtils.startLoginActivity(PcAcManager.getInstance().getCurrentActivity(),true,bundle);
        }
    }


    /**
     * Builds a floor reply (sendType 2); unlike the post overloads, the title is passed through
     * unchanged and no userId is set.
     */
    public static void replyFloor(Context context, final String postsId, final String postsTitle, final String floorId, final String hostId, final String hostName) {
        Intent intent = new Intent();
        intent.setClass(context, PostsReplyTranslucentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("sendType", 2);
        bundle.putString("postsId", postsId);
        bundle.putString("postsTitle", postsTitle);
        // The floorId argument is stored under "floorNum" and hostId under "floorId", so callers
        // must pass them in that crossed order.
        bundle.putString("floorNum", floorId);
        bundle.putString("floorId", hostId);
        bundle.putString("userName", hostName);
        bundle.putBoolean("isFromPosts", true);
        bundle.putBoolean("isFromRecommend", true);
        intent.putExtras(bundle);
        if (AccountUtils.isLogin(context)) {
            IntentUtils.startActivity(PcAcManager.getInstance().getCurrentActivity(), intent);
        } else {
            // This login call uses a four-argument overload with null as its second argument,
            // unlike the post-reply paths.
            IntentUtils.startLoginActivity(PcAcManager.getInstance().getCurrentActivity(),null,true,bundle);
        }
    }

    /**
     * These hold the values from the most recent uploadSupportData call only. Each request's
     * handler keeps its own copy of them instead.
     */
    private static boolean doPraise;
    private static Praise praiseCallback;

    /**
     * Stores the flag and callback in the static fields, then passes the same values to a fresh
     * handler. SupportHelper takes author before floorId, the reverse of this method's order.
     */
    public static void uploadSupportData(Context context, boolean doPraise, String floorId, long author, Praise callback) {
        praiseCallback = callback;
        BBSCommentUtils.doPraise = doPraise;
        SupportHelper.getInstance(context).excuteSupport(context, doPraise, author, floorId, supportHandler(doPraise, callback));
    }

    /**
     * Each praise request gets its own handler. The body is parsed in doInBackground, and
     * onResponse acts only when a parsed object exists.
     */
    private static RequestCallBackHandler supportHandler(final boolean doPraise, final Praise praiseCallback) {
        return new RequestCallBackHandler() {
        // Per-handler parse result; it stays null when the body is not valid JSON, which makes
        // onResponse a no-op.
        JSONObject response;

        @Override
        public Object doInBackground(HttpManager.PCResponse pcResponse) {
            try {
                response = new JSONObject(pcResponse.getResponse());
            } catch (JSONException e) {
                e.printStackTrace();
                // A parse error is routed to onReceiveFailure as well as printed.
                onReceiveFailure(e);
            }
            return null;
        }

        @Override
        public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
            if (response != null) {
                LogUtilKt.log("FFB-->帖子点赞",pcResponse.toString());
                // A code of 0 (also the optInt default when "code" is absent) counts as success: a
                // timestamp is saved, then the callback gets the requested state, so the UI only
                // flips after the server accepts.
                if (response.optInt("code") == 0) {
                    SettingSaveUtil.setCookGthcsTime(PcAcManager.getInstance().getCurrentActivity(),System.currentTimeMillis());
                    praiseCallback.changeState(doPraise);
                }else {
                    // On a non-zero code the toast text depends on whether this request was a
                    // praise or an unpraise.
                    if(doPraise){
                        ToastUtils.show(PcAcManager.getInstance().getCurrentActivity(),"点赞失败", 0);
                    }else {
                        ToastUtils.show(PcAcManager.getInstance().getCurrentActivity(),"取消失败", 0);
                    }
                }

            }
        }

        @Override
        public void onFailure(int i, Exception e) {
            // Transport failures show the same praise-or-unpraise toast as a rejected response,
            // and the callback is not called.
            if(doPraise){
                ToastUtils.show(PcAcManager.getInstance().getCurrentActivity(),"点赞失败", 0);
            }else {
                ToastUtils.show(PcAcManager.getInstance().getCurrentActivity(),"取消失败", 0);
            }
        }
    };
    }

    /**
     * Receives the doPraise value of the request that succeeded, letting the caller set its
     * praised state to match.
     */
    public interface Praise {
        void changeState(boolean doPraise);
    }

    /**
     * Sends topicId as a GET parameter with FORCE_NETWORK; the given callback receives the
     * outcome.
     */
    public static void forwardSuccess(String topicId,AliLogRequestCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("topicId", topicId);
        HttpManager.getInstance().asyncRequest(Urls.BBS_TOPIC_FORWARD_SUCCESS_URL, callback,
                HttpManager.RequestType.FORCE_NETWORK,
                HttpManager.RequestMode.GET, Urls.BBS_TOPIC_FORWARD_SUCCESS_URL, null, params);
    }
}
