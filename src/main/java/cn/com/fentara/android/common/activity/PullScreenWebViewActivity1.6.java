package cn.com.fentara.android.common.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.app.ActivityCompat;
import androidx.core.os.BundleKt;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.PostsActivity;
import cn.com.fentara.android.bbs.browser.module.widget.ShareWebViewLayout;
import cn.com.fentara.android.browser.arch.NavigationActivityKt;
import cn.com.fentara.android.browser.arch.track.DogCat;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.eventbus.NewbieTaskEvent;
import cn.com.fentara.android.browser.model.PullScreenWebView;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.brand.BrandListFragment;
import cn.com.fentara.android.browser.module.dealer.DealerWebJsInterface;
import cn.com.fentara.android.browser.module.inforCenter.CreditActivity;
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity;
import cn.com.fentara.android.browser.module.inforCenter.MyArtMainActivity;
import cn.com.fentara.android.browser.module.library.ipchannel.IpChannelUtils;
import cn.com.fentara.android.browser.module.library.model.CarModelActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.library.vs.CarVsAddItemHaveUnSaleActivity;
import cn.com.fentara.android.browser.module.library.vs.CarVsSelectBrandActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.module.web.WebProtocol;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.CarVsSelect;
import cn.com.fentara.android.browser.utils.ImageUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.LogUtilKt;
import cn.com.fentara.android.browser.utils.PushStatusUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.URLDecodeUtil;
import cn.com.fentara.android.browser.utils.URLUtils;
import cn.com.fentara.android.browser.utils.WeChatOpenHelper;
import cn.com.fentara.android.common.CloseCurrentEvent;
import cn.com.fentara.android.common.config.BusProvider;
import cn.com.fentara.android.common.localh5.LocalH5Helper;
import cn.com.fentara.android.common.webview.BaseWebView;
import cn.com.fentara.android.common.webview.BaseWebViewClient;
import cn.com.fentara.android.common.webview.LocationVideoWebChromeClient;
import cn.com.fentara.android.common.webview.WebViewInterceptRequestProxy;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.util.PocketLinkUtils;
import cn.com.fentara.android.video.NewVideoActivity;
import cn.com.fendevio.liveroom.bean.TCLiveBean;
import cn.com.fendevio.sonic.SonicJavaScriptInterface;
import cn.com.fendevio.sonic.SonicSessionClientImpl;
import cn.com.fendevio.tcloud.utils.UIHelper;

import com.aliyun.apsara.alivclittlevideo.net.data.LittleMineVideoInfo;
import com.aliyun.svideo.base.utils.FastClickUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.reflect.TypeToken;
import com.velrelin.android.basic.Mofang;
import com.pc.utils.json.JsonUtil;
import com.pc.utils.permission.Permissions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.tencent.sonic.sdk.SonicSession;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PullScreenWebViewActivity1 extends BaseFragmentActivity implements ShareWebViewLayout.ShareInterface {

    public static String mReffer = "";

    public BaseWebView mWebView;

    private BottomSheetDialog bottomSheetDialog;
    private BottomSheetDialog bottomSheetDialog1;
    private BottomSheetDialog bottomSheetDialog2;
    private String mUrlStr;
    private int type;
    private boolean isError;
    private String saveUrl;
    private String title;
    private CustomException customException;
    private TextView center_tv;
    private TextView tv_title_white;

    private Uri uri;

    private int index;

    private String loginAppCallback;

    private LocationVideoWebChromeClient mLocationWebChromeClient;//视频webview定位


    private final Handler mHandlerAliPay = new Handler();

    // 记录阅读协议的url
    private String mAgreementUrl = "";

    private ImageView mTitleImageView;

    private ImageView mShareImageView;
    private TextView mTitleTv;
    private JSONObject wechatObject;
    private String mShareLink;//微信分享链接


    private SonicSession sonicSession;
    private SonicSessionClientImpl sonicSessionClient = null;

    private boolean useLocalWebServer = false;
    private long loadingFinishedTime = 0L;


    private String mRoomId;

    private String permissionShareUrl;

    private String mUrl;
    private boolean isRedirected = false;
    private boolean isReturnedFromSettings = false;

    private void setListener() {
        BaseWebViewClient mWebViewClient = new BaseWebViewClient(PullScreenWebViewActivity1.this) {
            private String startUrl;

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                LogUtilKt.log("onReceivedHttpError " + errorResponse);
            }

            @SuppressLint("LongLogTag")
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                LogUtilKt.log("FFB-->", "PullScreenWebViewActivity1 重定向url=" + url);
                Log.d("LocalH5Helper", "PullScreenWeb1 重定向url = " + url);
                uri = Uri.parse(url);
                if (url.contains("/xsp/s/auto/info/price/buyCarInfo.xsp?gfPrice=")) {
                    mTitleImageView.setVisibility(View.GONE);
                }
                if (url.contains("pcautobrowser://back-click/")) {
                    PullScreenWebViewActivity1.this.onBackPressed();
                    return true;
                }
                if (url.startsWith("pcautobrowser://more/") && url.contains("deal-price-detail")) {
                    String tmpUrl = url.replace("pcautobrowser://more/?uri=", "");
                    tmpUrl += "&hideTopBar=1";
                    PullScreenWebView.startFullscreenWebView("cn.com.fentara.android.common.activity.PullScreenWebViewActivity1", tmpUrl, "");
                    return true;
                }
                if (url.contains("pcautobrowser://finish-task/")) {
                    EventBus.getDefault().post(new NewbieTaskEvent(2));
                    return true;
                }
                if (url.startsWith("pcautobrowser://select-model-from-brand/")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("from", 17);
                    bundle.putString("reult_class_key", this.toString());
                    IntentUtils.startActivity(webView.getContext(), CarVsSelectBrandActivity.class, bundle);
                    return true;
                }

                if (url.startsWith("pcautobrowser://select-model-from-list/")) {
                    String decodeUrl = URLUtils.decodeURL(url);
                    if (decodeUrl == null) decodeUrl = url;
                    Map paramsMap = URLUtils.getParams(decodeUrl);
                    if (paramsMap != null) {
                        String carSerialId = "";
                        if (paramsMap.containsKey("serialId")) {
                            carSerialId = (String) paramsMap.get("serialId");
                        }
                        String carSerialTitle = "";
                        if (paramsMap.containsKey("serialName")) {
                            carSerialTitle = (String) paramsMap.get("serialName");
                        }
                        int instructionId = 1;
                        if (paramsMap.containsKey("showSelectAll")) {
                            String instructionId_str = (String) paramsMap.get("showSelectAll");
                            try {
                                instructionId = Integer.parseInt(instructionId_str);
                            } catch (Exception e) {
                                Log.e("PullScreenWebView1", "Exception happens when parse positionStr " + e);
                            }
                        }
                        String modelId = "";
                        if (paramsMap.containsKey("modelId")) {
                            modelId = (String) paramsMap.get("modelId");
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("carSerialTitle", carSerialTitle);
                        bundle.putString("carSerialId", carSerialId);
                        bundle.putInt("from", 17);
                        bundle.putString("modelId", modelId);
                        bundle.putBoolean("showSelectAll", instructionId == 1 ? true : false);
                        Intent intent = new Intent(webView.getContext(), CarVsAddItemHaveUnSaleActivity.class);
                        intent.putExtras(bundle);
                        webView.getContext().startActivity(intent, bundle);
                    }

                    return true;
                }

                if (url.contains("pcaction://big-photo")) {
                    gotoBigImage(url);
                    return true;
                }

                if (url.startsWith("pcautobrowser://user-center/")) {
                    Uri tmpUri = Uri.parse(url);
                    String uid = tmpUri.getQueryParameter("uid");
                    String isEditor = tmpUri.getQueryParameter("isEditor");
                    if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(isEditor) && "YES".equals(isEditor)) {
                        String articleUrl = Urls.ARTICLE_SUBJECT + "?uid=" + uid + "&fromapp=app&hiddenShareBtn=1";
                        Bundle bundle = new Bundle();
                        bundle.putString("url", articleUrl);
                        IntentUtils.startActivity(PullScreenWebViewActivity1.this, MyArtMainActivity.class, bundle);
                    }
                    return true;
                }

                if (url.startsWith("pcautobrowser://model-parameters-pk/")) {
                    Bundle bundle = new Bundle();
                    Map paramsMap = URLUtils.getParams(url);
                    if (paramsMap != null) {
                        ArrayList<CarVsSelect> pkData = new ArrayList<>();
                        String carSerialId1 = "";
                        if (paramsMap.containsKey("serialId1")) {
                            carSerialId1 = (String) paramsMap.get("serialId1");
                        }
                        String carModelId1 = "";
                        if (paramsMap.containsKey("modelId1")) {
                            carModelId1 = (String) paramsMap.get("modelId1");
                        }
                        CarVsSelect select1 = new CarVsSelect(carSerialId1, carModelId1);
                        String carSerialId2 = "";
                        if (paramsMap.containsKey("serialId2")) {
                            carSerialId2 = (String) paramsMap.get("serialId2");
                        }
                        String carModelId2 = "";
                        if (paramsMap.containsKey("modelId2")) {
                            carModelId2 = (String) paramsMap.get("modelId2");
                        }
                        String positionStr = (String) paramsMap.get("position");
                        CarVsSelect select2 = new CarVsSelect(carSerialId2, carModelId2);
                        pkData.add(select1);
                        pkData.add(select2);
                        bundle.putSerializable("SELECT_LIST_DATA", pkData);
                        int position = 0;
                        try {
                            position = Integer.parseInt(positionStr);
                        } catch (Exception e) {
                            Log.e("PullScreenWebView1", "Exception happens when parse positionStr " + e);
                        }
                        bundle.putInt("POSITION", position);
                        IntentUtils.startActivity("cn.com.fentara.android.browser.module.library.vs.CarVsTableActivity", bundle);
                    }
                    return true;
                }

                if (url.contains("pcautobrowser://serialOutline/")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", url.replace("pcautobrowser://serialOutline/", ""));
                    bundle.putString("pageFrom", "找车_热门推荐");
                    IntentUtils.startActivity(PullScreenWebViewActivity1.this, CarSerialActivity.class, bundle);
                    return true;
                }
                if (url.contains("pcautobrowser://model/")) {
                    Log.i("FFB-->", "跳转车型页" + url);
                    Uri tmp = Uri.parse(url);
                    if (tmp.getPath() != null) {
                        String modelId = tmp.getPath();
                        modelId = modelId.replace("/", "");
                        String carSerialId = tmp.getQueryParameter("serialId");
                        if (!TextUtils.isEmpty(modelId)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", modelId);
                            bundle.putString("carSerialId", carSerialId);
                            IntentUtils.startActivity(PullScreenWebViewActivity1.this,
                                    CarModelActivity.class, bundle);
                        }
                    }

                    return true;
                }
                if (url.contains("pcautobrowser://brand-serials/")) {
                    LogUtilKt.log("FFB-->跳转品牌找车页", url);
                    Uri tmp = Uri.parse(url);
                    if (tmp.getPath() != null) {
                        String brandId = tmp.getPath();
                        brandId = brandId.replace("/", "");
                        String brandName = tmp.getQueryParameter("brandName");
                        NavigationActivityKt.navigate(BrandListFragment.class, BundleKt.bundleOf(
                                new Pair("bid", brandId),
                                new Pair("name", brandName))
                        );
                    }
                    return true;
                } else if (url.contains("pcautobrowser://city-list/")) {//选择城市
                    chooseCity();
                    return true;
                } else if (url.contains("/my/passport/login.jsp") || url.startsWith("/my/passport/login.jsp")) {
                    if (handleWebViewLogin()) return true;
                } else if (url.contains("/passport3/passport/logout_b.jsp")) {
                    AccountUtils.loginOut(PullScreenWebViewActivity1.this.getApplicationContext());
                    mWebView.goBack();
                    Bundle bundle = new Bundle();
                    IntentUtils.startActivityForResult(PullScreenWebViewActivity1.this,
                            LoginActivity.class, bundle, 200);
                    return true;
                } else if ((url.startsWith("http://") || url.startsWith("https://")) && url.contains("orient")) {
                    isRedirected(webView);
                    PullScreenWebView.PullScreenParam screenParam = new PullScreenWebView.PullScreenParam();
                    screenParam.parseParam(url);
                    handleAdOrientation(screenParam);
                    String tmpUrl = screenParam.getAdUrl();
                    if (!TextUtils.isEmpty(mUrl) && !mUrl.contains("nohttps=1") && mUrl.contains(".dalbelia.com.cn")) {
                        if (mUrl.startsWith("http://")) {
                            tmpUrl = mUrl.replace("http://", "https://");
                        }
                    }
                    Log.d("前端交互", "shouldOverrideUrlLoading: ---->view.loadUrl :" + tmpUrl);
                    JSHookAop.loadUrl(webView, tmpUrl);
                    webView.loadUrl(tmpUrl);
                    return true;
                } else if (null != webView && url.contains("pcaction://user-share")) {
                    Uri tmp = Uri.parse(url);
                    mShareLink = tmp.getQueryParameter("link");
                    shareWeibo(tmp.getQueryParameter("appId"), tmp.getQueryParameter("appPath"), tmp.getQueryParameter("target"));
                    return true;
                } else if (null != webView && url.contains("pcaction://webcardshare")) {
                    if (ActivityCompat.checkSelfPermission(PullScreenWebViewActivity1.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        permissionShareUrl = url;
                        Permissions.checkPermissionAndRequest(PullScreenWebViewActivity1.this, 1, new Permissions.OnPermissionHandler() {
                            @Override
                            public void onGranted(List<String> permissions, boolean isAlwaysDenied) {
                                try {
                                    Map tmpParamsMap = URLUtils.getParams(url);
                                    if (tmpParamsMap != null) {
                                        if (tmpParamsMap.containsKey("cardUrl")
                                                && !TextUtils.isEmpty((String) tmpParamsMap.get("cardUrl"))) {
                                            final String shareUrl = (String) tmpParamsMap.get("cardUrl");
                                            gotoShareCard(shareUrl);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } else {
                        try {
                            Map tmpParamsMap = URLUtils.getParams(url);
                            if (tmpParamsMap != null) {
                                if (tmpParamsMap.containsKey("cardUrl")
                                        && !TextUtils.isEmpty((String) tmpParamsMap.get("cardUrl"))) {
                                    final String shareUrl = (String) tmpParamsMap.get("cardUrl");
                                    gotoShareCard(shareUrl);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return true;
                } else if (url.startsWith("pcautobrowser://ad-close/")) {
                    if (!isFinishing()) {
                        finish();
                    }
                    return true;
                } else if (null != webView && url.contains("pcaction://user-login")) {
                    Uri tmp = Uri.parse(url);
                    loginAppCallback = tmp.getQueryParameter("callback");
                    if (TextUtils.isEmpty(loginAppCallback)) {
                        loginAppCallback = "pc-self-reload";
                    }
                    loginLauncher.launch(null);
                    return true;
                } else if (url.contains("mclient.alipay.com/cashier/mobilepay")) {//支付宝网页版本要补充refer
                    mHandlerAliPay.postDelayed(() -> {
                        try {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            ToastUtils.show("请先安装支付宝", 0);
                        }
                    }, 4000);
                    HashMap<String, String> otherHeaders = new HashMap<>();
                    if (!TextUtils.isEmpty(mReffer)) {
                        otherHeaders.put("referer", mReffer);
                        if (webView != null) {
                            JSHookAop.loadUrl(webView, url, otherHeaders);
                            webView.loadUrl(url, otherHeaders);
                        }
                        mReffer = "";
                    } else {
                        if (webView != null) {
                            JSHookAop.loadUrl(webView, url, otherHeaders);
                            webView.loadUrl(url, otherHeaders);
                        }
                    }
                    return true;
                } else if (url.startsWith("alipays://platformapi/startapp")
                        || url.startsWith("alipays://platformapi/startApp")
                        || url.contains("openapi.alipay.com/gateway.do")
                        || url.contains("wappaygw.alipay.com/service/rest.htm?sign=")) {
                    try {
                        if (mHandlerAliPay != null) {
                            mHandlerAliPay.removeCallbacksAndMessages(null);
                        }
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        ToastUtils.show("请先安装支付宝", 0);
                    }
                    return true;
                } else if (url.startsWith("weixin://")) {
                    WeChatOpenHelper.handleWeChatUrl(PullScreenWebViewActivity1.this, url);
                    return true;
                } else if (url.contains("pcaction://weixin-bind/")) {//微信授权登陆
                    WebProtocol.weChatBind(mWebView);
                    return true;
                } else if (url.contains("pcaction://showNavigationBtns")) {
                    return true;
                } else if (url.contains("pcaction://information-news")) {
                    Log.d("前端交互", "shouldOverrideUrlLoading:----->addComment ->回复评论");
                    mAgreementUrl = url;
                    if (AccountUtils.isLogin()) {
                        showCommentPop(url);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("callback", "Comment");
                        IntentUtils.startActivityForResult(PullScreenWebViewActivity1.this,
                                LoginActivity.class, bundle, 200);
                    }
                    return true;
                } else if (url.contains("pcautobrowser://information-news/?uri=")) {
                    Log.d("前端交互", "跳转新页面----->  :" + url);
                    String tmpUri = null;
                    Map paramsMap = URLUtils.getParams(url);
                    tmpUri = (String) paramsMap.get("uri");
                    Intent i = new Intent(PullScreenWebViewActivity1.this, PullScreenWebViewActivity1.class);
                    Bundle bundle = new Bundle();
                    String tUrl;
                    if (tmpUri.contains("?")) {
                        tUrl = tmpUri + "&sonic_remain_params=id";
                    } else {
                        tUrl = tmpUri + "?sonic_remain_params=id";
                    }
                    if (tUrl.contains("#/person-home-page?id=") && !tUrl.contains("normalShare=0")) {
                        tUrl = tUrl + "&normalShare=0";
                    }
                    bundle.putString("url", tUrl);
                    i.putExtras(bundle);
                    startActivity(i);
                    return true;
                } else if (url.startsWith("pcautobrowser://store-click/")) {
                    CreditActivity.gotoGoldCoinMallWithLoginCheck(url);
                    return true;
                } else if (url.contains("pcaction://weixin-pay")) {
                    if (wechatObject != null) {
                        if (!isFinishing()) bottomSheetDialog1.show();
                    } else {
                        if (!isFinishing()) bottomSheetDialog2.show();
                    }
                    return true;

                } else if (url.startsWith("pcautobrowser://bbs-topic/")) {
                    String tmp = "";
                    String bbsTopicId = url.substring("pcautobrowser://bbs-topic/".length());
                    if (!TextUtils.isEmpty(bbsTopicId)) {
                        if (bbsTopicId.contains("?")) {
                            tmp = bbsTopicId.substring(0, bbsTopicId.indexOf("?"));
                        } else {
                            tmp = bbsTopicId;
                        }
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("id", tmp);
                    IntentUtils.startActivity(PullScreenWebViewActivity1.this, PostsActivity.class, bundle);
                    return true;
                } else if (url.startsWith("pcautobrowser://ip_item")) {
                    try {
                        Map urlParams = URLUtils.getParams(url);
                        if (urlParams != null) {
                            String ipVersion = Env.versionName;
                            String type = "";
                            if (urlParams.containsKey("type")) {
                                type = (String) urlParams.get("type");

                            }
                            String kindId = "";
                            if (urlParams.containsKey("kindId")) {
                                kindId = (String) urlParams.get("kindId");
                            }
                            String channelId = "";
                            if (urlParams.containsKey("ipId")) {
                                channelId = (String) urlParams.get("ipId");
                            }
                            if (urlParams.containsKey("v")) ipVersion = (String) urlParams.get("v");
                            IpChannelUtils.startIpChannelActivity(PullScreenWebViewActivity1.this, type, kindId, channelId, ipVersion);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                } else if (url.contains("pcaction://addCounterId?")) {
                    try {
                        Uri tmpUri = Uri.parse(url);
                        String androidId = tmpUri.getQueryParameter("androidId");
                        int id = Integer.parseInt(androidId);
                        Mofang.onExtEvent(PullScreenWebViewActivity1.this, id, "event", null, 0, null, null, null);
                    } catch (Exception e) {
                        Log.e("PullScreenWebView1", e.toString());
                    }

                    return true;
                } else if (url.startsWith("pcautobrowser://editor-center/")) {
                    try {
                        String uid = url.substring("pcautobrowser://editor-center/".length());
                        if (!TextUtils.isEmpty(uid)) {
                            String articleUrl = Urls.ARTICLE_SUBJECT + "?uid=" + uid + "&fromapp=app&hiddenShareBtn=1";
                            Bundle bundle = new Bundle();
                            bundle.putString("url", articleUrl);
                            IntentUtils.startActivity(PullScreenWebViewActivity1.this, MyArtMainActivity.class, bundle);
                        }
                    } catch (Exception e) {
                        Log.e("PullScreenWebView1", e.toString());
                    }
                    return true;
                } else if (url.startsWith("pcautobrowser://share/")) {
                    return true;
                } else if (url.startsWith("pcautobrowser://focus-ip/")) {
                    try {
                        String ipId = url.substring("pcautobrowser://focus-ip/".length());
                        if (!TextUtils.isEmpty(ipId)) {
                            addConcernedIP(PullScreenWebViewActivity1.this, ipId, "focus");
                        }
                    } catch (Exception e) {
                        Log.e("PullScreenWebView1", e.toString());
                    }
                    return true;
                } else if (url.startsWith("pcautobrowser://unfocus-ip/")) {
                    try {
                        String ipId = url.substring("pcautobrowser://unfocus-ip/".length());
                        if (!TextUtils.isEmpty(ipId)) {
                            addConcernedIP(PullScreenWebViewActivity1.this, ipId, "unfocus");
                        }
                    } catch (Exception e) {
                        Log.e("PullScreenWebView1", e.toString());
                    }
                    return true;
                } else if (url.startsWith("pcautobrowser://focus-author/")) {
                    try {
                        String authorId = url.substring("pcautobrowser://focus-author/".length());
                        if (!TextUtils.isEmpty(authorId)) {
                            addConcernedZixunAuthor(PullScreenWebViewActivity1.this, Integer.parseInt(authorId), "add");
                        }
                    } catch (Exception e) {
                        Log.e("PullScreenWebView1", e.toString());
                    }
                    return true;
                } else if (url.startsWith("pcautobrowser://unfocus-author/")) {
                    try {
                        String authorId = url.substring("pcautobrowser://unfocus-author/".length());
                        if (!TextUtils.isEmpty(authorId)) {
                            addConcernedZixunAuthor(PullScreenWebViewActivity1.this, Integer.parseInt(authorId), "delete");
                        }
                    } catch (Exception e) {
                        Log.e("PullScreenWebView1", e.toString());
                    }
                    return true;
                } else if (url.startsWith("pcaction://clickSave-photo")) {
                    saveUrl = url.replace("pcaction://clickSave-photo?imgUrl=", "");
                    ImageUtils.insertImage(PullScreenWebViewActivity1.this, saveUrl, "images");
                    return true;
                } else if (url.startsWith("pcautobrowser://pclive_audienceRoom/")) {
                    try {
                        if (FastClickUtil.isFastClick()) return true;
                        String roomData = ""; //直播数据源字符串
                        boolean isClose = false; //是否是闭屏广告页面进入直播间
                        if (url.contains("browser=pageaction_close")) {
                            isClose = true;
                            roomData = url.replace("&browser=pageaction_close", "");
                            roomData = roomData.replace("pcautobrowser://pclive_audienceRoom/?data=", "");
                        } else {
                            roomData = url.replace("pcautobrowser://pclive_audienceRoom/?data=", "");
                        }
                        //获取json数据
                        String jsonStr = URLDecodeUtil.decodeURL(roomData);
                        TCLiveBean liveBean = JsonUtil.fromJson(jsonStr, TCLiveBean.class);
                        if (liveBean == null) {
                            ToastUtils.showShortToast(PullScreenWebViewActivity1.this, "暂时无法进入直击间");
                        } else {
                            mRoomId = String.valueOf(liveBean.getRoomID());
                            if (!AccountUtils.isLogin()) {
                                //没有登录
                                Bundle bundle = new Bundle();
                                bundle.putString("callback", "PCLogin");
                                IntentUtils.startActivityForResult(PullScreenWebViewActivity1.this,
                                        LoginActivity.class, bundle, 200);
                            } else {
                                //已经登录
                                UIHelper.startAudienceById(PullScreenWebViewActivity1.this, mRoomId, isClose);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return false;
                    }
                    return true;
                } else if (url.contains("pcaction://buyCarInfo_submit")) {
                    ToastUtils.showShortToast(PullScreenWebViewActivity1.this, "询价成功");
                    Mofang.onExtEvent(PullScreenWebViewActivity1.this, type == 0 ? 6717 : 6715, "event", null, 0, null, null, null);
                    BusProvider.getEventBusInstance().post(new CloseCurrentEvent());
                    finish();

                    return true;
                } else if (url.startsWith("pcaction://small-video-click")) {
                    try {
                        index = Integer.parseInt(uri.getQueryParameter("index"));
                        index = index - 1;
                        if (null != webView) {
                            String javascript = "javascript:window.small_video_obj.smallVideoItemClick(window.videoList);";
                            String javascript2 = "javascript:window.small_video_obj.smallVideoItemClick(window.videoList);";
                            JSHookAop.loadUrl(webView, javascript);
                            webView.loadUrl(javascript2);
                        }
                    } catch (Exception e) {
                        Log.e("PullScreenWebView1", e.toString());
                    }
                    return true;
                } else if (url.startsWith("pcautobrowser://task-click/")) {
                    Map paramsMap = URLUtils.getParams(url);
                    if (paramsMap != null) {
                        if (paramsMap.containsKey("isOpen")) {
                            boolean isOpen = "1".equals((String) paramsMap.get("isOpen"));
                            String distinctId = SensorsDataAPI.sharedInstance().getDistinctId();
                            if (TextUtils.isEmpty(distinctId)) {
                                distinctId = SensorsDataAPI.sharedInstance().getAnonymousId();
                            }
                            JSONObject joUpdatePush = new JSONObject();
                            if (isOpen) {
                                try {
                                    joUpdatePush.put("distinctId", distinctId);
                                    joUpdatePush.put("isOpen", 1);
                                    boolean systemOpen = PushStatusUtils.isNotificationEnabled(PullScreenWebViewActivity1.this);
                                    joUpdatePush.put("systemOpen", systemOpen ? 1 : 0);
                                    joUpdatePush.put("isSetting", 0);
                                    BaseWebView baseWebView = PullScreenWebViewActivity1.this.mWebView;
                                    String js = "javascript:openTask('" + joUpdatePush + "')";
                                    JSHookAop.loadUrl(baseWebView, js);
                                    baseWebView.loadUrl(js);
                                } catch (JSONException e) {
                                    Log.e("PullScreenWebView1", "Exception happens when try to open notification");
                                }

                            } else {
                                try {
                                    joUpdatePush.put("distinctId", distinctId);
                                    joUpdatePush.put("isOpen", 0);
                                    boolean systemOpen = PushStatusUtils.isNotificationEnabled(PullScreenWebViewActivity1.this);
                                    joUpdatePush.put("systemOpen", systemOpen ? 1 : 0);
                                    joUpdatePush.put("isSetting", 0);
                                    BaseWebView baseWebView = PullScreenWebViewActivity1.this.mWebView;
                                    String js = "javascript:openTask('" + joUpdatePush + "')";
                                    JSHookAop.loadUrl(baseWebView, js);
                                    baseWebView.loadUrl(js);
                                } catch (JSONException e) {
                                    Log.e("PullScreenWebView1", "Exception happens when try to open notification");
                                }
                            }
                        }
                    }
                    return true;
                } else if (url.startsWith("pcautobrowser://system-setting/")) {
                    try {
                        Intent intent = new Intent();
                        if (Build.VERSION.SDK_INT >= 26) {
                            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                            intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
                            intent.putExtra("android.provider.extra.CHANNEL_ID", PullScreenWebViewActivity1.this.getApplicationInfo().uid);
                        } else {
                            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                            intent.putExtra("app_package", getPackageName());
                            intent.putExtra("app_uid", PullScreenWebViewActivity1.this.getApplicationInfo().uid);
                        }

                        startActivity(intent);
                    } catch (Exception e) {
                        Log.e("PullScreenWebView1", "Exception happen when jump to notification settings " + e);
                        Intent localIntent = new Intent();
                        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(localIntent);
                    }


                    isReturnedFromSettings = true;
                    return true;
                } else if (url.startsWith("pcautobrowser://hj-video-article")) {
                    String id = url.replace("pcautobrowser://hj-video-article/", "");

                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    String video_source = "聚合页浏览_视频点击";
                    if (!TextUtils.isEmpty(mUrl)) {
                        if (mUrl.contains("person-list")) {
                            video_source = "人物聚合页浏览_视频点击";
                        } else if (mUrl.contains("special-topic-union")) {
                            video_source = "专题聚合页浏览_视频点击";
                        } else if (mUrl.contains("special-topic")) {
                            video_source = "专题详情页浏览_视频点击";
                        } else if (mUrl.contains("ex-aggregation")) {
                            video_source = "快讯聚合页浏览_视频点击";
                        } else if (mUrl.contains("person-home-page")) {
                            video_source = "极智人物主页浏览_视频点击";
                        }
                    }
                    bundle.putString("video_source", video_source);
                    IntentUtils.startActivity(PullScreenWebViewActivity1.this, NewVideoActivity.class, bundle);
                    return true;
                } else if (url.startsWith("pcautobrowser://information-vedio/")) {
                    Bundle bundle = new Bundle();
                    String video_source = "聚合页浏览_视频点击";
                    if (!TextUtils.isEmpty(mUrl)) {
                        if (mUrl.contains("person-list")) {
                            video_source = "人物聚合页浏览_视频点击";
                        } else if (mUrl.contains("special-topic-union")) {
                            video_source = "专题聚合页浏览_视频点击";
                        } else if (mUrl.contains("special-topic")) {
                            video_source = "专题详情页浏览_视频点击";
                        } else if (mUrl.contains("ex-aggregation")) {
                            video_source = "快讯聚合页浏览_视频点击";
                        } else if (mUrl.contains("person-home-page")) {
                            video_source = "极智人物主页浏览_视频点击";
                        }
                    }
                    String videoId = "";
                    String str = url.substring("pcautobrowser://information-vedio/".length());
                    if (!TextUtils.isEmpty(str)) {
                        if (str.contains("?")) {
                            videoId = str.substring(0, str.indexOf("?"));
                        } else {
                            videoId = str;
                        }
                    }
                    bundle.putString("video_source", video_source);
                    bundle.putString("vid", videoId);
                    IntentUtils.startActivity(PullScreenWebViewActivity1.this, NewVideoActivity.class, bundle);
                    return true;
                } else if (url.startsWith("pcautobrowser://serial/")) {
                    String append = url.replace("pcautobrowser://serial/", "");
                    if (!TextUtils.isEmpty(append)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", append);
                        if (!TextUtils.isEmpty(mTitleTv.getText())) {
                            bundle.putString("pageFrom", "活动专题_" + title);
                        }
                        IntentUtils.startActivity(PullScreenWebViewActivity1.this, CarSerialActivity.class, bundle);
                    }

                    return true;
                }
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    Log.d("前端交互", " 协议----->");
                    if (url.contains("pcautobrowser://readarticle")) {
                        forwardActivity(PullScreenWebViewActivity1.this, DalbeliaMainTabActivity.class);
                        return true;
                    }

                    return AppUriJumpUtils.dispatchByUrl(PullScreenWebViewActivity1.this, mWebView, url, 0);
                } else {
                    Log.d("前端交互", "shouldOverrideUrlLoading: --->.startsWith http");
                    if (url.equals(startUrl)) {
                        isRedirected(webView);
                        if (!url.contains("?")) {
                            return AppUriJumpUtils.dispatchByUrl(PullScreenWebViewActivity1.this, mWebView, url + "?FromPCapp=DALBELIA_INFO_ANDROID_" + Env.versionName, 0);
                        }
                        if (url.contains("duiba.com.cn/autoLogin/autologin") || url.contains("https://convergenceplatform")) {
                            return AppUriJumpUtils.dispatchByUrl(PullScreenWebViewActivity1.this, mWebView, url, 0);
                        } else {
                            return AppUriJumpUtils.dispatchByUrl(PullScreenWebViewActivity1.this, mWebView, url + "&FromPCapp=DALBELIA_INFO_ANDROID_" + Env.versionName, 0);
                        }
                    } else {
                        return super.shouldOverrideUrlLoading(webView, url);
                    }
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                Map<String, String> headers = request.getRequestHeaders();
                if (headers.containsKey("Referer")) {
                    mReffer = headers.get("Referer");
                }

                WebResourceResponse localResponse = WebViewInterceptRequestProxy.INSTANCE.getWebResourceResponse(request.getUrl().toString(), PullScreenWebViewActivity1.this.mWebView);
                if (localResponse != null) {
                    if (sonicSession != null && sonicSession.getSessionClient() != null) {
                        return shouldInterceptRequest(view, request.getUrl().toString());
                    } else {
                        return super.shouldInterceptRequest(view, request);
                    }
                } else {
                    return super.shouldInterceptRequest(view, request);
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                if (sonicSession != null && sonicSession.getSessionClient() != null) {
                    return (WebResourceResponse) sonicSession.getSessionClient().requestResource(url);
                } else {
                    return null;
                }

            }

            @SuppressLint("LongLogTag")
            @Override
            public void onPageStarted(WebView view, String url, Bitmap bitmap) {
                if (url != null && url.contains("about:blank")) {
                    mWebView.stopLoading();
                    Log.d("前端交互", "onPageStarted: ----> not load blank " + url);
                    return;
                }
                super.onPageStarted(view, url, bitmap);
                Log.d("前端交互", "onPageStarted: ----> " + url);
                isError = false;
                try {
                    if (!TextUtils.isEmpty(url)) {
                        startUrl = url;
                        if (URLUtils.getParams(url).containsKey("showLoading")) {
                            String showLoading = (String) URLUtils.getParams(url).get("showLoading");
                            if (!TextUtils.isEmpty(showLoading) && "1".equals(showLoading)) {
                                customException.setVisible(false, false);
                            } else {
                                customException.loading();
                            }
                        } else {
                            customException.loading();
                        }
                    }
                } catch (Exception e) {
                    customException.loading();
                }
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                if (sonicSession != null) {
                    sonicSession.getSessionClient().pageFinish(url);
                }
                try {
                    if (useLocalWebServer) {
                        mWebView.evaluateJavascript("window.PCJSKit.finishPageCallback()", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                Log.d("我的秒开-", "我的秒开-onReceiveValue: -----> value:" + value);
                                if (!TextUtils.isEmpty(value) && "true".equals(value)) {
                                    removeReLoad();
                                }
                            }
                        });
                    }
                } catch (Exception e) {

                }

                if (!isError) {
                    mWebView.setVisibility(View.VISIBLE);
                    customException.setVisible(false, false);
                }
                String javascript = "javascript:window.local_obj.showSource('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');";
                String javascript2 = "javascript:window.local_obj.showSource('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');";
                JSHookAop.loadUrl(webView, javascript);
                webView.loadUrl(javascript2);

                String js1 = "javascript:window.PCJSKit.showSource('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');";
                String js2 = "javascript:window.PCJSKit.showSource('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');";
                JSHookAop.loadUrl(webView, js1);
                webView.loadUrl(js2);

                String jsStr = "javascript:window.PCJSKit.showSource(document.documentElement.outerHTML)";
                JSHookAop.loadUrl(webView, jsStr);
                webView.loadUrl(jsStr);

                mShareImageView.setClickable(true);
                if (webView.canGoBack()) {
                    mTitleImageView.setVisibility(View.VISIBLE);
                } else {
                    mTitleImageView.setVisibility(View.GONE);
                }
                if (loadingFinishedTime == 0) {
                    loadingFinishedTime = System.currentTimeMillis();
                }
            }

            //资源加载
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                title = mWebView.getTitle();

                if (TextUtils.equals(title, "dalbelia-h5")) {
                    title = "";
                }

                if (center_tv != null && !TextUtils.isEmpty(title)) {
                    center_tv.setText(title);
                }

                if (tv_title_white != null && !TextUtils.isEmpty(title)) {
                    tv_title_white.setText(title);
                }

                //用于反馈论坛的显示
                if (!mUrl.contains(Urls.FEEDBACK_FORUM_URL) && title != null && !"".equals(title) && !mWebView.getUrl().contains(title)) {
                    mTitleTv.setText(title);
                    //标题超长设置省略号
                    mTitleTv.setEllipsize(TextUtils.TruncateAt.END);
                }
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

                if (error == null && request == null) {
                    LogUtilKt.log("error 为空");
                } else {
                    if (error != null) {
                        LogUtilKt.log("onReceivedError ErrorCode=" + error.getErrorCode() + "  Description=" + error.getDescription());
                    }
                    if (request != null) {
                        LogUtilKt.log("onReceivedError requestUrl=" + request.getUrl());

                    }

                }

                if (request != null && request.getUrl() != null && mUrl != null && mUrl.equals(request.getUrl().toString())) {
                    if (error != null && error.getErrorCode() == -2) {
                        mWebView.setVisibility(View.INVISIBLE);
                        isError = true;
                        customException.setNetworkException();
                        customException.setVisible(false, true);
                    }
                } else {
                    if (useLocalWebServer) {
                        Log.d("LocalH5Helper", "SupportLocalService not show error mUrl " + mUrl);
                    } else {
                        boolean netWorkConnect;
                        try {
                            netWorkConnect = NetworkUtils.isNetworkAvailable(PullScreenWebViewActivity1.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                            netWorkConnect = false;
                        }
                        if (!netWorkConnect) {
                            mWebView.setVisibility(View.INVISIBLE);
                            isError = true;
                            customException.setNetworkException();
                            customException.setVisible(false, true);
                        }
                    }
                }
                if (null != error) {
                    try {
                        JSONObject joData = new JSONObject();
                        joData.put("dalbelia_is_online", !useLocalWebServer);
                        String pageName = LocalH5Helper.getLocalH5PageName(mUrlStr);
                        joData.put("dalbelia_page_name", pageName);
                        joData.put("dalbelia_is_success", false);
                        joData.put("dalbelia_fail_reason", error.getErrorCode() == WebViewClient.ERROR_TIMEOUT ? "页面加载超时" : "页面加载失败");
                        joData.put("dalbelia_fail_detail", "code " + error.getErrorCode() + " description " + error.getDescription());
                        DogCat.INSTANCE.track("DalbeLiaPageSecondLoadingCount", joData);
                    } catch (Exception e) {
                        Log.e("PullScreenWebView1", "Exception happens when track loading time");
                    }
                }
            }
        };


        mWebView.setWebViewClient(mWebViewClient);
        mWebView.setWebChromeClient(mLocationWebChromeClient);
        mWebView.setOnLongClickListener(v -> {
            WebView.HitTestResult result = mWebView.getHitTestResult();
            if (null == result) {
                return false;
            }

            int type = result.getType();
            switch (type) {
                case WebView.HitTestResult.UNKNOWN_TYPE:
                    return true;
                case WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE:
                case WebView.HitTestResult.IMAGE_TYPE:
                    // 获取图片的路径
                    saveUrl = result.getExtra();
                    if (!isFinishing()) {
                        bottomSheetDialog.show();
                    }
                    return false;
                case WebView.HitTestResult.SRC_ANCHOR_TYPE:
                case WebView.HitTestResult.EDIT_TEXT_TYPE:
                    return true;
                case WebView.HitTestResult.PHONE_TYPE:
                case WebView.HitTestResult.GEO_TYPE:
                case WebView.HitTestResult.EMAIL_TYPE:
                default:

                    break;
            }
            return false;
        });
        mWebView.addJavascriptInterface(new InJavaScriptLocalObj(this), "local_obj");
        mWebView.addJavascriptInterface(new InJavaScriptLocalObj(this), "PCJSKit");


        mWebView.addJavascriptInterface(new DealerWebJsInterface() {
            @Override
            @JavascriptInterface
            public void smallVideoItemClick(String type) {
                try {
                    ArrayList<LittleMineVideoInfo.VideoListBean> videoList = JsonUtil.fromJson(
                            type, new TypeToken<ArrayList<LittleMineVideoInfo.VideoListBean>>() {
                            }.getType());
                    LittleMineVideoInfo.VideoListBean bean = videoList.get(index);
                    if (bean != null) {
                        PocketLinkUtils.appToRecorderOtherVideoDetailActivity(PullScreenWebViewActivity1.this, index, bean.getRealAccountId(), String.valueOf(bean.getAccountType()), videoList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, "small_video_obj");

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        intent = getIntent();
        intent.putExtra("loadUrlTime", System.currentTimeMillis());
        mWebView.addJavascriptInterface(new SonicJavaScriptInterface(sonicSessionClient, intent), "sonic");
        settings.setAllowContentAccess(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

}
