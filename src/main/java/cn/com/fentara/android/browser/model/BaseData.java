package cn.com.fentara.android.browser.model;

import java.io.Serializable;
import java.util.List;

/**
 * Data model filled from the server JSON (field names are the JSON keys) and passed between
 * screens, hence Serializable.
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
