/*
 * Warms the local HTTP cache with ad responses for a fixed list of endpoints and reads those
 * cached responses back as JSON. preloadAds sends one asynchronous GET per URL through a client
 * kept in static fields across calls. getCacheAds reads only the cache, never the network.
 */
package cn.com.fentara.android.browser.ad;

import android.content.Context;

import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.framework.cache.Cache;
import cn.com.fentara.android.framework.cache.CacheManager;
import cn.com.fentara.android.framework.http.client.AsyncHttpClient;
import cn.com.fentara.android.framework.http.client.AsyncHttpResponseHandler;
import cn.com.fentara.android.framework.http.client.CacheParams;
import cn.com.fentara.common.android.utils.FileUtils;
import cn.com.fentara.common.android.utils.Logs;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 预加载广告
 */
public class PreloadAds {

	/**
	 * Created on the first preloadAds call with a pool size argument of 1, then reused by every
	 * later call.
	 */
	private static AsyncHttpClient httpClient;
	private static CacheParams params;

	public static void preloadAds(Context context){
		if(params == null){
			params = new CacheParams(1, 3600, false);
		}
		
		if(httpClient == null){
			AsyncHttpClient.getHttpClientInstance();
			httpClient = AsyncHttpClient.getHttpClientAndFixedThreadPool(1);
		}
		
		// The list comes from two fixed Urls constants; null or empty entries are skipped below.
		List<String> list = getAdsUrls();
		
		if(list == null || list.isEmpty()){
			return;
		}
		
		int len = list.size();
		for(int i=0; i<len; i++){
			String url = list.get(i);
			if(url == null || "".equals(url)){
				continue;
			}
			
			// The handler only logs the result; nothing else is done with the response body here.
			httpClient.get(context, url, params, new AsyncHttpResponseHandler(){

				@Override
				public void onSuccess(int statusCode, String content) {
					super.onSuccess(statusCode, content);
					Logs.d("adpreload", "onSuccess = " + content);
				}
				
				@Override
				public void onFailure(Throwable error, String content) {
					Logs.d("adpreload", "error = " + error.toString());
				}
			});
		}
	}
	
	private static List<String> getAdsUrls(){
		List<String> list = new ArrayList<String>();
		
		list.add(Urls.PERSONAL_EXTENDS);
		list.add(Urls.CAR_SEARCH_AD);
		return list;
	}
	
	
	/**
	 * Returns null for an empty url, a missing cache entry, empty content, or content that fails
	 * to read or to parse as JSON.
	 */
	public static JSONObject getCacheAds(String url){
		if(url == null || "".equals(url)){
			return null;
		}
		
		JSONObject jsonObject = null;
		Cache cache = CacheManager.getCacheFile(url);
		
		if(cache == null){
			return null;
		}
		
		File adFile = CacheManager.getCacheFile(url).getFile();
		if(adFile != null){
			try {
			String cacheContent = FileUtils.readTextFile(adFile);

			Logs.d("adpreload", "cacheContent = " + cacheContent);
			
			if(cacheContent != null && !"".equals(cacheContent)){
				try {
					jsonObject = new JSONObject(cacheContent);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
			}
			}catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		return jsonObject;
	}
}
