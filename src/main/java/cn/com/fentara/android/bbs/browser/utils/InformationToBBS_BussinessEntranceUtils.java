/*
 * Sends a GET request for business red-dot data and declares a callback class with empty default
 * handlers.
 */
package cn.com.fentara.android.bbs.browser.utils;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.bbs.common.config.Urls;

import java.util.Map;

import org.json.JSONObject;

public class InformationToBBS_BussinessEntranceUtils {

	
	/**
	 * 请求接口数据
	 * @param headers
	 * @param bodyMap
	 * @param userId
	 * @param loadListener
	 */
	public static void requestBusinessRedInfo(Map<String, String> headers,Map<String, String> bodyMap,String userId,RequestCallBackHandler loadListener){
		// Urls.BUSINESS_RED is passed both as the first argument and as the URL, and results go to
		// loadListener, not to a BusinessListener.
		HttpManager.getInstance().asyncRequest(Urls.BUSINESS_RED,loadListener, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, Urls.BUSINESS_RED, headers,bodyMap);
	}
	
	
	/**
	 * 商业红数据回调
	 */
	public static abstract class BusinessListener{
		
		/**
		 * Each handler has an empty body, so a subclass overrides only the callbacks it needs.
		 */
		public void onSuccess(JSONObject content){
		}
		
		/**
		 * This overload receives a status code with a response body, while the next receives a
		 * thrown error.
		 */
		public void onFailure(int statusCode, String content){
		}
		
		public void onFailure(Throwable error){
		}
	
		
	}
	
}
