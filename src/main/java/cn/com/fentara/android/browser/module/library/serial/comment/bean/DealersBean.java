/*
 * Gson model of a dealer list: each entry has an int id and a display name, read from either of
 * two JSON keys.
 */
package cn.com.fentara.android.browser.module.library.serial.comment.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Dealer list of a model in a region (Gson), from which the owner picks the dealer he bought from.
 */
public class DealersBean implements Serializable {

    /**
     * Starts empty, so a response without "dealers" still yields an empty list; an explicit JSON
     * null replaces it with null.
     */
    private List<DealersName> dealers = new ArrayList<>();

    public List<DealersName> getDealers() {
        return dealers;
    }

    public void setDealers(List<DealersName> dealers) {
        this.dealers = dealers;
    }

    public static class DealersName implements Serializable {
        private int id;
        /**
         * Reads the name from "dealerName" or from "name"; Gson writes it back out under
         * "dealerName".
         */
        @SerializedName(value = "dealerName", alternate = {"name"})
        private String dealerName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDealerName() {
            return dealerName;
        }

        public void setDealerName(String dealerName) {
            this.dealerName = dealerName;
        }
    }
}
