/*
 * Carries four string values (a dealer id, a serial group id, a model id and a price), set
 * together by the only constructor and changeable later through setters; none is parsed or
 * checked, so numbers stay as text.
 */
package cn.com.fendevio.liveroom.bean;

public class AskPopBean {
    private String dealerId;
    private String serialGroupId;
    private String modelId;
    private String dPrice;

    public AskPopBean(String dealerId, String serialGroupId, String modelId, String dPrice) {
        this.dealerId = dealerId;
        this.serialGroupId = serialGroupId;
        this.modelId = modelId;
        this.dPrice = dPrice;
    }

    public String getDealerId() {
        return dealerId;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }

    public String getSerialGroupId() {
        return serialGroupId;
    }

    public void setSerialGroupId(String serialGroupId) {
        this.serialGroupId = serialGroupId;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    /**
     * The accessor names keep the field's lowercase d, as getdPrice and setdPrice.
     */
    public String getdPrice() {
        return dPrice;
    }

    public void setdPrice(String dPrice) {
        this.dPrice = dPrice;
    }
}
