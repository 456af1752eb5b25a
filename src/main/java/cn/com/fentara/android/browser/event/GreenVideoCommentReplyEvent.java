/*
 * Read-only event whose only payload is an event-type string set in the constructor;
 * EVENT_REPLY_SUCCESS holds the same text as BBSPostReplyEvent's constant of that name.
 */
package cn.com.fentara.android.browser.event;

import cn.com.fentara.android.browser.common.even.BaseEvent;

/**
 *短视频互动对象写评论跟贴通知对象
 */
public class GreenVideoCommentReplyEvent extends BaseEvent {

    public static final String EVENT_REPLY_SUCCESS = "event_reply_success";
    private static final long serialVersionUID = -2063158786614751452L;

    private String eventType;

    public GreenVideoCommentReplyEvent(String eventType) {
        this.eventType = eventType;
    }

    public String getEventType() {
        return eventType;
    }

}
