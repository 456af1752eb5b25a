package cn.com.fentara.android.browser.model;

import java.io.Serializable;
import java.util.List;

/**
 * Picture urls of an online library product. Field names are the JSON keys.
 */
public class ImgUrls implements Serializable {
    private static final long serialVersionUID = 1L;

    public String bigPath;

    public String getBigPath() {
        return bigPath;
    }

    public void setBigPath(String bigPath) {
        this.bigPath = bigPath;
    }

    public String smallPath;

    public String getSmallPath() {
        return smallPath;
    }

    public void setSmallPath(String smallPath) {
        this.smallPath = smallPath;
    }
}
