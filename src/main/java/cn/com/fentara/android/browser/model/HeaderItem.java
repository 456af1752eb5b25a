package cn.com.fentara.android.browser.model;

import java.io.Serializable;
import java.util.List;

/**
 * An entry of the header row above an information channel list (a serial, tag or guide item), read
 * with Json4List from the header endpoint's "data" array. Field names are the JSON keys.
 */
public class HeaderItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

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

    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
