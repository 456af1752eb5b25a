package cn.com.fentara.android.common.model.js;

import java.io.Serializable;

/**
 * The city the app uses, as a page gets it: ids and names, whether it came from IP location,
 * the location type and coordinates; dataType and msg describe where the city came from.
 */
public class DSLocationInfoModel implements Serializable {

    private String cityId;
    private String cityName;
    private String provinceId;
    private String provinceName;
    private int isIPLocation;
    private String locationType;
    private String latitude;
    private String longitude;
    public String dataType;
    public String msg;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public int getIsIPLocation() {
        return isIPLocation;
    }

    public void setIsIPLocation(int isIPLocation) {
        this.isIPLocation = isIPLocation;
    }

    public String getLocationType() {
        return locationType;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
