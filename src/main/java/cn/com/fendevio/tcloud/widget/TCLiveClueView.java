/*
 * Shows a live room's web page in a WebView panel anchored to the bottom of the screen, slides it
 * in and out with animations, and turns custom-scheme links from that page into native actions.
 * The load methods store the room, session, dealer, sales, city and live values in fields, and the
 * link handlers in the WebViewClient later read those same fields to build the ask-price, coupon
 * and chat requests. A second pop view is created on first use inside the room container for
 * coupon and ask pop pages. When that pop view is showing, hide closes it first, so a second hide
 * is needed to close the panel. The panel starts hidden, and destroy releases the WebView.
 */
package cn.com.fendevio.tcloud.widget;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.ConsoleMessage;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.module.dealer.Data;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.CrashUtil;
import cn.com.fentara.android.browser.utils.EncryptionAlgorithmUtil;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.NetworkManager;
import cn.com.fentara.android.browser.utils.PLog;
import cn.com.fentara.android.browser.utils.PermissionUtils;
import cn.com.fentara.android.browser.utils.ScreenUtil;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.URLUtils;
import cn.com.fentara.android.common.location.LocationHelper;
import cn.com.fentara.android.common.webview.BaseWebView;
import cn.com.fentara.android.common.webview.CommonWebViewClient;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fendevio.liveroom.bean.AskPopBean;
import cn.com.fendevio.liveroom.bean.PlayType;
import cn.com.fendevio.tcloud.audience.SimpleAnimationListener;
import cn.com.fendevio.tcloud.topic.AnswerVideoActivity;
import cn.com.fendevio.tcloud.utils.UIHelper;

import com.aliyun.svideo.common.beans.GoldenSalesBean;
import com.aliyun.svideo.common.utils.UrlBuilder;
import com.velrelin.android.basic.Mofang;
import com.pc.livelibrary.R;
import com.pc.utils.json.JsonUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

/**
 * Also acts as its own click listener, but only for the root layout, where a click closes the
 * panel.
 */
public class TCLiveClueView extends FrameLayout implements View.OnClickListener {

    private static final String TAG = TCLiveClueView.class.getSimpleName();

    private BaseWebView mWebView;
    private RelativeLayout mRoomContainer;
    private Activity mActivity;
    private CustomException mLoading;
    /**
     * Stays null until getPopView is first called; the coupon link handler and showPop share this
     * one instance.
     */
    private TCLivePopView mLivePopView;

    private boolean mIsFirst = true;
    private Animation mEnterAnimation;
    private Animation mExitAnimation;

    /**
     * Holds the URL most recently passed to a load method; onReceivedError compares failing
     * requests against it.
     */
    private String mUrl;
    private String mPlayUrl;
    private String mNickName;
    private String mRoomId;
    /**
     * The fields from here to mIsLive are set by getHomeUrl and read later by the link handlers.
     */
    private String mPlayId;
    private int mDealerId;
    private int mTopSalesId;
    private RelativeLayout mRlyRoot;
    /**
     * Holds the selected city id, or "0" when location permission is missing or no city is
     * selected; the coupon handler parses it as an int.
     */
    private String mCityId;
    /**
     * Set while the exit animation runs so that repeated hide calls do not restart it; cleared
     * when the animation ends.
     */
    private boolean mIsHiding = false;
    private int mRoomType;
    private int mIsLive;
    private OnClickAskPriceListener mOnClickAskPriceListener;

    /**
     * marginTop is the space left above the panel, and roomContainer is the parent that later
     * receives the pop view.
     */
    public TCLiveClueView(Activity context, int marginTop, RelativeLayout roomContainer) {
        super(context);
        mRoomContainer = roomContainer;
        init(context, marginTop);
    }

    private void init(Activity context, int marginTop) {
        mActivity = context;
        // Both animations are loaded once and reused by every show and hide; the listener for the
        // exit animation is attached below.
        mEnterAnimation = AnimationUtils.loadAnimation(context, cn.com.dalbelia.android.browser.R.anim.anim_live_webview_enter);
        mExitAnimation = AnimationUtils.loadAnimation(mActivity, cn.com.dalbelia.android.browser.R.anim.anim_live_webview_exit);
        LayoutInflater.from(mActivity).inflate(cn.com.dalbelia.android.browser.R.layout.layout_live_clue, this);
        mWebView = (BaseWebView) findViewById(cn.com.dalbelia.android.browser.R.id.webview_clue);
        mWebView.setWebViewClient(mWebViewClient);
        mLoading = (CustomException) findViewById(cn.com.dalbelia.android.browser.R.id.custom_exception_clue);
        // The WebView and the loading/error view get the same height and bottom alignment, so the
        // error view covers the page exactly. With a 1920px screen and marginTop 600, both are
        // 1320px tall. The params are changed in place and take effect at the first layout pass.
        RelativeLayout.LayoutParams webViewLayoutParams = (RelativeLayout.LayoutParams) mWebView.getLayoutParams();
        webViewLayoutParams.height = ScreenUtil.getScreenHeight(mActivity) - marginTop;
        webViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        RelativeLayout.LayoutParams customExceptionLayoutParams  = (RelativeLayout.LayoutParams) mLoading.getLayoutParams();
        customExceptionLayoutParams.height = ScreenUtil.getScreenHeight(mActivity) - marginTop;
        customExceptionLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mRlyRoot = (RelativeLayout) findViewById(cn.com.dalbelia.android.browser.R.id.rly_root);
        mRlyRoot.setOnClickListener(this);
        // The panel stays hidden until show is called.
        setVisibility(GONE);

        mExitAnimation.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Blanking the page when the exit animation ends stops the old page before the
                // panel is hidden; clearing mIsHiding lets the next hide animate again.
                loadBlank();
                setVisibility(View.GONE);
                mIsHiding = false;
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }
        });
    }

    /**
     * getHomeUrl builds the URL from the identifiers and also stores them in fields for the link
     * handlers.
     */
    public void load(String roomId, String liveId, int dealerId, String nickName, int salesId, String playUrl, int isLive, int roomType) {
        String homeUrl = getHomeUrl(roomId, liveId, dealerId, nickName, salesId, isLive, roomType);
        mUrl = homeUrl;
        mPlayUrl = playUrl;
        // Cookies are synced only while mIsFirst is true: on the first load and after destroy().
        if (mIsFirst) {
            mWebView.syncCookie(mActivity, homeUrl);
            mIsFirst = false;
        }
        load(homeUrl);
    }

    /**
     * getHomeUrl is called here only to store the identifiers; its URL is discarded and the given
     * url is loaded, with cookies synced against that url.
     */
    public void load(String roomId, String url, String liveId, int dealerId, String nickName, int salesId, String playUrl, int isLive, int roomType) {
        getHomeUrl(roomId, liveId, dealerId, nickName, salesId, isLive, roomType);
        mUrl = url;
        mPlayUrl = playUrl;
        if (mIsFirst) {
            mWebView.syncCookie(mActivity, mUrl);
            mIsFirst = false;
        }
        load(mUrl);
    }

    public void load(String url) {
        // JSHookAop.loadUrl receives the same URL just before the real load, so the two calls
        // should stay together.
        JSHookAop.loadUrl(mWebView, url);
        mWebView.loadUrl(url);
    }

    /**
     * After this runs, mWebView is null, so a second call skips the WebView steps. The WebView is
     * blanked, its history is cleared, and it is removed from its parent before destroy is called.
     * The pop view is destroyed, but its reference is kept.
     */
    public void destroy() {
        if (mWebView != null) {
            mIsFirst = true;
            JSHookAop.loadDataWithBaseURL(mWebView, null, "", "text/html", "utf-8", null);
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        if (mLivePopView != null) {
            mLivePopView.destroy();
        }
    }

    /**
     * The city id is sent only when fine location permission is granted and a city is selected.
     * With permission denied, for example, rid becomes 0. A playback session also records an
     * analytics event here.
     */
    private String getHomeUrl(String roomId, String playId, int dealerId, String nickName, int topSalesId, int isLive, int roomType) {
        String bindNumber = AccountUtils.getLoginAccount(mActivity).getBindPhoneNum();
        String cityId = LocationHelper.getSelectedCityId(94);

        boolean hasCityId = PermissionUtils.checkPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION)
                && !TextUtils.isEmpty(cityId);
        mNickName = nickName;
        mRoomId = roomId;
        mDealerId = dealerId;
        mTopSalesId = topSalesId;
        mRoomType = roomType;
        mCityId = hasCityId ? cityId : "0";
        mPlayId = playId;
        mIsLive = isLive;

        if (isLive == PlayType.PLAYBACK.getValue()) {
            Mofang.onExtEvent(mActivity, 13951, "page", null, 0, null, null, null);
        }

        // A roomType of -1 selects the LIVE_KOC_CLUE base URL. The device id is URL-encoded before
        // it is added.
        return UrlBuilder
                .url(roomType == -1 ? Urls.LIVE_KOC_CLUE : Urls.LIVE_CLUE)
                .param("roomId", roomId)
                .param("sessionId", playId)
                .param("rid", mCityId)
                .param("dealerId", dealerId)
                .param("bindMobile", bindNumber)
                .param("nickName", nickName)
                .param("salesId", topSalesId)
                .param("isLive", isLive)
                .param("from", "app")
                .param("appKey", Env.mofang_appkey)
                .param("devId", EncryptionAlgorithmUtil.encodeWithURLEncoder(Mofang.getDevId(mActivity)))
                .param("FromPCapp=DALBELIA_INFO_ANDROID_", Env.versionName)
                .param(EnvUtil.COMMON_SESSION_ID_IN_PARAMS, AccountUtils.getSessionId(mActivity))
                .build();
    }

    /**
     * isError belongs to the current page: onPageStarted clears it, onReceivedError sets it for
     * the main URL, and onPageFinished reads it to decide whether to keep the error view.
     */
    private final WebViewClient mWebViewClient = new CommonWebViewClient() {

        private boolean isError;

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri;
            try {
                uri = Uri.parse(url);
            } catch (Exception e) {
                PLog.e(TAG, "页面跳转失败: " + CrashUtil.getThreadStack(e));
                uri = null;
            }
            if (uri == null) {
                return super.shouldOverrideUrlLoading(view, url);
            }
            boolean isNetWorkAvailable = NetworkManager.getInstance().isNetworkAvailable(mActivity);
            // The back and close links record an event and call hide, which closes an open pop
            // view before it closes the panel.
            if (url.startsWith("pcautobrowser://backLiveRoom/") || url.startsWith("pcaction://ClosePop/")) {
                Mofang.onExtEvent(mActivity, 13928, "event", null, 0, null, null, null);
                hide();
                return true;
            } else if (url.startsWith("pcautobrowser://liveAskPrice/")) {
                // The ask-price page is built from serialId plus the stored room fields. The
                // listener is notified before the page is opened in a separate web screen.
                String serialGroupId = uri.getQueryParameter("serialId"); /*车系 id*/
                String askPriceUrl = getAskPriceUrl(serialGroupId, mDealerId, mTopSalesId, mRoomId, mPlayId, mNickName, mIsLive, mRoomType);
                if (mOnClickAskPriceListener != null) {
                    mOnClickAskPriceListener.onClickAskPrice();
                }
                UIHelper.startCommonWebView(mActivity, askPriceUrl, true);
                return true;
            } else if (url.startsWith("pcautobrowser://getCoupon/")) {
                // When offline, a toast is shown and the link is still consumed, so no pop view
                // opens.
                if (!isNetWorkAvailable) {
                    ToastUtils.showShortToast(mActivity, mActivity.getString(R.string.network_unavailable));
                    return true;
                }
                String couponId = uri.getQueryParameter("couponId");
                // mCityId is parsed as an int for the rid parameter; "0" is sent when no city was
                // allowed.
                String couponDetailUrl = getCouponDetailUrl(couponId, mTopSalesId, Integer.parseInt(mCityId), mRoomId, mPlayId, mDealerId, mNickName);
                TCLivePopView couponPopView = getPopView();
                couponPopView.load(couponDetailUrl);
                couponPopView.show();
                return true;
            } else if (url.startsWith("pcaction://small-answerVideo-click/")) {
                String id = uri.getQueryParameter("videoId");
                // A missing or empty videoId shows a toast and still consumes the link.
                if (TextUtils.isEmpty(id)) {
                    ToastUtils.showShortToast(mActivity, "异常数据");
                    return true;
                }
                AnswerVideoActivity.start(mActivity, id);
                return true;
            } else if (url.startsWith("pcautobrowser://im-chat/")) {
                // The data query parameter holds JSON for a sales entity. If it fails to parse to
                // an object, the link falls back to default handling.
                Data.DataEntity.GoldSalesEntity salesInfo = (Data.DataEntity.GoldSalesEntity) JsonUtil.fromJson(uri.getQueryParameter("data"), Data.DataEntity.GoldSalesEntity.class);
                if (salesInfo == null) {
                    return super.shouldOverrideUrlLoading(view, url);
                }
                GoldenSalesBean salesBean = new GoldenSalesBean();
                salesBean.setSerialGroupId("" + salesInfo.getSerialGroupId());
                salesBean.setEntryPortal(190);
                salesBean.setModelId(salesInfo.getSerialId());
                // The chat session id is the stored play id, and the room id and play URL come
                // from the last load.
                salesBean.setSessionId(mPlayId);
                Activity activity = mActivity;
                Data.DataEntity.GoldSalesEntity finalSalesInfo = salesInfo;
                UIHelper.startIMActivity(activity, finalSalesInfo, false, mRoomId, mPlayUrl, 1, salesBean);
                return true;
            }
            return AppUriJumpUtils.dispatchByUrl(mActivity, view, url, 0);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (!isError) {
                mLoading.setVisible(false, false);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            isError = false;
            try {
                if (!TextUtils.isEmpty(url)) {
                    if (URLUtils.getParams(url).containsKey("showLoading")) {
                        String s = URLUtils.getParams(url).get("showLoading");
                        if (!TextUtils.isEmpty(s) && "1".equals(s)) {
                            mLoading.setVisible(false, false);
                        } else {
                            mLoading.loading();
                        }
                    } else {
                        mLoading.loading();
                    }
                }
            } catch (Exception e) {
                mLoading.loading();
            }
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
            // Only a failure of the exact mUrl string shows the network error; errors on
            // sub-resources are ignored.
            if (mUrl.equals(webResourceRequest.getUrl().toString())) {
                isError = true;
                mLoading.setNetworkException();
                mLoading.setVisible(false, true);
            }
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
            // Any SSL error cancels that load.
            sslErrorHandler.cancel();
        }
    };

    /**
     * 优惠券详情地址
     */
    public String getCouponDetailUrl(String couponId, int salesId, int rid, String roomId, String sessionId, int dealerId, String nickName) {
        // rid is the city id as an int, and the remaining values are sent as query parameters.
        return UrlBuilder.url(Urls.LIVE_COUPON_DETAIL).param("couponId", couponId).param("salesId", salesId).param("rid", rid)
                .param("roomId", roomId).param("sessionId", sessionId).param("dealerId", dealerId).param("from", "app")
                .param("nickName", nickName).build();
    }

    /**
     * The base URL depends on the stored mRoomType, where -1 selects LIVE_KOC_ASK_PRICE. roomId is
     * sent as liveId and salesId as topsalesId.
     */
    private String getAskPriceUrl(String serialId, int dealerId, int salesId, String roomId, String sessionId, String nickName, int isLive, int roomType) {
        return UrlBuilder
                .url(mRoomType == -1 ? Urls.LIVE_KOC_ASK_PRICE : Urls.LIVE_ASK_PRICE)
                .param("serialGroupId", serialId)
                .param("dealerId", dealerId)
                .param("topsalesId", salesId)
                .param("liveId", roomId)
                .param("sessionId", sessionId)
                .param("nickName", nickName)
                .param("roomType", roomType)
                .param("isLive", isLive)
                .param("from", "app")
                .param("devId", EncryptionAlgorithmUtil.encodeWithURLEncoder(Env.deviceId))
                .param("appKey", Env.mofang_appkey)
                .build();
    }

    /**
     * Every value is passed as a string, and liveId is sent as roomId.
     */
    private String getAskPopUrl(String dealerId, String serialGroupId, String dPrice, String modelId, String liveId) {
        return UrlBuilder.url(Urls.LIVE_ASK_POP)
                .param("dealerId", dealerId)
                .param("serialGroupId", serialGroupId)
                .param("dPrice", dPrice)
                .param("modelId", modelId)
                .param("roomId", liveId)
                .param("from", "app")
                .build();
    }

    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        // Only clicks on the root layout reach this check, and they close the panel.
        if (v.getId() == cn.com.dalbelia.android.browser.R.id.rly_root) {
            hide();
        }
    }

    public void show() {
        // The panel becomes visible before the enter animation starts, so the animation is seen.
        setVisibility(VISIBLE);
        startAnimation(mEnterAnimation);
    }

    /**
     * When the pop view is showing, this call closes only that view. Otherwise the exit animation
     * starts once, and the panel is hidden when the animation ends.
     */
    public void hide() {
        if (mLivePopView != null && mLivePopView.isShowing()) {
            mLivePopView.hide();
            return;
        }
        if (!mIsHiding) {
            mIsHiding = true;
            startAnimation(mExitAnimation);
        }
    }

    /**
     * This stays true during the exit animation, because visibility changes only when the
     * animation ends.
     */
    public boolean isShowing() {
        return getVisibility() == View.VISIBLE;
    }

    public void showPop(AskPopBean bean) {
        // hide runs before the network check, so the panel or pop view closes even when offline
        // and nothing new opens.
        hide();
        boolean isNetWorkAvailable = NetworkManager.getInstance().isNetworkAvailable(mActivity);
        if (!isNetWorkAvailable) {
            return;
        }
        String popUrl = getAskPopUrl(bean.getDealerId(), bean.getSerialGroupId(), bean.getdPrice(), bean.getModelId(), mRoomId);
        getPopView().load(popUrl);
        getPopView().show();
    }

    /**
     * On first use the pop view is added to the room container at full size. When it is dismissed,
     * the clue page reloads.
     */
    public TCLivePopView getPopView() {
        if (mLivePopView == null) {
            mLivePopView = new TCLivePopView(mActivity);
            mRoomContainer.addView(mLivePopView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mLivePopView.setDismissListener(new TCLivePopView.DismissListener() {
                @Override
                public void onDismiss() {
                    mWebView.reload();
                }
            });
        }
        return mLivePopView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Ancestors are asked not to intercept this gesture, so touches stay inside the panel;
        // normal intercept handling then follows.
        requestDisallowInterceptTouchEvent(true);
        return super.onInterceptTouchEvent(ev);
    }

    public interface OnClickAskPriceListener {
        void onClickAskPrice();
    }

    public void loadBlank() {
        if (mWebView != null) {
            JSHookAop.loadUrl(mWebView, "about:blank");
            mWebView.loadUrl("about:blank");
        }
    }

    public void changeMarginTop(int marginTop) {
        // The panel is resized after layout, so setLayoutParams is called to request a new layout.
        // With a 1920px screen and marginTop 400, the height becomes 1520px.
        RelativeLayout.LayoutParams webViewLayoutParams = (RelativeLayout.LayoutParams) mWebView.getLayoutParams();
        webViewLayoutParams.height = ScreenUtil.getScreenHeight(mActivity) - marginTop;
        webViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mWebView.setLayoutParams(webViewLayoutParams);
        RelativeLayout.LayoutParams customExceptionLayoutParams  = (RelativeLayout.LayoutParams) mLoading.getLayoutParams();
        customExceptionLayoutParams.height = ScreenUtil.getScreenHeight(mActivity) - marginTop;
        customExceptionLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mLoading.setLayoutParams(customExceptionLayoutParams);
    }

    /**
     * Only one listener is kept, and a new call replaces it. Passing null stops the notification
     * in the ask-price handler.
     */
    public void setOnClickAskPriceListener(OnClickAskPriceListener onClickAskPriceListener) {
        mOnClickAskPriceListener = onClickAskPriceListener;
    }
}
