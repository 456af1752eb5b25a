/*
 * Holds one scheme URL string, reachable both as a public field and through its getter and setter.
 */
package cn.com.fentara.android.browser.common;

public class SchemeBean {
    public String schemeUrl;

    public String getSchemeUrl() {
        return schemeUrl;
    }

    public void setSchemeUrl(String schemeUrl) {
        this.schemeUrl = schemeUrl;
    }

    public SchemeBean(String schemeUrl) {
        this.schemeUrl = schemeUrl;
    }
}
