/*
 * Holds a review state flag and a version string.
 */
package cn.com.fentara.android.browser.model;

public class ReViewModel extends BaseModel {

    public int inreview;
    public String v;//审核版本号
}
