/*
 * Models one page of messages: paging counters, a list of message entries and a list of url/target
 * pairs, on top of what BaseData provides. The block comment below shows the response shape the
 * fields mirror. Values are kept exactly as set, and the class never checks them against each
 * other.
 */
package cn.com.fentara.android.browser.model;

import java.util.List;

public class MessageDialogue extends BaseData{


    /**
     * total : 1
     * pageNo : 1
     * pageCount : 1
     * pageSize : 10
     * resultList : [{"isIn10Minutes":true,"id":11658,"content":"给你的留言","createTime":1424162554000,"status":2,"accountId":5312,"senderId":5312,"replyId":42655,"showStatus":1}]
     */

    private int total;
    /**
     * Paging numbers are independent ints; nothing keeps pageNo within 1..pageCount or ties
     * pageSize to the length of resultList.
     */
    private int pageNo;
    private int pageCount;
    private int pageSize;
    /**
     * Null until it is set or filled, so callers must handle both null and an empty list.
     */
    private List<ResultListEntity> resultList;
    /**
     * Also null by default; each entry carries a url to open and a target to position on
     * afterwards.
     */
    private List<UrlListEntity> urlList;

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

    public void setUrlList(List<UrlListEntity> urlList) {
        this.urlList = urlList;
    }

    public List<UrlListEntity> getUrlList() {
        return urlList;
    }

    /**
     * target : myMessage
     */

    public static class UrlListEntity {
        private String url;//跳转的url地址
        private String target;//跳转后定位地址

        public void setUrl(String url) {
            this.url = url;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        public String getUrl() {
            return url;
        }

        public String getTarget() {
            return target;
        }
    }

    /**
     * One message in the page; status combines sender direction and read state as listed on its
     * field, and showStatus 1 means a red dot is shown.
     */
    public static class ResultListEntity {
        /**
         * isIn10Minutes : true
         * id : 11658
         * content : 给你的留言
         * createTime : 1424162554000
         * status : 2
         * accountId : 5312
         * senderId : 5312
         * replyId : 42655
         * showStatus : 1
         */

        private int id;//留言id
        private String content;//短消息内容
        /**
         * Kept in a long because millisecond-scale values such as the sample 1424162554000 exceed
         * the int maximum of 2147483647.
         */
        private long createTime;//创建时间
        /**
         * Stored as a raw int code; nothing here rejects values outside the listed 0 to 5.
         */
        private int status;//是否已经阅读//0未发送由登陆用户发送//1未读由登录用户发送//2已读由登录用户发送//3未读由别人回复登陆用户短消息//4已读由别人回复登陆用户短消息//5需要被返回「开放平台使用不建议用」
        private int accountId;//联系者id（其他用户的id）
        private int senderId;//发送者id
        private int replyId;//回复id：暂留除0意外的数字做当前消息的唯一id用
        private boolean isIn10Minutes;//是否在发出10分中内
        private int showStatus;//是否显示红点//0不显示//1显示

        /**
         * The accessors use the getIsIn10Minutes/setIsIn10Minutes spelling, while a field-based
         * mapper still reads the key "isIn10Minutes".
         */
        public void setIsIn10Minutes(boolean isIn10Minutes) {
            this.isIn10Minutes = isIn10Minutes;
        }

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

        public boolean getIsIn10Minutes() {
            return isIn10Minutes;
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
    }
}
