/*
 * A plain holder filled by deserialisation: the envelope's code and msg sit beside a data object
 * whose two price models are read through getters, and any field missing from the response keeps
 * its default.
 */
package cn.com.fentara.android.browser.module.library.serial.model;

import java.io.Serializable;

import cn.com.fentara.android.browser.module.library.serial.data.DealPriceCurrentModel;

/**
 * Response of the series' lowest deal price request (Gson): the lowest-priced model in the chosen
 * city ({@code currentModel}) and in the whole country ({@code nationModel}).
 */
public class LowestDealModelInfoResp implements Serializable {

    /**
     * Stays 0 when the JSON has no code field.
     */
    private int code;
    private String msg;
    /**
     * Null when the response carries no data, so callers check it before reading either model.
     */
    private LowestDealModelData data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public LowestDealModelData getData() {
        return data;
    }

    public void setData(LowestDealModelData data) {
        this.data = data;
    }

    /**
     * Static, so Gson can build it without an enclosing response instance.
     */
    public static class LowestDealModelData implements Serializable {
        /**
         * May be null on its own, independently of nationModel.
         */
        private DealPriceCurrentModel currentModel;
        private DealPriceCurrentModel nationModel;

        public DealPriceCurrentModel getCurrentModel() {
            return currentModel;
        }

        public void setCurrentModel(DealPriceCurrentModel currentModel) {
            this.currentModel = currentModel;
        }

        public DealPriceCurrentModel getNationModel() {
            return nationModel;
        }

        public void setNationModel(DealPriceCurrentModel nationModel) {
            this.nationModel = nationModel;
        }
    }
}
