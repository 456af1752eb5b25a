/*
 * Carries one chosen car model: its brand, series and group as flat strings, plus the isDDC int.
 * It has no logic and is Serializable with a fixed serialVersionUID. Its modelId to isDDC fields
 * mirror the entries of CarModels. Its serial and group fields mirror the id, name and groupName
 * of CarSerial, so one object can hold a choice made across those lists.
 */
package cn.com.fentara.android.bbs.browser.module.model;

/**
 * A car model the user picked (car-owner approval, comments): the model with its brand, series and sale group.
 */
public class CarModel implements java.io.Serializable {
    /**
     * Fixed, so Java serialization does not derive a new id from the class shape when fields are
     * added or removed.
     */
    private static final long serialVersionUID = 1L;
    private String brandId;
    private String brandName;
    private String serialId;
    private String serialName;
    private String groupName;
    private String modelId;
    private String modelName;
    private String config;
    /**
     * Price and config are text that is shown as given; parse them before any comparison.
     */
    private String price;
    /**
     * isDDC as it stands; 0 when unset.
     */
    private int isDDC;

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getSerialId() {
        return serialId;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }

    public String getSerialName() {
        return serialName;
    }

    public void setSerialName(String serialName) {
        this.serialName = serialName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getIsDDC() {
        return isDDC;
    }

    public void setIsDDC(int isDDC) {
        this.isDDC = isDDC;
    }
}
