/*
 * Plain field holder for one hot community entry, with a position id, display texts, a tag icon
 * and separate web and app URLs.
 */
package cn.com.fentara.android.community.bean;

public class HotCommunityBean {

    public long positionId;
    public String id;
    public String name;
    public String contentType;
    public String tagIcon;
    public String title;
    public String wapUrl;
    public String appUrl;
}
