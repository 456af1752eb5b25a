package cn.com.fentara.android.browser.module.askprice.model;

import java.io.Serializable;

/**
 * One dealer of dealerList.xsp as the ask-price dealer picker shows it. choose is local state
 * (whether the row is ticked), it is not sent by the server.
 */
public class DealerInfo implements Serializable {

    private int dealerId;
    private String name;
    private String agent;
    private String address;
    private String phone = "";
    /** Distance from the user as returned (kilometres), reformatted for display by the picker. */
    private String distance;
    private String maxDiscount;
    /** 0 sells in the city, 1 in the province, 2 nationwide, 3 in several cities. */
    private int range = -1;
    private int isOnline;
    private boolean choose;

    public int getDealerId() {
        return dealerId;
    }

    public void setDealerId(int dealerId) {
        this.dealerId = dealerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAgent() {
        return agent;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getMaxDiscount() {
        return maxDiscount;
    }

    public void setMaxDiscount(String maxDiscount) {
        this.maxDiscount = maxDiscount;
    }

    public int getRange() {
        return range;
    }

    public void setRange(int range) {
        this.range = range;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public boolean getChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    @Override
    public String toString() {
        return "DealerInfo{dealerId=" + dealerId + ", name='" + name + "', choose=" + choose + "}";
    }
}
