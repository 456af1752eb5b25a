package cn.com.fentara.android.bbs.browser.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.bbs.browser.config.Urls;
import cn.com.fentara.android.bbs.browser.module.model.Account;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The unread counts of the message centre (replies, comments, notices, club tasks, praise) shared
 * by the tabs that show red dots. getTagNum refreshes them from the server; screens lower them as
 * the user reads.
 */
public class NewMsgCountUtil {

    /** Sum of the counts the server reported, plus what screens add (praise). */
    public static int total = 0;
    public static int forumReplyCount = 0;
    public static int commentReplyCount = 0;
    public static int systemNoticeCount = 0;
    public static int messageCount = 0;
    public static int autoClubTaskCount = 0;
    public static int pangkuAnswerReplyCount = 0;
    public static int myGroupChatNum = 0;
    /** Unread praise of my posts (set from getRedPointNum's answer). */
    public static int redPointNum = 0;
    public static int autoClubScoreToday = 0;
    /** 1 once today's login reward was taken. */
    public static int loginRewardReceived = 0;
    /** Set when the user logs out, so the next refresh starts from zero. */
    public static boolean hasLogout = false;

    /** All counts back to zero. */
    public static void clear() {
        total = 0;
        forumReplyCount = 0;
        commentReplyCount = 0;
        systemNoticeCount = 0;
        messageCount = 0;
        autoClubTaskCount = 0;
        pangkuAnswerReplyCount = 0;
        myGroupChatNum = 0;
        redPointNum = 0;
        autoClubScoreToday = 0;
        loginRewardReceived = 0;
    }

    private static Map<String, String> sessionHeader(Context context) {
        Map<String, String> headers = new HashMap<String, String>();
        Account account = AccountUtils.getLoginAccount(context);
        if (account != null && !TextUtils.isEmpty(account.getSessionId())) {
            headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId());
        }
        return headers;
    }

    /**
     * Asks the server for the logged-in user's unread counts, stores them here and hands the
     * answer to handler (onSuccess with the JSON, or onFailure). Without a login the counts are
     * cleared and nothing is asked.
     */
    public static void getTagNum(final Context context, final AsyncDownloadUtils.JsonHttpHandler handler) {
        if (!AccountUtils.isLogin(context)) {
            clear();
            return;
        }
        Account account = AccountUtils.getLoginAccount(context);
        String url = UrlBuilder.url(Urls.MY_REMINDS_NUM)
                .param(EnvUtil.COMMON_SESSION_ID_IN_PARAMS, account.getSessionId())
                .build();
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                return null;
            }

            @Override
            public void onResponse(Object result, HttpManager.PCResponse pcResponse) {
                String body = pcResponse == null ? null : pcResponse.getResponse();
                try {
                    JSONObject json = new JSONObject(body == null ? "" : body);
                    forumReplyCount = json.optInt("forumReplyCount");
                    commentReplyCount = json.optInt("commentReplyCount");
                    systemNoticeCount = json.optInt("systemNoticeCount");
                    messageCount = json.optInt("messageCount");
                    autoClubTaskCount = json.optInt("autoClubTaskCount");
                    pangkuAnswerReplyCount = json.optInt("pangkuAnswerReplyCount");
                    myGroupChatNum = json.optInt("myGroupChatNum", myGroupChatNum);
                    total = json.optInt("total", forumReplyCount + commentReplyCount + systemNoticeCount
                            + autoClubTaskCount + pangkuAnswerReplyCount);
                    hasLogout = false;
                    if (handler != null) {
                        handler.onSuccess(pcResponse.getCode(), json);
                    }
                } catch (JSONException e) {
                    if (handler != null) {
                        handler.onFailure(context, e, body);
                    }
                }
            }

            @Override
            public void onFailure(int code, Exception e) {
                if (handler != null) {
                    handler.onFailure(context, e, null);
                }
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, sessionHeader(context), null);
    }

    /**
     * Asks the server how much praise of the user's posts is unread; callback gets the raw
     * answer (the callers parse praiseUnReadCount into redPointNum).
     */
    public static void getRedPointNum(Context context, RequestCallBackHandler callback) {
        if (!AccountUtils.isLogin(context)) {
            redPointNum = 0;
            return;
        }
        Account account = AccountUtils.getLoginAccount(context);
        String url = UrlBuilder.url(Urls.NO_READ_PRAISE_URL)
                .param("userId", account.getUserId())
                .build();
        HttpManager.getInstance().asyncRequest(url, callback, HttpManager.RequestType.FORCE_NETWORK,
                HttpManager.RequestMode.GET, url, sessionHeader(context), null);
    }
}
