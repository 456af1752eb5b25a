/*
 * Holds the fields of one car-serial item as plain strings, each with a getter and a void setter.
 */
package cn.com.fentara.android.common.rongyun;

/**
 * Unlike SelectSerials, it does not implement Serializable and its setters return nothing. Values
 * are therefore set one call at a time, and every field stays null until its setter runs.
 */
public class SendTypeCarSerial {

    private String type;
    private String link;
    private String serialPrice;
    private String serialPic;
    private String serialId;
    private String serialName;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSerialPic() {
        return serialPic;
    }

    public void setSerialPic(String serialPic) {
        this.serialPic = serialPic;
    }

    public String getSerialName() {
        return serialName;
    }

    public void setSerialName(String serialName) {
        this.serialName = serialName;
    }

    public String getSerialPrice() {
        return serialPrice;
    }

    public void setSerialPrice(String serialPrice) {
        this.serialPrice = serialPrice;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getSerialId() {
        return serialId;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }
}
