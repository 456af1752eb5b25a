/*
 * Serializable holder for one vote option's count, id, picture and text, each a field with a plain
 * getter and setter that neither check nor convert values.
 */
package cn.com.fentara.android.browser.model;

import java.io.Serializable;
import java.util.List;

/**
 * An option of a vote item in the information list. Field names are the JSON keys.
 */
public class VoteOption implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Primitive int: an unset count is 0, and the class neither bounds it nor keeps it in step
     * with any total.
     */
    public int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int optionId;

    public int getOptionId() {
        return optionId;
    }

    public void setOptionId(int optionId) {
        this.optionId = optionId;
    }

    public String optionPicture;

    public String getOptionPicture() {
        return optionPicture;
    }

    public void setOptionPicture(String optionPicture) {
        this.optionPicture = optionPicture;
    }

    public String optionText;

    public String getOptionText() {
        return optionText;
    }

    public void setOptionText(String optionText) {
        this.optionText = optionText;
    }
}
