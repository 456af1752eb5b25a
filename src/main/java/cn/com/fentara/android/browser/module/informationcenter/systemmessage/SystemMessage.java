/*
 * Holds one system message for the message list: its text, which the adapter renders as HTML, its
 * creation timestamp, and a MessageType whose name becomes the row title.
 */
package cn.com.fentara.android.browser.module.informationcenter.systemmessage;

import java.io.Serializable;

/**
 * 一条系统消息：内容、时间、类型。
 */
public class SystemMessage implements Serializable {
    private String content;
    /**
     * A value of zero or less is shown as a blank time by SystemMessageAdapter.
     */
    private long createTime;
    /**
     * May be null; the adapter then shows an empty title.
     */
    private MessageType type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public MessageType getType() {
        return type;
    }

    public void setType(MessageType type) {
        this.type = type;
    }
}
