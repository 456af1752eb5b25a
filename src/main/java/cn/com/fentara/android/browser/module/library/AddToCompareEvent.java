/*
 * Event object for adding a car model to a comparison: an int operation code plus an optional
 * model id.
 */
package cn.com.fentara.android.browser.module.library;

/**
 * 车型的加入对比
 */
public class AddToCompareEvent {

    private int opCode;
    private String modelId;
    /**
     * The one-argument form sets the model id to an empty string, not null, so getModelId never
     * returns null unless setModelId is passed null.
     */
    public AddToCompareEvent(int opCode){
        this.opCode = opCode;
        modelId = "";
    }
    public AddToCompareEvent(int opCode,String modelId){
        this.opCode = opCode;
        this.modelId = modelId;
    }

    public int getOpCode() {
        return opCode;
    }

    public void setOpCode(int opCode) {
        this.opCode = opCode;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

}
