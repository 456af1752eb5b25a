/*
 * Serializable holder of four public String fields, all null until assigned.
 */
package cn.com.dalbelia.android.browser.data.entity.serial;

import java.io.Serializable;

public class GzsPolicyBean implements Serializable {
    public String text;

    public String appUrl;
    public String url;
    public String wapUrl;
}
