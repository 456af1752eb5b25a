/*
 * Plain data holder for a custom message: command, sender id, name, avatar and text.
 */
package cn.com.dalbelia.android.livelibrary.im.model;

/**
 * 自定义消息
 */
public class PCLiveCustomMsgModel {
    public String cmd;
    public String userId;
    public String userName;
    public String userAvatar;
    public String msg;
}
