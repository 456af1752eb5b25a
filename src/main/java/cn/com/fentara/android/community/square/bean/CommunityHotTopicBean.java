/*
 * Topic entry with link, avatar list and display text; showDetail alone has a default, false.
 */
package cn.com.fentara.android.community.square.bean;

import java.util.List;

public class CommunityHotTopicBean {

    public String appUrl;
    public List<String> avatars;
    public long id;
    public String name;
    public long positionId;
    public String show;
    public String themeTagTypeUrl;

    public boolean showDetail = false;
}
