/*
 * Shows one article. onCreate reads the type and id from the launching Intent and asks
 * ArticleViewModel for the article. When articleLiveData delivers it, the page fills the native
 * cover, title and summary views and writes the HTML body into a WebView built from the H5
 * template. Two flags link the two halves: articleDataLoadSuccess is set when the article arrives,
 * and h5LoadSuccess is set when the WebView first reports full progress, which pushes pending
 * extra data into the page and requests banner and ad data. A null result or null data switches
 * the status view to an error with a back button, and the privacy buttons close the page and post
 * a PrivatePolicyEvent on the default EventBus.
 */
package cn.com.fentara.android.browser.module;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.bean.NewArticleBean;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.eventbus.PrivatePolicyEvent;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.ScreenUtil;
import cn.com.fentara.android.browser.utils.SettingSaveUtil;
import cn.com.fentara.android.browser.utils.TimeUtils;
import cn.com.fentara.android.browser.widget.scroll.CustomConsecutiveScrollerLayout;
import cn.com.fentara.android.common.location.LocationHelper;
import cn.com.fentara.android.common.widget.NewCustomException;
import cn.com.fentara.android.helper.H5TemplateHelper;
import cn.com.fentara.android.view.CoverView;
import cn.com.fentara.android.view.SummaryView;
import cn.com.fentara.android.view.TitleView;
import cn.com.fentara.android.viewmodel.ArticleViewModel;

import com.gyf.immersionbar.ImmersionBar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.net.URLEncoder;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;

/**
 *
 * 文章详情页
 */
public class SimpleArticleActivity extends BaseFragmentActivity implements View.OnClickListener {
    private static final String TAG = "SimpleArticleActivity";
    /**
     * Set only by onProgressChanged at 100%, and checked there first, so initOtherViewWithData
     * runs at most once for this activity.
     */
    private final AtomicBoolean h5LoadSuccess = new AtomicBoolean(false);
    /**
     * Set true when the observer receives an article that has data.
     */
    private final AtomicBoolean articleDataLoadSuccess = new AtomicBoolean(false);
    private ArticleViewModel mViewModel;
    private String channelId = "";
    private String channelName = "";

    private String mArticleType;
    private String mArticleId;
    /**
     * The article on screen, null until the first successful load; the scroll listener checks it
     * for null because scrolling can happen before that.
     */
    private NewArticleBean.ArticleDataBean mArticleDetailBean;
    /**
     * Pixel size written by appendH5Data into both the body font-size style and the fontSize
     * script variable.
     */
    private int webViewFontSize;// webview字体大小
    /**
     * Holds the H5 template. initViewData appends the article and the end tag to it, so initTemple
     * rebuilds it before each full render; otherwise a second article would be appended after the
     * first end tag.
     */
    private StringBuilder h5TempleBuilder;

    private View mRootView;
    private View mHalfCornerView;
    private TitleView mTitleView;
    private SummaryView mSummaryView;
    private CoverView mCoverView;
    private WebView mContentView;
    private View mSpaceTopView;
    private View mSpaceContentView;
    private SimpleArticleNavigatorView mNavigatorView;
    private CustomConsecutiveScrollerLayout mScrollerView;
    private ImageView mTopShapeIv;
    private ImageView mExceptionShowBackIv;

    private NewCustomException mStatusView;

    /**
     * Inserted unquoted as the argument of setArticleExtraData once the page finishes loading,
     * then cleared so it is sent once.
     */
    private String mH5ExtraData;
    /**
     * Makes the top-and-bottom ad request in initViewData happen only on the first render.
     */
    private boolean isFirstLoadTop = true;
    /**
     * When true, the loading state and network errors leave existing content on screen, and a full
     * render injects only the body through setNewArticleContent instead of reloading the template.
     */
    private boolean hasCacheData = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fullScreen(false)
                .init();
        // The init steps run in this order for these reasons. loadData needs the ViewModel from
        // addObserver and the ids from initBundleData. The observer touches views found by
        // initView. The WebView settings and clients must exist before initViewData loads HTML.
        setContentView(R.layout.activity_simple_article);
        initBundleData();
        addObserver();
        initTemple();
        initView();
        initListener();
        initWebViewSetting();
        loadData(true);
    }


    /**
     * Shows the loading state only when no cached content is on screen, then requests the article;
     * the result comes back through articleLiveData, not as a return value.
     */
    private void loadData(boolean isFirst) {
        if (!hasCacheData) {
            mStatusView.loading();
        }
        mViewModel.loadArticleData(mArticleType, mArticleId);
    }

    @Override
    protected void onDestroy() {
        // Removes the ViewModel as a lifecycle observer before the activity is torn down.
        getLifecycle().removeObserver(mViewModel);
        super.onDestroy();
    }

    private void initBundleData() {
        // Any extra may be absent. In that case the type, id or channel field is null, and
        // channelId and channelName lose their empty-string defaults.
        webViewFontSize = SettingSaveUtil.getTextSizeState(this);
        mArticleType = getIntent().getStringExtra("type");
        mArticleId = getIntent().getStringExtra("id");
        channelId = getIntent().getStringExtra("channelId");
        channelName = getIntent().getStringExtra("channelName");
    }

    /**
     * Starts a new builder holding the template text. An empty template leaves the builder empty,
     * and initViewData then skips the full-page load.
     */
    private void initTemple() {
        h5TempleBuilder = new StringBuilder();
        String h5Template = H5TemplateHelper.getH5Template();
        if (!TextUtils.isEmpty(h5Template)) {
            h5TempleBuilder.append(h5Template);
        }
    }

    private void initView() {
        mRootView = findViewById(R.id.layout_root_view);
        mSpaceTopView = findViewById(R.id.view_space_top);
        mHalfCornerView = findViewById(R.id.view_top_half_corner);
        mCoverView = findViewById(R.id.view_cover);
        mScrollerView = findViewById(R.id.layout_scroller);
        mTitleView = findViewById(R.id.view_title);
        mSummaryView = findViewById(R.id.view_summary);
        mContentView = findViewById(R.id.view_web_content);
        mSpaceContentView = findViewById(R.id.view_space_content);
        mNavigatorView = findViewById(R.id.view_navigator);
        mStatusView = findViewById(R.id.view_page_status);
        mTopShapeIv = findViewById(R.id.iv_top_shade);
        mExceptionShowBackIv = findViewById(R.id.iv_exception_back);

        // Both privacy buttons are handled in onClick, which closes the page and reports the
        // choice.
        findViewById(R.id.agree_privacy).setOnClickListener(this);
        findViewById(R.id.disagree_privacy).setOnClickListener(this);
    }

    private void addObserver() {
        mViewModel = new ViewModelProvider(this).get(ArticleViewModel.class);
        mViewModel.articleLiveData.observe(this, (NewArticleBean bean) -> {
            // A null bean means the request failed. With cached content shown it is ignored;
            // otherwise the retry message and the back button appear.
            if (bean == null) {
                if (!hasCacheData) {
                    mExceptionShowBackIv.setVisibility(View.VISIBLE);
                    mStatusView.setNetworkException("加载失败，请点击重试");
                }
            } else if (bean.data == null) {
                mExceptionShowBackIv.setVisibility(View.VISIBLE);
                mStatusView.setEmptyDataException("文章已被删除");
            } else {
                mArticleDetailBean = bean.data;
                articleDataLoadSuccess.set(true);
                if (h5LoadSuccess.get()) {
                    Log.d(TAG, "load otherModule data from articleLiveDataSuccess...");
                }
                mExceptionShowBackIv.setVisibility(View.GONE);
                mStatusView.loaded();
                // initViewData(true) does the full render; the collect state is requested only
                // after it.
                initViewData(true);
                mViewModel.checkCollectState(mArticleType, mArticleId);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    private void initListener() {
        mExceptionShowBackIv.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            finish();
        });
        // Retry hides the back button and requests the article again, showing the loading state
        // unless cached content exists.
        mStatusView.setClickReLoadListener(() -> {
            mExceptionShowBackIv.setVisibility(View.GONE);
            loadData(false);

        });
        // Only backClick acts here, closing the page.
        mNavigatorView.setNavigatorClick(new SimpleArticleNavigatorView.NavigatorClick() {
            @Override
            public void searchClick() {

            }

            @Override
            public void backClick() {
                finish();
            }

            @Override
            public void menuClick() {

            }

            @Override
            public void discountClick() {

            }

            @Override
            public void serialNameClick() {

            }
        });
        mScrollerView.setOnVerticalScrollChangeListener((v, scrollY, oldScrollY, scrollState) -> {
            Log.d(TAG, "scrollY = " + scrollY + " oldScrollY = " + oldScrollY);
            // 导航栏随滚动在75dp内渐变为不透明
            if (mArticleDetailBean != null && !TextUtils.isEmpty(mArticleDetailBean.orgHeadPic)) {
                // Alpha rises linearly over the first 75dp of scroll and stays at 255 beyond that.
                // Example: if 75dp is 225px, scrollY 90 gives 0xff * 0.4 = 102, and scrollY 300 is
                // capped at 255.
                int alpha = (int) (0xff * Math.min((scrollY * 1.0f / ScreenUtil.dipToPx(SimpleArticleActivity.this, 75)), 1));
                mNavigatorView.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                mNavigatorView.changeState(alpha);
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebViewSetting() {
        WebSettings settings = mContentView.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        // Text zoom is fixed at 100% so that the body font-size style written by appendH5Data
        // alone sets the text size.
        settings.setTextZoom(100);
        //设置成自适应
        settings.setLoadWithOverviewMode(true);
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setJavaScriptEnabled(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        mContentView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every URL returns true, so the WebView never navigates away from the article;
                // the pcaction checks end the same way as any other URL.
                if (url.startsWith("pcaction://scrollto")) {

                    return true;
                }
                if (url.startsWith("pcaction://drive-dialog/")) {
                    return true;
                }
                return true;
            }
        });

        mContentView.setWebChromeClient(new WebChromeClient() {

            // Kept from onShowCustomView so that onHideCustomView can tell the WebView the custom
            // view was hidden.
            WebChromeClient.CustomViewCallback callback;

            @Override
            public void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
                super.onShowCustomView(view, customViewCallback);
                callback = customViewCallback;
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                if (callback != null) {
                    callback.onCustomViewHidden();
                }

            }

            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                // Progress can reach 100 more than once, for example after a later loadUrl; the
                // flag limits the follow-up work to the first time.
                if (i >= 100 && !h5LoadSuccess.get()) {
                    h5LoadSuccess.set(true);
                    initOtherViewWithData();
                }
            }
        });
        // Exposed to page script under the name PCJSKit; only methods marked @JavascriptInterface
        // can be called from JavaScript.
        mContentView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void setQuickReadList(String test) {
            }

            @JavascriptInterface
            public void updateExposureList(String jsonStr) {
            }

            @JavascriptInterface
            public void returnShareStr(String data) {
            }
        }, "PCJSKit");
    }

    /**
     * Builds the publish line from the page views for type hj, or from the channel for other
     * types, followed by the day text joined with ' · '. Example: channel X and day text D give 'X
     * · D', and with no channel the line is just D. It needs mArticleDetailBean to be set, and
     * hasAuthor false skips the work entirely.
     */
    private void initAuthorInfoWithData(boolean hasAuthor, boolean hasLoadSuccess, boolean isMainInfo) {
        if (mArticleDetailBean.author != null && hasAuthor) {
            String timeDay = TimeUtils.getTimeDay(mArticleDetailBean.publishTime);
            StringBuilder publishInfo = new StringBuilder();
            if (TextUtils.equals("hj", mArticleType)) {
                if (!TextUtils.isEmpty(mArticleDetailBean.pageView)) {
                    publishInfo.append(mArticleDetailBean.pageView);
                }
            } else {
                if (!TextUtils.isEmpty(mArticleDetailBean.channel)) {
                    publishInfo.append(mArticleDetailBean.channel);
                }
            }
            if (!TextUtils.isEmpty(timeDay)) {
                if (!TextUtils.isEmpty(publishInfo)) {
                    publishInfo.append(" · ");
                }
                publishInfo.append(timeDay);
            }

        }
    }

    /**
     * Requires mArticleDetailBean to be non-null. Without a cover image, the top spacer, corner
     * and shade are hidden and the navigator takes its solid look; the scroll listener then leaves
     * the navigator alone.
     */
    private void initViewData(boolean hasCompletedData) {
        if (TextUtils.isEmpty(mArticleDetailBean.orgHeadPic)) {
            mSpaceTopView.setVisibility(View.GONE);
            mHalfCornerView.setVisibility(View.GONE);
            mNavigatorView.alwaysShow();
            mCoverView.setVisibility(View.GONE);
            mTopShapeIv.setVisibility(View.GONE);
        } else {
            mCoverView.setVisibility(View.VISIBLE);
            mCoverView.bindData(mArticleDetailBean.orgHeadPic);
            mTopShapeIv.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(mArticleDetailBean.title)) {
            mTitleView.setVisibility(View.GONE);
        } else {
            mTitleView.setVisibility(View.VISIBLE);
            mTitleView.bindData(mArticleDetailBean.title);
        }
        initAuthorInfoWithData(true, hasCompletedData && h5LoadSuccess.get(), hasCompletedData);
        if (isFirstLoadTop) {
            mViewModel.loadTopAndBottomAd(channelId, true, false);
            isFirstLoadTop = false;
        }

        if (TextUtils.isEmpty(mArticleDetailBean.outline)) {
            mSummaryView.setVisibility(View.GONE);
        } else {
            mSummaryView.setVisibility(View.VISIBLE);
            mSummaryView.bindData(mArticleDetailBean.outline);
        }
        if (hasCompletedData) {
            initTemple();
        }
        // With cached content on screen, only the body is replaced through setNewArticleContent.
        // Double quotes become single quotes and the text is URL-encoded so that it fits inside
        // the quoted javascript: URL, and '+' is turned back into a space.
        if (hasCompletedData && hasCacheData) {
            StringBuilder builder = new StringBuilder();
            appendH5Data(builder);
            try {
                String content = URLEncoder.encode(builder.toString().replaceAll("\"", "'"), "UTF-8").replaceAll("\\+", " ");
                WebView mContentView = this.mContentView;
                String articleInfoString = "javascript:setNewArticleContent(\"" + content + "\")";
                JSHookAop.loadUrl(mContentView, articleInfoString);
                mContentView.loadUrl(articleInfoString);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            // Otherwise the whole document is loaded in this order: template, style and variables,
            // content, end tag. The localhost address serves as both the base URL and the history
            // URL, so relative links in the template resolve against it.
            if (h5TempleBuilder != null && !TextUtils.isEmpty(h5TempleBuilder.toString())) {
                appendH5Data(h5TempleBuilder);
                h5TempleBuilder.append(H5TemplateHelper.getH5EndTag());
                WebView mContentView = this.mContentView;
                String data = h5TempleBuilder.toString();
                JSHookAop.loadDataWithBaseURL(mContentView, "http://localhost:8090", data, "text/html", null, "http://localhost:8090");
                mContentView.loadDataWithBaseURL("http://localhost:8090", data, "text/html", null, "http://localhost:8090");
            }
        }
    }

    /**
     * Style and script variables go before the article content, so they are defined when the
     * content is parsed. A font size of 16 gives body{font-size:16px}. addScriptKeyValue escapes
     * each value.
     */
    private void appendH5Data(StringBuilder builder) {
        builder.append(String.format("<style>body{font-size:%spx}</style>", webViewFontSize));
        builder.append("\n");
        builder.append("<script>");
        builder.append(H5TemplateHelper.addScriptKeyValue("articleId", mArticleId));
        builder.append(H5TemplateHelper.addScriptKeyValue("articleType", mArticleType));
        builder.append(H5TemplateHelper.addScriptKeyValue("phone", AccountUtils.getBindPhotoNum()));
        builder.append(H5TemplateHelper.addScriptKeyValue("jinqingAD", ""));
        builder.append(H5TemplateHelper.addScriptKeyValue("regionId", LocationHelper.getSelectedCityId(184)));
        builder.append(H5TemplateHelper.addScriptKeyValue("imei", Env.deviceId));
        builder.append(H5TemplateHelper.addScriptKeyValue("app_ver", Env.versionName));
        builder.append(H5TemplateHelper.addScriptKeyValue("safeHeight", String.valueOf(ScreenUtil.getStatusBarHeightDp(DalbeliaBrowser.context))));
        builder.append(H5TemplateHelper.addScriptKeyValue("fontSize", String.valueOf(webViewFontSize)));
        builder.append("</script>");
        builder.append("\n");
        // The content is appended as raw HTML, unlike the variables above, which go through
        // addScriptKeyValue.
        builder.append(mArticleDetailBean.content);
    }


    /**
     * Runs once, when the page first reaches full progress. mH5ExtraData is placed unquoted as a
     * script argument, so it must already be a valid JavaScript expression.
     */
    private void initOtherViewWithData() {
        if (!TextUtils.isEmpty(mH5ExtraData)) {
            WebView mContentView = this.mContentView;
            String ext = "javascript:setArticleExtraData(" + mH5ExtraData + ")";
            JSHookAop.loadUrl(mContentView, ext);
            mContentView.loadUrl(ext);
            mH5ExtraData = null;
        }
        mViewModel.loadBuyBannerData();
        // With hasAuthor false, this call leaves the author line as initViewData left it.
        initAuthorInfoWithData(false, true, true);
        // This second ad request passes flags different from the first-render request made in
        // initViewData.
        mViewModel.loadTopAndBottomAd(channelId, false, true);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Back always closes the page without stepping back through WebView history.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        // finish runs before the event is posted. Subscribers receive true for agree and false for
        // disagree.
        if (v.getId() == R.id.agree_privacy) {
            finish();
            EventBus.getDefault().post(new PrivatePolicyEvent(true));
        } else if (v.getId() == R.id.disagree_privacy) {
            finish();
            EventBus.getDefault().post(new PrivatePolicyEvent(false));
        }
    }
}
