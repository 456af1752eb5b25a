/*
 * Gson-mapped index of four integer lists, bound through SerializedName to the JSON keys
 * model_dealer, model_news, serial_dealer and serial_news. toString prints only each list's size,
 * or null for an absent list, so a log shows modelDealer=3 rather than the ids themselves.
 */
package cn.com.fentara.android.browser.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DealerIndex implements Serializable {

    @SerializedName("model_dealer")
    public List<Integer> modelDealer;
    @SerializedName("model_news")
    public List<Integer> modelNews;
    @SerializedName("serial_dealer")
    public List<Integer> serialDealer;
    @SerializedName("serial_news")
    public List<Integer> serialNews;

    @Override
    public String toString() {
        String mDl = modelDealer == null ? null : String.valueOf(modelDealer.size());
        String mNl = modelNews == null ? null : String.valueOf(modelNews.size());
        String sDl = serialDealer == null ? null : String.valueOf(serialDealer.size());
        String sNl = serialNews == null ? null : String.valueOf(serialNews.size());
        return "DealerIndex{" +
                "modelDealer=" + mDl +
                ", modelNews=" + mNl +
                ", serialDealer=" + sDl +
                ", serialNews=" + sNl +
                '}';
    }
}
