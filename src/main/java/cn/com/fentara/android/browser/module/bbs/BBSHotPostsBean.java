/*
 * Holds one hot forum post as decoded for the hot-posts list, and is Serializable so it can travel
 * in bundles. The fragment keeps these in its data list, and the list adapter reads title, reply
 * count, image URL and author for each row. Counts are kept as strings, so they are shown as
 * received and never parsed.
 */
package cn.com.fentara.android.browser.module.bbs;

import java.io.Serializable;

public class BBSHotPostsBean implements Serializable {

    private static final long serialVersionUID = -4767547991715438556L;

    private String title; // 标题
    private long createAt; // 时间
    private String replyCount; // 回复数
    private String viewCount; // 点击数
    private String imgUrl;    //图片url
    private String id; // 帖子id
    private String author; //作者

    public BBSHotPostsBean() {

    }

    /**
     * createAt arrives as an int and is widened to the long field; viewCount and author stay null
     * until their setters are called.
     */
    public BBSHotPostsBean(String title, int createAt, String replyCount,
                           String imgUrl, String id) {
        super();
        this.title = title;
        this.createAt = createAt;
        this.replyCount = replyCount;
        this.imgUrl = imgUrl;
        this.id = id;
    }

    public String getAuthor() {
        return author;
    }

    public long getCreateAt() {
        return createAt;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getReplyCount() {
        return replyCount;
    }

    public String getTitle() {
        return title;
    }

    public String getViewCount() {
        return viewCount;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setReplyCount(String replyCount) {
        this.replyCount = replyCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

}
