/*
 * Holds one recommended sales person: profile, rating, contact numbers, messaging ids and dealer
 * details, mostly as plain getters and setters over private fields. The one derived value is the
 * mobile number, where a non-empty 400 hotline wins over the stored mobile. Field declarations are
 * mixed in among the accessors; their order has no effect.
 */
package cn.com.fentara.android.browser.model;

import android.text.TextUtils;

public class GoldSalesGuessLikeEntity {

    /**
     * Returns the raw hotline value, unlike getMobile, which may substitute it for the mobile.
     */
    public String getPoc400Phone() {
        return poc400Phone;
    }

    /**
     * Changes what the next getMobile call returns whenever the new value is non-empty.
     */
    public void setPoc400Phone(String poc400Phone) {
        this.poc400Phone = poc400Phone;
    }

    public int getSalesId() {
        return salesId;
    }

    public void setSalesId(int salesId) {
        this.salesId = salesId;
    }

    private String headUrl;
    private String name;
    /**
     * A double score, while customerCount below is an int count.
     */
    private double commentScore;
    private int customerCount;
    private String tag;
    private String mobile;
    private String poc400Phone;
    private int salesId;
    /**
     * Held as an int, while imId below is held as a String; the two are read and set separately.
     */
    private int imUserId;

    public String getImId() {
        return imId;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    private String imId;
    private int dealerId;
    private String dealerName;
    private String identity;
    private String howLong;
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

    public double getCommentScore() {
        return commentScore;
    }

    public void setCommentScore(double commentScore) {
        this.commentScore = commentScore;
    }

    public int getCustomerCount() {
        return customerCount;
    }

    public void setCustomerCount(int customerCount) {
        this.customerCount = customerCount;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    // The 400 hotline, when present, replaces the stored mobile number
    public String getMobile() {
        // TextUtils.isEmpty is true for both null and "", so either keeps the stored mobile. A
        // non-empty hotline is written into the mobile field itself. With mobile "A" and
        // poc400Phone "B", the call returns "B", and mobile stays "B" even if the hotline is later
        // set to null.
        if (!TextUtils.isEmpty(poc400Phone)) {
            mobile = poc400Phone;
        }
        return mobile;
    }

    /**
     * A later getMobile call overwrites this value again if a non-empty hotline is set.
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getHowLong() {
        return howLong;
    }

    public void setHowLong(String howLong) {
        this.howLong = howLong;
    }

    public int getImUserId() {
        return imUserId;
    }

    public void setImUserId(int imUserId) {
        this.imUserId = imUserId;
    }
}
