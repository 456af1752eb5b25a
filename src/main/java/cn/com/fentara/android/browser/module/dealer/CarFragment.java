/*
 * Shows a dealer's car list in a WebView and rebuilds the native frame around it: a progress bar,
 * an error view, a title and a share/menu dropdown. The page URL is built once from the "dealerId"
 * argument. Load state is tracked only for that exact URL: onPageStarted clears isError,
 * onReceivedError sets it, and onPageFinished turns it into the error or title view. After a
 * successful finish, the page's HTML is written to the console so onConsoleMessage can pull share
 * metadata into the menu dialog. Links the page navigates to are routed to native screens,
 * counters or the app-wide URI dispatcher.
 */
package cn.com.fentara.android.browser.module.dealer;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.module.library.serial.ui.ExceptionHandlerView;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.MetadataUtils;
import cn.com.fentara.android.common.webview.BaseWebView;
import cn.com.fentara.android.common.webview.CommonWebViewClient;

import com.velrelin.android.basic.Mofang;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

/**
 * 经销商首页---车
 */
public class CarFragment extends Fragment implements View.OnClickListener {

    private View root;
    private View progressBar;
    private ImageView backTv;
    private BaseWebView webView;
    private ExceptionHandlerView handlerView;
    /**
     * The target page. Every WebView callback compares against this exact string, so a page whose
     * URL differs in any character, such as a redirect, counts as a different page.
     */
    private String url = "";
    private TextView title;
    /**
     * Shared by the WebViewClient callbacks for the current load of the main URL. It is reset at
     * page start and read at page finish.
     */
    private boolean isError;
    private MenuDialog dialog;
    private ImageView more;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null, because only the default for a missing key is handled.
        // For example, a dealerId of "12" gives DEALER_SERIALGROUP_ALL + "?dealerId=12".
        url = Urls.DEALER_SERIALGROUP_ALL + "?dealerId=" + getArguments().getString("dealerId", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view tree and WebView are built and loaded once and then kept across view
        // recreation. Later calls return the same root without reloading.
        if (root == null) {
            root = inflater.inflate(R.layout.fragment_dealer_car, null);
            initView();
            progressBar.setVisibility(View.VISIBLE);
            // The analytics bridge hook is called with the same WebView and URL just before the
            // actual load.
            JSHookAop.loadUrl(webView, url);
            webView.loadUrl(url);
        }
        return root;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached root is detached here so that onCreateView can hand it to a new container. A
        // view that still has a parent cannot be added again.
        if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }

    @Override
    public void onResume() {
        FragmentTrackHelper.trackFragmentResume(this);
        super.onResume();
        webView.onResume();
        // Relies on onCreateView having run initView first, because dialog and webView are only
        // assigned there.
        dialog.onResume();
    }

    @Override
    public void onPause() {
        FragmentTrackHelper.trackFragmentPause(this);
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        webView.destroy();
    }

    private void initView() {
        progressBar = root.findViewById(com.aliyun.demo.R.id.app_progressbar);
        handlerView = root.findViewById(R.id.empty_tv);
        handlerView.setOnClickListener(this);
        // Pushes the top bar below the status bar by the height stored in Env.
        root.findViewById(R.id.top_layout).setPadding(0, Env.statusBarHeight, 0, 0);
        backTv = root.findViewById(R.id.app_top_banner_left_text);
        backTv.setOnClickListener(this);
        more = root.findViewById(R.id.app_top_banner_right_image);
        more.setOnClickListener(this);
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height. The "more" button
        // is passed as the anchor.
        dialog = new MenuDialog(View.inflate(root.getContext(), R.layout.dealer_dialog_1, null), -2, -2, true, more);

        title = root.findViewById(cn.com.fentara.android.browser.R.id.title);
        webView = (BaseWebView) root.findViewById(R.id.web);
        webView.setWebViewClient(new CommonWebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (url.equals(CarFragment.this.url))
                    isError = false;

            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                // The detail screen receives a URL rebuilt from this link's dealerId and modelId.
                // For example, dealerId=12 and modelId=34 give DEALER_DETAIL +
                // "?dealerId=12&modelId=34". A missing parameter is concatenated as the text
                // "null".
                if (url.startsWith("pcautobrowser://model-detailCover")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", Urls.DEALER_DETAIL + "?dealerId=" + uri.getQueryParameter("dealerId") + "&modelId=" + uri.getQueryParameter("modelId"));
                    bundle.putString("dealerId", uri.getQueryParameter("dealerId"));
                    IntentUtils.startActivity(view.getContext(), CarDetailActivity.class, bundle);
                    return true;
                } else if (url.contains("pcaction://addCounterId?")) {
                    try {
                        // A missing or non-numeric androidId throws and skips the event.
                        int id = Integer.valueOf(uri.getQueryParameter("androidId"));
                        Mofang.onExtEvent(CarFragment.this.getActivity(), id, "event", null, 0, null, null, null);
                    } catch (Exception e) {

                    }
                    // The link is consumed even when the event was not sent, so the WebView never
                    // tries to load this scheme.
                    return true;
                } else {
                    // Any other URL is handled by the dispatcher, and its boolean decides whether
                    // the WebView still loads it.
                    return AppUriJumpUtils.dispatchByUrlNo(CarFragment.this.getActivity(), view, url, 0);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Subresources and other pages are ignored. Only the main URL ends the progress
                // state and chooses between the error view and the page title.
                if (url.equals(CarFragment.this.url)) {
                    progressBar.setVisibility(View.GONE);
                    if (isError)
                        handlerView.networkException();
                    else {
                        handlerView.noException();
                        title.setText(view.getTitle());
                    }
                    // The same script is passed to the analytics hook and then run for real. The
                    // resulting console output is what the WebChromeClient below parses.
                    JSHookAop.loadUrl(view, "javascript:console.log(document.documentElement.outerHTML);");

                    // 将页面html输出到console，供onConsoleMessage解析
                    view.loadUrl("javascript:console.log(document.documentElement.outerHTML);");
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failure of the main document marks the load as failed. Errors on images
                // or scripts leave isError unchanged.
                if (request.getUrl().toString().equals(CarFragment.this.url))
                    isError = true;
            }
        });
        /**
         * 解析页面html中的分享信息
         */
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Every console message reaches this method, including the page's own logs. A
                // message that praseHtml does not turn into metadata is dropped, and any field
                // missing from the metadata becomes "".
                MetadataUtils.Metadata metadata = MetadataUtils.praseHtml(consoleMessage.message());
                if (metadata != null) {
                    dialog.setShareData(metadata.getString("title", ""), metadata.getString("link", ""), metadata.getString("imgUrl", ""), metadata.getString("desc", ""));
                }
                // Returning true marks each console message as handled by the app.
                return true;
            }
        });
    }

    @Override
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        switch (view.getId()) {
            case R.id.app_top_banner_left_text:
                getActivity().onBackPressed();
                break;
            case R.id.empty_tv:
                progressBar.setVisibility(View.VISIBLE);
                // The error view doubles as a retry button. The reload goes through the same
                // callbacks, so isError is cleared and set again for the new attempt.
                webView.reload();
                break;
            case R.id.app_top_banner_right_image:
                // The host activity must be a DealerMainActivity, or this cast throws. The dealer
                // id is taken from the activity, not from this fragment's arguments.
                dialog.setDealerId(((DealerMainActivity) getActivity()).dealerId);
                dialog.showAsDropDown(view);
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
