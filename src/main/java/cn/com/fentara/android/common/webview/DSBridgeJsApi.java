package cn.com.fentara.android.common.webview;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.activity.NewArticleActivity;
import cn.com.fentara.android.ai.AiSelectionChatActivity;
import cn.com.fentara.android.browser.CommonDSBridgeWebViewActivity;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.arch.track.DogCat;
import cn.com.fentara.android.browser.common.PcAcManager;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.model.integration.data.IntegrationTaskData;
import cn.com.fentara.android.browser.model.integration.data.PurchaseSubsidyData;
import cn.com.fentara.android.browser.module.askprice.AskPriceActivity;
import cn.com.fentara.android.browser.module.askprice.BuyCarSubsidyDialog;
import cn.com.fentara.android.browser.module.dealer.DealerDiscountPopupActivity;
import cn.com.fentara.android.browser.module.dealer.DealerHelper;
import cn.com.fentara.android.browser.module.inforCenter.integration.IntegrationViewModel;
import cn.com.fentara.android.browser.module.information.ImageShowActivity;
import cn.com.fentara.android.browser.module.information.ui.CityChooseFragment;
import cn.com.fentara.android.browser.module.library.brand.DisplayHistoryLike;
import cn.com.fentara.android.browser.module.library.brand.HistoryLikeRepository;
import cn.com.fentara.android.browser.module.library.comparison.ComparisonActivity;
import cn.com.fentara.android.browser.module.library.greenvideo.GreenPlayVideoActivity;
import cn.com.fentara.android.browser.module.library.model.DSBridgeSerials;
import cn.com.fentara.android.browser.module.library.rank.CarModelChooseActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.library.serial.comment.PublishCommentActivity;
import cn.com.fentara.android.browser.module.library.vs.CarVsAddItemHaveUnSaleActivity;
import cn.com.fentara.android.browser.module.library.vs.event.CarEvent;
import cn.com.fentara.android.browser.module.newhome.event.HomeTabEvent;
import cn.com.fentara.android.browser.module.upgrade.UpgradePopupData;
import cn.com.fentara.android.browser.module.upgrade.UpgradePopupView;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.CarVsSelect;
import cn.com.fentara.android.browser.utils.ChannelUtils;
import cn.com.fentara.android.browser.utils.ClipboardUtils;
import cn.com.fentara.android.browser.utils.ContextExtKt;
import cn.com.fentara.android.browser.utils.DataCache;
import cn.com.fentara.android.browser.utils.DateUtils;
import cn.com.fentara.android.browser.utils.ImageUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.browser.utils.ScreenUtil;
import cn.com.fentara.android.browser.utils.SerializeUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.UserInfoCollectUtils;
import cn.com.fentara.android.common.SensorsExtKt;
import cn.com.fentara.android.common.activity.PullScreenWebViewActivityForFenqi;
import cn.com.fentara.android.common.config.BusProvider;
import cn.com.fentara.android.common.location.LocationHelper;
import cn.com.fentara.android.common.location.SelectedCity;
import cn.com.fentara.android.common.model.js.DSBridgeCommonModel;
import cn.com.fentara.android.common.model.js.DSDeviceInfoModel;
import cn.com.fentara.android.common.model.js.DSStorageInfoModel;
import cn.com.fentara.android.common.model.js.DSUserInfoModel;
import cn.com.fentara.android.common.sectionlist.SlidingLayer;
import cn.com.fentara.android.common.sectionlist.SlidingLayerManager;
import cn.com.fentara.android.common.webview.notification.PostActionHandler;
import cn.com.fentara.android.common.webview.notification.ResultModel;
import cn.com.fentara.android.common.webview.util.MergeWebView;
import cn.com.fentara.android.common.webview.util.NormalWebView;
import cn.com.fentara.android.common.webview.util.TencentWebView;
import cn.com.fentara.android.common.webview.util.WebViewInteract;
import cn.com.fentara.android.community.find.CommunityDetailActivity;
import cn.com.fentara.android.community.post.detail.NewPostDetailActivity;
import cn.com.fentara.android.community.topic.CommunityTopicDetailActivity;
import cn.com.fentara.android.personal.modify.ModifyPersonalInfoActivity;
import cn.com.fentara.android.util.PocketLinkUtils;

import com.aliyun.svideo.common.utils.ThreadUtils;
import com.aliyun.svideo.common.utils.pcutils.UmShareUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.velrelin.android.develop.sns.MFSnsShareContent;
import com.velrelin.android.develop.sns.ShareEvent;
import com.pc.livelibrary.utils.LiveRouters;
import com.pc.utils.NetworkUtil;
import com.pc.utils.json.JsonUtil;
import com.pc.utils.permission.Permissions;
import com.pc.utils.text.NumberUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.smtt.sdk.WebView;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

/**
 * Most handlers build their reply before parsing the argument, so the page gets the same default
 * reply whether or not parsing or the requested action worked; only a few set code 500. Methods
 * called through a WebView JavaScript interface run on a background bridge thread. For that reason
 * several handlers pass their work to ContextHelper.INSTANCE.runOnUiThread,
 * ThreadUtils.runOnUiThread or a View post before they touch the host.
 */
@SuppressWarnings("all")
public class DSBridgeJsApi {
    private static final String TAG = "DSBridgeJsApi";

    /**
     * Adapter over whichever WebView type the constructor received. Every handler takes its
     * Context from here, and reloadWebView, showCityList and the integration task call use it
     * directly. The field is final, so one bridge object serves one WebView for its whole life.
     */
    private final MergeWebView mWebView;

    /**
     * Host screen that carries out UI requests. It stays null until setActionCallbacks runs. Each
     * handler checks for null and then silently skips the action, and any CompletionHandler it
     * would have passed on is never completed. pageBack also treats this object as an Activity
     * when it is one.
     */
    private ActionCallbacks mActionCallbacks;

    /**
     * Only webViewMove uses this, to send scroll-interrupt requests; it is null until setInteract
     * runs, and until then those requests are dropped.
     */
    private WebViewInteract interact;

    /**
     * Can be replaced at any time; later webViewMove calls use the new value.
     */
    public void setInteract(WebViewInteract interact) {
        this.interact = interact;
    }

    /**
     * Wraps the smtt WebView in TencentWebView so the rest of the class works through MergeWebView
     * alone.
     */
    public DSBridgeJsApi(WebView webView) {
        this.mWebView = new TencentWebView(webView);
    }

    /**
     * Wraps the platform android.webkit.WebView in NormalWebView; apart from the wrapper, the two
     * constructors behave the same.
     */
    public DSBridgeJsApi(android.webkit.WebView webView) {
        this.mWebView = new NormalWebView(webView);
    }

    /**
     * Passing null turns every handler that needs the host into a no-op that still returns its
     * default reply.
     */
    public void setActionCallbacks(ActionCallbacks actionCallbacks) {
        mActionCallbacks = actionCallbacks;
    }

    /**
     * When a user is logged in, returns the account fields from AccountUtils. When not, the page
     * still gets the normal reply, with every DSUserInfoModel field left at its default, so script
     * has to test the user id rather than the code. The argument is ignored, and the phone field
     * is filled from getBindPhotoNum as named.
     */
    @JavascriptInterface
    public String getUserInfo(Object o) {
        DSBridgeCommonModel<DSUserInfoModel> response = new DSBridgeCommonModel<>();
        DSUserInfoModel dsUserInfoModel = new DSUserInfoModel();
        boolean isLogin = AccountUtils.isLogin();
        if (isLogin) {
            dsUserInfoModel.setUserId(AccountUtils.getUserId());
            dsUserInfoModel.setCommonSessionId(AccountUtils.getSessionId());
            dsUserInfoModel.setHeaderUrl(AccountUtils.getHeadUrl());
            dsUserInfoModel.setUserName(AccountUtils.getUserName());
            dsUserInfoModel.setNickName(AccountUtils.getNickName());
            dsUserInfoModel.setPhone(AccountUtils.getBindPhotoNum());
        }
        response.setData(dsUserInfoModel);
        String json = JsonUtil.toJson(response);
        Log.d(TAG , "call getUserInfo");
        return json;
    }

    /**
     * Whatever LocationHelper.convertDsLocationInfo builds goes out as data unchanged; the
     * argument is ignored and no error code is ever set here.
     */
    @JavascriptInterface
    public String getLocationInfo(Object o) {
        DSBridgeCommonModel<Object> response = new DSBridgeCommonModel<>();
        response.setData(LocationHelper.convertDsLocationInfo());
        String json = JsonUtil.toJson(response);
        Log.d(TAG , "call getLocationInfo = " + json);
        return json;
    }


    /**
     * Posts a CarEvent built with the constant 110 on the default EventBus. sgId is copied into
     * carSerialId only when that key exists, so {} still posts an event with no serial id. When
     * parsing fails, the exception is swallowed and no event is posted. Data is never set on this
     * reply.
     */
    @JavascriptInterface
    public String showClassicSerial(Object o){
        DSBridgeCommonModel<Object> response = new DSBridgeCommonModel<>();
        try {
            JSONObject jsonObject = new JSONObject(o.toString());
            Log.d("车系页协议", "showClassicSerial: " + jsonObject);
            CarEvent carEvent = new CarEvent(110);


            if (jsonObject.has("sgId")) {
                String stringFromKey = jsonObject.getString("sgId");
                carEvent.carSerialId = stringFromKey;
            }

            EventBus.getDefault().post(carEvent);
        } catch (Exception e) {

        }

        return JsonUtil.toJson(response);

    }


    /**
     * Toggles the host's sliding gesture, and only an integer disable equal to 1 turns sliding
     * off. {"disable":1} sends true. {"disable":"0"} is read by getInt as 0 and sends false. {}
     * makes getInt throw, so the catch sends false. A non-JSON argument also ends in false. With
     * no callbacks nothing changes.
     */
    @JavascriptInterface
    public String setPanGesture(Object o){
        Log.d(TAG, "二手车-> setPanGesture: "+o.toString());

        DSBridgeCommonModel<Object> response = new DSBridgeCommonModel<>();
        response.setData(new Object());
        String json = JsonUtil.toJson(response);


        if (mActionCallbacks != null) {
            try {
                JSONObject jsonObject = new JSONObject(o.toString());
                boolean b = jsonObject.getInt("disable")==1;
                if (b) {
                    mActionCallbacks.changeDisableSliding(true);
                    return json;
                }  else {
                    mActionCallbacks.changeDisableSliding(false);
                }


            } catch (Exception e){
                e.printStackTrace();
                Log.e(TAG, "二手车-> 报错 setPanGesture: "+o, e);
                mActionCallbacks.changeDisableSliding(false);
            }

        }

        return json;

    }

    /**
     * Height of the top bar in dp: the status bar height, converted from pixels by
     * ScreenUtil.pxToDip, plus fixed amounts of 16 and 33. If the conversion yields 24, the result
     * is 24 + 16 + 33 = 73. The method is static, so it reads DalbeliaBrowser.context rather than
     * the bridge's WebView.
     */
    public static int getTopNavigationBarHeightDp() {
        return ScreenUtil.pxToDip(DalbeliaBrowser.context, Res.getStatusBarHeight())
                + 16
                + 33;
    }

    /**
     * Collects device facts for script. The status bar height is reported only when the request
     * says {"hidden":1}; any other value, a missing key or an argument that is not a JSON object
     * gives 0. navigationBarHeight is the dp value from getTopNavigationBarHeightDp.
     * safeBottomAreaHeight comes from getNavigationHeight, which returns pixels, so the two fields
     * are in different units.
     */
    @JavascriptInterface
    public String getDeviceInfo(Object o) {
        DSBridgeCommonModel<DSDeviceInfoModel> response = new DSBridgeCommonModel<>();
        DSDeviceInfoModel dsDeviceInfoModel = new DSDeviceInfoModel();
        dsDeviceInfoModel.setDeviceId(Env.deviceId);
        dsDeviceInfoModel.setModel(Build.MODEL); //设备型号
        dsDeviceInfoModel.setPlatform("Android"); //平台
        dsDeviceInfoModel.setSystemVersion(String.valueOf(Build.VERSION.SDK_INT)); //系统版本
        dsDeviceInfoModel.setAppVersion(Env.versionName); //应用版本
        dsDeviceInfoModel.setDistinctId(SensorsDataAPI.sharedInstance().getDistinctId()); //神策distinctId
        dsDeviceInfoModel.setIsWifi(NetworkUtils.isWifiAvailable(ContextHelper.application) ? 1 : 0); //是否连接 WiFi  1 是 0 否
        Point screenSize = ScreenUtil.getRealScreenSize(ContextHelper.application);
        dsDeviceInfoModel.setScreenWidth(screenSize.x); //屏幕宽度(物理)
        dsDeviceInfoModel.setScreenHeight(screenSize.y); //屏幕高度（px）
        dsDeviceInfoModel.setChannelCode(Env.channelCode); //市场渠道号
        dsDeviceInfoModel.setNavigationBarHeight(getTopNavigationBarHeightDp());

        Log.d(TAG, "getDeviceInfo " + o.toString());
        try {
            // optInt coerces a numeric string, so "hidden":"1" counts as 1, while "hidden":"yes"
            // gives 0.
            JSONObject jsonObject = new JSONObject(o.toString());
            int isHidden = jsonObject.optInt("hidden");
            if (isHidden==1) {
                dsDeviceInfoModel.setStatusBarHeight(ScreenUtil.getStatusBarHeightDp(ContextHelper.application)); //状态栏高度（dp）
            } else {
                dsDeviceInfoModel.setStatusBarHeight(0);
            }
        }catch (Exception e){
            dsDeviceInfoModel.setStatusBarHeight(0);
        }

        //导航栏高度
        dsDeviceInfoModel.setSafeBottomAreaHeight(getNavigationHeight(ContextHelper.application));
        response.setData(dsDeviceInfoModel);
        String json = JsonUtil.toJson(response);
        Log.d(TAG , "call getDeviceInfo = " + json);
        return json;
    }

    /**
     * Reads the platform dimension resource navigation_bar_height by name and returns it in
     * pixels. getIdentifier returns 0 when no such resource exists, which leads to the else branch
     * and a result of 0; a null context also gives 0. The value is the resource's size, not a
     * check that a navigation bar is on screen.
     */
    public static int getNavigationHeight(Context context) {
        int height = 0;
        if (context == null){
            return height;
        }
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        //获取NavigationBar的高度
        if (resourceId > 0) {
            height = resources.getDimensionPixelSize(resourceId);
        } else {
            height = 0;
        }
        return height;
    }

    /**
     * Reports the two UmShareUtil install checks as 1 or 0 under isInstallQQ and isInstallWX. The
     * data is the text of a JSONObject, not a nested object, so script must parse it a second
     * time. A JSONException from put sets code 500 with its message, and whatever was put before
     * the failure is still sent.
     */
    @JavascriptInterface
    public String getShareAppInstallStatus(Object o){
        DSBridgeCommonModel<String> response = new DSBridgeCommonModel<>();
        JSONObject obj = new JSONObject();
        try {
            obj.put("isInstallQQ", UmShareUtil.isQQInstalled(DalbeliaBrowser.context) ? 1 : 0);
            obj.put("isInstallWX", UmShareUtil.isWXAppInstalled(DalbeliaBrowser.context) ? 1 : 0);

        } catch (JSONException e) {
            e.printStackTrace();
            response.setCode(500);
            response.setMsg(e.getMessage());
        }
        // Data is set after the try, so even the error reply carries the partly filled object as
        // text.
        response.setData(obj.toString());
        String json = JsonUtil.toJson(response);
        Log.d(TAG , "call getShareAppInstallStatus = " + json);
        return json;
    }

    /**
     * 刷新 webView
     */
    @JavascriptInterface
    public String reloadWebView(Object o) {
        // Reloads through the MergeWebView wrapper. Any Throwable is caught and turned into code
        // 500 with a fixed message, and data is still set to an empty object.
        Log.d(TAG, "reloadWebView called");
        DSBridgeCommonModel<Object> response = new DSBridgeCommonModel<>();
        try {
            mWebView.reload();
        } catch (Throwable throwable) {
            Log.e(TAG, "reloadWebView error " + throwable);
            response.setCode(500);
            response.setMsg("调用失败");
        }
        response.setData(new Object());
        String json = JsonUtil.toJson(response);
        Log.d(TAG , "call reloadWebView = " + json);
        return json;
    }

    /**
     * 设置导航栏样式
     * @param o {"title":"页面标题","titleColor":"#333333","hidden":"1/0","transit":"1/0","showRightButton":"false", "buttonType":"1"}
     */
    @JavascriptInterface
    public String setNavigationStyle(Object o){
        // Reads the style keys with opt getters, so missing keys become "" for strings, 0 for ints
        // and false for the boolean; they are handed to the host in that order. The reply was
        // serialized before parsing, so it is the same default reply when parsing fails or no
        // callbacks are set.
        DSBridgeCommonModel<Object> response = new DSBridgeCommonModel<>();
        response.setData(new Object());
        String json = JsonUtil.toJson(response);
        try {
            Log.d(TAG , "setNavigationStyle " + o.toString());
            JSONObject dataJson = new JSONObject(o.toString());
            String title = dataJson.optString("title");
            String titleColor = dataJson.optString("titleColor");
            int hiddenNavigationBar = dataJson.optInt("hidden");
            int transparent = dataJson.optInt("transit");
            // optBoolean accepts a real boolean or the strings "true" and "false" in any case, as
            // in the documented "false"; any other value gives false. The value read from
            // showRightButton goes into rightButtonHide unchanged.
            boolean rightButtonHide = dataJson.optBoolean("showRightButton");
            int type = dataJson.optInt("buttonType");

            Log.d(TAG, "data is " + o);

            if (mActionCallbacks != null) {
                mActionCallbacks.setNavigationStyle(title, titleColor, hiddenNavigationBar, transparent, rightButtonHide, type);
            }

        } catch (Throwable throwable) {
            Log.d(TAG, "call setNavigationStyle error " + throwable);
        }
        Log.d(TAG , "call setNavigationStyle = " + json);
        return json;
    }

    @JavascriptInterface
    public String showTextView(Object o) {
        DSBridgeCommonModel<Object> response = new DSBridgeCommonModel<>();
        response.setData(new Object());
        String json = JsonUtil.toJson(response);
        try {
            JSONObject dataJson = new JSONObject(o.toString());
            String placeholder = dataJson.optString("placeholder");
            String title = dataJson.optString("title");
            String defaultText = dataJson.optString("text");
            int limitMax = dataJson.optInt("maxCount", 0);
            int limitMin = dataJson.optInt("minCount", 0);
            if (mActionCallbacks != null) {
                mActionCallbacks.showCommentPopup(placeholder, title, defaultText, limitMax, limitMin);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        Log.d(TAG , "call showTextView = " + json);

        return json;
    }

    @JavascriptInterface
    public String showTextView(Object o, CompletionHandler<String> handler) {
        Log.d(TAG , "call showTextView async " + o.toString());
        DSBridgeCommonModel<Object> response = new DSBridgeCommonModel<>();
        response.setData(new Object());
        String json = JsonUtil.toJson(response);
        try {
            JSONObject dataJson = new JSONObject(o.toString());
            String placeholder = dataJson.optString("placeholder");
            String title = dataJson.optString("title");
            String defaultText = dataJson.optString("text");
            int limitMax = dataJson.optInt("maxCount", 0);
            int limitMin = dataJson.optInt("minCount", 0);
            // The locals are effectively final, which lets the Runnable capture them. Because the
            // work is posted, the popup opens after this method has already returned.
            ContextHelper.INSTANCE.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mActionCallbacks != null) {
                        mActionCallbacks.showCommentPopup(placeholder, title, defaultText, limitMax, limitMin, handler);
                    }
                }
            });
        } catch (Throwable throwable) {
            Log.e(TAG, "showTextView error " + throwable);
        }
        Log.d(TAG , "call showTextView async = " + json);

        return json;
    }

    @JavascriptInterface
    public String setCalendar(Object o, CompletionHandler<String> handler) {
        DSBridgeCommonModel<Object> response = new DSBridgeCommonModel<>();
        response.setData(new Object());
        String json = JsonUtil.toJson(response);
        try {
            Log.d(TAG , "setCalendar " + o.toString());
            JSONObject dataJson = new JSONObject(o.toString());
            String title = dataJson.optString("title");
            String key = dataJson.optString("key");
            String note = dataJson.optString("notes");
            long startDateTimestamp = dataJson.optLong("startDate");
            long endDateTimestamp = dataJson.optLong("endDate");
            boolean isAllDay = dataJson.optBoolean("allDay");
            Log.d(TAG, "data is " + o);

            ContextHelper.INSTANCE.runOnUiThread(() -> {
                if (mActionCallbacks != null) {
                    mActionCallbacks.setCalendar(key, title, note, startDateTimestamp, endDateTimestamp, isAllDay, handler);
                }
            });
        } catch (Throwable throwable) {
            Log.d(TAG, "call setCalendar error " + throwable);
        }
        Log.d(TAG , "call setCalendar = " + json);

        return json;
    }

    @JavascriptInterface
    public String getCalendarList(Object o, CompletionHandler<String> handler) {
        Log.d(TAG , "call getCalendarList async " + o.toString());
        DSBridgeCommonModel<Object> response = new DSBridgeCommonModel<>();
        response.setData(new Object());
        String json = JsonUtil.toJson(response);
        try {
            JSONObject dataJson = new JSONObject(o.toString());
            // A missing or non-array keys value leaves the list empty, and the empty list is still
            // sent to the host with the handler. getString turns number elements into text, so
            // [1,2] becomes "1" and "2".
            JSONArray array = dataJson.optJSONArray("keys");
            final List<String> keyList = new ArrayList<>();
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    keyList.add(array.getString(i));
                }
            }
            ContextHelper.INSTANCE.runOnUiThread(() -> {
                if (mActionCallbacks != null) {
                    mActionCallbacks.getCalendarList(keyList, handler);
                }
            });
        } catch (Throwable throwable) {
            Log.e(TAG , "getCalendarList error " + throwable);
        }
        Log.d(TAG , "call getCalendarList async = " + json);

        return json;
    }

    @JavascriptInterface
    public String setPageExposureData(Object o) {
        DSBridgeCommonModel<Object> response = new DSBridgeCommonModel<>();
        response.setData(new Object());
        String json = JsonUtil.toJson(response);
        try {
            Log.d(TAG , "setPageExposureData " + o.toString());
            JSONObject dataJson = new JSONObject(o.toString());
            String key = dataJson.optString("event");
            JSONObject params = dataJson.optJSONObject("params");
            Log.d(TAG, "data is " + o);
            if (mActionCallbacks != null) {
                mActionCallbacks.setPageExposureData(key, params);
            }
        } catch (Throwable throwable) {
            Log.d(TAG, "call setPageExposureData error " + throwable);
        }
        Log.d(TAG , "call setPageExposureData = " + json);

        return json;
    }

    @JavascriptInterface
    public String setPageParams(Object o) {
        DSBridgeCommonModel<Object> response = new DSBridgeCommonModel<>();
        response.setData(new Object());
        String json = JsonUtil.toJson(response);
        try {
            Log.d(TAG , "setPageParams " + o.toString());
            JSONObject dataJson = new JSONObject(o.toString());
            JSONObject selectCityDictionary = dataJson.optJSONObject("updateCity");
            if (null != selectCityDictionary) {
                String id = selectCityDictionary.optString("id");
                String city = selectCityDictionary.optString("name");
                String proName = selectCityDictionary.optString("province");
                String locationType = selectCityDictionary.optString("locationType");
                SelectedCity selectedCity = new SelectedCity();
                ChannelUtils.setSelectedCity(mWebView.getContext(), "information_ctiy", id, city, city, proName);
            }
            ThreadUtils.runOnUiThread(() -> {
                if (mActionCallbacks != null) {
                    mActionCallbacks.setPageParams(dataJson);
                }
            });
        } catch (Throwable throwable) {
            Log.d(TAG, "call setPageParams error " + throwable);
        }
        return json;
    }

    @JavascriptInterface
    public String sensorTrack(Object o) {
        DSBridgeCommonModel<Object> response = new DSBridgeCommonModel<>();
        response.setData(new Object());
        String json = JsonUtil.toJson(response);
        try {
            Log.d(TAG , "sensorTrack " + o.toString());
            JSONObject dataJson = new JSONObject(o.toString());
            String key = dataJson.optString("event");
            JSONObject params = dataJson.optJSONObject("params");
            Log.d(TAG, "data is " + o);
            DogCat.INSTANCE.track(key, params);
        } catch (Throwable throwable) {
            Log.d(TAG, "call sensorTrack error " + throwable);
        }
        Log.d(TAG , "call sensorTrack = " + json);

        return json;
    }

    @JavascriptInterface
    public String pageBack(Object o) {
        DSBridgeCommonModel<Object> response = new DSBridgeCommonModel<>();
        response.setData(new Object());
        String json = JsonUtil.toJson(response);
        if (mActionCallbacks != null) {
            if (mActionCallbacks instanceof Activity) {
                if (!((Activity) mActionCallbacks).isFinishing()) {
                    ((Activity) mActionCallbacks).finish();
                }
            }
        }
        Log.d(TAG , "call pageBack = " + json);
        return json;
    }

    /**
     * 移除当前 WebView
     * @throws JSONException
     */
    @JavascriptInterface
    public String removeWKWebView(Object o) throws JSONException {
        // Asks the host, on the UI thread, to remove this WebView. The reply is an empty string
        // rather than an envelope, so script cannot read a code from it.
        ThreadUtils.runOnUiThread(() -> {
            if (mActionCallbacks != null) {
                mActionCallbacks.onRemoveWebView();
            }
        });
        return "";
    }

    /**
     * 当前webview 的位置
     * @throws JSONException
     */
    @JavascriptInterface
    public String webviewAnchorLocation(Object o) throws JSONException {
        // Passes the raw argument to the host on the bridge thread, without parsing it; the reply
        // is an empty string.
        if (mActionCallbacks != null) {
            mActionCallbacks.webviewAnchorLocation(o);
        }
        return "";
    }


    @JavascriptInterface
    public String login(Object o, CompletionHandler<String> handler) {
        Log.d(TAG , "call login");
        DSBridgeCommonModel<String> response = new DSBridgeCommonModel<>();
        response.setData("登录尝试");
        String json = JsonUtil.toJson(response);
        if (mActionCallbacks != null) {
            mActionCallbacks.login(handler);
        }

        Log.d(TAG , "call login = " + json);
        return json;
    }

    @JavascriptInterface
    public String wechatLogin(Object o, CompletionHandler<String> handler) {
        DSBridgeCommonModel<String> response = new DSBridgeCommonModel<>();
        JSONObject parames = new JSONObject();
        response.setData(parames.toString());
        String json = JsonUtil.toJson(response);
        if (mActionCallbacks != null) {
            mActionCallbacks.login(handler);
        }

        Log.d(TAG , "call wechatLogin = " + json);
        return json;
    }

    @JavascriptInterface
    public String setShareData(Object o) {
        DSBridgeCommonModel<Object> response = new DSBridgeCommonModel<>();
        response.setData(new Object());
        String json = JsonUtil.toJson(response);
        Log.d(TAG , "setShareData " + o.toString());
        try {
            JSONObject dataJson = new JSONObject(o.toString());
            MFSnsShareContent shareContent = new MFSnsShareContent();
            shareContent.setImage(dataJson.optString("image"));
            shareContent.setShareCard(dataJson.optInt("isShareCard") == 1);
            String urlString = dataJson.optString("urlString");
            if (dataJson.has("description")){
                shareContent.setDescription(dataJson.optString("description"));
            }
            shareContent.setUrl(urlString);
            shareContent.setWapUrl(urlString);
            shareContent.setAppPath(dataJson.optString("path"));
            shareContent.setTitle(dataJson.optString("title"));
            shareContent.setContent(dataJson.optString("content"));
            // When urlString is non-empty and a sensorParams key is present, the whole raw
            // argument is put into ShareEvent.SHARE_DATA under that url. With
            // {"urlString":"","sensorParams":"s"} nothing is stored there, yet the code below
            // still sets sensorParams to "s".
            if (!TextUtils.isEmpty(urlString)) {
                if (dataJson.has("sensorParams")) {
                    ShareEvent.SHARE_DATA.put(urlString, o.toString());
                }
            }
            String sensorParams = dataJson.optString("sensorParams");
            if (!TextUtils.isEmpty(sensorParams)) {
                shareContent.sensorParams = sensorParams;
            }
            if (mActionCallbacks != null) {
                mActionCallbacks.setShareContent(shareContent);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        Log.d(TAG , "call setShareData = " + json);
        return json;
    }

    @JavascriptInterface
    public String setShareCardData(Object o) {
        DSBridgeCommonModel<Object> response = new DSBridgeCommonModel<>();
        response.setData(new Object());
        String json = JsonUtil.toJson(response);
        Log.d(TAG, "setShareCardData " + o.toString());
        try {
            JSONObject dataJson = new JSONObject(o.toString());
            String base64String = dataJson.optString("posterBase64");
            if (mActionCallbacks != null) {
                mActionCallbacks.setShareCardData(dataJson);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return json;
    }

    @JavascriptInterface
    public String showShareModule(Object o) {
         DSBridgeCommonModel<Object> response = new DSBridgeCommonModel<>();
        response.setData(new Object());
        String json = JsonUtil.toJson(response);

        Log.d(TAG, "新分享 1"+"showShareModule " + o.toString());
        try {
            JSONObject dataJson = new JSONObject(o.toString());
            MFSnsShareContent shareContent = new MFSnsShareContent();
            shareContent.setImage(dataJson.optString("image"));
            //小程序包大图
            shareContent.setMiniProgramImage(dataJson.optString("hdImageUrl"));
            shareContent.setShareCard(dataJson.optInt("isShareCard") == 1);
            shareContent.setUrl(dataJson.optString("urlString"));
            shareContent.setWapUrl(dataJson.optString("urlString"));
            shareContent.setAppPath(dataJson.optString("path"));
            shareContent.setTitle(dataJson.optString("title"));
            Log.d(TAG, "新分享 " + "isShareMiniProgram " + dataJson.has("isShareMiniProgram"));
            //是否分享小程序。
            if (dataJson.has("isShareMiniProgram")) {
                shareContent.isShareMiniProgram = dataJson.optInt("isShareMiniProgram");
            }
            shareContent.setContent(dataJson.optString("content"));
            String sensorParams = dataJson.optString("sensorParams");
            if (!TextUtils.isEmpty(sensorParams)) {
                shareContent.sensorParams = sensorParams;
            }
            if (mActionCallbacks != null) {
                mActionCallbacks.startShareContent(shareContent);
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        Log.d(TAG , "call showShareModule = " + json);

        return json;
    }

    @JavascriptInterface
    public String showAskPriceModule(Object o) {
        DSBridgeCommonModel<Object> response = new DSBridgeCommonModel<>();
        response.setData(new Object());
        String json = JsonUtil.toJson(response);
        try {
            Log.d(TAG , "showAskPriceModule " + o.toString());
            JSONObject dataJson = new JSONObject(o.toString());
            String entryId = dataJson.optString("entryId"); // 入口id
            int type = dataJson.optInt("type", 0); // 0：询底价  1：预约试驾
            String serialId = dataJson.optString("serialId");
            String serialName = dataJson.optString("serialName");
            String modelId = dataJson.optString("modelId"); // 车型ID
            String page = dataJson.optString("dalbelia_page_name");
            String source = dataJson.optString("dalbelia_source");
            String dealerId = dataJson.optString("dalbelia_dealer_id");
            String dealerName = dataJson.optString("dalbelia_dealer_name");
            Bundle bundle = new Bundle();
            bundle.putInt("Type", type);
            bundle.putString("ModelId", modelId);
            bundle.putString("SerialId", serialId);
            bundle.putString("EntryId", entryId);
            IntentUtils.startActivity(mWebView.getContext(), AskPriceActivity.class, bundle);
            
            if (TextUtils.isEmpty(page)) {
                if (type == 0) {
                    page = "询底价";
                } else {
                    page = "预约试驾";
                }
            }
            if (!TextUtils.isEmpty(source)) {
                Map<String, String> map = new HashMap<>();
                map.put("eventName", "DalbeLiaGetlowPriceClick");
                map.put("dalbelia_page_name", page);
                map.put("dalbelia_source", source);
                map.put("dalbelia_model_id", modelId);
                map.put("dalbelia_series_id", serialId);
                map.put("dalbelia_series_name", serialName);
                map.put("dalbelia_dealer_id", dealerId);
                map.put("dalbelia_dealer_name", dealerName);
                SensorsExtKt.toSensorPost(map);
            }
        } catch (Throwable throwable) {
            Log.d(TAG, "call showAskPriceModule error " + throwable);
        }
        Log.d(TAG , "call showAskPriceModule = " + json);

        return json;
    }

    @JavascriptInterface
    public String saveLocalStorage(Object o) {
        DSBridgeCommonModel<Object> response = new DSBridgeCommonModel<>();
        response.setData(new Object());
        String json = JsonUtil.toJson(response);
        try {
            Log.d(TAG , "saveLocalStorage " + o.toString());
            JSONObject dataJson = new JSONObject(o.toString());
            String key = dataJson.optString("key");
            String value = dataJson.optString("value");
            if (!TextUtils.isEmpty(key)) {
                SerializeUtils.cacheTempString(key, value);
            }
        } catch (Throwable throwable) {
            Log.d(TAG, "call saveLocalStorage error " + throwable);
        }
        Log.d(TAG , "call saveLocalStorage = " + json);
        return json;
    }

    @JavascriptInterface
    public String getLocalStorage(Object o) {
        DSBridgeCommonModel<DSStorageInfoModel> response = new DSBridgeCommonModel<>();
        DSStorageInfoModel dsStorageInfoModel = new DSStorageInfoModel();
        Log.d(TAG , "getLocalStorage " + o.toString());
        try {
            JSONObject dataJson = new JSONObject(o.toString());
            String key = dataJson.optString("key");
            if (!TextUtils.isEmpty(key)) {
                String value = SerializeUtils.getTempString(key, "");
                dsStorageInfoModel.setKey(key);
                dsStorageInfoModel.setValue(value);
                response.setCode(200);
            } else {
                dsStorageInfoModel.setKey("");
                dsStorageInfoModel.setValue("");
                response.setCode(500);
            }
        } catch (Exception e) {
            dsStorageInfoModel.setKey("");
            dsStorageInfoModel.setValue("");
            response.setCode(500);
        }
        response.setData(dsStorageInfoModel);
        String json = JsonUtil.toJson(response);
        Log.d(TAG , "call getLocalStorage = " + json);
        return json;
    }

    @JavascriptInterface
    public String navigateTo(Object o) {
        DSBridgeCommonModel<Object> response = new DSBridgeCommonModel<>();
        response.setData(new Object());
        String json = JsonUtil.toJson(response);
        if (o != null) {
            try {
                JSONObject dataJson = new JSONObject(o.toString());
                String page = dataJson.optString("page");
                if (TextUtils.isEmpty(page)) {
                    page = dataJson.optString("appUrlPage");
                }
                // Regardless of page, a non-empty taskId makes Gson map the whole object to
                // IntegrationTaskData and hand it to IntegrationViewModel before any routing. One
                // call can therefore trigger both the task handling and a page.
                if (!TextUtils.isEmpty(dataJson.optString("taskId"))) {
                    IntegrationViewModel.INSTANCE.onGoTask(new Gson().fromJson(dataJson.toString(), IntegrationTaskData.class), mWebView.getContext(), mWebView);
                }

                // optString returns "" for a missing key, so contentId and the fields below are
                // never null and the switch on page cannot throw. Spaces are removed from
                // contentId only.
                String contentId = dataJson.optString("contentId").replace(" ", "");
                String sourcePage = dataJson.optString("sourcePage");
                String finalUrl = dataJson.optString("urlString");
                String contentType = dataJson.optString("appUrlContentType");
                String videoType = dataJson.optString("appUrlType");
                Log.d(TAG, "dataJson " + dataJson);
                // 判断跳转后的页面类型
                switch (page) {
                    // Opens the owner-comment list by formatting Urls.CAR_OWNER_COMMENT_MAIN_HOST
                    // with serialId. An empty serialId is formatted in as "" and the page still
                    // opens.
                    case "serialCommentListPage": { // 车主说评论列表
                        String serialId = dataJson.optString("serialId");
                        String url = String.format(Urls.CAR_OWNER_COMMENT_MAIN_HOST, serialId);
                        CommonDSBridgeWebViewActivity.start(mWebView.getContext(), url, serialId);
                    }
                    break;
                    case "imageBrowserPage": { // 图片浏览
                        // Nothing happens when images is missing or not an array. Otherwise
                        // ImageShowActivity receives the list, the index (0 by default) and the
                        // raw argument under allpic, but only while the network is available;
                        // offline, a short toast is shown instead.
                        JSONArray arrayImg = dataJson.optJSONArray("images");
                        ArrayList<String> arrayList = new ArrayList<>();
                        int index = dataJson.optInt("index");
                        if (arrayImg != null) {
                            for (int i = 0; i < arrayImg.length(); i++) {
                                arrayList.add(arrayImg.optString(i));
                            }
                            Bundle bundle = new Bundle();
                            bundle.putInt("pos", index);
                            bundle.putStringArrayList("images", arrayList);
                            bundle.putString("allpic", o.toString());
                            if (NetworkUtil.getInstance().isNetworkAvailable()) {
                                IntentUtils.startActivity(mWebView.getContext(), ImageShowActivity.class, bundle);
                            } else {
                                ToastUtils.show(mWebView.getContext(), "网络不给力", Toast.LENGTH_SHORT);
                            }
                        }
                    }
                    break;
                    case "commentDetailPage": { // 评论详情页
                        String commentId = dataJson.optString("commentId");
                        String serialId = dataJson.optString("serialId");
                        String modelId = dataJson.optString("modelId");
                        int toCmt = dataJson.optInt("toCmt");
                        // All three ids must be non-empty. toCmt defaults to 0. It is appended
                        // with & when the formatted URL already has a query and with ? otherwise:
                        // a URL ending in "?a=1" gets "&toCmt=0", and one without a query gets
                        // "?toCmt=0".
                        if (!TextUtils.isEmpty(serialId) && !TextUtils.isEmpty(commentId) && !TextUtils.isEmpty(modelId)) {
                            String url = String.format(Urls.CAR_COMMENT_DETAIL_H5_URL, serialId, modelId, commentId);
                            if (url.contains("?")) {
                                url = url + "&toCmt=" + toCmt;
                            } else {
                                url = url + "?toCmt=" + toCmt;
                            }
                            CommonDSBridgeWebViewActivity.start(mWebView.getContext(), url, serialId);
                        } else {
                            // The only error path in this router: the reply is rebuilt with code
                            // 500 and a message, replacing the json built at the start.
                            response.setCode(500);
                            response.setMsg("serialId modelId commentId 不能为空");
                            json = JsonUtil.toJson(response);
                        }
                    }
                    break;
                    case "selectModePage": {
                        Log.d(TAG, "selectModePage " + o);
                        String serialId = dataJson.optString("serialId");
                        String serialName = dataJson.optString("serialName");
                        int showSelectAll = dataJson.optInt("showSelectAll");
                        String modelId = dataJson.optString("modelId");
                        Bundle bundle = new Bundle();
                        bundle.putString("carSerialTitle", serialName);
                        bundle.putString("carSerialId", serialId);
                        // from 17 and the other extras go to CarVsAddItemHaveUnSaleActivity
                        // unchanged, and showSelectAll becomes true only for 1. This version opens
                        // the screen itself and has no way to return the chosen model. The
                        // asynchronous overload instead goes through the host with the handler.
                        bundle.putInt("from", 17);
                        bundle.putString("modelId", modelId);
                        bundle.putBoolean("showSelectAll", showSelectAll == 1);

                        if (mWebView.getContext() !=null){
                            Intent intent = new Intent();
                            intent.setClass(mWebView.getContext(), CarVsAddItemHaveUnSaleActivity.class);
                            intent.putExtras(bundle);
                            mWebView.getContext().startActivity(intent, bundle);
                        }


                    }
                    break;
                    case "carRankPage": // 热销排行榜
                        // getInt throws JSONException when rankType is missing or not numeric, and
                        // the outer catch then skips navigation; the asynchronous overload uses
                        // optInt with 0 instead. The URI is dispatched from PcAcManager's current
                        // activity, not from the WebView's context.
                        String url = "pcautobrowser://findCar-hot-sell/?rankType="+dataJson.getInt("rankType");
                        AppUriJumpUtils.dispatchByUrl((PcAcManager.getInstance().getCurrentActivity()), null, url,
                                0);
                        break;
                    case "serialPage": { // 车系页
                        // index defaults to -1 and is passed as carSerialSelectedTab, and pageFrom
                        // falls back to a fixed label when sourcePage is empty. Extras are first
                        // collected on a bare Intent and then copied into the one that names
                        // CarSerialActivity.
                        int index = dataJson.optInt("index", -1);
                        String serialId = dataJson.optString("serialId");
                        String source = dataJson.optString("sourcePage");
                        Intent intent = new Intent();
                        intent.putExtra("id", serialId);
                        intent.putExtra("carSerialSelectedTab", index);
                        if (!TextUtils.isEmpty(source)) {
                            intent.putExtra("pageFrom", source);
                        } else {
                            intent.putExtra("pageFrom", "车主说主页");
                        }
                        Intent intent1 = new Intent();
                        intent1.setClass(mWebView.getContext(), CarSerialActivity.class);
                        intent1.putExtras(intent);
                        mWebView.getContext().startActivity(intent1);
                    }
                    break;
                    case "commonWebPage": // 跳转外链页面
                        if (!finalUrl.contains("appVersion=")) {
                            if (finalUrl.contains("?")) {
                                finalUrl = finalUrl + "&appVersion=" + Env.versionName;
                            } else {
                                finalUrl = finalUrl + "?appVersion=" + Env.versionName;
                            }
                        }
                        CommonDSBridgeWebViewActivity.start(mWebView.getContext(), finalUrl, "");
                        break;
                    case "expertArticlePage": {
                        String articleId = dataJson.optString("articleId");
                        // articleId is appended to a fixed app URI without a check, so an empty id
                        // dispatches the bare prefix.
                        AppUriJumpUtils.dispatchByUrl((PcAcManager.getInstance().getCurrentActivity()), null, "pcautobrowser://hj-article/"+articleId,
                                0);

                    }
                    break;
                    case "commentPublishPage": {
                        Log.d(TAG, "commentPublishPage " + o);
                        String serialId = dataJson.optString("serialId");
                        String serialName = dataJson.optString("serialName");
                        // Only serialId and serialName are passed, the other three arguments are
                        // empty strings, and startPage gets no Context.
                        PublishCommentActivity.startPage("", "", serialId, serialName, "");
                        break;
                    }
                    case "legacyWebPage": {
                        Log.d(TAG, "legacyWebPage " + o);
                        // legacyWebPage and legacyCommonProtocol behave the same here: urlString
                        // is dispatched as an app URI from the current activity.
                        String commandUrl = dataJson.optString("urlString");
                        AppUriJumpUtils.dispatchByUrl((PcAcManager.getInstance().getCurrentActivity()), null, commandUrl,
                                0);
                        break;
                    }
                    case "legacyCommonProtocol": {
                        Log.d(TAG, "legacyCommonProtocol " + o);
                        String commandUrl = dataJson.optString("urlString");
                        AppUriJumpUtils.dispatchByUrl((PcAcManager.getInstance().getCurrentActivity()), null, commandUrl,
                                0);
                        break;
                    }
                    case "fenqiWebPage": {
                        Log.d(TAG, "fenqiWebPage " + o);
                        String fenqiurl = dataJson.optString("urlString");
                        String entryid = dataJson.optString("entryId");

                        // Opens PullScreenWebViewActivityForFenqi with urlString under url and
                        // entryId under the lower-case key entryid.
                        Intent intent = new Intent(mWebView.getContext(), PullScreenWebViewActivityForFenqi.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("url", fenqiurl);
                        bundle.putString("entryid", entryid);
                        intent.putExtras(bundle);
                        mWebView.getContext().startActivity(intent);
                        break;
                    }
                    case "postDetail": {
                        try {
                            // Long.parseLong fails on an empty or non-numeric contentId. The local
                            // catch prints the error and no screen opens, while the reply stays
                            // the default one. clubDetail and topicDetail below do the same with
                            // sourceId.
                            NewPostDetailActivity.start(mWebView.getContext(), Long.parseLong(contentId), sourcePage);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                    case "clubDetail": {
                        String clubSourceId = dataJson.optString("sourceId");
                        try {
                            CommunityDetailActivity.start(mWebView.getContext(), Long.parseLong(clubSourceId), sourcePage);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                    case "topicDetail": {
                        String topicSourceId = dataJson.optString("sourceId");
                        try {
                            CommunityTopicDetailActivity.start(mWebView.getContext(), Long.parseLong(topicSourceId), sourcePage);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                    case "publishPage": {
                        // The bundle is created outside the try, so the finally block always has
                        // one. WritePostActivity is started by class name even if reading the
                        // argument failed part way, and it opens with whatever extras were added
                        // before the failure.
                        Bundle bundle = new Bundle();
                        try {
                            String topicId = dataJson.optString("topicId");
                            String topicName = dataJson.optString("topicName");
                            String clubId = dataJson.optString("clubId");
                            String clubName = dataJson.optString("clubName");
                            String clubIcon = dataJson.optString("iconUrl");
                            // iconUrl takes priority; clubIcon is read only when iconUrl is empty.
                            if (TextUtils.isEmpty(clubIcon)) {
                                clubIcon = dataJson.optString("clubIcon");
                            }

                            // Each id is parsed on its own, and one that does not parse is left
                            // out of the bundle. The topic name goes in only with a valid topic
                            // id, and the club name and icon only with a valid club id. For
                            // topicId "12" and clubId "", the bundle gets extra_topic_id 12 and
                            // its name but no community extras.
                            Long topicIdLong = null;
                            Long clubIdLong = null;
                            Long articleIdLong = null;
                            try {
                                topicIdLong = Long.parseLong(topicId);
                            } catch (Exception e) {

                            }
                            try {
                                clubIdLong = Long.parseLong(clubId);
                            } catch (Exception e) {

                            }
                            try {
                                articleIdLong = Long.parseLong(contentId);
                            } catch (Exception e) {

                            }
                            if (topicIdLong != null) { //有合法话题id，绑定话题
                                bundle.putLong("extra_topic_id", topicIdLong);
                                bundle.putString("extra_topic_name", topicName);
                            }
                            if (clubIdLong != null) {
                                bundle.putLong("extra_community_id", clubIdLong);
                                bundle.putString("extra_community_name", clubName);
                                bundle.putString("extra_community_icon_url", clubIcon);
                            }
                            if (articleIdLong != null) {
                                bundle.putLong("extra_content_id", articleIdLong);
                            }
                            bundle.putString("extra_source_page", sourcePage);
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            IntentUtils.startActivity("cn.com.fentara.android.community.post.write.WritePostActivity", bundle);
                        }

                        break;
                    }
                    case "videoPage": {
                        // The content type passed on is appUrlContentType when non-empty.
                        // Otherwise it is "5" when appUrlType is "19" or "20", and null for any
                        // other appUrlType; for {"appUrlType":"20"} it is "5". The raw argument
                        // goes along as the last parameter.
                        PocketLinkUtils.recommendVideo(mWebView.getContext(), contentId,
                                TextUtils.isEmpty(contentType) ? ((videoType.equals("19") || videoType.equals("20")) ? "5" : null) : contentType,
                                finalUrl, false, null, sourcePage, null, o);
                    }
                    break;
                    default:
                        break;
                }
            } catch (JSONException e) {
                Log.d(TAG, "call navigateTo Exception = " + e);
            }
        }
        
        Log.d(TAG , "call navigateTo = " + json);
        return json;
    }

    @JavascriptInterface
    public String navigateTo(Object o, CompletionHandler<String> handler) {
        DSBridgeCommonModel<Object> response = new DSBridgeCommonModel<>();
        response.setData(new Object());
        String json = JsonUtil.toJson(response);
        if (o != null) {
            try {
                JSONObject dataJson = new JSONObject(o.toString());
                String page = dataJson.optString("page");
                if (TextUtils.isEmpty(page)) {
                    page = dataJson.optString("appUrlPage");
                }

                if (!TextUtils.isEmpty(dataJson.optString("taskId"))) {
                    IntegrationViewModel.INSTANCE.onGoTask(new Gson().fromJson(dataJson.toString(), IntegrationTaskData.class), mWebView.getContext(), mWebView);
                }

                String contentId = dataJson.optString("contentId", "").replace(" ", "").replace("null", "");
                String sourcePage = dataJson.optString("sourcePage", "").replace("null", "");
                String sourceId = dataJson.optString("sourceId", "").replace(" ", "").replace("null", "");
                // sourceId falls back to contentId, so clubDetail and topicDetail also work when
                // the page sends only contentId.
                if (TextUtils.isEmpty(sourceId)) {
                    sourceId = contentId;
                }

                String finalUrl = dataJson.optString("urlString", "").replace("null", "");
                // appUrlString is the fallback URL; unlike urlString, it also has its spaces
                // removed.
                if (TextUtils.isEmpty(finalUrl)) {
                    finalUrl = dataJson.optString("appUrlString").replace(" ", "").replace("null", "");
                }


                String contentType = dataJson.optString("appUrlContentType", "").replace("null", "");
                String videoType = dataJson.optString("appUrlType", "").replace("null", "");
                Log.d(TAG, "dataJson " + dataJson);
                // 判断跳转后的页面类型
                switch (page) {
                    case "serialCommentListPage": { // 车主说评论列表
                        String serialId = dataJson.optString("serialId");
                        String url = String.format(Urls.CAR_OWNER_COMMENT_MAIN_HOST, serialId);
                        CommonDSBridgeWebViewActivity.start(mWebView.getContext(), url, serialId);
                    }
                    break;
                    case "imageBrowserPage": { // 图片浏览
                        JSONArray arrayImg = dataJson.optJSONArray("images");
                        ArrayList<String> arrayList = new ArrayList<>();
                        int index = dataJson.optInt("index");
                        if (arrayImg != null) {
                            for (int i = 0; i < arrayImg.length(); i++) {
                                arrayList.add(arrayImg.optString(i));
                            }
                            Bundle bundle = new Bundle();
                            bundle.putInt("pos", index);
                            bundle.putStringArrayList("images", arrayList);
                            bundle.putString("allpic", o.toString());
                            if (NetworkUtil.getInstance().isNetworkAvailable()) {
                                IntentUtils.startActivity(mWebView.getContext(), ImageShowActivity.class, bundle);
                            } else {
                                ToastUtils.show(mWebView.getContext(), "网络不给力", Toast.LENGTH_SHORT);
                            }
                        }
                    }
                    break;
                    case "commentDetailPage": { // 评论详情页
                        String commentId = dataJson.optString("commentId");
                        String serialId = dataJson.optString("serialId");
                        String modelId = dataJson.optString("modelId");
                        int toCmt = dataJson.optInt("toCmt");
                        if (!TextUtils.isEmpty(serialId) && !TextUtils.isEmpty(commentId) && !TextUtils.isEmpty(modelId)) {
                            String url = String.format(Urls.CAR_COMMENT_DETAIL_H5_URL, serialId, modelId, commentId);
                            if (url.contains("?")) {
                                url = url + "&toCmt=" + toCmt;
                            } else {
                                url = url + "?toCmt=" + toCmt;
                            }
                            CommonDSBridgeWebViewActivity.start(mWebView.getContext(), url, serialId);
                        } else {
                            response.setCode(500);
                            response.setMsg("serialId modelId commentId 不能为空");
                            json = JsonUtil.toJson(response);
                        }
                    }
                    break;
                    case "selectModePage": {
                        Log.d(TAG, "selectModePage " + o);
                        String serialId = dataJson.optString("serialId");
                        String serialName = dataJson.optString("serialName");
                        int showSelectAll = dataJson.optInt("showSelectAll");
                        String modelId = dataJson.optString("modelId");
                        Bundle bundle = new Bundle();
                        bundle.putString("carSerialTitle", serialName);
                        bundle.putString("carSerialId", serialId);
                        bundle.putInt("from", 17);
                        bundle.putString("modelId", modelId);
                        bundle.putBoolean("showSelectAll", showSelectAll == 1);
                        // Unlike the synchronous router, this passes the bundle to the host with
                        // the handler, so the chosen model can be sent back to the page.
                        if (mActionCallbacks != null) {
                            mActionCallbacks.startSelectCarModel(bundle, handler);
                        }
                    }
                    break;
                    case "carRankPage": // 热销排行榜
                        // optInt falls back to 0, so a missing rankType still opens the ranking
                        // with rankType=0 instead of failing.
                        String link = "pcautobrowser://findCar-hot-sell/?rankType=" + dataJson.optInt("rankType", 0);
                        AppUriJumpUtils.dispatchByUrl((PcAcManager.getInstance().getCurrentActivity()), null, link,
                                0);
                        break;
                    case "serialPage": { // 车系页
                        int index = dataJson.optInt("index", -1);
                        String serialId = dataJson.optString("serialId");
                        // With no serialId, one entry of noViewSeriesList is chosen by a task
                        // count: appFinishTaskNum, else finishTaskNum, else -1, with anything
                        // below 0 raised to 0. With a count of 2 and three entries, the third
                        // entry's id is used. With only two entries, serialId stays "" and the
                        // screen opens with an empty id. getJSONObject throws for an entry that is
                        // not an object, and the outer catch then skips navigation.
                        if (TextUtils.isEmpty(serialId)) {
                            // 未传车系 id 时，按已完成任务数从未浏览车系列表中取一项
                            final JSONArray noViewSeries = dataJson.optJSONArray("noViewSeriesList");
                            int finishTaskNum = dataJson.optInt("appFinishTaskNum", dataJson.optInt("finishTaskNum", -1));
                            if (finishTaskNum <= -1) {
                                finishTaskNum = 0;
                            }
                            if (noViewSeries != null && noViewSeries.length() > finishTaskNum) {
                                serialId = noViewSeries.getJSONObject(finishTaskNum).optString("id");
                            }
                        }
                        String source = dataJson.optString("sourcePage");
                        Intent intent = new Intent();
                        intent.putExtra("id", serialId);
                        intent.putExtra("carSerialSelectedTab", index);
                        if (!TextUtils.isEmpty(source)) {
                            intent.putExtra("pageFrom", source);
                        } else {
                            intent.putExtra("pageFrom", "车主说主页");
                        }
                        Intent intent1 = new Intent();
                        intent1.setClass(mWebView.getContext(), CarSerialActivity.class);
                        intent1.putExtras(intent);
                        mWebView.getContext().startActivity(intent1);
                    }
                    break;
                    case "commonWebPage": // 跳转外链页面
                        if (!finalUrl.contains("appVersion=")) {
                            if (finalUrl.contains("?")) {
                                finalUrl = finalUrl + "&appVersion=" + Env.versionName;
                            } else {
                                finalUrl = finalUrl + "?appVersion=" + Env.versionName;
                            }
                        }
                        CommonDSBridgeWebViewActivity.start(mWebView.getContext(), finalUrl, "");
                        break;
                    case "expertArticlePage": {
                        String articleId = dataJson.optString("articleId");
                        AppUriJumpUtils.dispatchByUrl((PcAcManager.getInstance().getCurrentActivity()), null, "pcautobrowser://hj-article/" + articleId,
                                0);

                    }
                    break;
                    case "commentPublishPage": {
                        Log.d(TAG, "commentPublishPage " + o);
                        String serialId = dataJson.optString("serialId");
                        String serialName = dataJson.optString("serialName");
                        PublishCommentActivity.startPage("", "", serialId, serialName, "");
                        break;
                    }
                    case "legacyWebPage": {
                        Log.d(TAG, "legacyWebPage " + o);
                        // Dispatches finalUrl, which here is urlString or, when that is empty,
                        // appUrlString.
                        AppUriJumpUtils.dispatchByUrl((PcAcManager.getInstance().getCurrentActivity()), null, finalUrl,
                                0);
                        break;
                    }
                    // newCar falls through to legacyCommonProtocol, and both dispatch finalUrl
                    // from the current activity.
                    case "newCar":
                    case "legacyCommonProtocol": {
                        Log.d(TAG, "legacyCommonProtocol " + o);
                        AppUriJumpUtils.dispatchByUrl((PcAcManager.getInstance().getCurrentActivity()), null, finalUrl,
                                0);
                        break;
                    }
                    case "fenqiWebPage": {
                        Log.d(TAG, "fenqiWebPage " + o);
                        String entryid = dataJson.optString("entryId");

                        Intent intent = new Intent(mWebView.getContext(), PullScreenWebViewActivityForFenqi.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("url", finalUrl);
                        bundle.putString("entryid", entryid);
                        intent.putExtras(bundle);
                        mWebView.getContext().startActivity(intent);
                        break;
                    }
                    case "telephone": {
                        // finalUrl is passed to DealerHelper.callPhone unchanged.
                        DealerHelper.callPhone(mWebView.getContext(), finalUrl);
                    }
                    break;
                    case "addCarModel": {
                        String modelIds = dataJson.optString("modelIds");
                        ArrayList<String> selectModelIds = new ArrayList<>();
                        if (!TextUtils.isEmpty(modelIds)) {
                            // modelIds is a comma-separated string: "11,12" becomes ["11","12"],
                            // and an empty value leaves the list empty. from 21 is passed as
                            // given.
                            String[] split = modelIds.split(",");
                            if (split != null && split.length > 0) {
                                List<String> strings = Arrays.asList(split);
                                selectModelIds.addAll(strings);
                            }
                        }
                        Bundle bundle = new Bundle();
                        bundle.putInt("from", 21);
                        bundle.putSerializable("selectModelIds", selectModelIds);
                        // The key is stored as spelled, reult_class_key. Its value is the
                        // Context's toString(), which for a class without an override is its class
                        // name and hash code.
                        bundle.putString("reult_class_key", mWebView.getContext().toString());
                        if (mActionCallbacks != null) {
                            mActionCallbacks.startAddCarModel(bundle, handler);
                        }
                        break;
                    }
                    case "bigPhotoCompare": {
                        String mIds = dataJson.optString("mIds");
                        String sIds = dataJson.optString("sIds");
                        String subCateGoryId = dataJson.optString("subCateGoryId");
                        if (!TextUtils.isEmpty(mIds) && !TextUtils.isEmpty(sIds)) {
                            Intent intent = new Intent(mWebView.getContext(), ComparisonActivity.class);
                            intent.putExtra("SerialGroupId", sIds);
                            intent.putExtra("ModelId", mIds);
                            intent.putExtra("FromPicCompare", true);
                            // 拼装参数
                            intent.putExtra("CustomUri", "customUri://x?subCateGoryId=" + subCateGoryId + "&mIds=" + mIds);
                            mWebView.getContext().startActivity(intent);
                        }
                        break;
                    }
                    case "postDetail": {
                        try {
                            NewPostDetailActivity.start(mWebView.getContext(), Long.parseLong(contentId), sourcePage);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                    case "clubDetail": {
                        try {
                            // sourceId here already includes the fallback to contentId.
                            CommunityDetailActivity.start(mWebView.getContext(), Long.parseLong(sourceId), sourcePage);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                    case "topicDetail": {
                        try {
                            CommunityTopicDetailActivity.start(mWebView.getContext(), Long.parseLong(sourceId), sourcePage);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                    case "publishPage":
                    // publishPage and postEdit share this case, which follows the synchronous
                    // version. It reads contentId and sourcePage again with optString, so these
                    // two bundle values skip the "null" and space stripping done above.
                    case "postEdit": {
                        Bundle bundle = new Bundle();
                        try {
                            String topicId = dataJson.optString("topicId");
                            String topicName = dataJson.optString("topicName");
                            String clubId = dataJson.optString("clubId");
                            String clubName = dataJson.optString("clubName");
                            String articleId = dataJson.optString("contentId");
                            String sourceFrom = dataJson.optString("sourcePage");
                            String clubIcon = dataJson.optString("iconUrl");
                            if (TextUtils.isEmpty(clubIcon)) {
                                clubIcon = dataJson.optString("clubIcon");
                            }

                            Long topicIdLong = null;
                            Long clubIdLong = null;
                            Long articleIdLong = null;
                            try {
                                topicIdLong = Long.parseLong(topicId);
                            } catch (Exception e) {

                            }
                            try {
                                clubIdLong = Long.parseLong(clubId);
                            } catch (Exception e) {

                            }
                            try {
                                articleIdLong = Long.parseLong(articleId);
                            } catch (Exception e) {

                            }
                            if (topicIdLong != null) { //有合法话题id，绑定话题
                                bundle.putLong("extra_topic_id", topicIdLong);
                                bundle.putString("extra_topic_name", topicName);
                            }
                            if (clubIdLong != null) {
                                bundle.putLong("extra_community_id", clubIdLong);
                                bundle.putString("extra_community_name", clubName);
                                bundle.putString("extra_community_icon_url", clubIcon);
                            }
                            if (articleIdLong != null) {
                                bundle.putLong("extra_content_id", articleIdLong);
                            }
                            bundle.putString("extra_source_page", sourceFrom);
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            IntentUtils.startActivity("cn.com.fentara.android.community.post.write.WritePostActivity", bundle);
                        }

                        break;
                    }
                    case "modifyPersonal": {
                        ModifyPersonalInfoActivity.start(mWebView.getContext());
                        break;
                    }
                    case "videoPage": {
                        PocketLinkUtils.recommendVideo(mWebView.getContext(), contentId,
                                TextUtils.isEmpty(contentType) ? ((videoType.equals("19") || videoType.equals("20")) ? "5" : null) : contentType,
                                finalUrl, false, null, sourcePage, null, o);
                    }
                    break;
                    case "homePage": {
                        // The tab event is posted on BusProvider's bus before the home URI is
                        // dispatched. homeHotPage below differs only in the tab name it posts.
                        BusProvider.getEventBusInstance().post(new HomeTabEvent("recommend"));
                        AppUriJumpUtils.dispatchByUrl((PcAcManager.getInstance().getCurrentActivity()), null, "pcautobrowser://home-page",
                                0);
                    }
                    break;
                    case "homeHotPage": {
                        BusProvider.getEventBusInstance().post(new HomeTabEvent("hot"));
                        AppUriJumpUtils.dispatchByUrl((PcAcManager.getInstance().getCurrentActivity()), null, "pcautobrowser://home-page",
                                0);
                    }
                    break;

                    case "aiChooseCar": {
                        Bundle bundle = new Bundle();
                        // sourcePage is read raw again, without the "null" stripping, and passed
                        // as dalbeliaSource.
                        String sourcePage1 = dataJson.optString("sourcePage");
                        bundle.putString("dalbeliaSource", sourcePage1);
                        IntentUtils.startActivity(mWebView.getContext(), AiSelectionChatActivity.class, bundle);
                        break;
                    }
                    case "communityPage": {
                        // communityPage, pkCar, conditionCar and sceneCar each dispatch a fixed
                        // app URI and read nothing from the argument; knowChooseCar opens
                        // GreenPlayVideoActivity with no extras.
                        AppUriJumpUtils.dispatchByUrl((PcAcManager.getInstance().getCurrentActivity()), null, "pcautobrowser://community?tabIndex=1",
                                0);
                        break;
                    }
                    case "knowChooseCar": {
                        IntentUtils.startActivity(mWebView.getContext(), GreenPlayVideoActivity.class, null);
                    }
                    break;
                    case "pkCar": {
                        AppUriJumpUtils.dispatchByUrl((PcAcManager.getInstance().getCurrentActivity()), null, "pcautobrowser://findcar_pk/",
                                0);
                    }
                    break;
                    case "conditionCar": {
                        AppUriJumpUtils.dispatchByUrl((PcAcManager.getInstance().getCurrentActivity()), null, "pcautobrowser://condition-findCar/",
                                0);
                    }
                    break;
                    case "sceneCar": {
                        AppUriJumpUtils.dispatchByUrl((PcAcManager.getInstance().getCurrentActivity()), null, "pcautobrowser://sceneCar/",
                                0);
                    }
                    break;

                    case "liveDetail": {
                        if (!finalUrl.isEmpty() && finalUrl.startsWith("http") && finalUrl.contains("/room/")) {
                            Uri uri = Uri.parse(finalUrl);
                            String liveId = uri.getLastPathSegment();
                            if (liveId != null && NumberUtils.isNumeric(liveId)) {
                                LiveRouters.startLiveRoom(liveId, null);
                            } else {
                                AppUriJumpUtils.dispatchByUrl((PcAcManager.getInstance().getCurrentActivity()), null, finalUrl,
                                        0);
                            }
                        } else {
                            AppUriJumpUtils.dispatchByUrl((PcAcManager.getInstance().getCurrentActivity()), null, finalUrl,
                                    0);
                        }
                        break;
                    }
                    case "articlePage": {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", contentId);
                        // appUrlType "22" forces type hj even when appUrlContentType is set.
                        // Otherwise a non-empty appUrlContentType is used, and an empty one
                        // becomes cms.
                        if (videoType.equals("22")) {
                            contentType = "hj";
                        } else if (TextUtils.isEmpty(contentType)) {
                            contentType = "cms";
                        }
                        bundle.putString("type", contentType);
                        IntentUtils.startActivity(mWebView.getContext(), NewArticleActivity.class, bundle);
                        break;
                    }
                    default:
                        break;
                }
            } catch (JSONException e) {
                Log.d(TAG, "call navigateTo Exception = " + e);
            }
        }
        Log.d(TAG , "call navigateTo async = " + json);
        return json;
    }

    @JavascriptInterface
    public void showPurchaseSubsidy(Object o, CompletionHandler<String> handler) {
        // Gson maps the whole argument onto PurchaseSubsidyData. The dialog is shown only when
        // both coupon and its bonusCollect exist. Before that, subTaskType, taskId and taskType
        // are copied from the top level onto bonusCollect so the dialog receives them.
        PurchaseSubsidyData dataJson = new Gson().fromJson(o.toString(), PurchaseSubsidyData.class);
        if (dataJson != null && dataJson.getCoupon() != null) {
            if (dataJson.getCoupon().getBonusCollect() != null) {
                dataJson.getCoupon().getBonusCollect().setSubTaskType(dataJson.getSubTaskType());
                dataJson.getCoupon().getBonusCollect().setTaskId(dataJson.getTaskId());
                dataJson.getCoupon().getBonusCollect().setTaskType(dataJson.getTaskType());
                // ContextExtKt.getActivity resolves the activity behind the WebView's context; the
                // dialog needs it as a FragmentActivity to reach its fragment manager.
                FragmentActivity activity = (FragmentActivity) ContextExtKt.getActivity(mWebView.getContext());
                BuyCarSubsidyDialog.Params p = new BuyCarSubsidyDialog.Params(dataJson.getEntryId(), dataJson.getTestDriveSourceDetail(), dataJson.getBrandSubsidySourceDetail(),dataJson.getContentId());
                BuyCarSubsidyDialog.show(activity.getSupportFragmentManager(), dataJson.getCoupon().getBonusCollect(), p);
            }
        }
    }

    /**
     * Opens DealerDiscountPopupActivity with the ids and names from the argument. newsId and
     * dealerId are read as ints, so numeric strings are coerced, and missing or non-numeric values
     * become 0; type defaults to 0.
     */
    @JavascriptInterface
    public String showDealerDiscountModule(Object o) {
        DSBridgeCommonModel<Object> response = new DSBridgeCommonModel<>();
        response.setData(new Object());
        String json = JsonUtil.toJson(response);
        try {
            Log.d(TAG , "showDealerDiscountModule " + o.toString());
            JSONObject dataJson = new JSONObject(o.toString());
            String entryId = dataJson.optString("entryId"); // 入口id
            int type = dataJson.optInt("type", 0); // 0：询底价  1：预约试驾
            String serialId = dataJson.optString("serialId");
            int newsId = dataJson.optInt("newsId");
            int dealerId = dataJson.optInt("dealerId");
            String dealerName = dataJson.optString("dealerName");
            Bundle bundle = new Bundle();
            bundle.putInt("Type", type);
            bundle.putInt("dealerId", dealerId);
            bundle.putInt("newsId", newsId);
            bundle.putString("SerialId", serialId);
            bundle.putString("EntryId", entryId);
            bundle.putString("dealerName", dealerName);
            IntentUtils.startActivity(mWebView.getContext(), DealerDiscountPopupActivity.class, bundle);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return json;
    }

    @JavascriptInterface
    public String setUserCollectInfo(Object o) {
        DSBridgeCommonModel<Object> response = new DSBridgeCommonModel<>();
        response.setData(new Object());
        String json = JsonUtil.toJson(response);
        try {
            Log.d(TAG , "setUserCollectInfo " + o.toString());
            JSONObject dataJson = new JSONObject(o.toString());
            // The parsed argument goes to UserInfoCollectUtils.collect with the fixed first
            // argument 551; any failure is only logged.
            UserInfoCollectUtils.collect(551, dataJson);
        } catch (Throwable throwable) {
            Log.d(TAG, "call setUserCollectInfo error " + throwable);
        }

        Log.d(TAG , "call setUserCollectInfo = " + json);

        return json;
    }

    @JavascriptInterface
    public String setUserCollectInfo(Object o, CompletionHandler<String> handler) {

        DSBridgeCommonModel<Object> response = new DSBridgeCommonModel<>();
        response.setData(new Object());
        String json = JsonUtil.toJson(response);
        try {
            Log.d(TAG , "setUserCollectInfo async " + o.toString());
            JSONObject dataJson = new JSONObject(o.toString());
            UserInfoCollectUtils.collect(551, dataJson);
            // The handler is completed with the default reply as soon as collect returns. If
            // parsing or collect throws, the catch skips this line and the page's callback never
            // fires.
            handler.complete(json);
        } catch (Throwable throwable) {
            Log.d(TAG, "call setUserCollectInfo error " + throwable);
        }
        Log.d(TAG , "call setUserCollectInfo async = " + json);
        return json;
    }

    /**
     * Saves an image to the gallery after a permission check, then answers through the handler
     * from saveToAlbum. imgBase64 takes priority over imgUrl. When both are empty, nothing is
     * saved and the handler is not completed. The returned string is the default reply, built
     * before any of this happens.
     */
    @JavascriptInterface
    public String saveImageToAlbum(Object o, CompletionHandler<String> handler) {
        DSBridgeCommonModel<Object> response = new DSBridgeCommonModel<>();
        response.setData(new Object());
        String json = JsonUtil.toJson(response);
        try {
            Log.d(TAG , "saveImageToAlbum async " + o.toString());
            JSONObject dataJson = new JSONObject(o.toString());
            String base64String = JsonUtil.getStringFromKey(dataJson, "imgBase64");
            String url = JsonUtil.getStringFromKey(dataJson, "imgUrl");
            String successMsg = JsonUtil.getStringFromKey(dataJson, "successMsg");
            String errorMsg = JsonUtil.getStringFromKey(dataJson, "errorMsg");
            // The request code 1 is passed to Permissions unchanged, and the save starts only in
            // onGranted.
            Permissions.checkPermissionAndRequest(mWebView.getContext(), 1, new Permissions.OnPermissionHandler() {
                @Override
                public void onGranted(List<String> permissions, boolean always) {
                    if (!TextUtils.isEmpty(base64String)) {
                        // Base64.DEFAULT decoding expects plain base64 text without a data-URL
                        // prefix; the decoded bytes then go to BitmapFactory.
                        byte[] decode = Base64.decode(base64String, Base64.DEFAULT);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                        saveToAlbum(bitmap, handler, successMsg, errorMsg);
                    } else if (!TextUtils.isEmpty(url)) {
                        // Glide loads the URL into a Bitmap asynchronously, and saveToAlbum runs
                        // from onResourceReady. onLoadCleared does nothing because the bitmap is
                        // used only inside onResourceReady. A failed load never reaches
                        // saveToAlbum.
                        Glide.with(mWebView.getContext()).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                saveToAlbum(resource, handler, successMsg, errorMsg);
                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {

                            }
                        });
                    }
                }
            });
        } catch (Throwable throwable) {
            Log.d(TAG, "call saveImageToAlbum error " + throwable);
        }
        return json;
    }

    /**
     * Writes the bitmap through ImageUtils.insertImage. The title is the current time from
     * DateUtils plus _dalbelia, and it is passed twice. A result equal to "[hassaved]" shows the
     * failure toast (errorMsg or a default); any other result shows the success toast. The handler
     * gets the default reply in both cases, and only an IOException yields code 500 with the
     * exception message.
     */
    private void saveToAlbum(Bitmap bitmap, CompletionHandler<String> handler, String successMsg, String errorMsg) {
        try {
            ContentResolver contentResolver = mWebView.getContext().getContentResolver();
            String title = DateUtils.getConfigNowTime() + "_dalbelia";
            String result = ImageUtils.insertImage(contentResolver, bitmap, "", title, title);
            if (TextUtils.equals(result, "[hassaved]")) {
                ToastUtils.show(TextUtils.isEmpty(errorMsg) ? "保存失败" : errorMsg);
            } else {
                ToastUtils.show(TextUtils.isEmpty(successMsg) ? "保存成功" : successMsg);
            }
            DSBridgeCommonModel<Object> response = new DSBridgeCommonModel<>();
            response.setData(new Object());
            String json = JsonUtil.toJson(response);
            handler.complete(json);
        } catch (IOException e) {
            e.printStackTrace();
            DSBridgeCommonModel<Object> response = new DSBridgeCommonModel<>();
            response.setData(new Object());
            response.setCode(500);
            response.setMsg(e.getMessage());
            handler.complete(JsonUtil.toJson(response));
        }
    }

    @JavascriptInterface
    public String selectAddress(Object o, CompletionHandler<String> handler) {
        DSBridgeCommonModel<Object> response = new DSBridgeCommonModel<>();
        response.setData(new Object());
        String json = JsonUtil.toJson(response);
        try {
            JSONObject dataJson = new JSONObject(o.toString());
            // getString throws when id is missing, so the host is never called and the handler
            // never completes; a numeric id is turned into text.
            String id = dataJson.getString("id");
            if (mActionCallbacks != null) {
                mActionCallbacks.selectAddress(id, handler);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return json;
    }

    @JavascriptInterface
    public String realNameAuth(Object o, CompletionHandler<String> handler) {
        DSBridgeCommonModel<Object> response = new DSBridgeCommonModel<>();
        response.setData(new Object());
        String json = JsonUtil.toJson(response);
        try {
            // The argument is ignored; the host gets only the handler and completes it itself.
            if (mActionCallbacks != null) {
                mActionCallbacks.realNameAuth(handler);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return json;
    }

    @JavascriptInterface
    public String creatorAuth(Object o, CompletionHandler<String> handler) {
        DSBridgeCommonModel<Object> response = new DSBridgeCommonModel<>();
        response.setData(new Object());
        String json = JsonUtil.toJson(response);
        try {
            JSONObject dataJson = new JSONObject(o.toString());
            // creatorType is required: getString throws when it is missing, and then both the host
            // call and the handler are skipped.
            String creatorType = dataJson.getString("creatorType");
            if (mActionCallbacks != null) {
                mActionCallbacks.creatorAuth(creatorType, handler);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return json;
    }

    @JavascriptInterface
    public String requestNewWebView(Object o) {
        DSBridgeCommonModel<Object> response = new DSBridgeCommonModel<>();
        response.setData(new Object());
        String json = JsonUtil.toJson(response);
        try {
            JSONObject dataJson = new JSONObject(o.toString());
            // uri is required and passed to the host as text. A missing key is printed, nothing
            // else happens, and the default reply is returned.
            String uri = dataJson.getString("uri");
            if (mActionCallbacks != null) {
                mActionCallbacks.requestNewWebView(uri);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return json;
    }

    @JavascriptInterface
    public String copyToPasteBoard(Object o) {
        DSBridgeCommonModel<Object> response = new DSBridgeCommonModel<>();
        response.setData(new Object());
        String json = JsonUtil.toJson(response);
        try {
            Context context = mWebView.getContext();
            JSONObject dataJson = new JSONObject(o.toString());
            // content is required and must be non-empty to be copied. toast is optional and is
            // shown centred only after a copy. A missing content makes getString throw, which is
            // printed, and the page still gets the default reply.
            String content = dataJson.getString("content");
            String toast = dataJson.optString("toast");
            if (!TextUtils.isEmpty(content)) {
                ClipboardUtils.copyToClipboard(context, content);
                if (!TextUtils.isEmpty(toast)) {
                    ToastUtils.showCenter(toast, Toast.LENGTH_SHORT);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return json;
    }

    @JavascriptInterface
    public String postNotification(Object o) {
        DSBridgeCommonModel<Object> response = new DSBridgeCommonModel<>();
        response.setData(new Object());
        String json = JsonUtil.toJson(response);
        try {
            Context context = mWebView.getContext();
            JSONObject dataJson = new JSONObject(o.toString());
            // Both name and data are required. getString returns an object value as its JSON text,
            // so {"name":"n","data":{"a":1}} passes data as "{\"a\":1}". PostActionHandler turns
            // them into a ResultModel, which is posted on the default EventBus only when one is
            // returned. Every exception is swallowed.
            String name = dataJson.getString("name");
            String data = dataJson.getString("data");
            ResultModel resultModel = PostActionHandler.handle(context, name, data);
            if (resultModel != null) {
                EventBus.getDefault().post(resultModel);
            }
        } catch (Exception ex) {
        }
        return json;
    }

    @JavascriptInterface
    public String webViewMove(Object o) {
        DSBridgeCommonModel<Object> response = new DSBridgeCommonModel<>();
        response.setData(new Object());
        String json = JsonUtil.toJson(response);
        try {
            // getBoolean accepts a boolean or the strings "true" and "false". A missing or other
            // value throws JSONException, which is swallowed, so nothing reaches
            // interruptAppScroll.
            boolean isWebMove = new JSONObject(o.toString()).getBoolean("isWebMove");
            if (interact != null) {
                interact.interruptAppScroll(isWebMove);
            }
        } catch (JSONException e) {
        }
        return json;
    }

    @JavascriptInterface
    public String updateCompareCarData(Object o) {
        DSBridgeCommonModel<Object> response = new DSBridgeCommonModel<>();
        response.setData(new Object());
        // Edits the shared compare list in DataCache and replies with the full list. Option add
        // stores a CarVsSelect built from carInfo, delete removes by carInfo.id, and any other
        // option or a missing carInfo changes nothing. The reply carries success true and the
        // current list even when parsing failed, so success does not mean an edit happened.
        try {
            JSONObject dataJson = new JSONObject(o.toString());
            //"add" || "delete"
            String option = dataJson.optString("option");
            String from = dataJson.optString("from");
            JSONObject carInfo = dataJson.optJSONObject("carInfo");
            if (null != carInfo) {
                String id = carInfo.optString("id");

                if (TextUtils.equals(option, "add")) {
                    CarVsSelect carVsSelect = new CarVsSelect();
                    // The display name joins name and title with one space, so "A" and "B" give "A
                    // B". newPower is true only for 1, state defaults to 1, and the entry is
                    // marked selected.
                    carVsSelect.setFrom(from)
                            .setCarModelId(id)
                            .setCarSerialId(carInfo.optString("serialId"))
                            .setCarSerialName(carInfo.optString("name"))
                            .setName(carInfo.optString("name") + " " + carInfo.optString("title"))
                            .setNewPower(carInfo.optInt("newPower", 0) == 1)
                            .setPrice(carInfo.optString("priceStr"))
                            .setState(carInfo.optInt("state", 1))
                            .setPhoto(carInfo.optString("sgPhoto"))
                            .setSelected(true);
                    DataCache.addCarVsSelectData(carVsSelect);
                } else if (TextUtils.equals(option, "delete")) {
                    DataCache.removeCarVsSelectData(id);
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // The list is read after the edit, so it already includes an added car and lacks a deleted
        // one. Data is the text of {"success":true,"cars":[...]}, not a nested object.
        JSONArray carVsArray = DataCache.getLocalSelectVsData2Js();

        JSONObject result2js = new JSONObject();
        try {
            result2js.put("success", true);
            result2js.put("cars", carVsArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        response.setData(result2js.toString());
        String json = JsonUtil.toJson(response);
        return json;
    }

    @JavascriptInterface
    public String getCompareCarData(Object o) {
        DSBridgeCommonModel<Object> response = new DSBridgeCommonModel<>();
        response.setData(new Object());
        // Read-only counterpart of updateCompareCarData. The argument is ignored, and data is the
        // text of {"cars":[...]} with no success field.
        JSONArray carVsArray = DataCache.getLocalSelectVsData2Js();
        JSONObject result2js = new JSONObject();
        try {
            result2js.put("cars", carVsArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        response.setData(result2js.toString());
        String json = JsonUtil.toJson(response);
        return json;
    }


    // 返回本地记录的已访问车系数据
    @JavascriptInterface
    public String getVisitCarSeriesHistory(Object o) {

        // The reply is serialized right after historyFromLocal is called. It carries the history
        // only when that method runs the callback before returning; otherwise data is still unset
        // at serialization. The callback casts the list to SerialsBean elements and returns null
        // as its required return value.
        DSBridgeCommonModel<DSBridgeSerials> bridgeCommonModel = new DSBridgeCommonModel<>();

        HistoryLikeRepository cm = new HistoryLikeRepository();
        cm.historyFromLocal(list -> {
            DSBridgeSerials serial = new DSBridgeSerials();
            serial.list = (List<DisplayHistoryLike.SerialsBean>) list;
            bridgeCommonModel.setData(serial);
            return null;
        });

        String json = JsonUtil.toJson(bridgeCommonModel);
        return json;
    }

    @JavascriptInterface
    public String showAppUpgradeDialog(Object o, CompletionHandler<String> handler) {
        try {
            // The popup is shown only when UpgradePopupView.needShowUpgradePopup() allows it, with
            // the whole argument mapped by Gson to UpgradePopupData. The reply is an empty string,
            // and errors are only printed.
            if (UpgradePopupView.needShowUpgradePopup()) {
                Gson gson = new Gson();
                UpgradePopupData data = gson.fromJson(o.toString(), UpgradePopupData.class);
                UpgradePopupView.showPopup(ContextExtKt.getActivity(mWebView.getContext()), data);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }


    /**
     * Kept across calls so later city requests reuse the same fragment and layer instead of
     * building new ones; it starts null.
     */
    private CityChooseFragment cityChooseFragment;
    /**
     * Created once, with the FragmentActivity of the first showCityList call on this instance, and
     * reused by every later call even if a different activity is passed.
     */
    private SlidingLayerManager slidingLayerManager;

    /**
     * Looks for an activity that can host the city layer: the WebView's context if it is a
     * FragmentActivity, else PcAcManager's current activity if that is one, else the host through
     * showCityListModule. The page's answer comes later through the handler when the layer closes;
     * the immediate reply is an empty string.
     */
    @JavascriptInterface
    public String showCityListModule(Object o, CompletionHandler<Object> handler) {
        if (mWebView.getContext() instanceof FragmentActivity){
            FragmentActivity context = (FragmentActivity) mWebView.getContext();
            showCityList(context,handler);
        } else {
            Object activity = PcAcManager.getInstance().getCurrentActivity();
            if (activity instanceof FragmentActivity) {
                showCityList((FragmentActivity) activity,handler);
            } else {
                if (mActionCallbacks != null) {
                    mActionCallbacks.showCityListModule(handler);
                }
            }
        }

        return "";
    }

    /**
     * Request code that ties the brand picker's result to this bridge in onActivityResult; it is
     * only compared for equality.
     */
    private static final int CODE_CHOOSE_BRAND = 153;
    /**
     * Static weak link from the static onActivityResult back to the bridge that last opened the
     * brand picker; it is weak so a closed page's bridge can still be collected. Only one picker
     * result can be routed at a time, and a later showSelectBrandModule call on any instance
     * redirects it.
     */
    public static WeakReference<DSBridgeJsApi> instance = new WeakReference<>(null);
    /**
     * Pending callback for the brand picker. It is set before the picker opens and cleared once a
     * result is delivered.
     */
    private CompletionHandler<Object> chooseBrandHandler;

    /**
     * Opens CarModelChooseActivity for a result, from PcAcManager's current activity. onlyBrand
     * and show_all_brand default to true and are overridden by the argument; malformed JSON keeps
     * the defaults. The handler and this instance are recorded before the screen starts. The
     * activity that starts it must pass its result on to DSBridgeJsApi.onActivityResult, or the
     * page never hears back.
     */
    @JavascriptInterface
    public void showSelectBrandModule(Object o, CompletionHandler<Object> handler) {
        Activity activity = PcAcManager.getInstance().getCurrentActivity();
        Bundle bundle = new Bundle();
        bundle.putBoolean("onlyBrand", true);
        bundle.putBoolean("show_all_brand", true);
        try {
            JSONObject dataJson = new JSONObject(o.toString());
            bundle.putBoolean("onlyBrand", dataJson.optBoolean("onlyBrand", true));
            bundle.putBoolean("show_all_brand", dataJson.optBoolean("show_all_brand", true));
        } catch (JSONException ignored) {
        }
        this.chooseBrandHandler = handler;
        DSBridgeJsApi.instance = new WeakReference<>(this);
        IntentUtils.startActivityForResult(activity, CarModelChooseActivity.class, bundle, CODE_CHOOSE_BRAND);
    }

    /**
     * Static entry that the host activity forwards results to. Only a RESULT_OK result with
     * CODE_CHOOSE_BRAND is handled, so a cancel leaves the handler pending. brandId takes
     * precedence: a result with brandId "5" and brandName "X" completes the handler with
     * {"id":"5","name":"X"}, and one without brandId uses sgId and sgName.
     */
    public static void onActivityResult(
            int requestCode,
            int resultCode,
            Intent data
    ) {
        // Returns when the bridge that opened the picker has already been collected, so a late
        // result is dropped.
        if (DSBridgeJsApi.instance == null || DSBridgeJsApi.instance.get() == null) return;
        DSBridgeJsApi jsApi = DSBridgeJsApi.instance.get();

        if (requestCode == CODE_CHOOSE_BRAND && resultCode == Activity.RESULT_OK) {
            try {
                JSONObject jsonObject = new JSONObject();
                if (data.getStringExtra("brandId")!=null){
                    jsonObject.put("id", data.getStringExtra("brandId"));
                    jsonObject.put("name", data.getStringExtra("brandName"));
                }else {
                    jsonObject.put("id", data.getStringExtra("sgId"));
                    jsonObject.put("name", data.getStringExtra("sgName"));
                }

                if (jsApi.chooseBrandHandler != null) {
                    jsApi.chooseBrandHandler.complete(jsonObject);
                }
                // Clearing the handler after delivery stops a repeated result from answering the
                // page twice.
                jsApi.chooseBrandHandler = null;
            } catch (JSONException ignored) {
            }
        }
    }

    /**
     * Opens the sliding city picker on the given activity and completes handler with the selected
     * city when the layer closes. The listener is set anew on each call, so only the latest
     * handler is answered. Fragment work is posted to the WebView's view, so it runs on the UI
     * thread after the current message; with no view, nothing opens.
     */
    public void showCityList(FragmentActivity context,CompletionHandler<Object> handler){
        if (slidingLayerManager == null) {
            slidingLayerManager = new SlidingLayerManager(context);
        }
        // isOpened belongs to this listener and becomes true only in onOpened. A layer closed
        // before it finished opening therefore sends nothing to the page.
        slidingLayerManager.setOnInteractListener(new SlidingLayer.OnInteractListener() {
            boolean isOpened = false;
            @Override
            public void onOpen() {

            }

            @Override
            public void onClose() {

            }

            @Override
            public void onOpened() {
                isOpened = true;
            }

            @Override
            public void onClosed() {
                if (!isOpened) return;
                // The city is read from LocationHelper after the layer closes, not from the
                // fragment, and Env.marketParam is rewritten from it. The local pro holds the city
                // name, so province "P" and city "C" give "pro=P&city=C".
                SelectedCity city = LocationHelper.getSelectedCity();
                if (null != city) {
                    String pro = city.getName();
                    Env.marketParam = "pro=" + city.getPro() + "&city=" + pro;
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("id", city.getId());
                        jsonObject.put("name", city.getName());
                        jsonObject.put("province", city.getPro());
                        // _source is mapped in two steps to the locationType sent to script:
                        // SOURCE_PORT to ip, SOURCE_GPS to gps, SOURCE_LOCAL to user, and
                        // SOURCE_DEFAULT or any other value to default, since type stays -1 when
                        // no case matches.
                        String locationType = city._source;
                        int type = -1;
                        switch (locationType){
                            case "SOURCE_PORT":
                                type=0;
                                break;
                            case "SOURCE_GPS":
                                type=1;
                                break;
                            case "SOURCE_LOCAL":
                                type=2;
                                break;
                            case "SOURCE_DEFAULT":
                                type=3;
                                break;
                        }
                        switch (type){
                            case -1:
                                locationType = "default";
                                break;
                            case 0:
                                locationType = "ip";
                                break;
                            case 1:
                                locationType = "gps";
                                break;
                            case 2:
                                locationType = "user";
                                break;
                            case 3:
                                locationType = "default";
                                break;
                        }
                        jsonObject.put("locationType", locationType);
                        // The handler is completed only here, after a real close with a selected
                        // city; a null city leaves it pending.
                        if (handler != null) {
                            handler.complete(jsonObject);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        });

        if (mWebView.view() != null) {
            mWebView.view().post(() -> {
                //Fragment回收自愈机制
                if (slidingLayerManager.isFragmentRemoved(cityChooseFragment)) {
                    // This branch runs when the manager reports the kept fragment removed. A new
                    // CityChooseFragment gets the key information_ctiy, which setPageParams also
                    // writes, and is attached at 70% of Env.screenWidth, so 1000 gives 700. The
                    // layer then opens after 100 ms.
                    Bundle data = new Bundle();
                    data.putString("key", "information_ctiy");
                    cityChooseFragment = new CityChooseFragment();
                    cityChooseFragment.setArguments(data);

                    slidingLayerManager.setSlidingView(cityChooseFragment, context.getSupportFragmentManager(), (int) (Env.screenWidth * 0.7));
                    slidingLayerManager.openLayerDelayed(100);
                } else {
                    // The kept fragment is still attached, so the existing layer is simply
                    // reopened without delay.
                    slidingLayerManager.openLayer();
                }
            });
        }
    }
}
