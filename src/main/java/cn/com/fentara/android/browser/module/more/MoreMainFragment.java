/*
 * Shows a web page loaded from Urls.REDUCED_PRICE under a top banner titled "降价". Links tapped in
 * the page are routed through AppUriJumpUtils instead of being loaded directly. onCreate must run
 * before onCreateView, because it stores the host activity and the url that onCreateView then
 * loads. Each resume sets the page background from the current night-mode flag, and the banner's
 * left button opens SearchActivity.
 */
package cn.com.fentara.android.browser.module.more;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.main.MainActivity;
import cn.com.fentara.android.browser.module.main.MainTabActivity;
import cn.com.fentara.android.browser.module.main.TopBannerFragment;
import cn.com.fentara.android.browser.module.search.ui.SearchActivity;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.webview.FentaRaWebView;
import cn.com.fentara.android.common.webview.FentaRaWebViewLayout;

import com.velrelin.android.basic.Mofang;

public class MoreMainFragment extends TopBannerFragment {

    /*
     * 使用webView
     */
    private View view;
    private RelativeLayout topBanner;
    private TextView titleView;
    private MainTabActivity mainActivity;
    private FentaRaWebView webView;

    /**
     * The title is used both as the banner text and as the key for the check in onResume. Any
     * value other than "降价" skips the Mofang.onResume call.
     */
    private String title = "降价";
    private String url;
    /**
     * Passed to MainActivity.changeSlidingMenuMode whenever the sliding menu closes.
     */
    private int SLIDINGMENUSTATE = 3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity must be a MainTabActivity, or this cast throws ClassCastException.
        mainActivity = (MainTabActivity) getActivity();
        url = Urls.REDUCED_PRICE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = null;
        // When the container is null, nothing is inflated, null is returned and view keeps its
        // earlier value.
        if (container != null) {
            view = inflater.inflate(R.layout.more_main, null);
            // 顶部bannner
            initTopBannerLayout(view, true);
            titleView = (TextView) view.findViewById(R.id.more_title);
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
            topBanner = (RelativeLayout) view.findViewById(R.id.app_top_banner_content);
            if (topBanner != null)
                topBanner.setVisibility(View.VISIBLE);
            // webView
            FentaRaWebViewLayout wvl = (FentaRaWebViewLayout) view.findViewById(R.id.more_webview);
            webView = wvl.getWebView();
            webView.setFlingEnable(false);
            if (webView != null) {
                webView.openDisplayHistory(false);
                // The client is set before loadUrl, so taps on the first page already go through
                // dispatchByUrl.
                webView.setFentaRaWebClient(webClient);
                webView.loadUrl(url);
            }
            root = view;
        }
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupViews();
    }

    private void setupViews() {

    }

    @Override
    public void onPause() {
        super.onPause();
        Mofang.onPause(getActivity());
    }

    @Override
    protected void onSlidingMenuClosed() {
        MainActivity.changeSlidingMenuMode(SLIDINGMENUSTATE);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.isReducedPrice(title))
            Mofang.onResume(getActivity(), "降价");
        // The colour is chosen again on every resume, so a night-mode change made while paused
        // shows when the user returns.
        if (Env.isNightMode) {
            view.setBackgroundColor(getActivity().getResources().getColor(R.color.app_night_mode));
        } else {
            view.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
        }
    }

    private boolean isReducedPrice(String title) {
        return (title != null) && ("降价").equals(title);
    }

    @Override
    protected void onClickLeft() {
        super.onClickLeft();
        IntentUtils.startActivity(mainActivity, SearchActivity.class, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private FentaRaWebView.FentaRaWebClient webClient = new FentaRaWebView.FentaRaWebClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Each navigation request goes to dispatchByUrl together with the host activity and
            // this fragment's WebView, and its boolean is returned as the override decision.
            return AppUriJumpUtils.dispatchByUrl(MoreMainFragment.this.getActivity(), MoreMainFragment.this.webView, url);
        }
    };
}
