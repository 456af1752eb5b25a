/*
 * Loads a logged-in user's favorites from the server and offers list helpers for posts and forums.
 * Both fetchers build the same GET request: a user-specific URL with pageSize 100 and a Cookie
 * carrying the session id. They send it with HttpManager forcing the network. sGetFavoriteList
 * hands the raw response to a Handler, while getCollectForumList parses it into forums with
 * getForumListFromJson before notifying a CollectListener. The checkExsist and removeDataByObject
 * overloads match posts by id and forums by pid.
 */
package cn.com.fentara.android.bbs.browser.module.informationcenter.myfavorate;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.bbs.browser.config.Urls;
import cn.com.fentara.android.bbs.browser.module.model.Forum;
import cn.com.fentara.android.bbs.browser.module.model.Posts;
import cn.com.fentara.android.bbs.browser.service.collect.CollectListener;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.EnvUtil;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyFavorateService {

	public static final String TAG = "MyFavorateService";

	/**
	 * 获取收藏列表，结果以消息发给handler
	 */
	public static void sGetFavoriteList(final Handler getFavoriteHandler, Context context) {
		// Both the user id and the session id come from the login account, so a logged-in account
		// is assumed.
		String userId = AccountUtils.getLoginAccount(context).getUserId();
		String url = Urls.DOWNLOAD_FAVORITE_CONTENT + userId;

		// Requests up to 100 entries in one page: the base URL plus user id, with pageSize=100
		// appended.
		String requestUrl = UrlBuilder.url(url).param("pageSize", 100).build();
		Map<String, String> requestHeader = new HashMap<String, String>();
		String sessionId = AccountUtils.getLoginAccount(context).getSessionId();
		// The session travels as a cookie built from the shared prefix followed by the session id.
		requestHeader.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);

		HttpManager.getInstance().asyncRequest(requestUrl, new RequestCallBackHandler() {
			// The message is obtained once when the callback is created and is filled only on
			// success.
			Message msg = Message.obtain();

			@Override
			public void onFailure(int tag, Exception e) {
				// what 2 signals failure and carries no payload.
				getFavoriteHandler.sendEmptyMessage(2);
			}

			@Override
			public void onResponse(Object data, HttpManager.PCResponse pResponse) {
				String response = pResponse.getResponse();
				// what 0 carries the raw response string as obj, unchecked for emptiness.
				msg.what = 0;
				msg.obj = response;
				getFavoriteHandler.sendMessage(msg);
			}


			@Override
			public Object doInBackground(HttpManager.PCResponse pResponse) {
				// No background work is done; results are handled in onResponse.
				return null;
			}

		}, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, requestUrl, requestHeader, null);

	}

	public static void getCollectForumList(final CollectListener getFavoriteHandler, Context context) {
		String userId = AccountUtils.getLoginAccount(context).getUserId();
		String url = Urls.DOWNLOAD_FAVORITE_CONTENT + userId;

		String requestUrl = UrlBuilder.url(url).param("pageSize", 100).build();
		Map<String, String> requestHeader = new HashMap<String, String>();
		String sessionId = AccountUtils.getLoginAccount(context).getSessionId();
		requestHeader.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);

		HttpManager.getInstance().asyncRequest(requestUrl, new RequestCallBackHandler() {
 
			@Override
			public void onFailure(int tag, Exception e) {
				getFavoriteHandler.onFailure();
			}

			@Override
			public void onResponse(Object data, HttpManager.PCResponse pResponse) {
				String response = pResponse.getResponse();
				// An empty response is reported through onFailure.
				if (!TextUtils.isEmpty(response)) {
					Message msg = Message.obtain();
					// what 6 carries the parsed ArrayList of Forum as obj.
					msg.what = 6;
					try {
						// If parsing fails, onFailure is called and no message is sent.
						msg.obj = getForumListFromJson(response);
					} catch (JSONException e) {
						e.printStackTrace();
						getFavoriteHandler.onFailure();
						return;
					}
					getFavoriteHandler.sendMessage(msg);
				} else {
					getFavoriteHandler.onFailure();
				}

			}

			@Override
			public Object doInBackground(HttpManager.PCResponse pResponse) {
				return null;
			}

		}, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, requestUrl, requestHeader, null);
	}

	/**
	 * Returns null for null input, and throws JSONException when the text is not an object or has
	 * no forumList array. Example: {"forumList":[{"id":" 7 ","forumId":"12","name":"A"}]} gives
	 * one Forum with collectId 7, pid 12 and pname A after trimming. A missing key becomes an
	 * empty string through optString.
	 */
	public static ArrayList<Forum> getForumListFromJson(String json) throws JSONException {
		if (json == null) {
			return null;
		}
		ArrayList<Forum> forumlist = new ArrayList<Forum>();

		JSONObject rootObject = new JSONObject(json);

		JSONArray jarray = rootObject.getJSONArray("forumList");

		for (int i = 0; i < jarray.length(); i++) {
			JSONObject jobject = jarray.optJSONObject(i);
			Forum forum = new Forum();
			forum.setCollectId(jobject.optString("id").trim());
			forum.setPid(jobject.optString("forumId").trim());
			forum.setPname(jobject.optString("name").trim());
			forumlist.add(forum);
		}
		return forumlist;
	}

	/**
	 * True when any post in the list has the same id as posts2; an empty list gives false.
	 */
	public static boolean checkExsist(List<Posts> posts, Posts posts2) {
		for (int i = 0; i < posts.size(); i++) {
			Posts post = posts.get(i);
			if (post.getId().equals(posts2.getId())) {
				return true;
			}
		}
		return false;

	}

	/**
	 * Same search for forums, matching on pid rather than collect id.
	 */
	public static boolean checkExsist(List<Forum> forums, Forum forum) {
		for (int i = 0; i < forums.size(); i++) {
			Forum f = forums.get(i);
			if (f.getPid().equals(forum.getPid())) {
				return true;
			}
		}
		return false;

	}

	/**
	 * Removes only the first post whose id matches; breaking right after remove stops the loop
	 * from walking indices that have just shifted.
	 */
	public static void removeDataByObject(List<Posts> postsList, Posts posts) {
		for (int i = 0; i < postsList.size(); i++) {
			if (postsList.get(i).getId().equals(posts.getId())) {
				postsList.remove(i);
				break;
			}
		}
	}

	/**
	 * Forum version, matching on pid, which likewise removes at most one entry.
	 */
	public static void removeDataByObject(List<Forum> forumList, Forum forum) {
		for (int i = 0; i < forumList.size(); i++) {
			if (forumList.get(i).getPid().equals(forum.getPid())) {
				forumList.remove(i);
				break;
			}
		}
	}

}
