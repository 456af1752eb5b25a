/*
 * Sends favorite requests for the current account: checking whether a forum is collected, adding
 * or removing forum favorites through a JSON sync payload, and adding or removing post favorites.
 * Every request carries the session ID as a Cookie header and is skipped silently when that ID is
 * empty, so no callback fires. Forum calls pass the caller's handler straight to HttpManager. Post
 * calls go through operate, which parses the reply and notifies CollectListener: what 2 with arg1
 * set to the favorite id (or -1) on success, or an empty message 1 on failure.
 */
package cn.com.fentara.android.browser.service.collect;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.StringUtils;
import cn.com.fentara.android.browser.config.Urls;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CollectNewService {

	/**
	 * 查询收藏 UserId可以不传
	 * 
	 * @param mContext
	 * @param tid
	 *            版块id
	 */
	public static void isCollected(Context mContext, String tid, RequestCallBackHandler backHandler) {
		String url = Urls.CHECK_COLLECTED_POST;
		// Reads the account before checking login, and the request is sent only if this session ID
		// is non-empty.
		String sessionId = AccountUtils.getLoginAccount(mContext).getSessionId();
		url += "?forumId=" + tid;
		if (AccountUtils.isLogin(mContext)) {
			url += "&userId=" + AccountUtils.getLoginAccount(mContext).getUserId();
		}
		// After the forumId append url can never be empty, so in practice only the session ID
		// decides whether the request is sent.
		if (TextUtils.isEmpty(url) || TextUtils.isEmpty(sessionId)) {
			return;
		}
		HttpManager.getInstance().asyncRequest(url, backHandler, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET, url,
				cookieHeadMap(sessionId), null);
	}

	/**
	 * 得到收藏/取消收藏json串
	 * 
	 * @param object
	 * @param isDelete
	 * @return
	 */
	private static String getSynchroAddJsonFromObject(String object, boolean isDelete) {
		// The id is inserted unquoted, so tid "42" with isDelete false gives
		// {"forum":{"addList":[42], "deleteList":[]}}.
		String json = "{ \"forum\":{ \"addList\":[" + (isDelete ? "" : object) + "], \"deleteList\":["
				+ (!isDelete ? "" : object) + "]}}";
		return (json);
	}

	/**
	 * 将Cookie信息填充到Header头中
	 * 
	 * @param sessionId
	 * @return
	 */
	private static Map<String, String> cookieHeadMap(String sessionId) {
		Map<String, String> heads = new HashMap<String, String>();
		heads.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
		return heads;
	}

	/**
	 * 收藏版块主题
	 * 
	 * @param context
	 * @param tid
	 */
	public static void collectForum(Context context, String tid, RequestCallBackHandler collentHandler) {
		// Collecting and cancelling post to the same address and differ only in which list holds
		// the id.
		String json = getSynchroAddJsonFromObject(tid, false);
		Map<String, String> params = new HashMap<String, String>();
		params.put("json", json);
		if (AccountUtils.isLogin(context)) {
			params.put("userId", AccountUtils.getLoginAccount(context).getUserId());
		}
		operateHandler(context, Urls.BBS_UPLOAD_FAVORITE, params, collentHandler);
	}

	/**
	 * 取消收藏版块主题
	 * 
	 * @param context
	 * @param tid
	 */
	public static void cancelCollectForum(Context context, String tid, RequestCallBackHandler cancalHandler) {
		String json = getSynchroAddJsonFromObject(tid, true);
		Map<String, String> params = new HashMap<String, String>();
		params.put("json", json);
		if (AccountUtils.isLogin(context)) {
			params.put("userId", AccountUtils.getLoginAccount(context).getUserId());
		}
		operateHandler(context, Urls.BBS_UPLOAD_FAVORITE, params, cancalHandler);
	}

	public static void collectPost(Context context, String pid, final CollectListener collectListener) {
		Map<String, String> params = new HashMap<String, String>();
		// Unlike cancelCollect, no userId is added here.
		params.put("tid", pid);
		operate(context, Urls.COLLECT_POSTS, params, collectListener);
	}

	public static void cancelCollect(Context context, String cid, final CollectListener collectListener) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("id", cid);
		if (AccountUtils.isLogin(context)) {
			params.put("userId", AccountUtils.getLoginAccount(context).getUserId());
		}
		operate(context, Urls.CANCEL_COLLECT_POSTS, params, collectListener);
	}

	// 收藏或者取消收藏请求
	private static void operateHandler(Context context, String url, Map<String, String> params, RequestCallBackHandler handler) {
		String sessionId = AccountUtils.getLoginAccount(context).getSessionId();
		// Returns without calling the handler, so the caller gets no failure callback.
		if (TextUtils.isEmpty(url) || TextUtils.isEmpty(sessionId)) {
			return;
		}
		HttpManager.getInstance().asyncRequest(url, handler, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, url, cookieHeadMap(sessionId), params);
	}

	// 收藏或者取消收藏请求
	private static void operate(Context context, String url, Map<String, String> params, final CollectListener collectListener) {
		String sessionId = AccountUtils.getLoginAccount(context).getSessionId();
		if (TextUtils.isEmpty(url) || TextUtils.isEmpty(sessionId)) {
			return;
		}
		HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {

			@Override
			public Object doInBackground(HttpManager.PCResponse pcResponse) {
				// Nothing is prepared off the main path, and all parsing happens in onResponse.
				return null;
			}

			@Override
			public void onFailure(int module, Exception e) {
				collectListener.sendEmptyMessage(1);
			}

			@Override
			public void onResponse(Object t, HttpManager.PCResponse response) {
				String s = response.getResponse();
				int statusCode = response.getCode();
				// Non-2xx responses are reported to collectListener as failure.
				if (statusCode < 200 || statusCode >= 300) {
					collectListener.sendEmptyMessage(1);
					return;
				}
				if(!TextUtils.isEmpty(s)){
					String result = StringUtils.replaceBlank(s);
					try {
						JSONObject jsonObject = new JSONObject(result);
						// Two reply shapes are accepted: the first element of "addForumInfo", or
						// status and favoriteId at the top level. optInt returns 0 for absent
						// fields, so a reply without "status" counts as success.
						JSONArray jsa = jsonObject.optJSONArray("addForumInfo");
						int status = 0;
						int favoriteId = 0;
						if(jsa != null && jsa.length() > 0){
							JSONObject jsb = new JSONObject(jsa.optString(0));
							status = jsb.optInt("status");
							favoriteId = jsb.optInt("favoriteId");
						} else {
							status = jsonObject.optInt("status");
							favoriteId = jsonObject.optInt("favoriteId");
						}
						Message msg = new Message();
						//收藏成功
						if(status == 0){
							msg.what = 2;
							// A missing or zero favorite id is reported as -1, so a reply of
							// {"status":0} gives what 2 and arg1 -1.
							msg.arg1 = favoriteId > 0 ? favoriteId : -1;
							collectListener.sendMessage(msg);
						} else {
							//收藏失败
							collectListener.sendEmptyMessage(1);
						}
					} catch (JSONException e) {
						e.printStackTrace();
						// Malformed JSON is reported the same way as a non-zero status.
						collectListener.sendEmptyMessage(1);
					}
				} else{
					collectListener.sendEmptyMessage(1);
				}
			}

		}, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, url, cookieHeadMap(sessionId), params);
	}

}
