package cn.com.fentara.android.browser.module.informationcenter.mycomment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.SettingSaveUtil;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;

import com.velrelin.android.basic.feedback.MFFeedback;
import com.velrelin.android.basic.feedback.MFFeedbackReplyListener;
import com.velrelin.android.basic.feedback.MFFeedbackService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyCommentUtil {

    public static MyCommentObj getMyMessage(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        MyCommentObj myCommentObj = new MyCommentObj();
        myCommentObj.setPageNo(jsonObject.optInt("pageNo"));
        myCommentObj.setPageSize(jsonObject.optInt("pageSize"));
        myCommentObj.setTotalCount(jsonObject.optInt("total"));
        myCommentObj.setUid(jsonObject.optInt("uid"));
        myCommentObj.setStatus(jsonObject.optInt("status"));
        myCommentObj.setMyMessages(optMessageArray(jsonObject.optJSONArray("data")));

        return myCommentObj;
    }

    private static ArrayList<MyComment> optMessageArray(JSONArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }
        ArrayList<MyComment> myCommentList = new ArrayList<MyComment>();
        int length = jsonArray.length();
        for (int i = 0; i < length; i++) {
            MyComment myComment = new MyComment();
            JSONObject jsonObject = jsonArray.optJSONObject(i);
            /** 评论的回复本身 **/
            myComment.setContent(jsonObject.optString("content"));
            myComment.setId(jsonObject.optString("id"));
            myComment.setCreateAt(jsonObject.optLong("createTime"));
            myComment.setTopicUrl(jsonObject.optString("topicUrl"));
            /** 评论本身 **/
            myComment.setTitle(jsonObject.optString("topicTitle"));
            myComment.setFloor(jsonObject.optInt("floor"));
            myComment.setStatus(jsonObject.optInt("status"));
            /** 评论回复的用户 **/
            myComment.setToReply(jsonObject.optString("ReplyRef"));
            myComment.setTopicId(jsonObject.optString("topicId"));

            myComment.setIp(jsonObject.optString("ip"));
            myComment.setUrl(jsonObject.optString("url"));
            myCommentList.add(myComment);
        }

        return myCommentList;
    }

    public static void replyComment(String topicId, String topicUrl, String content, String title, String floor, String displayName,
            String sessionId, RequestCallBackHandler requestCallBackHandler) {
        final String url = Urls.INFORMATION_ARTICLE_COMMENTS_SEND_URL;
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", topicId.trim());
        params.put("url", topicUrl);
        params.put("username", displayName);
        params.put("anonymous", "0");
        params.put("title", title);
        params.put("content", content);
        params.put("client", Env.POST_SOURCE);
        params.put("replyFloor2", floor);

        Map<String, String> header = new HashMap<String, String>();
        header.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
        HttpManager.getInstance().asyncRequest(url, requestCallBackHandler, HttpManager.RequestType.NETWORK_FIRST,
                HttpManager.RequestMode.POST, url, header, params);
    }

    public static void replyFloor(String topicId, String content, String title, String floorId, String sessionId,
            RequestCallBackHandler requestCallBackHandler) {
        final String url = Urls.BBS_REPLY + topicId.trim();
        Map<String, String> params = new HashMap<String, String>();
        params.put("title", title);
        params.put("message", content);
        params.put("agent", Env.POST_SOURCE);
        params.put("replyToId", floorId);
        Map<String, String> header = new HashMap<String, String>();
        header.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
        HttpManager.getInstance().asyncRequest(url, requestCallBackHandler, HttpManager.RequestType.NETWORK_FIRST,
                HttpManager.RequestMode.POST, url, header, params);
    }

    public static int MESSAGE_COUNT;
    public static boolean HAVE_TOPIC_MESSAGE;
    public static boolean HAVE_COMMENT_MESSAGE;

    public static void getMyMessageCount(Context context, final GetMyMessageCountListener listener) {
        Account account = AccountUtils.getLoginAccount(context);
        if (account == null) {
            listener.result(false);
        } else {
            String url = UrlBuilder.url(Urls.MY_REMINDS_NUM).param(EnvUtil.COMMON_SESSION_ID_IN_PARAMS, account.getSessionId()).build();
            Map<String, String> header = new HashMap<String, String>();
            header.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId());

            HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {

                @Override
                public void onFailure(int arg0, Exception arg1) {
                    MESSAGE_COUNT = 0;
                    listener.result(false);
                }

                @Override
                public void onResponse(Object arg0, HttpManager.PCResponse arg1) {
                    String response = arg1.getResponse();
                    if (!TextUtils.isEmpty(response)) {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (jsonObject == null) {
                            MESSAGE_COUNT = 0;
                            listener.result(false);
                            return;
                        }
                        int mTopicMessage = jsonObject.optInt("forumReplyCount");
                        int mCommentMessage = jsonObject.optInt("commentReplyCount");
                        if (mTopicMessage > 0) {
                            HAVE_TOPIC_MESSAGE = true;
                        } else {
                            HAVE_TOPIC_MESSAGE = false;
                        }
                        if (mCommentMessage > 0) {
                            HAVE_COMMENT_MESSAGE = true;
                        } else {
                            HAVE_COMMENT_MESSAGE = false;
                        }
                        MESSAGE_COUNT = mTopicMessage + mCommentMessage;
                        if (MESSAGE_COUNT > 0) {
                            listener.result(true);
                        } else {
                            listener.result(false);
                        }

                    } else {
                        MESSAGE_COUNT = 0;
                        listener.result(false);
                    }
                }

                @Override
                public Object doInBackground(HttpManager.PCResponse arg0) {
                    return null;
                }
            } ,HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET, url, header, null);
        }
    }

    public interface GetMyMessageCountListener {

        void result(boolean state);
    }

    public static void getFeedBackCount(Activity activity, final GetFeedBackCountListener listener) {
        MFFeedbackService.getNewMsgNum(activity, new MFFeedbackReplyListener() {

            @Override
            public void onDetectedNewReplies(List<MFFeedback> newReplies) {
                if (newReplies != null && newReplies.size() > 0) {
                    listener.feedBack(true);
                } else {
                    listener.feedBack(false);
                }
            }

            @Override
            public void onDetectedNothing() {
                listener.feedBack(false);
            }
        });
    }

    public interface GetFeedBackCountListener {

        void feedBack(boolean state);
    }

    @SuppressLint("SimpleDateFormat")
    public static void getUserPlanCount(Context context, final GetUserPlanCountListener listener) {
        String localTime = SettingSaveUtil.getLocalUserPlanTime(context);
        String remoteTime = Config.getOnlineMessage("ux-plan");

        if (remoteTime != null && localTime != null) {
            if (!"".equals(remoteTime) && !"".equals(localTime)) {
                try {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    Date localDate = format.parse(localTime);
                    Date remoterDate = format.parse(remoteTime);
                    if (localDate.before(remoterDate)) {
                        listener.userPlan(true);
                    } else {
                        listener.userPlan(false);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                    listener.userPlan(false);
                }
            }
        }
    }

    public interface GetUserPlanCountListener {

        void userPlan(boolean state);
    }

    public interface GetMessageListener {

        public static final int TYPE_FEEDBACK = 1;
        public static final int TYPE_USERPLAN = 2;
        public static final int TYPE_MESSAGES = 3;

        void message(int type, boolean state);
    }

    private static Handler feedbackHandler = new Handler() {

        @Override
        public void handleMessage(android.os.Message msg) {
            GetMessageListener target = (GetMessageListener) msg.obj;
            if (msg.what == 0) {
                target.message(GetMessageListener.TYPE_FEEDBACK, true);
            } else {
                target.message(GetMessageListener.TYPE_FEEDBACK, false);
            }
        }
    };

    private static GetMessageListener listener;

    public static void getMessage(Activity activity, final GetMessageListener listener) {
        getMyMessageCount(activity.getApplicationContext(), new GetMyMessageCountListener() {

            @Override
            public void result(boolean state) {
                listener.message(GetMessageListener.TYPE_MESSAGES, state);
            }
        });
        getFeedBackCount(activity, new GetFeedBackCountListener() {

            @Override
            public void feedBack(boolean state) {
                MyCommentUtil.listener = listener;
                android.os.Message msg = new android.os.Message();
                msg.obj = listener;
                if (state) {
                    msg.what = 0;
                } else {
                    msg.what = 1;
                }
                feedbackHandler.sendMessage(msg);
            }
        });
        getUserPlanCount(activity.getApplicationContext(), new GetUserPlanCountListener() {

            @Override
            public void userPlan(boolean state) {
                listener.message(GetMessageListener.TYPE_USERPLAN, state);
            }
        });
    }
}
