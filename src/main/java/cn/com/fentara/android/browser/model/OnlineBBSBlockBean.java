/*
 * Holds one forum block entry as six string fields; each setter stores its argument and returns
 * this so calls can be chained.
 */
package cn.com.fentara.android.browser.model;

public class OnlineBBSBlockBean {
	/**
	 * All fields default to null and nothing converts them, so a numeric-looking value such as
	 * replayCount must be parsed by whoever needs a number.
	 */
	private String access, flage, id, name, replayCount, time;
	
	public String getAccess() {
    	return access;
    }
	
	public String getFlage() {
    	return flage;
    }
	
	public String getId() {
    	return id;
    }
	
	public String getName() {
    	return name;
    }
	
	public String getReplayCount() {
    	return replayCount;
    }
	
	public String getTime() {
    	return time;
    }
	
	public OnlineBBSBlockBean setAccess(String access) {
    	this.access = access;
    	return this;
    }
	
	public OnlineBBSBlockBean setFlage(String flage) {
    	this.flage = flage;
    	return this;
    }
	
	public OnlineBBSBlockBean setId(String id) {
    	this.id = id;
    	return this;
    }
	
	public OnlineBBSBlockBean setName(String name) {
    	this.name = name;
    	return this;
    }
	
	public OnlineBBSBlockBean setReplayCount(String replayCount) {
    	this.replayCount = replayCount;
    	return this;
    }
	
	public OnlineBBSBlockBean setTime(String time) {
    	this.time = time;
    	return this;
    }
	
}
