/*
 * Parcelable record of one picked gallery item whose public fields are written and read by hand in
 * one fixed order.
 */
package com.aliyun.svideo.media;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picked gallery item (video or image): its file, thumbnail, MIME type, title, media-store
 * id, type, time added, whether it is square, and for a clip its start and length in
 * milliseconds.
 */
public class MediaInfo implements Parcelable {

    public String filePath;
    public String thumbnailPath;
    public String mimeType;
    public String title;
    public long startTime;
    /**
     * Milliseconds in an int: the longest length that fits is 2147483647 ms, about 24.8 days.
     */
    public int duration;
    public int id;
    public long addTime;
    public boolean isSquare;
    public int type;

    public MediaInfo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or moving a field means
     * changing both, or values land in the wrong fields.
     */
    protected MediaInfo(Parcel in) {
        filePath = in.readString();
        thumbnailPath = in.readString();
        mimeType = in.readString();
        title = in.readString();
        startTime = in.readLong();
        duration = in.readInt();
        id = in.readInt();
        addTime = in.readLong();
        // The boolean travels as one byte, 1 for true; any nonzero byte reads back as true.
        isSquare = in.readByte() != 0;
        type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(filePath);
        dest.writeString(thumbnailPath);
        dest.writeString(mimeType);
        dest.writeString(title);
        dest.writeLong(startTime);
        dest.writeInt(duration);
        dest.writeInt(id);
        dest.writeLong(addTime);
        dest.writeByte((byte) (isSquare ? 1 : 0));
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR when unpacking a parcel, so it must stay public
     * static.
     */
    public static final Creator<MediaInfo> CREATOR = new Creator<MediaInfo>() {
        @Override
        public MediaInfo createFromParcel(Parcel in) {
            return new MediaInfo(in);
        }

        @Override
        public MediaInfo[] newArray(int size) {
            return new MediaInfo[size];
        }
    };
}
