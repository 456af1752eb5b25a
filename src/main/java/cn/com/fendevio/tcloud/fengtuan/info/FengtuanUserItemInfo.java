/*
 * Plain data holder that can travel in Intents or Bundles as a Parcelable. writeToParcel writes
 * userId, name and headPic as three strings, and the Parcel constructor reads them back in that
 * order. CREATOR lets Android rebuild single items and arrays.
 */
package cn.com.fendevio.tcloud.fengtuan.info;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user in a Fengtuan lottery message (drawing or winners): id, name and avatar.
 */
public class FengtuanUserItemInfo implements Parcelable {

    public String userId;
    public String name;
    public String headPic;

    public FengtuanUserItemInfo() {
    }

    /**
     * The read order must match writeToParcel exactly. A new field has to be added at the same
     * position in both methods, or values shift into the wrong fields.
     */
    protected FengtuanUserItemInfo(Parcel in) {
        this.userId = in.readString();
        this.name = in.readString();
        this.headPic = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.name);
        dest.writeString(this.headPic);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FengtuanUserItemInfo> CREATOR = new Creator<FengtuanUserItemInfo>() {
        @Override
        public FengtuanUserItemInfo createFromParcel(Parcel source) {
            return new FengtuanUserItemInfo(source);
        }

        @Override
        public FengtuanUserItemInfo[] newArray(int size) {
            return new FengtuanUserItemInfo[size];
        }
    };
}
