/*
 * Holds the numbers of a finished room for display. Only the constructors write the fields and
 * there are no setters, so an instance does not change once built. The no-argument constructor
 * leaves every field at its default: 0, null or false.
 */
package cn.com.fendevio.liveroom.bean;

/**
 * What the live finished page shows when a room ends: room, anchor, duration and counters (the
 * counters are already formatted for display).
 */
public class LiveFinishInfo {

    private int roomId;
    private String userId;
    private String userAvatar;
    private int userType;
    private boolean follow;
    /**
     * Kept as text and returned unchanged; nothing here formats or parses it.
     */
    private String time;
    private String heartCount;
    private String popularCount;
    private String nickName;
    private String commentCount;

    public LiveFinishInfo() {
    }

    /**
     * Assigns each argument to the field of the same name. heartCount, popularCount, nickName and
     * commentCount are all Strings in a row, so passing them in the wrong order still compiles.
     */
    public LiveFinishInfo(int roomId, String userId, String userAvatar, int userType, boolean follow, String time,
                          String heartCount, String popularCount, String nickName, String commentCount) {
        this.roomId = roomId;
        this.userId = userId;
        this.userAvatar = userAvatar;
        this.userType = userType;
        this.follow = follow;
        this.time = time;
        this.heartCount = heartCount;
        this.popularCount = popularCount;
        this.nickName = nickName;
        this.commentCount = commentCount;
    }

    public int getRoomId() {
        return roomId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public int getUserType() {
        return userType;
    }

    public boolean isFollow() {
        return follow;
    }

    public String getTime() {
        return time;
    }

    public String getHeartCount() {
        return heartCount;
    }

    public String getPopularCount() {
        return popularCount;
    }

    public String getNickName() {
        return nickName;
    }

    public String getCommentCount() {
        return commentCount;
    }
}
