/*
 * One ranking entry; the Integer fields are nullable, so callers must check for null before
 * unboxing.
 */
package cn.com.fentara.android.browser.model;

public class RankList extends BaseModel {
    public String icon;
    public Integer rank;
    public String rankName;
    public Integer changeType;
    public Integer changeNum;
    public String rankUrl;
    public String rankWapUrl;
}
