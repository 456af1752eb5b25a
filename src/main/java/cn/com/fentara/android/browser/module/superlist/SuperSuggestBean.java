package cn.com.fentara.android.browser.module.superlist;

import java.util.List;

/**
 * Reply of the super list hot-word suggestion request (Gson): status 0 means data holds the words.
 */
public class SuperSuggestBean {

    private int status;
    private String msg;
    private List<String> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
