/*
 * Carries one optional user id as an event payload; it stays null unless setUserId is called.
 */
package cn.com.fentara.android.browser.module.informationcenter.myprivatemessage;

/**
 * 私信列表刷新事件；userId 为空时重新加载整个列表，否则只清除该用户的未读标记。
 */
public class PrivateMsgRefreshEvent {
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
