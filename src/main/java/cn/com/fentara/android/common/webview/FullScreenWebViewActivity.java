/*
 * Shows one web page full screen in a BaseWebView, with a title bar, back, forward and refresh
 * buttons, optional collect and share buttons, and a loading or network-error overlay inflated
 * from a ViewStub. onCreate reads the URL and title from the intent extras, lets the subclass set
 * the URL, binds the views and starts the load. The inner WebViewClient drives the overlay through
 * two flags: a page start shows the loading state, and the following finish shows either the error
 * state (if an error was recorded) or hides the overlay. Link clicks go to an optional
 * OverrideUrlCallBack, otherwise to AppUriJumpUtils. Sharing builds content from the URL, the
 * title and the subclass's type code.
 */
package cn.com.fentara.android.common.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.bbs.common.ScaleAnimationImageView;
import cn.com.fentara.android.browser.module.library.brand.dealer.CarModelDealerActivity;
import cn.com.fentara.android.browser.module.library.brand.dealer.DealerInformationActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelDealerMapActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelDiscountActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelNeedPromoteActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelQueryPriceActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelReserveDriveActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelService;
import cn.com.fentara.android.browser.module.more.price.OnSaleCarSerialsActivity;
import cn.com.fentara.android.browser.module.more.price.PriceDownDetailActivity;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.CustomToastUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.adapter.MFSnsShareAdapterListener;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.decoration.MFSnsShareContentDecoration;
import cn.com.fentara.android.common.mofang.MFSnsShareExceptDesc;
import cn.com.fentara.android.common.widget.CustomException;

import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsService;
import com.velrelin.android.develop.sns.MFSnsShareContent;
import com.velrelin.android.develop.sns.MFSnsShareListener;

/**
 * Subclasses supply initUrl, which runs after the extras are read and may replace url, and
 * getChildType, whose value selects the share image and description in showWeibo.
 */
public abstract class FullScreenWebViewActivity extends BaseFragmentActivity {

    /**
     * Intent extra key for the title; the URL is read from the "uri_url" extra.
     */
    public static final String TITLE_KEY = "title";
    protected final String mimeType = "text/html";
    protected final String encoding = "UTF-8";
    private static final String TAG = "FullScreenWebViewActivity";
    /**
     * Comes from the "uri_url" extra or initUrl; it is loaded, used for cookie syncing, and
     * stripped of fromapp parameters for sharing and link copying.
     */
    protected String url;
    private TextView mTitleTv;
    private ImageView mCloseImageView, mShareImageView, pagePre, pageNext, pageRefresh;
    private BaseWebView mWebview;
    private ProgressBar loadProgressBar;
    private TextView mBackImageView;
    /**
     * Title from the extras; when empty, onPageFinished fills it from the page title, and
     * getShareTitle falls back to it.
     */
    private String tittle;
    // 判断网络的变量
    private CustomException mExceptionView = null;
    /**
     * Regex for "fromapp=" followed by digits; every match is deleted from url, e.g.
     * "a?fromapp=3&b=1" becomes "a?&b=1".
     */
    private static final String SHARE_WEIBO = "fromapp=\\d+";
    /**
     * Set by the error callbacks, then read and cleared in onPageFinished, but only while a load
     * is in progress.
     */
    private boolean isError = false;
    /**
     * True from onPageStarted until the next onPageFinished; during that time the share and
     * collect buttons show a loading toast instead of acting.
     */
    private boolean isWebLifeStart = false;
    /**
     * One listener serves every title bar and toolbar button and dispatches on the view id.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.app_close_img) {
                onBackPressed();
            } else if (viewId == R.id.app_pre_img) {
                // The arrow icons are refreshed right after navigating; the client callbacks
                // refresh them again when the page starts and finishes.
                if (mWebview.canGoBack()) {
                    mWebview.goBack();
                }
                initPageState();
            } else if (viewId == R.id.app_next_img) {
                if (mWebview.canGoForward()) {
                    mWebview.goForward();
                }
                initPageState();
            } else if (viewId == R.id.app_refresh_img) {
                // Reloads the URL the web view shows now, which differs from url after in-page
                // navigation.
                mWebview.loadUrl(mWebview.getUrl());
            } else if (viewId == R.id.app_share_img) {
                // Sharing is refused while a page load is in progress, because the title and flags
                // are still changing.
                if (!isWebLifeStart) {
                    shareWeibo();
                } else {
                    ToastUtils.show(FullScreenWebViewActivity.this, "页面正在加载中...", 1);
                }

            } else if (viewId == R.id.app_top_banner_left_text) {
                onBackPressed();
            } else if (viewId == R.id.app_top_banner_right_image) {
                if (!isWebLifeStart) {
                    doCollect();
                } else {
                    ToastUtils.show(FullScreenWebViewActivity.this, "页面正在加载中...", 1);
                }
            }
        }
    };
    protected ViewStub mExceptionViewHolder;
    private TextView mRightTv;
    private LinearLayout mRightContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_screen_activity);
        // The extras must be read before initUrl so a subclass can use or override url, and
        // initView must run before loadData, which needs mWebview and the exception stub.
        getBunddleDate();

        initUrl();
        checkNight();
        initView();
        loadData();

    }

    /**
     * Shows the loading overlay, then loads url; the error view's reload action comes back here
     * through reloadData.
     */
    protected void loadData() {

        try {
            showView(68);
            mWebview.loadUrl(url);
        } catch (NullPointerException e) {
        }
    }

    /**
     * 初始化url
     */
    protected abstract void initUrl();

    protected WebView getWebView() {
        return mWebview;
    }

    /**
     * Type codes returned by getChildType; showWeibo matches them to pick a share image and
     * default description, and any other value leaves both unset.
     */
    public interface FullChildType {
        int DISCOUNT = 108;

        int AgencyDetail = 109;

        int Discount_activity = 110;
    }

    /**
     * With no extras, url and tittle stay null unless initUrl sets url.
     */
    private void getBunddleDate() {
        Bundle bunbble = this.getIntent().getExtras();
        if (bunbble != null) {
            url = bunbble.getString("uri_url");
            tittle = bunbble.getString(TITLE_KEY);
        }
    }

    protected abstract int getChildType();

    private void checkNight() {
    }

    /**
     * INVISIBLE keeps the button's space in the layout, while disableCollect uses GONE and frees
     * it.
     */
    protected void hideCollect() {
        if (mCollect != null) {
            mCollect.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows the image slot and hides the right text, unless the image is already visible; a null
     * bitmap keeps the current image, and a null listener keeps the current handler. The listener
     * goes on the whole right container, not on the image.
     */
    public void setRight(Bitmap b, View.OnClickListener l) {
        if (!mShareImageView.isShown()) {
            mShareImageView.setVisibility(View.VISIBLE);
            mRightTv.setVisibility(View.GONE);
        }
        if (mShareImageView != null) {
            if (b != null) {
                mShareImageView.setImageBitmap(b);
            }
            if (l != null) {

                mRightContainer.setOnClickListener(l);
            }
        }
    }

    /**
     * Same as the bitmap variant, taking a drawable.
     */
    public void setRight(Drawable drawable, View.OnClickListener l) {
        if (!mShareImageView.isShown()) {
            mShareImageView.setVisibility(View.VISIBLE);
            mRightTv.setVisibility(View.GONE);
        }
        if (mShareImageView != null) {
            if (drawable != null) {
                mShareImageView.setImageDrawable(drawable);
            }
            if (l != null) {
                mRightContainer.setOnClickListener(l);
            }
        }
    }

    /**
     * Same as the bitmap variant; an id of zero or less leaves the current image in place.
     */
    public void setRight(int id, View.OnClickListener l) {
        if (!mShareImageView.isShown()) {
            mShareImageView.setVisibility(View.VISIBLE);
            mRightTv.setVisibility(View.GONE);
        }
        if (mShareImageView != null) {
            if (id > 0) {
                mShareImageView.setImageResource(id);
            }
            if (l != null) {

                mRightContainer.setOnClickListener(l);
            }
        }
    }

    /**
     * Text variant: shows the text and hides the image; empty text keeps the previous text, the
     * colour is always applied, and the size is applied only when positive, after converting it
     * with DisplayUtils.convertPX2DIP.
     */
    public void setRight(final String rightStr, int strColor, final int strSize,
                         View.OnClickListener l) {
        if (!mRightTv.isShown()) {
            mRightTv.setVisibility(View.VISIBLE);
            mShareImageView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(rightStr)) {
            mRightTv.setText(rightStr);
        }
        if (l != null) {
            mRightContainer.setOnClickListener(l);
        }

        mRightTv.setTextColor(strColor);
        if (strSize > 0) {
            mRightTv.setTextSize(DisplayUtils.convertPX2DIP(getApplicationContext(), strSize));
        }
    }

    /**
     * Empty titles leave the bar text unchanged; before initView, mTitleTv is null, so only the
     * superclass receives the title.
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (mTitleTv != null && (!TextUtils.isEmpty(title))) {
            mTitleTv.setText(title);
        }
    }

    /**
     * 根据类型显示不同的布局：68 加载中，85 网络异常，其他隐藏
     */

    protected void showView(int viewState) {
        // 68 shows the loading state, 85 shows the network-error state, and any other code hides
        // the overlay (onPageFinished passes 119 for this). The stub is inflated once, by
        // whichever of 68 or 85 comes first, and the reload listener is attached then; if the stub
        // was never inflated, hiding does nothing.
        switch (viewState) {
            default:
                if (mExceptionView != null) {
                    mExceptionView.setVisible(false, false);
                }
                break;
            case 85:
                if (mExceptionView == null) {
                    mExceptionView = (CustomException) mExceptionViewHolder.inflate();
                    mExceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
                        @Override
                        public void reLoad() {
                            reloadData();
                        }
                    });
                }
                mExceptionView.setNetworkException();
                mExceptionView.setVisible(false, true);
                break;
            case 68:
                if (mExceptionView == null) {
                    mExceptionView = (CustomException) mExceptionViewHolder.inflate();
                    mExceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
                        @Override
                        public void reLoad() {
                            reloadData();
                        }
                    });
                }
                mExceptionView.setVisible(true, false);
                break;

        }
    }

    /**
     * 重新加载数据
     */
    private void reloadData() {

        loadData();
    }

    /**
     * The web view starts INVISIBLE and becomes visible only at the first onPageFinished, so
     * during the first load only the overlay shows.
     */
    private void initView() {

        mTitleTv = (TextView) findViewById(R.id.page_tittle);
        if (!TextUtils.isEmpty(tittle)) {
            mTitleTv.setText(tittle);
        }

        mExceptionViewHolder = (ViewStub) findViewById(R.id.exceptionHolder);
        mWebview = (BaseWebView) findViewById(R.id.page_webview);
        mWebview.setVisibility(View.INVISIBLE);
        loadProgressBar = (ProgressBar) findViewById(R.id.app_progressbar);
        mBackImageView = (TextView) findViewById(R.id.app_top_banner_left_text);
        mCloseImageView = (ImageView) findViewById(R.id.app_close_img);
        mShareImageView = (ImageView) findViewById(R.id.app_share_img);
        pagePre = (ImageView) findViewById(R.id.app_pre_img);
        pageNext = (ImageView) findViewById(R.id.app_next_img);
        pageRefresh = (ImageView) findViewById(R.id.app_refresh_img);
        mRightTv = (TextView) findViewById(R.id.app_top_banner_right_text);
        mRightContainer = (LinearLayout) findViewById(com.aliyun.demo.R.id.right);
        initWebview(mWebview);
        // mCollect is assigned here; hideCollect, enableCollect, disableCollect, toggle and
        // setCollectState all depend on this lookup.
        mCollect = (ScaleAnimationImageView) findViewById(R.id.app_top_banner_right_image);
        mCollect.setOnClickListener(clickListener);
        mShareImageView.setOnClickListener(clickListener);
        mBackImageView.setOnClickListener(clickListener);
        mCloseImageView.setOnClickListener(clickListener);
        pagePre.setOnClickListener(clickListener);
        pageNext.setOnClickListener(clickListener);
        pageRefresh.setOnClickListener(clickListener);


    }

    /*
     * 更新帖子详情收藏状态
     */
    private ScaleAnimationImageView mCollect;
    /**
     * Changed only by enableCollect and disableCollect, and exposed through getEnableCollectState.
     */
    private boolean enableCollect = false;

    /**
     * 收藏
     */
    public void doCollect() {
    }

    public boolean getEnableCollectState() {
        return enableCollect;
    }

    public void enableCollect() {
        enableCollect = true;
        mCollect.setVisibility(View.VISIBLE);
    }

    public void disableCollect() {
        enableCollect = false;
        mCollect.setVisibility(View.GONE);
    }

    public void toggle() {
        mCollect.toggle();
    }

    public void setCollectState(boolean state) {
        mCollect.setCollectState(state);
    }

    public void enableShare() {
        mShareImageView.setVisibility(View.VISIBLE);
    }

    public void disableShare() {
        mShareImageView.setVisibility(View.GONE);
    }

    /**
     * Checks connectivity first and shows a no-network toast instead of opening the share.
     */
    public void shareWeibo() {
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            ToastUtils.showNoNetWork(this);
            return;
        }
        showWeibo();
    }

    /**
     * Picks the normal or "_no" arrow icon from canGoBack and canGoForward.
     */
    private void initPageState() {
        if (mWebview.canGoBack()) {
            pagePre.setImageResource(R.drawable.app_full_screen_pre);
        } else {
            pagePre.setImageResource(R.drawable.app_full_screen_pre_no);
        }
        if (mWebview.canGoForward()) {
            pageNext.setImageResource(R.drawable.app_full_screen_next);
        } else {
            pageNext.setImageResource(R.drawable.app_full_screen_next_no);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebview(WebView webview) {

        webview.setWebViewClient(new SampleWebViewClient());

    }

    /**
     * Runs on every page load and link click in mWebview and keeps the overlay, title and arrows
     * in step with it.
     */
    private class SampleWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The page title fills the bar only if nothing has set it yet, either from the extras
            // or from setTitle.
            if (TextUtils.isEmpty(mTitleTv.getText().toString())) {
                String title = view.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    mTitleTv.setText(title);
                }
            }
            if (TextUtils.isEmpty(tittle)) {
                tittle = view.getTitle();
            }
            mWebview.setVisibility(View.VISIBLE);
            // Trace: start sets isWebLifeStart, an error sets isError, and the finish clears both
            // and shows the network-error view; with no error, the finish clears the flag and
            // hides the overlay. A finish without a preceding start changes neither the overlay
            // nor isError.
            if (isError && isWebLifeStart) {
                isError = !isError;
                isWebLifeStart = false;
                showView(85);
            } else if (isWebLifeStart) {
                isWebLifeStart = !isWebLifeStart;
                showView(119);
            }


            initPageState();


        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap bitmap) {

            super.onPageStarted(view, url, bitmap);
            // Marks the load as in progress so the next finish knows to update the overlay.
            isWebLifeStart = true;
            showView(68);
            initPageState();
        }

        /**
         * 无网络，或者网络错误
         */
        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
            // Only records the failure; onPageFinished turns it into the error view.
            isError = true;
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // The superclass keeps the default handling, which cancels the request; the flag makes
            // the next finish show the error view.
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
            isError = true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true stops the web view from loading the URL itself. A registered callback
            // takes full precedence over AppUriJumpUtils, which is the only one given the web
            // view.
            initPageState();
            if (mOverrideUrlCallBack != null) {
                return mOverrideUrlCallBack.overrideUrl(view, url);
            }
            return AppUriJumpUtils.dispatchByUrl(FullScreenWebViewActivity.this,
                    mWebview, url);
        }

    }

    /**
     * Null until setOverrideUrlCallBack is called; while null, clicks go to AppUriJumpUtils.
     */
    private OverrideUrlCallBack mOverrideUrlCallBack;

    public void setOverrideUrlCallBack(OverrideUrlCallBack overrideUrlCallBack) {
        mOverrideUrlCallBack = overrideUrlCallBack;
    }

    public interface OverrideUrlCallBack {
        public boolean overrideUrl(View view, String url);
    }

    private String shareImageUrl = null;
    private String shareTitle = null;
    private String mHtmlShareUrl = null;
    private String mShareDes = null;

    public void setShareImageUrl(String shareImageUrl) {
        this.shareImageUrl = shareImageUrl;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setmShareDes(String mShareDes) {
        this.mShareDes = mShareDes;
    }

    /**
     * An empty or null share title falls back to the page title in tittle.
     */
    public String getShareTitle() {
        return TextUtils.isEmpty(shareTitle) ? tittle : shareTitle;
    }


    /**
     * Set to true only by setHtmlShareURL, even when its argument is null or empty; until then
     * showWeibo shows a "参数错误" toast and shares nothing.
     */
    private boolean shareConfigInited = false;

    public void setHtmlShareURL(String urlHtml) {
        shareConfigInited = true;
        mHtmlShareUrl = urlHtml;
    }

    /**
     * The shared link is mHtmlShareUrl, or, when that is empty, url with its fromapp parameters
     * removed.
     */
    public void showWeibo() {
        String links = url;
        String htmlLinks = mHtmlShareUrl;
        String linksDecoration = url.replaceAll(SHARE_WEIBO, "");
        if (TextUtils.isEmpty(htmlLinks)) {
            htmlLinks = linksDecoration;
        }
        if (!shareConfigInited) {
            ToastUtils.show(getApplicationContext(), "参数错误", 1);
            return;
        }
        try {
            MFSnsShareContent shareContent = new MFSnsShareContentDecoration(this);
            // Removes the first bracketed tag from the title, e.g. "[Sale] Car X" becomes " Car
            // X".
            String title = getShareTitle().replaceFirst("\\[[^\\[]+\\]", "");
            // Hidden content is the topic string resource, then the link, then a fixed download
            // note.
            String hideContent = getString(R.string.fentara_topic) + htmlLinks + "，下载地址：http://www1.carsite.example/mobile/download.html";
            shareContent.setWapUrl(htmlLinks);
            shareContent.setTitle(title);
            // DISCOUNT and Discount_activity keep any image set through setShareImageUrl and
            // otherwise use the default image; AgencyDetail always stores the default in
            // shareImageUrl. Each type uses mShareDes when it is non-empty, otherwise its own
            // fixed text; Discount_activity also logs an event.
            switch (getChildType()) {
                case FullChildType.DISCOUNT:
                    if (TextUtils.isEmpty(shareImageUrl)) {
                        shareImageUrl = "https://www1.carsite.example/app/84.jpg?20150923";
                    }
                    shareContent.setImage(shareImageUrl);
                    if (TextUtils.isEmpty(mShareDes)) {
                        shareContent.setDescription("优惠幅度很大啊，点击看看。");
                    } else {
                        shareContent.setDescription(mShareDes);
                    }
                    break;
                case FullChildType.AgencyDetail:
                    shareImageUrl = "https://www1.carsite.example/app/84.jpg?20150923";
                    shareContent.setImage(shareImageUrl);
                    if (TextUtils.isEmpty(mShareDes)) {
                        shareContent.setDescription("这家店服务确实还可以哦。");
                    } else {
                        shareContent.setDescription(mShareDes);
                    }
                    break;
                case FullChildType.Discount_activity:
                    Mofang.onExtEvent(this, Config.QUERY_DISCOUNT_SHARE_ACTIVITY, "event", "", 0, null, null, null);

                    if (TextUtils.isEmpty(shareImageUrl)) {
                        shareImageUrl = "https://www1.carsite.example/app/84.jpg?20150923";
                    }
                    shareContent.setImage(shareImageUrl);

                    if (TextUtils.isEmpty(mShareDes)) {
                        shareContent.setDescription("活动很不错，点击看看。");
                    } else {
                        shareContent.setDescription(mShareDes);
                    }
                    break;
                default:
                    break;
            }
            // URL, content and hidden content are set for every type code, including unknown ones.
            shareContent.setUrl(htmlLinks);
            shareContent.setContent(title);
            shareContent.setHideContent(hideContent);
            MFSnsShareListener lisenter = this.lisenter;
            MFSnsService.shareOri(FullScreenWebViewActivity.this, shareContent, new MFSnsShareExceptDesc(), lisenter, null, null);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(getApplicationContext(), "分享失败", 1);
        }
    }

    /**
     * Share listener that overrides only copy-link: it finishes the activity when the context is
     * one, copies the same link that showWeibo shares, logs an event and shows a toast.
     */
    MFSnsShareListener lisenter = new MFSnsShareAdapterListener() {
        @SuppressWarnings("deprecation")
        @Override
        public void onTextSharedCopy(Context context) {
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies mHtmlShareUrl as stored by setHtmlShareURL, or the fromapp-stripped fallback
            // that showWeibo shared when it is null or empty.
            String copyLink = TextUtils.isEmpty(mHtmlShareUrl) ? url.replaceAll(SHARE_WEIBO, "") : mHtmlShareUrl;
            cmb.setText(copyLink);
            Mofang.onEvent(context, "分享功能使用", "复制链接");
            CustomToastUtils.getInstance(context).showIconTopToast("链接已复制", R.drawable.velrelin_share_copyed);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cookies are synced for a successful result with request code 200, or when
        // Env.LOGIN_51200 equals 10; every result then sets that field to 10.
        if (resultCode == Activity.RESULT_OK && (requestCode == 200 || Env.LOGIN_51200 == 10)) {
            mWebview.syncCookie(this, url);
        }
        Env.LOGIN_51200 = 10;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Context mContext = getApplicationContext();
        // Syncs cookies for url each time the activity returns to the foreground.
        mWebview.syncCookie(mContext, url);
    }

    /**
     * Inner, not static, so it can read mWebview's current URL. Prefixes are tested in order and
     * the first match wins; the "pcaction" checks use contains and the rest use startsWith. Each
     * match returns true, and the stored context is cast to Activity for each launch.
     */
    public class SimpleOverrideUrlCallBack implements OverrideUrlCallBack {
        private Context mContext;
        private CarModelService.CarModelParams params;

        /**
         * @param query 传递关键参数，用来启动不同的activity
         */
        public SimpleOverrideUrlCallBack(Context context, CarModelService.CarModelParams query) {
            // A null query gets fresh params. The same params object is changed in place by every
            // match, so values such as from and preUrl set by one branch remain for later
            // launches.
            if (query == null) {
                params = new CarModelService.CarModelParams();
            } else {
                params = query;
            }
            mContext = context;
        }

        @Override
        public boolean overrideUrl(View view, String url) {

            // Group-buy result actions only log an event and are consumed without loading.
            if (url.contains("pcaction://tuan-click-result")) {//团购购买里进入的
                Mofang.onEvent(mContext, "tuan-click");
                return true;
            } else if (url.contains("pcaction://send-address-result")) {//处理团购详情
                Mofang.onEvent(mContext, "send-address");
                return true;
            } else if (url.startsWith("pcautobrowser://abc-map/?")) {
                //地图
                params.setUrl(url).setCls(CarModelDealerMapActivity.class);
                CarModelService.toCarModelDealerMapActivity((Activity) mContext, params);
                return true;
            } else if (url.startsWith("pcautobrowser://agents-detail/?")) {
                //经销商列表
                params.setUrl(url).setCls(CarModelDealerActivity.class);
                CarModelService.toCarModelDealerActivity((Activity) mContext, params);
                return true;
            } else if (url.startsWith("pcaction://webview_tel/")
                    || url.startsWith("tel:")) {
                //折扣页面里拨打电话
                Mofang.onExtEvent(mContext, Config.BUY_CAR_DISCOUNT_TOP_PHONE_INQUIRY, "event", "", 0, null, null, null);
                Mofang.onExtEvent(mContext, Config.GROUP_BUY_PHONE_INQUIRY, "event", "", 0, null, null, null);
                params.setUrl(url);
                CarModelService.toCall((Activity) mContext, params, 5);
                return true;
            } else if (url.startsWith("pcautobrowser://dalbelia-appoint4driving/")) {//预约试驾
                params.setUrl(url).setCls(CarModelReserveDriveActivity.class);
                CarModelService.toCarModelReserveDriveActivity((Activity) mContext, params);
                return true;
            } else if (url.startsWith("pcautobrowser://auto-ask-price/")) {//询价
                params.setUrl(url).setCls(CarModelQueryPriceActivity.class);
                CarModelService.toCarModelQueryPriceActivity((Activity) mContext, params, "经销商详情询底价");
                return true;
            } else if (url.startsWith("pcautobrowser://car-preferential-on-sale-serial/")) {
                //发售车款
                params.setCls(OnSaleCarSerialsActivity.class).setUrl(url);
                CarModelService.toOnsaleCarSerialsActivity((Activity) mContext, params);
                return true;
            } else if (url.startsWith("pcautobrowser://more/?")) {
                //联动列表
                params.setCls(CarModelDiscountActivity.class).setUrl(url);
                CarModelService.toCarModelDiscountActivity((Activity) mContext, params);
                return true;
            } else if (url.startsWith("pcautobrowser://car-preferential-detail/")) {
                //帖子内容优惠详情
                params.setCls(PriceDownDetailActivity.class).setUrl(url);
                CarModelService.toPriceDownDetailActivity((Activity) mContext, params);
                return true;
            } else if (url.startsWith("pcautobrowser://auto-get-promotion/?")) {
                //我要优惠
                Mofang.onEvent(mContext, "down_price_click", "来自购车优惠详情");
                Mofang.onExtEvent(mContext, Config.CAR_DISCOUNT_WEBVIEW_TOP, "event", "", 0, null, null, null);
                // Also records the page currently shown as preUrl before opening the promotion
                // screen.
                params.setCls(CarModelNeedPromoteActivity.class)
                        .setFrom(Config.CAR_DISCOUNT_WEBVIEW_SUCCESS)
                        .setPreUrl(mWebview.getUrl())
                        .setUrl(url);
                CarModelService.toCarModelQueryPriceActivity((Activity) mContext, params, "我要优惠");
                return true;
            } else if (url.startsWith("pcautobrowser://getDealerDetail/")) {
                //经销商资料
                params.setUrl(url).setCls(DealerInformationActivity.class);
                CarModelService.toDealerInforActivity((Activity) mContext, params);
                return true;
            }
            // Unmatched URLs go to AppUriJumpUtils with no web view.
            return AppUriJumpUtils.dispatchByUrl((Activity) mContext,
                    null, url);
        }

    }

}
