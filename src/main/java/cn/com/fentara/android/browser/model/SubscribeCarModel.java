/*
 * Serves both as the list wrapper and as each list entry: carModels holds further
 * SubscribeCarModel objects, while the class's other fields describe one model with its city,
 * dealer, image, id, name, current and original price, phone and status. Nothing in the class
 * stops one instance from having both carModels and entry fields set.
 */
package cn.com.fentara.android.browser.model;

import java.io.Serializable;
import java.util.List;

/**
 * A subscribed car model with its prices, and the list of subscribed models. Field names are the
 * JSON keys.
 */
public class SubscribeCarModel implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * A self-typed list, so serializing a wrapper also serializes every entry and any lists those
     * entries hold.
     */
    public List<SubscribeCarModel> carModels;

    public List<SubscribeCarModel> getCarModels() {
        return carModels;
    }

    public void setCarModels(List<SubscribeCarModel> carModels) {
        this.carModels = carModels;
    }

    public String city;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String dealerName;

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * An int despite the is prefix, so the getter is getIsHasLocal; this class does not define
     * which values mean yes.
     */
    public int isHasLocal;

    public int getIsHasLocal() {
        return isHasLocal;
    }

    public void setIsHasLocal(int isHasLocal) {
        this.isHasLocal = isHasLocal;
    }

    public String modelId;

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String modelName;

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    /**
     * Prices are doubles, so binary rounding can show in sums or equality checks; no currency or
     * unit is attached.
     */
    public double nowPrice;

    public double getNowPrice() {
        return nowPrice;
    }

    public void setNowPrice(double nowPrice) {
        this.nowPrice = nowPrice;
    }

    public double originalPrice;

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
