package cn.com.fendevio.liveroom.bean;

import java.io.Serializable;

/**
 * Common envelope of the live server replies: code (0 = success), msg and message.
 */
public class BaseBean implements Serializable {

    private int code = -100;
    private String msg;
    private String message;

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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /** True when the server answered code 0. */
    public boolean isSuccess() {
        return code == 0;
    }
}
