package cn.com.fentara.android.browser.im.model;

/**
 * Cached chat target profile, built by IMDBManager.query; toUserId stays 0 when the stored id does
 * not parse.
 */
public class IMTargetUserInfoModel{
    public String targetId;
    public String toUserName;
    public String toUserPhoto;
    public String toUserIconUrl;
    public int toUserId;
}
