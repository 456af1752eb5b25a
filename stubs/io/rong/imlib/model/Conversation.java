// Stand-in for the RongCloud IM SDK (io.rong), which no registry serves: the members this app calls, written from its callers.
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;

import java.util.Map;

/**
 * A conversation as listed by the client. Parcelled in a fixed field order; the app's subclass writes
 * the same order by hand and reads it back through {@link #Conversation(Parcel)}.
 */
public class Conversation implements Parcelable {

    private ConversationType conversationType;
    private String targetId;
    private String channelId;
    private String conversationTitle;
    private int unreadMessageCount;
    private boolean isTop;
    private int latestMessageId;
    private Message.ReceivedStatus receivedStatus;
    private Message.SentStatus sentStatus;
    private long receivedTime;
    private long sentTime;
    private String objectName;
    private String senderUserId;
    private String senderUserName;
    private MessageContent latestMessage;
    private String draft;
    private String portraitUrl;
    private ConversationNotificationStatus notificationStatus;
    private int mentionedCount;
    private Message.MessageDirection latestMessageDirection;
    private String latestMessageExtra;
    private String latestMessageUId;
    private Parcelable latestMessageReadReceiptInfo;
    private Parcelable latestMessageConfig;
    private boolean latestCanIncludeExpansion;
    private Map<String, String> latestExpansion;
    private int pushNotificationLevel;

    public Conversation() {
    }

    public Conversation(Parcel in) {
        ParcelUtils.readFromParcel(in);
        conversationType = ConversationType.setValue(ParcelUtils.readIntFromParcel(in));
        targetId = ParcelUtils.readFromParcel(in);
        channelId = ParcelUtils.readFromParcel(in);
        conversationTitle = ParcelUtils.readFromParcel(in);
        unreadMessageCount = ParcelUtils.readIntFromParcel(in);
        isTop = ParcelUtils.readIntFromParcel(in) == 1;
        latestMessageId = ParcelUtils.readIntFromParcel(in);
        receivedStatus = new Message.ReceivedStatus(ParcelUtils.readIntFromParcel(in));
        sentStatus = Message.SentStatus.setValue(ParcelUtils.readIntFromParcel(in));
        receivedTime = ParcelUtils.readLongFromParcel(in);
        sentTime = ParcelUtils.readLongFromParcel(in);
        objectName = ParcelUtils.readFromParcel(in);
        senderUserId = ParcelUtils.readFromParcel(in);
        senderUserName = ParcelUtils.readFromParcel(in);
        latestMessage = ParcelUtils.readFromParcel(in, MessageContent.class);
        draft = ParcelUtils.readFromParcel(in);
        portraitUrl = ParcelUtils.readFromParcel(in);
        notificationStatus = ConversationNotificationStatus.setValue(ParcelUtils.readIntFromParcel(in));
        mentionedCount = ParcelUtils.readIntFromParcel(in);
        latestMessageDirection = Message.MessageDirection.setValue(ParcelUtils.readIntFromParcel(in));
        latestMessageExtra = ParcelUtils.readFromParcel(in);
        latestMessageUId = ParcelUtils.readFromParcel(in);
        latestMessageReadReceiptInfo = ParcelUtils.readFromParcel(in, Parcelable.class);
        latestMessageConfig = ParcelUtils.readFromParcel(in, Parcelable.class);
        latestCanIncludeExpansion = ParcelUtils.readIntFromParcel(in) == 1;
        latestExpansion = ParcelUtils.readMapFromParcel(in);
        pushNotificationLevel = ParcelUtils.readIntFromParcel(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, latestMessage == null ? null : latestMessage.getClass().getName());
        ParcelUtils.writeToParcel(dest, conversationType == null ? 1 : conversationType.getValue());
        ParcelUtils.writeToParcel(dest, targetId);
        ParcelUtils.writeToParcel(dest, channelId);
        ParcelUtils.writeToParcel(dest, conversationTitle);
        ParcelUtils.writeToParcel(dest, unreadMessageCount);
        ParcelUtils.writeToParcel(dest, isTop ? 1 : 0);
        ParcelUtils.writeToParcel(dest, latestMessageId);
        ParcelUtils.writeToParcel(dest, receivedStatus == null ? 0 : receivedStatus.getFlag());
        ParcelUtils.writeToParcel(dest, sentStatus == null ? 0 : sentStatus.getValue());
        ParcelUtils.writeToParcel(dest, receivedTime);
        ParcelUtils.writeToParcel(dest, sentTime);
        ParcelUtils.writeToParcel(dest, objectName);
        ParcelUtils.writeToParcel(dest, senderUserId);
        ParcelUtils.writeToParcel(dest, senderUserName);
        ParcelUtils.writeToParcel(dest, latestMessage);
        ParcelUtils.writeToParcel(dest, draft);
        ParcelUtils.writeToParcel(dest, portraitUrl);
        ParcelUtils.writeToParcel(dest, notificationStatus == null ? -1 : notificationStatus.getValue());
        ParcelUtils.writeToParcel(dest, mentionedCount);
        ParcelUtils.writeToParcel(dest, latestMessageDirection == null ? 0 : latestMessageDirection.getValue());
        ParcelUtils.writeToParcel(dest, latestMessageExtra);
        ParcelUtils.writeToParcel(dest, latestMessageUId);
        ParcelUtils.writeToParcel(dest, latestMessageReadReceiptInfo);
        ParcelUtils.writeToParcel(dest, latestMessageConfig);
        ParcelUtils.writeToParcel(dest, latestCanIncludeExpansion ? 1 : 0);
        ParcelUtils.writeToParcel(dest, latestExpansion);
        ParcelUtils.writeToParcel(dest, pushNotificationLevel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Conversation> CREATOR = new Creator<Conversation>() {
        @Override
        public Conversation createFromParcel(Parcel source) {
            return new Conversation(source);
        }

        @Override
        public Conversation[] newArray(int size) {
            return new Conversation[size];
        }
    };

    public ConversationType getConversationType() {
        return conversationType;
    }

    public void setConversationType(ConversationType conversationType) {
        this.conversationType = conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getConversationTitle() {
        return conversationTitle;
    }

    public void setConversationTitle(String conversationTitle) {
        this.conversationTitle = conversationTitle;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public int getLatestMessageId() {
        return latestMessageId;
    }

    public void setLatestMessageId(int latestMessageId) {
        this.latestMessageId = latestMessageId;
    }

    public Message.ReceivedStatus getReceivedStatus() {
        return receivedStatus;
    }

    public void setReceivedStatus(Message.ReceivedStatus receivedStatus) {
        this.receivedStatus = receivedStatus;
    }

    public Message.SentStatus getSentStatus() {
        return sentStatus;
    }

    public void setSentStatus(Message.SentStatus sentStatus) {
        this.sentStatus = sentStatus;
    }

    public long getReceivedTime() {
        return receivedTime;
    }

    public void setReceivedTime(long receivedTime) {
        this.receivedTime = receivedTime;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public String getSenderUserName() {
        return senderUserName;
    }

    public void setSenderUserName(String senderUserName) {
        this.senderUserName = senderUserName;
    }

    public MessageContent getLatestMessage() {
        return latestMessage;
    }

    public void setLatestMessage(MessageContent latestMessage) {
        this.latestMessage = latestMessage;
    }

    public String getDraft() {
        return draft;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public ConversationNotificationStatus getNotificationStatus() {
        return notificationStatus;
    }

    public void setNotificationStatus(ConversationNotificationStatus notificationStatus) {
        this.notificationStatus = notificationStatus;
    }

    public int getMentionedCount() {
        return mentionedCount;
    }

    public void setMentionedCount(int mentionedCount) {
        this.mentionedCount = mentionedCount;
    }

    public Message.MessageDirection getLatestMessageDirection() {
        return latestMessageDirection;
    }

    public void setLatestMessageDirection(Message.MessageDirection latestMessageDirection) {
        this.latestMessageDirection = latestMessageDirection;
    }

    public String getLatestMessageExtra() {
        return latestMessageExtra;
    }

    public String getLatestMessageUId() {
        return latestMessageUId;
    }

    public Parcelable getLatestMessageReadReceiptInfo() {
        return latestMessageReadReceiptInfo;
    }

    public Parcelable getLatestMessageConfig() {
        return latestMessageConfig;
    }

    public boolean isLatestCanIncludeExpansion() {
        return latestCanIncludeExpansion;
    }

    public Map<String, String> getLatestExpansion() {
        return latestExpansion;
    }

    public int getPushNotificationLevel() {
        return pushNotificationLevel;
    }

    public enum ConversationType {
        NONE(0), PRIVATE(1), DISCUSSION(2), GROUP(3), CHATROOM(4), CUSTOMER_SERVICE(5), SYSTEM(6);

        private final int value;

        ConversationType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static ConversationType setValue(int code) {
            for (ConversationType type : values()) {
                if (type.value == code) {
                    return type;
                }
            }
            return PRIVATE;
        }
    }

    public enum ConversationNotificationStatus {
        DO_NOT_DISTURB(0), NOTIFY(1);

        private final int value;

        ConversationNotificationStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** null for any other code (the app writes -1 for none). */
        public static ConversationNotificationStatus setValue(int code) {
            for (ConversationNotificationStatus status : values()) {
                if (status.value == code) {
                    return status;
                }
            }
            return null;
        }
    }
}
