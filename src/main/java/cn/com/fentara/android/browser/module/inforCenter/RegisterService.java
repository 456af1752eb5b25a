/*
 * Sends the account-registration requests: phone or mail sign-up, a phone verification code,
 * checks on a user name, phone number or mail address, and a confirmation mail. Each method fills
 * a parameter map, posts it asynchronously through the HttpManager singleton with NETWORK_FIRST
 * and POST, parses the reply as JSON and reports to a RegisterListener. Transport failures give
 * key -1, a few captcha or already-registered statuses give 1, other errors give 0 with the
 * server's desc, and the phone-code request passes the server's own code. An empty body yields no
 * callback.
 */
package cn.com.fentara.android.browser.module.inforCenter;

import android.content.Context;
import android.text.TextUtils;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.MD5;
import cn.com.fentara.android.common.config.Urls;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 用于用户注册
 * 
 *
 */
public class RegisterService {
	
	public static final String TAG = "RegisterService";
	
	/**
	 * Static fields any caller can change; none of the methods in this class read or write them.
	 */
	public static String userName = "";
	public static String passwd = "";
	public static String mail = "";
	public static boolean isMail = false;
	public static boolean isRegist = false;
	
	public static final int PHONE_REGISTER = 101;
	public static final int GET_PHONE_CAPTCHA = 102;
	public static final int MAIL_REGISTER = 103;
	public static final int CONFIRM_USERNAME = 104;
	public static final int CONFIRM_PHONE_NUM = 105;
	public static final int CONFIRM_MAIL = 106;
	public static final int GET_CAPTCHA_PIC = 107;
	
	public static final int PASSWD_TOO_SHORT = 3;
	public static final int PASSWD_TOO_LONG = 5;
	
	/**
	 * 6 and 7 equal the statuses that confirmUserName turns into its too-long and
	 * illegal-character messages.
	 */
	public static final int USER_NAME_TOO_LONG = 6;
	public static final int USER_NAME_ILLEGAL = 7;
	
	/**
	 * 手机方式注册
	 */
	public static void registerByPhone(String mobile,String vCode,String userName,String pw,final RegisterListener listener){
		// The password is sent twice, as password and passwordConfirm, so both fields always carry
		// the same value.
		Map<String,String> params = new HashMap<String,String>();
		params.put("mobile", mobile);
		params.put("mobileVCode", vCode);
		params.put("req_enc", "utf-8");
		params.put("resp_enc", "utf-8");
		params.put("username", userName);
		params.put("password", pw);
		params.put("passwordConfirm", pw);
		params.put("noAccountName", "1");
		
		// The encoding flags go both into the query string and into the form body.
		String url = UrlBuilder.url(Urls.REGISTER_BY_PHONE)
				.param("req_enc", "utf-8")
				.param("resp_enc", "utf-8")
				.build();
		
		HttpManager.getInstance().asyncRequest(url,new RequestCallBackHandler() {
			@Override
			public void onFailure(int key, Exception arg1) {
				// Network errors map to key -1 with an empty message, leaving the caller to choose
				// the text.
				listener.onFailure(-1, "");
			}

			@Override
			public void onResponse(Object arg0, HttpManager.PCResponse response) {
				if(!TextUtils.isEmpty(response.getResponse())){
					JSONObject json = null;
					// A malformed body is reported like a network failure, key -1, and returns
					// before status is read.
					try {
						json = new JSONObject(response.getResponse());
					} catch (JSONException e) {
						e.printStackTrace();
						listener.onFailure(-1, "");
						return;
					}
					// optInt yields 0 when status is absent, so a JSON reply without it counts as
					// success.
					int status = json.optInt("status");
					if(status != 0){
						// Statuses 44 and 45 get key 1 with fixed captcha-error texts; any other
						// non-zero status, say 9, becomes onFailure(0, desc).
						switch (status) {
						case 44:
							listener.onFailure(1, "验证码错误");
							break;
						case 45:
							listener.onFailure(1, "验证码错误或失效");
							break;
						default:
							listener.onFailure(0, json.optString("desc"));
							break;
						}
						
					}else{
						listener.onSuccess(json);
					}
				}
			}

			@Override
			public Object doInBackground(HttpManager.PCResponse arg0) {
				return null;
			}
		}, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.POST, url, null, params);
	}
	
	/**
	 * 获取手机验证码
	 */
	public static void getPhoneCaptcha(String phoneNum,final RegisterListener listener,String cookie){
		
		Map<String,String> header = new HashMap<String,String>();
		header.put("referer", "login.jsp");
		header.put("Cookie", cookie);
		
		// The key is the MD5 of "sendVerificationCode.jsp" followed by the current millisecond
		// time, and that same time goes out as VCodeTime, so both come from this one reading; with
		// time 1000 the hashed text is "sendVerificationCode.jsp1000".
		long time = System.currentTimeMillis();
		String s = "sendVerificationCode.jsp" + time;
		String vCodeKey = MD5.digest2Str(s);
		
		Map<String,String> params = new HashMap<String,String>();
		params.put("req_enc", "utf-8");
		params.put("resp_enc", "utf-8");
		params.put("act", "getPassword");
		params.put("mobile", phoneNum);
		params.put("vCodeKey", vCodeKey);
		params.put("VCodeTime", time+"");
		params.put("type", "verifyMobile");
		
		String url = UrlBuilder.url(Urls.GET_CAPTCHA_NEW)
				.param("req_enc", "utf-8")
				.param("resp_enc", "utf-8")
				.build();
		
		HttpManager.getInstance().asyncRequest(url,new RequestCallBackHandler() {	
			@Override
			public void onResponse(Object arg0, HttpManager.PCResponse response) {
				if(!TextUtils.isEmpty(response.getResponse())){
					JSONObject json = null;
					try {
						json = new JSONObject(response.getResponse());
						// This endpoint reports through code and message rather than status and
						// desc, and a non-zero code itself becomes the listener key.
						int code = json.optInt("code");
						if(code == 0){
							listener.onSuccess(json);
						}else{
							listener.onFailure(code, json.optString("message"));
						}
						
					} catch (JSONException e) {
						// Here a parse failure is only logged, so the listener gets no callback.
						e.printStackTrace();
					}
				}
					
			}
			
			@Override
			public void onFailure(int arg0, Exception arg1) {
				listener.onFailure(-1, "");
			}
			
			@Override
			public Object doInBackground(HttpManager.PCResponse arg0) {
				return null;
			}
		}, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.POST, url, header, params);
	}
	
	/**
	 * 邮箱方式注册:只提交表单，收到成功，需要使用其他方式确认
	 */
	public static void registerByMail(String sessionId,String mail, String captcha,String userName, String pw,final RegisterListener listener){
		Map<String,String> header = new HashMap<String,String>();
		// Unlike sendComfirmMail, no cookie-name prefix is added here, so the caller passes the
		// full cookie value.
		header.put("Cookie", sessionId);
		Map<String,String> params = new HashMap<String,String>();
		params.put("email", mail);
		params.put("captcha", captcha);
		params.put("req_enc", "utf-8");
		params.put("resp_enc", "utf-8");
		params.put("username", userName);
		params.put("password", pw);
		params.put("passwordConfirm", pw);
		params.put("return", "http://www.autosite.example/login.jsp");
		
		// The query string is appended by hand instead of through UrlBuilder, with the same two
		// encoding flags.
		String url = Urls.REGISTER_BY_MAIL + "?req_enc=utf-8&resp_enc=utf-8";

		HttpManager.getInstance().asyncRequest(url,new RequestCallBackHandler() {
			@Override
			public void onFailure(int key, Exception arg1) {
				listener.onFailure(-1, "");
			}

			@Override
			public void onResponse(Object arg0, HttpManager.PCResponse response) {
				if(!TextUtils.isEmpty(response.getResponse())){
					JSONObject json = null;
					try {
						json = new JSONObject(response.getResponse());
					} catch (JSONException e) {
						e.printStackTrace();
						listener.onFailure(-1, "");
						return;
					}
					int status = json.optInt("status");
					if(status != 0){
						// Statuses 12 and 13 both map to key 1 with the same captcha-error text.
						switch (status) {
						case 12:
							listener.onFailure(1, "验证码错误");
							break;
						case 13:
							listener.onFailure(1, "验证码错误");
							break;
						default:
							listener.onFailure(0, json.optString("desc"));
							break;
						}
						
					}else{
						listener.onSuccess(json);
					}
				}
			}

			@Override
			public Object doInBackground(HttpManager.PCResponse arg0) {
				return null;
			}
		}, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.POST, url, header, params);
	}
	
	/**
	 * 确认用户名
	 */
	public static void confirmUserName(String userName,final RegisterListener listener){
		Map<String,String> params = new HashMap<String,String>();
		params.put("req_enc", "utf-8");
		params.put("resp_enc", "utf-8");
		params.put("username", userName);

		String url = UrlBuilder.url(Urls.CONFIRM_USERNAME)
				.param("req_enc", "utf-8")
				.param("resp_enc", "utf-8")
				.build();
		
		HttpManager.getInstance().asyncRequest(url,new RequestCallBackHandler() {
			@Override
			public void onFailure(int key, Exception arg1) {
				listener.onFailure(-1, "");
			}

			@Override
			public void onResponse(Object arg0, HttpManager.PCResponse response) {
				if(!TextUtils.isEmpty(response.getResponse())){
					JSONObject json = null;
					try {
						json = new JSONObject(response.getResponse());
					} catch (JSONException e) {
						e.printStackTrace();
						listener.onFailure(-1, "");
						return;
					}
					int status = json.optInt("status");
					if(status == 0){
						listener.onSuccess(json);
					}else{
						// Statuses 7 and 6 get fixed texts but key 0, not 1, so a caller cannot
						// tell them from other server errors by key alone.
						if(status == 7){
							listener.onFailure(0, "用户名含非法字符");
						}else if(status == 6){
							listener.onFailure(0, "用户名过长");
						}else{
							listener.onFailure(0, json.optString("desc"));
						} 
					}
				}
			}

			@Override
			public Object doInBackground(HttpManager.PCResponse arg0) {
				return null;
			}
		}, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.POST, url, null, params);
	}
	
	/**
	 * 确认手机号
	 */
	public static void confirmMobileNum(String mobile,final RegisterListener listener){
		Map<String,String> params = new HashMap<String,String>();
		params.put("req_enc", "utf-8");
		params.put("resp_enc", "utf-8");
		params.put("mobile", mobile);
		
		String url = UrlBuilder.url(Urls.CONFIRM_PHONE_NUM)
				.param("req_enc", "utf-8")
				.param("resp_enc", "utf-8")
				.build();
		
		HttpManager.getInstance().asyncRequest(url,new RequestCallBackHandler() {
			@Override
			public void onFailure(int key, Exception arg1) {
				listener.onFailure(-1, "");
			}

			@Override
			public void onResponse(Object arg0, HttpManager.PCResponse response) {
				if(!TextUtils.isEmpty(response.getResponse())){
					JSONObject json = null;
					try {
						json = new JSONObject(response.getResponse());
						int status = json.optInt("status");
						if(status == 0){
							listener.onSuccess(json);
						}else{
							listener.onFailure(0, json.optString("desc"));
						}
					} catch (JSONException e) {
						// In this check a parse failure is only logged and no callback fires.
						e.printStackTrace();
					}
				}
					
			}

			@Override
			public Object doInBackground(HttpManager.PCResponse arg0) {
				return null;
			}
		}, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.POST, url, null, params);
	}
	
	/**
	 * 确认邮箱
	 */
	public static void confirmMailAddr(String email,final RegisterListener listener){
		Map<String,String> params = new HashMap<String,String>();
		params.put("req_enc", "utf-8");
		params.put("resp_enc", "utf-8");
		params.put("email", email);
		
		String url = UrlBuilder.url(Urls.CONFIRM_MAIL)
				.param("req_enc", "utf-8")
				.param("resp_enc", "utf-8")
				.build();
		
		HttpManager.getInstance().asyncRequest(url,new RequestCallBackHandler() {
			@Override
			public void onFailure(int key, Exception arg1) {
				listener.onFailure(-1, "");
			}

			@Override
			public void onResponse(Object arg0, HttpManager.PCResponse response) {
				if(!TextUtils.isEmpty(response.getResponse())){
					JSONObject json = null;
					try {
						json = new JSONObject(response.getResponse());
					} catch (JSONException e) {
						e.printStackTrace();
						listener.onFailure(-1, "");
						return;
					}
					// Any non-zero status becomes key 0 with the server's desc.
					int status = json.optInt("status");
					if(status == 0){
						listener.onSuccess(json);
					}else{
						listener.onFailure(0, json.optString("desc"));
					}
				}
			}

			@Override
			public Object doInBackground(HttpManager.PCResponse arg0) {
				return null;
			}
		}, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.POST, url, null, params);
	}
	
	/**
	 * Needs a logged-in account: with a null context, no login or no stored account it returns
	 * without calling the listener. The stored account's session id, prefixed with
	 * EnvUtil.COMMON_SESSION_ID_IN_COOKIE, goes in the Cookie header. The listener may be null
	 * here, and every callback checks it first.
	 */
	public static void sendComfirmMail(Context context,final RegisterListener listener){
		if(context == null)
			return;
		if(!AccountUtils.isLogin(context) || AccountUtils.getLoginAccount(context) == null){
			return;
		}
		Map<String,String> header = new HashMap<String,String>();
		header.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + AccountUtils.getLoginAccount(context).getSessionId());
		header.put("windowname", "false");
		Map<String,String> params = new HashMap<String,String>();
		params.put("req_enc", "utf-8");
		params.put("resp_enc", "utf-8");
		params.put("returnUrl", "http://www.autosite.example/");
		String url =  UrlBuilder.url(Urls.SEND_CONFIRM_MAIL)
				.param("req_enc", "utf-8")
				.param("resp_enc", "utf-8")
				.build();
		HttpManager.getInstance().asyncRequest(url,new RequestCallBackHandler() {	
			@Override
			public void onResponse(Object arg0, HttpManager.PCResponse response) {
				if(!TextUtils.isEmpty(response.getResponse())){
					JSONObject json = null;
					try {
						json = new JSONObject(response.getResponse());
					} catch (JSONException e) {
						e.printStackTrace();
						if(listener != null)
							listener.onFailure(-1, "");
						return;
					}
					int status = json.optInt("status");
					switch (status) {
					// Status -3 is reported with key 1 and a fixed text, apart from the generic
					// key 0 case.
					case -3://已注册
						if(listener != null)
							listener.onFailure(1, "邮箱已注册");
						break;
					case 0:
						if(listener != null)
							listener.onSuccess(json);
						break;
					default:
						if(listener != null)
							listener.onFailure(0, json.optString("desc"));
						break;
					}
				}
			}
			
			@Override
			public void onFailure(int arg0, Exception arg1) {
				if(listener != null)
					listener.onFailure(-1, "");
			}
			
			@Override
			public Object doInBackground(HttpManager.PCResponse arg0) {
				return null;
			}
		}, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.POST, url, header, params);
		
	}
	
	
	public interface  RegisterListener{
		/**
		 * 注册成功
		 * @param json
		 */
		public void onSuccess(JSONObject json);
		
		/**
		 * 注册失败
		 * @param key
		 * 0:个别时候
		 * 1:验证码过期或错误
		 * -1：请网络异常
		 * code错误码
		 */
		public void onFailure(int key, String message);

	}
	
}
