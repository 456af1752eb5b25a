/*
 * Generic message envelope that pairs a string command with a payload of type T, reachable through
 * the public fields or through plain accessors.
 */
package cn.com.dalbelia.android.livelibrary.im.model;

/**
 * 一般消息
 */
public class PCLiveCommonMsgModel<T> {
    public String cmd;
    public T data;


    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getCmd() {
        return cmd;
    }

    public T getData() {
        return data;
    }
}
