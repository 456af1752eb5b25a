package cn.com.fentara.android.common.rongyun;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import cn.com.fentara.android.browser.im.model.ExtraModel;

import com.pc.utils.json.JsonUtil;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

/**
 * One row of a conversation list: the IM message plus the state the screens keep for it (its
 * text, the parsed extra, the chosen model of a form, the phone-submission state, ...).
 */
public class UIMessage {

    private Message message;
    private SpannableStringBuilder textMessageContent;
    private IMSelectModel selectModel;
    private SaleUserInfo saleUserInfo;
    /** -1 until the phone state is known; 0 not submitted, 1 phone sent, 2 another phone sent. */
    private int submitPhoneType = -1;

    /** The message's extra (JSON of {@link ExtraModel}), null when it has none or cannot be read. */
    public ExtraModel extraModel;
    /** The sent message was refused because the user is blocked. */
    public boolean showBlackMsg;
    /** The sent message went over the send limit. */
    public boolean showSendLimit;

    public UIMessage() {
    }

    /** A row for the message: text content and extra are taken from its content. */
    public static UIMessage obtain(Message message) {
        UIMessage uiMessage = new UIMessage();
        uiMessage.setMessage(message);
        return uiMessage;
    }

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
        MessageContent content = message == null ? null : message.getContent();
        if (content instanceof TextMessage && textMessageContent == null) {
            String text = ((TextMessage) content).getContent();
            textMessageContent = new SpannableStringBuilder(text == null ? "" : text);
        }
        extraModel = null;
        if (content != null && !TextUtils.isEmpty(content.getExtra())) {
            try {
                extraModel = JsonUtil.fromJson(content.getExtra(), ExtraModel.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public MessageContent getContent() {
        return message == null ? null : message.getContent();
    }

    public int getMessageId() {
        return message == null ? 0 : message.getMessageId();
    }

    public long getSentTime() {
        return message == null ? 0 : message.getSentTime();
    }

    public Message.MessageDirection getMessageDirection() {
        return message == null ? null : message.getMessageDirection();
    }

    public Message.SentStatus getSentStatus() {
        return message == null ? null : message.getSentStatus();
    }

    public void setSentStatus(Message.SentStatus sentStatus) {
        if (message != null) {
            message.setSentStatus(sentStatus);
        }
    }

    public String getTargetId() {
        return message == null ? null : message.getTargetId();
    }

    public SpannableStringBuilder getTextMessageContent() {
        return textMessageContent;
    }

    public void setTextMessageContent(SpannableStringBuilder textMessageContent) {
        this.textMessageContent = textMessageContent;
    }

    public IMSelectModel getSelectModel() {
        return selectModel;
    }

    public void setSelectModel(IMSelectModel selectModel) {
        this.selectModel = selectModel;
    }

    public SaleUserInfo getSaleUserInfo() {
        return saleUserInfo;
    }

    public void setSaleUserInfo(SaleUserInfo saleUserInfo) {
        this.saleUserInfo = saleUserInfo;
    }

    public int getSubmitPhoneType() {
        return submitPhoneType;
    }

    public void setSubmitPhoneType(int submitPhoneType) {
        this.submitPhoneType = submitPhoneType;
    }

    @Override
    public String toString() {
        return "UIMessage{message=" + message + ", text=" + textMessageContent + ", submitPhoneType=" + submitPhoneType
                + ", showBlackMsg=" + showBlackMsg + ", showSendLimit=" + showSendLimit + "}";
    }

    /** The logged-in user (passport id) and the salesperson a form goes to. */
    public static class SaleUserInfo {
        private String passportId;
        private String salesId;

        public SaleUserInfo(String passportId, String salesId) {
            this.passportId = passportId;
            this.salesId = salesId;
        }

        public String getPassportId() {
            return passportId;
        }

        public void setPassportId(String passportId) {
            this.passportId = passportId;
        }

        public String getSalesId() {
            return salesId;
        }

        public void setSalesId(String salesId) {
            this.salesId = salesId;
        }
    }
}
