package cn.com.fentara.android.common.model.js;

import java.io.Serializable;

/**
 * Envelope of every answer to a page's bridge call, sent as JSON: code (200 unless set
 * otherwise, 500 for failures), msg and the data.
 */
public class DSBridgeCommonModel<T> implements Serializable {

    private int code = 200;
    private String msg = "";
    private T data;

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
