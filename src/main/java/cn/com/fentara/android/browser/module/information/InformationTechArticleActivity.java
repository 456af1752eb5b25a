/*
 * Shows one tech article: it fetches the article HTML, renders it in a WebView and lets the user
 * share it. onCreate reads the article id, builds the request URL, wires up the views and starts
 * an asynchronous request. That request's callback parses metadata and an ArticleModel from the
 * HTML and then loads the HTML into the WebView. The WebViewClient intercepts login, logout and
 * app-scheme links. Login results come back through onActivityResult, which refreshes cookies and
 * calls a JavaScript callback in the page. The share button depends on articleModel, which only
 * exists once the response has arrived. The share icon is shown only while the WebView has no back
 * history.
 */
package cn.com.fentara.android.browser.module.information;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.model.ArticleModel;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateActivity;
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.MetadataUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.adapter.MFSnsShareAdapterListener;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.decoration.MFSnsShareContentDecoration;
import cn.com.fentara.android.common.mofang.MFSnsShareExceptDesc;
import cn.com.fentara.android.common.webview.AutoWebViewJsInterface;
import cn.com.fentara.android.common.webview.BaseWebView;
import cn.com.fentara.android.common.widget.CustomException;

import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsService;
import com.velrelin.android.develop.sns.MFSnsShareContent;

/**
 * 科技文章页
 *
 */

@SuppressLint("JavascriptInterface")
public class InformationTechArticleActivity extends BaseFragmentActivity {

    private static final String DEFAULT_DESC_ARTICLE = "这篇内容不错，点击看看。";
    private static final String TAG = InformationTechArticleActivity.class.getSimpleName();
    /**
     * These are passed to loadDataWithBaseURL when the fetched HTML is rendered.
     */
    private final String mimeType = "text/html", encoding = "UTF-8";
    //跳转时传递的参数
    private String articleId = "", mUrl;
    /**
     * This count is passed to the Mofang ext-event calls. It is used when no nonzero "fromCount"
     * extra is supplied.
     */
    private int articleCount = 1156;
    private String uuid;
    /**
     * Becomes true after the first successful response, so the page event is sent once from
     * onResponse and again from onResume on each later resume.
     */
    private boolean uuidSuc;
    //share微博标题
    private String title;
    /**
     * hideContent and qqWeiboHide are only assigned when the article has an original URL.
     * Otherwise they keep whatever value a previous share left, which is null on the first share.
     */
    private String hideContent;
    private String qqWeiboHide;
    //控件
    private FrameLayout backLayout;
    private ImageView shareImg;
    private BaseWebView articleWebView;
    private CustomException exceptionView;

    /**
     * One listener serves both the back button and the share icon, telling them apart by view id.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.app_back_layout:
                    InformationTechArticleActivity.this.onBackPressed();
                    break;
                case R.id.information_article_share_layout:
                    Mofang.onEvent(InformationTechArticleActivity.this, "article-click", "页面头部分享按钮");
                    shareWeibo();
                    break;
                default:
                    break;
            }
        }
    };
    //对sns的实例的操作
    private ArticleModel articleModel;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.information_tech_article_activity);
        // The order matters. initUrl needs articleId, initWebView (inside initView) syncs cookies
        // for mUrl, and loadData uses exceptionView and mUrl, so each step relies on the ones
        // before it.
        getBunndleData();
        initUrl();
        initView();
        loadData(mUrl);
        //埋点
        Mofang.onEvent(this, "article_reads_400", "文章阅读次数");
        incArticleCount();
    }

    /**
     * 获取跳转的参数
     */
    private void getBunndleData() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                articleId = bundle.getString("id");
                // getInt returns 0 when the extra is missing, so both a missing and an explicit 0
                // count fall back to 1156.
                articleCount = bundle.getInt("fromCount");
                if (articleCount == 0) {
                    articleCount = 1156;
                }
            }
        }
    }

    /**
     * 初始化URL
     */
    private void initUrl() {
        UrlBuilder.ParamsBuilder urlBuilder = UrlBuilder.url(Urls.TECH_ARTICLE);
        // mUrl is used as the request URL, the cookie sync target, the WebView base URL and the
        // key for the read counters.
        mUrl = urlBuilder.param("id", articleId).param("inreview", "0").param("v", "5.5.2").build();
    }

    /**
     * 初始化数据
     */
    private void initView() {
        backLayout = (FrameLayout) findViewById(R.id.app_back_layout);
        articleWebView = (BaseWebView) findViewById(R.id.information_ad_webview);
        articleWebView.setBackgroundColor(Color.parseColor("#F5F5F5"));
        initWebView();
        exceptionView = (CustomException) findViewById(R.id.exceptionView);
        shareImg = (ImageView) findViewById(R.id.information_article_share_layout);
        backLayout.setOnClickListener(clickListener);
        shareImg.setOnClickListener(clickListener);
        // Retrying from the error view reissues the same request through loadData.
        exceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                //重新加载
                loadData(mUrl);
            }
        });
    }


    /**
     * js交互
     */
    final class InJavaScriptLocalObj extends AutoWebViewJsInterface {

        /**
         * The page's scripts reach an instance of this class through the name "PCJSKit", which
         * exposes location values and a bind check.
         */
        public InJavaScriptLocalObj(Context context) {
            super(context);
        }

        @JavascriptInterface
        public String longitude() {
            return Env.longitude;
        }

        @JavascriptInterface
        public String latitude() {
            return Env.latitude;
        }

        @JavascriptInterface
        public boolean getBindStatus() {
            // When hadBind is 0, the method both opens the validation screen and answers false, so
            // the page learns the user is not yet bound.
            if (DalbeliaBrowser.hadBind == 0) {
                IntentUtils.startActivity(InformationTechArticleActivity.this, PostValidateActivity.class, null);
                return false;
            }
            return true;
        }
    }

    /**
     * 配置WebView
     *
     */
    @SuppressWarnings("deprecation")
    private void initWebView() {
        // Clearing the cache and syncing cookies come before any content is loaded, so the article
        // is rendered with the current login cookies.
        articleWebView.clearCache(true);
        articleWebView.syncCookie(this, mUrl);
        // MIXED_CONTENT_COMPATIBILITY_MODE only exists from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            articleWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        articleWebView.addJavascriptInterface(new InJavaScriptLocalObj(InformationTechArticleActivity.this), "PCJSKit");
        articleWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                super.onReceivedSslError(view, handler, error);
                // Cancelling the handler stops the WebView from continuing past a certificate
                // error.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description,
                        failingUrl);
                // A load error swaps the WebView for the network-error view, and setShareImg then
                // updates the share icon for the current back history.
                articleWebView.setVisibility(View.GONE);
                exceptionView.loaded();
                exceptionView.getExceptionView().setVisibility(View.VISIBLE);
                exceptionView.setNetworkException();
                setShareImg();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e(TAG, "url=" + url);
                // The login scheme link is handled natively. LoginActivity is started with request
                // code 200 and callback name "appCallback", which onActivityResult later invokes
                // in the page.
                if (view != null
                        && url.contains("pcautobrowser://user-login/?callback=appCallback")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("callback", "appCallback");
                    IntentUtils.startActivityForResult(InformationTechArticleActivity.this,
                            LoginActivity.class, bundle, 200);
                    return true;
                }
                // The logout page, over http or https, logs the user out locally, steps the
                // WebView back off that page and opens login with an empty bundle.
                if (url.startsWith("http://accounts.example/passport3/passport/logout_b.jsp")
                        || url.startsWith("https://accounts.example/passport3/passport/logout_b.jsp")) {
                    AccountUtils.loginOut(getApplicationContext());
                    articleWebView.goBack();
                    Bundle bundle = new Bundle();
                    IntentUtils.startActivityForResult(InformationTechArticleActivity.this,
                            LoginActivity.class, bundle, 200);
                    return true;
                }
                // The user-center scheme link is consumed so the WebView does not try to load it.
                if(url.equals("pcautobrowser://user-center"))  {
                    return true;
                }
                // Every other URL goes to AppUriJumpUtils, whose return value decides whether the
                // WebView loads the URL itself.
                return AppUriJumpUtils.dispatchByUrl(InformationTechArticleActivity.this, view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The share icon is updated both when a page starts and when it finishes, so it
                // follows the WebView's back history.
                setShareImg();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                setShareImg();
            }
        });
    }

    /**
     * 加载数据
     */
    @SuppressWarnings("deprecation")
    private void loadData(String url) {
        exceptionView.setEnableVisibile(true);
        exceptionView.loading();
        // NETWORK_FIRST is the cache policy handed to HttpManager. The response arrives in
        // getArticleHandler, which either renders the page or shows the error view.
        HttpManager.getInstance().asyncRequest(url, getArticleHandler, HttpManager.RequestType.NETWORK_FIRST, url);
    }

    private RequestCallBackHandler getArticleHandler = new RequestCallBackHandler() {

        public Object doInBackground(HttpManager.PCResponse response) {
            return null;
        }

        public void onResponse(Object o, HttpManager.PCResponse response) {
            // The raw HTML is used three times: for metadata, for the ArticleModel and as the
            // WebView content.
            String htmlData = response.getResponse();
            MetadataUtils.Metadata metaData = MetadataUtils.praseHtml(htmlData);
            if (metaData != null) {
                // The "serialId" metadata value, or an empty string when there is no metadata,
                // becomes the single id in the ext-event array.
                uuid = metaData.getString("serialId","");
            } else {
                uuid = "";
            }
            // Only the first response sends the page event here, and later sends come from
            // onResume once uuidSuc is true.
            if (!uuidSuc) {
                Mofang.onExtEvent(InformationTechArticleActivity.this, articleCount, "page",
                        mUrl, 0, new String[]{uuid},
                        null, null);
                uuidSuc = true;
            }
            // Assigning the model is what allows sharing, since shareWeibo checks it for null.
            articleModel = InformationApiService.getArticleModel(htmlData,articleId);
            // The HTML is loaded with mUrl as both base and history URL, so relative links in the
            // article resolve against the article address.
            articleWebView.loadDataWithBaseURL(mUrl, htmlData, mimeType,
                    encoding, mUrl);
            articleWebView.setVisibility(View.VISIBLE);
            exceptionView.loaded();
            exceptionView.getExceptionView().setVisibility(View.GONE);
        }

        public void onFailure(int errorCode, Exception e) {
            // Request failure uses the same error display as a WebView load error.
            articleWebView.setVisibility(View.GONE);
            exceptionView.loaded();
            exceptionView.getExceptionView().setVisibility(View.VISIBLE);
            exceptionView.setNetworkException();
        }
    };

    /**
     * 增加阅读量接口
     */
    public void incArticleCount() {
        //同时增加两个计数器
        CountUtils.incCounterAsyn(Config.COUNTER_ARTICLE, mUrl);
        // Both counters are incremented for the same mUrl on every onCreate.
        CountUtils.incCounterAsyn(Config.COUNTER_ARTICLE_NEW, mUrl);
    }

    /**
     * 分享
     */
    public void shareWeibo() {
        // The network check comes first, then the check that the article model has loaded. Only
        // when both pass is the share panel shown.
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            ToastUtils.show(this, "未找到网络连接！", Toast.LENGTH_SHORT);
            return;
        }
        if (articleModel == null) {
            ToastUtils.show(this, "正在加载中,请稍后再试.", Toast.LENGTH_SHORT);
            return;
        }
        showWeibo();
    }


    /**
     * sns分享
     */
    public void showWeibo() {

        // 分享
        MFSnsShareContent mShareContent = new MFSnsShareContentDecoration(this);
        // Strips the first bracketed tag from the title: "[新车] 标题" becomes " 标题". If the model's
        // title is empty, title keeps its previous value.
        if (!TextUtils.isEmpty(articleModel.getTitle())) {
            title = articleModel.getTitle().replaceFirst(
                    "\\[[^\\[]+\\]", "");
        }
        mShareContent.setTitle(title);

        String schemeName = getResources().getString(R.string.fentara_app_schema);
        // The original URL feeds the share link and both hidden descriptions. The QQ variant wraps
        // it in a rewrite link with an app-scheme return path built from schemeName and articleId.
        if (!TextUtils.isEmpty(articleModel.getOrgUrl())) {
            // 内涵隐藏域名描述信息
            hideContent = getString(R.string.fentara_topic)
                    + articleModel.getOrgUrl()
                    + "，下载地址：http://downloads.example/mobile/download.html";
            // QQ微博隐藏域名描述信息
            qqWeiboHide = "https://rewrite.example/v3/cms/rewrite?u="
                    + articleModel.getOrgUrl()
                    + "&"
                    + "w="
                    + schemeName
                    + "://information-article/"
                    + articleId
                    + " "
                    + getString(R.string.fentara_topic)
                    + "，下载地址：http://downloads.example/mobile/download.html";
            mShareContent.setUrl(articleModel.getOrgUrl());
        }
        // 短链长链展示
        if (!TextUtils.isEmpty(articleModel.getWapUrl())) {
            // The short wap URL is preferred, and the original URL is the fallback when it is
            // empty.
            mShareContent.setWapUrl(articleModel.getWapUrl());
        } else {
            mShareContent.setWapUrl(articleModel.getOrgUrl());
        }
        // 存在没有图片的文章，需要加默认分享图片
        if (!TextUtils.isEmpty(articleModel.getFirstPic()) && !articleModel.getFirstPic().equalsIgnoreCase("null")) {
            // A first picture that is empty or the literal string "null" is replaced by a fixed
            // default image.
            mShareContent.setImage(articleModel.getFirstPic());
        } else {
            mShareContent.setImage("https://images.example/app/84.jpg?20150923");
        }
        mShareContent.setContent(title);
        // hideContent and qqWeiboHide are set even when they were not rebuilt above, so they may
        // be null or carried over from an earlier share.
        mShareContent.setHideContent(hideContent);
        // QQ微博分享时的内容
        mShareContent.setQqWeiboHideContent(qqWeiboHide);
        if (!TextUtils.isEmpty(articleModel.getPreView())) {
            mShareContent.setDescription(articleModel.getPreView());
        } else {
            mShareContent.setDescription(DEFAULT_DESC_ARTICLE);
        }
        // The listener is given the wap URL chosen above as its identifier.
        MFSnsShareAdapterListener mfSnsShareAdapterListener = new MFSnsShareAdapterListener("文章页-分享页面", mShareContent.getWapUrl());
        MFSnsShareExceptDesc shareExceptItem = new MFSnsShareExceptDesc();
        MFSnsService.shareOri(this, mShareContent, shareExceptItem,
                mfSnsShareAdapterListener, null, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (articleWebView != null) {
            articleWebView.onResume();
        }
        Mofang.onResume(this, "科技终端页");
        // Each resume after the first successful response sends the page event again with the
        // stored uuid.
        if (uuidSuc) {
            Mofang.onExtEvent(InformationTechArticleActivity.this, articleCount, "page",
                    mUrl, 0, new String[]{uuid},
                    null, null);
        }
    }

    /**
     * 返回键
     */
    @Override
    public void onBackPressed() {

        if (articleWebView.canGoBack()) {
            articleWebView.goBack();
            // After stepping back, the share icon is restored once there is no more history,
            // mirroring setShareImg.
            if (!articleWebView.canGoBack() && shareImg.getVisibility() == View.GONE) {
                shareImg.setVisibility(View.VISIBLE);
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Mofang.onPause(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 200 matches the login launches in shouldOverrideUrlLoading. A second
        // condition on Env.LOGIN_51200 also lets the branch run.
        if (requestCode == 200 || Env.LOGIN_51200 == 10) {
            if (resultCode == RESULT_OK) {
                // "callback" is the extra the login page sends back. It is the name of the page
                // function called below.
                String callbackName = data.getStringExtra("callback");
                if (AccountUtils.isLogin(getApplicationContext())) {
                    articleWebView.syncCookie(this, mUrl);
                    articleWebView.reload();
                    String sessionId = AccountUtils.getLoginAccount(getApplicationContext()).getSessionId();
                    String userId = AccountUtils.getLoginAccount(getApplicationContext()).getUsername();
                    // The cookie sync and reload come before the script call. The session id and
                    // username are escaped because they are placed inside single-quoted JavaScript
                    // string literals.
                    articleWebView.loadUrl("javascript:" + callbackName + "('" + escapeJs(sessionId) + "', '" + escapeJs(userId) + "')");
                }
            }
        }
        // The flag is reset on every result, whatever the request or result code.
        Env.LOGIN_51200 = 0;
    }

    /**
     * 转义单引号字符串中的反斜杠和单引号
     */
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes must be doubled before quotes are escaped. For a\'b the right order gives
        // a\\\'b, while escaping quotes first would add a backslash that the second replace then
        // doubles.
        return value.replace("\\", "\\\\").replace("'", "\\'");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (articleWebView != null) {
            // Saves the WebView's history and state into the same bundle as the activity.
            articleWebView.saveState(outState);
        }
    }

    @Override
    protected void onDestroy() {
        if (articleWebView != null) {
            // Replaces the page with a blank one before the activity is torn down.
            articleWebView.loadUrl("about:blank");
        }
        super.onDestroy();
    }

    /**
     * 是否要显示微博图标
     */
    private void setShareImg() {
        // The icon is shown only on the first page of the WebView's history. Each branch changes
        // visibility only when it is wrong, so repeated calls are harmless.
        if (!articleWebView.canGoBack() && shareImg.getVisibility() == View.GONE) {
            shareImg.setVisibility(View.VISIBLE);
        } else if (articleWebView.canGoBack() && shareImg.getVisibility() == View.VISIBLE) {
            shareImg.setVisibility(View.GONE);
        }
    }
}
