/*
 * Holds one received private message: int ids and status values, the text, a nullable Long time,
 * and the sender's name and Account, which stay null until something fills them in.
 */
package cn.com.fentara.android.browser.module.informationcenter.myprivatemessage;

import cn.com.fentara.android.browser.model.Account;
import java.io.Serializable;

/**
 * 收到的一条私信；name/account 为发送者信息，加载后由列表缓存。
 */
public class MyReceivePrivateMsg implements Serializable {
    private int id;
    private int accountId;
    private String content;
    /**
     * A boxed Long, so a missing time is null rather than 0 and must be checked before unboxing.
     */
    private Long createAt;
    private int senderId;
    /**
     * status and showStatus are plain ints with no constants defined here; unset values read 0.
     */
    private int status;
    private int replyId;
    private int showStatus;
    private String name;
    /**
     * When account is non-null, Java serialization of this message serializes it too, so Account
     * must be Serializable for that to succeed.
     */
    private Account account;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getCreateAt() {
        return createAt;
    }

    public void setCreateAt(Long createAt) {
        this.createAt = createAt;
    }

    public int getSenderId() {
        return senderId;
    }

    public void setSenderId(int senderId) {
        this.senderId = senderId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getReplyId() {
        return replyId;
    }

    public void setReplyId(int replyId) {
        this.replyId = replyId;
    }

    public int getShowStatus() {
        return showStatus;
    }

    public void setShowStatus(int showStatus) {
        this.showStatus = showStatus;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
    }
}
