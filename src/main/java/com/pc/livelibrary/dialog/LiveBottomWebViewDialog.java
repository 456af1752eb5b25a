/*
 * Bottom popup that hosts a bridge web view and loads a given URL into it. createDialog stores the
 * URL before the popup is built, so onCreate can take a web view from CacheWebView, size its
 * container, add the view and load the page. onShow resumes the web view. onDestroy pauses it and
 * passes it to CacheWebView's onDetach, so it is used only between onCreate and onDestroy.
 */
package com.pc.livelibrary.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import cn.com.fentara.android.browser.utils.AppUtils;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.common.webview.CacheWebView;
import cn.com.fentara.android.common.webview.CommonBridgeWebView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.pc.livelibrary.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

/**
 * 底部webView弹窗
 */
public class LiveBottomWebViewDialog extends BottomPopupView implements View.OnClickListener {



    /**
     * Read once in onCreate; changing it afterwards does not reload the page.
     */
    private String mUrl = "";
    private FrameLayout id_webview_layout;


    private CommonBridgeWebView dsBridgeWebView;

    public LiveBottomWebViewDialog(Context context) {
        super(context);
    }


    public static LiveBottomWebViewDialog createDialog(Activity context, String url) {
        LiveBottomWebViewDialog dialog = new LiveBottomWebViewDialog(context);
        dialog.setUrl(url);
        return (LiveBottomWebViewDialog) new XPopup.Builder(dialog.getContext())
                .popupWidth(Res.getScreenWidth())
                .asCustom(dialog);
    }

    public LiveBottomWebViewDialog setUrl(String url) {
        this.mUrl = url;
        return this;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        AppUtils.checkTheme4View(getRootView());
        id_webview_layout = findViewById(R.id.id_webview_layout);

        // Despite its name this is the container's height: half the real screen height plus the
        // status bar height. Example: 2400 / 2 + 80 = 1280 px.
        int webWidth = Res.getRealScreenHeight() / 2 + Res.getStatusBarHeight();
        LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, webWidth);
        id_webview_layout.setLayoutParams(layoutParams);

        dsBridgeWebView = CacheWebView.getInstance().getCommonBridgeWebView(getContext());
        id_webview_layout.addView(dsBridgeWebView);
        // The analytics hook is called with the URL first, then the web view loads the same URL
        // itself.
        JSHookAop.loadUrl(dsBridgeWebView, mUrl);
        dsBridgeWebView.loadUrl(mUrl);
    }


    @Override
    protected void onShow() {
        super.onShow();
        if (dsBridgeWebView != null) {
            dsBridgeWebView.onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dsBridgeWebView != null) {
            dsBridgeWebView.onPause();
            CacheWebView.getInstance().onDetach(dsBridgeWebView);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_webview;
    }

    /**
     * Any view that registers this listener closes the popup when clicked.
     */
    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        dismiss();
    }


}
