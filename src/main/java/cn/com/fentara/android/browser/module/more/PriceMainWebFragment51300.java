/*
 * Hosts a discount web page in a WebView inside a tab fragment and routes the page's navigation
 * into native screens. The page address is read from preferences or fetched once through
 * InitUtils, then loaded with the app version appended. The WebViewClient checks each link in a
 * fixed order: custom schemes open native activities or external apps, city-selection links are
 * loaded in place, and marked links open a separate web activity. A page request for a new window
 * creates an overlay WebView on top of the main layout, and back-key handling unwinds the main
 * page, then the overlay, before the overlay is removed. A city label in the banner opens a
 * sliding city chooser and is kept current by CityEvent messages, received while the fragment is
 * registered on the bus between onCreate and onDestroy.
 */
package cn.com.fentara.android.browser.module.more;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Set;

import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.bbs.event.CityEvent;
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity;
import cn.com.fentara.android.browser.module.information.ui.CityChooseFragment;
import cn.com.fentara.android.browser.module.library.expert.ExpertSubjectActivity;
import cn.com.fentara.android.browser.module.library.findcar.FindCarResultActivity;
import cn.com.fentara.android.browser.module.main.MainTabActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.module.search.ui.SearchSerialActivity;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.ChannelUtils;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.InitUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.SoftInputUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.activity.PullScreenWebViewActivity;
import cn.com.fentara.android.common.config.BusProvider;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.sectionlist.SlidingLayerManager;
import cn.com.fentara.android.common.webview.AutoWebViewJsInterface;
import cn.com.fentara.android.common.webview.BaseWebView;
import cn.com.fentara.android.common.widget.CustomException;

import com.velrelin.android.basic.Mofang;

public class PriceMainWebFragment51300 extends BaseFragment {
    protected final static String TAG = "PriceMainWebFragment51300";
    protected final static boolean DEBUG = Config.DEBUG;
    private View mView;
    private MainTabActivity mActivity;
    /**
     * Only onResume reads this, as an emptiness test; the page actually loaded comes from the
     * preference or InitUtils lookup in initView and reload.
     */
    public static String url = "https://www1.autoportal.example/app/201909/h5zt/xcthzt/index.html";
    private CustomException exceptionView;
    /**
     * Cleared when newWebViewControl opens an overlay, and set true again 200 ms after the back
     * key removes the overlay in onKeyDownChild.
     */
    public static boolean isCanExitApp = true;
    public static int isCanExitAppInt = 0;
    /**
     * Passed to CountUtils.incCounterAsyn on every resume.
     */
    public static int COUNT_ID=0;
    private RelativeLayout rl_main;
    /**
     * Holds the text after "returns=" in the last city-selection link; a later http(s) link equal
     * to it is loaded in place by both clients.
     */
    private String returnUrl ="";
    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The host must be a MainTabActivity, or this cast throws ClassCastException when the
        // fragment attaches.
        mActivity = (MainTabActivity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onEvent(CityEvent) receive city changes; onDestroy unregisters it, so
        // events reach the fragment only between those two callbacks.
        BusProvider.getEventBusInstance().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no container the fragment has no parent to draw into, so it returns no view and
        // skips inflation.
        if (container == null) {
            return null;
        }
        // The view tree is inflated once and cached in mView, so the WebView and its loaded page
        // survive view re-creation.
        if (mView == null) {
            mView = inflater.inflate(R.layout.price_down_layout_new_51300, null);
            initTopBanner(mView);
            initView(mView);
        } else {
            // A cached view that still has a parent would throw IllegalStateException when it is
            // returned again. Clearing the old parent's children detaches it first.
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeAllViewsInLayout();
            }
        }
        return mView;
    }


    @Override
    public void onResume() {
        super.onResume();
        Mofang.onExtEvent(getActivity(), 12156,"page",null,0,null,"",null);
        Mofang.onResume(getActivity(), "优惠tab-首页");
        CountUtils.incCounterAsyn(COUNT_ID);
        // When the device is offline or the static url is empty, the network-error state is shown
        // after 200 ms. exceptionView is assigned in initView, so this relies on onCreateView
        // having run first.
        if (!NetworkUtils.isNetworkAvailable(getActivity()) || TextUtils.isEmpty(PriceMainWebFragment51300.url)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exceptionView.loaded();
                    exceptionView.getExceptionView().setVisibility(View.VISIBLE);
                    exceptionView.setNetworkException();
                }
            }, 200);
        }
        // Runs the banner setup again so the city label shows the currently stored selection each
        // time the tab resumes.
        if (mView != null)
            initTopBanner(mView);
    }

    @Override
    public void onPause() {
        super.onPause();
        Mofang.onPause(getActivity());
    }

    public void updateCityName(String city) {
        // A null or empty city name, or a label that has not been bound yet, leaves the text
        // unchanged.
        if (mCityTxtv != null && !TextUtils.isEmpty(city))
            mCityTxtv.setText(city);
    }

    /**
     * Delivered through the bus registered in onCreate; it only forwards the event's name to the
     * label.
     */
    public void onEvent(CityEvent event) {
        updateCityName(event.mName);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getEventBusInstance().unregister(this);
    }
    private BaseWebView webView;

    private void initView(View view) {
        webView = (BaseWebView) view.findViewById(com.aliyun.demo.R.id.webview);
        // Top padding equal to the status bar height keeps the banner and page below the status
        // bar.
        view.setPadding(0, Env.statusBarHeight, 0, 0);
        exceptionView = (CustomException) view.findViewById(R.id.exceptionView);
        rl_main = (RelativeLayout) view.findViewById(R.id.out_layout);
        // The retry button on the error view reruns the whole URL lookup through reload, not just
        // the WebView's own reload.
        exceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                reload();
            }
        });
        TextView mTitlePart = (TextView) view.findViewById(R.id.app_top_banner_centre_text);
        mTitlePart.setText("新车特惠");
        FrameLayout app_top_banner_left_layout = (FrameLayout) view.findViewById(R.id.app_top_banner_left_layout);
        app_top_banner_left_layout.setVisibility(View.GONE);
        FrameLayout right_layout = (FrameLayout) view.findViewById(R.id.right_layout);
        right_layout.setVisibility(View.GONE);

        // A cached address loads immediately. On first use the address is fetched asynchronously,
        // stored under the same preference keys, and loaded from the callback, so later launches
        // skip the fetch.
        String discountUrl = PreferencesUtils.getPreference(getActivity(), "tab_discount_url_pre", "tab_discount_url_key", "");
        if (!TextUtils.isEmpty(discountUrl)) {
            initWebView(discountUrl);
        } else
            InitUtils.loadTabDiscountUrl(getActivity(), new InitUtils.InitDiscountLisneter() {
                @Override
                public void initDiscount(String discount) {
                    PreferencesUtils.setPreferences(getActivity(), "tab_discount_url_pre", "tab_discount_url_key", discount);
                    initWebView(discount);
                }
            });
    }
    private void initWebView(String discountUrl) {

        // Multiple-window support makes the WebChromeClient's onCreateWindow fire for links that
        // ask for a new window; without it that callback is not called.
        webView.getSettings().setSupportMultipleWindows(true);
        // Clients are installed and a page is loaded only when online with a non-empty address;
        // otherwise the else branch shows the error view.
        if (NetworkUtils.isNetworkAvailable(getActivity()) && !TextUtils.isEmpty(discountUrl)) {
            WebChromeClient wvcc = new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                }

                @Override
                public void onReceivedIcon(WebView view, Bitmap icon) {
                    super.onReceivedIcon(view, icon);
                }

                @Override
                public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                    // The hit-test extra gives the URL of the element the user touched; when it is
                    // empty, no overlay is created.
                    String newUrl = view.getHitTestResult().getExtra();
                    if (!TextUtils.isEmpty(newUrl)) {
                        newWebViewControl(newUrl);
                    }
                    // Returning false means no new WebView is handed back through resultMsg; the
                    // overlay made by newWebViewControl loads the URL itself instead.
                    return false;
                }
            };

            // Page script can reach this bridge as PCJSKit, which exposes the base
            // AutoWebViewJsInterface methods plus updateShareInfo.
            webView.addJavascriptInterface(new InJavaScriptLocalObj(getActivity()), "PCJSKit");
            webView.setWebChromeClient(wvcc);
            WebViewClient client = new WebViewClient() {

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    // Each navigation makes the WebView visible again, undoing the INVISIBLE set
                    // by a main-frame error, and shows the loading indicator.
                    webView.setVisibility(View.VISIBLE);
                    exceptionView.loading();
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // onPageFinished still fires after a failed load. Because the error path
                    // leaves the WebView INVISIBLE, this check keeps the error view on screen in
                    // that case.
                    if (webView.getVisibility() == View.VISIBLE) {
                        exceptionView.setVisibility(View.GONE);
                        exceptionView.getExceptionView().setVisibility(View.GONE);
                    }
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    // Failures of images, scripts or frames are ignored, so only a failed
                    // top-level page switches to the error view. This overload exists from API 23.
                    if (!request.isForMainFrame()) {
                        return;
                    }
                    webView.setVisibility(View.INVISIBLE);
                    exceptionView.setVisibility(View.VISIBLE);
                    exceptionView.loaded();
                    exceptionView.getExceptionView().setVisibility(View.VISIBLE);
                    exceptionView.setNetworkException();
                    ToastUtils.show(getActivity(), "加载网页出错!", Toast.LENGTH_SHORT);
                }


                // Branches are tested in order and the first match wins. Returning true stops the
                // WebView from loading the URL itself, so each branch either loads it explicitly
                // or hands it to native code.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    //webview容器
                    if (url.startsWith("pcautobrowser://user-search-more-serial")) {
                        Uri uri = Uri.parse(url);
                        Bundle bundle = new Bundle();
                        String id = uri.getPath().replace("/", "");
                        if (!TextUtils.isEmpty(uri.getQueryParameter("brandName"))) {
                            bundle.putBoolean("isBrand", true);
                            bundle.putString("name", uri.getQueryParameter("brandName"));
                        } else {
                            bundle.putBoolean("isBrand", false);
                            bundle.putString("name", uri.getQueryParameter("factoryName"));
                        }
                        bundle.putInt("id", Integer.valueOf(id));
                        IntentUtils.startActivity(getActivity(), SearchSerialActivity.class, bundle);
                        return true;
                    } else if ((url.startsWith("http://") || url.startsWith("https://")) && url.indexOf("orient") > -1) {
//        车系顶部有出 优惠tab；看优惠tab会出现这行代码，简单粗暴，屏蔽
                        return true;
                    } else if ((url.startsWith("http://") || url.startsWith("https://")) &&
                            !url.contains("/selectcity/?returns=") && url.equals(returnUrl)) {
                        //选择城市返回里的url，会弹出登陆页面返回，直接屏蔽
                        view.loadUrl(url);
                        // This branch comes before the city-selection check, so the stored return
                        // address is loaded in this WebView without going through the later
                        // branches.
                        return true;
                    } else if ((url.startsWith("http://") || url.startsWith("https://")) &&
                            url.contains("/selectcity/?returns=")) {
                        //点击选择城市返回的url
                        returnUrl = url.substring(url.indexOf("returns=") + 8);
                        view.loadUrl(url);
                        return true;
                    } else if ((url.startsWith("http://") || url.startsWith("https://")) &&
                            !url.contains("/selectcity/?returns=") && !url.contains("browser=commonwebview")) {
                        // Plain http(s) links without the marker stay in this WebView: loadUrl
                        // plus true is used instead of returning false.
                        view.loadUrl(url);
                        return true;
                    } else if ((url.startsWith("http://") || url.startsWith("https://")) &&
                            !url.contains("/selectcity/?returns=") && url.contains("browser=commonwebview")) {
                        Intent intent = new Intent(getActivity(), PullScreenWebViewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("url", url.replace("browser=commonwebview", ""));
                        if (url.contains("hiddenShareBtn=1")) {
                            bundle.putInt("hiddenShareBtn", 1);
                        }
                        intent.putExtras(bundle);
                        startActivity(intent);
                        return true;
                    } else if (view != null && url.contains("pcaction://user-share")) {
                        // Share requests are consumed and do nothing in this fragment.
                        return true;
                    } else if (view != null && url.contains("pcaction://user-login/?callback=appCallback")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("callback", "appCallback");
                        // Opens login for a result with request code 200, passing the callback
                        // name the page asked for.
                        IntentUtils.startActivityForResult(
                                getActivity(), LoginActivity.class,
                                bundle,
                                200);
                        return true;
                    } else if (url.startsWith("alipays://platformapi/startapp")) {
                        //兼容支付宝活动跳转
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            ToastUtils.show(getActivity(),
                                    "请先安装支付宝", Toast.LENGTH_SHORT);
                        }
                        return true;
                    } else if (url.startsWith("pcautobrowser://findCar_result")) {
                        Uri uri = Uri.parse(url);
                        // Rebuilds the link's query parameters into a URL with an empty base for
                        // FindCarResultActivity. getQueryParameter returns only the first value,
                        // so repeated keys keep their first value.
                        UrlBuilder.ParamsBuilder paramsBuilder = UrlBuilder.url("");
                        Set<String> keys = uri.getQueryParameterNames();
                        for (String key : keys) {
                            paramsBuilder.param(key, uri.getQueryParameter(key));
                        }
                        Intent intent0 = new Intent(getActivity(), FindCarResultActivity.class);
                        intent0.putExtra("resultTotal", "resultTotal");
                        intent0.putExtra("searchUrl", paramsBuilder.build());
                        IntentUtils.startActivity(getActivity(), intent0);
                        return true;
                    } else if (url.startsWith("pcautobrowser://expert-mainpage")) {
                        Uri uri = Uri.parse(url);
                        // A missing or non-numeric authorId makes parseInt throw
                        // NumberFormatException.
                        int authorId = Integer.parseInt(uri.getQueryParameter("authorId"));
                        Bundle bundle = new Bundle();
                        bundle.putInt("expertId", authorId);
                        IntentUtils.startActivity(getActivity(), ExpertSubjectActivity.class, bundle);
                        return true;
                    } else if (url.contains("pcautobrowser://chexingku/")) {
                        // Any URL containing this scheme opens the main tab activity with a fixed
                        // deep link, whatever parameters the incoming URL carried.
                        Intent intent1 = new Intent(getActivity(), DalbeliaMainTabActivity.class);
                        intent1.setData(Uri.parse("pcautobrowser://chexingku/?bottom=2&top=1"));
                        startActivity(intent1);
                        return true;
                    } else if (url.startsWith("http://") || url.startsWith("https://")) {

                        if (!url.contains("?"))
                            return AppUriJumpUtils.dispatchByUrl(getActivity(), webView, url + "?FromPCapp=DALBELIA_INFO_ANDROID_" + Env.versionName);
                        else
                            return AppUriJumpUtils.dispatchByUrl(getActivity(), webView, url + "&FromPCapp=DALBELIA_INFO_ANDROID_" + Env.versionName);
                    } else {
                        // Other schemes go to AppUriJumpUtils unchanged, and its return value
                        // decides whether the WebView still loads them.
                        return AppUriJumpUtils.dispatchByUrl(getActivity(), webView, url);
                    }
                }
            };
            webView.setWebViewClient(client);
            String loadUrl;
            if (discountUrl.contains("?")) {
                loadUrl = discountUrl + "&v=" + Env.versionName;
            } else {
                loadUrl = discountUrl + "?v=" + Env.versionName;
            }
            webView.loadUrl(loadUrl);
        } else {
            // Offline or without an address, the loading state shows first and switches to the
            // network error after 200 ms.
            exceptionView.loading();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exceptionView.loaded();
                    exceptionView.getExceptionView().setVisibility(View.VISIBLE);
                    exceptionView.setNetworkException();
                }
            }, 200);
        }
    }

    /**
     * Repeats the lookup from initView; each successful call installs fresh clients on the same
     * WebView and loads the page again.
     */
    private void reload() {
        String discountUrl = PreferencesUtils.getPreference(getActivity(), "tab_discount_url_pre", "tab_discount_url_key", "");
        if (!TextUtils.isEmpty(discountUrl)) {
            initWebView(discountUrl);
        } else
            InitUtils.loadTabDiscountUrl(getActivity(), new InitUtils.InitDiscountLisneter() {
                @Override
                public void initDiscount(String discount) {
                    PreferencesUtils.setPreferences(getActivity(), "tab_discount_url_pre", "tab_discount_url_key", discount);
                    initWebView(discount);
                }
            });
    }

    private void showChooseCityMenu() {
        // A new sliding layer is built on first use, or when its fragment has been removed;
        // otherwise the existing layer gets the current selection and opens again.
        if (mSlidingLayerManager == null || mSlidingLayerManager.isFragmentRemoved(mCityChooseFragment)) {
            // Must run before the new manager is assigned, because it creates a fragment only
            // while mSlidingLayerManager is still null. When a manager exists but its fragment was
            // removed, the existing fragment instance is reused.
            initAndGetCityChooseView(false);
            mSlidingLayerManager = new SlidingLayerManager(getActivity());
            mSlidingLayerManager.setSlidingView(mCityChooseFragment, getActivity().getSupportFragmentManager());
            mSlidingLayerManager.openLayerDelayed(100);
            mCityChooseFragment.setSlidingLayer(mSlidingLayerManager.getSlidingLayer());
        } else {
            if (mCityChooseFragment != null) {
                mCityChooseFragment.notifySelectedCityChanged();
            }
            mSlidingLayerManager.openLayer();
        }
    }

    private CityChooseFragment mCityChooseFragment;
    private SlidingLayerManager mSlidingLayerManager;

    /**
     * Creates the chooser fragment when no manager exists yet, or always when force is true. Its
     * "information_ctiy" key matches the one initTopBanner reads the stored city with.
     */
    private void initAndGetCityChooseView(boolean force) {
        if (mSlidingLayerManager == null || force) {
            Bundle bd = new Bundle();
            bd.putString("key", "information_ctiy");
            mCityChooseFragment = new CityChooseFragment();
            mCityChooseFragment.setArguments(bd);
        }
    }

    private TextView mCityTxtv;


    private void initTopBanner(View view) {
        try {
            mCityTxtv = (TextView) view.findViewById(R.id.right_location);
            // Any failure while binding the banner is caught and dropped, which can leave the
            // label partly configured; the label is null if lookup of the view failed.
            Drawable rightDrawable = getResources().getDrawable(R.drawable.app_choose_city_black);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so the drawable's
            // minimum size is applied first. The icon is passed in the left position.
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            mCityTxtv.setCompoundDrawables(rightDrawable, null, null, null);
            mCityTxtv.setTextColor(getResources().getColor(R.color.textcolor_title));
            ChannelUtils.SelectedCity city = ChannelUtils.getSelectedCity(getActivity(), "information_ctiy", "", "广州", "广东", "广州");
            // Falls back to Env.cityName when no stored city is returned.
            String cityName = city != null ? city.getName() : Env.cityName;
            mCityTxtv.setText(String.valueOf(cityName));
            mCityTxtv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SoftInputUtils.closedSoftInput(getActivity());
                    showChooseCityMenu();
                }
            });
        } catch (Exception ex) {
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }


    /**
     * Back is handled in this order: history of the main page, then history of the overlay, then
     * removal of the overlay. The method returns false when none of these apply or the key is not
     * Back, so the caller can handle it. webView must already be set by initView.
     */
    public boolean onKeyDownChild(int keyCode, KeyEvent event){
        if ((keyCode == KeyEvent.KEYCODE_BACK) ){
            if (webView.canGoBack() ){
                webView.goBack();
                Log.d("PriceWebTab", "onKeyDown: 原来的webview回退");
                return true;
            }else if (newWebView != null && newWebView.canGoBack() ){
                newWebView.goBack();
                Log.d("PriceWebTab", "onKeyDown: 新建的webview回退");
                return true;
            }else if (newWebView != null){
                Log.d("PriceWebTab", "onKeyDown: webview 为空，销毁");
                // The overlay is detached from the layout before destroy() and the field is
                // cleared, so later back presses test only the main page. Exiting is allowed again
                // after 200 ms.
                rl_main.removeView(newWebView);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isCanExitApp =true;
                    }
                },200);
                newWebView.destroy();
                newWebView = null;
                return true;
            }
        }
        return false;

    }
    private BaseWebView newWebView;
    /**
     * Non-static inner class passed to the WebView as the PCJSKit bridge; updateShareInfo is the
     * only method it adds that page script can call.
     */
    final class InJavaScriptLocalObj extends AutoWebViewJsInterface {
        public InJavaScriptLocalObj(Context context) {
            super(context);
        }

        @JavascriptInterface
        public void updateShareInfo(String json) {

        }

    }
    /**
     * Each call builds a new full-size WebView over the main content and stores it in newWebView.
     * A city-selection link inside the overlay calls this method again, so the field then refers
     * to the newest overlay, while earlier ones stay in rl_main.
     */
    private void newWebViewControl(String url){
         newWebView = new BaseWebView(getActivity());
        newWebView.getSettings().setJavaScriptEnabled(true);
        // The view is added first and then given MATCH_PARENT params, so it covers the whole of
        // rl_main.
        rl_main.addView(newWebView);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        newWebView.setLayoutParams(lp);
        newWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                //webview容器

                if ((url.startsWith("http://") || url.startsWith("https://")) &&
                        !url.contains("/selectcity/?returns=") && url.equals(returnUrl)){
                    //选择城市返回里的url，会弹出登陆页面返回，直接屏蔽
                    view.loadUrl(url);
                    return true;
                }else if ((url.startsWith("http://") || url.startsWith("https://")) &&
                        url.contains("/selectcity/?returns=")){
                    //点击选择城市返回的url
                    returnUrl = url.substring(url.indexOf("returns=")+8);
                    newWebViewControl(url);
                    return true;
                }else if ((url.startsWith("http://") || url.startsWith("https://")) &&
                        !url.contains("/selectcity/?returns=")){
                    // Any other http(s) link opens in PullScreenWebViewActivity with its URL
                    // unchanged; unlike the main client, no marker text is stripped.
                    Intent intent = new Intent(getActivity(), PullScreenWebViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    if (url.contains("hiddenShareBtn=1")) {
                        bundle.putInt("hiddenShareBtn", 1);
                    }
                    intent.putExtras(bundle);
                    startActivity(intent);
                    return  true;
                }else if (view != null && url.contains("pcaction://user-share")) {
                    return  true;
                }else if (view != null && url.contains("pcaction://user-login/?callback=appCallback")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("callback", "appCallback");
                    IntentUtils.startActivityForResult(
                            getActivity(), LoginActivity.class,
                            bundle,
                            200);
                    return true;
                }else if (url.startsWith("alipays://platformapi/startapp")) {
                    //兼容支付宝活动跳转
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        ToastUtils.show(getActivity(),
                                "请先安装支付宝", Toast.LENGTH_SHORT);
                    }
                    return true;
                }else if (url.startsWith("pcautobrowser://findCar_result")) {
                    Uri uri = Uri.parse(url);
                    UrlBuilder.ParamsBuilder paramsBuilder = UrlBuilder.url("");
                    Set<String> keys = uri.getQueryParameterNames();
                    for (String key : keys) {
                        paramsBuilder.param(key, uri.getQueryParameter(key));
                    }
                    Intent intent0 = new Intent(getActivity(), FindCarResultActivity.class);
                    intent0.putExtra("resultTotal", "resultTotal");
                    intent0.putExtra("searchUrl", paramsBuilder.build());
                    IntentUtils.startActivity(getActivity(), intent0);
                    return true;
                }else if (url.startsWith("pcautobrowser://expert-mainpage")) {
                    Uri uri = Uri.parse(url);
                    int authorId = Integer.parseInt(uri.getQueryParameter("authorId"));
                    Bundle bundle = new Bundle();
                    bundle.putInt("expertId", authorId);
                    IntentUtils.startActivity(getActivity(), ExpertSubjectActivity.class, bundle);
                    return true;
                }else if (url.contains("pcautobrowser://chexingku/")) {
                    Intent intent1 = new Intent(getActivity(), DalbeliaMainTabActivity.class);
                    intent1.setData(Uri.parse("pcautobrowser://chexingku/?bottom=2&top=1"));
                    startActivity(intent1);
                    return true;
                }else   if (url.startsWith("http://") || url.startsWith("https://")) {
                    if (!url.contains("?"))
                        return AppUriJumpUtils.dispatchByUrl(getActivity(), webView, url + "?FromPCapp=DALBELIA_INFO_ANDROID_" + Env.versionName);
                    else
                        return AppUriJumpUtils.dispatchByUrl(getActivity(), webView, url + "&FromPCapp=DALBELIA_INFO_ANDROID_" + Env.versionName);
                } else {
                    return AppUriJumpUtils.dispatchByUrl(getActivity(), webView, url);
                }
            }
        });
        newWebView.setWebChromeClient(new WebChromeClient());
        Log.d("PriceWebTab", "onCreateWindow: 新标签中打开网页");
        // Loading starts only after both clients are set, so the first navigation already goes
        // through the rules above. Clearing isCanExitApp marks that an overlay is open.
        newWebView.loadUrl(url);
       isCanExitApp = false;
    }

}
