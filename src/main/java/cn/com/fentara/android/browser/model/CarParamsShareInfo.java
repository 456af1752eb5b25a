/*
 * Share details for the parameter page: title, subtitle and mobile web link.
 */
package cn.com.fentara.android.browser.model;

public class CarParamsShareInfo extends BaseModel {
    public String title;
    public String subTitle;
    public String wapUrl;
}
