/*
 * Turns system connectivity broadcasts into listener callbacks. onReceive reads the active network
 * from ConnectivityManager. dispatchNetworkStateChange then calls onWifiToMobile on every listener
 * for a mobile link, or onMobileToWifi for a Wi-Fi, WiMAX or Ethernet link. Wi-Fi-class calls are
 * throttled through the currentTime field.
 */
package cn.com.fentara.android.browser.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.com.fentara.android.browser.utils.NetworkManager;

import java.util.List;

//需要动态注册的网络广播监听
public class NetworkBroadcastReceiver extends BroadcastReceiver {
	public static final String TAG = NetworkBroadcastReceiver.class
			.getSimpleName();
	private List<NetworkManager.NetworkChangeListener> listeners = null;

	/**
	 * The list is kept by reference, so changes the caller later makes to it decide who is
	 * notified on the next broadcast.
	 */
	public NetworkBroadcastReceiver(List<NetworkManager.NetworkChangeListener> listeners) {
		this.listeners = listeners;
	}
	
	static final String EXTRA_AIRPLANE_STATE = "state";
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if(intent == null){
			return;
		}
		String action = intent.getAction();
		if(Intent.ACTION_AIRPLANE_MODE_CHANGED.equals(action)){//处理消息中飞行模式改变通知
			if (!intent.hasExtra(EXTRA_AIRPLANE_STATE)) {
				return; // 非法数据，返回
			}
		}
		else if(ConnectivityManager.CONNECTIVITY_ACTION.equals(action)){//系统网络通知
			ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			if(connMgr != null){
				NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
				dispatchNetworkStateChange(context,networkInfo);
			}
		}
	}
	
	/**
	 * 按当前连接的网络类型通知监听者
	 * @param networkInfo
	 */
	private void dispatchNetworkStateChange(Context context, NetworkInfo networkInfo){
		// No listener is told anything when the NetworkInfo is null, which ConnectivityManager
		// returns when no network is active, or when the network is disconnected. Losing the
		// network therefore produces no callback.
		if (null != networkInfo && networkInfo.isConnectedOrConnecting()) {
			//当前网络连接成功
			int type = networkInfo.getType();
			switch(type){
				case ConnectivityManager.TYPE_MOBILE:	//判断是否手机联网
					for(NetworkManager.NetworkChangeListener  listener : listeners){
						listener.onWifiToMobile();
					}
					break;
				case ConnectivityManager.TYPE_WIFI:		//判断是否WIFI联网，客户端操作
				case ConnectivityManager.TYPE_WIMAX:
				case ConnectivityManager.TYPE_ETHERNET:
					// Allows at most one Wi-Fi-class dispatch per second. After one at 5000 ms, an
					// event at 5600 is dropped and one at 6200 goes out. currentTime starts at 0,
					// so the first event always passes.
					if (System.currentTimeMillis() - currentTime > 1000) {
						for (NetworkManager.NetworkChangeListener listener : listeners) {
							listener.onMobileToWifi();
						}
						currentTime = System.currentTimeMillis();
					}
						break;	
				
			}
		} 
	}
	
    /**
     * Wall-clock milliseconds of the last Wi-Fi-class dispatch, read and written only by the
     * throttle above.
     */
    private long currentTime;
}
