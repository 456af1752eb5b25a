/*
 * Holds a hot-post listing in three parts: a forum header with a post count and url, a list of
 * route entries each pairing a name with a url, and a list of topic entries that carry a topic's
 * forum, author, reward and counter values as strings. Every setter here returns void, so values
 * are assigned one statement at a time rather than chained as in CarSearchResult or Favorate.
 * Nothing is validated or copied; the lists and the forum object are kept and returned by
 * reference.
 */
package cn.com.fentara.android.browser.model;

import java.util.ArrayList;

public class OnlineBBSHotPosterList {

	/**
	 * Null until setForum is called; a listing with no header leaves getForum returning null.
	 */
	private OnlineBBSHotPosterListForum forum;
	/**
	 * Each list is null until its setter runs, and the getter returns the very list passed in, so
	 * iterating an unset list throws NullPointerException.
	 */
	private ArrayList<OnlineBBSHotPosterListRoutes>  routesList;      
	private ArrayList<OnlineBBSHotPosterListTopics>  topicsList;
	
	public OnlineBBSHotPosterListForum getForum() {
    	return forum;
    }
	public ArrayList<OnlineBBSHotPosterListRoutes> getRoutesList() {
    	return routesList;
    }
	public ArrayList<OnlineBBSHotPosterListTopics> getTopicsList() {
    	return topicsList;
    }
	public void setForum(OnlineBBSHotPosterListForum forum) {
    	this.forum = forum;
    }
	/**
	 * Stores the caller's list itself; later adds or removals on it show up through getRoutesList.
	 */
	public void setRoutesList(
            ArrayList<OnlineBBSHotPosterListRoutes> routesList) {
    	this.routesList = routesList;
    }
	public void setTopicsList(
            ArrayList<OnlineBBSHotPosterListTopics> topicsList) {
    	this.topicsList = topicsList;
    }
	
	/**
	 * postCount is an int and reads 0 before setPostCount, while url reads null.
	 */
	public static class OnlineBBSHotPosterListForum{
		private int postCount; 
		private String url;
		public int getPostCount() {
        	return postCount;
        }
		public String getUrl() {
        	return url;
        }
		public void setPostCount(int postCount) {
        	this.postCount = postCount;
        }
		public void setUrl(String url) {
        	this.url = url;
        }
		
	}
	
	/**
	 * A name and url pair; both strings are stored exactly as given.
	 */
	public static class OnlineBBSHotPosterListRoutes{
		private String name, url;

		public String getName() {
        	return name;
        }
		public String getUrl() {
        	return url;
        }
		public void setName(String name) {
        	this.name = name;
        }
		public void setUrl(String url) {
        	this.url = url;
        }
		
	}
	
	/**
	 * Every topic field, including replyCount, viewCount and createAt, is a String, so any
	 * counting or date handling needs parsing first.
	 */
	public static class OnlineBBSHotPosterListTopics{
		private String category, createAt, forumId, forumName,forumUrl, 
				lastPostAt, message, rate, rateReplay, replyCount,rewardAmount,
				rewardRemain, title, topicId, topicUrl, type,typeUrl,
				userId, userName, userUrl, viewCount ;
		public String getCategory() {
        	return category;
        }
		public String getCreateAt() {
        	return createAt;
        }
		public String getForumId() {
        	return forumId;
        }
		public String getForumName() {
        	return forumName;
        }
		public String getForumUrl() {
        	return forumUrl;
        }
		public String getLastPostAt() {
        	return lastPostAt;
        }
		public String getMessage() {
        	return message;
        }
		public String getRate() {
        	return rate;
        }
		/**
		 * Paired with setRateReply, which stores into this same rateReplay field.
		 */
		public String getRateReplay() {
        	return rateReplay;
        }
		public String getReplyCount() {
        	return replyCount;
        }
		public String getRewardAmount() {
        	return rewardAmount;
        }
		public String getRewardRemain() {
        	return rewardRemain;
        }
		public String getTitle() {
        	return title;
        }
		public String getTopicId() {
        	return topicId;
        }
		public String getTopicUrl() {
        	return topicUrl;
        }
		public String getType() {
        	return type;
        }
		public String getTypeUrl() {
        	return typeUrl;
        }
		public String getUserId() {
        	return userId;
        }
		public String getUserName() {
        	return userName;
        }
		public String getUserUrl() {
        	return userUrl;
        }
		public String getViewCount() {
        	return viewCount;
        }
		/**
		 * Like every setter in this nested class, it returns void and assigns one field with no
		 * checking of the value.
		 */
		public void setCategory(String category) {
        	this.category = category;
        }
		public void setCreateAt(String createAt) {
        	this.createAt = createAt;
        }
		public void setForumId(String forumId) {
        	this.forumId = forumId;
        }
		public void setForumName(String forumName) {
        	this.forumName = forumName;
        }
		public void setForumUrl(String forumUrl) {
        	this.forumUrl = forumUrl;
        }
		public void setLastPostAt(String lastPostAt) {
        	this.lastPostAt = lastPostAt;
        }
		public void setMessage(String message) {
        	this.message = message;
        }
		public void setRate(String rate) {
        	this.rate = rate;
        }
		public void setRateReply(String rateReplay) {
        	this.rateReplay = rateReplay;
        }
		public void setReplyCount(String replyCount) {
        	this.replyCount = replyCount;
        }
		public void setRewardAmount(String rewardAmount) {
        	this.rewardAmount = rewardAmount;
        }
		public void setRewardRemain(String rewardRemain) {
        	this.rewardRemain = rewardRemain;
        }
		public void setTitle(String title) {
        	this.title = title;
        }
		public void setTopicId(String topicId) {
        	this.topicId = topicId;
        }
		public void setTopicUrl(String topicUrl) {
        	this.topicUrl = topicUrl;
        }
		/**
		 * type and typeUrl are set separately; nothing keeps the pair consistent.
		 */
		public void setType(String type) {
        	this.type = type;
        }
		public void setTypeUrl(String typeUrl) {
        	this.typeUrl = typeUrl;
        }
		public void setUserId(String userId) {
        	this.userId = userId;
        }
		public void setUserName(String userName) {
        	this.userName = userName;
        }
		public void setUserUrl(String userUrl) {
        	this.userUrl = userUrl;
        }
		public void setViewCount(String viewCount) {
        	this.viewCount = viewCount;
        }
		
	}
	
}
