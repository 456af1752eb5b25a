/*
 * Response wrapper with a code, a message, and the city data, which is null until set.
 */
package cn.com.fentara.android.browser.model;

public class PortCityModel extends BaseModel {
    public int code;
    public String message;
    public PortCityDataModel data;
}
