/*
 * Event object that carries the id of one car model, starting as an empty string until setModelId
 * replaces it.
 */
package cn.com.fentara.android.browser.module.library;

public class AddCarModelVsEvent {
    String modelId;
    public AddCarModelVsEvent(){
        modelId = "";
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }
}
