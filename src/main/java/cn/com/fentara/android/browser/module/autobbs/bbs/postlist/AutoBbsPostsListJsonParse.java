/*
 * Turns JSON responses into forum-list, search-result and category models, always through each
 * model's Builder. getModel reads the paging numbers, the forum fields, topicList and topTopics
 * all from the same root object; SearchPostsJsonParse does the same for search results and
 * CategoryJsonParse for the category array. Every read uses the opt methods, so a missing or
 * mistyped key yields 0, an empty string or null instead of an exception.
 */
package cn.com.fentara.android.browser.module.autobbs.bbs.postlist;

import cn.com.fentara.android.browser.model.AutoBbsSearchPostsModel;
import cn.com.fentara.android.browser.module.autobbs.choice.CategoryModel;
import cn.com.fentara.android.browser.module.autobbs.utils.DailySimpleUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AutoBbsPostsListJsonParse {
	
	/**
	 * Reads parentId, forumId, name, favoriteId and bbs straight from the object passed in;
	 * getModel passes the root, so these keys sit beside total and topicList rather than under a
	 * nested key. Returns null only for null input.
	 */
	private static AutoBbsPostsListModel.Forum getForum(JSONObject forumJo){
		AutoBbsPostsListModel.Forum forum = null;
		if(forumJo == null){
			return forum;
		}
		AutoBbsPostsListModel.Forum.Builder builder = new AutoBbsPostsListModel.Forum.Builder();
		builder.setParentId(forumJo.optInt("parentId"))
				.setForumId(forumJo.optInt("forumId"))
				.setName(forumJo.optString("name").trim())
				.setFavoriteId(forumJo.optInt("favoriteId"))
				.setBbs(forumJo.optInt("bbs"));
		forum =builder.getForum();
		return forum;
	}
	
	/**
	 * Null input gives a null topic, which the list loop still adds as an entry.
	 */
	private static AutoBbsPostsListModel.Topic getTopic(JSONObject topicJo){
		AutoBbsPostsListModel.Topic topic = null;
		if(topicJo == null){
			return topic;
		}
		AutoBbsPostsListModel.Topic.Builder builder = new AutoBbsPostsListModel.Topic.Builder();
		// Strings are trimmed; optString returns an empty string for absent keys, so trim is not
		// called on null.
		builder.setTitle(topicJo.optString("title").trim())
				.setCreateAt(topicJo.optLong("createAt"))
				.setFlag(topicJo.optString("flag").trim())
				.setTopicId(topicJo.optLong("topicId"))
				.setView(topicJo.optInt("view"))
				.setUri(topicJo.optString("uri").trim())
				.setReplyCount(topicJo.optInt("replyCount"))
				.setAuthor(getPerson(topicJo, "author"))
				.setLastPoster(getPerson(topicJo,"lastPoster"));
		topic = builder.getTopic();
		return topic;
	}
	
	/**
	 * Returns the list from DailySimpleUtils.Lists.newArrayList, left empty when topicList is
	 * absent, unlike getTopTopicsList and the search parser, which return null; an element that is
	 * not a JSON object becomes a null entry, so the list length matches the array length.
	 */
	private static List<AutoBbsPostsListModel.Topic> getTopicsList(JSONObject jObject){
		AutoBbsPostsListModel.Topic topic = null;
		List<AutoBbsPostsListModel.Topic> topicList = DailySimpleUtils.Lists.newArrayList();
		JSONArray topicListJa = jObject.optJSONArray("topicList");
		if(topicListJa != null ){
			for (int i = 0, len = topicListJa.length(); i < len; i++) {
				topic = getTopic(topicListJa.optJSONObject(i));
				topicList.add(topic);
			}
		}
		return topicList;
	}
	
	
	/**
	 * Reads the nested object under the given key (author or lastPoster) and returns null when it
	 * is absent or not an object; userId is read as a string, unlike the numeric authorId in
	 * search results.
	 */
	private static AutoBbsPostsListModel.Topic.Person getPerson(JSONObject topicJo, String name){
		AutoBbsPostsListModel.Topic.Person person = null;
		JSONObject personJo = topicJo.optJSONObject(name);
		if(name == null || personJo == null){
			return person;
		}
		AutoBbsPostsListModel.Topic.Person.Builder builder = new AutoBbsPostsListModel.Topic.Person.Builder();
		builder.setName(personJo.optString("name").trim())
				.setNickName(personJo.optString("nickname").trim())
				.setUserId(personJo.optString("userId"));
		person = builder.getPerson();
		return person;
	}
	
	/**
	 * Returns null, not an empty list, when topTopics is absent; non-object entries become null
	 * elements.
	 */
	private static List<AutoBbsPostsListModel.TopTopic> getTopTopicsList(JSONObject jObject){

		AutoBbsPostsListModel.TopTopic topTopic = null;
		List<AutoBbsPostsListModel.TopTopic> tabTopicList = null;
		JSONArray taTopicListJa = jObject.optJSONArray("topTopics");
		if(taTopicListJa == null){
			return null;
		}
		tabTopicList= new ArrayList<AutoBbsPostsListModel.TopTopic>();
		for (int j = 0, count = taTopicListJa.length(); j < count; j++) {
			topTopic = getTopTopic(taTopicListJa.optJSONObject(j));
			tabTopicList.add(topTopic);
		}
		return tabTopicList;
	}
	
	private static AutoBbsPostsListModel.TopTopic getTopTopic(JSONObject topicJo){
		AutoBbsPostsListModel.TopTopic topTopic = null;
		if(topicJo == null){
			return topTopic;
		}
		AutoBbsPostsListModel.TopTopic.Builder builder = new AutoBbsPostsListModel.TopTopic.Builder();
		// The image URL comes from key image; author is a plain string, left untrimmed, unlike the
		// nested author object of a Topic.
		builder.setAuthor(topicJo.optString("author"))
				.setPubDate(topicJo.optString("pubDate"))
				.setTitle(topicJo.optString("title").trim())
				.setUpdateAt(topicJo.optLong("updateAt"))
				.setReplyCount(topicJo.optInt("replyCount"))
				.setTopicId(topicJo.optLong("topicId"))
				.setSeq(topicJo.optInt("seq"))
				.setImageUrl(topicJo.optString("image").trim())
				.setView(topicJo.optInt("view"));
		topTopic = builder.getTopTopic();
		return topTopic;
	}
	
	/**
	 * Null input gives a null model; otherwise all three helpers run before the builder is filled,
	 * so an absent topicList yields an empty list while absent topTopics yields null.
	 */
	public static AutoBbsPostsListModel getModel(JSONObject jObject) {
		if(jObject == null){
			return null;
		}
		AutoBbsPostsListModel model = null;
		AutoBbsPostsListModel.Builder builder = new AutoBbsPostsListModel.Builder();
		List<AutoBbsPostsListModel.Topic> topicList = getTopicsList(jObject);
		AutoBbsPostsListModel.Forum forum = getForum(jObject);
		List<AutoBbsPostsListModel.TopTopic> tabTopicList =getTopTopicsList(jObject);
		builder.setTotal(jObject.optInt("total"))	
				.setPageNo(jObject.optInt("pageNo"))
				.setPageSize(jObject.optInt("pageSize"))
				.setTopicsList(topicList)
				.setTopTopics(tabTopicList).setForum(forum);
		 model = builder.getModel();
		return model;
	}
	
	public static class SearchPostsJsonParse {

		private static AutoBbsSearchPostsModel.SearchTopic getTopic(JSONObject topicJo){
			AutoBbsSearchPostsModel.SearchTopic topic = null;
			if(topicJo == null){
				return topic;
			}
			AutoBbsSearchPostsModel.SearchTopic.Builder builder = new AutoBbsSearchPostsModel.SearchTopic.Builder();
			// The reply count is read from key replycount, all lowercase, unlike replyCount in the
			// post list, and the author arrives as authorId and userName fields on the topic
			// itself.
			builder.setTitle(topicJo.optString("title").trim())
					.setAccess(topicJo.optInt("access"))
					.setAuthorId(topicJo.optLong("authorId"))
					.setCreateAt(topicJo.optLong("createAt"))
					.setForumId(topicJo.optInt("forumId"))
					.setReplyCount(topicJo.optInt("replycount"))
					.setTopicId(topicJo.optLong("topicId"))
					.setUserName(topicJo.optString("userName").trim());
			topic = builder.getTopic();
			return topic;
		}
		
		/**
		 * Returns null when topicList is absent, otherwise one entry per array element, null for
		 * non-object elements.
		 */
		private static List<AutoBbsSearchPostsModel.SearchTopic> getTopicsList(JSONObject jObject){
			List<AutoBbsSearchPostsModel.SearchTopic> topicList = null;
			JSONArray topicListJa = jObject.optJSONArray("topicList");
			if(topicListJa == null ){
				return null;
			}
			int length = topicListJa.length();
			topicList = new ArrayList<AutoBbsSearchPostsModel.SearchTopic>();
			for (int i = 0; i < length; i++) {
				topicList.add(getTopic(topicListJa.optJSONObject(i)));
			}
			return topicList;
		}
		
		public static AutoBbsSearchPostsModel getModel(JSONObject jObject) {
			if(jObject == null){
				return null;
			}
			AutoBbsSearchPostsModel model = null;
			AutoBbsSearchPostsModel.Builder builder = new AutoBbsSearchPostsModel.Builder();
			builder.setPageNo(jObject.optInt("pageNo"))
					.setPageSize(jObject.optInt("pageSize"))
					.setTopicsList(getTopicsList(jObject))
					.setTotal(jObject.optInt("total"));
			model = builder.getModel();
			return model;
		}

	}

	public static class CategoryJsonParse {

		/**
		 * Expects every element to be a JSON object, since optJSONObject returns null otherwise
		 * and itemJo is dereferenced without a check; items keep the array's order.
		 */
		private static List<CategoryModel> getCategories(JSONArray dataArray) {
			int len = dataArray.length();
			List<CategoryModel> categories = new ArrayList<CategoryModel>();
			CategoryModel data;
			JSONObject itemJo;
			for (int i = 0; i < len; i++) {
				itemJo = dataArray.optJSONObject(i);
				data = new CategoryModel.Builder()
						.setId(itemJo.optInt("id"))
						.setName(itemJo.optString("name"))
						.setUrl(itemJo.optString("url")).getModel();
				categories.add(data);
			}
			return categories;
		}

		/**
		 * Parses the "category" array (items with id, name and url).
		 * Returns null when the object or the array is missing.
		 */
		public static List<CategoryModel> getCategories(JSONObject jObject) {
			List<CategoryModel> modelList = null;
			if (jObject != null) {
				JSONArray dataArray = jObject.optJSONArray("category");
				if (dataArray != null) {
					modelList = getCategories(dataArray);
				}
			}
			return modelList;
		}
	}

}
