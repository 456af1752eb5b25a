/*
 * Plain data holder for one page of private-message results: paging counters plus a list of
 * entries, each pairing a MessageEntity with an unread count. Every field is private and reached
 * only through its setter and getter. None of these validate or transform values, so a mapper or
 * caller fills the object field by field and readers get back exactly what was stored.
 */
package cn.com.fentara.android.browser.model;

import java.util.List;

public class PrivateMessage {

    /**
     * The four counters are independent; nothing checks that pageNo lies within pageCount or that
     * total agrees with pageSize and pageCount.
     */
    private int total;
    private int pageNo;
    private int pageCount;
    private int pageSize;
    /**
     * Null until setResultList runs; the getter returns the stored list itself, so changes made
     * through it are seen by every holder of this object.
     */
    private List<ResultListEntity> resultList;

    public void setTotal(int total) {
        this.total = total;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setResultList(List<ResultListEntity> resultList) {
        this.resultList = resultList;
    }

    public int getTotal() {
        return total;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<ResultListEntity> getResultList() {
        return resultList;
    }

    /**
     * One row of the page: the message plus notReadTotal, which is stored on its own and not
     * derived from the message's status.
     */
    public static class ResultListEntity {

        private MessageEntity message;
        private int notReadTotal;

        public void setMessage(MessageEntity message) {
            this.message = message;
        }

        public void setNotReadTotal(int notReadTotal) {
            this.notReadTotal = notReadTotal;
        }

        public MessageEntity getMessage() {
            return message;
        }

        public int getNotReadTotal() {
            return notReadTotal;
        }

        /**
         * Flat record of a single message; the sender and the account are each carried as an int
         * id plus a nickname.
         */
        public static class MessageEntity {

            private int id;
            private String content;
            /**
             * Held as a long, unlike the int ids, and returned unchanged.
             */
            private long createTime;
            private int status;
            private int accountId;
            private int senderId;
            private int replyId;
            private int showStatus;
            private String accountNickName;
            private String senderNickName;
            private boolean senderIsVip;

            public void setId(int id) {
                this.id = id;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setAccountId(int accountId) {
                this.accountId = accountId;
            }

            public void setSenderId(int senderId) {
                this.senderId = senderId;
            }

            public void setReplyId(int replyId) {
                this.replyId = replyId;
            }

            public void setShowStatus(int showStatus) {
                this.showStatus = showStatus;
            }

            public void setAccountNickName(String accountNickName) {
                this.accountNickName = accountNickName;
            }

            public void setSenderNickName(String senderNickName) {
                this.senderNickName = senderNickName;
            }

            public void setSenderIsVip(boolean senderIsVip) {
                this.senderIsVip = senderIsVip;
            }

            public int getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getStatus() {
                return status;
            }

            public int getAccountId() {
                return accountId;
            }

            public int getSenderId() {
                return senderId;
            }

            public int getReplyId() {
                return replyId;
            }

            public int getShowStatus() {
                return showStatus;
            }

            public String getAccountNickName() {
                return accountNickName;
            }

            public String getSenderNickName() {
                return senderNickName;
            }

            /**
             * This boolean getter uses the get prefix rather than is.
             */
            public boolean getSenderIsVip() {
                return senderIsVip;
            }
        }
    }
}
