/*
 * Holds one signed-in user's profile as plain fields with getters and setters, filled by
 * PcAccountUtils.getLoginAccount from the stored account JSON and read back by its getCardInfo.
 * Most string fields start as empty and most counters as zero, while manufacturerIds, xcxQrCode
 * and prove have no initializer and start as null. Only getLevel adds logic, substituting a fixed
 * title when the stored level is empty.
 */
package com.aliyun.svideo.base.pc.model;

import android.text.TextUtils;

/**
 * 用户信息类
 */

public class Account {
    private int follower = 0;
    private String dealerShortName = "";
    private int trafficCount = 0;
    private int commentCount = 0;
    private int regionId = 0;
    /**
     * getCardInfo publishes this value under the same key, dealerName.
     */
    private String dealerName = "";
    private int gender = 0;
    private String position = "";
    private int dealerId = 0;
    /**
     * getCardInfo replaces an empty headUrl with a fixed default avatar address, so the card never
     * carries an empty avatar.
     */
    private String headUrl = "";
    private String name = "";
    private int ranking = 0;
    private String mobile = "";
    private String proName = "";
    /**
     * getCardInfo exports this value under the key dealerAddress, not address.
     */
    private String address = "";
    private String level = "";
    private int id = 0;
    /**
     * getLoginAccount fills this from the JSON key score, not shopScore, so renaming either side
     * breaks the mapping.
     */
    private int shopScore = 0;
    private String dealerArea = "";
    private String proLogo = "";
    private String dealerCity = "";
    /**
     * getCardInfo publishes this value under the key myQRCode.
     */
    private String qrcoe = "";
    private String imId = "";
    /**
     * The -2 default only holds for an Account built with new; getLoginAccount overwrites it with
     * optInt, which yields 0 when the key is absent.
     */
    private int isCertified = -2; // 是否已认证,默认-2
    /**
     * The -1 default likewise only survives direct construction; after getLoginAccount a missing
     * isIdent key gives 0.
     */
    private int isIdent = -1; // 是否已鉴定,默认-1
    private String mainPro = ""; // 主营品牌
    private int clanId = 0;
    /**
     * No initializer, so a new Account has 0 here, which matches what optInt gives for a missing
     * key.
     */
    private int dealerType;
    private String manufacturerIds;
    private String xcxQrCode;
    /**
     * Read with optLong, so an account JSON without this key gives 0.
     */
    private long cancellationDate;

    public long getCancellationDate() {
        return cancellationDate;
    }

    public void setCancellationDate(long cancellationDate) {
        this.cancellationDate = cancellationDate;
    }

    public String getXcxQrCode() {
        return xcxQrCode;
    }

    public void setXcxQrCode(String xcxQrCode) {
        this.xcxQrCode = xcxQrCode;
    }

    public String getManufacturerIds() {
        return manufacturerIds;
    }

    public void setManufacturerIds(String manufacturerIds) {
        this.manufacturerIds = manufacturerIds;
    }

    public int getDealerType() {
        return dealerType;
    }

    public void setDealerType(int dealerType) {
        this.dealerType = dealerType;
    }

    public int getClanId() {
        return clanId;
    }

    public void setClanId(int clanId) {
        this.clanId = clanId;
    }

    public String getMainPro() {
        return mainPro;
    }

    public void setMainPro(String mainPro) {
        this.mainPro = mainPro;
    }

    /**
     * Null for a new Account; after getLoginAccount it is "" when the key is missing, because
     * optString returns "" rather than null.
     */
    private String prove;

    public int getIsIdent() {
        return isIdent;
    }

    public void setIsIdent(int isIdent) {
        this.isIdent = isIdent;
    }

    public String getProve() {
        return prove;
    }

    public void setProve(String prove) {
        this.prove = prove;
    }

    private int topSalesId;

    public int getTopSalesId() {
        return topSalesId;
    }

    public void setTopSalesId(int topSalesId) {
        this.topSalesId = topSalesId;
    }

    public String getImId() {
        return imId;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    public int getFollower() {
        return follower;
    }

    public void setFollower(int follower) {
        this.follower = follower;
    }

    public String getDealerShortName() {
        return dealerShortName;
    }

    public void setDealerShortName(String dealerShortName) {
        this.dealerShortName = dealerShortName;
    }

    public int getTrafficCount() {
        return trafficCount;
    }

    public void setTrafficCount(int trafficCount) {
        this.trafficCount = trafficCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public int getDealerId() {
        return dealerId;
    }

    public void setDealerId(int dealerId) {
        this.dealerId = dealerId;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProName() {
        return proName;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }


    /**
     * Returns the fixed title for both null and "", so callers such as getCardInfo always get a
     * non-empty level. For example, after setLevel(null) this returns the title, while after
     * setLevel("A") it returns "A".
     */
    public String getLevel() {
        if (TextUtils.isEmpty(level)) {
            return "销售顾问";
        }
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getShopScore() {
        return shopScore;
    }

    public void setShopScore(int shopScore) {
        this.shopScore = shopScore;
    }

    public String getDealerArea() {
        return dealerArea;
    }

    public void setDealerArea(String dealerArea) {
        this.dealerArea = dealerArea;
    }

    public String getProLogo() {
        return proLogo;
    }

    public void setProLogo(String proLogo) {
        this.proLogo = proLogo;
    }

    public String getDealerCity() {
        return dealerCity;
    }

    public void setDealerCity(String dealerCity) {
        this.dealerCity = dealerCity;
    }

    public String getQrcoe() {
        return qrcoe;
    }

    public void setQrcoe(String qrcoe) {
        this.qrcoe = qrcoe;
    }

    public int getIsCertified() {
        return isCertified;
    }

    public void setIsCertified(int isCertified) {
        this.isCertified = isCertified;
    }
}
