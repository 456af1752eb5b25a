/*
 * One page of the user's own owner comments: a total, a page number and the item list. ItemsBean
 * is also the record type of MyCarCommentListBean, so changing its fields changes both responses.
 * Both levels implement Serializable, so an item can be passed whole in an Intent extra.
 */
package cn.com.fentara.android.browser.module.inforCenter;

import java.io.Serializable;
import java.util.List;

/**
 * 我的车主说列表一页（Gson 解析）。
 */
public class MyReviewBean implements Serializable {
    /**
     * Primitive fields default to 0 when the JSON omits them, so a missing total reads as an empty
     * result.
     */
    private int total;
    private int pageNo;
    /**
     * Null, not empty, when the JSON has no items.
     */
    private List<ItemsBean> items;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * 一条车主说：点评 id、车系/车型、发布时间、审核状态（status/state 为 1 表示已通过）。
     */
    public static class ItemsBean implements Serializable {
        /**
         * Ids are kept as strings, exactly as the JSON gives them.
         */
        private String commentId;
        private String serialId;
        private String modelId;
        private String modelName;
        /**
         * Stored as the raw string from the response; nothing here parses it.
         */
        private String createTime;
        /**
         * status and state both default to 0 when the JSON omits them.
         */
        private int status;
        private int state;

        public String getCommentId() {
            return commentId;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public String getSerialId() {
            return serialId;
        }

        public void setSerialId(String serialId) {
            this.serialId = serialId;
        }

        public String getModelId() {
            return modelId;
        }

        public void setModelId(String modelId) {
            this.modelId = modelId;
        }

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
