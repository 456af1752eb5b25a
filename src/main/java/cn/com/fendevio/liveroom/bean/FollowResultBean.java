package cn.com.fendevio.liveroom.bean;

/**
 * Reply of a follow / unfollow request; code -1 means the user is not logged in.
 */
public class FollowResultBean extends BaseBean {
}
