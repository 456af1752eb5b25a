/*
 * Carries one new serial entry as six text fields with accessors. No value is parsed, so date and
 * price keep whatever text they were given.
 */
package cn.com.fentara.android.browser.model;

import java.io.Serializable;
import java.util.List;

/**
 * A newly launched serial listed in the information channel header. Field names are the JSON keys.
 */
public class NewCarSerial implements Serializable {
    /**
     * Keeping the UID at 1 lets serialized copies read back after fields change, and fields absent
     * from the stream come back null.
     */
    private static final long serialVersionUID = 1L;

    public String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String price;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * serialId is stored as text, so an ID with leading zeros such as "007" keeps them.
     */
    public String serialId;

    public String getSerialId() {
        return serialId;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }

    public String serialName;

    public String getSerialName() {
        return serialName;
    }

    public void setSerialName(String serialName) {
        this.serialName = serialName;
    }

    public String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
