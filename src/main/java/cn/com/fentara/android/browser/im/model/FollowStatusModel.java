/*
 * Follow state between the current user and another user, along with both users' user ids and chat
 * ids.
 */
package cn.com.fentara.android.browser.im.model;

/**
 * 关注状态数据
 */
public class FollowStatusModel {
    public long userId;
    public long imId;
    public long toUserId;
    public long toImId;
    public int follow;
}
