/*
 * One discussion entry with id, position, type, name, talk count as text, links and a list of
 * comments.
 */
package cn.com.fentara.android.community.square.bean;

import java.util.List;

public class CommunityTodayTalkBean {

    public long id;
    public long positionId;
    public String contentType;
    public String name;
    public String talkCount;
    public String appUrl;
    public String linkVal;
    public List<CommentsDTO> comments;

    /**
     * One comment preview: author avatar, nickname, user id and comment text.
     */
    public static class CommentsDTO {
        public String avatar;
        public String comment;
        public String nickname;
        public String userId;
    }
}
