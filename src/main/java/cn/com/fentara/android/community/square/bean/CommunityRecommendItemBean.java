/*
 * One recommended entry with position, id, name and icon.
 */
package cn.com.fentara.android.community.square.bean;

public class CommunityRecommendItemBean {
    public int position;
    public String id;
    public String name;
    public String iconUrl;

    /**
     * Setters return this so calls can be chained, for example setName(n).setIconUrl(u).
     */
    public CommunityRecommendItemBean setIconUrl(String icon) {
        this.iconUrl = icon;
        return this;
    }

    public CommunityRecommendItemBean setName(String name) {
        this.name = name;
        return this;
    }
}
