/*
 * One selected post entry: author, id, name, link value, cover, app link and position.
 */
package cn.com.fentara.android.community.square.bean;

public class CommunitySquareChosenItemBean {

    public AuthorBean author;
    public String id;
    public String name;
    public String linkVal;
    public long positionId;
    public String cover;
    public String appUrl;
}
