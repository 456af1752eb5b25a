/*
 * Maps one page of the praised-me list, read by Gson, into pageNo, pageCount and a List of nested
 * ResultListBean records. Gson matches JSON keys to these field names, so renaming a field without
 * an annotation leaves it at its default: 0 for numbers and null for strings and the list.
 * ResultListBean is a static nested class, so Gson can create it without an outer PraiseModel
 * instance.
 */
package cn.com.fentara.android.browser.module.informationcenter.mymessage;

import java.io.Serializable;
import java.util.List;

/**
 * "赞了我"列表一页（Gson 解析）：页码、总页数、记录列表。
 */
public class PraiseModel implements Serializable {
    private int pageNo;
    private int pageCount;
    private List<ResultListBean> resultList;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public List<ResultListBean> getResultList() {
        return resultList;
    }

    public void setResultList(List<ResultListBean> resultList) {
        this.resultList = resultList;
    }

    /**
     * 一条"赞了我"的记录。
     */
    public static class ResultListBean implements Serializable {
        private String userFace;
        private String nickname;
        private String title;
        /**
         * createAt, topicId and userId are longs here, unlike the string ids in the other message
         * models, so numeric ids need no parsing.
         */
        private long createAt;
        private long topicId;
        private long userId;
        /**
         * A plain int with no constants defined here; a missing key leaves it 0.
         */
        private int dynaType;

        public String getUserFace() {
            return userFace;
        }

        public void setUserFace(String userFace) {
            this.userFace = userFace;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public long getCreateAt() {
            return createAt;
        }

        public void setCreateAt(long createAt) {
            this.createAt = createAt;
        }

        public long getTopicId() {
            return topicId;
        }

        public void setTopicId(long topicId) {
            this.topicId = topicId;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        /** Kind of the praised content (11: a travel note, otherwise a post). */
        public int getDynaType() {
            return dynaType;
        }

        public void setDynaType(int dynaType) {
            this.dynaType = dynaType;
        }
    }
}
