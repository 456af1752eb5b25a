/*
 * Holds one tab's id, display name and icon URL, all set together by the constructor; the fields
 * stay public and writable.
 */
package cn.com.fentara.android.community.bean;

/**
 * @FormDesc:  社区首页-顶部tab标签
 */
public class CommunityHomeTabBean {

    public long tabId;
    public String tabName;
    public String iconUrl;

    public CommunityHomeTabBean(long tabId, String tabName, String iconUrl) {
        this.tabId = tabId;
        this.tabName = tabName;
        this.iconUrl = iconUrl;
    }
}
