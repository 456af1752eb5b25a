/*
 * Holds one city's location data (area id, city name, client ip, count id, province and an initial
 * letter) plus a separate id and name pair used by the information channels. Only getters and
 * setters act on it; toString shows the location fields.
 */
package cn.com.fentara.android.browser.model;

public class CityInfo implements java.io.Serializable {

    /**
     * areaId : 1
     * city : 北京
     * cityIp : 203.0.113.10
     * countId : 10002
     * pro : 北京市
     * provinceId : 10010
     * character : B
     */

    private String areaId;
    private String city;
    private String cityIp;
    /**
     * Kept as an int while the other ids stay text, so a missing value reads as 0 rather than
     * null.
     */
    private int countId;
    private String pro;
    private String provinceId;
    private String character;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityIp() {
        return cityIp;
    }

    public void setCityIp(String cityIp) {
        this.cityIp = cityIp;
    }

    public int getCountId() {
        return countId;
    }

    public void setCountId(int countId) {
        this.countId = countId;
    }

    public String getPro() {
        return pro;
    }

    public void setPro(String pro) {
        this.pro = pro;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCharacter() {
        return character;
    }

    public void setCharacter(String character) {
        this.character = character;
    }

    @Override
    public String toString() {
        // Prints the seven location fields only; the id and name pair declared below is left out.
        return "CityInfo{" +
                "areaId='" + areaId + '\'' +
                ", city='" + city + '\'' +
                ", cityIp='" + cityIp + '\'' +
                ", countId=" + countId +
                ", pro='" + pro + '\'' +
                ", provinceId='" + provinceId + '\'' +
                ", character='" + character + '\'' +
                '}';
    }

    /** City id used by the information channels; the same city as areaId in the location data. */
    private String id;
    /**
     * Paired with id for the information channels and kept apart from city; setting one never
     * changes the other.
     */
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
