/*
 * Turns JSON from the online forum interfaces into model objects and maps forum URLs to counter
 * ids. Both parsers return null only when given null; a missing section leaves that model field
 * unset, array entries that are not objects are skipped, and string values are read with optString
 * and mostly trimmed. getCounter looks a URL up in a map rebuilt on each call and returns -1 when
 * there is no match. numberRounding is a ceiling division that returns 0 for a zero second
 * argument.
 */
package cn.com.fentara.android.browser.module.onlinebbs;

import cn.com.fentara.android.browser.model.OnlineBBSHotPosterList;
import cn.com.fentara.android.browser.model.OnlineBBSSearchPoster;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Interface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 在线社区接口请求解析
 */
public class OnlineBBSService {
	/**
	 * 解析在线社区热帖
	 */
	public static OnlineBBSHotPosterList getBBSHotPosterJson(JSONObject json){
		// Stays null only when json is null; any non-null input yields an object, even an empty
		// one.
		OnlineBBSHotPosterList OnlineBBSHotPosterList = null;
		if (json != null) {
			OnlineBBSHotPosterList = new OnlineBBSHotPosterList();
			JSONObject forum = json.optJSONObject("forum");
			if (forum != null) {
				OnlineBBSHotPosterList.OnlineBBSHotPosterListForum onlineBBSHotPosterListForum = new OnlineBBSHotPosterList.OnlineBBSHotPosterListForum();
				onlineBBSHotPosterListForum.setPostCount(forum.optInt("postCount"));
				// optString yields an empty string for a missing key, so trim() is applied to a
				// non-null value.
				String url = forum.optString("url").trim();
				onlineBBSHotPosterListForum.setUrl(url);
				OnlineBBSHotPosterList.setForum(onlineBBSHotPosterListForum);
			}
			{
				// The array is read under the literal key "rotues".
				JSONArray rotues = json.optJSONArray("rotues");
				if (rotues != null) {
					ArrayList<OnlineBBSHotPosterList.OnlineBBSHotPosterListRoutes> rotuesList = new ArrayList<OnlineBBSHotPosterList.OnlineBBSHotPosterListRoutes>();
					JSONObject rotue = null;
					int size = rotues.length();
					// Elements that are not objects are skipped, so the list can be shorter than
					// the array.
					for (int i = 0;i<size;i++) {
						rotue = rotues.optJSONObject(i);
						if (rotue != null) {
							OnlineBBSHotPosterList.OnlineBBSHotPosterListRoutes onlineBBSHotPosterListRoutes = new OnlineBBSHotPosterList.OnlineBBSHotPosterListRoutes();
							String name = rotue.optString("name").trim();
							onlineBBSHotPosterListRoutes.setName(name);
							String rotueUrl = rotue.optString("url").trim();
							onlineBBSHotPosterListRoutes.setUrl(rotueUrl);
							rotuesList.add(onlineBBSHotPosterListRoutes);
						}
					}
					// Set even when empty; only an absent array leaves the routes list unset.
					OnlineBBSHotPosterList.setRoutesList(rotuesList);
				}
			}
			{
				JSONArray topics = json.optJSONArray("topics");
				if (topics != null) {
					ArrayList<OnlineBBSHotPosterList.OnlineBBSHotPosterListTopics> topicsList = new ArrayList<OnlineBBSHotPosterList.OnlineBBSHotPosterListTopics>();
					JSONObject topic = null;
					int size = topics.length();
					for (int i = 0;i<size;i++) {
						topic = topics.optJSONObject(i);
						if (topic != null) {
							OnlineBBSHotPosterList.OnlineBBSHotPosterListTopics onlineBBSHotPosterListTopics = new OnlineBBSHotPosterList.OnlineBBSHotPosterListTopics();
							onlineBBSHotPosterListTopics.setCategory(topic.optString("category").trim());
							onlineBBSHotPosterListTopics.setCreateAt(topic.optString("createAt").trim());
							// forumId is the one topic field stored without trimming.
							onlineBBSHotPosterListTopics.setForumId(topic.optString("forumId"));
							onlineBBSHotPosterListTopics.setForumName(topic.optString("forumName").trim());
							onlineBBSHotPosterListTopics.setForumUrl(topic.optString("forumUrl").trim());
							onlineBBSHotPosterListTopics.setLastPostAt(topic.optString("lastPostAt").trim());
							onlineBBSHotPosterListTopics.setMessage(topic.optString("message").trim());
							onlineBBSHotPosterListTopics.setRate(topic.optString("rate").trim());
							onlineBBSHotPosterListTopics.setRateReply(topic.optString("rateReply").trim());
							onlineBBSHotPosterListTopics.setReplyCount(topic.optString("replyCount").trim());
							onlineBBSHotPosterListTopics.setRewardAmount(topic.optString("rewardAmount").trim());
							onlineBBSHotPosterListTopics.setRewardRemain(topic.optString("rewardRemain").trim());
							onlineBBSHotPosterListTopics.setTitle(topic.optString("title").trim());
							onlineBBSHotPosterListTopics.setTopicId(topic.optString("topicId").trim());
							onlineBBSHotPosterListTopics.setTopicUrl(topic.optString("topicUrl").trim());
							onlineBBSHotPosterListTopics.setType(topic.optString("type").trim());
							onlineBBSHotPosterListTopics.setTypeUrl(topic.optString("typeUrl").trim());
							onlineBBSHotPosterListTopics.setUserId(topic.optString("userId").trim());
							onlineBBSHotPosterListTopics.setUserName(topic.optString("userName").trim());
							onlineBBSHotPosterListTopics.setUserUrl(topic.optString("userUrl").trim());
							onlineBBSHotPosterListTopics.setViewCount(topic.optString("viewCount").trim());
							topicsList.add(onlineBBSHotPosterListTopics);
						}
					}
					OnlineBBSHotPosterList.setTopicsList(topicsList);
				}
			}
		}
		return OnlineBBSHotPosterList;
	}
	//得到对应的bbs的ID
	private static Map<String,Integer> getBbsCountId(){
		// A new map each call; keys are the interface URL constants, values the matching counter
		// ids.
		Map<String,Integer> map=new HashMap<String,Integer>();
		map.put(Interface.ONLINE_BBS_PHONE, Config.COUNTER_BBS_PHONE);
		map.put(Interface.ONLINE_BBS_PC,Config.COUNTER_BBS_PC);
		map.put(Interface.ONLINE_BBS_PHOTOGRAPH, Config.COUNTER_BBS_PHOTOGRAPH);
		map.put(Interface.ONLINE_BBS_DIY, Config.COUNTER_BBS_DIY);
		map.put(Interface.ONLINE_BBS_USED, Config.COUNTER_BBS_USED);
		return map;
	}
	/***
	 * 得到对应的bbs的id
	 */
	public static int getCounter(String url){
		Map<String,Integer> map=getBbsCountId();
		// A null URL or one not among the five keys returns -1; e.g. Interface.ONLINE_BBS_PC
		// returns Config.COUNTER_BBS_PC.
		if(map!=null&&url!=null&&map.get(url)!=null){
			return map.get(url);
		}else{
			return -1;
		}
	}
	/**
	 * 解析在线社区热帖搜索
	 */
	public static OnlineBBSSearchPoster getSearchPosterJson(JSONObject json){
		OnlineBBSSearchPoster onlineBBSSearchPoster = null;
		if (json != null) {
			onlineBBSSearchPoster = new OnlineBBSSearchPoster();
			// optInt gives 0 for a missing or non-numeric value, so absent paging fields read as
			// 0.
			onlineBBSSearchPoster.setPageNo(json.optInt("pageNo"));
			onlineBBSSearchPoster.setPageSize(json.optInt("pageSize"));
			onlineBBSSearchPoster.setTotal(json.optInt("total"));
			{
				JSONArray topicList = json.optJSONArray("topicList");
				if (topicList != null) {
					ArrayList<OnlineBBSSearchPoster.OnlineBBSSearchPosterTopics> topicsList = new ArrayList<OnlineBBSSearchPoster.OnlineBBSSearchPosterTopics>();
					JSONObject topic = null;
					int size = topicList.length();
					for (int i = 0;i<size;i++) {
						topic = topicList.optJSONObject(i);
						if (topic != null) {
							OnlineBBSSearchPoster.OnlineBBSSearchPosterTopics onlineBBSSearchPosterTopics = new OnlineBBSSearchPoster.OnlineBBSSearchPosterTopics();
							onlineBBSSearchPosterTopics.setAccess(topic.optInt("access"));
							onlineBBSSearchPosterTopics.setAuthorId(topic.optString("authorId").trim());
							// createAt is read as a long here, whereas the hot-topic parser keeps
							// it as a trimmed string.
							onlineBBSSearchPosterTopics.setCreateAt(topic.optLong("createAt"));
							onlineBBSSearchPosterTopics.setForumId(topic.optString("forumId").trim());
							onlineBBSSearchPosterTopics.setFlag(topic.optString("flag").trim());
							onlineBBSSearchPosterTopics.setReplycount(topic.optInt("replyCount"));
							onlineBBSSearchPosterTopics.setTitle(topic.optString("title").trim());
							onlineBBSSearchPosterTopics.setTopicId(topic.optString("topicId").trim());
							onlineBBSSearchPosterTopics.setUserName(topic.optString("userName").trim());
							topicsList.add(onlineBBSSearchPosterTopics);
						}
					}
					onlineBBSSearchPoster.setTopicsList(topicsList);
				}
			}
		}
		return onlineBBSSearchPoster;
	}
	/**
	 * Rounds the quotient up, e.g. 45 and 20 give ceil(2.25) = 3.
	 */
	public static int numberRounding(int divisor, int dividend){
		if (dividend != 0) {
			// The cast to double keeps the fraction; integer division would give 45 / 20 = 2 and
			// lose the partial page.
			return (int) Math.ceil((double) divisor / dividend);
		}
		// A zero second argument returns 0 instead of dividing.
		return 0;
	}
}
