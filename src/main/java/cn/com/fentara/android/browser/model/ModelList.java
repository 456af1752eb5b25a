/*
 * Holds the selling and stopped-sale model lists plus the filter options. Each list is a public
 * field and also has a getter and a setter, and both routes reach the same field.
 */
package cn.com.fentara.android.browser.model;

import java.util.ArrayList;
import java.util.List;

public class ModelList extends BaseModel {
    /**
     * Declared as ArrayList rather than List, so setters require that concrete type.
     */
    public ArrayList<CarSerialModelList> modelList;
    public ArrayList<CarSerialModelList> stopSaleList;
    public List<OptionArray> optionArray;

    public ArrayList<CarSerialModelList> getModelList() {
        return modelList;
    }

    public void setModelList(ArrayList<CarSerialModelList> modelList) {
        this.modelList = modelList;
    }

    public ArrayList<CarSerialModelList> getStopSaleList() {
        return stopSaleList;
    }

    public void setStopSaleList(ArrayList<CarSerialModelList> stopSaleList) {
        this.stopSaleList = stopSaleList;
    }

    public List<OptionArray> getOptionArray() {
        return optionArray;
    }

    public void setOptionArray(List<OptionArray> optionArray) {
        this.optionArray = optionArray;
    }
}
