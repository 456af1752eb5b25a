/*
 * Holds one model's header data as a plain bean with the same field names as
 * CarParams.CarModelParams, but without the detail rows or the id-based equality; gfPrice, touPic
 * and serialName are public fields with no accessors.
 */
package cn.com.fentara.android.browser.model;

public class CarParamsModel {

    private int serialGorupId;
    private String shortName;
    private String modelId;
    private String modelName;
    private String metaUri;
    private String modelImg;
    private String state;
    
    public String getState() {
        return state;
    }
    public void setState(String state) {
        this.state = state;
    }
    public String getModelName() {
        // Unlike CarParams.CarModelParams, the name and id getters return the field as stored, so
        // they can return null.
        return modelName;
    }
    public void setModelName(String modelName) {
        this.modelName = modelName;
    }
    public String getModelId() {
        return modelId;
    }
    public void setModelId(String modelId) {
        this.modelId = modelId;
    }
    public String getMetaUri() {
        return metaUri;
    }
    public void setMetaUri(String metaUri) {
        this.metaUri = metaUri;
    }
    public String getShortName() {
        return shortName;
    }
    public void setShortName(String shortName) {
        this.shortName = shortName;
    }
    public String getModelImg() {
        return modelImg;
    }
    public void setModelImg(String modelImg) {
        this.modelImg = modelImg;
    }
    public int getSerialGorupId() {
        return serialGorupId;
    }
    public void setSerialGorupId(int serialGorupId) {
        this.serialGorupId = serialGorupId;
    }

    /** Guide price, head picture and series name of the model (for the compare list). */
    public String gfPrice;
    public String touPic;
    public String serialName;
}
