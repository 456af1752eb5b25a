/*
 * Static helpers for the information center, in three groups. They parse the reply list JSON into
 * OtherCommentObj and OtherComment models. They POST replies with the session id sent as a
 * common_session_id cookie. They check for new items from three sources: a server remind count,
 * the feedback service, and an "ux-plan" online config date compared with a locally saved date.
 * getMessage starts all three checks and reports each through one GetMessageListener, tagged with
 * a type constant. The count check also stores its results in public static fields, and the
 * feedback result reaches the listener through a static Handler and listener field.
 */
package cn.com.fentara.android.browser.module.informationcenter.othercomment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.HttpManager.PCResponse;
import cn.com.pc.framwork.module.http.HttpManager.RequestMode;
import cn.com.pc.framwork.module.http.HttpManager.RequestType;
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

public class OtherCommentUtil {
	/**
	 * HAVE_COMMENT_MESSAGE, HAVE_TOPIC_MESSAGE and MESSAGE_COUNT are written by
	 * getMyMessageCount's callbacks and keep the last result until the next check.
	 */
	public static boolean HAVE_COMMENT_MESSAGE = false;
	public static boolean HAVE_TOPIC_MESSAGE = false;
	public static int MESSAGE_COUNT = 0;
	/**
	 * Stored by getMessage's feedback callback just before a message is sent, and read by
	 * feedbackHandler when that message is handled.
	 */
	private static GetMessageListener listener;
	// Delivers the feedback result to the listener on the handler's thread
	private static Handler feedbackHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// what 0 means new feedback was found and 1 means none; the literal type 1 matches
			// GetMessageListener.TYPE_FEEDBACK.
			if (msg.what == 0) {
				listener.message(1, true);
			} else {
				listener.message(1, false);
			}
		}
	};

	/**
	 * Returns null for null input; missing numeric keys become 0 through optInt.
	 */
	public static OtherCommentObj getMyMessage(JSONObject json) {
		if (json == null) {
			return null;
		}
		OtherCommentObj otherComment = new OtherCommentObj();
		otherComment.setPageNo(json.optInt("pageNo"));
		otherComment.setPageSize(json.optInt("pageSize"));
		otherComment.setTotalCount(json.optInt("total"));
		otherComment.setUid(json.optInt("uid"));
		otherComment.setStatus(json.optInt("status"));
		// If "data" is missing or not an array, the message list is null rather than empty.
		otherComment.setMyMessages(optMessageArray(json.optJSONArray("data")));
		return otherComment;
	}

	private static ArrayList<OtherComment> optMessageArray(JSONArray jsonArray) {
		if (jsonArray == null) {
			return null;
		}
		ArrayList<OtherComment> myMessages = new ArrayList<OtherComment>();
		int size = jsonArray.length();
		for (int i = 0; i < size; i++) {
			OtherComment comment = new OtherComment();
			JSONObject json = jsonArray.optJSONObject(i);
			// Each element is read with opt methods, so absent string fields become empty strings
			// and absent numbers 0; note the reply reference comes from key "ReplyRef".
			comment.setContent(json.optString("content"));
			comment.setId(json.optString("id"));
			comment.setCreateAt(json.optLong("createTime"));
			comment.setTopicUrl(json.optString("topicUrl"));
			comment.setTitle(json.optString("topicTitle"));
			comment.setFloor(json.optInt("floor"));
			comment.setStatus(json.optInt("status"));
			comment.setToReply(json.optString("ReplyRef"));
			comment.setTopicId(json.optString("topicId"));
			comment.setIp(json.optString("ip"));
			comment.setUrl(json.optString("url"));
			myMessages.add(comment);
		}
		return myMessages;
	}

	/**
	 * Posts a reply to an article comment to the article comments address, sending anonymous "0",
	 * the platform's post source as client, and the floor as replyFloor2, with the session in a
	 * cookie.
	 */
	public static void replyComment(String id, String url, String content,
			String title, String floor, String userName, String sessionId,
			RequestCallBackHandler handler) {
		String builder = Urls.INFORMATION_ARTICLE_COMMENTS_SEND_URL;
		Map<String, String> params = new HashMap<String, String>();
		params.put("id", id.trim());
		params.put("url", url);
		params.put("username", userName);
		params.put("anonymous", "0");
		params.put("title", title);
		params.put("content", content);
		params.put("client", Env.POST_SOURCE);
		params.put("replyFloor2", floor);

		Map<String, String> headers = new HashMap<String, String>();
		headers.put("Cookie", "common_session_id=" + sessionId);
		HttpManager.getInstance().asyncRequest(builder, handler,
				RequestType.NETWORK_FIRST, RequestMode.POST, builder, headers,
				params);
	}

	/**
	 * Posts a forum floor reply; url is trimmed and appended to the BBS reply base, and replyToId
	 * names the floor being answered.
	 */
	public static void replyFloor(String url, String message, String title,
			String replyToId, String sessionId, RequestCallBackHandler handler) {
		String builder = Urls.BBS_REPLY + url.trim();
		Map<String, String> params = new HashMap<String, String>();
		params.put("title", title);
		params.put("message", message);
		params.put("agent", Env.POST_SOURCE);
		params.put("replyToId", replyToId);

		Map<String, String> headers = new HashMap<String, String>();
		headers.put("Cookie", "common_session_id=" + sessionId);
		HttpManager.getInstance().asyncRequest(builder, handler,
				RequestType.NETWORK_FIRST, RequestMode.POST, builder, headers,
				params);
	}

	public static void getMyMessageCount(Context context,
			final GetMyMessageCountListener listener) {
		Account account = AccountUtils.getLoginAccount(context);
		// With no login, the listener is called at once on the caller's thread and no request is
		// made.
		if (account == null) {
			listener.result(false);
		} else {
			// The session id goes in the query string always, and in a Cookie header only when it
			// is non-empty.
			String url = UrlBuilder.url(Urls.MY_REMINDS_NUM).param(
					EnvUtil.COMMON_SESSION_ID_IN_PARAMS,
					account.getSessionId()).build();
			Map<String, String> headers = new HashMap<String, String>();
			if (!TextUtils.isEmpty(account.getSessionId())) {
				headers.put("Cookie",
						EnvUtil.COMMON_SESSION_ID_IN_COOKIE
								+ account.getSessionId());
			}
			HttpManager.getInstance().asyncRequest(url,
					new RequestCallBackHandler() {
						@Override
						public void onResponse(Object arg0, PCResponse arg1) {
							// An empty body calls neither branch below, so the listener receives
							// no result for that request.
							if (!TextUtils.isEmpty(arg1.getResponse())) {
								JSONObject json = null;
								try {
									json = new JSONObject(arg1.getResponse());
								} catch (JSONException e) {
									e.printStackTrace();
								}
								if (json != null) {
									int reply = json.optInt("forumReplyCount");
									int comment = json.optInt("commentReplyCount");
									// Example: forumReplyCount 2 and commentReplyCount 0 give
									// HAVE_TOPIC_MESSAGE true, HAVE_COMMENT_MESSAGE false,
									// MESSAGE_COUNT 2 and result(true).
									if (reply > 0) {
										HAVE_TOPIC_MESSAGE = true;
									} else {
										HAVE_TOPIC_MESSAGE = false;
									}
									if (comment > 0) {
										HAVE_COMMENT_MESSAGE = true;
									} else {
										HAVE_COMMENT_MESSAGE = false;
									}
									MESSAGE_COUNT = reply + comment;
									if (MESSAGE_COUNT > 0) {
										listener.result(true);
									} else {
										listener.result(false);
									}
								} else {
									// Unparseable JSON resets the count but leaves both HAVE_*
									// flags at their previous values.
									MESSAGE_COUNT = 0;
									listener.result(false);
								}
							}
						}

						@Override
						public void onFailure(int arg0, Exception arg1) {
							// A network failure also resets only the count and reports no new
							// messages.
							MESSAGE_COUNT = 0;
							listener.result(false);
						}

						@Override
						public Object doInBackground(PCResponse arg0) {
							return null;
						}
					}, RequestType.NETWORK_FIRST, RequestMode.GET, url,
					headers, null);
		}
	}

	public interface GetMyMessageCountListener {
		void result(boolean hasNew);
	}

	public interface GetFeedBackCountListener {
		void feedBack(boolean hasNew);
	}

	public interface GetUserPlanCountListener {
		void userPlan(boolean hasNew);
	}

	public static void getFeedBackCount(Activity context,
			final GetFeedBackCountListener listener) {
		MFFeedbackService.getNewMsgNum(context, new MFFeedbackReplyListener() {

			@Override
			public void onDetectedNewReplies(List<MFFeedback> arg0) {
				// Any non-empty list of replies counts as new feedback, whatever its size.
				if (arg0 != null && arg0.size() > 0) {
					listener.feedBack(true);
				} else {
					listener.feedBack(false);
				}
			}

			// When the service finds nothing, the listener is not called at all.
			@Override
			public void onDetectedNothing() {

			}
		});
	}

	@SuppressLint("SimpleDateFormat")
	public static void getUserPlanCount(Context context,
			final GetUserPlanCountListener listener) {
		String localUserPlanTime = SettingSaveUtil
				.getLocalUserPlanTime(context);
		String onlineMessage = Config.getOnlineMessage("ux-plan");
		// If either date string is null or empty, the method returns without calling the listener.
		if (onlineMessage == null || localUserPlanTime == null
				|| "".equals(onlineMessage) || "".equals(localUserPlanTime)) {
			return;
		}
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			Date localDate = sdf.parse(localUserPlanTime);
			Date onlineDate = sdf.parse(onlineMessage);
			// Dates are compared at day precision (yyyy-MM-dd): only a local date strictly earlier
			// than the online one reports true, and the same day reports false.
			if (localDate.before(onlineDate)) {
				listener.userPlan(true);
			} else {
				listener.userPlan(false);
			}

		} catch (ParseException e) {
			e.printStackTrace();
			listener.userPlan(false);
		}

	}

	/**
	 * All three checks start in this order, but their callbacks can arrive in any order: the
	 * user-plan check makes no request and may answer before the others return, and each check may
	 * also stay silent.
	 */
	public static void getMessage(final Activity context,
			final GetMessageListener listener) {
		// The application context is passed so the count check does not hold on to the activity.
		getMyMessageCount(context.getApplicationContext(),
				new GetMyMessageCountListener() {
					@Override
					public void result(boolean hasNew) {
						listener.message(GetMessageListener.TYPE_MESSAGES,
								hasNew);

					}
				});
		getFeedBackCount(context, new GetFeedBackCountListener() {

			@Override
			public void feedBack(boolean hasNew) {
				// The listener is saved to the static field before the message is queued, because
				// the handler reads that field and not this local one.
				OtherCommentUtil.listener = listener;
				Message msg = new Message();
				if (hasNew) {
					msg.what = 0;
				} else {
					msg.what = 1;
				}
				feedbackHandler.sendMessage(msg);

			}
		});
		getUserPlanCount(context.getApplicationContext(),
				new GetUserPlanCountListener() {

					@Override
					public void userPlan(boolean hasNew) {
						listener.message(GetMessageListener.TYPE_USERPLAN,
								hasNew);

					}
				});
	}

	/**
	 * The type constants tell the three sources apart; callers switch on type to update the
	 * matching indicator.
	 */
	public interface GetMessageListener {
		int TYPE_FEEDBACK = 1;
		int TYPE_USERPLAN = 2;
		int TYPE_MESSAGES = 3;

		void message(int type, boolean hasNew);
	}
}
