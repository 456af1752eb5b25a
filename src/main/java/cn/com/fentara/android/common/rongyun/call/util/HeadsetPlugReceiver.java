/*
 * Turns wired-headset plug broadcasts and Bluetooth headset connection-state broadcasts into
 * HeadsetInfo objects and posts them on the default EventBus. The receiver keeps one per-instance
 * flag so that its first wired-plug broadcast is only recorded, not forwarded. Broadcasts whose
 * state is not recognised produce no event.
 */
package cn.com.fentara.android.common.rongyun.call.util;

import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import org.greenrobot.eventbus.EventBus;

public class HeadsetPlugReceiver extends BroadcastReceiver {

    /**
     * 跳过第一次监听
     */
    public boolean FIRST_HEADSET_PLUG_RECEIVER = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Passes the broadcast to the analytics SDK's auto-track helper before any handling.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        String action = intent.getAction();
        HeadsetInfo headsetInfo = null;
        if (Intent.ACTION_HEADSET_PLUG.equals(action)) {
            // Registering for this sticky broadcast delivers the current plug state at once; the
            // first delivery only sets the flag, so each new receiver instance skips one
            // broadcast.
            if (FIRST_HEADSET_PLUG_RECEIVER) {
                // A missing extra leaves -1, which matches neither branch below, so no event is
                // posted.
                int state = -1;
                if (intent.hasExtra("state")) {
                    state = intent.getIntExtra("state", -1);
                }
                if (state == 1) {
                    // 有线耳机插入
                    headsetInfo = new HeadsetInfo(true, HeadsetInfo.HeadsetType.WiredHeadset);
                } else if (state == 0) {
                    // 有线耳机拔出
                    headsetInfo = new HeadsetInfo(false, HeadsetInfo.HeadsetType.WiredHeadset);
                }
            } else {
                FIRST_HEADSET_PLUG_RECEIVER = true;
            }
        } else if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
            int state = intent.getIntExtra(BluetoothHeadset.EXTRA_STATE, -1);
            // Intermediate states such as connecting or disconnecting leave headsetInfo null.
            switch (state) {
                //蓝牙耳机断开
                case BluetoothHeadset.STATE_DISCONNECTED:
                    headsetInfo = new HeadsetInfo(false, HeadsetInfo.HeadsetType.BluetoothA2dp);
                    break;
                //蓝牙耳机连接
                case BluetoothHeadset.STATE_CONNECTED:
                    headsetInfo = new HeadsetInfo(true, HeadsetInfo.HeadsetType.BluetoothA2dp);
                    break;
            }
        }
        // An event is posted only when one of the handled states was seen.
        if (headsetInfo != null) {
            EventBus.getDefault().post(headsetInfo);
        }
    }

}
