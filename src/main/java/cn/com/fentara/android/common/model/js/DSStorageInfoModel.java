package cn.com.fentara.android.common.model.js;

import java.io.Serializable;

/**
 * One key and its stored value, as getLocalStorage answers.
 */
public class DSStorageInfoModel implements Serializable {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
