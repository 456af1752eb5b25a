package cn.com.fendevio.tcloud.common.msg;

/**
 * One line of the live room chat list: sender name, content, the sender's account id and the
 * line type (0 text, 1 join/share, 3 praise, 4 warning notice).
 */
public class TCChatEntity {

    private String senderName;
    private String content;
    private String accountId;
    private int type;

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
