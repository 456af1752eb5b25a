package cn.com.fentara.android.browser.model;

import java.io.Serializable;
import java.util.List;

/**
 * A plain server reply: code and message. Field names are the JSON keys.
 */
public class BaseData implements Serializable {
    private static final long serialVersionUID = 1L;

    public int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
