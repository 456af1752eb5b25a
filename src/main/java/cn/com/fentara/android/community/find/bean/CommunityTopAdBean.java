/*
 * Plain data holder for a top ad, passed to the feed's notice card for display.
 */
package cn.com.fentara.android.community.find.bean;

public class CommunityTopAdBean {

    public long id;
    public long positionId;
    public String name; // 广告名称
    public String content; // 标题或广告文案
    public String contentType; // 链接类型
    public String linkVal; // 链接参数
    public String appUrl; //内跳链接
}
