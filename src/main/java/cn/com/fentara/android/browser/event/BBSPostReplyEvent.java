/*
 * Read-only event reporting a change to a forum post's replies: an event-type string, plus forum
 * and post ids when built with the three-argument constructor.
 */
package cn.com.fentara.android.browser.event;

import cn.com.fentara.android.browser.common.even.BaseEvent;

/**
 * 跟贴变化事件
 */
public class BBSPostReplyEvent extends BaseEvent {

    public static final String EVENT_REPLY_SUCCESS = "event_reply_success";

    private String eventType;
    private String postId;
    private String forumId;

    /**
     * This form leaves forumId and postId null, so receivers must null-check them.
     */
    public BBSPostReplyEvent(String eventType) {
        this.eventType = eventType;
    }

    public BBSPostReplyEvent(String eventType, String forumId, String postId) {
        this.eventType = eventType;
        this.forumId = forumId;
        this.postId = postId;
    }

    public String getEventType() {
        return eventType;
    }

    public String getPostId() {
        return postId;
    }

    public String getForumId() {
        return forumId;
    }
}
