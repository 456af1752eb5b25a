/*
 * Keeps static login context (caller context, target class, bundle, callback name, request code,
 * duba flag) that getIntance sets before a login, plus a shared LoginResult that reads it. On
 * success, the result handler resets flags, runs login tasks, and sends a broadcast. It then sets
 * the session cookie header, syncs collected data on a worker thread, and opens either the duba
 * credit page or the target activity. It sets a result on the current activity and finally quits
 * the activity. getIntance must be called before the login result arrives, because the handler
 * only reads these static fields.
 */
package cn.com.fentara.android.browser.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.app.FileUtils;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.FentaraBrowser;
import cn.com.fentara.android.browser.cropphoto.CropPhotoUtils;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.module.inforCenter.CreditActivity;
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity;
import cn.com.fentara.android.browser.service.collect.CollectService4Network;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;

import com.velrelin.android.basic.Mofang;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginGuideWxLoginUtils {
	public static LoginGuideWxLoginUtils quickLoginUtils;
	public static Context mContext;
	public static boolean isLoging;
	public static boolean performDuba;// 是否进行duba第三方登录
	public static String functionName = "";// 登陆后需要执行的方法名称
	/**
	 * Along with 0, the default 81 means in onSuccess that no request code was given.
	 */
	public static int requestCode = 81;// 登陆前使用的请求码 用于处理登录结果返回
	public static Class aClass;// 目标界面class
	public static Bundle bundle;// 登陆成功之后返回前一个界面携带的参数
	
	/**
	 * Every call overwrites all the static fields while reusing the one instance, so the latest
	 * caller's settings are what onSuccess uses.
	 */
	public static LoginGuideWxLoginUtils getIntance(Context context, boolean performDuba, Class aClass,Bundle bundle,String functionName,int requestCode) {
		mContext = context;
		LoginGuideWxLoginUtils.functionName=functionName;
		LoginGuideWxLoginUtils.requestCode=requestCode;
		LoginGuideWxLoginUtils.performDuba = performDuba;
		LoginGuideWxLoginUtils.aClass=aClass;
		LoginGuideWxLoginUtils.bundle=bundle;
		if (quickLoginUtils == null) {
			quickLoginUtils = new LoginGuideWxLoginUtils();
		}
		return quickLoginUtils;
	}

	private static boolean getFirstLoginState(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("first_login_account", Context.MODE_PRIVATE);
		// A missing key counts as a first login.
		Boolean isFirst = preferences.getBoolean("isFirst", true);
		return isFirst;
	}

	private static void setLoginState(Context context) {
		SharedPreferences isfristLogin = context.getSharedPreferences("first_login_account", 0);
		SharedPreferences.Editor isFirst = isfristLogin.edit();
		isFirst.putBoolean("isFirst", false);
		isFirst.commit();
	}

	public static final AccountUtils.LoginResult loginResult = new AccountUtils.LoginResult() {

		@Override
		public void onSuccess(Account account) {
			AccountUtils.isOut = 0;
			isLoging = false;

			// A new cached thread pool is created on each successful login, only for the collect
			// sync below.
			ExecutorService es = Executors.newCachedThreadPool();

			// 清空用户头像地址记录
			SettingSaveUtil.saveUserAvatarUrl(DalbeliaBrowser.context, "");
			Mofang.onExtEvent(LoginGuideWxLoginUtils.mContext, 11972, "event", null, 0, null, null, null);
			// A null account skips all of the handling except quitActivity at the end.
			if (account != null) {
				FentaraBrowser.hadBind = 1;
				LibEnv.hadBind=1;
				// 登录任务
				DoTaskUtils.doTask(DalbeliaBrowser.context, 160, Urls.LOGIN_TASK, false);
				// 第一次登录
				if (getFirstLoginState(mContext)) {
					// 设置登录状态
					setLoginState(mContext);
					// 第一次登录获取奖励
					String url = EnvUtil.getLogintaskNewUrl();					
					DoTaskUtils.doTask(DalbeliaBrowser.context, 0, url, false);
				}
				// The success toast and broadcast happen only when the account carries a session
				// id.
				if (!TextUtils.isEmpty(account.getSessionId())) {
					Toast.makeText(mContext, "登录成功！", Toast.LENGTH_SHORT).show();
					Intent intent = new Intent();
					intent.setAction("cn.com.dalbelia.android.browser.caidan");
					intent.addCategory("cn.com.dalbelia.android.browser.caidan.category");
					intent.putExtra("type", 2);
					LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
				}
				Map<String, String> headers = new HashMap<String, String>();
				// 加入 header
				String sessionId = "";
				if (AccountUtils.isLogin(FentaraBrowser.context)) {
					sessionId = AccountUtils.getLoginAccount(FentaraBrowser.context).getSessionId();
				}
				headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
				HttpManager.addPartHeaders(headers);
				es.execute(new Runnable() {

					@Override
					public void run() {
						CollectService4Network.batchUpdateCollectData(FentaraBrowser.context);
					}
				});

				// 回调函数处理
				if (performDuba) {
					// 进行duba方法调用
					getDuiBaUrl(mContext);
				} 
				else {
					// LoginActivity as a target is skipped, so the login screen does not reopen
					// itself.
					if(aClass!=null&&aClass!=LoginActivity.class){
						Intent intent=new Intent(mContext,aClass);
						Log.e("cww", "回调bundle=="+bundle);
						if(bundle!=null){
							intent.putExtras(bundle);
						}
						mContext.startActivity(intent);
					}
				}
				
				// 删除 裁剪出来的 头像文件
				File file = CropPhotoUtils.getCropPhoto(CacheManager.userAvatar, "crop_avatar");
				if (file != null && file.isFile()) {
					FileUtils.delete(file);
				}
				Activity currentActivity = TestActivityManager.getInstance().getCurrentActivity();
				// 回调函数名称
				if (functionName!=null&&!"".equals(functionName)) {
					Intent intent = new Intent();
					intent.putExtra("callback",functionName);
					Log.e("cww", "requestCodeCallBack==="+requestCode);
					//返回成功的结果码
					Env.LOGIN_51200 = 10;
					
					LibEnv.LOGIN_51200=10;
					if(currentActivity != null && currentActivity instanceof Activity){
						currentActivity.setResult(Activity.RESULT_OK,intent);
					}
				}else if(requestCode!=81 && requestCode !=0){
					// 回调
					Log.e("cww", "有requestCode="+requestCode);
					if (currentActivity != null && currentActivity instanceof Activity) {
						Intent intent = new Intent();
						Log.e("cww", "有heiheirequestCode="+requestCode);
						Log.e("cww", "有heiheirequestbundle="+bundle);
						//返回成功的结果码
						Env.LOGIN_51200 = 10;
						
						LibEnv.LOGIN_51200=10;
						if(bundle!=null){
							intent.putExtras(bundle);
						}
						currentActivity.setResult(Activity.RESULT_OK,intent);
					}
				}
				
				//刷新内容
				LibEnv.needRefresh=true;
			}
			// Runs whether or not the account was null.
			IntentUtils.quitActivity();
		}

		@Override
		public void onFailure(int resultCode, String errorMsg) {
			isLoging = false;
			try {
				IntentUtils.quitActivity();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	// 进行duba登录
	private static void getDuiBaUrl(final Context context) {
		// Reads the stored login account; the cookie header is added only when that account has a
		// non-empty session id.
		final Account account = AccountUtils.getLoginAccount(context);
		String sessionId = account.getSessionId();
		String userId = account.getUserId();
		Map<String, String> headers = new HashMap<String, String>();
		if (!TextUtils.isEmpty(account.getSessionId())) {
			headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
		}
		// The request sends userId and v as query parameters and prefers the network over the
		// cache.
		HttpManager.getInstance().asyncRequest(UrlBuilder.url(Urls.DUBA).param("userId", userId).param("v", "5.0").build(), new RequestCallBackHandler() {

			@Override
			public Object doInBackground(HttpManager.PCResponse responses) {
				return null;
			}

			@Override
			public void onResponse(Object result, HttpManager.PCResponse responses) {
				String duibaUrl = "";
				JSONObject jsonObject = null;
				try {
					jsonObject = new JSONObject(responses.getResponse());
				} catch (JSONException e) {
					e.printStackTrace();
				}

				// If parsing failed, jsonObject stays null and duibaUrl stays empty, so no page is
				// opened.
				if (jsonObject != null) {
					duibaUrl = jsonObject.optString("url");
				}

				if (!TextUtils.isEmpty(duibaUrl)) {
					Intent intent = new Intent(context, CreditActivity.class);
					intent.putExtra("url", duibaUrl);
					intent.putExtra("title", "金币商城");
					context.startActivity(intent);
					Mofang.onEvent(context, "my-click", "金币商城");
					Mofang.onExtEvent(context, Config.GOLD_MALL, "event", null, 0, null, null, null);
				}
			}

			@Override
			public void onFailure(int statusCode, Exception e) {

			}
		}, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET, Urls.DUBA, headers, null);
	}


}
