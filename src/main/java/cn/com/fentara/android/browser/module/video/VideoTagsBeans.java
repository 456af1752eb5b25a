/*
 * Holds the tag lists and interest ids parsed for small videos, exposed through getters and
 * setters.
 */
package cn.com.fentara.android.browser.module.video;

import java.util.List;

/**
 * 小视频标签实体类
 */
public class VideoTagsBeans {

    private List<TagBean> firstTag;
    /**
     * Interest entries are plain integers, unlike the two TagBean lists.
     */
    private List<Integer> interest;
    private List<TagBean> secondTag;

    public List<TagBean> getFirstTag() {
        return firstTag;
    }

    public void setFirstTag(List<TagBean> firstTag) {
        this.firstTag = firstTag;
    }

    public List<Integer> getInterest() {
        return interest;
    }

    public void setInterest(List<Integer> interest) {
        this.interest = interest;
    }

    public List<TagBean> getSecondTag() {
        return secondTag;
    }

    public void setSecondTag(List<TagBean> secondTag) {
        this.secondTag = secondTag;
    }

    /**
     * Declares no fields.
     */
    public static class FirstTagBean {
    }
}
