package cn.com.fentara.android.browser.model;

import java.io.Serializable;
import java.util.List;

/**
 * A top article of the car channel. Field names are the JSON keys.
 */
public class CarTopBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
