/*
 * A reply entry with item type 1, which the list decoration indents by 51dp and gives a divider
 * when drawLine is set. Public fields carry server data, private fields hold badge and title
 * details behind accessors, and the fields below the custom-field marker hold client state.
 * replyItem refers to the respondent this reply answers.
 */
package cn.com.fentara.android.comment.bean;

import cn.com.dalbelia.android.browser.data.entity.comment.RespondentBean;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.entity.MultiItemEntity;

/**
 * 评论回复bean类
 */

public class NewCommentReplyBean implements MultiItemEntity {

    public String content;
    public String createTime;
    public int status;
    public long id;
    public String face;
    public String nickName;
    public String userId;
    public int support;
    /**
     * Set to 1 by updateSupported at the same time support is incremented.
     */
    public int supported;
    /**
     * Sent as a string, with nickName, to the reply composer when someone replies to this reply.
     */
    public int floor;

    public RespondentBean replyItem;

    /**
     * Boxed, unlike the comment's level, so it can be null when absent and must be null-checked
     * before unboxing.
     */
    private Integer level;
    private String title;
    private String levelText;
    private String text;

    private String hatPic;
    private String levelPic;
    private String successPic;

    public int voteId;

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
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
     * 以下字段为自定义字段
     */
    //是否是自己的评论
    public boolean isSelfReply;

    //是否显示分割线
    public boolean drawLine;

    //对应adapter中group的groupPosition
    public int groupPosition;
    //对应adapter中的position
    public int position;

    @Override
    public int getItemType() {
        return 1;
    }

}
