/*
 * Holds one product for a comparison: id, image URL, name, type id and vendor, each a public
 * String field with a bean getter and setter.
 */
package cn.com.fentara.android.browser.model;

import java.io.Serializable;
import java.util.List;

/**
 * A product in the online library comparison. Field names are the JSON keys.
 */
public class VSProduct implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * id and typeId are Strings, so ids are compared with equals and never parsed as numbers here.
     */
    public String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String typeId;

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    /**
     * vendor is plain text stored as received.
     */
    public String vendor;

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }
}
