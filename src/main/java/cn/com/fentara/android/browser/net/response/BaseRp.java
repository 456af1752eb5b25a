package cn.com.fentara.android.browser.net.response;

import java.io.Serializable;

/**
 * Plain gateway reply: a status code and a message, read with Gson.
 */
public class BaseRp implements Serializable {
    private static final long serialVersionUID = 1L;

    private int code;
    private String msg;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg != null ? msg : message;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMessage() {
        return message != null ? message : msg;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /** Code 0 or 200 means the gateway accepted the request. */
    public boolean isSuccess() {
        return code == 0 || code == 200;
    }
}
