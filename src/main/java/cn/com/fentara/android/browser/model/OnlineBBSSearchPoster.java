/*
 * Holds one page of forum search hits: int paging values and total, and a list of
 * OnlineBBSSearchPosterTopics entries, each with an author, forum, title and topic id plus numeric
 * access, reply count and creation values. Setters assign one field and return this, so a result
 * can be built in one chained expression.
 */
package cn.com.fentara.android.browser.model;

import java.util.ArrayList;

public class OnlineBBSSearchPoster {
	/**
	 * Unlike the string paging fields of CarSearchResult, these are ints and read 0 until set, so
	 * 0 here cannot tell an unset page from a real zero.
	 */
	private  int pageNo, pageSize;
	private  int total;
	/**
	 * Null until setTopicsList is called; returned by reference, not copied.
	 */
	private  ArrayList<OnlineBBSSearchPosterTopics> topicsList;

	
	public int getPageNo() {
		return pageNo;
	}
	public int getPageSize() {
		return pageSize;
	}
	public ArrayList<OnlineBBSSearchPosterTopics> getTopicsList() {
		return topicsList;
	}
	public int getTotal() {
		return total;
	}
	public OnlineBBSSearchPoster setPageNo(int pageNo){
		this.pageNo = pageNo;
		return this;
	}
	public OnlineBBSSearchPoster setPageSize(int pageSize){
		this.pageSize = pageSize;
		return this;
	}
	public OnlineBBSSearchPoster setTopicsList(ArrayList<OnlineBBSSearchPosterTopics> topicsList){
		this.topicsList = topicsList;
		return this;
	}
	public OnlineBBSSearchPoster setTotal(int total){
		this.total  = total;
		return this;
	}
	
	public static class OnlineBBSSearchPosterTopics{
		/**
		 * Both ints default to 0 before their setters run.
		 */
		private int access, replycount;
		/**
		 * A long, unlike the int counters, so it holds values beyond the int limit of 2147483647.
		 */
		private long createAt;
		private String authorId, flag, forumId, title, topicId, userName;
		
		public int getAccess() {
        	return access;
        }
		public String getAuthorId() {
        	return authorId;
        }
		public long getCreateAt() {
        	return createAt;
        }
		public String getFlag() {
        	return flag;
        }
		public String getForumId() {
        	return forumId;
        }
		public int getReplycount() {
        	return replycount;
        }
		public String getTitle() {
        	return title;
        }
		public String getTopicId() {
        	return topicId;
        }
		public String getUserName() {
        	return userName;
        }
		/**
		 * Returns this, e.g. new OnlineBBSSearchPosterTopics().setAccess(5).setReplycount(2) sets
		 * both counters in one expression.
		 */
		public OnlineBBSSearchPosterTopics setAccess(int access) {
        	this.access = access;
        	return this;
        }
		public OnlineBBSSearchPosterTopics setAuthorId(String authorId) {
        	this.authorId = authorId;
        	return this;
        }
		public OnlineBBSSearchPosterTopics setCreateAt(long createAt) {
        	this.createAt = createAt;
        	return this;
        }
		public OnlineBBSSearchPosterTopics setFlag(String flag) {
        	this.flag = flag;
        	return this;
        }
		public OnlineBBSSearchPosterTopics setForumId(String forumId) {
        	this.forumId = forumId;
        	return this;
        }
		public OnlineBBSSearchPosterTopics setReplycount(int replycount) {
        	this.replycount = replycount;
        	return this;
        }
		public OnlineBBSSearchPosterTopics setTitle(String title) {
        	this.title = title;
        	return this;
        }
		public OnlineBBSSearchPosterTopics setTopicId(String topicId) {
        	this.topicId = topicId;
        	return this;
        }
		public OnlineBBSSearchPosterTopics setUserName(String userName) {
        	this.userName = userName;
        	return this;
        }
		
		
	}
	
}
