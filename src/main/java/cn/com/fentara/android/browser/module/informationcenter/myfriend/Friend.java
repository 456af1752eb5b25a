/*
 * Serializable bean for one user in a follow or fan list. It carries the id, name, avatar url, the
 * two counts as text, and a mutual-follow flag.
 */
package cn.com.fentara.android.browser.module.informationcenter.myfriend;

import java.io.Serializable;

/**
 * 关注/粉丝列表中的一位用户：id、昵称、头像、关注数、粉丝数、是否互相关注。
 */
public class Friend implements Serializable {
    private String id;
    private String name;
    private String avatarUrl;
    /**
     * Both counts are Strings and are shown as given. Before doing arithmetic, parse them;
     * Integer.parseInt throws NumberFormatException on null or non-numeric text.
     */
    private String attentionNum;
    private String fansNum;
    /**
     * Defaults to false until set.
     */
    private boolean mutualFocus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getAttentionNum() {
        return attentionNum;
    }

    public void setAttentionNum(String attentionNum) {
        this.attentionNum = attentionNum;
    }

    public String getFansNum() {
        return fansNum;
    }

    public void setFansNum(String fansNum) {
        this.fansNum = fansNum;
    }

    public boolean isMutualFocus() {
        return mutualFocus;
    }

    public void setMutualFocus(boolean mutualFocus) {
        this.mutualFocus = mutualFocus;
    }
}
