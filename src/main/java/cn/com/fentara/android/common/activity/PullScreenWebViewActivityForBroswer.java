/*
 * Shows a full-screen web page and lets that page trigger sharing and login. The address comes
 * from the uri query parameter of the launching intent, and only when the intent's scheme contains
 * pcautobrowser. onCreate wires the title bar, syncs cookies, loads the page and installs a
 * WebViewClient that sends pcaction links to sharing or to the login screen. After each page
 * finishes, injected script passes the page HTML back through the local_obj bridge, which parses
 * share metadata and sets isShare; shareWeibo opens the picker built by showWeibo only after that.
 */
package cn.com.fentara.android.common.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.MetadataUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.adapter.MFSnsShareAdapterListener;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.decoration.MFSnsShareContentDecoration;
import cn.com.fentara.android.common.mofang.MFSnsShareExceptDesc;
import cn.com.fentara.android.common.webview.BaseWebView;

import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsShareContent;
import com.velrelin.android.develop.sns.MFSnsShareListener;
import com.velrelin.android.develop.sns.MFSnsShareService;
import com.velrelin.android.develop.sns.activity.MFSnsSelectPlatformNewActivity;

/**
 * @title PullScreenWebViewActivityForBroswer
 * @package cn.com.fentara.android.common.activity
 */
public class PullScreenWebViewActivityForBroswer extends BaseFragmentActivity {

	private final static String TAG = "PullScreenWebView";
	private RelativeLayout mBanner;//头部
	private ViewGroup mBackImageView;//回退箭头
	private ImageView mShareImageView;
	private TextView mTitleTv;//标题栏
	private ProgressBar progressBar;
	private String title;//网页标题
	private String mUrl;
	/**
	 * Share description parsed from the page by showSource; it becomes empty when parsing throws.
	 */
	private String contentActivity;
	private BaseWebView          mWebView;
	private String             imageUrl;
	/**
	 * Selects between the ordinary and activity-page branches in onCreate and showWeibo; the shown
	 * code only ever assigns false.
	 */
	private boolean            isActivity=false;//是否是活动页
	private String titleActivity;
	private String urlActivity;
	/**
	 * Set by onReceivedError and cleared in onResume; while it is set, onPageFinished leaves the
	 * hidden WebView hidden.
	 */
	private boolean            isError;
	/**
	 * Becomes true once the injected script has delivered page HTML; until then shareWeibo does
	 * nothing after its network check.
	 */
	private boolean            isShare;

	@SuppressLint("JavascriptInterface")
	@Override
	   public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pullscreen_webview_layout);
		// Starts empty so the cookie sync and loadUrl below receive a non-null string when the
		// intent has no usable uri parameter.
		mUrl = "";

		Intent intent = getIntent();
		if (intent != null) {
			Uri data = intent.getData();
			if (data != null) {
				String scheme = data.getScheme();
				// For example, a data URI whose scheme contains pcautobrowser and whose query is
				// uri=<page> makes <page> the address to load; any other scheme leaves mUrl empty.
				if (scheme.contains("pcautobrowser")) {
					String uri = data.getQueryParameter("uri");
					if (!TextUtils.isEmpty(uri)) {
						mUrl = uri;
					}
				}
			}
		}
		// Starting from an empty string lets showWeibo call isEmpty and fall back to the default
		// image before any page metadata arrives.
		imageUrl="";
		initView();
		isShare=false;
		// Handles only the starting orientation; onConfigurationChanged keeps the banner in step
		// after that.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			mBanner.setVisibility(View.GONE);
		}
		mWebView = (BaseWebView) findViewById(R.id.information_ad_webview);
		progressBar= (ProgressBar) findViewById(R.id.app_progressbar);
		// Passing true also clears disk files, so the first load is fetched again rather than
		// served from an earlier visit.
		mWebView.clearCache(true);

		// Cookies are synced before loadUrl so that the first request for the page already carries
		// them.
		if(isActivity){
			mWebView.syncCookie1(this, mUrl);
		}else{
			mWebView.syncCookie(this, mUrl);
		}
		mWebView.loadUrl(mUrl, Env.additionalHttpHeaders);
		// The bridge is registered under local_obj because that is the name the script injected in
		// onPageFinished calls.
		mWebView.addJavascriptInterface(new InJavaScriptLocalObj(), "local_obj");
		mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // An http or https link that contains orient anywhere reloads the starting
                // address, so following such a link never leaves the first page.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    if(url.indexOf("orient")>-1){
                        view.loadUrl(mUrl);
                        return true;
                    }
                }

				if(null!=view&&url.contains("pcaction://user-share")){
					shareWeibo();
					return true;
				}

				// Opens login with request code 200; onActivityResult later reads a callback extra
				// from the result and calls that function in the page.
				if(null!=view&&url.contains("pcaction://user-login/?callback=appCallback")){
					Bundle bundle = new Bundle();
					bundle.putString("callback", "appCallback");
					IntentUtils.startActivityForResult(PullScreenWebViewActivityForBroswer.this, LoginActivity.class, bundle, 200);
					return true;
				}

				// Every other URL is delegated, and its boolean decides whether the WebView loads
				// the link itself.
				return AppUriJumpUtils.dispatchByUrl(PullScreenWebViewActivityForBroswer.this,mWebView,url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs for every finished page, including pages reached through links, so the
                // share fields and isShare follow whichever page is showing.
                super.onPageFinished(view, url);
                if(!isError) {
                    if((mWebView.getVisibility() == View.INVISIBLE)||(mWebView.getVisibility() == View.GONE)){
                        mWebView.setVisibility(View.VISIBLE);
                    }
                }
            	//获取网页源码，可以通过获取到的源码解析社区帖子的title值及图片值等，如果网站前端有对应的标签的话
                view.loadUrl("javascript:window.local_obj.showSource('<head>'+"
                        + "document.getElementsByTagName('html')[0].innerHTML+'</head>');");
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                progressBar.setVisibility(View.GONE);
                title = mWebView.getTitle();
                // A null or empty title keeps the previous text, and the progress bar is hidden on
                // the first resource load rather than at page end.
                if( null != title && !"".equals(title) ){
                    mTitleTv.setText(title);
	                mTitleTv.setEllipsize(TextUtils.TruncateAt.END);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl){
                // The WebView stays invisible, and because isError stays true, a later
                // onPageFinished does not show it again until onResume clears the flag.
                mWebView.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
                isError=true;
                ToastUtils.show(getApplicationContext(), "加载网页出错!", Toast.LENGTH_SHORT);
            }
        });
	}

	private void initView() {
		mBanner= (RelativeLayout) findViewById(R.id.page_top_layout);
		mTitleTv=(TextView) findViewById(R.id.app_top_banner_centre_text);
		mBackImageView= (ViewGroup) findViewById(R.id.app_top_banner_left_layout);
		mShareImageView= (ImageView) findViewById(R.id.app_top_banner_right_image);
		mShareImageView.setVisibility(View.VISIBLE);
		mShareImageView.setImageResource(R.drawable.app_share_icon);
		mBackImageView.setOnClickListener(clickListener);
		mShareImageView.setOnClickListener(clickListener);
	}

	@Override
    public void onBackPressed() {
       forwordActivity(getApplicationContext());
    }

    /**
     * Ignores its context argument and only runs the superclass back handling; the banner's back
     * arrow and the hardware back key both route through it.
     */
    private void forwordActivity(Context context){
  	   super.onBackPressed();
    }

	private  View.OnClickListener  clickListener= new View.OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.app_top_banner_left_layout:
				forwordActivity(getApplicationContext());
				break;
			case R.id.app_top_banner_right_image:
				shareWeibo();
				break;
			default:
				break;
			}
		}
	};

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the flag here lets a page that loads successfully after returning to the screen
        // be shown again.
        isError=false;
		mWebView.onResume();
		Mofang.onResume(this, "全屏WebView");
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Handles the login result from request code 200; a non-zero LOGIN_51200 is reset to 0
		// after any OK result.
		if(requestCode == 200 || (Env.LOGIN_51200 == 10)){
			if(resultCode == RESULT_OK){
				String callback = data.getStringExtra("callback");
				if(AccountUtils.isLogin(getApplicationContext())){
					mWebView.syncCookie(this,mUrl);
					String sessionId = AccountUtils.getLoginAccount(getApplicationContext()).getSessionId();
					// Calls the page function named by the callback extra with the session id
					// quoted, for example appCallback('abc') for session abc.
					mWebView.loadUrl("javascript:"+callback+"(\'"+sessionId+"\')");
				}
				Env.LOGIN_51200 =0;
			}
		}
	}

	@Override
    protected void onPause() {
        super.onPause();
		Mofang.onPause(this);
		mWebView.onPause();
    }


	 public void shareWeibo(){
		 // A missing connection shows a toast and stops before the isShare check.
		 if(!NetworkUtils.isNetworkAvailable(getApplicationContext())){
			 ToastUtils.show(this, "未找到网络连接！", Toast.LENGTH_SHORT);
			 return;
		 }
		 if(isShare){
			 showWeibo();
		 }
	 }

		public void showWeibo() {
			if (isActivity) {
				// Strips every occurrence of &fromapp from the stored address itself, so later
				// uses of mUrl see the stripped form too.
				mUrl = mUrl.replace("&fromapp", "");
			}


			MFSnsShareContent content = new MFSnsShareContentDecoration(this);
			// The hidden share text joins the topic string, the page address and a download
			// notice.
			String conText = getString(R.string.fentara_topic) + mUrl + "，下载地址：http://www1.app-site.example/mobile/download.html";
			if (!isActivity) {
				content.setWapUrl(mUrl);
				// A title parsed from the page's metadata wins over the WebView title captured in
				// onLoadResource.
				if (!TextUtils.isEmpty(titleActivity)) {
					content.setTitle(titleActivity);
					content.setContent(titleActivity);
				} else {
					content.setTitle(title);
					content.setContent(title);
				}
				content.setUrl(mUrl);
				// An empty parsed image falls back to a fixed default image.
				if (imageUrl.isEmpty()) {
					content.setImage("https://www1.app-site.example/app/84.jpg?20150923");
				} else {
					content.setImage(imageUrl);
				}
				content.setHideContent(conText);
				if (TextUtils.isEmpty(contentActivity)) {
					content.setDescription("这篇内容不错，点击看看。");
				} else {
					content.setDescription(contentActivity);
				}
			} else {
				// The activity branch shares the link parsed from the page instead of mUrl.
				content.setWapUrl(urlActivity);
				if (!TextUtils.isEmpty(titleActivity)) {
					content.setTitle(titleActivity);
				} else {
					content.setTitle(title);
				}
				content.setUrl(urlActivity);
				if (imageUrl.isEmpty()) {
					content.setImage("https://www1.app-site.example/app/84.jpg?20150923");
				} else {
					content.setImage(imageUrl);
				}
				content.setContent(contentActivity);
				if (TextUtils.isEmpty(contentActivity)) {
					content.setDescription("这篇内容不错，点击看看。");
				} else {
					content.setDescription(contentActivity);
				}
				content.setHideContent(getString(R.string.fentara_topic) + urlActivity + "，下载地址：http://www1.app-site.example/mobile/download.html");
			}

			Intent intent = new Intent(this, MFSnsSelectPlatformNewActivity.class);
			intent.putExtra("content", content);
			if (!isActivity) {
				// The ordinary branch gets a fresh adapter listener built with a page label and
				// mUrl, while the activity branch reuses lisenter1.
				MFSnsSelectPlatformNewActivity.setShareListener(new MFSnsShareAdapterListener("活动页-分享页面", mUrl));
			} else {
				MFSnsSelectPlatformNewActivity.setShareListener(lisenter1);
			}

			MFSnsShareService.setMfSnsShare(new MFSnsShareExceptDesc());
			startActivity(intent);
		}

		/**
		 * Listener for the activity branch: each platform success callback also runs appShare() in
		 * the page so the page can react to the share.
		 */
		MFSnsShareListener lisenter1 = new MFSnsShareAdapterListener() {
			@Override
			public void onFailed(Context context, String txt) {
				super.onFailed(context, txt);
			}

			@Override
			public void onPause(Context context) {
				super.onPause(context);
			}

			@Override
			public void onResume(Context context) {
				super.onResume(context);
			}

			@Override
			public void onSelectedPause(Context context) {
				super.onSelectedPause(context);
			}

			@Override
			public void onSelectedResume(Context context) {
				super.onSelectedResume(context);
			}

			@Override
			public void onSucceeded(Context context) {
				super.onSucceeded(context);
			}

			@Override
			public void onWeiXinSucceeded(Context context) {
				super.onWeiXinSucceeded(context);
				mWebView.loadUrl("javascript: appShare()");
			}

			@Override
			public void onTencentQzoneSucceeded(Context context) {
				super.onTencentQzoneSucceeded(context);
				mWebView.loadUrl("javascript: appShare()");
			}

			@Override
			public void onWeiXinFriendsSucceeded(Context context) {
				super.onWeiXinFriendsSucceeded(context);
				mWebView.loadUrl("javascript: appShare()");
			}

			@Override
			public void onWeiXinNoSupported(Context context, boolean isPre) {

				// Unlike the other callbacks, this one skips the superclass; it shows a toast only
				// when isPre is false and finishes the context only when it is an Activity.
				if (!isPre) {
					Toast.makeText(context, "您尚未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
				}
				if (!(context instanceof Activity)) {
					return;
				}
				((Activity) context).finish();

			}

			@Override
			public void onSinaSucceeded(Context context) {
				super.onSinaSucceeded(context);
				mWebView.loadUrl("javascript: appShare()");
			}

			@Override
			public void onTextSharedCopy(Context context) {
				super.onTextSharedCopy(context);
				// Copies the link parsed from the page's metadata rather than mUrl, so the copied
				// text is empty when parsing failed.
				ClipboardManager cmb = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
				cmb.setText(urlActivity);
			}

			@Override
			public void onTencentQQSucceeded(Context context, Object receiver) {
				super.onTencentQQSucceeded(context, receiver);
				mWebView.loadUrl("javascript: appShare()");
			}
		};

		@Override
		public void onConfigurationChanged(Configuration newConfig) {
			super.onConfigurationChanged(newConfig);
			// Landscape hides the title bar and any other orientation shows it again.
			if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
				mBanner.setVisibility(View.GONE);
			} else {
				mBanner.setVisibility(View.VISIBLE);
			}
		}

	 	/**
	 	 * JavaScript bridge object; only showSource is exposed to the page, and it fills the share
	 	 * fields that showWeibo reads.
	 	 */
	 	final class InJavaScriptLocalObj {
	        @JavascriptInterface
	        public void showSource(String html) {
	        	// The flag is set before parsing, so sharing is allowed even when parsing throws
	        	// and the fields are reset to empty.
	        	isShare=true;
	        	try {
					// 解析html里面的标题等一些内容
					MetadataUtils.Metadata backgroundImage = MetadataUtils
							.praseHtml(html);
					// Each key defaults to an empty string when the parsed metadata lacks it.
					imageUrl = backgroundImage.getString("imgUrl", "");
					titleActivity = backgroundImage.getString("title", "");
					urlActivity = backgroundImage.getString("link", "");

					contentActivity = backgroundImage.getString("desc", "");
				} catch (Exception e) {
					// Any exception during parsing resets all four share fields, which makes
					// showWeibo use its default image and description.
					imageUrl="";
					titleActivity="";
					urlActivity="";
					contentActivity="";
				}
	        }
	        
	    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The WebView is destroyed after the superclass teardown, so no more page callbacks reach
		// this activity.
		mWebView.destroy();
	}
}
