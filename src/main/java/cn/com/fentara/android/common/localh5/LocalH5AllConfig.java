package cn.com.fentara.android.common.localh5;

import java.io.Serializable;
import java.util.List;

/**
 * The offline-package configuration the server answers with: one LocalH5Config per H5 project
 * (in "data").
 */
public class LocalH5AllConfig implements Serializable {

    private int code;
    private String msg;
    private List<LocalH5Config> data;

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

    public List<LocalH5Config> getData() {
        return data;
    }

    public void setData(List<LocalH5Config> data) {
        this.data = data;
    }
}
