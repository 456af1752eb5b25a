/*
 * Holds a prize's id, description, name, count and picture string, and is nested by the lottery
 * message classes through writeParcelable. writeToParcel writes the five fields in a fixed order
 * and the Parcel constructor reads them back in that same order; CREATOR rebuilds instances from a
 * Parcel.
 */
package cn.com.fendevio.tcloud.fengtuan.info;

import android.os.Parcel;
import android.os.Parcelable;

public class FengtuanPrizeInfo implements Parcelable {

    public int id;
    public String userTypeDesc;
    public String name;
    public int num;
    public String pic;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ints and strings alternate in this sequence, so adding a field needs the same change in
        // FengtuanPrizeInfo(Parcel).
        dest.writeInt(this.id);
        dest.writeString(this.userTypeDesc);
        dest.writeString(this.name);
        dest.writeInt(this.num);
        dest.writeString(this.pic);
    }

    public FengtuanPrizeInfo() {
    }

    protected FengtuanPrizeInfo(Parcel in) {
        this.id = in.readInt();
        this.userTypeDesc = in.readString();
        this.name = in.readString();
        this.num = in.readInt();
        this.pic = in.readString();
    }

    /**
     * Called through readParcelable in the enclosing message classes, so it must stay named
     * CREATOR.
     */
    public static final Creator<FengtuanPrizeInfo> CREATOR = new Creator<FengtuanPrizeInfo>() {
        @Override
        public FengtuanPrizeInfo createFromParcel(Parcel source) {
            return new FengtuanPrizeInfo(source);
        }

        @Override
        public FengtuanPrizeInfo[] newArray(int size) {
            return new FengtuanPrizeInfo[size];
        }
    };
}
