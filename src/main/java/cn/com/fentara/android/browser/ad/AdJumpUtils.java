/*
 * Turns an ad link into navigation by checking it against six custom-scheme prefixes in a fixed
 * order, where the first match wins. Article, video, forum and live links open their own screens
 * with an "id" extra taken from the link. Picture links also copy their query parameters into the
 * extras. Vote-page links open a full-screen web view on a URL carried in the query, and any other
 * link is itself opened in that web view.
 */
package cn.com.fentara.android.browser.ad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.com.fentara.android.bbs.browser.module.bbs.activitys.PostsActivity;
import cn.com.fentara.android.browser.model.PullScreenWebView;
import cn.com.fentara.android.browser.module.information.InformationArticleActivity;
import cn.com.fentara.android.browser.module.information.InformationVedioActivity;
import cn.com.fentara.android.browser.module.information.ui.InformationLiveArticleActivity;
import cn.com.fentara.android.browser.module.photo.bigimage.PhotosBigImageActivity;
import cn.com.fentara.android.common.activity.PullScreenWebViewActivity;

/**
 * @Description : 广告跳转类
 */
public class AdJumpUtils {

	public static final String ARTICLE = "pcautobrowser://information-article/";
	public static final String PICTRUE = "pcautobrowser://album-photo/";
	public static final String ACTIVE = "pcautobrowser://dalbelia.active/";
	public static final String VIDEO = "pcautobrowser://dalbelia.video/";
	public static final String BBS = "pcautobrowser://bbs-topic/";
	public static final String LIVE = "pcautobrowser://live-article/";
	
	/**
	 * 根据广告地址跳转到对应页面
	 * 
	 */
	public static void adJump(String uri, Activity activity) {
		// uri must not be null. The checks use contains, not startsWith, so a prefix matches
		// anywhere in the text, and a link that holds two prefixes goes to whichever is tested
		// first.
		if (uri.contains(ARTICLE)) {   //跳转到详情页文章
			Bundle bd = new Bundle();
			bd.putString("id", uri.replace(ARTICLE, ""));
			Intent intent=new Intent(activity, InformationArticleActivity.class);
			intent.putExtras(bd);
			activity.startActivity(intent);
		} else if (uri.contains(PICTRUE)) { //跳转到大图页面
			Bundle bd = new Bundle();
			// Here the id does keep the query, so ".../album-photo/55?index=2" gives id
			// "55?index=2" plus an extra "index" = "2".
			bd.putString("id", uri.replace(PICTRUE,""));
			if(!TextUtils.isEmpty(uri)){
				String[] arr = uri.split("\\?");
				if(arr!=null && arr.length>1){
					String arrContext = arr[1];
					if(!TextUtils.isEmpty(arrContext) && !arrContext.trim().equals("")){
						String[] args = arrContext.split("&");
						for(int i=0;i<args.length;i++){
							// Only the parts before the second "=" are used, and pairs with no "="
							// are skipped. A query key named "id" overwrites the id set above.
							String[] keyValues = args[i].split("=");
							if(keyValues.length>1){		
								bd.putString(keyValues[0], keyValues[1]);
							}
						}
					}
				}
			}
			Intent intent = new Intent(activity, PhotosBigImageActivity.class);
			intent.putExtras(bd);
			activity.startActivity(intent);	
		} else if (uri.contains(ACTIVE)) { //海选投票页面
			// The whole query is split on "=", so "?url=x" loads "x", and "?url=a&b=c" loads
			// "a&b". With no query or no "=", nothing opens.
			String[] arr = uri.split("\\?");
			String[] keyValues = arr.length > 1 ? arr[1].split("=") : new String[0];
			if (keyValues.length > 1) {
				PullScreenWebView.startFullscreenWebView(activity,
						PullScreenWebViewActivity.class, keyValues[1]);
			}
		} else if (uri.contains(VIDEO)) { //跳转到视频页面
			Bundle bd = new Bundle();
			bd.putString("id", uri.replace(VIDEO, ""));		
			Intent intent = new Intent(activity, InformationVedioActivity.class);
			intent.putExtras(bd);
			activity.startActivity(intent);
		} else if (uri.contains(BBS)) { //跳转到论坛详情页
			Bundle bd = new Bundle();
			bd.putString("id", uri.replace(BBS, ""));
			Intent intent = new Intent(activity, PostsActivity.class);
			intent.putExtras(bd);			
			activity.startActivity(intent);
		} else if (uri.contains(LIVE)) { //跳转到直播详情页
			Bundle bd = new Bundle();
			bd.putString("id", uri.replace(LIVE, ""));
			Intent intent = new Intent(activity, InformationLiveArticleActivity.class);
			intent.putExtras(bd);
			activity.startActivity(intent);
		} else { //跳转到网页
			// This fallback hands any unmatched string, including plain http links, straight to
			// the web view.
			PullScreenWebView.startFullscreenWebView(activity,
					PullScreenWebViewActivity.class, uri);
		}
	}

}
