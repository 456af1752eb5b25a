package cn.com.fentara.android.browser.module.groupChat.model;

/**
 * One group chat of the daily list: a two-sided camp vote (type "camp") or a topic, with its
 * group id (targetId), title, picture, member count and, for camps, the two sides.
 */
public class CampModel {

    private String type;
    private int targetId;
    private String title;
    private String imgUrl;
    private int counter;
    private String pick1;
    private String pick2;
    /** 1 running, 2 ended. */
    private int isActivity;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getCounter() {
        return counter;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

    public String getPick1() {
        return pick1;
    }

    public void setPick1(String pick1) {
        this.pick1 = pick1;
    }

    public String getPick2() {
        return pick2;
    }

    public void setPick2(String pick2) {
        this.pick2 = pick2;
    }

    public int getIsActivity() {
        return isActivity;
    }

    public void setIsActivity(int isActivity) {
        this.isActivity = isActivity;
    }
}
