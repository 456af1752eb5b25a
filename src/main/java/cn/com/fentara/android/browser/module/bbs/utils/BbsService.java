/*
 * Wraps the forum's HTTP calls and turns forum-list JSON into Posts and forum fields. Each request
 * method builds a header map and hands the call to HttpManager's shared instance asynchronously,
 * so results reach the supplied RequestCallBackHandler instead of being returned. A Cookie header
 * is added only when a session ID is non-empty, or, for the list fetch, a fixed cookie is added
 * when a stored time is under three minutes old. The parse methods read a JSONObject, usually the
 * one delivered to such a callback; the forum-field readers fall back to "" or false when keys are
 * absent. The static BBS_NAME is overwritten by parsePostsJson, parseForumId and parseForumName,
 * so it holds the name from whichever response was parsed last.
 */
package cn.com.fentara.android.browser.module.bbs.utils;

import android.content.Context;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.bbs.browser.utils.SettingSaveUtil;
import cn.com.fentara.android.browser.model.CreamType;
import cn.com.fentara.android.browser.model.Posts;
import cn.com.fentara.android.browser.model.ReadHistory;
import cn.com.fentara.android.browser.model.ReturnInfo;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.ReadHistoryUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:论坛帖子列表服务类
 *
 */
public class BbsService {
	public static final String PICKCONFIG = "pickConfigArray";
	public static final String PICKCLASSIFYS = "pickClassifysArray";
	
	public static String fileName = "forum";
	
	public static String BBS_NAME = "";	// 当前显示的论坛名称
	
	/**
	 * 发米金币信息发走服务
	 * 
	 * @param context
	 * @param url
	 * @param sessionID
	 * @param json
	 * @param responseHandler
	 */
	public static void post(Context context, String url, String sessionID,JSONObject json,
			RequestCallBackHandler responseHandler) {
		// The whole object travels as one form parameter named json, holding json.toString(); a
		// null json throws NullPointerException here before any request is made.
		Map<String, String> params = new HashMap<String, String>();
		// 将JSON数据作为参数，通过参数传递
		params.put("json", json.toString());
		// 获得HTTP请求头
		Map<String, String> heads = new HashMap<String, String>();
		// A null or empty session ID sends no Cookie header at all; otherwise the cookie value is
		// the EnvUtil prefix followed directly by the ID.
		if (sessionID != null && sessionID.length() > 0) {
			heads.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionID);
		}
		// Returns at once and the outcome arrives later in responseHandler; NETWORK_FIRST here
		// differs from the FORCE_NETWORK used by postDelete, getPostsJson and getJson.
		HttpManager.getInstance().asyncRequest(url, responseHandler,
				HttpManager.RequestType.NETWORK_FIRST,
				HttpManager.RequestMode.POST, url, heads, params);
	}

	
	/**
	 * 发米/回复等服务
	 * 
	 * @param context
	 * @param url
	 * @param sessionID
	 * @param params
	 *            给服务器传递的参数
	 * @param responseHandler
	 */
	public static void post(Context context, String url, String sessionID,
			Map<String, String> params, RequestCallBackHandler responseHandler) {
		// 获得HTTP请求头
		Map<String, String> heads = new HashMap<String, String>();
		// Same header rule as the JSON variant, but the caller's params map is sent as given, so
		// the caller owns its keys and values.
		if (sessionID != null && sessionID.length() > 0) {
			heads.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionID);
		}
		HttpManager.getInstance().asyncRequest(url, responseHandler,
				HttpManager.RequestType.NETWORK_FIRST,
				HttpManager.RequestMode.POST, url, heads, params);
	}

	/**
	 * 删除帖子服务
	 * 
	 * @param context
	 * @param url
	 * @param sessionID
	 * @param id
	 *            帖子ID
	 * @param reason
	 *            删帖原因
	 * @param responseHandler
	 */
	public static void postDelete(Context context, String url,
			String sessionID, String id, String reason,
			RequestCallBackHandler responseHandler) {
		// 给服务器传递的参数
		Map<String, String> params = new HashMap<String, String>();
		// Sent under the form keys tid and reason; a null reason is put into the map unchanged.
		params.put("tid", id);
		params.put("reason", reason);

		// 获得HTTP请求头
		Map<String, String> heads = new HashMap<String, String>();
		if (sessionID != null && sessionID.length() > 0) {
			heads.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionID);
		}
		// Uses FORCE_NETWORK rather than the NETWORK_FIRST of the two post methods.
		HttpManager.getInstance().asyncRequest(url, responseHandler,
				HttpManager.RequestType.FORCE_NETWORK,
				HttpManager.RequestMode.POST, url, heads, params);
	}

	/**
	 * 帖子列表服务
	 * 
	 * @param url
	 * @param context
	 * @param impl
	 */
	public static void getPostsJson(String url, Context context, RequestCallBackHandler impl) {
		HashMap<String, String> heard = new HashMap<String, String>();
		// No session cookie is sent here; the only possible header is the fixed gthcs cookie,
		// added when addGTHCS finds a recent stored time.
		if (addGTHCS(context)) {
			heard.put("Cookie", "gthcs=gothoughtHCS;");
		}
		// A GET with no parameter map, so any query must already be part of url.
		HttpManager.getInstance().asyncRequest(url, impl,
				HttpManager.RequestType.FORCE_NETWORK,
				HttpManager.RequestMode.GET, url, heard, null);
	}

	/**
	 * 判断回帖完成的时间是否在3分钟以内
	 * 
	 * @return 小于3分钟返回true
	 */
	private static boolean addGTHCS(Context context) {
		long cookGTHCSTime = SettingSaveUtil.getCookGTHCSTime(context);
		// The window is 3 * 60 * 1000 = 180000 ms. Example: a stored time 100000 ms before now
		// gives 100000 < 180000, true; 200000 ms gives false. A stored time later than now gives a
		// negative difference and also yields true.
		return System.currentTimeMillis() - cookGTHCSTime < 3 * 60 * 1000L;
	}

	/**
	 * 获取帖子的json文件
	 * 
	 * @param url
	 * @param sessionID
	 * @param context
	 * @param responseHandler
	 */
	public static void getJson(String url, String sessionID,Context context,
			RequestCallBackHandler responseHandler) {
		// 获得HTTP请求头
		Map<String, String> heads = new HashMap<String, String>();
		if (sessionID != null && sessionID.length() > 0) {
			heads.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionID);
		}
		HttpManager.getInstance().asyncRequest(url, responseHandler,
				HttpManager.RequestType.FORCE_NETWORK,
				HttpManager.RequestMode.GET, url, heads, null);
	}

	/**
	 * 解析Json数据成Post列表
	 * 
	 * @param jsonObject
	 * @return
	 */
	public static ArrayList<Posts> parsePostsJson(JSONObject jsonObject) {
		// The list is returned even when parsing fails, so a JSONException partway through keeps
		// the posts already added and drops the rest.
		ArrayList<Posts> posts = new ArrayList<Posts>();
		String bbsId = "";
		String bbsName = "";
		try {
			// A missing forum object leaves bbsId and bbsName empty for every post and leaves
			// BBS_NAME unchanged.
			JSONObject forum = jsonObject.optJSONObject("forum");
			if (forum != null) {
				bbsId = forum.optString("forumId");
				bbsName = forum.optString("name");
				forum.optLong("lastQuestionCreateAt");
				BBS_NAME = bbsName;
			}
			
			JSONArray postsArr = jsonObject.optJSONArray("topicList");
			if (postsArr != null) {
				int length = postsArr.length();
				for (int i = 0; i < length; i++) {
					Posts post = new Posts();
					// An entry that is not a JSON object throws ClassCastException, which the
					// JSONException catch below does not handle, so it propagates to the caller.
					JSONObject singlePost = (JSONObject) postsArr.get(i);
					// optString returns "" for a missing key, so trim is never called on null.
					post.setTitle(singlePost.optString("title").trim());
					post.setLittlePicUrl(singlePost.optString("image").trim());
					post.setReplyNum(singlePost.optInt("replyCount"));
					post.setViewNum(singlePost.optInt("view"));
					JSONObject authorObject = singlePost.optJSONObject("author");
					// Author id, nickname and photo are set only when the author object is
					// present.
					if (authorObject != null) {
						post.setAuthorId(authorObject.optInt("userId"));
						post.setAuthor(authorObject.optString("nickname"));
						post.setAuthorPhoto(authorObject.optString("userface"));
					}
					post.setCreateAt(singlePost.optLong("createAt"));
					post.setSupportNum(singlePost.optInt("ups"));
					post.setOpposeNum(singlePost.optInt("downs"));
					post.setId(singlePost.optString("topicId").trim());
					post.setLastReplyTimeStamp(singlePost.optLong("lastpostAt"));
					post.setFlag(singlePost.optString("flag").trim());
					post.setPick(singlePost.optBoolean("isPick"));
					post.setRecommend(singlePost.optBoolean("isRecommend"));
					post.setContainImage(singlePost.optBoolean("isContainImage"));
					post.setUrl(singlePost.optString("uri"));
					post.setBestAnswer(singlePost.optBoolean("isBestAnswer"));
					List<String> picFilePaths = new ArrayList<String>();
					JSONArray img = singlePost.optJSONArray("images");
					// Unlike the opt calls above, getJSONObject and getString throw JSONException
					// for a non-object entry or a missing url, which ends parsing of this post and
					// all later ones.
					if (img != null) {
						for (int j = 0; j < img.length(); j++) {
							JSONObject jbImg = img.getJSONObject(j);
							String imgUrl = jbImg.getString("url");
							// Each image URL is turned into a 180 by 180 load URL by ImageUrlUtils
							// before it is stored.
							String imgLoadUrl = ImageUrlUtils.createImageLoadUrl(imgUrl, 180, 180);
							picFilePaths.add(imgLoadUrl);
						}
					}
					post.setPicFilePaths(picFilePaths);
					// Every post from one response carries the same forum id and name, read once
					// from the forum object.
					post.setBbsId(bbsId);
					post.setBbsName(bbsName);
					posts.add(post);
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return posts;
	}
	
	/**
	 * Returns "" when forum is missing, and also overwrites BBS_NAME with the forum name as a side
	 * effect.
	 */
	public static String parseForumId(JSONObject jsonObject) {
		String bbsId = "";
		try {
			JSONObject forum = jsonObject.optJSONObject("forum");
			if (forum != null) {
				bbsId = forum.optString("forumId");
				BBS_NAME = forum.optString("name");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bbsId;
	}
	
	/**
	 * Returns "" when forum is missing; otherwise it stores the name in BBS_NAME as well as
	 * returning it.
	 */
	public static String parseForumName(JSONObject jsonObject) {
		String bbsName = "";
		try {
			JSONObject forum = jsonObject.optJSONObject("forum");
			if (forum != null) {
				bbsName = forum.optString("name");
				BBS_NAME = bbsName;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bbsName;
	}
	
	/**
	 * Returns "" when forum or logo is missing; unlike the two methods above it leaves BBS_NAME
	 * untouched.
	 */
	public static String parseForumLogo(JSONObject jsonObject) {
		String bbsLogo = "";
		try {
			JSONObject forum = jsonObject.optJSONObject("forum");
			if (forum != null) {
				bbsLogo = forum.optString("logo");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bbsLogo;
	}
	
	/**
	 * Returns the isNoPost value as is, so true means that flag is set; a missing forum or key
	 * gives false.
	 */
	public static boolean parseForumIsPost(JSONObject jsonObject) {
		boolean isNoPost = false;
		try {
			JSONObject forum = jsonObject.optJSONObject("forum");
			if (forum != null) {
				isNoPost = forum.optBoolean("isNoPost");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isNoPost;
	}

	/**
	 * 解析Json数据为精华类别
	 * 
	 * @param jsonObject
	 * @return
	 */
	public static Map<String, List<CreamType>> parseCreamJson(
			JSONObject jsonObject) {
		return CreamType.parseJSONObject(jsonObject);
	}

	/**
	 * 解析Json数据为层主等级变更结果
	 * 
	 * @param jsonObject
	 * @return
	 */
	public static ReturnInfo parseGradeInfo(JSONObject jsonObject) {
		// Shares the ReturnInfo parser with parseDeleteInfo; the two differ only in the key,
		// gradeInfo here.
		return ReturnInfo.parseReturnInfo(jsonObject, "gradeInfo");
	}

	/**
	 * 解析Json数据为删帖结果信息
	 * 
	 * @param jsonObject
	 * @return
	 */
	public static ReturnInfo parseDeleteInfo(JSONObject jsonObject) {
		return ReturnInfo.parseReturnInfo(jsonObject, "deleteInfo");
	}

	/**
	 * 解析Json数据为发米是否超标信息
	 * 
	 * @param jsonObject
	 * @return
	 */
	public static ReturnInfo parseHaveScore(JSONObject jsonObject) {
		// Uses ReturnInfo.parseJSONObject with no key, unlike the two keyed parsers above.
		return ReturnInfo.parseJSONObject(jsonObject);
	}

	/**
	 * 记录贴吧访问
	 * 
	 * @param bbsId
	 *            贴吧ID
	 * @param bbsName
	 *            贴吧车系名称
	 * @param uri
	 *            URI
	 */
	public static void recordVisite(String bbsId, String bbsName, String uri) {
		ReadHistory readHistory = new ReadHistory();
		readHistory.setReadId(bbsId);
		readHistory.setReadTittl(bbsName);
		readHistory.setReadUrl(uri);
		// The same type value 2 is used for this record and for the getReadByTimeAsc call after
		// the write.
		readHistory.setReadType(2);
		// 记录访问
		ReadHistoryUtil.setReadForForums(readHistory);
		ReadHistoryUtil.getReadByTimeAsc(2);
	}


}
