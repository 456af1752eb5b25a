// Stand-in for the Aliyun Player SDK (com.aliyun.player), which no registry serves: the members this app calls, written from its callers. No decoder here: prepare reports an error and nothing is rendered.
package com.aliyun.player.bean;

public class ErrorInfo {
    private int mCode;
    private String mMsg;

    public int getCode() {
        return mCode;
    }

    public void setCode(int code) {
        mCode = code;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }
}
