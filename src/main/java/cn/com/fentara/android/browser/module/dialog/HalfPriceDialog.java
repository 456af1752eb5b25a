/*
 * Plain Dialog that shows a fixed half-price web page in a BaseWebView inside a transparent window
 * with no title. The page gets JavaScript bridges under the name PCJSKit, and its link clicks go
 * through a custom client: a close link dismisses the dialog, and every other URL is handed to
 * AppUriJumpUtils. EnvUtil.isProduct decides which page loads, and nothing loads when the Data has
 * an empty URL.
 */
package cn.com.fentara.android.browser.module.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Window;
import android.webkit.WebView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.Data;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.common.webview.AutoWebViewJsInterface;
import cn.com.fentara.android.common.webview.BaseWebView;
import cn.com.fentara.android.common.webview.CommonWebViewClient;

import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

public class HalfPriceDialog extends Dialog {

    private BaseWebView webView;

    public HalfPriceDialog(final Context context, Data data) {
        super(context);

        // requestWindowFeature must run before setContentView, because the window throws once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_price_layout);

        webView = (BaseWebView) findViewById(R.id.price_webview);
        // ARGB 0x10000000 is black at alpha 0x10, a faint tint behind the page.
        webView.setBackgroundColor(0x10000000);
        webView.addJavascriptInterface(new AutoWebViewJsInterface(context), "PCJSKit");
        webView.addJavascriptInterface(new PriceActivityDialog.PriceJs(context, data), "PCJSKit");

        CommonWebViewClient webViewClient = new CommonWebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("pcautobrowser://ad-close/")) {
                    dismiss();
                    return false;
                }
                // The context is cast to Activity here, so this dialog must be built with an
                // Activity. The dispatcher's return value tells the WebView whether to skip
                // loading the URL.
                return AppUriJumpUtils.dispatchByUrl((Activity) context, null, url.toString(), 0);
            }

        };
        webView.setWebViewClient(webViewClient);

        if (!TextUtils.isEmpty(data.getUrl())) {
            if(EnvUtil.isProduct){
                JSHookAop.loadUrl(webView,"https://www1.halfprice.example/zt/halfprice/hp/invitee/index.html#/");
                webView.loadUrl("https://www1.halfprice.example/zt/halfprice/hp/invitee/index.html#/");
            }else{
                //测试地址
                JSHookAop.loadUrl(webView,"https://www1.halfprice.example/test/zt/halfprice/hp/invitee/index.html#/");
                webView.loadUrl("https://www1.halfprice.example/test/zt/halfprice/hp/invitee/index.html#/");
            }
        }
    }

}
