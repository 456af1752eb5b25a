package cn.com.fentara.android.browser.module.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.BaseShareNewFragmentActivity;
import cn.com.fentara.android.bbs.browser.module.widget.ShareLayoutByJs;
import cn.com.fentara.android.bbs.browser.utils.ShareUtils;
import cn.com.fentara.android.browser.alilog.AliLogRequestCallback;
import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.config.LibConfig;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.http.PCHttpManager;
import cn.com.fentara.android.browser.model.ArticleModel;
import cn.com.fentara.android.browser.model.ReadHistory;
import cn.com.fentara.android.browser.module.information.InformationApiService;
import cn.com.fentara.android.browser.module.information.entity.CreateShareCardBean;
import cn.com.fentara.android.browser.module.widget.ShareLayoutJiZhiView;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.DoTaskUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.MetadataUtils;
import cn.com.fentara.android.browser.utils.ReadHistoryUtil;
import cn.com.fentara.android.browser.utils.SettingSaveUtil;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.UrlBuilder;
import cn.com.fentara.android.common.adapter.MFSnsShareAdapterListener;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.decoration.MFSnsShareContentDecoration;
import cn.com.fentara.android.common.location.LocationHelper;
import cn.com.fentara.android.common.mofang.MFSnsShareExceptDesc;
import cn.com.fentara.android.common.webview.AutoWebViewJsInterface;
import cn.com.fentara.android.common.widget.CustomException;

import com.aliyun.svideo.common.utils.pcutils.UmShareUtil;
import com.google.gson.reflect.TypeToken;
import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsShare;
import com.velrelin.android.develop.sns.MFSnsShareContent;
import com.velrelin.android.develop.sns.MFSnsShareListener;
import com.velrelin.android.develop.sns.MFSnsShareService;
import com.velrelin.android.develop.sns.MFSnsShareUtil;
import com.velrelin.android.develop.sns.MFSnsUtil;
import com.pc.utils.NetworkUtil;
import com.pc.utils.json.JsonUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 记者视频的详情
 */
public class JiZhiShareActivity extends BaseShareNewFragmentActivity implements ShareLayoutByJs.ShareInterface, ShareLayoutByJs.PicCardInitInterface, ShareLayoutByJs.QrCodeUrlRequest {
    /** 默认的文字内容*/
    private static final String DEFAULT_DESC_AITICLE = "这篇文章很精彩，分享给你看看。";
    /**
     * Null until a page response has been parsed. The share paths check it and show a loading
     * toast while it is null, and the scroll listener stores the deepest scroll position in it.
     */
    private ArticleModel articleModel;
    private int fontSize;
    private WebView articleWebView;
    private ImageView backLayout;
    private CustomException exceptionView;
    private MetadataUtils.Metadata metadata;
    /**
     * Holds the page's props; only onJsAlert fills it, after the props alert injected in
     * onPageFinished.
     */
    private JSONObject jsonObject;
    /**
     * Rebuilt by showWeiboNew and by gotoShare for each share, and passed to onNewIntent so
     * results that come back through a new intent reach the current listener.
     */
    public MFSnsShareListener listener;
    /**
     * Page request URL built by initUrl, also used as the base URL the fetched HTML is loaded
     * under; it stays null when no article id was found.
     */
    private String webviewUrl;
    private final String mimeType = "text/html";
    private final String encoding = "UTF-8";
    private String hideContent_card = null;
    private String tittle;
    private String hideContent;
    private String articleId = "";
    /**
     * Article URL taken from the parsed model; gotoShare only builds its hidden texts and share
     * URL when this is non-empty.
     */
    private String shareUrl = "";
    private String qqWeibohide;
    //分享的图片
    private String imageUrl = "";
    private TextView titleView;
    private boolean isLoadFailed;
    /**
     * Makes the read history entry be saved only for the first successful response, not again
     * after a reload.
     */
    private boolean isFirst = true;
    /**
     * Ids already reported by splendid-counter links, kept for the activity's lifetime so each id
     * is counted once.
     */
    private final List<String> hasViewData = new ArrayList<>();//记录已经曝光过的文章
    private boolean isListHavePlayUrl = false;
    private boolean isClickPl = false;//是否点了评论标签进入的
    /**
     * Mini-program path read from the page metadata; the tag 0 branch of gotoShare's WeiXinClick
     * shares with it.
     */
    String path = "";
    /**
     * Share content built by showWeiboNew and handed to the share panel; gotoShare builds its own
     * local content instead of using this one.
     */
    MFSnsShareContent content;

    public ArticleModel getArticleModel() {
        return articleModel;
    }

    @Override
    protected Integer getLayoutResID() {
        return R.layout.expert_video_layout;
    }

    /**
     * Replaces the panel set up by the superclass with the article-specific one. It is built with
     * articleId and webviewUrl as they stand when this runs, and stays invisible until a share
     * opens it. The share item click handler does nothing.
     */
    @Override
    protected void setShareLayoutChild() {
        super.setShareLayoutChild();
        mShareLayout = new ShareLayoutJiZhiView(this, articleId, ll_share_layout_src, webviewUrl);
        mShareLayout.setVisibility(View.INVISIBLE);
        mShareLayout.setShareInterface(this);
        mShareLayout.setQrCodeUrlRequest(this);
        mShareLayout.setShareItemClick(shareType -> {

        });
    }

    /**
     * The article id is read first. isClickPl later decides in onPageFinished whether the page is
     * moved to the comment anchor.
     */
    @Override
    protected void initIntent() {
        super.initIntent();
        getBunndleData();
        isClickPl = getIntent().getBooleanExtra("isClickPl", false);
    }

    /**
     * Order matters: initUrl needs the id read in initIntent, and normalRequest uses the URL and
     * the exception view that initUrl and initViews set up.
     */
    @Override
    protected void onInit() {
        super.onInit();
        initUrl();
        initViews();
        initVideoViews();
        normalRequest();
    }

    /**
     * Picks the white back icon when online and the other drawable when offline; normalHandler
     * makes the same choice again after each response.
     */
    private void initVideoViews() {
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            backLayout.setImageResource(R.drawable.ic_back_white);
        } else {
            backLayout.setImageResource(cn.com.fentara.video.R.drawable.ic_back);
        }

        if (NetworkUtils.isNetworkAvailable(mContext)) {
            isListHavePlayUrl = false;
        }
    }

    /**
     * 获取bundle中的数据
     */
    private void getBunndleData() {
        Intent intent = getIntent();
        if (intent != null) {
            Uri uri = this.getIntent().getData();//判断是否是APP通过浏览器进来的
            if (uri == null || !uri.getScheme().contains("pcautobrowser")) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    String aid = bundle.getString("id");
                    this.articleId = aid;
                }
            } else {
                List<String> pathSegments = uri.getPathSegments();
                if (pathSegments != null && pathSegments.size() > 0) {
                    this.articleId = pathSegments.get(0);
                } else {
                    ToastUtils.show("找不到所需的文章", 0);
                }
            }
        }
    }

    private void initUrl() {
        // With an empty id the URL is never built, so webviewUrl stays null. Otherwise the saved
        // font size, the selected city id and the app version go into the query.
        if (TextUtils.isEmpty(articleId)) {
            return;
        }
        fontSize = SettingSaveUtil.getTextSizeState(this);
        webviewUrl = UrlBuilder
                .url(Urls.EXPERT_VIDEO)
                .param("articleId", articleId)
                .param("size", fontSize)
                .param("inreview", "0")
                .param("rid", LocationHelper.getSelectedCityId(34))//当前的city 代号
                .param("v", Env.versionName).param("showVideo", "0").build();
    }

    private void initViews() {
        backLayout = findViewById(R.id.app_back_layout);
        titleView = findViewById(cn.com.fentara.android.browser.R.id.title);

        articleWebView = findViewById(R.id.webView);
        // Keeps the greatest scrollY reached. Scrolling to 800 and back to 300 leaves maxHeight at
        // 800. Scrolls that happen before articleModel exists are not recorded.
        articleWebView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (articleModel != null) {
                    if (articleModel.maxHeight < scrollY) {
                        articleModel.maxHeight = scrollY;
                    }
                }
            }
        });
        // pcaction gives the page the install checks and the tracking properties from
        // InJavaScriptLocalObj.
        articleWebView.addJavascriptInterface(new InJavaScriptLocalObj(), "pcaction");
        articleWebView.addJavascriptInterface(new AutoWebViewJsInterface(this), "PCJSKit");
        articleWebView.addJavascriptInterface(new AutoWebViewJsInterfaceCustom(this), "PCJSKit");
        final SampleWebViewClient sampleWebViewClient = new SampleWebViewClient();
        articleWebView.setWebViewClient(sampleWebViewClient);
        articleWebView.setWebChromeClient(new WebChromeClient() {
            //视频全屏播放按钮的回调接口
            CustomViewCallback callback;

            // Entering fullscreen video hides the back button, sets the fullscreen window flag and
            // forces landscape. onHideCustomView undoes all three and reports back through the
            // stored callback.
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                this.callback = callback;
                backLayout.setVisibility(View.GONE);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                if (null != this.callback) {
                    this.callback.onCustomViewHidden();
                }
                backLayout.setVisibility(View.VISIBLE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Alerts carrying "dalbelia_platform_type" are the page's props, sent by the alert
                // injected in onPageFinished. They are parsed into jsonObject instead of being
                // shown. If parsing fails, the previous jsonObject is kept.
                if (message.contains("dalbelia_platform_type")) {
                    try {
                        jsonObject = new JSONObject(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    result.cancel();
                    return true;
                }
                return super.onJsAlert(view, url, message, result);
            }
        });
        WebSettings setting = articleWebView.getSettings();
        // Allows some http resources inside an https page instead of blocking all mixed content.
        setting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        exceptionView = findViewById(R.id.exceptionView);
        // The error view's retry refetches the page with the same URL and handler.
        exceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                normalRequest();
            }
        });
        // The card button goes through shareExt, which makes the same checks as the shareCard link
        // branch in shouldOverrideUrlLoading.
        findViewById(R.id.information_share_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                shareExt();
            }
        });

    }


    /**
     * Share results that return as a new intent go to the library together with the listener from
     * the latest showWeiboNew or gotoShare.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        MFSnsUtil.doResultIntent(this, intent, listener);
    }

    /**
     * Checks run in order: network, a one-second debounce against lastClickTime, panel present and
     * not already open, then a loaded article. Two taps 400 ms apart open the panel once.
     * lastClickTime is only updated after the panel opens, so rejected taps do not extend the
     * wait.
     */
    private void shareExt() {
        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            ToastUtils.show("未找到网络连接！", 0);
            return;
        }
        long nowTime = System.currentTimeMillis();
        if (nowTime - lastClickTime < 1000L) {
            return;
        }
        if (mShareLayout == null) {
            return;
        }
        if (mShareLayout.isOpenShare()) {
            return;
        }

        if (articleModel == null) {
            ToastUtils.show("正在加载中,请稍后再试.", 0);
            return;
        }

        // Rebuilds content and listener from the current article before they go to the panel, then
        // sets share type 2 and starts card making with a no-op callback.
        showWeiboNew(null, "");
        mShareLayout.setShareType(2);
        mShareLayout.setContentMessage(content);
        mShareLayout.setShareListener(listener);
        mShareLayout.makeCard(null, () -> {
        });
        openShareLayoutNoAnim();

        lastClickTime = System.currentTimeMillis();
    }

    /**
     * Combines page metadata with the QR code from the panel into a share card bean. It then calls
     * the page's setAppSharePic with the bean as JSON, so the card is drawn in the page.
     */
    @Override
    public void onQrCodeRequest(String codeUrl) {
        try {
            // Needs metadata parsed from the page HTML. Before that, or if "picShareDic" is
            // missing, the exception is logged and no card data reaches the page.
            JSONObject picShareDic = (JSONObject) metadata.get("picShareDic");
            String preview = picShareDic.optString("preView");
            String title = picShareDic.optString("title");
            String headUrl = metadata.getString("logo", "");
            String shareName = picShareDic.optString("author");
            String sharePic = metadata.getString("firstPic", "");
            CreateShareCardBean createShareCardBean = new CreateShareCardBean();
            // honorPics is parsed as a JSON string array; for example ["a","b"] becomes a two-item
            // honorTags list. An empty value leaves honorTags unset.
            String honorPics = picShareDic.optString("honorPics");
            if(!TextUtils.isEmpty(honorPics)){
                List<String> honorTagsList = (List<String>) JsonUtil.fromJson(honorPics, new TypeToken<List<String>>(){}.getType());
                createShareCardBean.honorTags = honorTagsList;
            }
            createShareCardBean.shareTitle = title;
            createShareCardBean.shareDesc = preview;
            createShareCardBean.shareHeadUrl = headUrl;
            createShareCardBean.shareName = shareName;
            createShareCardBean.sharePic = sharePic;
            createShareCardBean.shareArtId = articleId;
            // codeUrl is taken as base64 image data and turned into a JPEG data URI the page can
            // use as an image source.
            createShareCardBean.shareCodeUrl = "data:image/jpeg;base64," + codeUrl;
            createShareCardBean.platform = "android";
            createShareCardBean.cardType = "hjVideo";
            String json = JsonUtil.toJson(createShareCardBean);

            if (articleWebView != null) {
                // The JSON is inserted unquoted, so the script receives it as an object literal
                // argument.
                String js = "javascript:setAppSharePic(" + json + ")";
                JSHookAop.loadUrl(articleWebView, js);
                articleWebView.loadUrl(js);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Refreshes content and listener for the panel after the superclass setup. Without network or
     * a loaded article it only shows a toast and returns.
     */
    @Override
    protected void initContentShare() {
        super.initContentShare();
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
        } else {
            ToastUtils.show("未找到网络连接！", 0);
            return;
        }
        if (articleModel == null) {
            ToastUtils.show("正在加载中,请稍后再试.", 0);
            return;
        }

        showWeiboNew(null, "");
        mShareLayout.setContentMessage(content);
        mShareLayout.setShareListener(listener);
    }

    /**
     * h5分享逻辑
     * 根据目标直接分享到对应平台
     */
    private void gotoShare(String shareUrl2) {

        // Shares straight to one platform named by the target parameter of the page's link,
        // without opening the panel. It builds its own local content from the article title,
        // shareUrl and the metadata image. The share flags are static, so they are reset here
        // before this share begins.
        MFSnsShare.isHttpImage = false;
        MFSnsShare.imageDownDone = false;
        if (articleModel == null) {
            ToastUtils.show("网页正在加载，请稍后在分享~", 0);
            return;
        }
        MFSnsShare mfSnsShare = new MFSnsShareExceptDesc() {
            @Override
            protected void WeiXinClick(int tag) {
                // Tag 0 shares as a mini program using the article's HD image and the metadata
                // path. Any other tag uses the panel's source image and clears the mini-program
                // fields before the default handling.
                if (tag == 0) {// 小程序分享
                    contentMessage.setImage(articleModel.getHdImage());
                    contentMessage.setAppId("YOUR_MINI_PROGRAM_ID");
                    contentMessage.setAppPath(path);
                    // The image is saved on a background thread, and miniShare runs on the UI
                    // thread only after the save returns, so the share can use the saved image.
                    Thread thread = new Thread() {
                        @Override
                        public void run() {
                            MFSnsUtil.saveImage(context, contentMessage.getImage());
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    miniShare();
                                }
                            });

                        }
                    };
                    thread.start();
                } else {
                    contentMessage.setImage(mShareLayout.getSrcImageUrl());
                    contentMessage.setAppId("");
                    contentMessage.setAppPath("");
                    super.WeiXinClick(tag);
                }

            }
        };
        MFSnsShareService.setMfSnsShare(mfSnsShare);
        MFSnsShareContent content = new MFSnsShareContent();
        // 设置title
        if (!TextUtils.isEmpty(articleModel.getTitle())) {
            // Removes only the first bracketed tag: "[Video]Road test" becomes "Road test", and
            // "[a][b]x" becomes "[b]x". With an empty title, tittle keeps its earlier value.
            tittle = articleModel.getTitle().replaceFirst("\\[[^\\[]+\\]", "");
        }

        content.setTitle(tittle);

        // 设置分享内容 微信
        String fentaraSchema = getResources().getString(R.string.fentara_app_schema);

        // The hidden texts and URL are only set when the article URL is known; otherwise
        // hideContent and qqWeibohide keep values from an earlier share.
        if (!TextUtils.isEmpty(shareUrl)) {
            hideContent = articleModel.getOrgUrl() + getString(R.string.fentara_topic) + "，下载链接：http://www1.autoportal.example/mobile/download.html";
            qqWeibohide = "https://api.portal.example/v3/cms/rewrite?u=" + shareUrl + "&w=" + fentaraSchema + "://information-article/" + articleId + " " + getString(R.string.fentara_topic) + "，下载链接：http://www1.autoportal.example/mobile/download.html";
            content.setUrl(shareUrl);
            hideContent_card = "「" + tittle + "」" + articleModel.getOrgUrl() + getString(R.string.fentara_card) + "，下载链接：http://www1.autoportal.example/mobile/download.html";
            mShareLayout.setHideContentCard(hideContent_card);
        }

        if (!TextUtils.isEmpty(shareUrl)) {
            content.setWapUrl(shareUrl);
        } else {
            content.setWapUrl(shareUrl);
        }
        // imageUrl is the metadata firstPic; when empty, the fixed default share image is used.
        if (TextUtils.isEmpty(imageUrl)) {
            content.setImage("https://www1.autoportal.example/images/wap112/share2.png");
        } else {
            content.setImage(imageUrl);
        }
        content.setContent(tittle);
        content.setHideContent(hideContent);
        content.setQqWeiboHideContent(qqWeibohide);
        // On success a logged-in user has task 164 reported and the panel closes. The
        // not-installed toast is shown only when isFriends is false.
        listener = new MFSnsShareAdapterListener("文章页-分享页面", webviewUrl) {
            @Override
            public void onSucceeded(Context context) {
                if (AccountUtils.isLogin()) {
                    DoTaskUtils.doTask(context, 164, Urls.DO_TASK, false);
                }
                if (mShareLayout != null) {
                    mShareLayout.close();
                }
            }

            @Override
            public void onWeiXinNoSupported(Context context, boolean isFriends) {
                if (!isFriends) {
                    Toast.makeText(context, "您尚未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onWeiBoShareLoginSuccess(Context context) {

            }

            @Override
            public void onFailed(Context context, String msg) {
                super.onFailed(context, msg);
            }

            @Override
            public void onWeiBoShareStep(Context context) {

            }
        };
        MFSnsShareUtil.setImage(this, content.getImage());
        content.setDescription(DEFAULT_DESC_AITICLE);

        // Only the first matching target counts, checked in this order, and a link with none of
        // them shares nothing. Each target maps to a fixed platform number and counter id; for
        // example, target=qq shares with 3 and 77.
        if (shareUrl2.contains("target=wechat")) {//shareURl2 url后带的参数例如分享到微博
            mfSnsShare.share(this, 1, content, listener, 75);
        } else if (shareUrl2.contains("target=moments")) {
            mfSnsShare.share(this, 2, content, listener, 76);
        } else if (shareUrl2.contains("target=qq")) {
            mfSnsShare.share(this, 3, content, listener, 77);
        } else if (shareUrl2.contains("target=qzone")) {
            mfSnsShare.share(this, 4, content, listener, 78);
        } else if (shareUrl2.contains("target=weibo")) {
            mfSnsShare.share(this, 5, content, listener, 79);
        }
    }

    /**
     * Methods called by page scripts through the pcaction name; WebView runs them on a background
     * thread, not the UI thread.
     */
    private class InJavaScriptLocalObj {

        @JavascriptInterface
        public boolean isInstallWX() {
            return UmShareUtil.isWXAppInstalled(JiZhiShareActivity.this);
        }

        @JavascriptInterface
        public boolean isInstallQQ() {
            return UmShareUtil.isQQInstalled(JiZhiShareActivity.this);
        }

        /**
         * 神策接口获取父H5神策数据
         */
        @JavascriptInterface
        public String getSensorsProperty() {
            // Returns a JSON string built by concatenation. With no guide_type and a channelName
            // of News it gives {"pcauto_card_form":"单图","pcauto_belong_module":"News"}.
            String guideType = JiZhiShareActivity.this.getIntent().getStringExtra("guide_type");
            String channelName = JiZhiShareActivity.this.getIntent().getStringExtra("channelName");
            return "{\"pcauto_card_form\":\"" + (guideType == null ? "单图" : guideType) + "\",\"pcauto_belong_module\":\"" + (channelName == null ? "" : channelName) + "\"}";
        }

        @JavascriptInterface
        public void setToWeb(boolean listAutoplay) {

        }
    }

    private void showLoadFail() {
        ToastUtils.showNetworkException(this);
    }

    /**
     * Shows the loading state, then fetches webviewUrl network-first. A logged-in user's session
     * id goes in a Cookie header, and the result arrives in normalHandler.
     */
    private void normalRequest() {
        exceptionView.loading();
        Map<String, String> headers = null;
        if (AccountUtils.isLogin()) {
            headers = new HashMap<>();
            headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE
                    + AccountUtils.getSessionId());
        }
        PCHttpManager.getInstance().asyncRequest(webviewUrl, normalHandler,
                HttpManager.RequestType.NETWORK_FIRST,
                HttpManager.RequestMode.GET, webviewUrl, headers, null);
    }

    /**
     * Page fetch callback. A failure swaps the WebView for the network error view with its retry.
     * A body is parsed and loaded into the WebView, and a null body only shows the network toast.
     */
    private final AliLogRequestCallback normalHandler = new AliLogRequestCallback(webviewUrl) {

        @Override
        public void onFailure(int statusCode, Exception e) {
            articleWebView.setVisibility(View.GONE);
            exceptionView.loaded();
            exceptionView.getExceptionView().setVisibility(View.VISIBLE);
            exceptionView.setNetworkException();
        }

        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            // Nothing is parsed off the main thread; onResponse reads the raw body itself.
            return null;
        }

        @Override
        public void onResponse(Object object, HttpManager.PCResponse response) {
            String data = response.getResponse();
            if (data != null) {
                //解析数据
                articleModel = InformationApiService.getArticleModel(data, articleId);
                if (articleModel != null && titleView != null && !TextUtils.isEmpty(articleModel.getTitle())) {
                    titleView.setText(articleModel.getTitle());
                }
                //文章的url
                if (articleModel != null) {
                    // gotoShare builds its share link from this value.
                    shareUrl = articleModel.getUrl();
                }
                if (isFirst) {
                    //保存阅读历史
                    ReadHistory readHistory0 = new ReadHistory();
                    readHistory0.setReadType(0);
                    if (articleModel != null) {
                        readHistory0.setReadId(articleId);
                        readHistory0.setReadTittl(articleModel.getTitle());
                        readHistory0.setReadUrl(articleModel.getUrl());
                        ReadHistoryUtil.setReadForArticle(readHistory0);
                    }
                }
                isFirst = false;
                WebView webView = articleWebView;
                // These locals shadow the fields. The HTML loads with webviewUrl as base and
                // history URL, while the shareUrl field keeps the article URL set above.
                String shareUrl = webviewUrl;
                String url = shareUrl;
                String encoding = "UTF-8";
                // Loading the fetched text with a base URL lets relative links and scripts in it
                // resolve against webviewUrl.
                JSHookAop.loadDataWithBaseURL(webView, shareUrl, data, "text/html", encoding, url);
                webView.loadDataWithBaseURL(shareUrl, data, "text/html", encoding, url);
                try {
                    if (mShareLayout != null && articleModel != null) {
                        mShareLayout.setUrl(articleModel.getUrl());
                    }
                    // Metadata is parsed after the page load starts, so a parse failure is caught
                    // without stopping the page from showing. It supplies the firstPic image for
                    // gotoShare and the mini-program path.
                    metadata = MetadataUtils.praseHtml(data);
                    imageUrl = metadata.getString("firstPic", "");
                    path = metadata.getString("path", "");
                    if(articleModel != null){
                        articleModel.setPath(path);
                    }
                    if (NetworkUtils.isNetworkAvailable(mContext)) {
                        backLayout.setImageResource(R.drawable.ic_back_white);
                    } else {
                        backLayout.setImageResource(cn.com.fentara.video.R.drawable.ic_back);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                showLoadFail();
            }
        }

    };

    /**
     * 分享新闻页面
     * 新分享面板
     */
    public void showWeiboNew(String shareUrl2, String cardUrl) {

        // articleModel is used throughout without a null check, so callers check it first.
        // shareUrl2 only goes into the rewrite link and the listener. A non-empty cardUrl replaces
        // the share image after the article image has been stored on the panel.
        content = new MFSnsShareContentDecoration(this);
        // 设置title
        if (!TextUtils.isEmpty(articleModel.getTitle())) {
            tittle = articleModel.getTitle().replaceFirst("\\[[^\\[]+\\]", "");
        }

        content.setTitle(tittle);

        // 设置分享内容 微信
        String fentaraSchema = getResources().getString(R.string.fentara_app_schema);

        if (!TextUtils.isEmpty(articleModel.getUrl())) {
            hideContent = getString(R.string.fentara_topic) + articleModel.getUrl() + "，下载链接：http://www1.autoportal.example/mobile/download.html";
            qqWeibohide = "https://api.portal.example/v3/cms/rewrite?u=" + shareUrl2 + "&w=" + fentaraSchema + "://information-article/" + articleId + " " + getString(R.string.fentara_topic) + "，下载链接：http://www1.autoportal.example/mobile/download.html";
            hideContent_card = "「" + tittle + "」" + articleModel.getUrl() + getString(R.string.fentara_card) + "，下载链接：http://www1.autoportal.example/mobile/download.html";
            mShareLayout.setHideContentCard(hideContent_card);
        }

        if (!TextUtils.isEmpty(articleModel.getUrl())) {
            content.setWapUrl(articleModel.getUrl());
            content.setUrl(articleModel.getUrl());
        } else {
            content.setWapUrl(articleModel.getUrl());
            content.setUrl(articleModel.getUrl());
        }
        // A missing first picture, including the literal text "null" in any case, falls back to
        // the default share image.
        if (TextUtils.isEmpty(articleModel.getFirstPic()) ||
                "null".equalsIgnoreCase(articleModel.getFirstPic())) {
            content.setImage("https://www1.autoportal.example/images/wap112/share2.png");
        } else {
            content.setImage(articleModel.getFirstPic());
        }
        // The panel keeps the article image even when a card image replaces it below; gotoShare's
        // non-mini-program branch reads it back.
        mShareLayout.setSrcImageUrl(content.getImage());
        if (!TextUtils.isEmpty(cardUrl)) {
            content.setImage(cardUrl);
        }
        // Static flags shared by every share, reset before the image for this share is set.
        MFSnsShare.isHttpImage = false;
        MFSnsShare.imageDownDone = false;
        if (!TextUtils.isEmpty(content.getImage())) {
            MFSnsShareUtil.setImage(mContext, content.getImage());
        }
        content.setContent(tittle);
        content.setHideContent(hideContent);
        content.setQqWeiboHideContent(qqWeibohide);
        content.setDescription(DEFAULT_DESC_AITICLE);
        // Unlike gotoShare's listener, this one also closes the panel when sharing fails.
        listener = new MFSnsShareAdapterListener("文章页-分享页面", shareUrl2) {
            @Override
            public void onSucceeded(Context context) {
                if (AccountUtils.isLogin()) {
                    DoTaskUtils.doTask(context, 164, Urls.DO_TASK, false);
                }
                if (mShareLayout != null) {
                    mShareLayout.close();
                }
            }

            @Override
            public void onFailed(Context context, String msg) {
                super.onFailed(context, msg);
                if (mShareLayout != null) {
                    mShareLayout.close();
                }
            }

            @Override
            public void onWeiXinNoSupported(Context context, boolean isFriends) {
                if (!isFriends) {
                    Toast.makeText(context, "您尚未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
                }
            }
        };

    }


    @Override
    protected void onResume() {
        super.onResume();
        if (articleWebView != null) {
            articleWebView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (articleWebView != null) {
            articleWebView.onPause();
        }
    }

    /**
     * Results from share apps and login go to the panel's share instance and to the SSO login; the
     * panel is skipped when it was never created.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mShareLayout != null) {
            mShareLayout.getMfSnsShare().onActivityResult(requestCode, resultCode, data);
        }
        MFSnsShareService.getSSOLogin().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * activity 销毁时，调用webview的destroy方法
     */
    @Override
    protected void onDestroy() {
        // super.onDestroy is guarded, so an exception there is logged and the WebView is still
        // destroyed.
        try {
            super.onDestroy();
        } catch (Exception e) {
            Log.e("TAG", "Exception happens when call super onDestroy " + e.toString());
        }
        if (articleWebView != null) {
            articleWebView.destroy();
        }
    }

    /**
     * 判断应用是否安装
     */
    public static boolean isExistApp(Activity context, String packageName) {
        // Matches the exact package name against the installed list; the GET_UNINSTALLED_PACKAGES
        // flag also lists packages removed with their data kept.
        List<PackageInfo> packageInfoList = context.getPackageManager().getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES);
        List<String> packages = new ArrayList<>();
        for (PackageInfo packageInfo : packageInfoList) {
            packages.add(packageInfo.packageName);
        }
        return packages.contains(packageName);
    }

    /**
     * isLoadFailed is cleared when a page starts and set only by a -2 error. onPageFinished reads
     * it to choose between showing the page and showing the error view.
     */
    private class SampleWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            exceptionView.loaded();
            // On success it runs toPlay when the network state is 1, setAnchor after 500 ms when
            // isClickPl is set, and then the props alert.
            if (!isLoadFailed) {
                articleWebView.setVisibility(View.VISIBLE);
                int status = NetworkUtils.getNetworkState(JiZhiShareActivity.this);
                if (status == 1) {
                    WebView webView = articleWebView;
                    JSHookAop.loadUrl(webView, "javascript:toPlay()");
                    webView.loadUrl("javascript:toPlay()");//wifi下自动播放
                }
                if (isClickPl) {//是否是点评论进入的,点了评论标签需要下滑到更多评论
                    // setAnchor is posted to the main handler and runs 500 ms after the page
                    // finishes rather than at once.
                    ContextHelper.gMainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            if (articleWebView != null) {
                                WebView webView = articleWebView;
                                JSHookAop.loadUrl(webView, "javascript: setAnchor()");
                                webView.loadUrl("javascript: setAnchor()");
                            }
                        }
                    }, 500);
                }

                // Asks the page to send its props through an alert; this is the only path that
                // fills jsonObject.
                WebView webView = articleWebView;
                JSHookAop.loadUrl(webView, "javascript:alert(JSON.stringify(props));");
                webView.loadUrl("javascript:alert(JSON.stringify(props));");

            } else {
                articleWebView.setVisibility(View.GONE);
                exceptionView.getExceptionView().setVisibility(View.VISIBLE);
                exceptionView.setNetworkException();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            isLoadFailed = false;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only error code -2 marks the load as failed and shows the retry view; other errors
            // leave the page as it is.
            if (error != null && error.getErrorCode() == -2) {
                isLoadFailed = true;
                articleWebView.setVisibility(View.GONE);
                exceptionView.loaded();
                exceptionView.getExceptionView().setVisibility(View.VISIBLE);
                exceptionView.setNetworkException();
            }
        }

        /**
         * Handles three kinds of links. Share links open the card panel or share directly,
         * splendid-counter links count an exposure, and anything else goes to the app's URL
         * dispatcher, whose result is returned. The first two kinds return true, so the WebView
         * does not navigate to them.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("pcautobrowser://share/")) {
                if (url.contains("target=shareCard")) {//分享卡片
                    // The event is recorded before the debounce, so a tap that is then ignored is
                    // still counted. After that the checks match shareExt.
                    Mofang.onExtEvent(mContext, LibConfig.VIDEO_SHARE_WEB_CARD_hj, "event", "", 0, null, null, null);
                    long nowTime = System.currentTimeMillis();
                    if (nowTime - lastClickTime < 1000L) {
                        return true;
                    }
                    if (mShareLayout.isOpenShare()) {
                        return true;
                    }
                    if (mShareLayout != null) {
                        if (NetworkUtil.getInstance().isNetworkAvailable()) {
                        } else {
                            ToastUtils.show("未找到网络连接！", 0);
                            return true;
                        }

                        if (articleModel == null) {
                            ToastUtils.show("正在加载中,请稍后再试.", 0);
                            return true;
                        }

                        showWeiboNew(null, "");
                        mShareLayout.setShareType(2);
                        mShareLayout.setContentMessage(content);
                        mShareLayout.setShareListener(listener);
                        mShareLayout.makeCard(null, () -> {
                        });
                        openShareLayoutNoAnim();// 不实现动画
                    }
                    lastClickTime = System.currentTimeMillis();
                } else {//分享单图   和纯文字
                    // Counters are logged only for wechat and moments; gotoShare then picks the
                    // platform from the same URL.
                    if (url.contains("target=wechat")) {
                        Mofang.onExtEvent(mContext, 11943, "event", "", 0, null, null, null);
                    } else if (url.contains("target=moments")) {
                        Mofang.onExtEvent(mContext, 11944, "event", "", 0, null, null, null);
                    }
                    gotoShare(url);
                }
            } else if (url.startsWith("pcautobrowser://splendid-counter/")) {
                String carUrl = url.replace("pcautobrowser://splendid-counter/", "");
                String str = "https://api.autoportal.example/xsp/s/auto/info/nocache/hj/hjVideoDetail.xsp?" + "articleId=" + carUrl + "&v=" + Env.versionName;
                if (!hasViewData.contains(carUrl)) {
                    Mofang.onExtEvent(JiZhiShareActivity.this, 12364, "event", str, 0, null, null, "uid=" + Env.deviceId);
                    hasViewData.add(carUrl);
                }
            } else {
                return AppUriJumpUtils.dispatchByUrl(JiZhiShareActivity.this, articleWebView, url, Config.COUNTER_ARTICLE);
            }
            return true;
        }
    }

    /**
     * Called by the panel with a generated card image URL. The content is rebuilt with that image,
     * and the card URL and save flag are stored in inherited fields before the panel opens. Both
     * share callbacks are empty.
     */
    @Override
    public void openShare(String shareUrl2, Bitmap scaledCopy, boolean isSaveInSystem) {
        showWeiboNew(null, shareUrl2);
        cardUrl = shareUrl2;
        this.isSaveInSystem = isSaveInSystem;
        openShareLayout(content, new ShareUtils.Callback() {
            @Override
            public void onSucceed() {

            }

            @Override
            public void onFailed() {

            }
        }, listener);

    }

    @Override
    protected void addShareCardContentView() {
        super.addShareCardContentView();
    }

    @Override
    public void displayCardIn(Bitmap bitmap) {
        // Shows the card thumbnail, posts the show runnable and schedules the hide runnable 4000
        // ms later. A null bitmap or missing view skips all three.
        if (iv_card_in != null && bitmap != null) {
            iv_card_in.setImageBitmap(bitmap);
            mHandlerShow.post(mRunnableShow);
            mHandlerHide.postDelayed(mRunnableHide, 4000);
        }

    }

    @Override
    public void onCardDisappear() {
    }

    @Override
    protected void makeCard() {
        super.makeCard();
        // Sets isNoCardView before asking the panel to make a card, passing this activity and no
        // callback.
        if (mShareLayout != null) {
            mShareLayout.isNoCardView = true;
            mShareLayout.makeCard(this, null);
        }
    }

    @Override
    public void onBackPressed() {
        // Reports the scroll offset to the page before leaving. A scrollY of 1200 sends
        // setCompletionDegree(JSON.stringify({"dalbelia_completion_degree":1200})). The local
        // jsonObject and shareUrl shadow the fields of the same names.
        if (articleWebView != null) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("dalbelia_completion_degree", articleWebView.getScrollY());
                WebView webView = articleWebView;
                String shareUrl = "javascript: setCompletionDegree(JSON.stringify(" + jsonObject.toString() + "))";
                JSHookAop.loadUrl(webView, shareUrl);
                webView.loadUrl(shareUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onBackPressed();
    }

    @Override
    protected int iden() {
        return 4;
    }
}
