/*
 * Plain holder that Gson fills from the JSON keys title, icon and url; a missing key leaves its
 * field null.
 */
package cn.com.fentara.android.browser.module.inforCenter.models;

import java.io.Serializable;

/**
 * "我的"页的一个服务入口（Gson 解析）：标题、图标、跳转地址。
 */
public class MineServicesConfigModel implements Serializable {
    private String title;
    private String icon;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
