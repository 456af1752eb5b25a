/*
 * Represents one scored review topic with its type, name, score, content and summary, plus
 * underscore-prefixed icon, layout and focus fields. getScoreLevel maps the score to a rating
 * word, and equality compares type alone.
 */
package cn.com.fentara.android.browser.module.library.serial.comment.bean;

import cn.com.fentara.android.browser.model.BaseModel;

public class CommentRecordModel extends BaseModel {
    public int type;
    public String typeName="";
    public int isScore;
    public float score;
    public String content="";
    public String summary = "";

    public int _icon;
    public int _smallIcon;
    public boolean _isFocus = false;
    public int _layoutId;

    /**
     * Each threshold is an exclusive lower bound: 4.5 gives the top word, exactly 4.0 falls to the
     * second, and 1.0 or below gives the lowest.
     */
    public String getScoreLevel() {
        if (score > 4f) {
            return "优秀";
        } else if (score > 3f) {
            return "良好";
        } else if (score > 2f) {
            return "一般";
        } else if (score > 1f) {
            return "差";
        } else {
            return "极差";
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CommentRecordModel that = (CommentRecordModel) o;
        // Records with the same type are equal whatever their score or text, so list lookups such
        // as contains or indexOf match by type.
        return type == that.type;
    }
}
