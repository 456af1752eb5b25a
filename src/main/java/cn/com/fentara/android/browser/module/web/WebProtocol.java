package cn.com.fentara.android.browser.module.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.core.os.BundleKt;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.PostsActivity;
import cn.com.fentara.android.bbs.browser.module.commonvalidate.BbsValidateActivity;
import cn.com.fentara.android.browser.alilog.AliLogRequestCallbackWithFilter;
import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.arch.NavigationActivityKt;
import cn.com.fentara.android.browser.common.PcAcManager;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.config.LibEnv;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.http.PCHttpManager;
import cn.com.fentara.android.browser.model.PullScreenWebView;
import cn.com.fentara.android.browser.module.brand.BrandListFragment;
import cn.com.fentara.android.browser.module.dialog.AccountExceptionPopupView;
import cn.com.fentara.android.browser.module.inforCenter.CreditActivity;
import cn.com.fentara.android.browser.module.inforCenter.FeedBackActivity;
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity;
import cn.com.fentara.android.browser.module.inforCenter.MineWebViewActivity;
import cn.com.fentara.android.browser.module.inforCenter.ModifyActivity;
import cn.com.fentara.android.browser.module.inforCenter.MyPostActivity;
import cn.com.fentara.android.browser.module.information.ImageShowActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.library.vs.CarVsSelectBrandActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.CarDataUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.ImageUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.LogUtilKt;
import cn.com.fentara.android.browser.utils.NetworkManager;
import cn.com.fentara.android.browser.utils.PushStatusUtils;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.browser.utils.ScreenUtil;
import cn.com.fentara.android.browser.utils.StringUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.URLDecodeUtil;
import cn.com.fentara.android.browser.utils.URLUtils;
import cn.com.fentara.android.browser.utils.UserInfoCollectUtils;
import cn.com.fentara.android.browser.utils.WeChatOpenHelper;
import cn.com.fentara.android.common.CloseCurrentEvent;
import cn.com.fentara.android.common.activity.PullScreenWebViewActivity;
import cn.com.fentara.android.common.config.BusProvider;

import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsAuthListener;
import com.velrelin.android.develop.sns.MFSnsConfig;
import com.velrelin.android.develop.sns.MFSnsSSOLogin;
import com.velrelin.android.develop.sns.MFSnsUser;
import com.lxj.xpopup.XPopup;
import com.pc.livelibrary.R;
import com.pc.utils.json.JsonUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 定义全局url跳转协议处理
 *
 */
public final class WebProtocol {

    /**
     * Log tag used by most of the routing logs; a few lines log under other tags.
     */
    public static final String TAG = "公共协议";

    /**
     * Private constructor so the class is used only through its static methods.
     */
    private WebProtocol() {

    }

    /**
     * 通用协议的处理
     * @param view      webView 视图
     * @param url       url 协议
     * @return          是否已处理
     */
    public static boolean commonProtocol(final String originUrl, View view, String url) {
        // 车相关协议处理
        if (carProtocol(originUrl, view, url)) {
            return true;
        }
        // 论坛相关协议处理
        if (bbsProtocol(originUrl, view, url)) {
            return true;
        }
        // APP相关的Native协议处理
        if (applicationProtocol(originUrl, view, url)) {
            return true;
        }
        // 用户相关协议处理
        if (userProtocol(originUrl, view, url)) {
            return true;
        }
        // 系统设置协议处理
        if (systemProtocol(originUrl, view, url)) {
            return true;
        }
        // 分享、打开微信协议等非业务类协议处理
        if (otherProtocol(originUrl, view, url)) {
            return true;
        }

        // 基础协议处理
        if (baseProtocol(originUrl, view, url)) {
            return true;
        }

        // 兜底处理
        if (url.startsWith("http://") || url.startsWith("https://")) {
            // Fallback for any http(s) URL that no handler claimed.
            Log.d(TAG, "commonProtocol: 兜底处理");
            Log.d("前端交互", "shouldOverrideUrlLoading: --->.startsWith http");
            // Only a URL equal to the page's own URL gets the FromPCapp marker. Any other URL
            // drops through to the plain dispatch below.
            if (url.equals(originUrl)) {
                if (url.contains("?")) {
                    if (url.contains("duiba.com.cn/autoLogin/autologin") || url.contains("https://convergenceplatform")) {
                        return AppUriJumpUtils.dispatchByUrl(PcAcManager.getInstance().getCurrentActivity(), view, url, 0);
                    } else {
                        return AppUriJumpUtils.dispatchByUrl(PcAcManager.getInstance().getCurrentActivity(), view, url + "&FromPCapp=DALBELIA_INFO_ANDROID_" + Env.versionName, 0);
                    }
                } else {
                    return AppUriJumpUtils.dispatchByUrl(PcAcManager.getInstance().getCurrentActivity(), view, url + "?FromPCapp=DALBELIA_INFO_ANDROID_" + Env.versionName, 0);
                }
            }
        }
        // Non-http URLs, and http URLs that differ from the page URL, are dispatched as given.
        // Whatever dispatchByUrl returns becomes commonProtocol's answer.
        return AppUriJumpUtils.dispatchByUrl(PcAcManager.getInstance().getCurrentActivity(), view, url, 0);
    }

    /**
     * 车相关的协议跳转处理
     * @param url
     * @return true表示由native处理，false表示非native处理，交给WebView处理
     */
    public static boolean carProtocol(final String pageUrl, View view, String url) {
        // A null view makes this handler decline so the chain continues. The handlers after this
        // one decline on a null view as well.
        if (view == null) {
            return false;
        }

        // Opens the brand picker with from=3 and the context's toString() under the key
        // "reult_class_key". Both keys are passed exactly as spelled here.
        if (url.contains("pcaction://add-model")) {
            Log.d(TAG, "carProtocol: 添加车型");
            Bundle args = new Bundle();
            args.putInt("from", 3);
            args.putString("reult_class_key", view.getContext().toString());
            startActivity(view, CarVsSelectBrandActivity.class, args);
            return true;
        } else if (url.contains("pcautobrowser://serialOutline/")) {
            // 打开车系页面
            Log.d(TAG, "carProtocol: 打开车系页");
            Bundle args = new Bundle();
            args.putString("id", url.replace("pcautobrowser://serialOutline/", ""));
            args.putString("pageFrom", "找车_热门推荐");
            startActivity(view, CarSerialActivity.class, args);
            return true;
        } else if (url.contains("pcautobrowser://model/")) {
            // 跳车型页
            Log.i("FFB-->", "跳转车型页" + url);
            Log.d(TAG, "carProtocol: 跳转车型页");
            Uri uri = Uri.parse(url);
            if (uri.getPath() == null) {
                // A URL with no path or an empty id is still consumed (true), so the WebView does
                // not load it, but nothing opens.
                return true;
            }
            String mid = uri.getPath().replace("/", "");
            String serialId = uri.getQueryParameter("serialId");
            if (TextUtils.isEmpty(mid)) {
                return true;
            }
            Bundle arg = new Bundle();
            arg.putString("id", mid);
            arg.putString("carSerialId", serialId);
            startActivity(view, CarModelActivity.class, arg);
            return true;
        } else if (url.contains("pcautobrowser://brand-serials/")) {
            //跳转品牌找车页
            LogUtilKt.log("FFB-->跳转品牌找车页", url);
            Log.d(TAG, "carProtocol: 跳转品牌找车页");
            Uri uri = Uri.parse(url);
            if (uri.getPath() == null) {
                return true;
            }
            String brandPath = uri.getPath();
            String brandId = brandPath.replace("/", "");
            String brandName = uri.getQueryParameter("brandName");
            // Navigates to BrandListFragment through NavigationActivityKt rather than the
            // startActivity helpers, so the view's context is not used here.
            NavigationActivityKt.navigate(BrandListFragment.class, BundleKt.bundleOf(
                    new Pair("bid", brandId),
                    new Pair("name", brandName)
            ));
            return true;
        }
        return false;
    }

    /**
     * 论坛相关协议处理
     * @param view
     * @param url
     * @return
     */
    public static boolean bbsProtocol(final String pageUrl, View view, final String url) {
        if (view == null) {
            return false;
        }
        if (url.contains("pcautobrowser://mypost")) {
            // Opens MyPostActivity through IntentUtils.showLoginQuickDialog with the remaining
            // arguments as they stand.
            IntentUtils.showLoginQuickDialog(view.getContext(), MyPostActivity.class, null, false, false, null, 81, false);
            return true;
        } else if (url.contains("http://m.carsite.example/bbs/topic-")) {
            String prefix = "http://m.carsite.example/bbs/topic-";
            String postfix = ".html";
            // The topic id is what StringUtils.subIdString takes from the URL using the http
            // prefix and the ".html" suffix. The https branch below differs only in the prefix it
            // passes.
            String topicId = StringUtils.subIdString(url, prefix, postfix);
            Bundle bundle = new Bundle();
            bundle.putString("id", topicId);
            startActivity(view, PostsActivity.class, bundle);
            return true;
        } else if (url.contains("https://m.carsite.example/bbs/topic-")) {
            String prefix = "https://m.carsite.example/bbs/topic-";
            String postfix = ".html";
            String topicId = StringUtils.subIdString(url, prefix, postfix);
            Bundle bundle = new Bundle();
            bundle.putString("id", topicId);
            startActivity(view, PostsActivity.class, bundle);
            return true;
        }
        return false;
    }

    /**
     *  用户相关协议处理
     * @param view
     * @param url
     * @return
     */
    public static boolean userProtocol(final String pageUrl, final View view, final String url) {
        if (view == null) {
            return false;
        }

        // Login page. If no one is logged in, LoginActivity opens for a result with callback=load
        // and the URL is consumed. If someone is already logged in, false lets the later handlers
        // and the fallback deal with the page.
        if ((url.contains("/my/passport/login.jsp")
                || url.startsWith("/my/passport/login.jsp"))) {
            //登陆操作
            if (!AccountUtils.isLogin()) {
                Bundle arg = new Bundle();
                arg.putString("callback", "load");
                startActivityForResult(view, LoginActivity.class, arg);
                return true;
            }
            return false;
        } else if (url.contains("/passport3/passport/logout_b.jsp")) {
            //登出操作
            AccountUtils.loginOut();
            goBack(view);
            startActivityForResult(view, LoginActivity.class, new Bundle());

            return true;
        } else if (url.contains("pcaction://user-login/?callback=appCallback")) {
            //登陆操作
            Log.i("cww","是否调用了两次");

            Bundle arg = new Bundle();
            arg.putString("callback", "load");
            startActivityForResult(view, LoginActivity.class, arg);
            return true;
        } else if (url.contains("pcaction://weixin-bind/")) {
            //微信绑定
            weChatBind(view);
            return true;
        } else if (url.contains("pcaction://weixin-pay")) {
            //是否支持微信支付
            grant(view);
            return true;
        } else if (url.contains("pcautobrowser://uploadavatar")) {
            //上传头像
            if (AccountUtils.isLogin() && view.getContext() != null) {
                if (view.getContext() instanceof Activity) {
                    startActivity(view, new Intent(view.getContext(), ModifyActivity.class));
                } else if (!ContextHelper.INSTANCE.currentActivityIsNull()) {
                    startActivity(view, new Intent(ContextHelper.INSTANCE.currentActivity(), ModifyActivity.class));
                }
            }
            return true;
        } else if (url.contains("pcautobrowser://bindphone")) {
            //绑定手机号
            if (AccountUtils.isLogin()) {
                // BbsValidateActivity opens only for a logged-in user whose LibEnv.hadBind is 0.
                // In every other case the URL is consumed silently.
                if (LibEnv.hadBind == 0) {
                    startActivity(view, BbsValidateActivity.class, null);
                }
            }
            return true;
        } else if (url.startsWith("pcautobrowser://task-click/")) {
            // Query values come from URLUtils.getParams. Without an isOpen key the URL is consumed
            // and the page gets no callback.
            Map<String, String> tparams = URLUtils.getParams(url);

            if (tparams == null || !tparams.containsKey("isOpen")) {
                return true;
            }

            // Only the exact value "1" counts as open. Any other value, such as "true" or "0",
            // sends isOpen 0.
            boolean isOpen = "1".equals(tparams.get("isOpen"));

            // Falls back to the Sensors Data anonymous id when no distinct id is set, so the page
            // always receives some id string.
            String distinctId = SensorsDataAPI.sharedInstance().getDistinctId();
            if (TextUtils.isEmpty(distinctId)) {
                distinctId = SensorsDataAPI.sharedInstance().getAnonymousId();
            }
            JSONObject json;
            if (isOpen) {
                try {
                    json = new JSONObject();
                    json.put("distinctId", distinctId);
                    json.put("isOpen", 1);
                    json.put("systemOpen", PushStatusUtils.isNotificationEnabled() ? 1 : 0);
                    json.put("isSetting", 0);
                    // Calls the page's openTask with the JSON as a single-quoted string. For
                    // example,
                    // javascript:openTask('{"distinctId":"abc","isOpen":1,"systemOpen":0,"isSetting":0}'),
                    // where systemOpen reflects whether notifications are enabled.
                    loadUrl(view, "javascript:openTask('" + json + "')");
                } catch (JSONException e) {
                    Log.e(TAG, "Exception happens when try to open notification");
                }

            } else {
                // The same payload as the open branch, differing only in isOpen 0.
                try {
                    json = new JSONObject();
                    json.put("distinctId", distinctId);
                    json.put("isOpen", 0);
                    json.put("systemOpen", PushStatusUtils.isNotificationEnabled() ? 1 : 0);
                    json.put("isSetting", 0);
                    loadUrl(view, "javascript:openTask('" + json + "')");
                } catch (JSONException e) {
                    Log.e(TAG, "Exception happens when try to open notification");
                }

            }
            return true;
        }
        return false;
    }

    /**
     * 授权跳转微信
     *
     * @param webView
     */
    public static void grant(final View webView) {
        // Without a view or context there is nowhere to run the JavaScript callback, so
        // authorization is not started.
        if (webView == null || webView.getContext() == null) {
            Log.e(TAG, "grant: webview is null");
            return;
        }
        // On success the page's setOpenId receives openId and unionid. When the user object is
        // null it receives an empty map instead. Either way UserInfoCollectUtils.collect is called
        // with an empty thirdPartyAccInfo, using code 88 for the null case and 89 otherwise.
        MFSnsAuthListener listener = new MFSnsAuthListener() {
            @Override
            public void onSucceeded(Context context, MFSnsUser openUser) {
                Map<String, String> paramMap = new HashMap<>();
                if (openUser == null) {
                    loadUrl(webView, String.format("javascript:setOpenId(%s)", JsonUtil.toJson(paramMap)));
                    Map<String, String> params = new HashMap<>();
                    params.put("thirdPartyAccInfo", "");
                    UserInfoCollectUtils.collect(88, params);
                    return;
                }

                Log.d(TAG, "onSucceeded: --->openUser:" + JsonUtil.toJson(openUser));

                paramMap.put("openId", openUser.getOpenId());
                paramMap.put("unionid", openUser.getUnionid());

                loadUrl(webView, String.format("javascript:setOpenId(%s)", JsonUtil.toJson(paramMap)));

                Map<String, String> params = new HashMap<>();
                //第三方登录信息的信息，获取失败，则传空
                params.put("thirdPartyAccInfo", "");
                UserInfoCollectUtils.collect(89, params);
            }

            @Override
            public void onFail(Context context, String error) {
                super.onFail(context, error);
                // A failure is shown as a toast with the error text; the page gets no callback.
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
            }
        };

        // The listener is handed to MFSnsSSOLogin before the WeChat request below is sent, with
        // the arguments 5 and 9 as they stand.
        MFSnsSSOLogin.getInstance().SSOLogin(webView.getContext(), 5, listener, 9);

        // 唤醒微信
        IWXAPI api = WXAPIFactory.createWXAPI(webView.getContext(), MFSnsConfig.CONSUMER_WEIXIN_APPID, true);
        if (api != null && api.isWXAppInstalled()) {
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "dalbelia";
            api.sendReq(req);
        } else {
            // 微信未安装
            ToastUtils.show("您尚未安装微信或微信版本过低");
        }
    }

    /**
     * 微信绑定
     * @param webView
     */
    public static void weChatBind(final View webView) {
        // Each step returns early, so the SSO login below starts only with a view, a network
        // connection and WeChat installed.
        if (webView == null) {
            return;
        }

        if (!NetworkManager.getInstance().isNetworkAvailable()) {
            // The offline message comes from the app's string resources and is shown briefly.
            ToastUtils.show(Res.getString(R.string.network_unavailable), Toast.LENGTH_SHORT);
            return;
        }

        // 检测微信是否可用
        IWXAPI api = WXAPIFactory.createWXAPI(webView.getContext(), MFSnsConfig.CONSUMER_WEIXIN_APPID, true);
        if (!api.isWXAppInstalled()) {
            ToastUtils.show("您尚未安装微信或微信版本太低", Toast.LENGTH_SHORT);
            return;
        }

        // 微信OAuth登陆回调入口
        MFSnsAuthListener listener = new MFSnsAuthListener(){
            @Override
            public void onSucceeded(Context context, final MFSnsUser user) {
                Log.d("测试页", "onViewCreated: 绑定信息--->" + JsonUtil.toJson(user));
                // 将用户信息返回给JS函数
                bindWeixinThree(user, webView);
            }

            @Override
            public void onFail(Context context, String error) {
                super.onFail(context, error);
                // Any failure shows the same fixed "bind failed" toast rather than the error text.
                ToastUtils.show("绑定失败");
            }
        };

        // Unlike grant, this method sends no SendAuth request itself. It only hands the listener
        // to MFSnsSSOLogin with the arguments 5 and 10.
        MFSnsSSOLogin.getInstance().SSOLogin(webView.getContext(), 5, listener, 10);
    }

    /**
     * 将微信信息发送到后台，进行绑定动作
     * @param openUser
     * @param webView
     */
    private static void bindWeixinThree(final MFSnsUser openUser, final View webView) {

        // Returns silently when offline, with no toast and no page callback.
        if (!NetworkManager.getInstance().isNetworkAvailable()) {
            return;
        }

        HashMap<String, String> headers = new HashMap<>();
        HashMap<String, String> httpParams = new HashMap<>();

        // Builds the POST form. Fields that depend on the WeChat user are filled only when
        // openUser is present.
        httpParams.put("auto_login", "90");
        String openId = "";
        String accessToken = "";

        if (openUser != null) {
            accessToken = openUser.getAccessToken();
            openId = openUser.getOpenId();
            httpParams.put("screen_name", (openUser.getNickname()));

            // Treats getLoginTime() as milliseconds and getExpire() as seconds, and yields
            // seconds. For example, loginTime 5,000 and expire 7,200 give (5,000 + 7,200,000) /
            // 1000 = 7,205.
            long expiresIn = (openUser.getLoginTime() + openUser.getExpire() * 1000L) / 1000L;
            try {
                String expiresInStr = expiresIn + "";
                httpParams.put("expiresIn", expiresInStr);
                Log.e("cww","expiresIn==="+expiresInStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // When openUser is null, open_account_id and accessToken are sent as empty strings.
        httpParams.put("open_account_id", openId);
        httpParams.put("accessToken", accessToken);
        httpParams.put("type", "weixin_auto_app");
        httpParams.put("neadOpenBind", "true");
        httpParams.put("appName", "DALBELIA_APP");

        // 如果已经登入账号,则拿到sessionId
        if (AccountUtils.isLogin()) {
            // A logged-in user's session rides along as a Cookie header built from EnvUtil's
            // prefix plus the session id.
            headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + AccountUtils.getSessionId());
        }

        // Asynchronous POST to Urls.THREE_BIND_BIND, network first. The callback wrapper is given
        // the URL, the params as text and "POST".
        PCHttpManager.getInstance().asyncRequest(
                Urls.THREE_BIND_BIND,
                new AliLogRequestCallbackWithFilter(Urls.THREE_BIND_BIND, httpParams.toString(),"POST") {
                    @Override
                    public void onResponse(Object obj, HttpManager.PCResponse response) {
                        final String result = response.getResponse();
                        try {
                            // 调用Js函数
                            if (webView != null && openUser != null) {
                                String format = "javascript:setWXInfo(%s)";
                                // JSONObject.quote escapes each value, giving for example
                                // {"unionid":"u1","nickname":"Tom","openId":"o1"}.
                                String jsonUserInfo = String.format("{\"unionid\":%s,\"nickname\":%s,\"openId\":%s}",
                                        JSONObject.quote(openUser.getUnionid()), JSONObject.quote(openUser.getNickname()),
                                        JSONObject.quote(openUser.getOpenId()));
                                loadUrl(webView, String.format(format, jsonUserInfo));
                            }

                            // Any exception, including a body that is not JSON, is only printed,
                            // and no toast appears.
                            final JSONObject jsonObject = new JSONObject(result.trim());
                            int status = jsonObject.optInt("status");
                            final String desc = jsonObject.optString("desc");

                            // Status 8 or 9 shows AccountExceptionPopupView on a dimmed background
                            // that ignores outside taps. It shows only when the context is an
                            // Activity that is not finishing. Every other status toasts the
                            // server's desc.
                            if (status == 8 || status == 9) {
                                if (webView != null && webView.getContext() != null && webView.getContext() instanceof Activity) {
                                    if (!((Activity) webView.getContext()).isFinishing()) {
                                        new XPopup.Builder(webView.getContext())
                                                .shadowBgColor(0X80000000)
                                                .dismissOnTouchOutside(false)
                                                .asCustom(new AccountExceptionPopupView(webView.getContext()))
                                                .show();

                                    }
                                }
                            } else {
                                ToastUtils.show(desc);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Request failures are ignored, so neither the page nor the user hears of
                    // them.
                    @Override
                    public void onFailure(int i, Exception e) {
                    }

                    // No background parsing is done; all handling happens in onResponse.
                    @Override
                    public Object doInBackground(HttpManager.PCResponse response) {
                        return null;
                    }
                },
                HttpManager.RequestType.NETWORK_FIRST,HttpManager.RequestMode.POST, Urls.THREE_BIND_BIND, headers, httpParams);
    }

    /**
     * 系统相关协议处理
     * @param view
     * @param url
     * @return
     */
    public static boolean systemProtocol(final String pageUrl, View view, final String url) {
        if (view == null || view.getContext() == null) {
            return false;
        }

        // Tries the app's notification settings. On API 26 and up it passes the package and the
        // app uid as the channel extra. Below 26 it uses the app_package and app_uid extras.
        if (url.startsWith("pcautobrowser://system-setting/")) {
            //进入消息设置页
            try {
                Intent intent = new Intent();
                if (Build.VERSION.SDK_INT >= 26) {
                    // android 8.0引导
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("android.provider.extra.APP_PACKAGE", view.getContext().getPackageName());
                    intent.putExtra("android.provider.extra.CHANNEL_ID", view.getContext().getApplicationInfo().uid);
                } else {
                    // android 8.0以下
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("app_package", view.getContext().getPackageName());
                    intent.putExtra("app_uid", view.getContext().getApplicationInfo().uid);
                }
                startActivity(view, intent);
            } catch (Exception e) {
                // If building or starting that intent throws, it falls back to the app's details
                // settings page for the same package.
                Log.e(TAG, "Exception happen when jump to notification settings " + e);
                // 只是跳转全局设置页
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", view.getContext().getPackageName(), null));
                startActivity(view, intent);
            }
            return true;
        }
        return false;
    }

    /**
     * APP相关协议处理
     * @param view
     * @param url
     * @return
     */
    public static boolean applicationProtocol(final String pageUrl, View view, final String url) {
        if (view == null || view.getContext() == null) {
            return false;
        }

        // Passes the original URL as the intent data so the main tab activity can read it.
        if (url.contains("pcautobrowser://readarticle")) {
            //打开资讯tab
            Intent intent = new Intent(view.getContext(), DalbeliaMainTabActivity.class);
            intent.setData(Uri.parse(url));
            startActivity(view, intent);
            return true;
        } else if (url.contains("pcautobrowser://lookCarmodels")) {     //查看车型库
            Intent intent = new Intent(view.getContext(), DalbeliaMainTabActivity.class);
            // Fixed target URI for the main tab activity, whatever else the incoming URL carries.
            intent.setData(Uri.parse("pcautobrowser://chexingku/?bottom=1&tabIndex=2"));
            startActivity(view, intent);
            return true;
        } else if ("pcautobrowser://bbs-square/".equals(url)) {
            //打开论坛tab
            Intent intent = new Intent(view.getContext(), DalbeliaMainTabActivity.class);
            intent.setData(Uri.parse("pcautobrowser://bbs-square/"));
            startActivity(view, intent);
            return true;
        } else if (url.contains("pcautobrowser://back-click/")) {
            //关闭当前页
            if (view.getContext() instanceof Activity) {
                ((Activity) view.getContext()).finish();
            } else if (!ContextHelper.INSTANCE.currentActivityIsNull() && !ContextHelper.INSTANCE.currentActivity().isFinishing()) {
                ContextHelper.INSTANCE.currentActivity().finish();
            }
            return true;
        } else if(url.contains("pcautobrowser://record-click")){
            //打开兑换记录
            Log.d(TAG, "baseProtocol: url:" + url);
            String uriStr = url.replace("pcautobrowser://record-click/?uri=", "");
            Log.d(TAG, "baseProtocol: uriStr:" + uriStr);
            Bundle bundle = new Bundle();
            bundle.putString("url",uriStr);
            bundle.putString("title","兑换记录");
            startActivity(view,MineWebViewActivity.class, bundle);
            return true;
        }else if (url.contains("pcautobrowser://store-click/")) {
            //打开积分商城
            Log.d(TAG, "baseProtocol: url:" + url);
            // Unlike record-click, the target comes from the decoded "uri" query parameter. It is
            // null when that parameter is absent.
            String uriStr = Uri.parse(url).getQueryParameter("uri");
            Log.d(TAG, "baseProtocol: uriStr:" + uriStr);
            Bundle bundle = new Bundle();
            bundle.putString("url", uriStr);
            startActivity(view,CreditActivity.class, bundle);
            return true;
        }else if(url.contains("pcautobrowser://gold-rank?uri=")) {
            //打开排行榜
            Log.d(TAG, "baseProtocol: url:" + url);
            String uriStr = url.replace("pcautobrowser://gold-rank?uri=", "");
            int offsetPx = 9;
            int triggerMarginTopInDp = ScreenUtil.getStatusBarHeightDp(ContextHelper.application) + offsetPx;
            if (uriStr.contains("?")){
                uriStr = uriStr + "&safeHeight=" + triggerMarginTopInDp;
            } else {
                uriStr = uriStr + "?safeHeight=" + triggerMarginTopInDp;
            }
            Log.d(TAG, "baseProtocol: uriStr:" + uriStr);
            Bundle bundle = new Bundle();
            bundle.putString("url", uriStr);
            bundle.putBoolean("isHideTitle",true);
            startActivity(view,MineWebViewActivity.class, bundle);
            return true;
        }else if(url.contains("pcautobrowser://gold-task")){
            //跳转任务中心
            if (view.getContext() instanceof Activity) {
                AppUriJumpUtils.dispatchByUrl((Activity) view.getContext(), null, "pcautobrowser://task-aggregation", 0);
            } else if (!ContextHelper.INSTANCE.currentActivityIsNull()) {
                AppUriJumpUtils.dispatchByUrl(ContextHelper.INSTANCE.currentActivity(), null, "pcautobrowser://task-aggregation", 0);
            }
            return true;
        }
        return false;
    }

    /**
     * 其它分享、打开微信协议等非业务类协议处理
     * @param view
     * @param url
     * @return
     */
    public static boolean otherProtocol(final String pageUrl, View view, final String url) {
        if (view == null) {
            return false;
        }

        // WeChat links are delegated, and the helper's result is returned as is. If it returns
        // false, baseProtocol and the fallback dispatch still get the URL.
        if (url.startsWith("weixin://")) {
            // 跳转微信
           return WeChatOpenHelper.handleWeChatUrl(view.getContext(),url);
        } else if (url.startsWith("pcaction://clickSave-photo")) {
            //长按图片保存
            String imgUrl = url.replace("pcaction://clickSave-photo?imgUrl=", "");
            ImageUtils.insertImage(view.getContext(), imgUrl, "images");
            return true;
        } else if (url.contains("pcaction://buyCarInfo_submit")) {
            //新车模板调用询价成功
            ToastUtils.show("询价成功");

            // 魔方事件
            Mofang.onExtEvent(view.getContext(), 6717, "event", null, 0, null, null, null);
            // CloseCurrentEvent is posted on the event bus before this page finishes, so its
            // subscribers hear of it first.
            BusProvider.getEventBusInstance().post(new CloseCurrentEvent());
            if (view.getContext() instanceof Activity) {
                ((Activity) view.getContext()).finish();
            } else if (!ContextHelper.INSTANCE.currentActivityIsNull() && !ContextHelper.INSTANCE.currentActivity().isFinishing()) {
                ContextHelper.INSTANCE.currentActivity().finish();
            }
            return true;
        } else if (url.startsWith("pcaction://small-video-click")) {
            //资讯小视频列表点击后调用
            try {
                // Asks the page to handle the click with its own video list. Any exception is
                // logged and the URL is still consumed.
                loadUrl(view, "javascript:window.small_video_obj.smallVideoItemClick(window.videoList);");
            } catch (Exception e) {
                Log.e(TAG, "Exception happens " + e);
            }
            return true;
        } else if (url.contains("pcautobrowser://mofan-feedback/")) {
            // 意见反馈
            startActivity(view, FeedBackActivity.class, null);
            return true;
        }
        return false;
    }

    /**
     * 基础url类型判断跳转处理
     * @param originUrl
     * @param view
     * @param url
     * @return
     */
    public static boolean baseProtocol(final String originUrl, View view, String url) {
        if (view == null) {
            return false;
        }
        //大图
        if (url.contains("pcaction://big-photo")) {
            Log.d(TAG, "baseProtocol: 跳转大图");
            Context context = view.getContext();
            // The data is raw JSON after the prefix, with no URL decoding. For example,
            // data={"currentIndex":2,"photos":["a.jpg","b.jpg"]} gives pos 2, images [a.jpg,
            // b.jpg], and the same text as allpic.
            String param = url.replace("pcaction://big-photo?data=", "");
            ArrayList<String> photoList = new ArrayList<String>();
            try {
                JSONObject json = new JSONObject(param);
                // A missing currentIndex becomes 0 and missing photos leave the list empty, so the
                // viewer still opens.
                int currentPage = json.optInt("currentIndex");

                JSONArray photoArr = json.optJSONArray("photos");
                if (photoArr != null) {
                    for (int i = 0; i < photoArr.length(); i++) {
                        photoList.add(photoArr.optString(i));
                    }
                }

                Bundle bundle = new Bundle();
                bundle.putInt("pos", currentPage);
                bundle.putStringArrayList("images", photoList);
                bundle.putString("allpic", param);
                bundle.putString("mofang", "资讯-文章大图");
                // The viewer opens and the Mofang event fires only when a network is available.
                // Without one the user gets a toast instead.
                if(NetworkUtils.isNetworkAvailable(context)) {
                    startActivity(view,ImageShowActivity.class, bundle);
                    Mofang.onEvent(context, "article_link_400", "图片"); // 魔方事件
                } else {
                    ToastUtils.show("网络不给力", Toast.LENGTH_SHORT);
                }

            } catch (JSONException e) {
                // Malformed JSON is only printed, and the URL is still consumed, so the page does
                // not navigate.
                e.printStackTrace();
            }
            return true;
        } else if (url.startsWith("pcautobrowser://ad-close/")) {
            //关闭开屏广告
            Log.d(TAG, "baseProtocol: 关闭广告");
            // Unlike back-click, there is no ContextHelper fallback here. A view whose context is
            // not an Activity leaves the screen open.
            if (view.getContext() instanceof Activity && !((Activity)view.getContext()).isFinishing()) {
                ((Activity)view.getContext()).finish();
            }
            return true;

        } else if (url.contains("pcautobrowser://readarticle")) {
            //跳转首页
            Log.d(TAG, "baseProtocol: 跳转首页");
            startActivity(view, DalbeliaMainTabActivity.class, null);
            return true;
        } else if (((url.startsWith("http://") || url.startsWith("https://")) && url.contains("orient"))) {
            Log.d(TAG, "baseProtocol: 未知");
            PullScreenWebView.PullScreenParam param = new PullScreenWebView.PullScreenParam();
            param.parseParam(url);

            String newUrl = param.getAdUrl();
            if (!TextUtils.isEmpty(originUrl) && !originUrl.contains("nohttps=1") && originUrl.contains(".carsite.example") && originUrl.startsWith("http://")) {
                newUrl = originUrl.replace("http://", "https://");
            }
            Log.d("前端交互", "shouldOverrideUrlLoading: ---->view.loadUrl :" + newUrl);
            loadUrl(view, newUrl);

            return true;
        } else if (url.contains("pcautobrowser://more")) {
            //开启开屏广告
            Log.d(TAG, "baseProtocol: url:" + url);
            String uriStr = url.replace("pcautobrowser://more/?uri=", "");
            Log.d(TAG, "baseProtocol: uriStr:" + uriStr);
            Bundle bundle = new Bundle();
            bundle.putString("url", uriStr);
            startActivity(view, PullScreenWebViewActivity.class, bundle);
            return true;
        }

        return false;
    }

    /**
     * Always declines; commonProtocol does not call it.
     */
    public static boolean searchProtocol(final String originUrl, View view, String url) {
        return false;
    }

    // 兼容系统WebView与X5 WebView，执行loadUrl
    public static void loadUrl(View view, String url) {
        if (view == null) {
            return;
        }
        // Each supported view type hands the URL to Sensors Data's JSHookAop before its own
        // loadUrl. Views of any other type are ignored.
        if (view instanceof WebView) {
            WebView tWebView = (WebView) view;
            JSHookAop.loadUrl(tWebView, url);
            tWebView.loadUrl(url);

        } else if (view instanceof com.tencent.smtt.sdk.WebView) {
            com.tencent.smtt.sdk.WebView tbsWebView = (com.tencent.smtt.sdk.WebView) view;
            JSHookAop.loadUrl(tbsWebView, url);
            tbsWebView.loadUrl(url);
        }
    }

    // 兼容系统WebView与X5 WebView，执行goBack
    public static void goBack(View view) {
        if (view == null) {
            return;
        }
        // Each supported type steps back only when its history allows; otherwise this does
        // nothing.
        if (view instanceof WebView) {
            WebView tWebView = (WebView) view;
            if (tWebView.canGoBack()) {
                tWebView.goBack();
            }
        }

        if (view instanceof com.tencent.smtt.sdk.WebView) {
            com.tencent.smtt.sdk.WebView tbsWebView = (com.tencent.smtt.sdk.WebView) view;
            if (tbsWebView.canGoBack()) {
                tbsWebView.goBack();
            }
        }
    }

    /**
     * Prefers the view's own Activity context. Otherwise it uses the activity from ContextHelper's
     * current-activity holder, and silently does nothing when that is empty.
     */
    private static void startActivity(View view, Class cls, Bundle args) {
        if (view == null) {
            return;
        }

        if (view.getContext() != null && view.getContext() instanceof Activity) {
            IntentUtils.startActivity(view.getContext(), cls, args);
        } else if (ContextHelper.INSTANCE.getCurrentActivity() != null && ContextHelper.INSTANCE.getCurrentActivity().get() != null) {
            IntentUtils.startActivity((Context) ContextHelper.INSTANCE.getCurrentActivity().get(), cls, args);
        }
    }

    /**
     * Same fallback order as the class-based helper, for a ready-made intent.
     */
    private static void startActivity(View view, Intent intent) {
        if (view == null) {
            return;
        }
        if (view.getContext() != null && view.getContext() instanceof Activity) {
            IntentUtils.startActivity((Activity) view.getContext(), intent);
        } else if (ContextHelper.INSTANCE.getCurrentActivity() != null && ContextHelper.INSTANCE.getCurrentActivity().get() != null) {
            IntentUtils.startActivity(ContextHelper.INSTANCE.getCurrentActivity().get(), intent);
        }
    }

    /**
     * Same fallback order, always with request code 200, so the starting activity receives the
     * login result under that code.
     */
    private static void startActivityForResult(View view, Class cls, Bundle args) {
        if (view == null) {
            return;
        }

        if (view.getContext() != null && view.getContext() instanceof Activity) {
            IntentUtils.startActivityForResult((Activity) view.getContext(), cls, args, 200);
        } else if (ContextHelper.INSTANCE.getCurrentActivity() != null && ContextHelper.INSTANCE.getCurrentActivity().get() != null) {
            IntentUtils.startActivityForResult(ContextHelper.INSTANCE.getCurrentActivity().get(), cls, args, 200);
        }
    }

    /**
     * 跳转到指定的上下文 不再有上下文的局限性  使用AcManager
     * @param url
     * @return
     */
    public static boolean skipByUrl(String url) {
        // Uses PcAcManager's current activity, so it can be called without a view or a context.
        return skipByUrl(PcAcManager.getInstance().getCurrentActivity(), url);
    }

    /**
     * 跳转到指定的上下文 不再有上下文的局限性 优先使用AcManager
     * @param activity
     * @param url
     * @return
     */
    public static boolean skipByUrl(Activity activity, String url) {
        // An empty URL, or a missing or destroyed activity, returns false before any matching.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (activity == null || activity.isDestroyed()) {
            return false;
        }

        // Parses the same way as the model branch in carProtocol, and also fires a Mofang read
        // event before opening the model page.
        if (url.contains("pcautobrowser://model/")) {
            Uri uri = Uri.parse(url);
            if (uri.getPath() == null) {
                return true;
            }
            String mid = uri.getPath().replace("/", "");
            String serialId = uri.getQueryParameter("serialId");
            if (TextUtils.isEmpty(mid)) {
                return true;
            }
            Bundle arg = new Bundle();
            arg.putString("id", mid);
            arg.putString("carSerialId", serialId);
            Mofang.onEvent(activity, "article_reads_400", "车型页面"); // 魔方事件
            IntentUtils.startActivity(activity, CarModelActivity.class, arg);
            return true;

        } else if (url.contains("pcautobrowser://serialOutline/")) {

            Bundle args = new Bundle();
            args.putString("id", url.replace("pcautobrowser://serialOutline/", ""));
            // The pageFrom value differs from carProtocol's serial branch, which lets the two
            // entry paths be told apart.
            args.putString("pageFrom", "协议跳转");
            IntentUtils.startActivity(activity, CarSerialActivity.class, args);
            return true;
        } else if (url.contains("pcautobrowser://findCar-hot-sell/")) {
            LogUtilKt.log("FFB-->跳转排行榜",url);

            // CarDataUtils.changeTipModel runs before the rank page is built.
            CarDataUtils.changeTipModel();

            int offsetPx = 9;
            int triggerMarginTopInDp = ScreenUtil.getStatusBarHeightDp(activity) + offsetPx;
            String params = url.replace("pcautobrowser://findCar-hot-sell/", "");

            // 拼接
            String host = EnvUtil.getTargetUrl("https://www1.carsite.example/auto-c/front-end-projects/app-h5/index.html#/car-rank");
            String finalUrl = host + params;
            // Adds isHideTopBar=1, the status-bar height in dp plus 9 as safeHeight, and the
            // current time. The time makes each launch URL different. The whole string is then
            // passed through URLDecodeUtil.decodeURL.
            String innerUri = finalUrl + "&isHideTopBar=1&safeHeight=" + triggerMarginTopInDp + "&timestamp=" + System.currentTimeMillis();
            String targetWeb = URLDecodeUtil.decodeURL(innerUri);
            LogUtilKt.log("FFB-->跳转排行榜 Web",targetWeb);

            // Opens PullScreenWebViewActivity with a transparent top, sliding enabled and
            // hiddenShareBtn 0.
            Intent intent = new Intent(activity, PullScreenWebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("url",targetWeb);
            bundle.putBoolean("isTransparentTop",true);
            bundle.putInt("hiddenShareBtn",0);
            bundle.putBoolean("isSlide", true);
            intent.putExtras(bundle);
            IntentUtils.startActivity(activity, intent);
            return true;
        }
        return false;
    }

}
