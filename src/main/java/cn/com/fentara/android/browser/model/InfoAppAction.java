/*
 * Holds the in-app action a mission opens as four public string fields, each with a plain getter
 * and setter. Because the fields are public, code can set them directly as well as through the
 * accessors.
 */
package cn.com.fentara.android.browser.model;

import java.io.Serializable;
import java.util.List;

/**
 * The in-app action a mission opens. Field names are the JSON keys.
 */
public class InfoAppAction implements Serializable {
    /**
     * A fixed version id lets Java serialization read stored instances back while the field set
     * stays compatible.
     */
    private static final long serialVersionUID = 1L;

    public String action;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String desc;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String logo;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
