package cn.com.fentara.android.browser.im.model;

/**
 * Data for one chat pair: the current user's ids, name and photo; the other user's ids and display
 * fields; and flags for official status, following and blocking in each direction. IMDBManager
 * caches its target fields.
 */
public class IMUserInfoModel {
    public long id;//PC用户id
    public long imId;//当前用户imId
    public long toUserId;//聊天用户id
    public long toImId;//聊天用户imId
    public String name;
    public String photo;
    public String toUserName;
    public String toUserPhoto;
    public String toUserIconUrl;//用户icon

    public boolean iamOfficial, sheIsOfficial;//我是否为官方；她是否为官方；
    public boolean followHer;//我是否关注了她
    public boolean followMe;//她是否关注了我
    public boolean blackHer;//我是否把她拉黑了
    public boolean blackMe;//她是否把我拉黑了
    public boolean officialMe;
    public boolean officialHer;
}
