/*
 * Shows a full-screen web page in a BaseWebView. It downloads the HTML itself through HttpManager
 * and passes it to the WebView with loadDataWithBaseURL, so share metadata embedded in the page
 * can be parsed from the same response. Links inside the page are intercepted: marker URLs show or
 * hide the back and share buttons, tour.html and appearance URLs are fetched again in place, and
 * any other URL goes to AppUriJumpUtils. The share button builds an MFSnsShareContent from the
 * parsed metadata, or from fallbacks, and opens the platform picker; that picker's listener calls
 * the page's appShare() after a successful share. The CustomException view shows the loading and
 * network-error states, and its retry runs initUrl again.
 */
package cn.com.fentara.android.common.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.StringUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.adapter.MFSnsShareAdapterListener;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.decoration.MFSnsShareContentDecoration;
import cn.com.fentara.android.common.mofang.MFSnsShareExceptDesc;
import cn.com.fentara.android.common.webview.AutoWebViewJsInterface;
import cn.com.fentara.android.common.webview.BaseWebView;
import cn.com.fentara.android.common.widget.CustomException;

import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsConfig;
import com.velrelin.android.develop.sns.MFSnsShareContent;
import com.velrelin.android.develop.sns.MFSnsShareListener;
import com.velrelin.android.develop.sns.MFSnsShareService;
import com.velrelin.android.develop.sns.activity.MFSnsSelectPlatformNewActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全屏 WebView  VR 看车
 */

public class FullScreenWebView3DActivity extends BaseFragmentActivity {
    /**
     * Captured once in initConfig; ori is copied from it before share-button visibility is
     * decided.
     */
    private Configuration mConfiguration; // 屏幕横竖屏切换
    private BaseWebView mWebView;
    private ImageView mBack;
    private String mTitle;
    private String mUrl;
    private ImageView mShareImg;
    /**
     * Set by the showNavigationBtns marker and cleared by hideNavigationBtns; hideShareImg shows
     * the share button in portrait only while this is true.
     */
    private boolean isShare = true;
    /**
     * Holds a Configuration.ORIENTATION_* value, compared in hideShareImg against landscape and
     * portrait.
     */
    private int ori;
    /**
     * Last non-empty title reported by the page, used as the share title when the metadata gives
     * none.
     */
    private String title;
    /**
     * Parsed from the metadata's serialId, or 0 when it is absent; a nonzero value triggers the
     * counter and the extension event.
     */
    private int serialId;
    private CustomException exceptionView;
    /**
     * Used as the page address when the intent supplies a null or empty "url" extra.
     */
    private static final String VIOLATION_INFO = "https://mrobot.autoportal.example/v3/partner/illegalInf";

    /**
     * Share fields read from the embedded metadata; each successful fetch resets them to empty, so
     * a page without metadata does not reuse the previous page's values.
     */
    private String contentActivity="";
    private String urlActivity="";
    private String titleActivity="";
    private String imageUrl="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, so this order must stay.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.fullscreen_vr_webview_layout);

        if (getIntent() != null) {
            mUrl = getIntent().getStringExtra("url");
            mTitle = getIntent().getStringExtra("title");
            if (TextUtils.isEmpty(mUrl)) {
                mUrl = VIOLATION_INFO;
            }
        }
        // initView assigns the views that the WebView callbacks in initUrl use, so it must run
        // first.
        initView();
        initConfig();// 横竖屏兼容
        initUrl();
    }

    private void initUrl() {
        // Network state is checked only here; when offline, no clients are installed and the error
        // view appears after a short delay.
        if (NetworkUtils.isNetworkAvailable(FullScreenWebView3DActivity.this)) {
            WebChromeClient wvcc = new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String titles) {
                    super.onReceivedTitle(view, titles);
                    // Empty titles are ignored, so the last non-empty title remains in use.
                    if (!StringUtils.isEmpty(titles)) {
                        title = titles;
                    }
                }

                @Override
                public void onReceivedIcon(WebView view, Bitmap icon) {
                    super.onReceivedIcon(view, icon);
                }
            };
            // Exposes InJavaScriptLocalObj to page scripts under the name "PCJSKit", which lets
            // the page call updateShareInfo.
            mWebView.addJavascriptInterface(new InJavaScriptLocalObj(FullScreenWebView3DActivity.this), "PCJSKit");
            mWebView.setWebChromeClient(wvcc);
            WebViewClient mWebViewClient = new WebViewClient() {

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    mWebView.setVisibility(View.VISIBLE);
                    // Shows the loading state of the exception view each time a page starts.
                    exceptionView.loading();
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Hides the loading overlay and re-applies share-button visibility for the
                    // current orientation.
                    exceptionView.setVisibility(View.INVISIBLE);
                    hideShareImg(ori);
                    mBack.setVisibility(View.VISIBLE);
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    // Failures of subresources such as images are ignored; only a main-frame
                    // failure swaps the WebView for the error view and hides both buttons.
                    if (!request.isForMainFrame()) {
                        return;
                    }
                    mWebView.setVisibility(View.INVISIBLE);
                    exceptionView.setVisibility(View.VISIBLE);
                    exceptionView.loaded();
                    exceptionView.getExceptionView().setVisibility(View.VISIBLE);
                    exceptionView.setNetworkException();
                    mBack.setVisibility(View.INVISIBLE);
                    mShareImg.setVisibility(View.INVISIBLE);
                    ToastUtils.show(getApplicationContext(), "加载网页出错!", 0);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Refreshes ori so that the showNavigationBtns branch passes the current
                    // orientation to hideShareImg.
                    ori = mConfiguration.orientation;
                    // Matching uses contains and the branches are tried in order, so a URL that
                    // carries both marker texts is treated as showNavigationBtns.
                    if (url.contains("pcaction://showNavigationBtns")) {
                        isShare = true;
                        mBack.setVisibility(View.VISIBLE);
                        hideShareImg(ori);
                    } else if (url.contains("pcaction://hideNavigationBtns")) {
                        mBack.setVisibility(View.INVISIBLE);
                        mShareImg.setVisibility(View.INVISIBLE);
                        isShare = false;
                    } else if (url.contains("tour.html")) {
                        mUrl = url;
                        loadWebViewData();
                    } else if (url.contains("appearance")) {
                        mUrl = url;
                        loadWebViewData();
                    } else {
                        // Any other URL is handed to the app's URI dispatcher instead of being
                        // loaded here.
                        AppUriJumpUtils.dispatchByUrl(FullScreenWebView3DActivity.this, null, url);
                    }
                    // Returning true means the WebView never navigates on its own; every link goes
                    // through the branches above.
                    return true;
                }
            };

            mWebView.setWebViewClient(mWebViewClient);
            loadWebViewData();
        } else {
            // Offline path: only the back button is shown, and the retry listener calls initUrl
            // again, which installs the clients once the network is back.
            mBack.setVisibility(View.VISIBLE);
            exceptionView.loading();
            // The 200 ms delay keeps the loading state on screen briefly before the network-error
            // view replaces it.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    exceptionView.loaded();
                    exceptionView.getExceptionView().setVisibility(View.VISIBLE);
                    exceptionView.setNetworkException();
                }
            }, 200);


        }
    }

    private void loadWebViewData() {

        HttpManager.getInstance().asyncRequest(mUrl, new RequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                // No background parsing happens; onResponse reads the raw text from the response.
                return null;
            }

            @Override
            public void onFailure(int errorCode, Exception e) {

                // On a fetch failure the WebView is left as it is and the network-error view is
                // shown over it.
                exceptionView.loaded();
                exceptionView.getExceptionView().setVisibility(View.VISIBLE);
                exceptionView.setNetworkException();
            }

            @Override
            public void onResponse(Object object, HttpManager.PCResponse response) {
                String result = response.getResponse();
                if (!TextUtils.isEmpty(result)) {
                    // Using mUrl as both the base URL and the history URL makes relative links and
                    // scripts resolve against the fetched address.
                    mWebView.loadDataWithBaseURL(mUrl, result, "text/html", "UTF-8", mUrl);
                    titleActivity = "";
                    urlActivity = "";
                    imageUrl = "";
                    contentActivity = "";
                    serialId = 0;

                    // Both markers must appear after index 0, so a body that begins with the start
                    // marker skips parsing.
                    if (result.indexOf("/*@_HTML_META_START_") > 0 && result.indexOf("_HTML_META_END_@*/") > 0) {
                        JSONObject properties = null;
                        String shareInfoTitle = result.substring(result.indexOf("/*@_HTML_META_START_") + "/*@_HTML_META_START_".length(), result.indexOf("_HTML_META_END_@*/")).trim();
                        try {
                            properties = new JSONObject(shareInfoTitle);
                            titleActivity = properties.has("title") ? properties.getString("title") : "";
                            urlActivity = properties.has("link") ? properties.getString("link") : "";
                            imageUrl = properties.has("imgUrl") ? properties.getString("imgUrl") : "";
                            contentActivity = properties.has("desc") ? properties.getString("desc") : "";
                            // optInt falls back to 0 when the key is missing or not numeric, which
                            // suppresses the counters below.
                            serialId = properties.optInt("serialId", 0);

                            setShareParams();

                            String topicid = "";
                            // topicid stays empty for guests and becomes the user id when someone
                            // is logged in.
                            if(AccountUtils.isLogin(FullScreenWebView3DActivity.this)){
                                topicid= AccountUtils.getLoginAccount(FullScreenWebView3DActivity.this).getUserId();
                            }

                            if (serialId != 0){
                                // With serialId 12, the counter is sent for mUrl followed by
                                // "&uuid=12".
                                CountUtils.incCounterAsyn(Config.CAR_DETAIL_VR_ICON,mUrl+"&uuid="+serialId,-1,topicid);
                                Mofang.onExtEvent(FullScreenWebView3DActivity.this, Config.CAR_DETAIL_VR_ICON, "page", mUrl, 0, new String[]{serialId+""}, null, null);
                            }

                        } catch (JSONException e) {
                            // On malformed JSON, fields assigned before the failing call keep
                            // their values and the rest stay empty from the reset above.
                            e.printStackTrace();
                        }
                    }
                }
            }
        }, mUrl);
    }

    private void initConfig() {
        mConfiguration = this.getResources().getConfiguration();
        // ori starts as the orientation at creation time.
        ori = mConfiguration.orientation;
    }

    private void initView() {
        mBack = (ImageView) findViewById(R.id.app_top_banner_left_text);
        mShareImg = (ImageView) findViewById(R.id.vr_car_share_img);
        mWebView = (BaseWebView) findViewById(R.id.information_ad_webview);
        exceptionView = (CustomException) findViewById(R.id.exceptionView);


        // Retry reruns all of initUrl, including the network check and setting up the clients
        // again.
        exceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                initUrl();
            }
        });
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mShareImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareWeibo();
            }
        });
    }

    private void hideShareImg(int hideStyle) {
        // Landscape always hides the share button; portrait shows it only when sharing is allowed
        // and the network is up; any other value leaves it unchanged.
        if (hideStyle == Configuration.ORIENTATION_LANDSCAPE) {
            mShareImg.setVisibility(View.INVISIBLE);

        } else if (hideStyle == Configuration.ORIENTATION_PORTRAIT && isShare && NetworkUtils.isNetworkAvailable(this)) {
            mShareImg.setVisibility(View.VISIBLE);
        }
    }


    private void shareWeibo() {
        // Offline shares stop here with a toast, and the picker is not opened.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.show(this, "未找到网络连接！", 0);
            return;
        }
        showWeibo();
    }


    /**
     * Given to the picker through a static setter in showWeibo and cleared in onDestroy; each
     * successful platform callback asks the page to run appShare().
     */
    MFSnsShareListener lisenter1 = new MFSnsShareAdapterListener() {
        @Override
        public void onTencentQQSucceeded(Context context, Object val) {
            super.onTencentQQSucceeded(context, val);
            mWebView.loadUrl("javascript: appShare()");
        }

        @Override
        public void onWeiXinFriendsSucceeded(Context context) {
            super.onWeiXinFriendsSucceeded(context);
            mWebView.loadUrl("javascript: appShare()");
        }

        @Override
        public void onWeiXinSucceeded(Context context) {
            super.onWeiXinSucceeded(context);
            mWebView.loadUrl("javascript: appShare()");
        }

        @Override
        public void onSinaSucceeded(Context context) {
            super.onSinaSucceeded(context);
            mWebView.loadUrl("javascript: appShare()");
        }

        @Override
        public void onWeiXinNoSupported(Context context, boolean iswx) {
            // The toast appears only when iswx is false, but the context is finished in either
            // case if it is an Activity.
            if (!iswx) {
                Toast.makeText(context, "您尚未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
            }
            if (context instanceof Activity)
                ((Activity) context).finish();
        }

        @Override
        public void onTencentQzoneSucceeded(Context context) {
            super.onTencentQzoneSucceeded(context);
            mWebView.loadUrl("javascript: appShare()");
        }

        @Override
        public void onTextSharedCopy(Context context) {
            super.onTextSharedCopy(context);
            ClipboardManager myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // Copies the metadata link when one was parsed, otherwise the current mUrl.
            myClipboard.setText(TextUtils.isEmpty(urlActivity) ? mUrl : urlActivity);
        }

        @Override
        public void onFailed(Context context, String platform) {
            super.onFailed(context, platform);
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
    };

    private void showWeibo() {
        // The "&FromApp" text is removed from mUrl itself, so later fetches and the copy-link
        // action also use the stripped address.
        mUrl = mUrl.replace("&FromApp", "");
        MFSnsShareContent content = new MFSnsShareContentDecoration(this);
        String shareInfoTitle = getString(R.string.fentara_topic) + mUrl + "，下载地址：http://www1.autoportal.example/mobile/download.html";

        // The metadata link takes priority over mUrl for the wap URL, the URL and the hidden text.
        if(!TextUtils.isEmpty(urlActivity)){
            content.setWapUrl(urlActivity);
            content.setUrl(urlActivity);
            content.setHideContent(getString(R.string.fentara_topic) + urlActivity + "，下载地址：http://www1.autoportal.example/mobile/download.html");
        }else {
            content.setWapUrl(mUrl);
            content.setUrl(mUrl);
            content.setHideContent(shareInfoTitle);
        }

        if (!TextUtils.isEmpty(titleActivity)) {
            content.setTitle(titleActivity);
            content.setContent(titleActivity);
        } else {

            // Falls back to the page title, which is still null if no title has been received.
            content.setTitle(title);
            content.setContent(title);
        }
        // imageUrl is never null here, because it starts empty and is reset to empty on each
        // fetch, so isEmpty alone chooses the default image.
        if (imageUrl.isEmpty()) {
            content.setImage("https://www1.autoportal.example/app/84.jpg?20150923");
        } else {
            content.setImage(imageUrl);
        }


        // Without a metadata description, a fixed promotional sentence is used.
        if (TextUtils.isEmpty(contentActivity))
            content.setDescription("这车全景VR看车，超爽体验，推荐给你。");
        else {
            content.setDescription(contentActivity);
        }

        Intent intent = new Intent(FullScreenWebView3DActivity.this,
                MFSnsSelectPlatformNewActivity.class);
        // 站外分享内容以intent方式进行传递，字段为content
        intent.putExtra("content", content);
        // 回调方法对象通过MFSnsSelectPlatformNewActivity.setShareListener(listener)方式进行传递
        MFSnsSelectPlatformNewActivity.setShareListener(lisenter1);
        // 屏蔽 简介描述(description) 字段

        MFSnsShareService.setMfSnsShare(new MFSnsShareExceptDesc());
        FullScreenWebView3DActivity.this.startActivity(intent);
        // The enter and exit animations are looked up by resource name through getIdByReflection.
        FullScreenWebView3DActivity.this.overridePendingTransition(
                MFSnsConfig.getIdByReflection(FullScreenWebView3DActivity.this, "anim", "bottom_fade_in"),
                MFSnsConfig.getIdByReflection(FullScreenWebView3DActivity.this, "anim", "bottom_fade_out"));


    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // A released back key goes to onBackPressed and is consumed; all other keys keep the
        // default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyUp(keyCode, event);
        }
        onBackPressed();
        return true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Share-button visibility is recomputed through hideShareImg after each configuration
        // change.
        ori = mConfiguration.orientation;
        hideShareImg(ori);
    }


    /**
     * Bridge object exposed to page scripts as "PCJSKit"; besides what AutoWebViewJsInterface
     * provides, it lets the page push a raw share-info string.
     */
    final class InJavaScriptLocalObj extends AutoWebViewJsInterface {

        public InJavaScriptLocalObj(Context context) {
            super(context);
        }

        @JavascriptInterface
        public void updateShareInfo(String datas) {
            // The string is stored unchanged in the outer field shareDatas.
            shareDatas = datas;
        }
    }

    private String shareDatas;

    private void setShareParams() {

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Paired with Mofang.onPause in onPause.
        Mofang.onResume(this, "找车-VR看车");

        // The extension event is recorded again on every resume once a nonzero serialId has been
        // parsed, so returning to this screen counts again.
        if (serialId > 0){
            Mofang.onExtEvent(FullScreenWebView3DActivity.this, Config.CAR_DETAIL_VR_ICON, "page", mUrl, 0, new String[]{serialId+""}, null, null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Mofang.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Clears the static listener slot, because lisenter1 is an inner object that holds this
        // activity.
        MFSnsSelectPlatformNewActivity.setShareListener(null);
        super.onDestroy();
    }
}
