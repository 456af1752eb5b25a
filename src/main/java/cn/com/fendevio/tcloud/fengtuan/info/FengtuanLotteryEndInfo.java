/*
 * Holds a cmd, a FengtuanPrizeInfo and a list of FengtuanUserItemInfo, and round-trips them
 * through a Parcel. Fields are written as cmd, prize, list and read back in the same order.
 */
package cn.com.fendevio.tcloud.fengtuan.info;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * desc: 开奖通知消息体
 */
public class FengtuanLotteryEndInfo implements Parcelable {

    public String cmd;
    public FengtuanPrizeInfo prize;
    public List<FengtuanUserItemInfo> list;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cmd);
        dest.writeParcelable(this.prize, flags);
        // writeTypedList writes each element's own fields without class names, so the reader must
        // supply the element type's CREATOR.
        dest.writeTypedList(this.list);
    }

    public FengtuanLotteryEndInfo() {
    }


    protected FengtuanLotteryEndInfo(Parcel in) {
        this.cmd = in.readString();
        this.prize = in.readParcelable(FengtuanPrizeInfo.class.getClassLoader());
        // Rebuilds the list with FengtuanUserItemInfo.CREATOR, matching the writeTypedList call.
        this.list = in.createTypedArrayList(FengtuanUserItemInfo.CREATOR);
    }

    public static final Creator<FengtuanLotteryEndInfo> CREATOR = new Creator<FengtuanLotteryEndInfo>() {
        @Override
        public FengtuanLotteryEndInfo createFromParcel(Parcel source) {
            return new FengtuanLotteryEndInfo(source);
        }

        @Override
        public FengtuanLotteryEndInfo[] newArray(int size) {
            return new FengtuanLotteryEndInfo[size];
        }
    };
}
