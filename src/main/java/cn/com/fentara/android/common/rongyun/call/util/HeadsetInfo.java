package cn.com.fentara.android.common.rongyun.call.util;

/**
 * A headset was plugged in or connected (insert true) or removed; posted by
 * {@link HeadsetPlugReceiver}.
 */
public class HeadsetInfo {

    private final boolean insert;
    private final HeadsetType type;

    public HeadsetInfo(boolean insert, HeadsetType type) {
        this.insert = insert;
        this.type = type;
    }

    public boolean isInsert() {
        return insert;
    }

    public HeadsetType getType() {
        return type;
    }

    public enum HeadsetType {
        WiredHeadset,
        BluetoothA2dp
    }
}
