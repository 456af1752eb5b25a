/*
 * Holds one account's profile as a mutable bean, with a plain getter and setter per field and no
 * validation in any setter. Most string fields start as "" and most int fields as 0, so an
 * unpopulated instance returns empty values rather than null. The exceptions are prove,
 * manufacturerIds and xcxQrCode, which have no initializer and start as null. getLevel is the only
 * accessor with logic: it substitutes a default label for an empty level.
 */
package com.aliyun.svideo.common.beans;

import android.text.TextUtils;

public class PocketAccount {

    /**
     * Counters such as this one start at 0 and are never changed inside the class; they move only
     * through their setters.
     */
    private int follower = 0;            // 粉丝数
    private String dealerShortName = "";//经销商别名
    private int trafficCount = 0; // 流量
    private int commentCount = 0; // 评论数
    private int regionId = 0;  // 所在地区id
    private String dealerName = "";// 商户名
    private int gender = 0;// 性别
    private String position = ""; // 职位
    private int dealerId = 0; // 经销商id
    private String headUrl = ""; // 经销商头像
    private String name = ""; // 经销商名简称
    private int ranking = 0; // 荣誉值
    private String mobile = ""; // 手机号
    private String proName = ""; // 省名
    private String address = ""; // 经销商的详细地址
    private String level = ""; // 经销商等级
    private int id = 0; // pk
    private int shopScore = 0; // 店铺分数
    private String dealerArea = ""; // 所在区域
    private String proLogo = "";
    private String dealerCity = ""; // 市
    private String qrcoe = ""; // 二维码
    private String imId = ""; // im账号
    /**
     * Defaults to -2, unlike the 0 used by most int fields, so a fresh instance reads -2 until
     * setIsCertified stores a value.
     */
    private int isCertified = -2; // 是否已实名
    /**
     * Defaults to -1 until setIsIdent stores a value.
     */
    private int isIdent = -1; // 审核状态
    private String mainPro = ""; // 主营
    private int clanId = 0;
    /**
     * No initializer, so getProve returns null, not "", until a value is set.
     */
    private String prove;
    /**
     * Primitive with no initializer, so it reads 0 until set, the same as proId below.
     */
    private int topSalesId; // 销售id
    private int proId;
    /**
     * Held as a long with default 0; nothing in this class converts or checks it.
     */
    private long cancellationDate;
    /**
     * Starts as null, so callers must not assume the "" default used by most string fields.
     */
    private String manufacturerIds;
    private int dealerType;//经销商类型

    public int getProId() {
        return proId;
    }

    public void setProId(int proId) {
        this.proId = proId;
    }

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

    /**
     * Declared after its accessors, which Java allows; like prove it starts as null.
     */
    private String xcxQrCode;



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

    public String getLevel() {
        // TextUtils.isEmpty treats null and "" alike, so an unset level, or one set to null or "",
        // reads back as the fixed label "销售顾问". Any other value, for example "A", is returned
        // unchanged.
        return TextUtils.isEmpty(level) ? "销售顾问" : level;
    }

    /**
     * Stores the raw value without substitution, so the field itself may still hold null or "";
     * only getLevel applies the default.
     */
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
