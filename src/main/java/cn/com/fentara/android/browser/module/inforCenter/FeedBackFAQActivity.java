/*
 * Opens one of two web pages chosen by the FEED_TYPE int extra: FEED_TYPE_NET_CHECK gives the
 * network check page, and anything else, including a missing extra, gives the FAQ. The WebView is
 * built in code and added to a container, so onDestroy removes and destroys it. Back first walks
 * the web history.
 */
package cn.com.fentara.android.browser.module.inforCenter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import cn.com.dalbelia.android.browser.databinding.AppSettingFeedbackFaqBinding;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.common.config.Urls;

/**
 * 意见反馈里的"常见问题"和"网络检测"页面：按 {@link #FEED_TYPE} 打开对应网页。
 */
public class FeedBackFAQActivity extends BaseFragmentActivity {

    /**
     * Intent extra key; its value is FEED_TYPE_FAQ or FEED_TYPE_NET_CHECK.
     */
    public static final String FEED_TYPE = "feed_type";
    public static final int FEED_TYPE_FAQ = 0;
    public static final int FEED_TYPE_NET_CHECK = 1;

    private AppSettingFeedbackFaqBinding binding;
    /**
     * Null after onDestroy, which is why onBackPressed checks it.
     */
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppSettingFeedbackFaqBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Example: an extra of 1 picks the network check, while 0 or 5 pick the FAQ.
        int type = FEED_TYPE_FAQ;
        Bundle extras = getIntent() != null ? getIntent().getExtras() : null;
        if (extras != null) {
            type = extras.getInt(FEED_TYPE, FEED_TYPE_FAQ);
        }
        String url;
        if (type == FEED_TYPE_NET_CHECK) {
            binding.textViewTitle.setText("网络检测");
            url = Urls.FEEDBACK_NET;
        } else {
            binding.textViewTitle.setText("常见问题");
            url = Urls.FEEDBACK_FAQ;
        }

        // Both the back area and the left banner text act like the system back key, so they also
        // step back through the web history first.
        View.OnClickListener back = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        };
        binding.appBackLayout.setOnClickListener(back);
        binding.appTopBannerLeftText.setOnClickListener(back);

        webView = new WebView(this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        binding.appSettingFeedbackFaqWebview.addView(webView,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The view is removed from its parent before destroy, so the layout no longer holds a
        // destroyed view.
        if (webView != null) {
            binding.appSettingFeedbackFaqWebview.removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
