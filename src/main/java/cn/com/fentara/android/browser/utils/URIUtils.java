/*
 * Routes a URL clicked in a web view to the right handler. App-scheme URIs registered by init
 * become Intents for a mapped Activity. Other links go to the system viewer, an installed app, a
 * full-screen in-app web view, the current WebView, or a call-confirmation dialog. Call init
 * first, because dispatchByUrl and getURIName read uriMap without a null check. A URI key is the
 * scheme plus host up to the last slash, and the id is whatever follows that slash.
 */
package cn.com.fentara.android.browser.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import cn.com.fentara.android.browser.module.autobbs.bbs.post.AutoBbsPostsActivity;
import cn.com.fentara.android.browser.module.autobbs.bbs.postlist.AutoBbsPostListActivity;
import cn.com.fentara.android.browser.module.autolibrary.CarService;
import cn.com.fentara.android.browser.module.library.model.CarModelActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelQueryPriceActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialListActivity;
import cn.com.fentara.android.browser.module.autolibrary.carserial.CarSerialSummaryActivity;
import cn.com.fentara.android.browser.module.information.InformationArticleActivity;
import cn.com.fentara.android.browser.module.onlinelibrary.OnlineProductDetailMainActivity;
import cn.com.fentara.android.browser.module.photos.PhotosDetailActivity;
import cn.com.fentara.android.common.activity.PullScreenWebViewActivity;
import cn.com.fentara.android.common.config.Interface;

import com.velrelin.android.basic.Mofang;

import java.util.HashMap;
import java.util.Map;

public class URIUtils {

	/**
	 * Bundle keys. getIntent stores the id and the protocol name under them, and getArticleIntent
	 * stores the article id under URI_ID.
	 */
	public static final String URI_NAME = "uriProtoName";
	public static final String URI_ID = "id";
	
	private static final String TAG = "URIUtils";

	/**
	 * Host segment names, matching the hosts that init registers.
	 */
	public static final String ARTICLE = "information-article";
	public static final String PRODUCT_DETAIL = "product-detail";
	public static final String ALBUM_PHOTO = "album-photo";
	public static final String BBS_POSTS = "bbs-topic";
	public static final String BBS_POSTS_LIST = "bbs-topics";
	public static final String BRAND = "brand";
	public static final String NBRAND = "nbrand";
	public static final String SERIAL = "serial";
	public static final String MODEL = "model";
	public static final String QUERY_PRICE = "auto-ask-price";

	
	private static Map<String, URIInfo> uriMap;

	/**
	 * Pairs a display label, used for analytics checks, with the Activity class to open.
	 */
	public static class URIInfo{
		
		private String name;
		private Class targetActivity;
		
		public URIInfo(String name,Class targetActivity){
			this.name=name;
			this.targetActivity=targetActivity;
		}

		public String getName() {
			return name;
		}

		public Class getTargetActivity() {
			return targetActivity;
		}
		
	}
	
	public URIUtils() {
	}
	
	public static void init(String uriProto){
		uriMap=new HashMap<String, URIUtils.URIInfo>();
		uriMap.put(uriProto + "://information-article/",new URIInfo("资讯文章", InformationArticleActivity.class));
		uriMap.put(uriProto + "://product-detail/",new URIInfo("产品详情", OnlineProductDetailMainActivity.class));
		uriMap.put(uriProto + "://album-photo/",new URIInfo("图片", PhotosDetailActivity.class));
		uriMap.put(uriProto + "://bbs-topics/",new URIInfo("帖子列表", AutoBbsPostListActivity.class));
		uriMap.put(uriProto + "://bbs-topic/",new URIInfo("帖子内容", AutoBbsPostsActivity.class));
		uriMap.put(uriProto + "://brand/",new URIInfo("车系列表", CarSerialListActivity.class));
		uriMap.put(uriProto + "://nbrand/",new URIInfo("车系列表", CarSerialListActivity.class));
		uriMap.put(uriProto + "://serial/",new URIInfo("车系详情", CarSerialSummaryActivity.class));
		uriMap.put(uriProto + "://model/",new URIInfo("车型详情", CarModelActivity.class));
		uriMap.put(uriProto + "://auto-ask-price/",new URIInfo("询价", CarModelQueryPriceActivity.class));
	}
	
	/**
	 * Returns whether the link was consumed. Branches are tried in order and the first match wins.
	 * The pageNo branch starts the article activity but still returns false.
	 */
	public static boolean dispatchByUrl(final Activity activity, WebView webView , String url) {
		Log.v(TAG, "url :" + url);
		if (url == null || "".equals(url))
			return false;
		// name is null for unregistered prefixes and is used only to choose analytics events.
		String name = getURIName(url);
//		如果URI不为空,并且跳转的Url中包含询价url, 则跳转到询价页面
		if (Interface.PRICE_QUERY_PRICE != null && !"".equals(Interface.PRICE_QUERY_PRICE)) {
			// This check comes before the generic URI branch, so a registered URI containing the
			// price-query address opens the query-price page with the decoded URL parameters
			// instead of its mapped activity.
			if (hasURI(url) && url.indexOf(Interface.PRICE_QUERY_PRICE) > -1) {
//				把链接中的参数传递给询价页面
				Bundle urlTags = CarService.decodeUrl(url);
				IntentUtils.startActivity(activity, CarModelQueryPriceActivity.class, urlTags);
				return true;
			}
		}
		
		// Any registered URI carrying pageNo= opens the article page at that page, whatever its
		// host.
		if (hasURI(url) && url.indexOf("pageNo=") > -1) {
			gotoArticle(url, activity);
			return false;
		} else if (hasURI(url)) {
			if (name != null && "资讯文章".equals(name)) {
				Mofang.onEvent(activity, "article_link_new", name);
			}
			// getIntent needs a registered prefix, which hasURI has just confirmed.
			gotoURI(url, activity);
			return true;
		} else if (url.startsWith("http://") && url.toLowerCase().endsWith(".mp4")) {
//			点击 视频/安卓应用 链接时, 跳转到系统中去打开.
			Uri uri = Uri.parse(url);    
			activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
			return true;
			
		} else if (url.startsWith("http://") && url.endsWith(".apk")) {
			Uri uri = Uri.parse(url);    
			activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
			return true;
			
//			拆分规则: http://android?pkg=xxx&id=666 (第一个点"?"的位置 + 下一个点"&"的位置)
		} else if (url.indexOf("pkg") != -1 &&
				AppUtils.isExistApp(activity, getApkPackage(url))) {
			// An installed app is launched unless it is this app, and the link counts as consumed
			// either way.
			if (!AppUtils.isCurrentAppPackage(activity, getApkPackage(url))) {
				AppUtils.startApp(activity, getApkPackage(url));
			}
			return true;
		} else if (url.indexOf("pkg") != -1 &&
				!AppUtils.isExistApp(activity, getApkPackage(url))) {
//			当没有安装指定的程序的时候, 直接打开链接下载该程序, 当已经安装了该程序的时候, 则启动对应的程序
			Uri uri = Uri.parse(url);    
			activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
			return true;
		} else if (url.startsWith("http://") && 
				url.toLowerCase().indexOf("mopentype=browserdirectlyopen") > -1) {
//			带有 mopentype=browserdirectlyopen 标记的链接, 直接跳转到系统浏览器中打开.
			Uri uri = Uri.parse(url);    
			activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
			return true;
		} else if (url.startsWith("http://") && 
				url.toLowerCase().indexOf("browser=fullscreen") > -1) {
//			带有 browser=fullscreen 标记的链接, 在全屏的内置浏览器中打开.
			PullScreenUtils.startFullscreenWebView(activity, PullScreenWebViewActivity.class, url);
			if (name != null && "资讯文章".equals(name)) {
				Mofang.onEvent(activity, "article_link_new", "外部跳转");
			}
			return true;
		} else if (url.startsWith("http://") && webView != null) {
			webView.loadUrl(url); 	//http:// 开头的,直接在当前WebView中打开.
			if (name != null && "资讯文章".equals(name)) {
				Mofang.onEvent(activity, "article_link_new", "内部跳转");
			}
			return true;
		} else if (url.startsWith("http://")) {
			PullScreenUtils.startFullscreenWebView(activity, PullScreenWebViewActivity.class, url);
			if (name != null && "资讯文章".equals(name)) {
				Mofang.onEvent(activity, "article_link_new", "外部跳转");
			}
			return true;
		} else if (url.startsWith("tel:")) {
        	try {
//        		此处让程序弹出对话框进行确认
        		final String number = url.replace("tel:", "");
        		new AlertDialog.Builder(activity)
                .setTitle("确认")
                .setMessage("确认拨打电话:" + number +"?")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        	if(number != null && !"".equals(number)){
                            	//用intent启动拨打电话
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+number));
                            	activity.startActivity(intent);
                            }
                        }
                 })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                                 dialog.cancel();
                        }
                 })
                .create()
                .show();
                
        	} catch (Exception e) {
        		e.printStackTrace();
        	}
			// Consumed as soon as the dialog is shown, before the user confirms or cancels.
			return true;
		} 
		return false;
		
	}

	/**
	 * Returns false before init has run.
	 */
	public static boolean hasURI(String url) {
		return uriMap!=null?uriMap.containsKey(parseURIKey(url)):false;
	}
	
	/**
	 * getArticleIntent returns null when the last path segment has no '?'.
	 */
	public static void gotoArticle(String url, Activity activity) {
		IntentUtils.startActivity(activity, getArticleIntent(url, activity));
	}
	
	public static void gotoURI(String url, Activity activity) {
		IntentUtils.startActivity(activity, getIntent(url, activity));
	}
	
	public static String getURIName(String url){
		URIInfo info=uriMap.get(parseURIKey(url));
		
		return info!=null?info.getName():null;
	}

	private static String parseURIKey(String url){
		if(url==null||"".equals(url)){
			return "";
		}
		return url.substring(0, url.lastIndexOf("/")+1);
	}
	/**
	 * Returns the text after the last '/', for example "123", including any query string.
	 */
	private static String parseURIID(String url) {
		return url.substring(url.lastIndexOf("/")+1);
	}
	
	public static Intent getArticleIntent(String url, Context context) {
		Intent intent = new Intent();
		intent.setClass(context, InformationArticleActivity.class);
		Bundle bundle = new Bundle();
		String id=parseURIID(url);
		if(id != null && !"".equals(id) && id.indexOf("?") > -1){
			int i = id.indexOf("?");
			String id2 = id.substring(0, i);
			String p = id.substring(i+1);
			int j = p.indexOf("pageNo=");
			String page = j > -1 ? p.substring(j + "pageNo=".length()) : "";
			int k = page.indexOf("&");
			if (k > -1) {
				page = page.substring(0, k);
			}
			bundle.putString(URI_ID, id2);
			try {
				bundle.putInt("pageNo", Integer.parseInt(page));
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			intent.putExtras(bundle);
			intent.putExtra("pushMessage", true);
		} else {
			intent = null;
		}
		return intent;
	}
	
	/**
	 * Only valid for registered prefixes; for any other URL, uriMap.get returns null and
	 * getTargetActivity throws NullPointerException.
	 */
	public static Intent getIntent(String url, Context context) {
		Intent intent = new Intent();
		intent.setClass(context, uriMap.get(parseURIKey(url)).getTargetActivity());
		Log.i(TAG, "" + uriMap.get(parseURIKey(url)).getTargetActivity());
		Bundle bundle = new Bundle();
		String id=parseURIID(url);
		bundle.putString(URI_ID, id);
		bundle.putString(URI_NAME, getProtocolName(url));
		intent.putExtras(bundle);
		// The same pushMessage flag is set by getArticleIntent too.
		intent.putExtra("pushMessage", true);
		return intent;
	}
	
	/**
	 * 获取协议名称
	 * uri中消息名称的提取
	 * @param url
	 * @return
	 */
	public static String getProtocolName(String url) {
		if(url==null||"".equals(url)){
			return null;
		}
		String protocol = parseURIKey(url);
		int i = protocol.indexOf("//");
		int j = protocol.lastIndexOf("/");
		String name = protocol.substring(i+2, j);
		return name;
	}
	
	/**
	 * 拆分规则: http://android?pkg=xxx&id=666 (第一个点"?"的位置 + 下一个点"&"的位置)
	 * 获取链接中的 apk 包名.
	 * @param url
	 * @return
	 */
	public static String getApkPackage(String url) {
		String apkPackage = "";
		try {
			if (url.indexOf("&") == -1) {
				apkPackage = url.substring(url.indexOf("?"));
				apkPackage = apkPackage.substring(apkPackage.indexOf("=")+1);
			} else {
				apkPackage = url.substring(url.indexOf("?"), url.indexOf("&"));
				apkPackage = apkPackage.substring(apkPackage.indexOf("=")+1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return apkPackage;
	}
	
}
