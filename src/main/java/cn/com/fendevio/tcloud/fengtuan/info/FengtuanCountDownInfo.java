/*
 * Carries a cmd string and a nested CountDown of four ints between components via Android Parcels.
 * Each class writes its fields in writeToParcel and reads them back in the same order in its
 * Parcel constructor; its CREATOR is what the framework calls to rebuild it.
 */
package cn.com.fendevio.tcloud.fengtuan.info;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * desc: 倒计时消息体
 */
public class FengtuanCountDownInfo implements Parcelable {

    public CountDown countdown;
    public String cmd;

    /**
     * Four ints written and read as a fixed sequence, with no version or length prefix.
     */
    public static class CountDown implements Parcelable {
        public int system;
        public int expire;
        public int start;
        public int end;

        public CountDown() {
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order must match the reads in CountDown(Parcel); swapping two lines would
            // silently swap their values.
            dest.writeInt(this.system);
            dest.writeInt(this.expire);
            dest.writeInt(this.start);
            dest.writeInt(this.end);
        }

        protected CountDown(Parcel in) {
            this.system = in.readInt();
            this.expire = in.readInt();
            this.start = in.readInt();
            this.end = in.readInt();
        }

        public static final Creator<CountDown> CREATOR = new Creator<CountDown>() {
            @Override
            public CountDown createFromParcel(Parcel source) {
                return new CountDown(source);
            }

            @Override
            public CountDown[] newArray(int size) {
                return new CountDown[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nested object goes first, so the constructor must read it before cmd.
        dest.writeParcelable(this.countdown, flags);
        dest.writeString(this.cmd);
    }

    public FengtuanCountDownInfo() {
    }

    protected FengtuanCountDownInfo(Parcel in) {
        // CountDown's class loader is needed to resolve the class name that writeParcelable
        // stored.
        this.countdown = in.readParcelable(CountDown.class.getClassLoader());
        this.cmd = in.readString();
    }

    /**
     * Parcelable requires a public static field named CREATOR; the framework finds it by that
     * name.
     */
    public static final Creator<FengtuanCountDownInfo> CREATOR = new Creator<FengtuanCountDownInfo>() {
        @Override
        public FengtuanCountDownInfo createFromParcel(Parcel source) {
            return new FengtuanCountDownInfo(source);
        }

        @Override
        public FengtuanCountDownInfo[] newArray(int size) {
            return new FengtuanCountDownInfo[size];
        }
    };
}
