/*
 * Serializable holder for one talk entry and its featured comment; the nested comment class also
 * implements Serializable, so the whole object can be serialized together.
 */
package cn.com.fentara.android.community.topic.bean;

import java.io.Serializable;

public class TodayTalkBean implements Serializable {
    public String id;
    public String name;
    public String showDataInfo;
    public String tagIcon;
    public String positionId;
    public String contentType;
    public String appUrl;
    public comment comment;
    public String dateShow;
    public boolean isToday;

    public static class comment implements Serializable {
        public String userId;
        public String nickname;
        public String avatar;
        public String comment;
    }
}
