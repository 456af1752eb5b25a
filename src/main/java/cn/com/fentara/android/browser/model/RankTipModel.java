/*
 * Holds a feature tip with a show flag, a title, a date string and a click marker.
 */
package cn.com.fentara.android.browser.model;

/**
 * 关注榜：新功能提示model
 */
public class RankTipModel extends BaseModel {
    public int show;
    public String title;
    public String pubDate = "";
    public boolean _isClick;// 是否点击了
}
