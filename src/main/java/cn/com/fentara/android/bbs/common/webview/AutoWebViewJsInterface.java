package cn.com.fentara.android.bbs.common.webview;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.webkit.JavascriptInterface;

import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.AppUtils;

import com.velrelin.android.basic.MFStatInfo;
import com.velrelin.android.basic.Mofang;

public class AutoWebViewJsInterface {

	private Context context;

	public AutoWebViewJsInterface(Context context) {
		this.context = context;
	}

	/**
	 * @Title: devId @Description: 获取devId @return String @throws
	 */

	@JavascriptInterface
	public String devId() {
		String value = MFStatInfo.getString("dev_id", "");
		return value;
	}

	/**
	 * @Title: deviceId @Description: 获取deviceId @return String @throws
	 */
	@JavascriptInterface
	public String deviceId() {
		String value = MFStatInfo.getString("device_id", "");
		return value;
	}

	/**
	 * @Title: model @Description: 获取model @return String @throws
	 */
	@JavascriptInterface
	public String model() {
		String value = MFStatInfo.getString("model", "");
		return value;
	}

	/**
	 * @Title: resolution @Description: 获取resolution @return String @throws
	 */
	@JavascriptInterface
	public String resolution() {
		String value = MFStatInfo.getString("resolution", "");
		return value;
	}

	/**
	 * @Title: scale @Description: 获取scale @return String @throws
	 */
	@JavascriptInterface
	public String scale() {
		String value = "";
		try {
			DisplayMetrics metrics = new DisplayMetrics();
			float density = context.getResources().getDisplayMetrics().density;
			value = "" + density;
		} catch (Exception e) {

		}
		return value;
	}

	/**
	 * @Title: osVer @Description: 获取osVer @return String @throws
	 */
	@JavascriptInterface
	public String osVer() {
		String value = MFStatInfo.getString("os_ver", "");
		return value;
	}

	/**
	 * @Title: macAddr @Description: 获取macAddr @return String @throws
	 */
	@JavascriptInterface
	public String macAddr() {
		String value = MFStatInfo.getString("mac_addr", "");
		return value;
	}

	/**
	 * @Title: carrier @Description: 获取carrier
	 * @return String
	 * @throws
	 */
	@JavascriptInterface
	public String carrier() {
		String value = AppUtils.getCarrierName(context);
		return value;
	}

	/**
	 * @Title: carrierNo @Description: 获取carrierNo @return String @throws
	 */
	@JavascriptInterface
	public String carrierNo() {
		String value = AppUtils.getCarrierNo(context);
		if (!TextUtils.isEmpty(value) && value.length() > 6) {
			value = value.substring(0, 6);
		}
		return value;
	}

	/**
	 * @Title: idfa @Description: 获取idfa @return String @throws
	 */
	@JavascriptInterface
	public String idfa() {
		// 未使用
		return "";
	}

	/**
	 * @Title: openUdid @Description: 获取openUdid @return String @throws
	 */
	@JavascriptInterface
	public String openUdid() {
		// 未使用
		return "";
	}

	/**
	 * @Title: imei @Description: 获取imei @return String @throws
	 */
	@JavascriptInterface
	public String imei() {
		String value = MFStatInfo.getString("device_id", "");
		return value;
	}

	/**
	 * @Title: platform @Description: 获取platform @return String @throws
	 */
	@JavascriptInterface
	public String platform() {
		return "Android";
	}

	/**
	 * @Title: login @Description: 是否登录中 @return boolean @throws
	 */
	@JavascriptInterface
	public boolean login() {
		if (context == null) {
			return false;
		}
		return AccountUtils.isLogin(context);
	}

	/**
	 * @Title: commonSessionId @Description: sessionId @return String @throws
	 */
	@JavascriptInterface
	public String commonSessionId() {
		if (context == null) {
			return "";
		}
		if (AccountUtils.isLogin(context)) {
			return AccountUtils.getLoginAccount(context).getSessionId();
		}
		return "";
	}

	/**
	 * @Title: mofanAppkey @Description: 获取魔方秘钥 @return String @throws
	 */
	@JavascriptInterface
	public String mofanAppkey() {
		if (context == null) {
			return "";
		}
		String appKey = Mofang.getAppKey(context);
		return appKey;
	}

	/**
	 * @Title: systemVer @Description: 获取系统版本 @return String @throws
	 */
	@JavascriptInterface
	public String systemVer() {
		String version = Build.VERSION.RELEASE;
		return version;
	}

	/**
	 * @Title: appId @Description: 获取包名 @return String @throws
	 */
	@JavascriptInterface
	public String appId() {
		return LibEnv.packageName;
	}

	/**
	 * @Title: appVer @Description: 获取包版本 @return String @throws
	 */
	@JavascriptInterface
	public String appVer() {
		return LibEnv.versionName;
	}

	/**
	 * @Title: isWiFi @Description: 是否wifi模式 @return boolean @throws
	 */
	@JavascriptInterface
	public boolean isWiFi() {
		if (context == null) {
			return false;
		}
		return NetworkUtils.getNetworkState(context) == 1;
	}
}
