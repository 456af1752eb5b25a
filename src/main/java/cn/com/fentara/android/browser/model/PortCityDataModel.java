/*
 * Holds one city record. Gson's alternate names let the id and name be read under either of two
 * keys.
 */
package cn.com.fentara.android.browser.model;

import com.google.gson.annotations.SerializedName;

public class PortCityDataModel extends BaseModel {
    public String type;
    /**
     * On reading, Gson accepts "id" or "cityId"; on writing, it uses "id".
     */
    @SerializedName(value = "id", alternate = {"cityId"})
    public int id;
    @SerializedName(value = "name", alternate = {"cityName"})
    public String name;
    public String cityCode;
    public int provinceId;
    public String provinceName="";
    public String ip;
    public String msg;
}
