/*
 * Serializable holder for a reply with an int code, a message and a nested DataBean holding one
 * mobile string; the accessors only read or write fields.
 */
package cn.com.fentara.android.browser.module.askprice.model;

import java.io.Serializable;

/**
 * Reply of getMobile: the phone number behind a one-key-fill token. code 200 means data holds it.
 */
public class MobileInfo implements Serializable {

    private int code;
    private String msg;
    /**
     * Null until set, so getData().getMobile() needs a null check first.
     */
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

    @Override
    public String toString() {
        // Leaves out data, so logging this object does not print the mobile number.
        return "MobileInfo{code=" + code + ", msg='" + msg + "'}";
    }

    public static class DataBean implements Serializable {
        private String mobile;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
