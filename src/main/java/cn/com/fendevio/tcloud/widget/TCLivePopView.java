/*
 * Shows web pages in a transparent web view that overlays the current screen and starts hidden.
 * Callers set a DismissListener, call load with a URL, then show. hide runs on a back-to-room
 * link, on any click, or when the exit animation ends: it hides the view, loads a blank page, then
 * calls the listener. While the pop is showing, a keyboard-height detector moves the web view's
 * bottom margin. After destroy, the web view field is null and the detector is released.
 */
package cn.com.fendevio.tcloud.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.CrashUtil;
import cn.com.fentara.android.browser.utils.PLog;
import cn.com.fentara.android.common.webview.BaseWebView;
import cn.com.fentara.android.common.webview.CommonWebViewClient;
import cn.com.fendevio.tcloud.audience.SimpleAnimationListener;
import cn.com.fendevio.tcloud.utils.KeyboardHeightDetector;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

public class TCLivePopView extends FrameLayout implements View.OnClickListener {
    private static final String TAG = TCLivePopView.class.getSimpleName();
    private final Activity mActivity;
    private final KeyboardHeightDetector mKeyboardHeightDetector;
    private final Animation mEnterAnimation;
    private final Animation mExitAnimation;
    private DismissListener mDismissListener;
    private BaseWebView mWebView;
    /**
     * True until the first load call, so cookies are synced into the web view once, for the first
     * URL only.
     */
    private boolean mFirst = true;

    public TCLivePopView(Activity context) {
        super(context);
        mActivity = context;
        mEnterAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_live_webview_enter);
        mExitAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_live_webview_exit);
        LayoutInflater.from(context).inflate(R.layout.dialog_live_pop, this);
        mWebView = findViewById(R.id.webview_pop);
        mWebView.setWebViewClient(webViewClient);
        // A transparent background lets whatever lies behind the pop show through any part of the
        // page that draws nothing.
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        // The pop starts hidden and becomes visible only when show is called.
        setVisibility(GONE);
        // When the exit animation ends, the same three steps as hide run in the same order: hide
        // the view, load the blank page, then call the dismiss listener.
        mExitAnimation.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                setVisibility(GONE);
                loadBlank();
                if (mDismissListener != null) {
                    mDismissListener.onDismiss();
                }
            }
        });

        // When the keyboard opens, the bottom margin is set to its height, so a keyboard of 800 px
        // lifts the page 800 px off the bottom. When it closes, the margin goes back to 0.
        mKeyboardHeightDetector = new KeyboardHeightDetector(context)
                .setHeightChangeListener(new KeyboardHeightDetector.OnChangeListener() {
                    @Override
                    public void onKeyboardHeightChange(boolean isOpen, int keyboardHeight) {
                        // Keyboard openings while the pop is hidden are ignored; a close still
                        // resets the margin.
                        if (!isShowing() && isOpen) {
                            return;
                        }

                        if (isOpen) {
                            MarginLayoutParams layoutParams = (MarginLayoutParams) mWebView.getLayoutParams();
                            layoutParams.bottomMargin = keyboardHeight;
                            // The layout params are set back on the view so that the changed
                            // margin leads to a new layout pass.
                            mWebView.setLayoutParams(layoutParams);
                        } else {
                            MarginLayoutParams layoutParams = (MarginLayoutParams) mWebView.getLayoutParams();
                            layoutParams.bottomMargin = 0;
                            mWebView.setLayoutParams(layoutParams);
                        }
                    }
                });
    }

    public void setDismissListener(DismissListener dismissListener) {
        mDismissListener = dismissListener;
    }

    public void load(String url) {
        // Only the first URL this instance loads triggers the cookie sync; every later call just
        // navigates.
        if (mFirst) {
            mWebView.syncCookie(mActivity, url);
            mFirst = false;
        }
        JSHookAop.loadUrl(mWebView, url);
        mWebView.loadUrl(url);
    }

    private final WebViewClient webViewClient = new CommonWebViewClient() {
        // The page-start and page-finish overrides have empty bodies and do not call super, so
        // nothing happens on either event.
        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {

            Uri uri = null;
            // If parsing throws, the error is only logged; uri stays null and the URL is handed to
            // the base client.
            try {
                uri = Uri.parse(url);
            } catch (Exception e) {
                PLog.e(TAG, "页面跳转失败: " + CrashUtil.getThreadStack(e));
            }

            if (uri == null) {
                return super.shouldOverrideUrlLoading(webView, url);
            }

            // A link with the back-to-room prefix closes the pop and returns true, so the web view
            // does not navigate to it.
            if (url.startsWith("pcautobrowser://backLiveRoom/")) {
                hide();
                return true;
            }

            // Every other URL goes to the app's URI dispatcher, and its return value tells the web
            // view whether the load was taken over.
            return AppUriJumpUtils.dispatchByUrl(mActivity, webView, url, 0);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            // The base handler runs first, then the load is cancelled, so a page with a
            // certificate error does not continue loading.
            handler.cancel();
        }
    };

    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        switch (v.getId()) {

        }
        // Every click closes the pop, whatever view it came from.
        hide();
    }

    public void loadBlank() {
        // The null check allows calls after destroy. Loading about:blank removes the shown page,
        // so the next show does not display old content.
        if (mWebView != null) {
            JSHookAop.loadUrl(mWebView, "about:blank");
            mWebView.loadUrl("about:blank");
        }
    }

    public void destroy() {
        if (mWebView != null) {
            // Empty HTML is loaded and the history cleared before the view is detached and
            // destroyed. This step expects the web view to still have a parent.
            JSHookAop.loadDataWithBaseURL(mWebView, null, "", "text/html", "utf-8", null);
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            // Nulling the field makes loadBlank and any later destroy skip the web view steps.
            mWebView = null;
        }
        if (mKeyboardHeightDetector != null) {
            mKeyboardHeightDetector.destroy();
        }
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        // The listener runs on every call, even when the pop is already hidden.
        setVisibility(GONE);
        loadBlank();
        if (mDismissListener != null) {
            mDismissListener.onDismiss();
        }
    }

    public boolean isShowing() {
        // Both INVISIBLE and GONE count as not showing.
        return getVisibility() == VISIBLE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // This asks the ancestor views not to intercept the current gesture, so touches inside the
        // pop, such as page scrolls, stay with it and are not taken by a scrolling parent.
        requestDisallowInterceptTouchEvent(true);
        return super.onInterceptTouchEvent(ev);
    }

    public interface DismissListener {
        void onDismiss();
    }
}
