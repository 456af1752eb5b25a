/*
 * Carries one dealer record as plain fields: ids, names, address, phone numbers, map coordinates,
 * price and discount figures, distance, flags, and nested lists of gold sales consultants and
 * quoted models. Almost every member is a getter and setter pair that only assigns or returns, so
 * each field holds exactly what was last set. The few methods with logic only read: hasMaxDiscount
 * and hasLowerPrice pass their string prices through isPositive, while getNamelistRange and
 * realNewsId return existing fields under a second name. The nested GoldSale and DealerModel types
 * are Serializable as well.
 */
package cn.com.fentara.android.browser.model;

import android.text.TextUtils;

import cn.com.dalbelia.android.browser.data.entity.CarSerialSaleState;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A dealer that sells a car serial or model, as listed by the dealer endpoints (JSON keys are the
 * field names; CarSerialModel.parseDealerJSONArray fills it by hand from the same keys).
 */
public class CarSerialDealer implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * id and dealerId are separate ints; no code here derives one from the other, so each must be
     * set on its own.
     */
    private int id;
    private int dealerId;
    private String dealerName;
    private String dealerShortName;
    private String address;
    private String aq;
    private String areaId;
    private String areaName;
    private String businessBrand;
    private String city;
    private String dealerNewsTitle;
    private int dealerNewsId;
    /**
     * Held as an int, not a boolean, so any code the source sends is stored as is; isMarketPrice,
     * priceGuarantee, isOnline, modelAd and agentQualification work the same way.
     */
    private int is400Phone;
    private int isMarketPrice;
    /**
     * Map coordinates are held as text, so any numeric use needs a parse first.
     */
    private String mapX;
    private String mapY;
    private String modelType;
    /**
     * Read by two getters, getNameListRange and getNamelistRange; setNameListRange changes what
     * both return.
     */
    private int nameListRange;
    private String phone;
    private String poc400Phone;
    private String priceRange;
    private String vip;
    private String vipStr;
    private String couponTitle;
    private String alipayProtocol;
    private int priceGuarantee;
    /**
     * Kept as a string; hasMaxDiscount tests it through isPositive rather than by comparing text.
     */
    private String maxDiscount;
    private boolean showDealer;
    private boolean superDealer;
    private int isOnline;
    private float stars;
    /**
     * lowerPrice and highPrice are strings while price, discount and stars are floats, so the two
     * kinds of price field cannot be swapped without parsing.
     */
    private String lowerPrice;
    private String highPrice;
    private float price;
    private float discount;
    /**
     * discountPrice stays a string even though discount is a float; nothing here computes one from
     * the other.
     */
    private String discountPrice;
    /**
     * distance is numeric and distance4Show is its text form; setting one does not update the
     * other, so both must be set together to stay in step.
     */
    private double distance;
    private String distance4Show;
    private int modelAd;
    /**
     * Nothing in this class reads noDivider or VD; they are stored only for code that asks for
     * them.
     */
    private boolean noDivider;
    private boolean VD;
    private int agentQualification;
    private String showType;
    private String showContent;
    /**
     * liveDealer, goldSales and models are held by reference, and the getters return those same
     * instances, so changes made through them change this dealer.
     */
    private LiveDealer liveDealer;
    /**
     * Declared as ArrayList, unlike models, which is a List, so setGoldSales only accepts an
     * ArrayList or a subclass of it.
     */
    private ArrayList<GoldSale> goldSales;
    private List<DealerModel> models;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDealerId() {
        return dealerId;
    }

    public void setDealerId(int dealerId) {
        this.dealerId = dealerId;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public String getDealerShortName() {
        return dealerShortName;
    }

    public void setDealerShortName(String dealerShortName) {
        this.dealerShortName = dealerShortName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAq() {
        return aq;
    }

    public void setAq(String aq) {
        this.aq = aq;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getBusinessBrand() {
        return businessBrand;
    }

    public void setBusinessBrand(String businessBrand) {
        this.businessBrand = businessBrand;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDealerNewsTitle() {
        return dealerNewsTitle;
    }

    public void setDealerNewsTitle(String dealerNewsTitle) {
        this.dealerNewsTitle = dealerNewsTitle;
    }

    public int getDealerNewsId() {
        return dealerNewsId;
    }

    public void setDealerNewsId(int dealerNewsId) {
        this.dealerNewsId = dealerNewsId;
    }

    public int getIs400Phone() {
        return is400Phone;
    }

    public void setIs400Phone(int is400Phone) {
        this.is400Phone = is400Phone;
    }

    public int getIsMarketPrice() {
        return isMarketPrice;
    }

    public void setIsMarketPrice(int isMarketPrice) {
        this.isMarketPrice = isMarketPrice;
    }

    public String getMapX() {
        return mapX;
    }

    public void setMapX(String mapX) {
        this.mapX = mapX;
    }

    public String getMapY() {
        return mapY;
    }

    public void setMapY(String mapY) {
        this.mapY = mapY;
    }

    public String getModelType() {
        return modelType;
    }

    public void setModelType(String modelType) {
        this.modelType = modelType;
    }

    public int getNameListRange() {
        return nameListRange;
    }

    public void setNameListRange(int nameListRange) {
        this.nameListRange = nameListRange;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPoc400Phone() {
        return poc400Phone;
    }

    public void setPoc400Phone(String poc400Phone) {
        this.poc400Phone = poc400Phone;
    }

    public String getPriceRange() {
        return priceRange;
    }

    public void setPriceRange(String priceRange) {
        this.priceRange = priceRange;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getVipStr() {
        return vipStr;
    }

    public void setVipStr(String vipStr) {
        this.vipStr = vipStr;
    }

    public String getCouponTitle() {
        return couponTitle;
    }

    public void setCouponTitle(String couponTitle) {
        this.couponTitle = couponTitle;
    }

    public String getAlipayProtocol() {
        return alipayProtocol;
    }

    public void setAlipayProtocol(String alipayProtocol) {
        this.alipayProtocol = alipayProtocol;
    }

    public int getPriceGuarantee() {
        return priceGuarantee;
    }

    public void setPriceGuarantee(int priceGuarantee) {
        this.priceGuarantee = priceGuarantee;
    }

    public String getMaxDiscount() {
        return maxDiscount;
    }

    public void setMaxDiscount(String maxDiscount) {
        this.maxDiscount = maxDiscount;
    }

    public boolean isShowDealer() {
        return showDealer;
    }

    public void setShowDealer(boolean showDealer) {
        this.showDealer = showDealer;
    }

    public boolean isSuperDealer() {
        return superDealer;
    }

    public void setSuperDealer(boolean superDealer) {
        this.superDealer = superDealer;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public float getStars() {
        return stars;
    }

    public void setStars(float stars) {
        this.stars = stars;
    }

    public String getLowerPrice() {
        return lowerPrice;
    }

    public void setLowerPrice(String lowerPrice) {
        this.lowerPrice = lowerPrice;
    }

    public String getHighPrice() {
        return highPrice;
    }

    public void setHighPrice(String highPrice) {
        this.highPrice = highPrice;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getDistance4Show() {
        return distance4Show;
    }

    public void setDistance4Show(String distance4Show) {
        this.distance4Show = distance4Show;
    }

    public int getModelAd() {
        return modelAd;
    }

    public void setModelAd(int modelAd) {
        this.modelAd = modelAd;
    }

    public boolean isNoDivider() {
        return noDivider;
    }

    public void setNoDivider(boolean noDivider) {
        this.noDivider = noDivider;
    }

    public boolean isVD() {
        return VD;
    }

    public void setVD(boolean VD) {
        this.VD = VD;
    }

    public int getAgentQualification() {
        return agentQualification;
    }

    public void setAgentQualification(int agentQualification) {
        this.agentQualification = agentQualification;
    }

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public String getShowContent() {
        return showContent;
    }

    public void setShowContent(String showContent) {
        this.showContent = showContent;
    }

    public LiveDealer getLiveDealer() {
        return liveDealer;
    }

    public void setLiveDealer(LiveDealer liveDealer) {
        this.liveDealer = liveDealer;
    }

    public ArrayList<GoldSale> getGoldSales() {
        return goldSales;
    }

    public void setGoldSales(ArrayList<GoldSale> goldSales) {
        this.goldSales = goldSales;
    }

    public List<DealerModel> getModels() {
        return models;
    }

    public void setModels(List<DealerModel> models) {
        this.models = models;
    }

    /** Sale state of the serial this dealer is listed for (set by the AI dealer card). */
    private CarSerialSaleState carSerialSaleState;

    /**
     * Stays null until setCarSerialSaleState is called.
     */
    public CarSerialSaleState getCarSerialSaleState() {
        return carSerialSaleState;
    }

    public void setCarSerialSaleState(CarSerialSaleState carSerialSaleState) {
        this.carSerialSaleState = carSerialSaleState;
    }

    /** Range code of the sales area; the same value as getNameListRange(). */
    public int getNamelistRange() {
        // Returns the same field as getNameListRange, so both names always agree.
        return nameListRange;
    }

    /** The dealer-news id the dealer pages open with. */
    public int realNewsId() {
        // Returns dealerNewsId unchanged, just as getDealerNewsId does; no other news id is
        // consulted.
        return dealerNewsId;
    }

    /** True when maxDiscount holds a discount above zero. */
    public boolean hasMaxDiscount() {
        // Example: maxDiscount "2.5" gives true, while "0" or "" gives false.
        return isPositive(maxDiscount);
    }

    /** True when lowerPrice holds a price above zero. */
    public boolean hasLowerPrice() {
        // Example: lowerPrice "15.98" gives true; null, "0" and "-1" give false, because zero and
        // negative values fail the above-zero test.
        return isPositive(lowerPrice);
    }

    /**
     * Shared test behind hasMaxDiscount and hasLowerPrice: a string counts only when it parses as
     * a double strictly above zero, and every other case returns false instead of throwing.
     */
    private static boolean isPositive(String value) {
        // Null or empty strings, and any text containing the letters null, such as "null", return
        // false before parsing is tried.
        if (TextUtils.isEmpty(value) || value.contains("null")) {
            return false;
        }
        try {
            // Surrounding spaces are trimmed, so " 3 " parses to 3.0 and gives true; "NaN" parses
            // but fails the comparison, so it gives false.
            return Double.parseDouble(value.trim()) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * A gold sales consultant of the dealer.
     */
    public static class GoldSale implements Serializable {
        private static final long serialVersionUID = 1L;

        private int salesId;

        public int getSalesId() {
            return salesId;
        }

        public void setSalesId(int salesId) {
            this.salesId = salesId;
        }

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        private String mobile;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        private String headUrl;

        public String getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        /**
         * Each consultant carries its own dealerId and dealerName; nothing links them to the
         * enclosing dealer's fields, so the two can differ.
         */
        private int dealerId;

        public int getDealerId() {
            return dealerId;
        }

        public void setDealerId(int dealerId) {
            this.dealerId = dealerId;
        }

        private String dealerName;

        public String getDealerName() {
            return dealerName;
        }

        public void setDealerName(String dealerName) {
            this.dealerName = dealerName;
        }

        /**
         * Two chat identifiers are kept, imUserId as an int and imId as a string; neither is
         * derived from the other.
         */
        private int imUserId;

        public int getImUserId() {
            return imUserId;
        }

        public void setImUserId(int imUserId) {
            this.imUserId = imUserId;
        }

        private String imId;

        public String getImId() {
            return imId;
        }

        public void setImId(String imId) {
            this.imId = imId;
        }

        private String identity;

        public String getIdentity() {
            return identity;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        /**
         * A double, unlike the dealer-level stars, which is a float.
         */
        private double commentScore;

        public double getCommentScore() {
            return commentScore;
        }

        public void setCommentScore(double commentScore) {
            this.commentScore = commentScore;
        }

        private String howLong;

        public String getHowLong() {
            return howLong;
        }

        public void setHowLong(String howLong) {
            this.howLong = howLong;
        }

        private String tag;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }

    /**
     * A model the dealer quotes, with its price.
     */
    public static class DealerModel implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * The model id is a string, unlike the dealer's int ids.
         */
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * The model's price is a string here, while the dealer's own price is a float; isPositive
         * is not applied to it.
         */
        private String price;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
