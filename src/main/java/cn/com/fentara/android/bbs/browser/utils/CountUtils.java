/*
 * Sends fire-and-forget counter hits. Each method builds a counter URL with UrlBuilder from the
 * channel, device id, app version and app key. It then posts that URL through HttpManager
 * network-first, with callbacks that ignore both the response and any failure.
 */
package cn.com.fentara.android.bbs.browser.utils;

import android.text.TextUtils;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.bbs.browser.config.LibConfig;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.config.Urls;

import java.util.List;

public class CountUtils {
	private static final String TAG = "CountUtils";
	/**
	 * 异步对未知url统计阅读数
	 * @param channel
	 * @param url
	 * @param from
	 */
	public static void incCounterAsyn(int channel,final String url,String from){
		// A zero or negative channel is dropped without any request.
		if(channel<=0){
			return;
		}
		UrlBuilder.ParamsBuilder builder = UrlBuilder.url(Urls.APP_COUNTER_460)
				.param("channel", channel)
				.param("dev_id", LibConfig.devID)
				.param("app_ver", LibEnv.versionName)
				.param("appkey",LibEnv.mofang_appkey);
		// A null or empty url or from is left out; from is sent under the parameter name ad.
		if(!TextUtils.isEmpty(url)){
			builder.param("url", url);
		}
		if(!TextUtils.isEmpty(from)){
			builder.param("ad", from);
		}
		final String requestUrl = builder.build();
		// The built URL is passed both as the target and as a later argument, with no headers or
		// extra params.
		HttpManager.getInstance().asyncRequest(requestUrl, new RequestCallBackHandler() {
			
			@Override
			public Object doInBackground(HttpManager.PCResponse response) {
				return null;
			}
			
			@Override
			public void onResponse(Object convertData, HttpManager.PCResponse response) {
			}
			
			@Override
			public void onFailure(int statusCode, Exception exceptionMsg) {
			}
		}, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.POST, requestUrl, null, null);
	}

	public static void incCounterAsyn(int channel) {
		incCounterAsyn(channel, null,null);
	}
	
	public static void incCounterAsyn(int channel,String url) {
		incCounterAsyn(channel, url,null);
	}
	
	/**
	 * vs must hold at least two elements; the first two are joined with a comma into from, so a
	 * and b give a,b. Unlike incCounterAsyn, it sends no url or ad parameter.
	 */
	public static void incCounterAsynCarVs(int channel,List<String> vs) {
		if (channel<=0) {
			return;
		}
		final String requestUrl = UrlBuilder.url(Urls.APP_COUNTER_460)
				.param("channel", channel)
				.param("dev_id", LibConfig.devID)
				.param("app_ver", LibEnv.versionName)
				.param("appkey",LibEnv.mofang_appkey)
				.param("from", vs.get(0)+","+vs.get(1))
				.build();
		HttpManager.getInstance().asyncRequest(requestUrl, new RequestCallBackHandler() {
			
			@Override
			public Object doInBackground(HttpManager.PCResponse response) {
				return null;
			}
			
			@Override
			public void onResponse(Object convertData, HttpManager.PCResponse response) {
			}
			
			@Override
			public void onFailure(int statusCode, Exception exceptionMsg) {
			}
		}, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.POST, requestUrl, null, null);
	}
}
