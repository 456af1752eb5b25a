/*
 * Holds a cmd, a count and a list of LotteryInfo name and prize pairs, and round-trips them
 * through a Parcel. HorizontalMarqueeView shows each LotteryInfo as the name, " 获得" and the prize,
 * skipping entries where either is empty. Each class reads its fields in the same order it writes
 * them.
 */
package cn.com.fendevio.tcloud.fengtuan.info;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * desc: 中奖消息体
 */
public class FengtuanLotteryInfo implements Parcelable {

    public String cmd;
    /**
     * Written separately from the list, so it need not equal list.size().
     */
    public int total;
    public List<LotteryInfo> list;

    /**
     * HorizontalMarqueeView needs both fields to be non-empty to show this entry.
     */
    public static class LotteryInfo implements Parcelable{
        public String name;
        public String prize;

        public LotteryInfo() {
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Name is written before prize, and LotteryInfo(Parcel) reads them in that order.
            dest.writeString(this.name);
            dest.writeString(this.prize);
        }

        protected LotteryInfo(Parcel in) {
            this.name = in.readString();
            this.prize = in.readString();
        }

        /**
         * Used by createTypedArrayList in the outer class to rebuild each list element.
         */
        public static final Creator<LotteryInfo> CREATOR = new Creator<LotteryInfo>() {
            @Override
            public LotteryInfo createFromParcel(Parcel source) {
                return new LotteryInfo(source);
            }

            @Override
            public LotteryInfo[] newArray(int size) {
                return new LotteryInfo[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cmd);
        dest.writeInt(this.total);
        // Elements are written without class names, so the constructor rebuilds them with
        // LotteryInfo.CREATOR.
        dest.writeTypedList(this.list);
    }

    public FengtuanLotteryInfo() {
    }

    protected FengtuanLotteryInfo(Parcel in) {
        this.cmd = in.readString();
        this.total = in.readInt();
        this.list = in.createTypedArrayList(LotteryInfo.CREATOR);
    }

    public static final Creator<FengtuanLotteryInfo> CREATOR = new Creator<FengtuanLotteryInfo>() {
        @Override
        public FengtuanLotteryInfo createFromParcel(Parcel source) {
            return new FengtuanLotteryInfo(source);
        }

        @Override
        public FengtuanLotteryInfo[] newArray(int size) {
            return new FengtuanLotteryInfo[size];
        }
    };
}
