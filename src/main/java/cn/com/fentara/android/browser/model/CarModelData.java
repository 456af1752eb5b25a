/*
 * Holds one model entry of the car library service as four strings (price, kind, logo and model
 * name), each with a getter and setter and no other logic. The class can be written whole with
 * Java serialization.
 */
package cn.com.fentara.android.browser.model;

import java.io.Serializable;
import java.util.List;

/**
 * Model data of the car library service. Field names are the JSON keys.
 */
public class CarModelData implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Public, unlike the other three fields, so it can be read or replaced directly as well as
     * through its accessors.
     */
    public String price;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    private String kind;

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    private String logo;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    private String modelName;

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }
}
