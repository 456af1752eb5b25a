package cn.com.fentara.android.browser.module.askprice.model;

import java.io.Serializable;

/**
 * Reply of the verification-code check (veriCode.xsp) and of the form upload (outerEntry.xsp).
 * A msg of "success" means the call went through; otherwise msg is the text to show.
 */
public class CodeInfo implements Serializable {

    private int code;
    private String msg;
    private DataBean data;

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

    /** True when the server answered msg "success". */
    public boolean isSuccess() {
        return "success".equals(msg);
    }

    @Override
    public String toString() {
        return "CodeInfo{code=" + code + ", msg='" + msg + "', data=" + data + "}";
    }

    public static class DataBean implements Serializable {
        /** Id of the entry created by the upload; the success page takes it as entryId. */
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        @Override
        public String toString() {
            return "DataBean{id='" + id + "'}";
        }
    }
}
