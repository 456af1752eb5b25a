/*
 * Hosts a configured WebView inside a fragment, and subclasses customize it through the abstract
 * URL-override hook. onCreateView inflates the root once and reuses it. onViewCreated finds the
 * WebView and the shade view, sets up settings, clients, cookies and JavaScript bridges in
 * initWebView, and then loads mUrl. The navigation client sends each URL first to the subclass
 * hook, then to the shared protocol handler, then to the base client. It also moves the shade view
 * between loading, loaded and network-error states, and the isError flag set in onReceivedError
 * decides what onPageFinished shows. Bridges queued through addJavascriptInterface wait in a map
 * until initWebView attaches them, and a pending file-chooser callback is held until
 * onActivityResult answers it.
 */
package cn.com.fentara.android.browser.module;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.common.ThreadPoolProxyFactory;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity;
import cn.com.fentara.android.browser.module.information.ImageShowActivity;
import cn.com.fentara.android.browser.module.web.WebProtocol;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.URLUtils;
import cn.com.fentara.android.common.webview.AutoWebViewJsInterface;
import cn.com.fentara.android.common.webview.BaseWebView;
import cn.com.fentara.android.common.webview.BaseWebViewClient;
import cn.com.fentara.android.common.webview.LocationVideoWebChromeClient;
import cn.com.fentara.android.common.webview.WebViewInterceptRequestProxy;
import cn.com.fentara.android.common.widget.CustomException;

import com.velrelin.android.basic.Mofang;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class CommonWebViewFragment extends BaseFragment {

    /**
     * Request code that onActivityResult matches to route the picker's result back to the page's
     * file chooser.
     */
    private static final int FILECHOOSER_RESULTCODE = 111;
    /**
     * The page's pending file-chooser callback, of which at most one is held; it is cleared once
     * answered so a later chooser does not cancel an already delivered one.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    /**
     * Kept across view recreation so onCreateView can return the same inflated tree instead of
     * inflating again.
     */
    public View rootView;

    /**
     * Loaded by onViewCreated, compared by exact string in onReceivedError to tell main-page
     * failures from others, and used as an extra cookie URL in syncPangkuCookie.
     */
    public String mUrl = "";

    public BaseWebView id_webview;

    private CustomException id_shade_view;

    private LocationVideoWebChromeClient mLocationWebChromeClient;

    private String saveUrl;

    private int type, index;

    /**
     * Set to "load" when handleWebViewLogin launches the login screen, matching the "callback"
     * extra it passes.
     */
    private String functionName = "";

    /**
     * Bridges queued by addJavascriptInterface, keyed by their JavaScript name, so a repeated name
     * replaces the earlier object; initWebView attaches them all and then empties the map.
     */
    private Map<String,Object> JsInterfaceKV = new HashMap<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation happens only on the first call; later calls hand back the same view tree.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_common_web, null);
        }
        return rootView;
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d("对比页面", "fragment- onViewCreated: ---->");
        // initView must run before loadData, because loadData uses id_webview and id_shade_view,
        // which stay null until initView finds them.
        initView(view);
        loadData(mUrl);
        Log.d("对比页面", "fragment- onViewCreated: ---->结束");
    }

    @Override
    public void onResume() {
        Log.d("浏览器页", "onResume----> url:" + mUrl);
        super.onResume();
        if (id_webview != null) {
            id_webview.onResume();
        }
    }

    @SuppressLint("JavascriptInterface")
    public void loadData(String url) {
        loadData(url, true);
    }

    /**
     * Requires initView to have run. The shade shows its loading state unless showLoadingView is
     * false, and the URL goes to the analytics JavaScript hook before the WebView loads it.
     */
    public void loadData(String url, boolean showLoadingView) {
        Log.d("浏览器页", "loadData----> url:" + url);
        if (showLoadingView) {
            id_shade_view.loading();
        }
        JSHookAop.loadUrl(id_webview, url);
        id_webview.loadUrl(url);
        Log.d("对比页面", "fragment- loadData: ---->结束");
    }

    private void initView(View view) {
        id_webview = view.findViewById(R.id.id_webview);
        id_shade_view = view.findViewById(R.id.id_shade_view);

        initWebView();
    }

    private void initWebView() {
        // The chooser override first answers any older pending callback with null so that page is
        // not left waiting. It then stores the new callback and opens the system picker for
        // openable image content, and returning true tells the WebView that onActivityResult will
        // answer it.
        mLocationWebChromeClient = new LocationVideoWebChromeClient(getActivity(), null, null, null, id_webview) {

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(null);
                }
                mFilePathCallback = filePathCallback;
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                CommonWebViewFragment.this.startActivityForResult(Intent.createChooser(intent, "选择图片"), FILECHOOSER_RESULTCODE);
                return true;
			}
        };
        SensorsDataAPI.sharedInstance().showUpWebView(id_webview, false, true);
        WebSettings webSettings = id_webview.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setTextZoom(100);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);

        // Retry reloads whatever page the WebView currently shows, which may differ from mUrl
        // after navigation.
        id_shade_view.setClickReLoadListener(() -> {
            id_webview.reload();
        });
        // Cookies are set here, before onViewCreated calls loadData; syncPangkuCookie does its
        // writes on a background thread.
        id_webview.syncCookie(getContext(), mUrl);
        syncPangkuCookie(getContext());
        BaseWebViewClient webViewClient = new BaseWebViewClient(getActivity()) {

            // Last non-empty URL seen in onPageStarted, passed to WebProtocol as the page a
            // redirect comes from.
            String startUrl;
            // Reset on every page start and set only by onReceivedError, so onPageFinished sees
            // whether this load failed.
            private boolean isError;

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("CommonWebViewF", "CommonWebViewFragment重定向url=" + url);
                //首先让子类处理重定向
                if (iShouldOverrideUrlLoading(view, url)) return true;
                //通用重定向，处理全局重定向
                if (WebProtocol.commonProtocol(startUrl, view, url)) return true;
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // The proxy is asked for a substitute response keyed on the full request URL; null
                // means it has none, and default handling applies.
                WebResourceResponse webResourceResponse = WebViewInterceptRequestProxy.INSTANCE.getWebResourceResponse(request.getUrl().toString(), id_webview);
                if (webResourceResponse == null) {
                    return super.shouldInterceptRequest(view, request);
                }
                return webResourceResponse;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // The String-URL overload always returns null, so substitute responses come only
                // from the request-object overload above.
                return null;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.d("浏览器页", "onPageStarted: ----> " + url);
                isError = false;
                try {
                    // A showLoading=1 query parameter hides the shade with no loading state, while
                    // any other value or no parameter shows loading. For example, "?showLoading=0"
                    // shows it, and a URL that fails to parse also falls back to loading.
                    if (!TextUtils.isEmpty(url)) {
                        startUrl = url;
                        if (URLUtils.getParams(url).containsKey("showLoading")) {
                            String showLoadingValue = URLUtils.getParams(url).get("showLoading");
                            if (!TextUtils.isEmpty(showLoadingValue) && "1".equals(showLoadingValue)) {
                                id_shade_view.setVisible(false, false);
                            } else {
                                id_shade_view.loading();
                            }
                        } else {
                            id_shade_view.loading();
                        }
                    }
                } catch (Exception e) {
                    id_shade_view.loading();
                }

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.d("浏览器页", "onPageFinished: ---->111isError:" + isError);
                // On success the WebView is revealed and the shade is hidden. After an error the
                // WebView stays invisible, so the network-error shade set by showErrorView remains
                // in front.
                if (!isError) {
                    id_webview.setVisibility(View.VISIBLE);
                    id_shade_view.setVisible(false, false);
                    id_shade_view.loaded();
                } else {
                    id_webview.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Log.d("浏览器页", "onReceivedError: ---->");
                // For the request whose URL equals mUrl, only a host-lookup failure shows the
                // error view. For any other request, the error view shows only when the network is
                // reported unavailable or the check throws. For example, a failing image on an
                // online device leaves the page as it is.
                boolean isDisplayErroUrl = false;
                if (mUrl.equals(request.getUrl().toString())) {
                    if (error != null && error.getErrorCode() == WebViewClient.ERROR_HOST_LOOKUP) {
                        isDisplayErroUrl = true;
                    }
                } else {
                    boolean isNetworkAvailable;
                    try {
                        isNetworkAvailable = NetworkUtils.isNetworkAvailable(ContextHelper.application);
                    } catch (Exception e) {
                        e.printStackTrace();
                        isNetworkAvailable = false;
                    }
                    isDisplayErroUrl = !isNetworkAvailable;
                }
                if (isDisplayErroUrl) {
                    isError = true;
                    showErrorView();
                }
            }


        };
        id_webview.setWebViewClient(webViewClient);
        id_webview.setWebChromeClient(mLocationWebChromeClient);

        //禁止长按访问系统弹窗
        id_webview.setOnLongClickListener(v -> {
            WebView.HitTestResult result = id_webview.getHitTestResult();
            if (result == null) return false;
            int type = result.getType();
            return type == WebView.HitTestResult.UNKNOWN_TYPE
                    || type == WebView.HitTestResult.SRC_ANCHOR_TYPE
                    || type == WebView.HitTestResult.EDIT_TEXT_TYPE;
        });

        // "PCJSKit" is attached first, so a queued bridge with the same name replaces it.
        id_webview.addJavascriptInterface(new AutoWebViewJsInterface(getContext()), "PCJSKit");
        for(Map.Entry<String, Object> entry : JsInterfaceKV.entrySet()) {
            id_webview.addJavascriptInterface(entry.getValue(), entry.getKey());
        }
        id_webview.removeJavascriptInterface("searchBoxJavaBridge_");
        JsInterfaceKV.clear();
    }

    /**
     * Hides the WebView and switches the shade to its network-exception state; it is public so
     * subclasses can trigger the same view.
     */
    public void showErrorView() {
        id_webview.setVisibility(View.INVISIBLE);
        id_shade_view.setNetworkException();
        id_shade_view.setVisible(false, true);
    }

    /**
     * Only queues the bridge, so it takes effect only if called before initWebView runs in
     * onViewCreated.
     */
    public void addJavascriptInterface(Object object, String name) {
        JsInterfaceKV.put(name, object);
    }

    /**
     * Strips the action prefix and parses the rest as JSON. For example,
     * {"currentIndex":1,"photos":["a","b"]} gives pos 1 and images [a, b], and a missing
     * currentIndex gives 0. The viewer opens only when the network is available; otherwise a toast
     * is shown.
     */
    private void gotoBigImage(String protocolStr) {
        String allPic = protocolStr.replace("pcaction://big-photo?data=", "");
        int pos = 0;
        ArrayList<String> images = new ArrayList<>();
        try {
            JSONObject jsObj = new JSONObject(allPic);
            pos = jsObj.optInt("currentIndex");
            JSONArray array = jsObj.optJSONArray("photos");
            for (int i = 0; i < array.length(); i++) {
                images.add(array.optString(i));
            }
            Bundle mBundle = new Bundle();
            mBundle.putInt("pos", pos);//位置
            mBundle.putStringArrayList("images", images);//图片
            mBundle.putString("allpic", allPic);//图片
            mBundle.putString("mofang", "资讯-文章大图");
            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                IntentUtils.startActivity(getActivity(), ImageShowActivity.class, mBundle);
                Mofang.onEvent(getActivity(), "article_link_400", "图片") ;
            } else {
                ToastUtils.show(getActivity(), "网络不给力", Toast.LENGTH_SHORT);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void forwordActivity(Context context, Class<?> clazz) {
        if(context != null && clazz != null) {
            context.startActivity(new Intent(context, clazz));
        }
    }

    public abstract boolean iShouldOverrideUrlLoading(WebView view, String url);

    /**
     * When no account is logged in, this starts LoginActivity for result with request code 200 and
     * returns true. When one is logged in, it returns false and does nothing else.
     */
    private boolean handleWebViewLogin() {
        boolean isInterceptorLogin = false;
        if (!AccountUtils.isLogin()) {
            Bundle mBundle = new Bundle();
            mBundle.putString("callback", "load");
            functionName = "load";
            isInterceptorLogin = true;
            IntentUtils.startActivityForResult(getActivity(), LoginActivity.class, mBundle, 200);
        }
        return isInterceptorLogin;
    }

    /**
     * Does nothing unless logged in. On a background pool thread it writes the session cookie for
     * the fixed community host and, if mUrl is non-empty, for mUrl too. It then writes a "cmu"
     * cookie and flushes so the cookies persist, and any exception is only logged.
     */
    public void syncPangkuCookie(Context context) {
        if (AccountUtils.isLogin()) {
            ThreadPoolProxyFactory.getNormalThreadPoolProxy().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        Account account = AccountUtils.getLoginAccount();
                        String mSessionId = account.getSessionId();
                        String loginName = account.getUsername();
                        CookieManager cookieManager = CookieManager.getInstance();
                        cookieManager.setAcceptCookie(true);
                        cookieManager.setCookie("http://community.example", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + mSessionId);
                        if (!TextUtils.isEmpty(mUrl)) {
                            cookieManager.setCookie(mUrl, EnvUtil.COMMON_SESSION_ID_IN_COOKIE + mSessionId);
                        }
                        // The username goes into the cmu cookie unless it is exactly 11 digits
                        // starting with 1; for example, "13800000000" gives an empty cmu and
                        // "alice" gives cmu=alice.
                        Pattern pattern = Pattern.compile("^[1][0-9]{10}$");
                        Matcher m = pattern.matcher(loginName);
                        boolean isCmu = m.find();
                        loginName = isCmu ? "" : loginName;
                        cookieManager.setCookie("http://community.example/wx/s-app/ucenter", "cmu=" + loginName);
                        cookieManager.flush();
                    } catch (Exception e) {
                        Log.d("Cookie问题", "syncPangkuCookie3:---> e:" + e);
                    }
                }
            });
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILECHOOSER_RESULTCODE && mFilePathCallback != null) {
            // parseResult turns the result code and intent into a URI array, or null when the
            // picker was cancelled, so the page always gets an answer.
            mFilePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            mFilePathCallback = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (id_webview != null) {
            id_webview.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (id_webview != null) {
            // Settings, history and child views are cleared before destroy(), since the WebView
            // must not be used after it is destroyed.
            id_webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            id_webview.clearHistory();
            id_webview.clearView();
            id_webview.removeAllViews();
            id_webview.destroy();
        }
    }
}
