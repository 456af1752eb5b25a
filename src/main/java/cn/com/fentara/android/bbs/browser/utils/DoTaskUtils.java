/*
 * Reports a task for the logged-in user. doTask posts the task id to the given URL with the
 * session cookie, forces a network request and ignores the reply. Nothing is sent when no user is
 * logged in.
 */
package cn.com.fentara.android.bbs.browser.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.bbs.browser.module.model.Account;

import java.util.HashMap;

public class DoTaskUtils {

	/**
	 * Reassigned on every doTask call. New header and param maps are created each time, so an
	 * earlier request is not handed the maps of a later one.
	 */
	private static Account account;
	private static HashMap<String, String> headers;
	private static HashMap<String, String> params;
	private static String sessionId;
	
	/**
	 * 完成任务  
	 * @param context
	 * @param taskId
	 * @param url
	 * @param nightMode
	 */
	public static void doTask(final Context context,final int taskId,final String url,final boolean nightMode){
		if (AccountUtils.isLogin(context)) {
			
			account = AccountUtils.getLoginAccount(context);
			sessionId = account.getSessionId();
			headers = new HashMap<String, String>();
			params = new HashMap<String, String>();
			// The cookie value is the shared session-id prefix followed by the account's session
			// id. taskId is sent as decimal text, so 7 is sent as the string 7.
			headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
			params.put("taskId", ""+taskId);
			
			HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
				
				@Override
				public void onResponse(Object convertData, HttpManager.PCResponse response) {
					TextUtils.isEmpty(response.getResponse());
				}
				
				@Override
				public void onFailure(int statusCode, Exception exceptionMsg) {}
				
				@Override
				public Object doInBackground(HttpManager.PCResponse response) {
					
					return null;
				}
			}, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, url, headers, params);
			
		}
	}
	
	public static void doLoginTask(){
		
		
	}
}
