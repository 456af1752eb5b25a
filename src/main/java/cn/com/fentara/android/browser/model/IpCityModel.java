/*
 * Holds an IP-based city response: a status, a message, the ip, and city data.
 */
package cn.com.fentara.android.browser.model;

public class IpCityModel extends BaseModel {

    /**
     * Pre-built with empty-string defaults, so reads return "" rather than null unless the object
     * is replaced.
     */
    public DataDTO data = new DataDTO();
    public String ip;
    public int code;
    public String subCode;
    public String msg;

    public static class DataDTO extends BaseModel {

        public int id;
        public String letter = "";
        public String name = "";
        public int provinceId;
        public String provinceName = "";
    }
}
