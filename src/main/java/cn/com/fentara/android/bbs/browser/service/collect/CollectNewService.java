/*
 * Builds favorite (collect) requests for forums and posts and sends them through HttpManager with
 * the session cookie. There are two paths. operateHandler passes the caller's
 * RequestCallBackHandler straight to HttpManager. operate installs its own handler, which parses
 * the reply into a status and a favorite id and posts the outcome as a Message to a
 * CollectListener. Each public method needs a non-empty session id from AccountUtils; without one
 * it returns and no callback of either kind runs.
 */
package cn.com.fentara.android.bbs.browser.service.collect;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.bbs.browser.config.Urls;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.EnvUtil;
import cn.com.fentara.android.bbs.browser.utils.StringUtils;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CollectNewService {


    /**
     * Uses NETWORK_FIRST rather than the FORCE_NETWORK used by the write operations below. userId
     * is added to the query only when the user is logged in.
     */
    public static void isCollected(Context context, String forumId, final RequestCallBackHandler requestCallBackHandler) {
        String sessionId = AccountUtils.getLoginAccount(context).getSessionId();
        UrlBuilder.ParamsBuilder builder = UrlBuilder.url(Urls.CHECK_COLLECTED_POST).param("forumId", forumId);
        if (AccountUtils.isLogin(context)) {
            builder.param("userId", AccountUtils.getLoginAccount(context).getUserId());
        }
        String isCollectedUrl = builder.build();
        if (TextUtils.isEmpty(isCollectedUrl) || TextUtils.isEmpty(sessionId)) {
            return;
        }
        HttpManager.getInstance().asyncRequest(isCollectedUrl,
                requestCallBackHandler,
                HttpManager.RequestType.NETWORK_FIRST,
                HttpManager.RequestMode.GET,
                isCollectedUrl,
                cookieHeadMap(sessionId),
                null);
    }


    /**
     * Builds the forum sync body by plain string concatenation. id and addTime are inserted
     * unquoted, so they must already be valid JSON values such as numbers. Example: id "12",
     * isRemove false, addTime "100" gives { "forum":{ "addList":[12],"addTimeList":[100],
     * "deleteList":[]}}. With isRemove true, the id goes to deleteList and both add lists are
     * empty.
     */
    private static String getSynchroAddJsonFromObject(String id, boolean isRemove, String addTime) {
        return new StringBuilder()
                .append("{ \"forum\":{ \"addList\":[")
                .append(isRemove ? "" : id)
                .append("],\"addTimeList\":[")
				.append(isRemove ? "" : addTime)
				.append("], \"deleteList\":[")
				.append(isRemove ? id : "")
				.append("]}}")
				.toString();
	}

	/**
	 * Same layout as the forum body, but under a "topic" key; it is used for posts.
	 */
	private static String getJsonFromObject(String id, boolean isRemove, String addTime) {
        return new StringBuilder()
                .append("{ \"topic\":{ \"addList\":[")
                .append(isRemove ? "" : id)
                .append("],\"addTimeList\":[")
                .append(isRemove ? "" : addTime)
                .append("], \"deleteList\":[")
                .append(isRemove ? id : "")
                .append("]}}")
                .toString();
    }


    private static Map<String, String> cookieHeadMap(String sessionId) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
        return map;
    }

    /**
     * 收藏论坛
     */
    public static void collectForum(Context context, String id, RequestCallBackHandler requestCallBackHandler, String addTime) {

        // The json form field carries the add list; userId is a separate form field, sent only
        // when the user is logged in.
        String collectForumJson = getSynchroAddJsonFromObject(id, false, addTime);
        Map<String, String> map = new HashMap<String, String>();
        map.put("json", collectForumJson);

        if (AccountUtils.isLogin(context))
            map.put("userId", AccountUtils.getLoginAccount(context).getUserId());

        // The forum add goes to the upload URL with a query suffix appended, while
        // cancelCollectForum posts to the bare URL.
        operateHandler(context, Urls.BBS_UPLOAD_FAVORITE + "?&v=5.5.4", map, requestCallBackHandler);
    }


    /**
     * 收藏帖子
     */
    public static void collectPosts(Context context, String id, RequestCallBackHandler requestCallBackHandler, String addTime) {

        String collectForumJson = getJsonFromObject(id, false, addTime);
        Map<String, String> map = new HashMap<String, String>();
        map.put("json", collectForumJson);

        if (AccountUtils.isLogin(context))
            map.put("userId", AccountUtils.getLoginAccount(context).getUserId());

        operateHandler(context, Urls.BBS_UPLOAD_FAVORITE + "?&v=5.5.4", map, requestCallBackHandler);
    }


	/**
	 * 取消收藏论坛
	 */
	public static void cancelCollectForum(Context context, String id, RequestCallBackHandler requestCallBackHandler) {

		// isRemove true puts the id in deleteList. addTime is not written in that case, so "" is
		// passed.
		String collectForumJson = getSynchroAddJsonFromObject(id, true, "");
		Map<String, String> map = new HashMap<String, String>();
		map.put("json", collectForumJson);
		if (AccountUtils.isLogin(context))
			map.put("userId", AccountUtils.getLoginAccount(context).getUserId());
		operateHandler(context, Urls.BBS_UPLOAD_FAVORITE, map, requestCallBackHandler);
	}

    /**
     * 帖子收藏
     */
    public static void collectPost(Context context, String tid, CollectListener collectListener) {
        // Unlike the other write calls, only tid is sent, with no userId field.
        Map<String, String> map = new HashMap<String, String>();
        map.put("tid", tid);
        operate(context, Urls.COLLECT_POSTS, map, collectListener);
    }

    /**
     * 取消收藏
     */
    public static void cancelCollect(Context context, String id, CollectListener collectListener) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", id);
        if (AccountUtils.isLogin(context))
            map.put("userId", AccountUtils.getLoginAccount(context).getUserId());
        operate(context, Urls.CANCEL_COLLECT_POSTS, map, collectListener);
    }

    /**
     * Returns silently on a missing URL or session, and the caller's handler then receives neither
     * onFailure nor onResponse.
     */
    private static void operateHandler(Context context, String url, Map<String, String> requestMap, RequestCallBackHandler requestCallBackHandler) {
        String sessionId = AccountUtils.getLoginAccount(context).getSessionId();
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(sessionId)) {
            return;
        }
        HttpManager.getInstance().asyncRequest(url,
                requestCallBackHandler,
                HttpManager.RequestType.FORCE_NETWORK,
                HttpManager.RequestMode.POST,
                url,
                cookieHeadMap(sessionId),
                requestMap);
    }

    /**
     * collectListener is required: each outcome handled below sends it exactly one message, either
     * OPERATE_GET_COLLECT_ID or OPERATE_FAILURE.
     */
    private static void operate(Context context, String url, Map<String, String> requestMap, final CollectListener collectListener) {
        String sessionId = AccountUtils.getLoginAccount(context).getSessionId();
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(sessionId)) {
            return;
        }
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public void onFailure(int errorCode, Exception e) {
                collectListener.sendEmptyMessage(CollectListener.OPERATE_FAILURE);
            }
            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }
            @Override
            public void onResponse(Object data, HttpManager.PCResponse response) {
                String rspStr = response.getResponse();
                int httpReturnCode = response.getCode();
                // Only 2xx codes are parsed; a 404 or a 500, for example, goes straight to
                // OPERATE_FAILURE.
                if (httpReturnCode >= 200 && httpReturnCode < 300) {
                    if (!TextUtils.isEmpty(rspStr)) {
                        String newsStr = StringUtils.replaceBlank(rspStr);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(newsStr);
                            // Two reply shapes are accepted: status and favoriteId either inside
                            // the first element of an addForumInfo array, or at the top level.
                            // optString(0) turns that element back into text, which is then parsed
                            // again.
                            JSONArray jsonArray = jsonObject.optJSONArray("addForumInfo");
                            int status = -1;
                            int favoriteId = -1;
                            if(jsonArray != null && jsonArray.length() > 0){
                                JSONObject baseInfo = new JSONObject(jsonArray.optString(0));
                                status = baseInfo.optInt("status");
                                favoriteId = baseInfo.optInt("favoriteId");
                            }else{
                                // optInt yields 0 for a missing key, so a reply without a status
                                // field takes the success branch.
                                status = jsonObject.optInt("status");
                                favoriteId = jsonObject.optInt("favoriteId");
                            }
                            Message msg = new Message();
                            if (status == 0) {
                                // A non-positive id is normalised to -1. For example,
                                // {"status":0,"favoriteId":0} sends OPERATE_GET_COLLECT_ID with
                                // arg1 -1, so receivers see -1 for any missing or non-positive id.
                                if (favoriteId <= 0) {
                                    favoriteId = -1;
                                }
                                msg.what = CollectListener.OPERATE_GET_COLLECT_ID;
                                msg.arg1 = favoriteId;
                                collectListener.sendMessage(msg);
                            } else {
                                collectListener.sendEmptyMessage(CollectListener.OPERATE_FAILURE);
                            }
                        } catch (JSONException e) {
                            // A malformed body, including an addForumInfo element that is not an
                            // object, is reported as OPERATE_FAILURE.
                            e.printStackTrace();
                            collectListener.sendEmptyMessage(CollectListener.OPERATE_FAILURE);
                        }
                    } else {
                        collectListener.sendEmptyMessage(CollectListener.OPERATE_FAILURE);
                    }
                } else {
                    collectListener.sendEmptyMessage(CollectListener.OPERATE_FAILURE);
                }
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, url, cookieHeadMap(sessionId), requestMap);
    }
}
