package cn.com.fentara.android.browser.model;

import java.io.Serializable;
import java.util.List;

/**
 * The two photos compared side by side. Field names are the JSON keys.
 */
public class PhotosItemUrl implements Serializable {
    private static final long serialVersionUID = 1L;

    public String url1;

    public String getUrl1() {
        return url1;
    }

    public void setUrl1(String url1) {
        this.url1 = url1;
    }

    public String url2;

    public String getUrl2() {
        return url2;
    }

    public void setUrl2(String url2) {
        this.url2 = url2;
    }
}
