/*
 * Shows a car series score page in a WebView, loading the CAR_SCORE URL with the series id taken
 * from the intent's "id" extra. Three custom-scheme links in the page are caught and opened as
 * native screens, each fed from the link's query parameters, while other links load in the
 * WebView. A progress view shows while the page loads and hides when loading finishes or the main
 * frame fails. On that failure a retry view appears, and tapping it reloads the same URL.
 */
package cn.com.fentara.android.browser.module.library.rank;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.webview.BaseWebView;

import com.velrelin.android.basic.Mofang;

/**
 * 车系排行
 */
public class MainActivity extends Activity {

    BaseWebView webView;
    View progress;

    /**
     * The series id from the intent. It builds the page URL and is sent along with the page event.
     */
    String id;

    View exceptionView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_rank_main_activity);

        id = getIntent().getStringExtra("id");

        exceptionView = findViewById(R.id.exception_view);
        progress = findViewById(R.id.app_progressbar);
        webView = (BaseWebView) findViewById(R.id.web);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Returning true stops the WebView from loading these custom links. Their query
                // parameters become extras, and a parameter missing from the link is stored as
                // null.
                if (url.startsWith("pcautobrowser://carPowerRank/")) {
                    Uri uri = Uri.parse(url);
                    Bundle bundle = new Bundle();
                    bundle.putString("kindId", uri.getQueryParameter("kindId"));

                    IntentUtils.startActivity(MainActivity.this, CarRankActivity.class, bundle);

                    return true;
                } else if (url.startsWith("pcautobrowser://competeSerialRank/")) {
                    Uri uri = Uri.parse(url);
                    Bundle bundle = new Bundle();
                    bundle.putString("sgId", uri.getQueryParameter("sgId"));
                    bundle.putString("type", uri.getQueryParameter("type"));

                    IntentUtils.startActivity(MainActivity.this, CompeteCarRankActivity.class, bundle);

                    return true;
                } else if (url.startsWith("pcautobrowser://serialRank/")) {
                    Uri uri = Uri.parse(url);
                    Bundle bundle = new Bundle();
                    // This link reopens the same activity for another series: its sgId parameter
                    // is stored under "id", the key that onCreate reads.
                    bundle.putString("id", uri.getQueryParameter("sgId"));

                    IntentUtils.startActivity(MainActivity.this, MainActivity.class, bundle);

                    return true;
                }
                // Any other URL gets the default handling, so the WebView loads it itself.
                return super.shouldOverrideUrlLoading(webView, url);
            }

            // This overload is called only on API 23 and later, and also for failed subresources.
            // Only a main-frame error hides the progress bar and shows the retry view.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (!request.isForMainFrame()) {
                    return;
                }

                exceptionView.setVisibility(View.VISIBLE);
                progress.setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // This only hides progress and never clears the error view, so a view shown by
                // onReceivedError stays visible.
                progress.setVisibility(View.GONE);
            }
        });

        // Progress is shown before the first load. The same URL is built again in the retry branch
        // below, so the two must change together.
        progress.setVisibility(View.VISIBLE);
        webView.loadUrl(Urls.CAR_SCORE + "?serialId=" + id);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports a page view, with the series id as its argument, each time the screen resumes.
        Mofang.onExtEvent(this, 9447, "page", null, 0, new String[]{id}, null, null);
    }

    public void rankOnClick(View v) {
        switch (v.getId()) {
            case com.aliyun.demo.R.id.back:
                finish();
                break;
            case R.id.exception_view:
                // Retry hides the error view and shows progress again before reloading the
                // original URL.
                exceptionView.setVisibility(View.GONE);
                progress.setVisibility(View.VISIBLE);
                webView.loadUrl(Urls.CAR_SCORE + "?serialId=" + id);
                break;
        }
    }

}
