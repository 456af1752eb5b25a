/*
 * A Serializable pair of strings, tagTxt and tagVal, set through the two-argument constructor or
 * the setters. No serialVersionUID is declared, so the JVM computes one from the class shape.
 */
package cn.com.fentara.android.bbs.browser.module.model;

import java.io.Serializable;

public class TravelCity
        implements Serializable {
    private String tagTxt;
    private String tagVal;

    public String getTagTxt() {
        return tagTxt;
    }

    public void setTagTxt(String tagTxt) {
        this.tagTxt = tagTxt;
    }

    public String getTagVal() {
        return tagVal;
    }

    public void setTagVal(String tagVal) {
        this.tagVal = tagVal;
    }

    public TravelCity(String tagTxt, String tagVal) {
        this.tagTxt = tagTxt;
        this.tagVal = tagVal;
    }

    /**
     * Leaves both fields null.
     */
    public TravelCity() {
    }
}
