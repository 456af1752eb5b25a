/*
 * Shows a dealer's car detail web page in a full-screen WebView under a top bar that starts
 * transparent, and turns the page's custom-scheme links into native screens. onCreate reads the
 * "url" and "dealerId" extras, builds the views and starts the load. The WebViewClient records
 * failures of that exact url in isError and, when the url finishes loading, either shows the error
 * view or sets the title, then asks the page to log its own HTML. The WebChromeClient parses that
 * console output for share metadata and passes it to the menu dialog, while scrolling fades the
 * bar to white.
 */
package cn.com.fentara.android.browser.module.dealer;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.BasePCActivity;
import cn.com.fentara.android.browser.config.Env;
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

import com.airbnb.lottie.LottieAnimationView;
import com.aliyun.svideo.common.beans.GoldenSalesBean;
import com.velrelin.android.basic.Mofang;
import com.pc.utils.json.JsonUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

public class CarDetailActivity extends BasePCActivity implements View.OnClickListener {

    private BaseWebView webView;
    private LottieAnimationView progressBar;

    private TextView titleTv;
    private View topLayout;
    private ImageView backTv;
    private ImageView more;
    /**
     * Only the main url changes this flag: it is set by that url's error and cleared when that url
     * starts loading again. It is read once the page finishes.
     */
    private boolean isError;
    /**
     * Callbacks compare their url with this one, so subresource and redirect events do not change
     * the loading or error state.
     */
    private String url = "";
    /**
     * Holds the last tel: number so that the permission callback can dial it again.
     */
    private String phone;

    private MenuDialog dialog;
    private String dealerId;
    private ExceptionHandlerView handlerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These flags let the content draw behind the status bar. The top layout is later padded
        // by the status bar height so that its buttons stay below it.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setContentView(R.layout.activity_dealer_car_detail);
        url = getIntent().getStringExtra("url");

        dealerId = getIntent().getStringExtra("dealerId");
        initView();
        // The looping animation stays visible until onPageFinished runs for the main url.
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setAnimation("pull_down_loading.json");
        progressBar.setRepeatCount(ValueAnimator.INFINITE);
        progressBar.playAnimation();

        // The same url is passed to the JSHookAop hook right before the real load, the same
        // pairing used for the HTML dump script.
        JSHookAop.loadUrl(webView, url);
        webView.loadUrl(url);
        Log.i("dev","CarDetailActivity = " + url);

    }

    private void initView() {
        progressBar = findViewById(com.aliyun.demo.R.id.app_progressbar);
        handlerView = findViewById(R.id.empty_tv);
        handlerView.setOnClickListener(this);
        backTv = findViewById(R.id.app_top_banner_left_text);
        backTv.setOnClickListener(this);
        more = findViewById(R.id.app_top_banner_right_image);
        more.setOnClickListener(this);
        // The dialog gets its dealerId now. Its share fields stay unset until a console message
        // carrying metadata arrives.
        dialog = new MenuDialog(View.inflate(this, R.layout.dealer_dialog_1, null), -2, -2, true, more);
        dialog.setDealerId(dealerId);
        titleTv = findViewById(cn.com.fentara.android.browser.R.id.title);
        webView = findViewById(R.id.web);
        webView.setWebViewClient(new CommonWebViewClient() {
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Clearing the flag here means a reload started from the error view begins without
                // the earlier failure.
                if (url.equals(CarDetailActivity.this.url)) {
                    isError = false;
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            // Each recognised prefix is handled natively and returns true so the WebView does not
            // load it. Any other url goes to AppUriJumpUtils.dispatchByUrlNo, whose return value
            // decides whether the WebView loads it.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String loadUrl) {
                Log.i("dev","urlurl = " + loadUrl);

                Uri uri = Uri.parse(loadUrl);
                if (loadUrl.startsWith("pcautobrowser://dealer-page")) {
                    //vip:经销商级别 qualifaction:是否约驾试驾
                    if ("-1".equals(uri.getQueryParameter("vip")) || !"1".equals(uri.getQueryParameter("qualifaction"))) {
                        Bundle bundle = new Bundle();
                        bundle.putString("dealerId", uri.getQueryParameter("dealerId"));
                        bundle.putString("carSerialId", uri.getQueryParameter("serialId"));
                        IntentUtils.startActivity(view.getContext(), CarModelDealerActivity.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("dealerId", uri.getQueryParameter("dealerId"));
                        IntentUtils.startActivity(view.getContext(), DealerMainActivity.class, bundle);
                    }
                    return true;
                } else if (loadUrl.startsWith("pcautobrowser://serial-Photo-more")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("carSerialId", uri.getPath().replace("/", ""));
                    bundle.putString("where", "CarSerialActivity");
                    bundle.putString("title", uri.getQueryParameter("title"));
                    // The model ids and the screen image are passed as empty strings, not left
                    // out.
                    bundle.putString("carModelId", "");
                    bundle.putString("detailModelId", "");
                    bundle.putString("screenImgUrl", "");
                    bundle.putString("typeId", uri.getQueryParameter("typeId"));
                    IntentUtils.startActivity(CarDetailActivity.this, CarAtlasActivity.class, bundle);
                    return true;
                } else if (loadUrl.startsWith("pcautobrowser://model-configs")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("carModelId", uri.getQueryParameter("modelId"));
                    bundle.putString("carTitle", uri.getQueryParameter("modelName"));
                    bundle.putString("carSerialId", uri.getQueryParameter("serialId"));
                    IntentUtils.startActivity(CarDetailActivity.this, CarModelParamActivity.class, bundle);
                    return true;
                } else if (loadUrl.startsWith("tel:")) {
                    // For example, "tel:4001234" becomes "4001234". It is stored in the field in
                    // case the call has to wait for a permission result.
                    phone = loadUrl.replace("tel:", "");
                    DealerViewHolder.callPhone(CarDetailActivity.this, "", phone, "");
                    return true;
                } else if (loadUrl.startsWith("pcautobrowser://model-detailCover")) {
                    Bundle bundle = new Bundle();
                    // Opens another instance of this activity for a different model. For example,
                    // dealerId=5 and modelId=9 give DEALER_DETAIL?dealerId=5&modelId=9, and a
                    // missing parameter is concatenated as the text "null".
                    bundle.putString("url", Urls.DEALER_DETAIL + "?dealerId=" + uri.getQueryParameter("dealerId") + "&modelId=" + uri.getQueryParameter("modelId"));
                    bundle.putString("dealerId", uri.getQueryParameter("dealerId"));
                    IntentUtils.startActivity(view.getContext(), CarDetailActivity.class, bundle);
                    return true;
                } else if (loadUrl.startsWith("pcautobrowser://sale-promotion")) {
                    Bundle bundle = new Bundle();
                    // The discounts page url is built from the link's dealerId and newsId, and the
                    // dealerId is also passed on separately.
                    bundle.putString("url", Urls.DEALER_DISCOUNTS
                            + "?dealerId=" + uri.getQueryParameter("dealerId")
                            + "&newsId=" + uri.getQueryParameter("newsId"));
                    bundle.putString("dealerId", uri.getQueryParameter("dealerId"));
                    IntentUtils.startActivity(CarDetailActivity.this, DealerWebActivity.class, bundle);
                    return true;
                } else if (loadUrl.startsWith("pcautobrowser://dalbelia-appoint4driving/")) {
                    CarModelService.CarModelParams carModelParams = new CarModelService.CarModelParams();
                    // The model name fills both the name and the title. City choice is switched
                    // off, since the dealer is already known.
                    carModelParams.setCarSerialId(uri.getQueryParameter("serialId"))
                            .setDealerId(uri.getQueryParameter("dealerId"))
                            .setCarModelId(uri.getQueryParameter("modelId"))
                            .setCarModelName(uri.getQueryParameter("modelName"))
                            .setCarModelTitle(uri.getQueryParameter("modelName"))
                            .setNeedChooseCity(false)
                            .setCarModelPhoto(uri.getQueryParameter("url"))
                            .setCls(CarModelReserveDriveActivity.class);
                    carModelParams.setEntryId(uri.getQueryParameter("entryid"));
                    CarModelService.toCarModelReserveDriveActivity(CarDetailActivity.this, carModelParams);
                    return true;
                } else if (loadUrl.startsWith("pcautobrowser://sale-host")) {
                    Bundle bundle = new Bundle();
                    StringBuffer urlBuffer = new StringBuffer();
                    // For example, salesId=7 and askType=2 give
                    // SALES_PAGE?salesId=7&type=live&askType=2. "&userId=" plus the account id is
                    // appended only when the user is logged in.
                    urlBuffer.append(Urls.SALES_PAGE).append("?")
                            .append("salesId=").append(uri.getQueryParameter("salesId"))
                            .append("&type=live")
                            .append("&askType=").append(uri.getQueryParameter("askType"));
                    bundle.putString("url", AccountUtils.isLogin(CarDetailActivity.this) ?
                            urlBuffer.append("&userId=").append(AccountUtils.getUserId(CarDetailActivity.this)).toString() :
                            urlBuffer.toString());
                    IntentUtils.startActivity(CarDetailActivity.this, PersonMainActivity.class, bundle);
                    return true;
                } else if (loadUrl.startsWith("pcautobrowser://im-chat")) {
                    // The "data" query parameter holds the sales person as JSON, which is mapped
                    // to GoldSalesEntity before the chat is opened.
                    Data.DataEntity.GoldSalesEntity goldSale = JsonUtil.fromJson(uri.getQueryParameter("data"), Data.DataEntity.GoldSalesEntity.class);
                    toIMConver(goldSale);
                    return true;
                } else if (loadUrl.contains("pcaction://addCounterId?")) {
                    try {
                        // A missing or non-numeric androidId throws. The exception is swallowed,
                        // so the link is still consumed without an event.
                        int id = Integer.valueOf(uri.getQueryParameter("androidId")).intValue();
                        Mofang.onExtEvent(CarDetailActivity.this, id, "event", null, 0, null, null, null);
                    } catch (Exception e2) {

                    }
                    return true;
                }

                return AppUriJumpUtils.dispatchByUrlNo(CarDetailActivity.this,view,loadUrl,0);
            }

            // Only the main url ends the loading state. Subframe and redirect finishes are
            // ignored.
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (url.equals(CarDetailActivity.this.url)) {
                    progressBar.pauseAnimation();
                    progressBar.setVisibility(View.GONE);
                    if (isError) {
                        handlerView.networkException();
                    } else {
                        handlerView.noException();
                        titleTv.setText(view.getTitle());
                    }
                    // The logged outerHTML comes back through onConsoleMessage, which is how the
                    // share metadata reaches the dialog.
                    JSHookAop.loadUrl(view,"javascript:console.log(document.documentElement.outerHTML);");
                    view.loadUrl("javascript:console.log(document.documentElement.outerHTML);");
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Errors on images, scripts or other subresources leave the page shown. Only a
                // failure of the main url switches to the error view.
                if (request.getUrl().toString().equals(CarDetailActivity.this.url)) {
                    isError = true;
                }
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Every console message is parsed. Only a non-null result updates the dialog, and
                // any missing key falls back to "".
                MetadataUtils.Metadata metadata = MetadataUtils.praseHtml(consoleMessage.message());
                if (metadata != null) {
                    dialog.setShareData(
                            metadata.getString("title", ""),
                            metadata.getString("link", ""),
                            metadata.getString("imgUrl", ""),
                            metadata.getString("desc", "")
                    );
                }
                // Returning true marks the message as handled by this client.
                return true;
            }


        });
        topLayout = findViewById(R.id.top_layout);
        topLayout.setPadding(0, Env.statusBarHeight, 0, 0);

        webView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The alpha follows the scroll offset. For example, 0 is transparent, 128 is about
                // half white, and anything above 255 is fully white.
                if (scrollY <= 255) {
                    topLayout.setBackgroundColor(Color.argb(scrollY, 255, 255, 255));
                } else {
                    topLayout.setBackgroundColor(Color.WHITE);
                }
                // Above 150 px the bar switches to dark icons, a visible title and dark status bar
                // icons. At 150 or less it stays in the white-icon style, so that state is never
                // shown over a white background.
                if (scrollY > 150) {
                    backTv.setImageResource(cn.com.fentara.video.R.drawable.ic_back);
                    more.setImageResource(R.drawable.smart_more);
                    titleTv.setVisibility(View.VISIBLE);
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {
                    backTv.setImageResource(R.drawable.ic_back_white);
                    more.setImageResource(R.drawable.icon_more);
                    titleTv.setVisibility(View.GONE);
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarding the lifecycle lets the WebView pause and resume its page work with the
        // activity.
        webView.onResume();
        dialog.onResume();
        // A page event is reported to Mofang each time the screen resumes, not only on the first
        // open.
        Mofang.onExtEvent(this, 12932, "page", "", 0, null, null, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override

    protected void onDestroy() {
        super.onDestroy();
        // The WebView is released when the activity is destroyed, after which it must not be used.
        webView.destroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 dials the number saved from the last tel: link again.
        switch (requestCode) {
            case 1: {
                DealerViewHolder.callPhone(this, "", phone, "");
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        switch (v.getId()) {
            case R.id.app_top_banner_left_text:
                onBackPressed();
                break;
            case R.id.app_top_banner_right_image:
                dialog.showAsDropDown(v);
                break;
            // Tapping the error view shows the animation and reloads. onPageStarted for the main
            // url then clears isError before the new result is known.
            case R.id.empty_tv:
                progressBar.setVisibility(View.VISIBLE);
                progressBar.playAnimation();
                webView.reload();
                break;
        }
    }

    /**
     * Fills a PcConversation from the sales entity, turning the numeric ids into strings by
     * concatenation. The dealer name is used as both the full and the short name.
     */
    private void toIMConver(Data.DataEntity.GoldSalesEntity goldSale) {
        PcConversation conversation = new PcConversation("" + goldSale.getImUserId());
        conversation.setTargetName(goldSale.getName());
        conversation.setSalesId("" + goldSale.getSalesId());
        conversation.setPortraitUrl(goldSale.getHeadUrl());
        conversation.setId(goldSale.getImId());
        conversation.setMobile(goldSale.getMobile());
        conversation.setDealerName(goldSale.getDealerName());
        conversation.setDealerId("" + goldSale.getDealerId());
        conversation.setLevel(goldSale.getIdentity());
        conversation.setDealerShortName(goldSale.getDealerName());
        Bundle bundle = new Bundle();
        int serialGroupId = goldSale.getSerialGroupId();
        // A serialGroupId of 0 means no serial group, so the GoldSaleEntry extra is left out.
        // Otherwise it is sent with entry portal 194.
        if (serialGroupId != 0) {
            GoldenSalesBean goldenSalesBean = new GoldenSalesBean();
            goldenSalesBean.setSerialGroupId("" + serialGroupId);
            goldenSalesBean.setEntryPortal(194);
            bundle.putSerializable("GoldSaleEntry", goldenSalesBean);
        }
        bundle.putParcelable("conversation", conversation);
        // A logged-in user goes straight to the chat. Otherwise the same target and bundle go
        // through IntentUtils.startLoginActivity.
        if (AccountUtils.isLogin(this)) {
            IntentUtils.startActivity(this, ConversationActivity.class, bundle);
        } else {
            IntentUtils.startLoginActivity(this, ConversationActivity.class, bundle);
        }
    }
}
