package cn.com.fentara.android.browser.module.library.serial.data;

import com.google.gson.Gson;

import cn.com.fentara.android.browser.model.BaseModel;

/**
 * One model of a series' deal price list (Gson). The deal price pages take the list as JSON, and a
 * list's toString() is built from its elements', so {@link #toString()} gives this model's JSON.
 */
public class DealPriceModel extends BaseModel {

    private static final long serialVersionUID = 1L;

    private int modelId;
    private String modelName;
    private float totalprice;

    public int getModelId() {
        return modelId;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public float getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(float totalprice) {
        this.totalprice = totalprice;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
