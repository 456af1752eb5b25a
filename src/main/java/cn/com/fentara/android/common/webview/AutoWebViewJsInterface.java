/*
 * Exposes device, app, account and network facts to JavaScript in a WebView, one
 * @JavascriptInterface method per value. Most device values are read from MFStatInfo by key, with
 * "" when the key is absent. Account, installed-app and carrier queries go through the Context
 * given to the constructor. Network state instead uses the app-wide DalbeliaBrowser.context.
 * Besides these getters, pages can close their Activity, keep key/value strings in temporary
 * storage, and pass user info as JSON.
 */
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

	/**
	 * Context for the account, app and resource lookups. login, commonSessionId and mofanAppkey
	 * return false or "" when it is null.
	 */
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
		// Stays "" if reading display metrics throws. Otherwise it is the density float as text,
		// e.g. 2.75f becomes "2.75".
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
	
	/** Whether WeChat is installed, so the page offers WeChat sharing only when it can work. */
	@JavascriptInterface
	public boolean isInstallWX() {
		return cn.com.fentara.android.browser.utils.AppUtils.isWXAppInstalled(context);
	}

	/** Whether QQ is installed. */
	@JavascriptInterface
	public boolean isInstallQQ() {
		return cn.com.fentara.android.browser.utils.AppUtils.isQQInstalled(context);
	}

	@JavascriptInterface
	public String carrier() {
		return AppUtils.getCarrierName(context);
	}
	@JavascriptInterface
	public String carrierNo() {
		// A null or empty carrier number goes back to the page unchanged.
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
		// Reads the same key as deviceId, so both methods give the page the same value.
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

		// The session id comes only from a logged-in account. Otherwise, or with a null context,
		// the page gets "".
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
		// Both capitalisations exist because JavaScript looks methods up by exact name. isWiFi
		// gives the same result.
		return NetworkUtils.getNetworkState(DalbeliaBrowser.context) == 1;
	}

	@JavascriptInterface
	public boolean isWiFi() {
		return NetworkUtils.getNetworkState(DalbeliaBrowser.context) == 1;
	}

	@JavascriptInterface
	public String idfa() {
		// On Android both of these identifiers are always returned empty, so pages can call them
		// on any platform.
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
	/** Closes the page's screen. */
	@JavascriptInterface
	public void popBack() {
		// Nothing happens when the context is not an Activity or the Activity is already
		// finishing.
		if (context instanceof android.app.Activity && !((android.app.Activity) context).isFinishing()) {
			((android.app.Activity) context).finish();
		}
	}

	/** Whether the user is logged in with a bound (validated) account. */
	@JavascriptInterface
	public boolean getBindStatus() {
		return AccountUtils.isLogin(context) && DalbeliaBrowser.hadBind != 0;
	}

	/** Keeps a value for the page under the key (the app's temporary storage). */
	@JavascriptInterface
	public void saveLocalStorage(String key, String value) {
		// Calls with a null or empty key are ignored, matching getLocalStorage, which answers ""
		// for such keys.
		if (!TextUtils.isEmpty(key)) {
			cn.com.fentara.android.browser.utils.SerializeUtils.cacheTempString(key, value);
		}
	}

	/** The value kept under the key, "" when there is none. */
	@JavascriptInterface
	public String getLocalStorage(String key) {
		if (TextUtils.isEmpty(key)) {
			return "";
		}
		return cn.com.fentara.android.browser.utils.SerializeUtils.getTempString(key, "");
	}

	/** Hands the page's user info (JSON) to the info collection, site of the common web pages. */
	@JavascriptInterface
	public void setUserCollectInfo(String dataJson) {
		if (TextUtils.isEmpty(dataJson)) {
			return;
		}
		// JSON that cannot be parsed is logged and dropped, and nothing is collected.
		try {
			cn.com.fentara.android.browser.utils.UserInfoCollectUtils.collect(551, new org.json.JSONObject(dataJson));
		} catch (org.json.JSONException e) {
			android.util.Log.e("AutoWebViewJsInterface", "setUserCollectInfo: " + e);
		}
	}
	//group end
}
