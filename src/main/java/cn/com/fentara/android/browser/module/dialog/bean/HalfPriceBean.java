/*
 * Serializable holder for two pairs of image and link URL strings.
 */
package cn.com.fentara.android.browser.module.dialog.bean;

import java.io.Serializable;

public class HalfPriceBean implements Serializable {
    private String hpImgUrl;
    private String hpLinkUrl;
    /**
     * imgUrl and linkUrl have no accessors and are left out of toString, so only the hp pair can
     * be read or printed.
     */
    private String imgUrl;
    private String linkUrl;

    public String getHpImgUrl() {
        return hpImgUrl;
    }

    public void setHpImgUrl(String hpImgUrl) {
        this.hpImgUrl = hpImgUrl;
    }

    public String getHpLinkUrl() {
        return hpLinkUrl;
    }

    public void setHpLinkUrl(String hpLinkUrl) {
        this.hpLinkUrl = hpLinkUrl;
    }

    @Override
    public String toString() {
        return "HalfPriceBean{" +
                "hpImgUrl='" + hpImgUrl + '\'' +
                ", hpLinkUrl='" + hpLinkUrl + '\'' +
                '}';
    }
}
