/*
 * One car serial attached to a video: a numeric id, a name, a picture and the price as text. It is
 * Parcelable so it can travel inside VideoListBean's parcel through writeTypedList and
 * createTypedArrayList. It is Serializable for VideoListBean's Java-serialized form.
 */
package com.aliyun.apsara.alivclittlevideo.net.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Car serial linked to a short video.
 */
public class PcHomeserial implements Parcelable, Serializable {

    private int serialId;
    private String serialName;
    private String serialPic;
    private String price;

    public PcHomeserial() {
    }

    /**
     * Reads one int and then three strings, the same order writeToParcel uses. Changing only one
     * side corrupts this serial and every list element parcelled after it.
     */
    protected PcHomeserial(Parcel in) {
        serialId = in.readInt();
        serialName = in.readString();
        serialPic = in.readString();
        price = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int goes first, so the three string reads that follow line up with the strings
        // written here.
        dest.writeInt(serialId);
        dest.writeString(serialName);
        dest.writeString(serialPic);
        dest.writeString(price);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * VideoListBean passes this creator to createTypedArrayList to rebuild each serial in its
     * list.
     */
    public static final Creator<PcHomeserial> CREATOR = new Creator<PcHomeserial>() {
        @Override
        public PcHomeserial createFromParcel(Parcel in) {
            return new PcHomeserial(in);
        }

        @Override
        public PcHomeserial[] newArray(int size) {
            return new PcHomeserial[size];
        }
    };

    public int getSerialId() {
        return serialId;
    }

    public void setSerialId(int serialId) {
        this.serialId = serialId;
    }

    public String getSerialName() {
        return serialName;
    }

    public void setSerialName(String serialName) {
        this.serialName = serialName;
    }

    public String getSerialPic() {
        return serialPic;
    }

    public void setSerialPic(String serialPic) {
        this.serialPic = serialPic;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

}
