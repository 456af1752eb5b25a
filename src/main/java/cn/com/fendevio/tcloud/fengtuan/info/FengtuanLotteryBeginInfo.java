/*
 * Holds a cmd string and a FengtuanPrizeInfo and round-trips them through a Parcel. writeToParcel
 * writes cmd first, then the prize, and the Parcel constructor reads them in that same order.
 */
package cn.com.fendevio.tcloud.fengtuan.info;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * desc: 抽奖开始消息体
 */
public class FengtuanLotteryBeginInfo implements Parcelable {

    public String cmd;
    public FengtuanPrizeInfo prize;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cmd);
        // The prize is written as a nested Parcelable, so FengtuanPrizeInfo must stay Parcelable.
        dest.writeParcelable(this.prize, flags);
    }

    public FengtuanLotteryBeginInfo() {
    }

    protected FengtuanLotteryBeginInfo(Parcel in) {
        this.cmd = in.readString();
        // The class loader resolves the stored class name of the nested prize.
        this.prize = in.readParcelable(FengtuanPrizeInfo.class.getClassLoader());
    }

    public static final Creator<FengtuanLotteryBeginInfo> CREATOR = new Creator<FengtuanLotteryBeginInfo>() {
        @Override
        public FengtuanLotteryBeginInfo createFromParcel(Parcel source) {
            return new FengtuanLotteryBeginInfo(source);
        }

        @Override
        public FengtuanLotteryBeginInfo[] newArray(int size) {
            return new FengtuanLotteryBeginInfo[size];
        }
    };
}
