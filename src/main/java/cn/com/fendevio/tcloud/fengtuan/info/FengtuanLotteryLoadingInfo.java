/*
 * Holds a cmd, page numbers, a FengtuanPrizeInfo and a page of FengtuanUserItemInfo entries, and
 * round-trips them through a Parcel. writeToParcel writes cmd, pageNo, totalPage, prize and list,
 * and the Parcel constructor reads them in exactly that sequence, so both must change together.
 */
package cn.com.fendevio.tcloud.fengtuan.info;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * desc: 中奖名单分页消息体
 */
public class FengtuanLotteryLoadingInfo implements Parcelable {

    public String cmd;
    public int pageNo;
    public int totalPage;
    public FengtuanPrizeInfo prize;
    public List<FengtuanUserItemInfo> list;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cmd);
        // The two page ints are written back to back, so swapping either side would swap pageNo
        // and totalPage.
        dest.writeInt(this.pageNo);
        dest.writeInt(this.totalPage);
        dest.writeParcelable(this.prize, flags);
        dest.writeTypedList(this.list);
    }

    public FengtuanLotteryLoadingInfo() {
    }

    protected FengtuanLotteryLoadingInfo(Parcel in) {
        this.cmd = in.readString();
        this.pageNo = in.readInt();
        this.totalPage = in.readInt();
        this.prize = in.readParcelable(FengtuanPrizeInfo.class.getClassLoader());
        // Uses FengtuanUserItemInfo.CREATOR because writeTypedList stored no element class names.
        this.list = in.createTypedArrayList(FengtuanUserItemInfo.CREATOR);
    }

    public static final Creator<FengtuanLotteryLoadingInfo> CREATOR = new Creator<FengtuanLotteryLoadingInfo>() {
        @Override
        public FengtuanLotteryLoadingInfo createFromParcel(Parcel source) {
            return new FengtuanLotteryLoadingInfo(source);
        }

        @Override
        public FengtuanLotteryLoadingInfo[] newArray(int size) {
            return new FengtuanLotteryLoadingInfo[size];
        }
    };
}
