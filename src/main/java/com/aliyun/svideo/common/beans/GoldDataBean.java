/*
 * Holds one record of nine name, sales, IM, mobile, dealer and identity values and carries it
 * between Android components as a Parcel. writeToParcel writes the fields in one fixed order, and
 * the Parcel constructor reads them back in that same order. A Parcel stores no field names, so
 * both lists must change together. CREATOR is the hook the platform calls to rebuild single
 * instances and arrays from parcelled data.
 */
package com.aliyun.svideo.common.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The only constructor takes a Parcel, so code outside subclasses gets instances through CREATOR
 * rather than building an empty one and filling it with the setters.
 */
public class GoldDataBean implements Parcelable {


    private String name;
    private int salesId;
    private String headUrl;
    private int imUserId;
    private int imId;
    private String mobile;
    private String dealerName;
    private int dealerId;
    private String identity;

    /**
     * Reads in exactly the write order: string, int, string, int, int, string, string, int,
     * string. Reordering or inserting a field on only one side shifts every later value into the
     * wrong slot, or fails when a type does not match.
     */
    protected GoldDataBean(Parcel in) {
        name = in.readString();
        salesId = in.readInt();
        headUrl = in.readString();
        imUserId = in.readInt();
        imId = in.readInt();
        mobile = in.readString();
        dealerName = in.readString();
        dealerId = in.readInt();
        identity = in.readString();
    }

    /**
     * The platform requires this static CREATOR field for Parcelable types. createFromParcel
     * delegates to the Parcel constructor, and newArray returns an array of the requested size
     * holding only nulls.
     */
    public static final Creator<GoldDataBean> CREATOR = new Creator<GoldDataBean>() {
        @Override
        public GoldDataBean createFromParcel(Parcel in) {
            return new GoldDataBean(in);
        }

        @Override
        public GoldDataBean[] newArray(int size) {
            return new GoldDataBean[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSalesId() {
        return salesId;
    }

    public void setSalesId(int salesId) {
        this.salesId = salesId;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public int getImUserId() {
        return imUserId;
    }

    public void setImUserId(int imUserId) {
        this.imUserId = imUserId;
    }

    public int getImId() {
        return imId;
    }

    public void setImId(int imId) {
        this.imId = imId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public int getDealerId() {
        return dealerId;
    }

    public void setDealerId(int dealerId) {
        this.dealerId = dealerId;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    /**
     * Returns 0 because the parcelled data holds only strings and ints, with no file descriptors
     * or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(salesId);
        dest.writeString(headUrl);
        dest.writeInt(imUserId);
        dest.writeInt(imId);
        dest.writeString(mobile);
        dest.writeString(dealerName);
        dest.writeInt(dealerId);
        dest.writeString(identity);
    }

    @Override
    public String toString() {
        return "GoldDataBean{" +
                "name='" + name + '\'' +
                ", salesId=" + salesId +
                ", headUrl='" + headUrl + '\'' +
                ", imUserId=" + imUserId +
                ", imId=" + imId +
                ", mobile='" + mobile + '\'' +
                ", dealerName='" + dealerName + '\'' +
                ", dealerId=" + dealerId +
                ", identity='" + identity + '\'' +
                '}';
    }


}
