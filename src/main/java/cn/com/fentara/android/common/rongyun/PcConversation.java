/*
 * Extends the chat SDK's conversation with dealer and salesperson details, and carries them
 * through a Parcel. writeToParcel writes the base conversation fields in a fixed order and then
 * appends the thirteen subclass fields. The Parcel constructor hands the stream to super(in) first
 * and then reads those thirteen fields back in the same order, so the two lists must always change
 * together. conver copies a plain Conversation's base fields into a new instance and leaves every
 * subclass field at null or 0. getMobile prefers poc400Phone over mobile and never returns null.
 */
package cn.com.fentara.android.common.rongyun;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.model.Conversation;

public class PcConversation extends Conversation implements Parcelable {

    /**
     * 车商id
     */
    private String salesId;
    private String dealerId;

    public int getIsCertified() {
        return isCertified;
    }

    public void setIsCertified(int isCertified) {
        this.isCertified = isCertified;
    }

    /**
     * 是否认证
     */
    private int isCertified;
    /**
     * 车商名称
     */
    private String dealerName;
    /**
     * 车商简称
     */
    private String dealerShortName;

    public String getPoc400Phone() {
        return poc400Phone;
    }

    public void setPoc400Phone(String poc400Phone) {
        this.poc400Phone = poc400Phone;
    }

    /**
     * 400电话
     */
    private String poc400Phone;
    private String id;
    private String level;
    /**
     * 手机号
     */
    private String mobile;
    private String storeUrl;
    /**
     * 聊天对象名称
     */
    private String targetName;
    /**
     * 0未加入黑名单 1加入黑名单
     */
    private int isBlack;
    private int topSalesId;

    /**
     * Builds an empty base conversation and then sets only the target id; all dealer fields start
     * as null or 0.
     */
    public PcConversation(String targetId) {
        super();
        setTargetId(targetId);
    }

    /**
     * After super(in) has read from the stream, these reads must match the order of the subclass
     * writes in writeToParcel: ten strings from salesId to targetName, then the ints isBlack,
     * topSalesId and isCertified. A mismatch would shift every later value into the wrong field.
     */
    public PcConversation(Parcel in) {
        super(in);
        setSalesId(ParcelUtils.readFromParcel(in));
        setDealerId(ParcelUtils.readFromParcel(in));
        setDealerName(ParcelUtils.readFromParcel(in));
        setDealerShortName(ParcelUtils.readFromParcel(in));
        setId(ParcelUtils.readFromParcel(in));
        setLevel(ParcelUtils.readFromParcel(in));
        setMobile(ParcelUtils.readFromParcel(in));
        setPoc400Phone(ParcelUtils.readFromParcel(in));
        setStoreUrl(ParcelUtils.readFromParcel(in));
        setTargetName(ParcelUtils.readFromParcel(in));
        setIsBlack(ParcelUtils.readIntFromParcel(in));
        setTopSalesId(ParcelUtils.readIntFromParcel(in));
        setIsCertified(ParcelUtils.readIntFromParcel(in));
    }

    public int getTopSalesId() {
        return topSalesId;
    }

    public void setTopSalesId(int topSalesId) {
        this.topSalesId = topSalesId;
    }

    public String getSalesId() {
        return salesId;
    }

    public void setSalesId(String salesId) {
        this.salesId = salesId;
    }

    public String getDealerId() {
        return dealerId;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public String getDealerShortName() {
        return dealerShortName;
    }

    public void setDealerShortName(String dealerShortName) {
        this.dealerShortName = dealerShortName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getMobile() {
        // A non-empty poc400Phone overwrites the stored mobile field itself, not just the returned
        // value. If mobile holds a handset number and poc400Phone a hotline, the hotline is
        // returned and mobile keeps it even if poc400Phone is later cleared.
        if (!TextUtils.isEmpty(poc400Phone)) {
            mobile = poc400Phone;
        }
        // Null or empty becomes "", so callers and the Parcel writer never receive null here.
        return TextUtils.isEmpty(mobile) ? "" : mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getStoreUrl() {
        return storeUrl;
    }

    public void setStoreUrl(String storeUrl) {
        this.storeUrl = storeUrl;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public int getIsBlack() {
        return isBlack;
    }

    public void setIsBlack(int isBlack) {
        this.isBlack = isBlack;
    }

    /**
     * Rebuilds instances through the Parcel constructor, so unparcelling reads the layout that
     * writeToParcel produces.
     */
    public static final Creator<PcConversation> CREATOR = new Creator<PcConversation>() {
        @Override
        public PcConversation createFromParcel(Parcel in) {
            return new PcConversation(in);
        }

        @Override
        public PcConversation[] newArray(int size) {
            return new PcConversation[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields come first. Null enums are written as fixed defaults so each slot still gets
        // an int: conversation type 1, received and sent status 0, notification status -1 and
        // direction 0. The latest message's class name is written ahead of the message itself.
        ParcelUtils.writeToParcel(dest, this.getLatestMessage() == null ? null : this.getLatestMessage().getClass().getName());
        ParcelUtils.writeToParcel(dest, this.getConversationType() == null ? 1 : this.getConversationType().getValue());
        ParcelUtils.writeToParcel(dest, this.getTargetId());
        ParcelUtils.writeToParcel(dest, this.getChannelId());
        ParcelUtils.writeToParcel(dest, this.getConversationTitle());
        ParcelUtils.writeToParcel(dest, this.getUnreadMessageCount());
        ParcelUtils.writeToParcel(dest, this.isTop() ? 1 : 0);
        ParcelUtils.writeToParcel(dest, this.getLatestMessageId());
        ParcelUtils.writeToParcel(dest, this.getReceivedStatus() == null ? 0 : this.getReceivedStatus().getFlag());
        ParcelUtils.writeToParcel(dest, this.getSentStatus() == null ? 0 : this.getSentStatus().getValue());
        ParcelUtils.writeToParcel(dest, this.getReceivedTime());
        ParcelUtils.writeToParcel(dest, this.getSentTime());
        ParcelUtils.writeToParcel(dest, this.getObjectName());
        ParcelUtils.writeToParcel(dest, this.getSenderUserId());
        ParcelUtils.writeToParcel(dest, this.getSenderUserName());
        ParcelUtils.writeToParcel(dest, this.getLatestMessage());
        ParcelUtils.writeToParcel(dest, this.getDraft());
        ParcelUtils.writeToParcel(dest, this.getPortraitUrl());
        ParcelUtils.writeToParcel(dest, this.getNotificationStatus() == null ? -1 : this.getNotificationStatus().getValue());
        ParcelUtils.writeToParcel(dest, this.getMentionedCount());
        ParcelUtils.writeToParcel(dest, this.getLatestMessageDirection() != null ? this.getLatestMessageDirection().getValue() : 0);
        ParcelUtils.writeToParcel(dest, this.getLatestMessageExtra());
        ParcelUtils.writeToParcel(dest, this.getLatestMessageUId());
        ParcelUtils.writeToParcel(dest, this.getLatestMessageReadReceiptInfo());
        ParcelUtils.writeToParcel(dest, this.getLatestMessageConfig());
        ParcelUtils.writeToParcel(dest, this.isLatestCanIncludeExpansion() ? 1 : 0);
        ParcelUtils.writeToParcel(dest, this.getLatestExpansion());
        ParcelUtils.writeToParcel(dest, this.getPushNotificationLevel());
        // The subclass fields follow the base fields; their order must match the reads in the
        // Parcel constructor.
        ParcelUtils.writeToParcel(dest, getSalesId());
        ParcelUtils.writeToParcel(dest, getDealerId());
        ParcelUtils.writeToParcel(dest, getDealerName());
        ParcelUtils.writeToParcel(dest, getDealerShortName());
        ParcelUtils.writeToParcel(dest, getId());
        ParcelUtils.writeToParcel(dest, getLevel());
        // getMobile substitutes poc400Phone and turns null into "", so after a round trip mobile
        // equals poc400Phone whenever the latter was set.
        ParcelUtils.writeToParcel(dest, getMobile());
        ParcelUtils.writeToParcel(dest, getPoc400Phone());
        ParcelUtils.writeToParcel(dest, getStoreUrl());
        ParcelUtils.writeToParcel(dest, getTargetName());
        ParcelUtils.writeToParcel(dest, getIsBlack());
        ParcelUtils.writeToParcel(dest, getTopSalesId());
        ParcelUtils.writeToParcel(dest, getIsCertified());
    }

    /**
     * Copies only the listed base fields. Others, such as the channel id, the latest message UId
     * and extras, and the push notification level, are not carried over, and all dealer fields
     * stay unset until their setters are called.
     */
    public static PcConversation conver(Conversation conversation) {
        PcConversation pcConversation = new PcConversation(conversation.getTargetId());
        pcConversation.setSenderUserName(conversation.getSenderUserName());
        pcConversation.setSenderUserId(conversation.getSenderUserId());
        pcConversation.setPortraitUrl(conversation.getPortraitUrl());
        pcConversation.setConversationTitle(conversation.getConversationTitle());
        pcConversation.setConversationType(conversation.getConversationType());
        pcConversation.setDraft(conversation.getDraft());
        pcConversation.setLatestMessage(conversation.getLatestMessage());
        pcConversation.setLatestMessageId(conversation.getLatestMessageId());
        pcConversation.setMentionedCount(conversation.getMentionedCount());
        // Repeats the target id that the constructor has already set; the value is the same.
        pcConversation.setTargetId(conversation.getTargetId());
        pcConversation.setNotificationStatus(conversation.getNotificationStatus());
        pcConversation.setObjectName(conversation.getObjectName());
        pcConversation.setReceivedStatus(conversation.getReceivedStatus());
        pcConversation.setReceivedTime(conversation.getReceivedTime());
        pcConversation.setSentStatus(conversation.getSentStatus());
        pcConversation.setSentTime(conversation.getSentTime());
        pcConversation.setTop(conversation.isTop());
        pcConversation.setUnreadMessageCount(conversation.getUnreadMessageCount());
        return pcConversation;
    }
}
