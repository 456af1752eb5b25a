package cn.com.fendevio.liveroom.bean;

/**
 * IM push of a lead (留资) in a live room: who did it and what, shown as a gift animation.
 */
public class ClueBean {

    private String nickName;
    private String accountId;
    private String content;
    private String contentAchor;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentAchor() {
        return contentAchor;
    }

    public void setContentAchor(String contentAchor) {
        this.contentAchor = contentAchor;
    }
}
