/*
 * Holds one main forum list entry as six strings: author, an id, a time, an image name and url,
 * and a value named flage. Each setter stores its argument and returns this for chaining.
 */
package cn.com.fentara.android.browser.model;

public class OnlineBBsMainList {
	/**
	 * All six default to null, and time is text, so ordering entries by time needs parsing.
	 */
	private String author, flage, id,  imgName,imgUrl, time;

	public String getAuthor() {
    	return author;
    }

	public String getFlage() {
    	return flage;
    }

	public String getId() {
    	return id;
    }

	public String getImgName() {
    	return imgName;
    }

	public String getImgUrl() {
    	return imgUrl;
    }

	public String getTime() {
    	return time;
    }

	public OnlineBBsMainList setAuthor(String author) {
    	this.author = author;
    	return this;
    }

	public OnlineBBsMainList setFlage(String flage) {
    	this.flage = flage;
    	return this;
    }

	public OnlineBBsMainList setId(String id) {
    	this.id = id;
    	return this;
    }

	public OnlineBBsMainList setImgName(String imgName) {
    	this.imgName = imgName;
    	return this;
    }

	public OnlineBBsMainList setImgUrl(String imgUrl) {
    	this.imgUrl = imgUrl;
    	return this;
    }

	public OnlineBBsMainList setTime(String time) {
    	this.time = time;
    	return this;
    }

	

	
}
