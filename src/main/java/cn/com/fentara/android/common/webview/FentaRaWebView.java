/*
 * Extends BaseWebView into a page view that loads content in one of two ways. It either calls
 * WebView.loadUrl with extra headers, or fetches the HTML through HttpManager and injects it with
 * loadDataWithBaseURL, optionally after rewriting it or embedding an ad. The fields url, loadModel
 * and mListener record the last request so that reLoadData can repeat it in the same mode. A
 * CustomException view and a progress view are switched around each load, and loadUrlError blanks
 * the page and shows the failure state. An internal WebViewClient forwards every callback to an
 * optional FentaRaWebClient, while a gesture detector and a key listener map flings and the back
 * key to navigation.
 */
package cn.com.fentara.android.common.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.ad.EmbedAd;
import cn.com.fentara.android.browser.module.information.ArticleGestureService;
import cn.com.fentara.android.browser.module.library.model.CarModelActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelFragment;
import cn.com.fentara.android.browser.utils.SettingSaveUtil;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.widget.CustomException;

import com.velrelin.android.basic.LogUtils;

public class FentaRaWebView extends BaseWebView {

    /**
     * When true, loadUrlError replaces the page with empty HTML before showing the failure state;
     * setDisplayBlandWhenError changes it.
     */
    private boolean displayBlank = true;

    /**
     * Mode values stored in loadModel. reLoadData repeats a fetch-and-inject load for 1 and a
     * plain loadUrl for 2; any other value, including the initial 0, starts no load.
     */
    public static final int LOAD_COMPLEX_URL = 1;
    public static final int LOAD_URL = 2;
    private int loadModel;

    /**
     * Last requested address, written by the load methods and setLoadUrl and read by reLoadData
     * and getLoadUrl.
     */
    private String url;
    private Context mContext;
    /**
     * Extra switch checked next to WebView.canGoBack(): the back key only navigates history when
     * the WebView has history and this flag is true.
     */
    private boolean canGoBack = true;

    /**
     * Consumes only a back-key ACTION_DOWN that actually navigates; every other key event returns
     * false, so it continues to other handlers.
     */
    private OnKeyListener onKeyListener = new OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if ((event.getAction() == KeyEvent.ACTION_DOWN)
                    && (keyCode == KeyEvent.KEYCODE_BACK)) {
                if (canGoBack()) {
                    if (canGoBack) {
                        goBack();// 返回前一个页面
                        return true;
                    }
                }
            }
            return false;
        }
    };

    /**
     * Only initPlugin assigns this, and setStorageEnable does nothing while it is still null.
     */
    private WebSettings mWebSettings = null;

    /**
     * Optional delegate read at callback time by the internal client; while null, that client
     * falls back to WebViewClient defaults.
     */
    private FentaRaWebClient mWebClient = null;

    private View mExceptionView;

    private boolean mExceptionVisible;

    private View mProgressBar;

    /**
     * Listener of the last loadcomplexUrl call, kept so that reLoadData can pass it again.
     */
    private LoadWebViewListener mListener;
    /**
     * Last HTML handed to loadDataWithBaseURL by a fetch path. In the ad path it is the
     * ad-embedded HTML; in the handler path it is the raw response, not the handled text.
     */
    private String content;

    /**
     * The background colour is set before init, so the view is white before any page loads.
     */
    public FentaRaWebView(Context context) {
        super(context);
        setBackColor(context);
        init(context);
    }

    /**
     * 是否支持fling后退的手势操作
     */
    private boolean isFling = true;
    /**
     * Built in init; the default touch listener installed by setOnTouchListener(null) feeds events
     * into it.
     */
    private GestureDetector gestureDetector;
    private GestureDetector.OnGestureListener mGestureListener = null;

    public FentaRaWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackColor(context);
        init(context);
    }

    /**
     * Records an address and mode without loading anything; a later reLoadData then loads it in
     * that mode.
     */
    public void setLoadUrl(String url, int loadModel) {
        this.url = url;
        this.loadModel = loadModel;
    }

    /**
     * Only the key listener reads this flag; onKeyDownBack ignores it.
     */
    public void setCanGoBack(boolean canGoBack) {
        this.canGoBack = canGoBack;
    }

    /**
     * Skipped when the context is null, leaving the BaseWebView background unchanged.
     */
    private void setBackColor(Context context) {
        if (context != null) {
            setBackgroundColor(context.getResources().getColor(R.color.white));
        }
    }

    /**
     * Order matters here: mContext must be set before setProgressBar(null) and
     * setExceptionView(null), because both create their default views only when mContext is
     * non-null. The forwarding client is installed even though no delegate exists yet.
     */
    @Override
    public void init(Context context) {
        super.init(context);
        mContext = context;
        mGestureListener = new GestureDetector.OnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent arg0) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent arg0) {
            }

            @Override
            public boolean onScroll(MotionEvent arg0, MotionEvent arg1,
                                    float arg2, float arg3) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent arg0) {
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vX,
                                   float vY) {
                // A fling counts only when a context exists, isFling is true and the saved gesture
                // setting is on; it is then handed to ArticleGestureService. The context is cast
                // to Activity, so it must be an Activity whenever gestures are active.
                return mContext != null && isFling
                        && SettingSaveUtil.getGestureStatus(mContext) ? ArticleGestureService
                        .onFling((Activity) mContext, e1, e2, vX, vY) : false;
            }

            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }
        };
        // The detector reports only flings; every other listener callback returns false or does
        // nothing.
        gestureDetector = new GestureDetector(mContext, mGestureListener);
        setProgressBar(null);
        setExceptionView(null);
        setWebViewClientEnable(true);

        // Back-key history navigation is enabled by default.
        openDisplayHistory(true);
    }

    /**
     * Attaches the shared back-key listener or removes any key listener.
     */
    public void openDisplayHistory(boolean openDisplayHistory) {
        if (openDisplayHistory) {
            setOnKeyListener(onKeyListener);
        } else {
            setOnKeyListener(null);
        }
    }

    /**
     * Passing null installs a listener that routes touches to gestureDetector. Its result decides
     * whether the touch is consumed, so a fling accepted by onFling returns true.
     */
    @Override
    public void setOnTouchListener(OnTouchListener l) {
        if (l == null) {
            l = new OnTouchListener() {
                @Override
                public boolean onTouch(View arg0, MotionEvent arg1) {
                    return gestureDetector.onTouchEvent(arg1);
                }
            };
        }
        super.setOnTouchListener(l);
    }

    /**
     * javascript: URLs skip the setVisible(true, false) call, so script calls leave the exception
     * view as it is. The mode becomes LOAD_URL even for an empty url, but url is only stored and
     * loaded when non-empty, with Env.additionalHttpHeaders as headers.
     */
    @Override
    public void loadUrl(String url) {
        if (!url.startsWith("javascript:")) {
            ((CustomException) mExceptionView).setVisible(true, false);
        }
        loadModel = LOAD_URL;
        if (!TextUtils.isEmpty(url)) {
            loadUrl(url, Env.additionalHttpHeaders);
            this.url = url;
        }
    }

    /**
     * 加载复杂网页,使用loadData
     *
     * @param url
     */
    public void loadcomplexUrl(String url) {
        // Delegates with no listener and a reload flag of false.
        loadcomplexUrl(url, null, false);
    }

    /**
     * 加载复杂网页,使用loadData
     *
     * @param url
     * @param listener
     */
    public void loadcomplexUrl(String url, LoadWebViewListener listener) {
        // Same as the one-argument form, but the listener receives the status code and HTML on
        // success.
        loadcomplexUrl(url, listener, false);
    }

    /**
     * Fetches the page through HttpManager as a forced-network GET. On a non-empty response it
     * injects the HTML, notifies the listener and hides the progress view; an empty response or a
     * failure goes to loadUrlError. A missing context or an empty url fails at once without a
     * request.
     */
    public void loadcomplexUrl(final String url, final LoadWebViewListener listener, boolean reload) {
        ((CustomException) mExceptionView).setVisible(true, false);
        this.url = url;
        mListener = listener;
        loadModel = LOAD_COMPLEX_URL;
        if (mContext != null && url != null && !"".equals(url)) {
            HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {

                @SuppressLint("NewApi")
                @Override
                public void onResponse(Object obj, HttpManager.PCResponse response) {
                    String reponseStr = response.getResponse();
                    Log.i("init", "onResponse url webview: " + response.toString());
                    ((CustomException) mExceptionView).setVisible(false, false);
                    // When the hosting screen is a CarModelActivity with no model name yet, the
                    // name is taken from the fetched HTML. This runs before the empty-response
                    // check.
                    if (mContext != null && mContext instanceof CarModelActivity
                            && ((CarModelActivity) mContext).getModelName().isEmpty()) {
                        ((CarModelActivity) mContext).setName(CarModelFragment.getModelNameByHtml(reponseStr));
                    }
                    if (!TextUtils.isEmpty(reponseStr)) {
                        content = reponseStr;
                        // Using the request url as base URL lets relative links and resources in
                        // the injected HTML resolve against the original page.
                        loadDataWithBaseURL(url, reponseStr,
                                "text/html", "UTF-8", null);

                        if (listener != null)
                            listener.onSuccess(response.getCode(), reponseStr);

                        setProgressBarVisible(false);
                    } else {
                        loadUrlError(url);
                    }
                }

                @Override
                public void onFailure(int responseCode, Exception e) {
                    setProgressBarVisible(false);
                    loadUrlError(url);
                }

                @Override
                public Object doInBackground(HttpManager.PCResponse obj) {
                    return null;
                }
            }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, null, null);
        } else {
            setProgressBarVisible(false);
            loadUrlError(url);
        }
    }


    /**
     * Returns the HTML to display in place of the fetched text; a null or empty result makes the
     * caller show the original response.
     */
    public interface ResultAfterHandler {
        String onSuccess(int statusCode, String resource);
    }

    /**
     * 加载完成结果需要预先处理
     *
     * @param url
     * @param resultAfterHandler
     * @param reload
     */
    public void loadcomplexUrlAndHandler(final String url, final ResultAfterHandler resultAfterHandler, boolean reload) {
        ((CustomException) mExceptionView).setVisible(true, false);
        // Unlike loadcomplexUrl, this method does not store a listener or handler. A later
        // reLoadData therefore re-fetches through loadcomplexUrl with the previously stored
        // mListener, and the response is not transformed.
        this.url = url;
        loadModel = LOAD_COMPLEX_URL;
        if (mContext != null && url != null && !"".equals(url)) {
            HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {

                @Override
                public void onResponse(Object obj, HttpManager.PCResponse response) {
                    String reponseStr = response.getResponse();
                    ((CustomException) mExceptionView).setVisible(false, false);
                    // An empty response loads nothing and leaves the progress view unchanged,
                    // though setVisible(false, false) has already run.
                    if (!TextUtils.isEmpty(reponseStr)) {
                        content = reponseStr;

                        String responseHandled = null;
                        if (resultAfterHandler != null)
                            responseHandled = resultAfterHandler.onSuccess(response.getCode(), reponseStr);

                        // The handled text wins only when it is non-null and non-empty. If the
                        // handler returns "", the raw response is loaded.
                        loadDataWithBaseURL(url, responseHandled != null && !TextUtils.isEmpty(responseHandled) ? responseHandled : reponseStr,
                                "text/html", "UTF-8", null);

                        setProgressBarVisible(false);
                    }
                }

                @Override
                public void onFailure(int responseCode, Exception e) {
                    setProgressBarVisible(false);
                    loadUrlError(url);
                }

                @Override
                public Object doInBackground(HttpManager.PCResponse obj) {
                    return null;
                }
            }, url);
        } else {
            setProgressBarVisible(false);
            loadUrlError(url);
            // Logs the network state alongside the failure so that an empty url can be told apart
            // from a connectivity problem.
            LogUtils.writeLog("NetWork Type = " + NetworkUtils.getNetworkState(mContext));
            LogUtils.writeLog("loadcomplexUrlAndHandler$url 为空 | 页面读取失败！");
        }
    }


    /**
     * 插入广告
     *
     * @param url
     * @param adId
     */
    public void loadUrlInsertAds(String url, String adId) {
        // Delegates with no listener.
        loadUrlInsertAds(url, adId, null);
    }

    public void loadUrlInsertAds(final String url, final String adId, final LoadAdWebViewListener listener) {
        ((CustomException) mExceptionView).setVisible(true, false);
        // This path does not change loadModel, so reLoadData repeats whichever mode an earlier
        // load set. With a missing context or an empty url nothing happens: neither a request nor
        // loadUrlError runs.
        this.url = url;
        if (mContext != null && url != null && !"".equals(url)) {
            HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {

                @Override
                public void onResponse(Object obj, HttpManager.PCResponse response) {
                    String content = response.getResponse();
                    setProgressBarVisible(false);
                    ((CustomException) mExceptionView).setVisible(false, false);
                    if (!TextUtils.isEmpty(content)) {
                        EmbedAd embedAd = new EmbedAd();
                        // EmbedAd rewrites the fetched HTML using adId. The same EmbedAd instance
                        // is later passed to the listener, so the listener can read it after
                        // embedding.
                        content = embedAd.embedAd(content, adId);
                        // The local variable shadows the field, so the field must be named through
                        // FentaRaWebView.this.
                        FentaRaWebView.this.content = content;
                        // The base URL is the request url and the history URL is an empty string.
                        FentaRaWebView.this.loadDataWithBaseURL(url, content, "text/html", "utf-8", "");
                        if (listener != null)
                            listener.onSuccess(response.getCode(), embedAd);
                    }
                }

                @Override
                public void onFailure(int responseCode, Exception e) {
                    // On a failed fetch it falls back to a direct loadUrl of the same address,
                    // which also switches loadModel to LOAD_URL.
                    loadUrl(url);
                }

                @Override
                public Object doInBackground(HttpManager.PCResponse obj) {
                    return null;
                }
            }, url);
        }
    }

    /**
     * Receives the status code and HTML after a successful loadcomplexUrl injection.
     */
    public abstract static class LoadWebViewListener {
        public abstract void onSuccess(int statueCode, String content);
    }

    /**
     * Receives the status code and the EmbedAd used to rewrite the page.
     */
    public abstract static class LoadAdWebViewListener {
        public abstract void onSuccess(int statueCode, EmbedAd embedAd);
    }

    /**
     * Does nothing while url is null. Otherwise it calls loading() on the exception view and
     * repeats the last load in its recorded mode, passing true as the reload flag on the fetch
     * path.
     */
    public void reLoadData() {
        if (url != null) {
            if (mExceptionView != null) {
                ((CustomException) mExceptionView).loading();
            }
            if (loadModel == LOAD_COMPLEX_URL) {
                loadcomplexUrl(url, mListener, true);
            } else if (loadModel == LOAD_URL) {
                loadUrl(url);
            }
        }
    }

    /**
     * Disables zoom, enables JavaScript, and enables database and DOM storage, with the database
     * kept under the app-private "database" directory.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initPlugin(Context context) {
        mWebSettings = this.getSettings();

        mWebSettings.setSupportZoom(false);// 不支持页面内双击放缩功能
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setBuiltInZoomControls(false);// 不支持手势放缩功能

        mWebSettings.setDatabaseEnabled(true);// 开启网址数据存储的能力
        String databasePath = context.getDir("database", Context.MODE_PRIVATE)
                .getPath();
        mWebSettings.setDatabasePath(databasePath);
        mWebSettings.setDomStorageEnabled(true);// 开启localStorage数据存储的能力
    }

    /**
     * 网络错误时UI显示
     */
    public void loadUrlError(String url) {
        // Loads empty HTML with the failing url as base, so the broken page content disappears.
        // mProgressBar must be non-null here, unlike in setProgressBarVisible.
        if (displayBlank) {
            loadDataWithBaseURL(url, "", "text/html", "UTF-8", null);
        }
        mProgressBar.setVisibility(View.GONE);
        ((CustomException) mExceptionView).loadFaile();
    }

    /**
     * With false, a failure keeps the current page content and only the progress and exception
     * views change.
     */
    public void setDisplayBlandWhenError(boolean isDisplay) {
        displayBlank = isDisplay;
    }

    /**
     * Returns null until a fetch path has injected HTML.
     */
    public String getContent() {
        return content;
    }

    /**
     * 返回键
     */
    public void onKeyDownBack() {
        // Navigates back when history exists, regardless of the canGoBack flag.
        if (canGoBack()) {
            goBack();// 返回前一个页面
        }
    }


    /**
     * Passing false installs nothing and does not remove a client. Each true call installs a new
     * forwarding client that reads mWebClient at callback time, so the delegate can be swapped
     * later without reinstalling.
     */
    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    public void setWebViewClientEnable(boolean flag) {
        if (flag) {
            setWebViewClient(new WebViewClient() {


                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                    // The delegate decides whether a navigation is overridden; without one, false
                    // lets the WebView load the URL itself.
                    if (mWebClient != null) {
                        return mWebClient.shouldOverrideUrlLoading(webView, url);
                    }
                    return false;
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    if (mWebClient != null) {
                        mWebClient.onPageStarted(view, url, favicon);
                    }
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    if (mWebClient != null) {
                        mWebClient.onPageFinished(view, url);
                    }
                    super.onPageFinished(view, url);
                    // Both the view's own progress view and the exception view's progress bar are
                    // hidden after the delegate runs, whatever it did.
                    mProgressBar.setVisibility(View.GONE);
                    ((CustomException) mExceptionView).getProgressBar()
                            .setVisibility(View.GONE);
                }

                @Override
                public void onLoadResource(WebView view, String url) {
                    if (mWebClient != null) {
                        mWebClient.onLoadResource(view, url);
                    }
                    super.onLoadResource(view, url);
                }

                @Override
                public android.webkit.WebResourceResponse shouldInterceptRequest(
                        WebView view, java.lang.String url) {
                    // Exceptions thrown by the delegate are swallowed and treated like a null
                    // response, falling back to the default interception.
                    if (mWebClient != null) {
                        try {
                            android.webkit.WebResourceResponse response = mWebClient.shouldInterceptRequest(view, url);
                            if (response != null) {
                                return response;
                            }
                        } catch (Exception e) {
                        }
                    }
                    return super.shouldInterceptRequest(view, url);
                }

                @Override
                public void onTooManyRedirects(WebView view, Message cancelMsg,
                                               Message continueMsg) {
                    if (mWebClient != null) {
                        mWebClient.onTooManyRedirects(view, cancelMsg,
                                continueMsg);
                    }
                    super.onTooManyRedirects(view, cancelMsg, continueMsg);
                }

                @Override
                public void onReceivedError(WebView view, int errorCode,
                                            String description, String failingUrl) {
                    // The blank page and failure state are applied before the delegate sees the
                    // error.
                    loadUrlError(failingUrl);
                    if (mWebClient != null) {
                        mWebClient.onReceivedError(view, errorCode,
                                description, failingUrl);
                    }
                    super.onReceivedError(view, errorCode, description,
                            failingUrl);
                }

                @Override
                public void onFormResubmission(WebView view, Message dontResend,
                                               Message resend) {
                    if (mWebClient != null) {
                        mWebClient.onFormResubmission(view, dontResend, resend);
                    }
                    super.onFormResubmission(view, dontResend, resend);
                }

                @Override
                public void doUpdateVisitedHistory(WebView view, String url,
                                                   boolean isReload) {
                    if (mWebClient != null) {
                        mWebClient.doUpdateVisitedHistory(view, url, isReload);
                    }
                    super.doUpdateVisitedHistory(view, url, isReload);
                }

                @Override
                public void onReceivedSslError(WebView view,
                                               SslErrorHandler handler, SslError error) {
                    // The delegate sees the SSL error first, then the WebViewClient default runs
                    // on the same handler.
                    if (mWebClient != null) {
                        mWebClient.onReceivedSslError(view, handler, error);
                    }
                    super.onReceivedSslError(view, handler, error);
                }

                @Override
                public void onReceivedHttpAuthRequest(WebView view,
                                                      HttpAuthHandler handler, String host, String realm) {
                    if (mWebClient != null) {
                        mWebClient.onReceivedHttpAuthRequest(view, handler,
                                host, realm);
                    }
                    super.onReceivedHttpAuthRequest(view, handler, host, realm);
                }

                @Override
                public boolean shouldOverrideKeyEvent(WebView view,
                                                      KeyEvent event) {
                    if (mWebClient != null) {
                        // A true from the delegate consumes the key event; otherwise the default
                        // decides.
                        if (mWebClient.shouldOverrideKeyEvent(view, event)) {
                            return true;
                        }
                    }
                    return super.shouldOverrideKeyEvent(view, event);
                }

                @Override
                public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
                    if (mWebClient != null) {
                        mWebClient.onUnhandledKeyEvent(view, event);
                    }
                    super.onUnhandledKeyEvent(view, event);
                }

                @Override
                public void onScaleChanged(WebView view, float oldScale,
                                           float newScale) {
                    if (mWebClient != null) {
                        mWebClient.onScaleChanged(view, oldScale, newScale);
                    }
                    super.onScaleChanged(view, oldScale, newScale);
                }

                @Override
                public void onReceivedLoginRequest(WebView view, String realm,
                                                   String account, String args) {
                    if (mWebClient != null) {
                        // Exceptions from the delegate's login handling are swallowed, so the
                        // default still runs.
                        try {
                            mWebClient.onReceivedLoginRequest(view, realm,
                                    account, args);
                        } catch (Exception e) {
                        }
                    }
                    super.onReceivedLoginRequest(view, realm, account, args);
                }
            });
        }
    }

    /**
     * 设置存储功能是否开启
     *
     * @param isEnable
     */
    public void setStorageEnable(boolean isEnable) {
        // Does nothing until mWebSettings is set. The database path is only refreshed when
        // enabling with a context, and DOM storage follows the same flag.
        if (mWebSettings != null) {
            mWebSettings.setDatabaseEnabled(isEnable);// 开启网址数据存储的能力
            if (isEnable&&mContext!=null) {
                String databasePath = mContext.getDir("database",
                        Context.MODE_PRIVATE).getPath();
                mWebSettings.setDatabasePath(databasePath);
            }
            mWebSettings.setDomStorageEnabled(isEnable);// 开启localStorage数据存储的能力
        }
    }

    /**
     * Passing null clears the delegate but keeps the installed client, which then uses defaults. A
     * non-null delegate installs a fresh forwarding client.
     */
    public void setFentaRaWebClient(FentaRaWebClient webclient) {
        mWebClient = webclient;
        if (webclient != null)
            setWebViewClientEnable(true);
    }

    /**
     * 设置ProgressBar
     */
    public void setProgressBar(View progressBar) {
        // A null view is replaced by the app_progressbar layout inflated with no parent. Either a
        // view or a context is needed, because the view is made visible right after.
        mProgressBar = progressBar;
        if (progressBar == null && mContext != null) {
            mProgressBar = LayoutInflater.from(mContext).inflate(R.layout.app_progressbar, null);
        }
        mProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * 获取ProgressBar
     */
    public View getProgressBar() {
        return mProgressBar;
    }

    /**
     * 设置加载异常
     */
    public void setExceptionView(View exceptionView) {
        // A null view is replaced by a new CustomException. The conditional passed to setVisible
        // evaluates to true in both branches.
        mExceptionView = exceptionView;
        if (mExceptionView == null && mContext != null) {
            mExceptionView = new CustomException(mContext);
        }

        ((CustomException) mExceptionView).setVisible(
                !mExceptionVisible ? true : mExceptionVisible, false);
    }

    /**
     * 获取加载异常
     *
     * @return
     */
    public View getExceptionView() {
        return mExceptionView;
    }

    /**
     * 设置ProgressBar的可见性
     */
    public void setProgressBarVisible(boolean visible) {
        // A null progress view is ignored here, unlike in loadUrlError and onPageFinished.
        if (mProgressBar != null) {
            if (visible) {
                mProgressBar.setVisibility(View.VISIBLE);
            } else {
                mProgressBar.setVisibility(View.GONE);
            }
        }
    }

    public boolean getExceptionVisible() {
        return mExceptionVisible;
    }

    /**
     * 返回WEB加载的URL
     *
     * @return
     */
    public String getLoadUrl() {
        return url;
    }

    /**
     * 设置是否屏蔽后退手势
     *
     * @param isFling
     */
    public void setFlingEnable(boolean isFling) {
        // When false, onFling returns false before ArticleGestureService is consulted.
        this.isFling = isFling;
    }

    /**
     * Only shouldOverrideUrlLoading is abstract, and every other callback is a no-op, so a
     * subclass overrides just the events it needs.
     */
    public abstract static class FentaRaWebClient extends WebViewClient {

        @Override
        public abstract boolean shouldOverrideUrlLoading(WebView arg0,
                                                         String arg1);

        @Override
        public void onScaleChanged(WebView view, float oldScale, float newScale) {

        }

        @Override
        public void onUnhandledKeyEvent(WebView view, KeyEvent event) {

        }

        @Override
        public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
            return false;
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view,
                                              HttpAuthHandler handler, String host, String realm) {

        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                       SslError error) {

        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url,
                                           boolean isReload) {

        }

        @Override
        public void onFormResubmission(WebView view, Message dontResend,
                                       Message resend) {

        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {

        }

        @Override
        public void onTooManyRedirects(WebView view, Message cancelMsg,
                                       Message continueMsg) {

        }

        @Override
        public android.webkit.WebResourceResponse shouldInterceptRequest(
                WebView view, java.lang.String url) {
            // Returning null makes the forwarding client fall back to the default WebViewClient
            // interception.
            return null;
        }

        @Override
        public void onPageFinished(WebView view, String url) {

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

        }


        @Override
        public void onLoadResource(WebView view, String url) {

        }

        @Override
        public void onReceivedLoginRequest(WebView view, String realm,
                                           String account, String args) {

        }
    }

}
