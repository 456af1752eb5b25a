/*
 * One search suggestion: keyword, price text, an sid and the flags firstSerial and serialGroup,
 * each a public field with a bean getter and setter.
 */
package cn.com.fentara.android.browser.model;

import java.io.Serializable;
import java.util.List;

/**
 * A search suggestion. Field names are the JSON keys.
 */
public class SearchSuggest implements Serializable {
    /**
     * Fixed version id for Java serialization.
     */
    private static final long serialVersionUID = 1L;

    public boolean firstSerial;

    public boolean isFirstSerial() {
        return firstSerial;
    }

    public void setFirstSerial(boolean firstSerial) {
        this.firstSerial = firstSerial;
    }

    public String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Price is text, so whatever string arrives is stored and returned as is; no number formatting
     * happens here.
     */
    public String price;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean serialGroup;

    public boolean isSerialGroup() {
        return serialGroup;
    }

    public void setSerialGroup(boolean serialGroup) {
        this.serialGroup = serialGroup;
    }

    public String sid;

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }
}
