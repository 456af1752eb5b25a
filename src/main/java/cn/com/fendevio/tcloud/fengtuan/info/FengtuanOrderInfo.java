/*
 * Holds a cmd, a count and a list of OrderInfo name and car pairs, and round-trips them through a
 * Parcel. HorizontalMarqueeView shows each OrderInfo as the name, " 成交" and the car, skipping
 * entries where either is empty. The outer and nested classes each read their fields in the order
 * they write them.
 */
package cn.com.fendevio.tcloud.fengtuan.info;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * desc: 订单消息体
 */
public class FengtuanOrderInfo implements Parcelable {

    public String cmd;
    /**
     * Written independently of the list, so it need not match list.size().
     */
    public int total;
    public List<OrderInfo> list;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cmd);
        dest.writeInt(this.total);
        // Elements are written without class names; the constructor rebuilds them with
        // OrderInfo.CREATOR.
        dest.writeTypedList(this.list);
    }

    public FengtuanOrderInfo() {
    }

    protected FengtuanOrderInfo(Parcel in) {
        this.cmd = in.readString();
        this.total = in.readInt();
        // OrderInfo.CREATOR can be used here even though the nested class is declared further down
        // in the file.
        this.list = in.createTypedArrayList(OrderInfo.CREATOR);
    }

    public static final Creator<FengtuanOrderInfo> CREATOR = new Creator<FengtuanOrderInfo>() {
        @Override
        public FengtuanOrderInfo createFromParcel(Parcel source) {
            return new FengtuanOrderInfo(source);
        }

        @Override
        public FengtuanOrderInfo[] newArray(int size) {
            return new FengtuanOrderInfo[size];
        }
    };


    /**
     * HorizontalMarqueeView highlights car after the name and needs both to be non-empty.
     */
    public static class OrderInfo implements Parcelable{

        public String name;
        public String car;

        public OrderInfo() {
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Name is written first, and OrderInfo(Parcel) reads in that order.
            dest.writeString(this.name);
            dest.writeString(this.car);
        }

        protected OrderInfo(Parcel in) {
            this.name = in.readString();
            this.car = in.readString();
        }

        public static final Creator<OrderInfo> CREATOR = new Creator<OrderInfo>() {
            @Override
            public OrderInfo createFromParcel(Parcel source) {
                return new OrderInfo(source);
            }

            @Override
            public OrderInfo[] newArray(int size) {
                return new OrderInfo[size];
            }
        };
    }
}
