/*
 * Serializable data holder for a recommended car series in the price-inquiry flow. It carries the
 * series identity and picture, the lowest dealer price, sell and collect states, a message, and
 * two flags that drive the inquiry form. It has no behaviour beyond getters, setters and a
 * toString that prints every field, so callers must enforce the meaning of each numeric code.
 */
package cn.com.fentara.android.browser.module.askprice.model;

import java.io.Serializable;

public class RecommendCarInfo implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable across builds; changing it
     * makes earlier serialized objects fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 8129026060300771286L;

//        ·0：· 没有收藏记录，当前用户车源/车系潜客状态为非已成交
//        ·1：· 没有收藏记录，当前用户车源/车系潜客状态为已成交（提示：该车经销商已销售，帮您找到在售类似车型）
//        ·2· ：已收藏，且在售（唤起车源收藏窗）

//            3：已收藏，收藏车源/车系潜客未成交在售（唤起车源收藏窗）
//            4：已收藏，收藏车源/车系潜客已成交（无 msg提示语，弹一个询价弹窗）

    private int status = 0;

    //0未收藏，1已收藏
    private int isCollect;
    private String serialId;

    private String serialName;
    private String touPic;
    /**
     * Held as a double whose default is 0.0, so an unset price cannot be told apart from a real
     * zero.
     */
    private double lowestDealerPrice;

    private String msg;

    //1在售，2停售，0未知
    private int sellStatus;

    //是否需要验证手机号(true显示一键填写，false 不显示)
    private String needVerify;

    //是否展示隐私条款(true显示，false不显示)
    private String needConsent;

    public int getSellStatus() {
        return sellStatus;
    }

    public void setSellStatus(int sellStatus) {
        this.sellStatus = sellStatus;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public String getSerialId() {
        return serialId;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }


    public String getSerialName() {
        return serialName;
    }

    public void setSerialName(String serialName) {
        this.serialName = serialName;
    }

    public String getTouPic() {
        return touPic;
    }

    public void setTouPic(String touPic) {
        this.touPic = touPic;
    }

    public double getLowestDealerPrice() {
        return lowestDealerPrice;
    }

    public void setLowestDealerPrice(double lowestDealerPrice) {
        this.lowestDealerPrice = lowestDealerPrice;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getNeedVerify() {
        return needVerify;
    }

    public void setNeedVerify(String needVerify) {
        this.needVerify = needVerify;
    }

    public String getNeedConsent() {
        return needConsent;
    }

    public void setNeedConsent(String needConsent) {
        this.needConsent = needConsent;
    }

    @Override
    public String toString() {
        return "RecommendCarInfo{" +
                "isCollect=" + isCollect +
                ", serialId='" + serialId + '\'' +
                ", serialName='" + serialName + '\'' +
                ", touPic='" + touPic + '\'' +
                ", lowestDealerPrice=" + lowestDealerPrice +
                ", status=" + status +
                ", msg='" + msg + '\'' +
                ", sellStatus=" + sellStatus +
                ", needVerify='" + needVerify + '\'' +
                ", needConsent='" + needConsent + '\'' +
                '}';
    }
}
