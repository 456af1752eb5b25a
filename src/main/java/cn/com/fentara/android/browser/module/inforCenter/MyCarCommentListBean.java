/*
 * Response of the owner-comment list request as Gson fills it: a code and message around one
 * DataBean page. The page's records reuse MyReviewBean.ItemsBean, so both lists share one item
 * type.
 */
package cn.com.fentara.android.browser.module.inforCenter;

import java.io.Serializable;
import java.util.List;

/**
 * 车主说列表接口（MY_CAR_OWNER_LIST）的返回：code/msg + 分页数据。
 */
public class MyCarCommentListBean implements Serializable {
    private int code;
    private String msg;
    /**
     * Package-private unlike the other fields, but Gson still fills it by name. It is null if the
     * response has no data.
     */
    DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 分页数据：总数、页码、记录。
     */
    public static class DataBean implements Serializable {
        /**
         * total and pageNo are primitive ints, so they read 0 when the JSON omits them.
         */
        private int total;
        private int pageNo;
        private List<MyReviewBean.ItemsBean> records;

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

        public List<MyReviewBean.ItemsBean> getRecords() {
            return records;
        }

        public void setRecords(List<MyReviewBean.ItemsBean> records) {
            this.records = records;
        }
    }
}
