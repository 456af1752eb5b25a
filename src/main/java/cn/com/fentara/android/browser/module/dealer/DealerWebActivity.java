/*
 * Shows a dealer web page in a WebView and turns the page's custom-scheme links into native
 * screens. onCreate reads the "url" and "dealerId" extras, wires the views, starts a looping
 * Lottie loading animation and loads that url. The WebViewClient tracks whether that exact main
 * url failed, and when it finishes either shows the network-error view or takes the page title. It
 * then makes the page log its whole HTML to the console, and the chrome client parses that message
 * for share data and an analytics id, which the menu dialog and onResume use. A small-video link
 * stores a position in index and asks the page to send its video list back, which is parsed and
 * opened at that position.
 */
package cn.com.fentara.android.browser.module.dealer;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.BasePCActivity;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.module.library.brand.dealer.CarModelDealerActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelParamActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelReserveDriveActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelService;
import cn.com.fentara.android.browser.module.library.photos.ui.CarAtlasActivity;
import cn.com.fentara.android.browser.module.library.serial.ui.ExceptionHandlerView;
import cn.com.fentara.android.browser.module.library.serial.viewholder.DealerViewHolder;
import cn.com.fentara.android.browser.module.personal.PersonMainActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.MetadataUtils;
import cn.com.fentara.android.common.rongyun.ConversationActivity;
import cn.com.fentara.android.common.rongyun.PcConversation;
import cn.com.fentara.android.common.webview.BaseWebView;
import cn.com.fentara.android.common.webview.CommonWebViewClient;
import cn.com.fentara.android.util.PocketLinkUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.aliyun.apsara.alivclittlevideo.net.data.LittleMineVideoInfo;
import com.google.gson.reflect.TypeToken;
import com.velrelin.android.basic.Mofang;
import com.pc.utils.json.JsonUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.util.ArrayList;

public class DealerWebActivity extends BasePCActivity implements View.OnClickListener {

    private BaseWebView webView;
    private String url = "";
    private ExceptionHandlerView handlerView;
    private LottieAnimationView progressBar;
    private TextView title;
    private ImageView backTv;
    private ImageView more;
    private MenuDialog dialog;
    /**
     * Analytics page id parsed from the page metadata; 0 means none has been parsed yet, and
     * onResume sends a page event only when it is non-zero.
     */
    private int mofangId;
    /**
     * Set once onResume has sent a page event, after which onConsoleMessage stops sending its own;
     * on first entry onResume runs before any metadata exists, so the console path sends the first
     * event.
     */
    private boolean flag;
    /**
     * Whether the main url failed: reset in onPageStarted, set in onReceivedError, read in
     * onPageFinished; all three compare against the url field by exact string equality.
     */
    private boolean isError;
    /**
     * Zero-based position of the tapped small video, set from the link's 1-based "index" parameter
     * and read later when the video list arrives.
     */
    private int index;
    private String dealerId;
    /**
     * Number from the last tel: link, kept so onRequestPermissionsResult can place the call again.
     */
    private String phone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dealer_web);
        url = getIntent().getStringExtra("url");
        dealerId = getIntent().getStringExtra("dealerId");
        initView();
        // The loading animation loops until onPageFinished for the main url pauses and hides it.
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setAnimation("pull_down_loading.json");
        progressBar.setRepeatCount(ValueAnimator.INFINITE);
        progressBar.playAnimation();
        JSHookAop.loadUrl(webView,url);
        webView.loadUrl(url);
    }

    private void initView() {
        progressBar = (LottieAnimationView) findViewById(com.aliyun.demo.R.id.app_progressbar);
        handlerView = (ExceptionHandlerView) findViewById(R.id.empty_tv);
        handlerView.setOnClickListener(this);
        backTv = (ImageView) findViewById(R.id.app_top_banner_left_text);
        backTv.setOnClickListener(this);
        more = (ImageView) findViewById(R.id.app_top_banner_right_image);
        more.setOnClickListener(this);

        View view = View.inflate(this, R.layout.dealer_dialog_1, null);
        dialog = new MenuDialog(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true, more);
        dialog.setEventPointListener(new MenuDialog.EventPointListener() {
            @Override
            public void eventPointByIndex(int index) {
                // Maps the menu entry to an analytics event: 1 gives 13413, 2 gives 13414, and any
                // other index gives 13412.
                int eventId;
                if (index == 1) {
                    eventId = 13413;
                } else if (index == 2) {
                    eventId = 13414;
                } else {
                    eventId = 13412;
                }
                Mofang.onExtEvent(DealerWebActivity.this, eventId, "event", null, 0, null, null, null);
            }
        });
        dialog.setDealerId(dealerId);

        title = findViewById(cn.com.fentara.android.browser.R.id.title);

        webView = (BaseWebView) findViewById(R.id.web);
        webView.setWebViewClient(new CommonWebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Only the main page resets the error flag, so a stale failure is cleared on a
                // reload but loads of other URLs leave it alone.
                if (url.equals(DealerWebActivity.this.url)) {
                    isError = false;
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
                return super.shouldInterceptRequest(webView, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                // Each handled scheme starts a native screen and returns true so the WebView does
                // not load the link itself; only the final else lets a helper decide.
                if(url.startsWith("pcautobrowser://dealer-page")){
                    // Goes to CarModelDealerActivity when vip is "-1" or qualifaction is anything
                    // but "1", absent included; e.g. vip=2&qualifaction=1 opens DealerMainActivity
                    // with only the dealer id.
                    if ("-1".equals(uri.getQueryParameter("vip"))||!"1".equals(uri.getQueryParameter("qualifaction"))) {
                        Bundle bundle = new Bundle();
                        bundle.putString("dealerId", uri.getQueryParameter("dealerId"));
                        bundle.putString("carSerialId", uri.getQueryParameter("serialId"));
                        IntentUtils.startActivity(view.getContext(), CarModelDealerActivity.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("dealerId", uri.getQueryParameter("dealerId"));
                        IntentUtils.startActivity(view.getContext(), DealerMainActivity.class,bundle);
                    }
                    return true;
                } else if(url.startsWith("pcautobrowser://serial-Photo-more")){
                    Bundle bundle = new Bundle();
                    bundle.putString("carSerialId", uri.getPath().replace("/", ""));
                    bundle.putString("where", "CarSerialActivity");
                    bundle.putString("title", uri.getQueryParameter("title"));
                    bundle.putString("carModelId", "");
                    bundle.putString("detailModelId", "");
                    bundle.putString("screenImgUrl", "");
                    bundle.putString("typeId", uri.getQueryParameter("typeId"));
                    IntentUtils.startActivity(DealerWebActivity.this, CarAtlasActivity.class, bundle);
                    return true;
                } else if(url.startsWith("pcautobrowser://model-configs")){
                    Bundle bundle = new Bundle();
                    bundle.putString("carModelId", uri.getQueryParameter("modelId"));
                    bundle.putString("carTitle", uri.getQueryParameter("modelName"));
                    bundle.putString("carSerialId", uri.getQueryParameter("serialId"));
                    IntentUtils.startActivity(DealerWebActivity.this, CarModelParamActivity.class, bundle);
                    return true;
                }else if (url.startsWith("tel:")) {
                    if (url.startsWith("tel://")) {
                        phone = url.replaceAll("tel://", "");
                    } else {
                        phone = url.replace("tel:", "");
                    }
                    DealerViewHolder.callPhone(DealerWebActivity.this, "", phone, "");
                    return true;
                } else if (url.startsWith("pcautobrowser://model-detailCover")) {
                    Bundle bundle = new Bundle();
                    // Builds the dealer detail page URL from the link's parameters; a missing
                    // parameter comes back null and is concatenated as the text "null".
                    bundle.putString("url", Urls.DEALER_DETAIL + "?dealerId=" + uri.getQueryParameter("dealerId") + "&modelId=" + uri.getQueryParameter("modelId"));
                    bundle.putString("dealerId", uri.getQueryParameter("dealerId"));
                    IntentUtils.startActivity(view.getContext(), CarDetailActivity.class, bundle);
                    return true;
                } else if (url.startsWith("pcautobrowser://sale-promotion")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", Urls.DEALER_DISCOUNTS + "?dealerId=" + uri.getQueryParameter("dealerId") + "&newsId=" + uri.getQueryParameter("newsId"));
                    bundle.putString("dealerId", uri.getQueryParameter("dealerId"));
                    // Opens a new instance of this same activity on the dealer discounts page for
                    // that news item.
                    IntentUtils.startActivity(DealerWebActivity.this, DealerWebActivity.class, bundle);
                    return true;
                } else if (url.startsWith("pcautobrowser://dalbelia-appoint4driving/")) {
                    CarModelService.CarModelParams params=new CarModelService.CarModelParams();
                    params.setCarSerialId(uri.getQueryParameter("serialId"))
                            .setDealerId(uri.getQueryParameter("dealerId"))
                            .setCarModelId(uri.getQueryParameter("modelId"))
                            .setCarModelName(uri.getQueryParameter("modelName"))
                            .setCarModelPhoto(uri.getQueryParameter("url"))
                            .setCls(CarModelReserveDriveActivity.class);
                    params.setEntryId(uri.getQueryParameter("entryid"));
                    CarModelService.toCarModelReserveDriveActivity(DealerWebActivity.this, params);
                    return true;
                } else if (url.startsWith("pcaction://small-video-click")) {
                    try {
                        // The link's index is 1-based, so index=3 becomes position 2; if parsing
                        // fails the exception is swallowed, no script runs, and index keeps its
                        // old value.
                        index = Integer.parseInt(uri.getQueryParameter("index"));
                        index--;
                        // Makes the page hand window.videoList to the small_video_obj bridge
                        // registered at the end of initView, which opens the video at index.
                        JSHookAop.loadUrl(view, "javascript:" +
                                "window.small_video_obj.smallVideoItemClick(window.videoList);");
                        view.loadUrl("javascript:" +
                                "window.small_video_obj.smallVideoItemClick(window.videoList);");
                    } catch (Exception e) {

                    }
                    return true;
                } else if (url.startsWith("pcautobrowser://sale-host")) {
                    Bundle bundle = new Bundle();
                    //type=live 直播
                    String urlSb = Urls.SALES_PAGE + "?salesId=" + uri.getQueryParameter("salesId") + "&type=live"+"&askType="+uri.getQueryParameter("askType");
                    if (AccountUtils.isLogin(DealerWebActivity.this)) {
                        urlSb = urlSb + "&userId=" + AccountUtils.getUserId(DealerWebActivity.this);
                    }
                    bundle.putString("url", urlSb);
                    IntentUtils.startActivity(DealerWebActivity.this, PersonMainActivity.class, bundle);
                    return true;
                } else if (url.startsWith("pcautobrowser://im-chat") || url.startsWith("pcautobrowser://im-voice")) {
                    // The "data" parameter carries the sales entity as JSON; the im-voice form
                    // differs only by passing true so the chat starts a voice call.
                    Data.DataEntity.GoldSalesEntity gse = JsonUtil.fromJson(uri.getQueryParameter("data"), Data.DataEntity.GoldSalesEntity.class);
                    toIMConver(gse, url.startsWith("pcautobrowser://im-voice"));
                    return true;
                } else if (url.contains("pcaction://addCounterId?")) {
                    try {
                        int eventId = Integer.valueOf(uri.getQueryParameter("androidId"));
                        Mofang.onExtEvent(DealerWebActivity.this, eventId, "event", null, 0, null, null, null);
                    } catch (Exception e) {

                    }
                    return true;
                } else {
                    // For any other URL the helper's return value decides whether the WebView
                    // loads the link itself.
                    return AppUriJumpUtils.dispatchByUrlNo(DealerWebActivity.this, view, url, 0);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Only the main page ends the loading state and chooses between the error view and
                // the page title.
                if (url.equals(DealerWebActivity.this.url)) {
                    progressBar.pauseAnimation();
                    progressBar.setVisibility(View.GONE);
                    if (isError) {
                        handlerView.networkException();
                    } else {
                        handlerView.noException();
                        title.setText(view.getTitle());
                    }
                    // Logs the full document HTML to the console so onConsoleMessage can parse the
                    // page's metadata for sharing and analytics.
                    JSHookAop.loadUrl(view,"javascript:console.log(document.documentElement.outerHTML);");
                    view.loadUrl("javascript:console.log(document.documentElement.outerHTML);");
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failures of subresources or other URLs are ignored; only the main url marks the
                // page as failed.
                if (request.getUrl().toString().equals(DealerWebActivity.this.url)) {
                    isError = true;
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Every console message goes to the parser; a non-null result updates the dialog's
                // share title, link, image and description (empty when absent) and the analytics
                // id (0 when absent).
                MetadataUtils.Metadata metadata = MetadataUtils.praseHtml(consoleMessage.message());
                if (null != metadata) {
                    dialog.setShareData(metadata.getString("title", ""),
                            metadata.getString("link", ""),
                            metadata.getString("imgUrl", ""),
                            metadata.getString("desc", ""));
                    mofangId = metadata.getInt("androidId", 0);
                    if (!flag) {
                        Mofang.onExtEvent(DealerWebActivity.this, mofangId, "page", null, 0, null, null, null);
                    }
                }
                // Returning true marks every console message as handled by the app.
                return true;
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                try {
                    // An alert whose text is the JSON video list is handled like the bridge
                    // callback; an index outside the list throws and is only printed.
                    ArrayList<LittleMineVideoInfo.VideoListBean> vsList = JsonUtil.fromJson(message, new TypeToken<ArrayList<LittleMineVideoInfo.VideoListBean>>() {
                    }.getType());
                    LittleMineVideoInfo.VideoListBean Dealervideo = vsList.get(index);
                    if (Dealervideo != null) {
                        PocketLinkUtils.appToRecorderOtherVideoDetailActivity(DealerWebActivity.this, index, String.valueOf(Dealervideo.getRealAccountId()), String.valueOf(Dealervideo.getAccountType()), vsList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The alert is always cancelled and true returned, so no alert dialog is ever
                // shown to the user.
                result.cancel();
                return true;
            }
        });
        // Exposed to page script as window.small_video_obj, the name the small-video-click branch
        // calls.
        webView.addJavascriptInterface(new DealerWebJsInterface() {
            @JavascriptInterface
            @Override
            public void smallVideoItemClick(String message) {
                try {
                    ArrayList<LittleMineVideoInfo.VideoListBean> vsList = JsonUtil.fromJson(message, new TypeToken<ArrayList<LittleMineVideoInfo.VideoListBean>>() {
                    }.getType());
                    LittleMineVideoInfo.VideoListBean DealerVideo = vsList.get(index);
                    if (DealerVideo != null) {
                        PocketLinkUtils.appToRecorderOtherVideoDetailActivity(DealerWebActivity.this, index, String.valueOf(DealerVideo.getRealAccountId()), String.valueOf(DealerVideo.getAccountType()), vsList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, "small_video_obj");
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
        dialog.onResume();
        // Resends the page event on each resume once metadata has supplied an id, and sets flag so
        // the console path stops sending duplicates.
        if (0 != mofangId) {
            Mofang.onExtEvent(this, mofangId, "page", null, 0, null, null, null);
            flag = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.destroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 repeats the call with the number saved from the last tel: link.
        if (1 == requestCode){
            DealerViewHolder.callPhone(this, "", phone, "");
        }
    }

    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        switch (v.getId()) {
            // Tapping the error view restarts the loading animation and reloads; onPageFinished
            // then shows either the page or the error again.
            case R.id.empty_tv:
                progressBar.setVisibility(View.VISIBLE);
                progressBar.playAnimation();
                webView.reload();
                break;
            case R.id.app_top_banner_left_text:
                onBackPressed();
                break;
            case R.id.app_top_banner_right_image:
                // Shows the menu under the tapped button and logs the menu-open event.
                dialog.showAsDropDown(v);
                Mofang.onExtEvent(this, 13411, "event", null, 0, null, null, null);
                break;
        }
    }

    /**
     * Builds the chat target from the sales entity, turning numeric ids into strings with +"" and
     * using the dealer name for both the full and short dealer name. Logged-in users go straight
     * to the chat; others are sent to login with the chat screen and its bundle passed along.
     */
    private void toIMConver(Data.DataEntity.GoldSalesEntity gse, boolean toCallVoice) {
        PcConversation conversation = new PcConversation(gse.getImUserId()+"");
        conversation.setTargetName(gse.getName());
        conversation.setSalesId(gse.getSalesId()+"");
        conversation.setPortraitUrl(gse.getHeadUrl());
        conversation.setId(gse.getImId());
        conversation.setMobile(gse.getMobile());
        conversation.setDealerName(gse.getDealerName());
        conversation.setDealerId(gse.getDealerId() + "");
        conversation.setLevel(gse.getIdentity());
        conversation.setDealerShortName(gse.getDealerName());
        Bundle bundle = new Bundle();
        bundle.putParcelable("conversation", conversation);
        bundle.putBoolean("toCallVoice", toCallVoice);
        if (AccountUtils.isLogin(this)) {
            IntentUtils.startActivity(this, ConversationActivity.class, bundle);
        } else {
            IntentUtils.startLoginActivity(this, ConversationActivity.class, bundle);
        }
    }
}
