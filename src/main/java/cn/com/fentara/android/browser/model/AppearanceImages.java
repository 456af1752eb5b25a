package cn.com.fentara.android.browser.model;

import java.io.Serializable;
import java.util.List;

/**
 * An appearance picture of a serial. Field names are the JSON keys.
 */
public class AppearanceImages implements Serializable {
    private static final long serialVersionUID = 1L;

    private String smallPath;

    public String getSmallPath() {
        return smallPath;
    }

    public void setSmallPath(String smallPath) {
        this.smallPath = smallPath;
    }
}
