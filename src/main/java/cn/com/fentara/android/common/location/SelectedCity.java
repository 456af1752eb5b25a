/*
 * Gson model of the city currently chosen for the app, with a source tag recording how it was
 * chosen. Getters replace null fields with fixed fallbacks, but the public fields can still be
 * read as null. The city field uses the JSON name cityIp.
 */
package cn.com.fentara.android.common.location;

import cn.com.fentara.android.browser.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class SelectedCity extends BaseModel {
    public String id;
    public String name = "";
    public String pro;
    public String provinceId;
    @SerializedName("cityIp")
    public String city = "";
    public String type;
    /**
     * Defaults to SOURCE_LOCAL, so deserialized JSON that has no _source counts as a local switch.
     */
    public String _source = "SOURCE_LOCAL";
    public static final String SOURCE_PORT = "SOURCE_PORT";//兰亭
    public static final String SOURCE_DEFAULT = "SOURCE_DEFAULT";//默认定位
    public static final String SOURCE_GPS = "SOURCE_GPS";//GPS定位
    public static final String SOURCE_LOCAL = "SOURCE_LOCAL";//local切换城市

    public String getId() {
        // Only null triggers the fallback; an empty string is returned unchanged. The same holds
        // for the other getters.
        if (id == null) {
            return "1";
        }
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        if (name == null) {
            return "广州";
        }
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPro() {
        if (pro == null) {
            return "广东";
        }
        return pro;
    }

    public void setPro(String pro) {
        this.pro = pro;
    }

    public String getCity() {
        if (city == null) {
            return "广州";
        }
        return city;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * 是否为默认
     */
    public boolean isDefault(){
        // The constant is compared first, so a null _source gives false instead of throwing.
        return SOURCE_DEFAULT.equals(_source);
    }

    @Override
    public String toString() {
        return "SelectedCity{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", pro='" + pro + '\'' +
                ", provinceId='" + provinceId + '\'' +
                ", city='" + city + '\'' +
                ", _source='" + _source + '\'' +
                '}';
    }
}
