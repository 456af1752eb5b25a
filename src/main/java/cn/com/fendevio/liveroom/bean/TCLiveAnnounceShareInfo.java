/*
 * Extends BaseBean, so code, msg, message and isSuccess come with it, and the announce fields sit
 * beside them at the top level. The room itself is nested in data, while the anchor's type, id,
 * dealer name and brand list sit directly on this object.
 */
package cn.com.fendevio.liveroom.bean;

import java.util.List;

/**
 * Reply of the announce page request: the announced room, its anchor and the brands the anchor sells.
 */
public class TCLiveAnnounceShareInfo extends BaseBean {

    /**
     * Null when a reply leaves it out, so check it before reading the room.
     */
    private TCLiveAnnounceData data;
    private int userType;
    private int userID;
    private String dealerShortName;
    /**
     * Each entry carries only a brand name; the list stays null until set.
     */
    private List<BrandBean> brands;

    public TCLiveAnnounceData getData() {
        return data;
    }

    public void setData(TCLiveAnnounceData data) {
        this.data = data;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public String getDealerShortName() {
        return dealerShortName;
    }

    public void setDealerShortName(String dealerShortName) {
        this.dealerShortName = dealerShortName;
    }

    public List<BrandBean> getBrands() {
        return brands;
    }

    public void setBrands(List<BrandBean> brands) {
        this.brands = brands;
    }

    public static class BrandBean {
        private String brandName;

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }
    }

}
