/*
 * Shows a full-screen web page, taken from the "url" extra, in a BaseWebView and links it to
 * native screens. The WebViewClient catches custom-scheme links and sends them to dealer pages,
 * phone calls, login, IM chat, price inquiry, analytics counters or an EventBus follow event. Any
 * other link falls through to AppUriJumpUtils. When the main page finishes, its HTML is echoed
 * through console.log so the chrome client can read share metadata into the fields that share()
 * uses later. A video click stores a zero-based index and then asks the page to send its video
 * list back through the "small_video_obj" interface. After each resume, syncCookieRunnable checks
 * functionName to decide whether to sync cookies, reload the page or call a named JavaScript
 * function.
 */
package cn.com.fentara.android.browser.module.personal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.BasePCActivity;
import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.common.ThreadPoolProxyFactory;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.module.dealer.Data;
import cn.com.fentara.android.browser.module.dealer.DealerMainActivity;
import cn.com.fentara.android.browser.module.dealer.DealerWebJsInterface;
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity;
import cn.com.fentara.android.browser.module.library.brand.dealer.CarModelDealerActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelService;
import cn.com.fentara.android.browser.module.library.serial.ui.ExceptionHandlerView;
import cn.com.fentara.android.browser.module.library.serial.viewholder.DealerViewHolder;
import cn.com.fentara.android.browser.module.video.CarModelQueryPriceActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.MetadataUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.adapter.MFSnsShareAdapterListener;
import cn.com.fentara.android.common.mofang.MFSnsShareExceptDesc;
import cn.com.fentara.android.common.rongyun.ConversationActivity;
import cn.com.fentara.android.common.rongyun.PcConversation;
import cn.com.fentara.android.common.webview.BaseWebView;
import cn.com.fentara.android.common.webview.CommonWebViewClient;
import cn.com.fentara.android.util.PocketLinkUtils;

import com.aliyun.apsara.alivclittlevideo.event.SaleFocusEvent;
import com.aliyun.apsara.alivclittlevideo.net.data.LittleMineVideoInfo;
import com.aliyun.svideo.common.beans.GoldenSalesBean;
import com.google.gson.reflect.TypeToken;
import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsService;
import com.velrelin.android.develop.sns.MFSnsShareContent;
import com.pc.utils.json.JsonUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class PersonMainActivity extends BasePCActivity implements View.OnClickListener {
    /**
     * The main page address with the height and version parameters added. Page events are compared
     * with it exactly, so only the main document can change isError, the title and the progress
     * bar.
     */
    private String url = "";
    private BaseWebView webView;
    private View progressBar;
    private ExceptionHandlerView handlerView;
    /**
     * Set by onReceivedError for the main URL, cleared by onPageStarted for that URL, and read in
     * onPageFinished to choose between the error view and the content.
     */
    private boolean isError;
    private ImageView backTv, shareIv;
    private TextView titleTv;
    private String title;
    private String shareUrl;
    private String imgUrl;
    private String desc;
    private View topLayout;
    /**
     * Zero-based position of the clicked video. It is written when the click link is handled and
     * read later, when the page returns its list through smallVideoItemClick or an alert.
     */
    private int index;
    /**
     * Last dialed number. It is kept so that onRequestPermissionsResult can call it again after
     * permission request code 1 comes back.
     */
    private String phone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lays the content out under the status bar. The header makes up for this with top padding
        // equal to Env.statusBarHeight further down.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setContentView(R.layout.activity_person_main);
        url = getIntent().getStringExtra("url");
        // The height is converted from pixels to dp and 36 is added; for example, a 72 px status
        // bar at density 3.0 gives 24 + 36 = 60.0. Both values start with "&", so the extra must
        // already contain a query string.
        url += "&height=" + (Env.statusBarHeight / getResources().getDisplayMetrics().density + 36) + "&v=" + Env.versionName;
        initView();
        // Stays visible until onPageFinished sees the main URL at 100 percent progress or an
        // error.
        progressBar.setVisibility(View.VISIBLE);
        // Each load in this class goes to JSHookAop first and then to the WebView itself; the same
        // pairing is used for every script and reload below.
        JSHookAop.loadUrl(webView, url);
        webView.loadUrl(url);
    }

    private void initView() {
        progressBar = findViewById(com.aliyun.demo.R.id.app_progressbar);
        handlerView = findViewById(R.id.empty_tv);
        handlerView.setOnClickListener(this);
        backTv = findViewById(R.id.app_top_banner_left_text);
        backTv.setOnClickListener(this);
        titleTv = findViewById(cn.com.fentara.android.browser.R.id.title);
        shareIv = findViewById(R.id.app_top_banner_right_image);
        shareIv.setOnClickListener(this);
        webView = findViewById(R.id.web);
        webView.setWebViewClient(new CommonWebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Only the main document resets the error flag. Starts for redirects or frames
                // with other URLs leave it as it is.
                if (url.equals(PersonMainActivity.this.url)) {
                    isError = false;
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            // Returning true keeps the WebView from loading the link. Every custom branch consumes
            // its link even when parsing fails.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                if (url.startsWith("pcautobrowser://dealer-page")) {
                    // Dealer links open DealerMainActivity only when vip is not "-1" and
                    // qualifaction is "1". For example, vip=-1 with qualifaction=1 still goes to
                    // CarModelDealerActivity, which also receives serialId.
                    if (!"-1".equals(uri.getQueryParameter("vip")) && "1".equals(uri.getQueryParameter("qualifaction"))) {
                        Bundle bundle = new Bundle();
                        bundle.putString("dealerId", uri.getQueryParameter("dealerId"));
                        IntentUtils.startActivity(view.getContext(), DealerMainActivity.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("dealerId", uri.getQueryParameter("dealerId"));
                        bundle.putString("carSerialId", uri.getQueryParameter("serialId"));
                        IntentUtils.startActivity(view.getContext(), CarModelDealerActivity.class, bundle);
                    }
                    return true;
                } else if (url.startsWith("tel:")) {
                    if (url.startsWith("tel://")) {
                        phone = url.replaceAll("tel://", "");
                    } else {
                        phone = url.replace("tel:", "");
                    }
                    DealerViewHolder.callPhone(PersonMainActivity.this, "", phone, "");
                    return true;
                } else if (url.startsWith("pcaction://small-video-click")) {
                    Mofang.onExtEvent(PersonMainActivity.this, 14007, "event", null, 0, null, null, null);
                    try {
                        // The page sends a one-based index, so index=3 becomes 2. A missing or
                        // non-numeric value throws before the script runs, so index keeps its old
                        // value and no list is requested.
                        index = Integer.parseInt(uri.getQueryParameter("index"));
                        index--;
                        // Asks the page to pass window.videoList back to the "small_video_obj"
                        // interface, which opens the video at the stored index.
                        JSHookAop.loadUrl(view, "javascript:window.small_video_obj.smallVideoItemClick(window.videoList);");
                        view.loadUrl("javascript:window.small_video_obj.smallVideoItemClick(window.videoList);");
                    } catch (Exception e) {
                    }
                    return true;
                } else if (url.startsWith("pcaction://user-login")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("callback", "load");
                    // Setting functionName to "load" makes syncCookieRunnable clear the cache and
                    // reload once this activity resumes after login. Request code 200 then reaches
                    // onActivityResult.
                    PersonMainActivity.this.functionName = "load";
                    IntentUtils.startActivityForResult(PersonMainActivity.this, LoginActivity.class, bundle, 200);
                    return true;
                } else if (url.startsWith("pcautobrowser://im-chat") || url.startsWith("pcautobrowser://im-voice")) {
                    // The "data" parameter carries the sales person as JSON. Only the im-voice
                    // prefix starts the conversation with a voice call.
                    Data.DataEntity.GoldSalesEntity goldSalesEntity = JsonUtil.fromJson(uri.getQueryParameter("data"), Data.DataEntity.GoldSalesEntity.class);
                    toIMConver(goldSalesEntity, url.startsWith("pcautobrowser://im-voice"));
                    return true;
                } else if (url.startsWith("pcautobrowser://auto-ask-price/")) {
                    String isFromSmallVideo = uri.getQueryParameter("isFromSmallVideo");
                    // isFromSmallVideo=1 picks the video module's query-price screen and any other
                    // value picks the car library one. All other parameters are the same in both
                    // branches.
                    if ("1".equals(isFromSmallVideo)) {
                        CarModelService.CarModelParams params = new CarModelService.CarModelParams();
                        params.setCarModelId(uri.getQueryParameter("modelId"))
                                .setCarModelTitle(uri.getQueryParameter("modelName"))
                                .setCarModelPhoto(uri.getQueryParameter("image"))
                                .setDealerId(uri.getQueryParameter("dealerId"))
                                .setDealerName(uri.getQueryParameter("dealerName"))
                                .setCarSerialId(uri.getQueryParameter("serialId"))
                                .setCls(CarModelQueryPriceActivity.class)
                                .setNeedChooseCity(false);
                        CarModelService.toCarModelQueryPriceActivity(PersonMainActivity.this, params, "车型询底价");
                    } else {
                        CarModelService.CarModelParams params = new CarModelService.CarModelParams();
                        params.setCarModelId(uri.getQueryParameter("modelId"))
                                .setCarModelTitle(uri.getQueryParameter("modelName"))
                                .setCarModelPhoto(uri.getQueryParameter("image"))
                                .setDealerId(uri.getQueryParameter("dealerId"))
                                .setDealerName(uri.getQueryParameter("dealerName"))
                                .setCarSerialId(uri.getQueryParameter("serialId"))
                                .setCls(cn.com.fentara.android.browser.module.library.model.CarModelQueryPriceActivity.class)
                                .setNeedChooseCity(false);
                        CarModelService.toCarModelQueryPriceActivity(PersonMainActivity.this, params, "车型询底价");
                    }
                    return true;
                } else if (url.contains("pcaction://addCounterId?")) {
                    try {
                        int eventId = Integer.valueOf(uri.getQueryParameter("androidId"));
                        Mofang.onExtEvent(PersonMainActivity.this, eventId, "event", null, 0, null, null, null);
                    } catch (Exception e) {

                    }
                    return true;
                }
                else if(url.contains("pcautobrowser://saler-page-focus-result")){

                    Uri temUri = Uri.parse(url);
                    String authorId = temUri.getQueryParameter("authorId");
                    String action = temUri.getQueryParameter("action");

                    // Action "0" posts a followed state of true and any other non-empty action
                    // posts false. If either parameter is missing, no event is posted, but the
                    // link is still consumed.
                    if(!TextUtils.isEmpty(authorId) && !TextUtils.isEmpty(action)) {
                        EventBus.getDefault().post(new SaleFocusEvent(authorId, "0".equals(action) ? true : false));
                    }

                    return true;
                }
                // Any other link is handed to AppUriJumpUtils, and its return value decides
                // whether the WebView loads the link itself.
                return AppUriJumpUtils.dispatchByUrl(PersonMainActivity.this, view, url, 0);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (url.equals(PersonMainActivity.this.url)) {
                    if (isError) {
                        progressBar.setVisibility(View.GONE);
                        handlerView.networkException();
                    } else {
                        // The bar is hidden only at full progress, so a finish reported earlier
                        // leaves it showing.
                        if (view.getProgress() == 100) {
                            progressBar.setVisibility(View.GONE);
                        }
                        handlerView.noException();
                        titleTv.setText(view.getTitle());
                    }
                    // Runs after both success and error. It dumps the page HTML to the console so
                    // onConsoleMessage can parse the share metadata from it.
                    JSHookAop.loadUrl(view, "javascript:console.log(document.documentElement.outerHTML);");
                    view.loadUrl("javascript:console.log(document.documentElement.outerHTML);");
                }
            }

            @Override
            public void onReceivedError(WebView mWebView, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(mWebView, request, error);
                String url = request.getUrl().toString();
                // Errors on sub-resources are ignored. A main-page error only takes effect at the
                // next onPageFinished for that URL.
                if (url.equals(PersonMainActivity.this.url)) {
                    isError = true;
                }
            }
        });

        DealerWebJsInterface dealerWebJsInterface = new DealerWebJsInterface() {
            @JavascriptInterface
            @Override
            public void smallVideoItemClick(String json) {
                try {
                    ArrayList<LittleMineVideoInfo.VideoListBean> datas = JsonUtil.fromJson(json, new TypeToken<ArrayList<LittleMineVideoInfo.VideoListBean>>() {
                    }.getType());
                    // Uses the index stored when the click link was handled. A bad JSON string or
                    // an index outside the list is caught and printed, and nothing opens.
                    LittleMineVideoInfo.VideoListBean videoBean = datas.get(index);
                    if (videoBean != null) {
                        PocketLinkUtils.appToRecorderOtherVideoDetailActivity(PersonMainActivity.this,
                                index,
                                videoBean.getRealAccountId(),
                                String.valueOf(videoBean.getAccountType()), datas);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        // The name must match window.small_video_obj in the script injected on video click.
        webView.addJavascriptInterface(dealerWebJsInterface, "small_video_obj");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Every console message goes to the parser. Messages without metadata give null
                // and leave the previous share values as they were, and returning true marks the
                // message as handled.
                MetadataUtils.Metadata metadata = MetadataUtils.praseHtml(consoleMessage.message());
                if (metadata != null) {
                    title = metadata.getString("title", "");
                    shareUrl = metadata.getString("link", "");
                    imgUrl = metadata.getString("imgUrl", "");
                    desc = metadata.getString("desc", "");
                }
                return true;
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                try {
                    ArrayList<LittleMineVideoInfo.VideoListBean> datas = JsonUtil.fromJson(message, new TypeToken<ArrayList<LittleMineVideoInfo.VideoListBean>>() {
                    }.getType());
                    LittleMineVideoInfo.VideoListBean videoBean = datas.get(index);
                    if (videoBean != null) {
                        PocketLinkUtils.appToRecorderOtherVideoDetailActivity(PersonMainActivity.this,
                                index,
                                videoBean.getRealAccountId(),
                                String.valueOf(videoBean.getAccountType()), datas);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                result.cancel();
                return true;
            }
        });
        topLayout = findViewById(R.id.top_layout);
        // Pushes the header below the status bar, because the window is laid out full screen.
        topLayout.setPadding(0, Env.statusBarHeight, 0, 0);

        webView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The header fades in with scrolling: at scrollY 100 it is white with alpha 100,
                // and from 256 upward it is fully opaque white.
                if (scrollY <= 255) {
                    topLayout.setBackgroundColor(Color.argb(scrollY, 255, 255, 255));
                } else {
                    topLayout.setBackgroundColor(Color.parseColor("#ffffff"));
                }
                // Past 150 px the header switches to dark icons, shows the title and asks for a
                // light status bar so the status icons stay readable on white. At 150 or less it
                // goes back to white icons and no title.
                if (scrollY > 150) {
                    backTv.setImageResource(cn.com.fentara.video.R.drawable.ic_back);
                    shareIv.setImageResource(R.drawable.ic_car_share);
                    titleTv.setVisibility(View.VISIBLE);
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                } else {
                    backTv.setImageResource(R.drawable.ic_back_white);
                    shareIv.setImageResource(R.drawable.ic_car_share_white);
                    titleTv.setVisibility(View.GONE);

                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                }
            }
        });
        Mofang.onExtEvent(this, 14007, "event", null, 0, null, null, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
        Mofang.onExtEvent(this, 12532, "page", null, 0, null, null, null);
        // The cookie sync is posted on the main handler 500 ms after each resume. onDestroy
        // removes it so it cannot touch a destroyed WebView.
        ContextHelper.INSTANCE.runOnUiThreadDelay(syncCookieRunnable, 500);
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending sync before the WebView is destroyed on the next line.
        ContextHelper.INSTANCE.getGMainHandler().removeCallbacks(syncCookieRunnable);
        webView.destroy();
    }

    /**
     * Copies the sales person into a PcConversation, turning numeric ids into strings with "" +.
     * Users who are logged in go straight to ConversationActivity, and everyone else passes
     * through login with the same bundle.
     */
    private void toIMConver(Data.DataEntity.GoldSalesEntity goldSalesEntity, boolean toCallVoice) {
        PcConversation pcConversation = new PcConversation("" + goldSalesEntity.getImUserId());
        pcConversation.setTargetName(goldSalesEntity.getName());
        pcConversation.setSalesId("" + goldSalesEntity.getSalesId());
        pcConversation.setPortraitUrl(goldSalesEntity.getHeadUrl());
        pcConversation.setId(goldSalesEntity.getImId());
        pcConversation.setMobile(goldSalesEntity.getMobile());
        pcConversation.setDealerName(goldSalesEntity.getDealerName());
        pcConversation.setDealerId("" + goldSalesEntity.getDealerId());
        pcConversation.setLevel(goldSalesEntity.getIdentity());
        pcConversation.setDealerShortName(goldSalesEntity.getDealerName());
        Bundle bundle = new Bundle();
        bundle.putParcelable("conversation", pcConversation);
        // serialGroupId must be a numeric string, because Integer.valueOf throws on anything else
        // and nothing here catches it.
        int serialGroupId = Integer.valueOf(goldSalesEntity.getSerialGroupId());
        GoldenSalesBean goldenSalesBean = new GoldenSalesBean();
        goldenSalesBean.setSerialGroupId("" + serialGroupId);
        goldenSalesBean.setEntryPortal(197);
        bundle.putSerializable("GoldSaleEntry", goldenSalesBean);
        bundle.putBoolean("toCallVoice", toCallVoice);
        if (AccountUtils.isLogin(this)) {
            IntentUtils.startActivity(this, ConversationActivity.class, bundle);
        } else {
            IntentUtils.startLoginActivity(this, ConversationActivity.class, bundle);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 retries the call with the number stored from the last tel: link.
        if (requestCode == 1) {
            DealerViewHolder.callPhone(PersonMainActivity.this, "", phone, "");
        }
    }

    /**
     * An empty value means a plain cookie sync, "load" means clear cache and reload, and any other
     * value is called as a JavaScript function with the session id. It is cleared after a
     * logged-in run.
     */
    private String functionName = "";

    private final Runnable syncCookieRunnable = new Runnable() {

        @Override
        public void run() {
            // When the user is logged out nothing happens, and functionName is kept for the next
            // resume.
            if (AccountUtils.isLogin(getApplicationContext())) {
                Log.i("PersonMainActivity", "同步同步1111113333===" + functionName);
                if (TextUtils.isEmpty(functionName)) {
                    if (AccountUtils.isLogin(getApplicationContext())) {
                        webView.syncCookie(PersonMainActivity.this, url);
                        syncPangkuCookie(PersonMainActivity.this);
                    }
                } else {
                    if (functionName.equals("load")) {
                        // The cache is cleared and the page reloaded so it renders again in its
                        // logged-in state. Cookies are synced afterwards.
                        webView.clearCache(true);
                        webView.reload();
                        webView.syncCookie(PersonMainActivity.this, url);
                        syncPangkuCookie(PersonMainActivity.this);
                    } else {
                        String sessionId = AccountUtils.getLoginAccount(getApplicationContext()).getSessionId();
                        // For example, functionName "onLogin" with session "abc" builds
                        // "javascript:onLogin('abc')".
                        String loadUrl = "javascript:" + functionName + "('" + sessionId + "')";
                        JSHookAop.loadUrl(webView, loadUrl);
                        webView.loadUrl(loadUrl);
                    }
                    functionName = "";
                }
            }
        }
    };

    /**
     * Writes the session cookie and the "cmu" cookie on a pool thread, and does nothing when the
     * user is logged out. flush() writes the cookie store to storage.
     */
    public void syncPangkuCookie(final Context context) {
        if (AccountUtils.isLogin(context)) {
            ThreadPoolProxyFactory.getNormalThreadPoolProxy().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        Account loginAccount = AccountUtils.getLoginAccount();
                        String sessionid = loginAccount.getSessionId();
                        String phoneNumber = loginAccount.getUsername();
                        CookieManager cookieManager = CookieManager.getInstance();
                        cookieManager.setAcceptCookie(true);
                        // Matches a username of a 1 followed by exactly ten digits. Such a
                        // username is blanked, so its cmu cookie value is empty, while any other
                        // username is written as it is.
                        Pattern p = Pattern.compile("^[1][0-9]{10}$");
                        Matcher matcher = p.matcher(phoneNumber);
                        if (matcher.find()) {
                            phoneNumber = "";
                        }
                        cookieManager.setCookie("http://carshop.example", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionid);
                        cookieManager.setCookie("http://carshop.example/wx/s-carapp/ucenter", "cmu=" + phoneNumber);
                        cookieManager.flush();
                    } catch (Exception e) {
                        Log.d("Cookie问题", "syncPangkuCookie9:---> e:" + e);
                    }
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every request and result code. While logged in, the user id is appended to url
        // and the page is loaded again.
        if (AccountUtils.isLogin(this)) {
            url += "&userId=" + AccountUtils.getUserId(this);
            JSHookAop.loadUrl(webView, url);
            webView.loadUrl(url);
        }
    }

    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        // The retry view shows the progress bar again before reloading. The back arrow and share
        // icon call onBackPressed and share.
        switch (v.getId()) {
            case R.id.app_top_banner_left_text:
                onBackPressed();
                break;
            case R.id.app_top_banner_right_image:
                share();
                break;
            case R.id.empty_tv:
                progressBar.setVisibility(View.VISIBLE);
                webView.reload();
                break;

        }
    }

    private void share() {
        // The event is logged even when there is no network.
        Mofang.onExtEvent(this, 12610, "event", "", 0, null, null, null);
        // 检测是否有网络连接
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.show(this, "未找到网络连接！", Toast.LENGTH_SHORT);
            return;
        } else {
            showWeibo();
        }
    }

    /**
     * Builds share content from the metadata collected in onConsoleMessage. The link is set only
     * when shareUrl is non-empty, and a fixed image is used when no imgUrl was found.
     */
    public void showWeibo() {
        MFSnsShareContent mfShareContent = new MFSnsShareContent();
        String installUrl = "下载链接：http://www1.carapp.example/mobile/download.html";
        String hiddenContent = getResources().getString(R.string.fentara_topic)
                + shareUrl + "，" + installUrl;
        if (shareUrl != null && !shareUrl.equals("")) {
            mfShareContent.setWapUrl(shareUrl);
            mfShareContent.setUrl(shareUrl);
        }
        mfShareContent.setTitle(title);
        if (!TextUtils.isEmpty(imgUrl)) {
            mfShareContent.setImage(imgUrl);
        } else {
            mfShareContent.setImage("https://www1.carapp.example/images/wap112/share2.png");
        }
        // The same desc value is used for both the description and the content.
        mfShareContent.setDescription(desc);
        mfShareContent.setContent(desc);
        mfShareContent.setHideContent(hiddenContent);
        MFSnsShareExceptDesc filter = new MFSnsShareExceptDesc();
        MFSnsShareAdapterListener listener = new MFSnsShareAdapterListener("车系页-分享页面", shareUrl);
        // Hands the content, a description filter and a result listener to the share service along
        // with an analytics id and label.
        MFSnsService.shareOri(this, mfShareContent, filter, listener, null, null, 13980, "小视频-作者主页分享");
    }

}
