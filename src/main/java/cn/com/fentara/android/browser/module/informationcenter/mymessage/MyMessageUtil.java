/*
 * Static helpers for the message center. They parse the message-list JSON into MyMessageObj and
 * MyMessage, post comment and floor replies with the session cookie, and work out whether there
 * are new messages, feedback replies or a user survey. Results come back through listener
 * callbacks. getMyMessageCount also writes the static HAVE_TOPIC_MESSAGE, HAVE_COMMENT_MESSAGE and
 * MESSAGE_COUNT for other code to read. getMessage merges the feedback and survey checks into one
 * GetMessageListener; the feedback result passes through a static Handler and a static listener
 * field set just before each message is sent.
 */
package cn.com.fentara.android.browser.module.informationcenter.mymessage;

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
import cn.com.fentara.android.browser.utils.StringUtils;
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

/**
 * 消息解析类
 */
public class MyMessageUtil {

	// 有没有跟帖消息
	public static boolean HAVE_TOPIC_MESSAGE;
	// 有没有回复消息
	public static boolean HAVE_COMMENT_MESSAGE;

	/**
	 * Written by getMyMessageCount: the sum of both reply counts, or 0 after a request failure or
	 * an unparseable body.
	 */
	public static int MESSAGE_COUNT = 0;

	public static MyMessageObj getMyMessage(JSONObject json) {
		if (json == null) {
			return null;
		}
		MyMessageObj myMessageObj = new MyMessageObj();
		myMessageObj.setPageNo(json.optInt("pageNo"));
		myMessageObj.setPageSize(json.optInt("pageSize"));
		// totalCount is filled from the server's "pageCount" key.
		myMessageObj.setTotalCount(json.optInt("pageCount"));
		// A missing resultList leaves the message list null rather than empty.
		myMessageObj.setMyMessages(optMessageArray(json.optJSONArray("resultList")));
		return myMessageObj;
	}

	private static ArrayList<MyMessage> optMessageArray(JSONArray jsonArray) {
		if (jsonArray == null) {
			return null;
		}
		ArrayList<MyMessage> myMessageList = new ArrayList<MyMessage>();
		int length = jsonArray.length();
		for (int i = 0; i < length; i++) {
			MyMessage myMessage = new MyMessage();
			// Precondition: each entry must be a JSON object. optJSONObject returns null
			// otherwise, and the next line would throw.
			JSONObject json = jsonArray.optJSONObject(i);
			myMessage.setId(json.optString("id"));
			myMessage.setType(json.optInt("type"));
			myMessage.setFace(json.optString("face"));
			myMessage.setUserName(json.optString("userName"));
			myMessage.setUserId(json.optString("userId"));
			myMessage.setNoticeId(json.optString("noticeId"));
			myMessage.setCreateAt(json.optLong("createAt"));
			// Only toReply, content and title pass through StringUtils.replaceSpecialchar. The
			// other fields are stored as received.
			myMessage.setToReply(StringUtils.replaceSpecialchar(json.optString("toReply")));
			myMessage.setContent(StringUtils.replaceSpecialchar(json.optString("content")));
			myMessage.setTopicId(json.optString("topicId"));
			myMessage.setTopicUrl(json.optString("topicUrl"));
			myMessage.setTitle(StringUtils.replaceSpecialchar(json.optString("title")));
			myMessage.setFloorId(json.optString("floorId"));
			myMessage.setFloor(json.optInt("floor"));
			myMessage.setTopicUrlBase(json.optString("topicUrlBase"));
			// The JSON key is "isReply". A missing key gives false.
			myMessage.setReply(json.optBoolean("isReply"));
			myMessageList.add(myMessage);
		}
		return myMessageList;
	}

	/**
	 * str 内容 title 资讯标题 url 资讯url id 资讯id
	 */
	public static void replyComment(String id, String url, String str, String title, String replyFloor2, String username, String sessionId, boolean isLogIn, RequestCallBackHandler callBack) {
		String reqUrl = Urls.INFORMATION_ARTICLE_COMMENTS_SEND_URL;
		Map<String, String> param = new HashMap<String, String>();
		// Only the id is trimmed, and a null id throws here. The anonymous flag is always "0".
		param.put("id", id.trim());
		param.put("url", url);
		param.put("username", username);
		param.put("anonymous", "0");
		param.put("title", title);
		param.put("content", str);
		param.put("client", Env.POST_SOURCE);
		param.put("replyFloor2", replyFloor2);
		Map<String, String> head = new HashMap<String, String>();
		// The session rides in a Cookie header: the EnvUtil prefix followed by the session ID.
		head.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
		HttpManager.getInstance().asyncRequest(reqUrl, callBack, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.POST, reqUrl, head, param);

	}

	/**
	 * id 帖子id str 内容 title 帖子标题 replyToId 回复的楼层id
	 */
	public static void replyFloor(String id, String str, String title, String replyToId, String sessionId, RequestCallBackHandler callBack) {
		// The trimmed post id is appended to the reply path, e.g. id " 123 " gives BBS_REPLY +
		// "123".
		String reqUrl = Urls.BBS_REPLY + id.trim();
		Map<String, String> param = new HashMap<String, String>();
		param.put("title", title);
		param.put("message", str);
		param.put("agent", Env.POST_SOURCE);
		param.put("replyToId", replyToId);
		Map<String, String> head = new HashMap<String, String>();
		head.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
		HttpManager.getInstance().asyncRequest(reqUrl, callBack, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.POST, reqUrl, head, param);

	}

	public static void getMyMessageCount(Context con, final GetMyMessageCountListener listener) {
		Account account = AccountUtils.getLoginAccount(con);
		// With no account, the listener hears false at once and no request is made.
		if (account == null) {
			listener.result(false);
			return;
		}
		String url = UrlBuilder.url(Urls.MY_REMINDS_NUM).param(EnvUtil.COMMON_SESSION_ID_IN_PARAMS, account.getSessionId()).build();
		HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
			@Override
			public void onFailure(int state, Exception ex) {
				MyMessageUtil.MESSAGE_COUNT = 0;
				listener.result(false);
			}

			@Override
			public void onResponse(Object obj, HttpManager.PCResponse res) {
				String json = res.getResponse();
				// An empty body leaves the flags and MESSAGE_COUNT unchanged and does not call the
				// listener.
				if (!TextUtils.isEmpty(json)) {
					JSONObject jsonObject = null;
					try {
						jsonObject = new JSONObject(res.getResponse());
					} catch (JSONException e) {
						e.printStackTrace();
					}
					if (jsonObject != null) {
						// Missing keys read as 0. Example: forumReplyCount 2 and commentReplyCount
						// 0 give HAVE_TOPIC_MESSAGE true, HAVE_COMMENT_MESSAGE false,
						// MESSAGE_COUNT 2 and result(true).
						int forumReplyCount = jsonObject.optInt("forumReplyCount");
						int commentReplyCount = jsonObject.optInt("commentReplyCount");
						if (forumReplyCount > 0) {
							MyMessageUtil.HAVE_TOPIC_MESSAGE = true;
						} else {
							MyMessageUtil.HAVE_TOPIC_MESSAGE = false;
						}

						if (commentReplyCount > 0) {
							MyMessageUtil.HAVE_COMMENT_MESSAGE = true;
						} else {
							MyMessageUtil.HAVE_COMMENT_MESSAGE = false;
						}
						MyMessageUtil.MESSAGE_COUNT = forumReplyCount + commentReplyCount;

						if (MyMessageUtil.MESSAGE_COUNT > 0) {// 有新消息
							listener.result(true);
						} else {
							listener.result(false);
						}
					} else {
						// Unparseable JSON zeroes the count and reports false, but leaves both
						// HAVE_ flags as they were.
						MyMessageUtil.MESSAGE_COUNT = 0;
						listener.result(false);
					}
				}

			}

			@Override
			public Object doInBackground(HttpManager.PCResponse res) {
				return null;
			}
		}, HttpManager.RequestType.NETWORK_FIRST, url);
	}

	public interface GetMyMessageCountListener {
		public void result(boolean canReminds);
	}

	public static void getFeedBackCount(Activity context, final GetFeedBackCountListener listener) {
		MFFeedbackService.getNewMsgNum(context, new MFFeedbackReplyListener() {

			// When nothing new is detected the listener is not called, so getMessage then reports
			// nothing for TYPE_FEEDBACK.
			@Override
			public void onDetectedNothing() {
			}

			@Override
			public void onDetectedNewReplies(List<MFFeedback> fbList) {
				// 处理回复列表信息
				if (fbList != null && fbList.size() > 0) {
					// 只统计 userType 为 1 的回复
					List<MFFeedback> validFeedbacks = new ArrayList<MFFeedback>();
					for (MFFeedback feedBack : fbList) {
						// Only replies whose userType is 1 count. A list whose entries all have
						// userType 2 reports false.
						if (feedBack.getUserType() == 1) {
							validFeedbacks.add(feedBack);
						}
					}
					if (validFeedbacks.size() > 0) {
						listener.feedBack(true);
					} else {
						listener.feedBack(false);
					}
				} else {
					listener.feedBack(false);
				}
			}
		});

	}

	public interface GetFeedBackCountListener {
		public void feedBack(boolean canReminds);
	}

	/**
	 * Created when the class is first loaded, on that thread's looper. what 0 means there is new
	 * feedback, and any other value means there is none.
	 */
	private static Handler feedbackHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				listener.message(GetMessageListener.TYPE_FEEDBACK, true);
			} else {
				listener.message(GetMessageListener.TYPE_FEEDBACK, false);
			}
		};

	};

	/**
	 * The GetMessageListener that feedbackHandler reports to. Each feedBack callback sets it just
	 * before sending.
	 */
	private static GetMessageListener listener;

	public static void getMessage(Activity activity, final GetMessageListener listener) {
		// 获得反馈消息
		getFeedBackCount(activity, new GetFeedBackCountListener() {

			@Override
			public void feedBack(boolean canReminds) {
				MyMessageUtil.listener = listener;
				Message msg = new Message();
				if (canReminds) {
					msg.what = 0;
				} else {
					msg.what = 1;
				}
				feedbackHandler.sendMessage(msg);
			}
		});
		// 获得调查消息
		getUserPlanCount(activity.getApplicationContext(), new GetUserPlanCountListener() {

			@Override
			public void userPlan(boolean canReminds) {
				// The survey result goes straight to the listener without the Handler.
				// getUserPlanCount calls back synchronously, so this runs inside getMessage.
				listener.message(GetMessageListener.TYPE_USERPLAN, canReminds);
			}
		});
	}

	public interface GetMessageListener {

		public static final int TYPE_MESSAGES = 3;

		public static final int TYPE_USERPLAN = 2;

		public static final int TYPE_FEEDBACK = 1;

		public void message(int type, boolean isHaveMsg);
	}

	@SuppressLint("SimpleDateFormat")
	public static void getUserPlanCount(Context context, final GetUserPlanCountListener listener) {
		String currentUserPlanTimeStr = SettingSaveUtil.getLocalUserPlanTime(context);
		String onlineUserPlanTimeStr = Config.getOnlineMessage("ux-plan");
		// Both dates must be present and non-empty. Otherwise the listener is never called.
		if (onlineUserPlanTimeStr != null && currentUserPlanTimeStr != null && !"".equals(onlineUserPlanTimeStr) && !"".equals(currentUserPlanTimeStr)) {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			Date currentDate;
			try {
				currentDate = format.parse(currentUserPlanTimeStr);
				Date onlineUserPlanDate = format.parse(onlineUserPlanTimeStr);
				// Both strings are parsed as yyyy-MM-dd. A local date strictly earlier than the
				// online date reports true; an equal or later one reports false, and a parse error
				// also reports false.
				if (currentDate.before(onlineUserPlanDate)) {// 代表本地日期小于配置日期  用户参加调查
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

	public interface GetUserPlanCountListener {
		public void userPlan(boolean canReminds);
	}
}
