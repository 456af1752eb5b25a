/*
 * Logs a user in with a mobile number and a verification code. After checking the network, it
 * posts both, with spaces stripped, to the fast-login URL. On a status 0 reply it builds an
 * Account from the returned accountId and the common_session_id cookie, then hands it to
 * AccountUtils.getUserInfo with the caller's LoginResult. Any other status shows the server's
 * message as a toast, and a network failure shows a fixed toast. The URL carries the app key as a
 * query parameter and is built once when the class loads.
 */
package cn.com.fentara.android.browser.module.commonvalidate;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;

import com.velrelin.android.basic.Mofang;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 一键登录
 * 
 */

public class FastLoginUtils {
	/**
	 * Computed once at class initialization; the same string is passed below both as the request
	 * key and as the target URL.
	 */
	private static String url = Urls.FAST_LOGIN_URL + "?appKey=" + Env.mofang_appkey;

	public static void fastLogin(final Context context, String vCode, String mobile, final String userName,
			final AccountUtils.LoginResult loginResult) {
		Log.e("cww", "111111111111");
		// When offline it returns early with only a toast, and loginResult is not called.
		if (!NetworkUtils.isNetworkAvailable(context)) {
			ToastUtils.show(context, "网络异常", 2000);
			return;
		}

		Log.e("cww", "222222222222");
		// Spaces are removed from both the number and the code, so "123 456" is sent as "123456".
		final String phone = mobile.replaceAll(" ", "");
		vCode = vCode.replaceAll(" ", "");
		final String textCode = vCode;

		Map<String, String> bodyParams = new HashMap<String, String>();
		bodyParams.put("mobile", phone);
		bodyParams.put("mobileVCode", textCode);
		bodyParams.put("return", "");
Log.e("cww", "44444");
		HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {

			@Override
			public Object doInBackground(HttpManager.PCResponse response) {
				return null;
			}

			@Override
			public void onResponse(Object output, HttpManager.PCResponse response) {
				String result = response.getResponse();
				// An empty body is ignored without a toast or any call to loginResult.
				if (!TextUtils.isEmpty(result)) {
					try {
						JSONObject jsonObj = new JSONObject(result);
						// optInt returns 0 when status is missing or not numeric, so such a reply
						// takes the success branch.
						int status = jsonObj.optInt("status");
						Log.e("cww", "5555===status==" + status);
						if (status == 0) {
							// 登录成功 之后代码
							Mofang.onExtEvent(context, 11972, "event", null, 0, null, null, null);
							Account account = new Account();
							account.setType(0);
							account.setUserId(jsonObj.optString("accountId"));
							account.setUsername(userName.replaceAll(" ", ""));
							Log.e("cww", "66666===status==" + userName);
							// The header map is tried with "Set-Cookie" and then with
							// "set-cookie", since its key lookup may be case-sensitive.
							List<String> cookies = response.getHeaders().get("Set-Cookie");
							if (cookies == null) {
								cookies = response.getHeaders().get("set-cookie");
							}
							if (cookies != null) {
								for (String cookie : cookies) {
									// If several cookies contain the name, the last one wins,
									// because each match overwrites the session id.
									if (cookie.contains("common_session_id")) {
										// The session id is the text between the first '=' and the
										// first ';' of that cookie, or its end if there is no ';'.
										int end = cookie.indexOf(";");
										// For "common_session_id=abc; Path=/" this yields "abc".
										String sid = cookie.substring(cookie.indexOf("=") + 1, end < 0 ? cookie.length() : end);
										account.setSessionId(sid);
										// The login time is set only when the session cookie was
										// found; without it the account has neither value.
										account.setLoginTime(System.currentTimeMillis());
									}
								}
							}

							// It stores the stripped phone number, not the user name, under
							// loginUserName, and only when a user name was given.
							if (!TextUtils.isEmpty(userName))
								PreferencesUtils.setPreferences(context, "loginUserName_553", "loginUserName", phone);

							Log.e("cww", "7777");
							// Control passes to AccountUtils.getUserInfo together with
							// loginResult; this method never calls loginResult itself.
							AccountUtils.getUserInfo(context, account, loginResult, false, false);
						} else {
							// A non-zero status whose message is empty or missing shows nothing at
							// all.
							String msg = jsonObj.optString("message");
							if (!TextUtils.isEmpty(msg))
								ToastUtils.show(context, msg, 2000);
						}
					} catch (JSONException e) {
						// Malformed JSON is only printed, with no toast and no callback.
						e.printStackTrace();
					}
				}
			}

			@Override
			public void onFailure(int errorNo, Exception e) {
				e.printStackTrace();
				// A transport failure shows the same toast as the offline check at the start.
				ToastUtils.show(context, "网络异常", 2000);
				Log.e("cww", "3333");
			}
		}, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, url, null, bodyParams);

	}
}
