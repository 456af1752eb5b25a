/*
 * Describes one review topic shown while writing: its layout, icon, small icon, name and hint,
 * plus the text and score entered, which start as an empty string and 4.0.
 */
package cn.com.fentara.android.browser.module.library.serial.comment.bean;

import cn.com.fentara.android.browser.model.BaseModel;

public class CarCommentTagModel extends BaseModel {
    public int layoutId;
    public int icon;
    public int smallIcon;
    public String tagName;
    public String hint;
    public String commentMsg = "";
    public float score = 4.0f;//默认评分
    public boolean isFocus = false;

    public CarCommentTagModel(int layoutId, int icon, int smallIcon, String tagName, String hint) {
        this.icon = icon;
        this.layoutId = layoutId;
        this.smallIcon = smallIcon;
        this.tagName = tagName;
        this.hint = hint;
    }
}
