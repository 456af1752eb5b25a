/*
 * Shows the phone-rebind web page and ties its load state to the exception view. A page start
 * shows loading, a finish ends it, and a main-frame error shows the network error, whose reload
 * button calls load again. load is the single entry point, used both in onCreate and on every
 * retry. Back steps through the web history before leaving the activity.
 */
package cn.com.fentara.android.browser.module.inforCenter;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.com.dalbelia.android.browser.databinding.ActivityChangeBindPhoneWebBinding;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.CustomException;

/**
 * 更换绑定手机号：打开换绑网页（带上登录 cookie），加载失败时显示网络异常并可重试。
 */
public class ChangePhoneBindActivity extends BaseFragmentActivity {

    private ActivityChangeBindPhoneWebBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChangeBindPhoneWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // JavaScript is turned on before the first load so the page's scripts run.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                binding.exception.loading();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                binding.exception.loaded();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failures of sub-resources such as images are ignored; only a failed main page
                // switches the view to the network error.
                if (request.isForMainFrame()) {
                    binding.exception.setNetworkException();
                }
            }
        });
        binding.exception.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                load();
            }
        });
        load();
    }

    /**
     * The cookie sync runs before every loadUrl, so a retry from the error view sends the cookies
     * again too.
     */
    private void load() {
        binding.webView.syncCookie(this, Urls.CHANGE_BIND_PHONE);
        binding.webView.loadUrl(Urls.CHANGE_BIND_PHONE);
    }

    @Override
    public void onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
