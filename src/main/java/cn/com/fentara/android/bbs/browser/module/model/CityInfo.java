/*
 * Holds one city's location record, with the province, area and code fields shown in the sample
 * above plus cityIp. toString prints every field.
 */
package cn.com.fentara.android.bbs.browser.module.model;

public class CityInfo {

    /**
     * areaId : 1762
     * city : 长沙
     * countId : 4
     * pro : 湖南
     * provinceId : 17
     * cityCode : 57
     * character : C
     */

    private String   areaId;
    private String   city;
    /**
     * Not in the sample above. It is set and read only through its accessors.
     */
    private String   cityIp;
    /**
     * countId and cityCode are ints, while areaId and provinceId are Strings, so a sample value
     * such as 1762 is kept as text.
     */
    private int    countId;
    private String   pro;
    private String   provinceId;
    private int    cityCode;
    private String   character;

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

    public int getCityCode() {
        return cityCode;
    }

    public void setCityCode(int cityCode) {
        this.cityCode = cityCode;
    }

    @Override
    public String toString() {
        // Quotes the String fields and leaves the int fields bare, for example city='长沙',
        // cityCode=57.
        return "CityInfo{" +
                "areaId='" + areaId + '\'' +
                ", city='" + city + '\'' +
                ", cityIp='" + cityIp + '\'' +
                ", countId=" + countId +
                ", pro='" + pro + '\'' +
                ", provinceId='" + provinceId + '\'' +
                ", cityCode=" + cityCode +
                ", character='" + character + '\'' +
                '}';
    }
}
