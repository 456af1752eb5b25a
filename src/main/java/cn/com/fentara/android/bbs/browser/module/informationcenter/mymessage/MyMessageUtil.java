package cn.com.fentara.android.bbs.browser.module.informationcenter.mymessage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.bbs.browser.config.LibConfig;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.config.Urls;
import cn.com.fentara.android.bbs.browser.module.model.Account;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.EnvUtil;
import cn.com.fentara.android.bbs.browser.utils.SettingSaveUtil;
import cn.com.fentara.android.bbs.browser.utils.StringUtils;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;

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

public class MyMessageUtil {

    public static int MESSAGE_COUNT = 0;
    public static boolean HAVE_TOPIC_MESSAGE;
    public static boolean HAVE_COMMENT_MESSAGE;
    private static GetMessageListener listener;

    public static MyMessageObj getMyMessage(JSONObject obj) {
        if (obj == null) {
            return null;
        }
        MyMessageObj object = new MyMessageObj();
        object.setPageNo(obj.optInt("pageNo"));
        object.setPageSize(obj.optInt("pageSize"));
        object.setPageCount(obj.optInt("pageCount"));
        object.setTotal(obj.optInt("total"));
        JSONArray array = obj.optJSONArray("resultList");
        object.setMyMessages(optMessageArray(array));
        return object;
    }

    public static MyMessageObj getMyMessageNoRead(JSONObject obj) {
        if (obj == null) {
            return null;
        }
        MyMessageObj object = new MyMessageObj();
        object.setPageNo(obj.optInt("pageNo"));
        object.setPageSize(obj.optInt("pageSize"));
        object.setPageCount(obj.optInt("pageCount"));
        object.setTotal(obj.optInt("total"));
        JSONArray array = obj.optJSONArray("list");
        object.setMyMessages(optMessageArrayNoRead(array));
        return object;
    }

    private static ArrayList<MyMessage> optMessageArray(JSONArray array) {
        if (array == null) {
            return null;
        }
        ArrayList<MyMessage> list = new ArrayList<MyMessage>();
        int length = array.length();
        for (int i = 0; i < length; i++) {
            MyMessage object = new MyMessage();
            JSONObject obj = array.optJSONObject(i);
            object.setId(obj.optString("id"));
            object.setType(obj.optInt("type"));
            object.setFace(obj.optString("face"));
            object.setUserName(obj.optString("userName"));
            object.setUserId(obj.optString("userId"));
            object.setNoticeId(obj.optString("noticeId"));
            object.setCreateAt(obj.optLong("createAt"));
            object.setToReply(StringUtils.replaceSpecialchar(obj.optString("toReply")));
            object.setContent(StringUtils.replaceSpecialchar(obj.optString("content")));
            object.setTopicId(obj.optString("topicId"));
            object.setTopicUrl(obj.optString("topicUrl"));
            object.setTitle(StringUtils.replaceSpecialchar(obj.optString("title")));
            object.setFloorId(obj.optString("floorId"));
            object.setFloor(obj.optInt("floor"));
            object.setTopicUrlBase(obj.optString("topicUrlBase"));
            object.setReply(obj.optBoolean("isReply"));
            object.setTopicType(obj.optString("topicType"));
            list.add(object);
        }
        return list;
    }

    private static ArrayList<MyMessage> optMessageArrayNoRead(JSONArray array) {
        if (array == null) {
            return null;
        }
        ArrayList<MyMessage> list = new ArrayList<MyMessage>();
        int length = array.length();
        for (int i = 0; i < length; i++) {
            MyMessage object = new MyMessage();
            JSONObject obj = array.optJSONObject(i);
            object.setUserId(obj.optString("authorId")); // 用户ID
            object.setContent(StringUtils.replaceSpecialchar(obj.optString("content"))); // 内容
            object.setTitle(StringUtils.replaceSpecialchar(obj.optString("title"))); // 标题
            object.setTopicId(obj.optString("topicId")); // 内容ID
            object.setCreateAt(obj.optLong("createAt")); // 回复时间
            object.setFace(obj.optString("authorFace")); // 用户头像
            object.setUserName(obj.optString("authorNickname")); // 用户昵称
            object.setFloorId(obj.optString("pid")); // 父id
            object.setId(obj.optString("topicId")); // 贴子ID
            object.setFloor(obj.optInt("floor")); // 楼层
            object.setToReply(StringUtils.replaceSpecialchar(obj.optString("quoteContent"))); // 回复时回复内容
            object.setType(TextUtils.isEmpty(object.getToReply()) ? 1 : 2);
            object.setNoticeId(obj.optString("noticeId"));
            object.setTopicUrl(obj.optString("topicUrl")); // 贴子链接地址
            object.setTopicUrlBase(obj.optString("topicUrlBase")); // 贴子的请求参数地址
            object.setReply(obj.optBoolean("isReply"));
            object.setTopicType(obj.optString("topicType")); // 贴子类型
            list.add(object);
        }
        return list;
    }

    /**
     * 论坛盖楼回复
     *
     * @param postId
     * @param message
     * @param title
     * @param replyToId
     * @param sessionId
     * @param callback
     */
    public static void replyFloor(String postId, String message, String title, String replyToId, String sessionId,
                                  RequestCallBackHandler callback) {
        String url = Urls.BBS_REPLY + postId.trim();
        Map<String, String> params = new HashMap<String, String>();
        params.put("title", title);
        params.put("message", message);
        params.put("agent", LibEnv.POST_SOURCE);
        params.put("replyToId", replyToId);
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
        HttpManager.getInstance().asyncRequest(url, callback, HttpManager.RequestType.NETWORK_FIRST,
                HttpManager.RequestMode.POST, url, headers, params);

    }

    /**
     * 我的消息数量
     *
     * @param context
     * @param listener
     */
    public static void getMyMessageCount(Context context, final GetMyMessageCountListener listener) {
        Account account = AccountUtils.getLoginAccount(context);
        if (account == null) {
            listener.result(false);
        } else {
            String url = UrlBuilder.url(Urls.MY_REMINDS_NUM).param(EnvUtil.COMMON_SESSION_ID_IN_PARAMS, account.getSessionId()).build();
            HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {

                @Override
                public Object doInBackground(HttpManager.PCResponse response) {
                    return null;
                }

                @Override
                public void onFailure(int error, Exception exception) {
                    MyMessageUtil.MESSAGE_COUNT = 0;
                    listener.result(false);
                }

                @Override
                public void onResponse(Object result, HttpManager.PCResponse pcResponse) {
                    if (!TextUtils.isEmpty(pcResponse.getResponse())) {
                        JSONObject obj = null;
                        try {
                            obj = new JSONObject(pcResponse.getResponse());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (obj == null) {
                            MyMessageUtil.MESSAGE_COUNT = 0;
                            listener.result(false);
                        } else {
                            int topicMessageCount = obj.optInt("forumReplyCount");
                            int commentMessageCount = obj.optInt("commentReplyCount");
                            if (topicMessageCount > 0) {
                                MyMessageUtil.HAVE_TOPIC_MESSAGE = true;
                            } else {
                                MyMessageUtil.HAVE_TOPIC_MESSAGE = false;
                            }
                            if (commentMessageCount > 0) {
                                MyMessageUtil.HAVE_COMMENT_MESSAGE = true;
                            } else {
                                MyMessageUtil.HAVE_COMMENT_MESSAGE = false;
                            }

                            MyMessageUtil.MESSAGE_COUNT = topicMessageCount + commentMessageCount;
                            if (MyMessageUtil.MESSAGE_COUNT > 0) {
                                listener.result(true);
                            } else {
                                listener.result(false);
                            }
                        }
                    }
                }
            }, HttpManager.RequestType.NETWORK_FIRST, url);
        }

    }

    private static Handler feedbackHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                listener.message(GetMessageListener.TYPE_FEEDBACK, true);
            } else {
                listener.message(GetMessageListener.TYPE_FEEDBACK, false);
            }
        }
    };

    /**
     * 获取反馈消息
     *
     * @param activity
     * @param listener
     */
    public static void getFeedBackCount(Activity activity, final GetFeedBackCountListener listener) {
        MFFeedbackService.getNewMsgNum(activity, new MFFeedbackReplyListener() {
            @Override
            public void onDetectedNewReplies(List<MFFeedback> replies) {
                if (replies != null && replies.size() > 0) {
                    listener.feedBack(true);
                } else {
                    listener.feedBack(false);
                }
            }

            @Override
            public void onDetectedNothing() {

            }
        });
    }

    /**
     * 用户计划提醒
     *
     * @param context
     * @param listener
     */
    @SuppressLint("SimpleDateFormat")
    public static void getUserPlanCount(Context context, final GetUserPlanCountListener listener) {

        String locUserPlanTime = SettingSaveUtil.getLocalUserPlanTime(context);
        String onLineUserPlanTime = LibConfig.getOnlineMessage("ux-plan");


        if (onLineUserPlanTime != null && locUserPlanTime != null && !"".equals(onLineUserPlanTime) && !"".equals(locUserPlanTime)) { //判断本地和在线配置的时间都不为空
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date userTime;
            Date onLineTime;
            try {
                userTime = sdf.parse(locUserPlanTime);
                onLineTime = sdf.parse(onLineUserPlanTime);//在线配置的时间
                if (userTime.before(onLineTime)) { //本地时间早于在线配置时间时有新提醒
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

    /**
     * 获取所有消息
     *
     * @param activity
     * @param listener
     */
    public static void getMessage(Activity activity, final GetMessageListener listener) {
        getMyMessageCount(activity.getApplicationContext(), new GetMyMessageCountListener() {
            @Override
            public void result(boolean hasPoint) {
                listener.message(GetMessageListener.TYPE_MESSAGES, hasPoint);
            }
        });

        getFeedBackCount(activity, new GetFeedBackCountListener() {
            @Override
            public void feedBack(boolean hasPoint) {
                MyMessageUtil.listener = listener;
                Message message = new Message();
                if (hasPoint) {
                    message.what = 0;
                } else {
                    message.what = 1;
                }

                feedbackHandler.sendMessage(message);
            }
        });
        getUserPlanCount(activity.getApplicationContext(), new GetUserPlanCountListener() {
            @Override
            public void userPlan(boolean hasPoint) {
                listener.message(GetMessageListener.TYPE_USERPLAN, hasPoint);
            }
        });
    }

    public interface GetMyMessageCountListener {

        void result(boolean hasNewMessage);

    }

    public interface GetFeedBackCountListener {

        void feedBack(boolean hasNewMessage);

    }

    public interface GetUserPlanCountListener {

        void userPlan(boolean hasNewMessage);

    }

    public interface GetMessageListener {
        int TYPE_MESSAGES = 3;
        int TYPE_USERPLAN = 2;
        int TYPE_FEEDBACK = 1;

        void message(int type, boolean hasNewMessage);

    }

}
