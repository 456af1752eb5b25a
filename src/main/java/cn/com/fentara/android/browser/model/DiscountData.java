/*
 * Holds one dealer discount as five text values (content, date, id, serial and url). Each is a
 * public field that also has a getter and setter, so it can be read or filled either way.
 */
package cn.com.fentara.android.browser.model;

import java.io.Serializable;
import java.util.List;

/**
 * A dealer discount of a model. Field names are the JSON keys.
 */
public class DiscountData implements Serializable {
    private static final long serialVersionUID = 1L;

    public String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * date and id are kept as strings like the other fields, so no date or number parsing happens
     * in this class.
     */
    public String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String serial;

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
