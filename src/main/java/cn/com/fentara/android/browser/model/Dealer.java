/*
 * Serializable bean for one dealer: its name, id and address, area, image, two phone numbers,
 * coordinates, main brand and model, the name-list and price ranges, whether it is a 4S dealer,
 * and a car series id. It has plain getters and setters and no validation, so every field holds
 * whatever the caller set, and an unset field is null for strings, false for is4S and 0.0 for
 * coordinates.
 */
package cn.com.fentara.android.browser.model;

import java.io.Serializable;

public class Dealer implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String addr;
    private String id;
    private boolean is4S;
    private String dealerArea;//区域
    private String dealerImg;//经销商形象图地址
    private String dealerPhone;//经销商直线电话
    private String dealerPhone400;//经销商400电话
    /**
     * Kept as text, not boolean, so callers must compare the string value.
     */
    private String hasPromote;//经销是否有优惠
    /**
     * Both coordinates default to 0.0 when never set, which cannot be told apart from a real
     * position at 0,0.
     */
    private double lat;//纬度
    private double lng;//经度
    private String mainBrand;//主营品牌
    private String modelType;//主营车型
    private String namelistRange;//报批名单范围
    private String priceRange;//经销商报价范围
    private String carSerialId;//车系id

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isIs4S() {
        return is4S;
    }

    public void setIs4S(boolean is4S) {
        this.is4S = is4S;
    }

    public String getDealerArea() {
        return dealerArea;
    }

    public void setDealerArea(String dealerArea) {
        this.dealerArea = dealerArea;
    }

    public String getDealerImg() {
        return dealerImg;
    }

    public void setDealerImg(String dealerImg) {
        this.dealerImg = dealerImg;
    }

    public String getDealerPhone() {
        return dealerPhone;
    }

    public void setDealerPhone(String dealerPhone) {
        this.dealerPhone = dealerPhone;
    }

    public String getDealerPhone400() {
        return dealerPhone400;
    }

    public void setDealerPhone400(String dealerPhone400) {
        this.dealerPhone400 = dealerPhone400;
    }

    public String getHasPromote() {
        return hasPromote;
    }

    public void setHasPromote(String hasPromote) {
        this.hasPromote = hasPromote;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getMainBrand() {
        return mainBrand;
    }

    public void setMainBrand(String mainBrand) {
        this.mainBrand = mainBrand;
    }

    public String getModelType() {
        return modelType;
    }

    public void setModelType(String modelType) {
        this.modelType = modelType;
    }

    public String getNamelistRange() {
        return namelistRange;
    }

    public void setNamelistRange(String namelistRange) {
        this.namelistRange = namelistRange;
    }

    public String getPriceRange() {
        return priceRange;
    }

    public void setPriceRange(String priceRange) {
        this.priceRange = priceRange;
    }

    public String getCarSerialId() {
        return carSerialId;
    }

    public void setCarSerialId(String carSerialId) {
        this.carSerialId = carSerialId;
    }

    /**
     * Lists every field except carSerialId.
     */
    @Override
    public String toString() {
        return "Dealer [name=" + name + ", addr=" + addr + ", id=" + id
                + ", dealerArea=" + dealerArea + ", dealerImg=" + dealerImg
                + ", dealerPhone=" + dealerPhone + ", dealerPhone400="
                + dealerPhone400 + ", hasPromote=" + hasPromote + ", lat="
                + lat + ", lng=" + lng + ", mainBrand=" + mainBrand
                + ", modelType=" + modelType + ", namelistRange="
                + namelistRange + ", priceRange=" + priceRange + ", is4S="
                + is4S + "]";
    }
}
