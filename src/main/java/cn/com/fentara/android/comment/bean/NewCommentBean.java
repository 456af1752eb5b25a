/*
 * A top-level comment entry with item type 0, the type the list decoration indents by 6dp. Public
 * fields carry the comment's server data, and private fields hold badge and title details behind
 * accessors. The fields below the custom-field marker hold client-side state. replyInfo carries
 * the full reply list, which the list view inserts in batches of five when a more-replies row is
 * tapped.
 */
package cn.com.fentara.android.comment.bean;

import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.entity.MultiItemEntity;

import java.util.List;

/**
 * 评论bean类
 */

public class NewCommentBean implements MultiItemEntity {

    public String content;
    public String createTime;
    public int status;
    public long id;
    public String face;
    public String nickName;
    public String userId;
    public int support;
    public int oppose;
    public long newTime;
    /**
     * Set to 1 by updateSupported at the same time support is incremented.
     */
    public int supported;
    /**
     * Passed as a string, together with nickName, to the reply composer when a reply is started on
     * this comment.
     */
    public int floor;
    public int picked;
    public ReplyInfoBean replyInfo;
    public int voteId;

    private int level;
    private String title;
    private String levelText;
    private String text;

    private String hatPic;
    private String levelPic;
    private String successPic;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getHatPic() {
        return hatPic;
    }

    public void setHatPic(String hatPic) {
        this.hatPic = hatPic;
    }

    public String getSuccessPic() {
        return successPic;
    }

    public void setSuccessPic(String successPic) {
        this.successPic = successPic;
    }

    public String getLevelPic() {
        return levelPic;
    }

    public void setLevelPic(String levelPic) {
        this.levelPic = levelPic;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLevelText() {
        return levelText;
    }

    public void setLevelText(String levelText) {
        this.levelText = levelText;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * 以下是自定义字段和方法
     */
    //是否是自己的评论
    public boolean isSelfCmt;

    //是否显示分割线
    public boolean drawLine;

    //对应adapter中group的groupPosition
    public int groupPosition;

    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * replyArray is read by index when replies are expanded; a null replyInfo or replyArray counts
     * as zero replies there.
     */
    public static class ReplyInfoBean {

        public int total;
        public List<NewCommentReplyBean> replyArray;

    }

}
