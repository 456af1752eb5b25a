package cn.com.fentara.android.browser.module.informationcenter.systemmessage;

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
import cn.com.fentara.android.browser.utils.HTMLSpirit;
import cn.com.fentara.android.browser.utils.SettingSaveUtil;
import cn.com.fentara.android.common.config.Config;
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
 * 我的消息解析工具类
 * <p/>
 */
public class SystemMessageUtil {
	/**消息个数总和*/
	public static int MESSAGE_COUNT = 0;
	/**主题提醒消息*/
	public static boolean HAVE_TOPIC_MESSAGE = false;
	/**评论提醒消息*/
	public static boolean HAVE_COMMENT_MESSAGE = false;
	/**get feedback listener*/
	private static GetMessageListener listener;
	
	/**
	 * 解析报数据
	 * @params jo 报文JSONObject
	 * @return SystemMessageObj
	 */
	public static SystemMessageObj getMyMessage(JSONObject jo) {
		if(jo == null){
			return null;
		}
		
		SystemMessageObj mObj = new SystemMessageObj();
		mObj.setPageNo(jo.optInt("pageNo"));
		mObj.setPageSize(jo.optInt("pageSize"));
		mObj.setPageCount(jo.optInt("pageCount"));
		mObj.setTotal(jo.optInt("total"));
		mObj.setMyMessages(optMessageArray(jo.optJSONArray("resultList")));
		
		return mObj;
	}
	
	/**
	 * 解析消息JSONArray
	 * @params jsonArray 消息JSONArray
	 * @return ArrayList<SystemMessage>
	 */
	private static ArrayList<SystemMessage> optMessageArray(JSONArray jsonArray) {
		if(jsonArray == null){
			return null ;
		}
		
		ArrayList<SystemMessage> mArray = new ArrayList<SystemMessage>();
		int len = jsonArray.length() ;
		for (int i = 0; i < len; i++) {
			SystemMessage message = new SystemMessage();
			JSONObject mObj = jsonArray.optJSONObject(i) ;
			message.setContent(mObj.optString("content"));
			message.setCreateTime(mObj.optLong("createTime"));
			MessageType type = new MessageType();
			JSONObject mObject = mObj.optJSONObject("type");
			if(mObject == null){
				continue;
			}
			
			type.setName(mObject.optString("name"));
			type.setId(mObject.optInt("id"));
			type.setDescription(mObject.optString("description"));
			type.setGroupType(mObject.optInt("groupType"));
			type.setSiteId(mObject.optInt("siteId"));
			type.setTemplateId(mObject.optInt("templateId"));
			
			message.setType(type);
			mArray.add(message);
		}
		return mArray;
	}

	/**
	 * 去除HTML标签
	 * @params str html
	 * @return String
	 */
	private static String removeHTMLTag(String str) {
		if (TextUtils.isEmpty(str)) {
			return "";
		}
		StringBuilder mStrB = new StringBuilder(str);
		int prePos = mStrB.indexOf("<span class=\"sTime\">");
		int postPos = mStrB.indexOf("</span>", prePos);
		if (prePos != -1 && postPos != -1) {
			mStrB.replace(prePos, postPos + 7, "");
		}
		return HTMLSpirit.delHTMLTag(mStrB.toString());
	}
	
	/**
	 * get my message count
	 * @params context context
	 */
	public static void getMyMessageCount(Context context, final GetMyMessageCountListener listener) {
		Account mLoginAccount = AccountUtils.getLoginAccount(context) ;
		if (mLoginAccount == null) {
			listener.result(false);
			return;
		}
		
		UrlBuilder.ParamsBuilder urlBuilder = UrlBuilder
				.url(Urls.MY_REMINDS_NUM)
				.param(EnvUtil.COMMON_SESSION_ID_IN_PARAMS,mLoginAccount.getSessionId());
		String URL = urlBuilder.build();
		
		Map<String, String> headers = new HashMap<String, String>();
		if (!TextUtils.isEmpty(mLoginAccount.getSessionId())) {
			headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + mLoginAccount.getSessionId());
		}
		
		HttpManager.getInstance().asyncRequest(URL, new RequestCallBackHandler() {
			@Override
			public void onResponse(Object param1, HttpManager.PCResponse param2) {
				if (!TextUtils.isEmpty(param2.getResponse())) {
					JSONObject jo = null;
					try {
						jo = new JSONObject(param2.getResponse());
					} catch (JSONException e) {
						e.printStackTrace();
					}
					if (jo != null) {
						int forumReplyCount = jo.optInt("forumReplyCount");
						int commentReplyCount = jo.optInt("commentReplyCount");
						if(forumReplyCount > 0){
							HAVE_TOPIC_MESSAGE = true;
						}else{
							HAVE_TOPIC_MESSAGE = false;
						}
						
						if(commentReplyCount > 0){
							HAVE_COMMENT_MESSAGE = true ;
						}else{
							HAVE_COMMENT_MESSAGE = false ;
						}
						
						MESSAGE_COUNT = forumReplyCount + commentReplyCount ;
						if(MESSAGE_COUNT > 0){
							listener.result(true);
						}else{
							listener.result(false);
						}
					} else {
						MESSAGE_COUNT = 0 ;
						listener.result(false);
					}
				}
			}
			@Override
			public Object doInBackground(HttpManager.PCResponse arg0) {
				return null;
			}
			@Override
			public void onFailure(int arg0, Exception arg1) {
				MESSAGE_COUNT = 0;
				listener.result(false);
			}
		}, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET,
				URL, headers, null);
	}

	private static Handler feedbackHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if(msg.what == 0){
				listener.message(GetMessageListener.TYPE_FEEDBACK,true);
			}else{
				listener.message(GetMessageListener.TYPE_FEEDBACK,false);
			}
		}
	};
	
	/**
	 * get feedback count
	 * @params activity
	 */
	public static void getFeedBackCount(Activity activity, final GetFeedBackCountListener listener) {
		MFFeedbackService.getNewMsgNum(activity, new MFFeedbackReplyListener() {
			@Override
			public void onDetectedNothing() {
			}

			@Override
			public void onDetectedNewReplies(List<MFFeedback> newReplies) {
				if (newReplies != null && newReplies.size() > 0) {
					listener.feedBack(true);
				} else {
					listener.feedBack(false);
				}
			}
		});
	}

	/**
	 * get user plan count
	 * @params context context
	 */
	@SuppressLint("SimpleDateFormat")
	public static void getUserPlanCount(Context context, final GetUserPlanCountListener listener) {
		String localTime = SettingSaveUtil.getLocalUserPlanTime(context);
		String onlineTime = Config.getOnlineMessage("ux-plan");
		if (onlineTime != null && localTime != null && !"".equals(onlineTime) && !"".equals(localTime)) {
			try {
				SimpleDateFormat myFmt = new SimpleDateFormat("yyyy-MM-dd");
				Date dt1 = myFmt.parse(localTime);
				Date dt2 = myFmt.parse(onlineTime);
				if (dt1.before(dt2)) {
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
	 * get message, feedback and user plan counts
	 * @params activity
	 */
	public static void getMessage(Activity activity, final GetMessageListener listener) {
		//get my message count
		getMyMessageCount(activity.getApplicationContext(), new GetMyMessageCountListener(){
			@Override
			public void result(boolean have) {
				listener.message(GetMessageListener.TYPE_MESSAGES, have);
			}
		});
		//get feedback count
		getFeedBackCount(activity, new GetFeedBackCountListener(){
			@Override
			public void feedBack(boolean have) {
				SystemMessageUtil.listener = listener;
				Message msg = new Message();
				if(have){
					msg.what = 0;
				}else{
					msg.what = 1;
				}
				feedbackHandler.sendMessage(msg);
			}
		});
		//get user plan count
		getUserPlanCount(activity.getApplicationContext(), new GetUserPlanCountListener(){
			@Override
			public void userPlan(boolean have) {
				listener.message(GetMessageListener.TYPE_USERPLAN, have);
			}
		});
	}

	/**
	 * get my message count listener
	 */
	public static interface GetMyMessageCountListener{
		public void result(boolean have);
	}
	
	/**
	 * get feedback count listener
	 */
	public static interface GetFeedBackCountListener{
		public void feedBack(boolean have);
	}
	
	/**
	 * get user plan count listener
	 */
	public static interface GetUserPlanCountListener{
		public void userPlan(boolean have);
	}
	
	/**
	 * get message listener
	 */
	public static interface GetMessageListener{
		public void message(int type,boolean have);
		public int TYPE_FEEDBACK = 1;
		public int TYPE_USERPLAN = 2;
		public int TYPE_MESSAGES = 3;
	}
}
