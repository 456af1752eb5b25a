/*
 * Runs a third-party OAuth login inside an in-code WebView and reports the logged-in user to a
 * static listener. The intent extra "platform" picks an OauthBuilder, which supplies the request
 * URL to load and the redirect prefix to watch for. When a page starting with that prefix carries
 * an access_token, the token fields are parsed out of the URL and passed to builder.doResult on a
 * worker thread. doResultHandler then reads the stored user through MFSnsUtil on the main thread
 * and calls the listener.
 */
package com.velrelin.android.develop.sns.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.velrelin.android.develop.sns.MFSnsAuthListener;
import com.velrelin.android.develop.sns.MFSnsUser;
import com.velrelin.android.develop.sns.MFSnsUtil;
import com.velrelin.android.develop.sns.OauthBuilder;
import com.velrelin.android.develop.sns.SinaOauth;
import com.velrelin.android.develop.sns.TencentOauth;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;

/**
 * 第三方授权登录界面
 */
public class MFSnsOAuthActivity extends Activity {
	private WebView webview;//WebView
	private int platform;//授权平台
	private String redirectUrl = "";//回调地址
	private String requestUrl = "";//请求地址
	/**
	 * Static, so one listener is shared by every instance; setAuthListener must run before this
	 * activity is launched, or no result is delivered.
	 */
	private static MFSnsAuthListener oauthListener;//授权回调接口
	private OauthBuilder builder;//授权接口,实际做处理的类
	/**
	 * Starts true and is flipped after the first token page, so the worker thread starts at most
	 * once even if the redirect page starts loading again.
	 */
	private boolean tecentTag = true;//是否获取用户信息标记位
	private CookieManager cookieManager = null;
	private ProgressBar progressBar;//进度条

	public static void setAuthListener(MFSnsAuthListener auth) {
		oauthListener = auth;
	}

	/**
	 * The order matters: initData fills requestUrl and builder, and initView creates webview and
	 * progressBar, both before initWebView uses them.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 无标题栏
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		initData();
		initView();
		initWebView();
	}

	/**
	 * 初始化构造builder跳转url
	 */
	private void initData() {
		// A missing extra yields 0, which falls to the default branch; values 2 and 3 both build a
		// TencentOauth.
		platform = getIntent().getIntExtra("platform", 0);
		switch (platform) {
		case 1:// 新浪微博
			builder = new SinaOauth(this);
			break;

		case 2:// 腾讯
			builder = new TencentOauth(this);
			break;
		case 3:// 腾讯
			builder = new TencentOauth(this);
			break;
		
		default:
			toastMessage("没有配置该开放平台相关url即参数");
			finish();
			return;
		}
		redirectUrl = builder.getRedirectUrl();
		requestUrl = builder.getRequestUrl();
	}

	/**
	 * 初始化布局,这里没有用资源ID形式来调用布局,而是以代码生成。同时添加进度条ProgressBar
	 */
	@SuppressWarnings("deprecation")
	private void initView() {

		FrameLayout mainLayout = new FrameLayout(this);
		mainLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,FrameLayout.LayoutParams.FILL_PARENT, Gravity.CENTER));

		webview = new WebView(this);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,FrameLayout.LayoutParams.FILL_PARENT, Gravity.CENTER);
		webview.setLayoutParams(params);

		progressBar = new ProgressBar(this);
		FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
		progressBar.setLayoutParams(params1);
		
		mainLayout.addView(webview);
		mainLayout.addView(progressBar);
		
		setContentView(mainLayout);
	}

	@SuppressWarnings("deprecation")
	private void initWebView() {
		webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webview.getSettings().setJavaScriptEnabled(true);
		webview.setWebViewClient(new WebViewClient() {
			// The URL is loaded in this same WebView, and returning true keeps navigation inside
			// it rather than handing it to another app.
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				webview.loadUrl(url);
				if(url.contains("http://graph.renren.com/oauth/authorize?"))
					CookieManager.getInstance().setAcceptCookie(true);
				return true;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				progressBar.setVisibility(View.VISIBLE);
				if (url.startsWith(redirectUrl)) {
					if (url.contains("access_token")) {
						webview.stopLoading();
						try {
							URL urlo = new URL(url);
							Bundle bundle = decodeUrl(urlo.getQuery());
							// Query and fragment pairs are merged, and a fragment key replaces a
							// query key with the same name;
							// "cb?uid=7#access_token=t&expires_in=60" gives uid, access_token and
							// expires_in.
							bundle.putAll(decodeUrl(urlo.getRef()));
							// 处理成功过拿到的value
							if(tecentTag){
								progressBar.setVisibility(View.VISIBLE);
								new Thread(new MyRun(bundle.getString("access_token"), bundle.getString("expires_in"), bundle.getString("uid"))).start();
								tecentTag = !tecentTag;
							}
						} catch (MalformedURLException e) {
							e.printStackTrace();
						}
					}else{
						finish();
					}
				}
			}
			
			@Override
			public void onPageFinished(WebView view, String url) {
				progressBar.setVisibility(View.GONE);
			}
		});
		webview.setWebChromeClient(new WebChromeClient(){
			@Override
			public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
				new AlertDialog.Builder(MFSnsOAuthActivity.this)
						.setTitle(message)
						.setPositiveButton("确定",new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,int which) {
								result.confirm();
							}
						})
						.setNegativeButton("取消",new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,int which) {
								dialog.cancel();
								result.cancel();
							}
						}).show();
				return true;
			}
		});
		
		Log.v("*******requestUrl", requestUrl);
		webview.loadUrl(requestUrl);
	}
	
	/*授权后获取用户信息 子线程*/
	class MyRun implements Runnable{
		String access_token,expires_in,open_id; 
		public MyRun(String access_token,String expires_in,String open_id) {
			this.access_token = access_token;
			this.expires_in = expires_in;
			this.open_id = open_id;
		}
		public void run() {
			Message msg = new Message(); 
			String openUser = builder.doResult(access_token, expires_in, open_id);
			msg.obj = openUser; 
			doResultHandler.sendMessage(msg); 
		}
	};

	/*获取用户信息后回调授权结果*/
	 Handler doResultHandler = new Handler(){ 
		public void handleMessage(Message msg){
			if(oauthListener!=null){
				progressBar.setVisibility(View.VISIBLE);
				if (platform == 1) {
					oauthListener.onSucceeded(MFSnsOAuthActivity.this,MFSnsUtil.getOpenUser(MFSnsOAuthActivity.this, platform));
				}else if(platform == 4){
					oauthListener.onSucceeded(MFSnsOAuthActivity.this,MFSnsUtil.getOpenUser(MFSnsOAuthActivity.this, platform));
				}
				else {
					// For platforms other than 1 and 4, the user stored under 3 is used unless its
					// nickname is null or empty, in which case the one stored under 2 is sent
					// instead.
					MFSnsUser user = MFSnsUtil.getOpenUser(MFSnsOAuthActivity.this, 3);
					if (user.getNickname() == null || user.getNickname().equals("")) {
						user = MFSnsUtil.getOpenUser(MFSnsOAuthActivity.this, 2);
					}
					oauthListener.onSucceeded(MFSnsOAuthActivity.this, user);
				}
			}
			super.handleMessage(msg);
		}
	 };
	
	
	/**
	 * 根据回调地址进行解码形成键值对
	 */
	private Bundle decodeUrl(String query) {
		Bundle params = new Bundle();
		if (query != null && !query.trim().equals("")) {
			String array[] = query.split("&");
			for (String parameter : array) {
				String v[] = parameter.split("=", -1);
				// A pair without "=" stores an empty value. Only the text between the first and second "=" is kept,
				// so "a=b=c" stores "b" under "a".
				params.putString(URLDecoder.decode(v[0]), v.length > 1 ? URLDecoder.decode(v[1]) : "");
			}
		}
		return params;
	}

	/**
	 * Toast提示信息
	 */
	private void toastMessage(String toastMsg) {
		Toast.makeText(MFSnsOAuthActivity.this, toastMsg, Toast.LENGTH_LONG).show();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
