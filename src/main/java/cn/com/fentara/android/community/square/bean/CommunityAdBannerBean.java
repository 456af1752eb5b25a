/*
 * One banner entry: cover, app link, name, and a numeric id and position id.
 */
package cn.com.fentara.android.community.square.bean;

public class CommunityAdBannerBean {

    public String appUrl;
    public String cover;
    public long id;
    public String name;
    public long positionId;
}
