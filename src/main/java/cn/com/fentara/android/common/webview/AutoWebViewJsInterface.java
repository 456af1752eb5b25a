package cn.com.fentara.android.common.webview;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.webkit.JavascriptInterface;

import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.bbs.browser.utils.AppUtils;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.common.config.Env;

import com.velrelin.android.basic.MFStatInfo;
import com.velrelin.android.basic.Mofang;

/**
 * 
 * JS调用
 *
 */
public class AutoWebViewJsInterface {

	private Context context;

	public AutoWebViewJsInterface(Context ctx) {
		context = ctx;
	}
	
	//group begin
	@JavascriptInterface
	public String devId() {
		return MFStatInfo.getString("dev_id", "");
	}
	
	@JavascriptInterface
	public String deviceId() {
		return MFStatInfo.getString("device_id", "");
	}

	@JavascriptInterface
	public String model() {
		return MFStatInfo.getString("model", "");
	}
	
	@JavascriptInterface
	public String resolution() {
		return MFStatInfo.getString("resolution", "");
	}
	
	@JavascriptInterface
	public String scale() {
		String scale = "";
		try {
			DisplayMetrics dm = new DisplayMetrics();
			dm = context.getResources().getDisplayMetrics();
			scale = dm.density + "";
		} catch (Exception e) {
		}
		return scale;
	}
	
	@JavascriptInterface
	public String osVer() {
		return MFStatInfo.getString("os_ver", "");
	}
	

	@JavascriptInterface
	public String macAddr() {
		return MFStatInfo.getString("mac_addr", "");
	}
	
	@JavascriptInterface
	public String carrier() {
		return AppUtils.getCarrierName(context);
	}
	@JavascriptInterface
	public String carrierNo() {
		String carrierNo = AppUtils.getCarrierNo(context);
		if(TextUtils.isEmpty(carrierNo)){
			return carrierNo;
		}else if(carrierNo.length() > 6){
			return carrierNo.substring(0, 5);
		}else{
			return carrierNo;
		}
	}

	@JavascriptInterface
	public String imei() {
		return MFStatInfo.getString("device_id", "");
	}
	
	@JavascriptInterface
	public boolean login() {
		if (context == null)
			return false;

		return AccountUtils.isLogin(context);
	}
	
	@JavascriptInterface
	public String commonSessionId() {
		if (context == null)
			return "";

		if (AccountUtils.isLogin(context))
			return AccountUtils.getLoginAccount(context).getSessionId();
		return "";
	}

	@JavascriptInterface
	public String mofanAppkey() {
		if (context == null)
			return "";

		return Mofang.getAppKey(context);
	}	
	
	@JavascriptInterface
	public String systemVer() {
		return android.os.Build.VERSION.RELEASE;	
	}

	@JavascriptInterface
	public String appId() {
		return Env.packageName;
	}

	@JavascriptInterface
	public String appVer() {
		return Env.versionName;
	}

	@JavascriptInterface
	public boolean isWifi() {
		return NetworkUtils.getNetworkState(DalbeliaBrowser.context) == 1;
	}

	@JavascriptInterface
	public boolean isWiFi() {
		return NetworkUtils.getNetworkState(DalbeliaBrowser.context) == 1;
	}

	@JavascriptInterface
	public String idfa() {
		return "";
	}

	@JavascriptInterface
	public String openUdid() {
		return "";
	}
	@JavascriptInterface
	public String platform(){
		return "Android";
	}
	//group end
}
