package cn.com.fentara.android.common.activity;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;
import cn.com.fentara.android.bbs.browser.module.widget.ShareBase64Layout;
import cn.com.fentara.android.bbs.browser.module.widget.ShareWebViewLayout;
import cn.com.fentara.android.bbs.browser.utils.ShareUtils;
import cn.com.fentara.android.browser.abtest.LauncherInit;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.model.PullScreenWebView;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.more.utils.CarModelChooseEvent;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.DoTaskUtils;
import cn.com.fentara.android.browser.utils.EncryptionAlgorithmUtil;
import cn.com.fentara.android.browser.utils.LogUtilKt;
import cn.com.fentara.android.browser.utils.URLUtils;
import cn.com.fentara.android.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.weixin.Constants;
import cn.com.fentara.android.browser.weixin.WeixinPayEvent;
import cn.com.fentara.android.common.localh5.LocalH5Helper;
import cn.com.fentara.android.common.localh5.LocalH5InitHelper;
import cn.com.fentara.android.common.localh5.LocalH5Util;
import cn.com.fentara.android.common.webview.BaseWebView;
import cn.com.fentara.android.common.webview.CacheWebView;
import cn.com.fentara.android.common.widget.popuwindow.NormalCommentBottomDialog;
import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsConfig;
import com.velrelin.android.develop.sns.MFSnsShareContent;
import com.velrelin.android.develop.sns.MFSnsShareListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.sonic.sdk.SonicSession;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class PullScreenWebViewActivity1 extends BaseFragmentActivity implements ShareWebViewLayout.ShareInterface {
    public BaseWebView mWebView;
    private String mUrlStr;
    public boolean onlyReal;//只使用真实地址 true 不能用 本地h5常驻容灾服务
    private PullScreenWebView.PullScreenParam adParam;
    private RelativeLayout app_top_banner_content;
    private NormalCommentBottomDialog normalCommentBottomDialog;
    private ScreenObserver screenObserver;
    private SonicSession sonicSession;
    private String imageUrl = "";
    private String contentActivity = "";
    private String urlActivity = "";
    private String titleActivity = "";
    private String mRealUrl;
    private String mUrl;

    private String shareType = "";
    private int currentOrientation = Configuration.ORIENTATION_PORTRAIT;
    private String shareDatas;
    private String shareAllDatas;


    private ShareBase64Layout shareWebViewLayout = null;

    /**
     * An explicit listener takes precedence; mCallback is used only when listener is null.
     */
    protected void openShareLayout(MFSnsShareContent content, ShareUtils.Callback mCallback, MFSnsShareListener listener) {
        shareWebViewLayout.setContentMessage(content);
        if (listener!=null)        shareWebViewLayout.setShareListener(listener);
        else  shareWebViewLayout.setShareListener(ShareUtils.getMFSnsShareListener(mCallback));
        shareWebViewLayout.combineImage();
    }

    IWXAPI api = null;
    /**
     * Accepts only dotted identifiers such as "a.b$c". Rejects an empty string, "a()", "a;b" and
     * names starting with a digit.
     */
    private static final Pattern JS_FUNCTION_NAME =
            Pattern.compile("^[A-Za-z_$][A-Za-z0-9_$]*(\\.[A-Za-z_$][A-Za-z0-9_$]*)*$");
    private int location = 0;
    public Map<String,String> additionalHttpHeaders = new HashMap<>();
    private boolean useLocalWebServer = false;
    private boolean supportLocalWebServer = false;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        currentOrientation = newConfig.orientation;
        // The top banner is hidden in landscape and shown in every other orientation.
        if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            app_top_banner_content.setVisibility(View.GONE);
        }else {//portrait
            app_top_banner_content.setVisibility(View.VISIBLE);
        }
    }
    private void initUrl() {
        if (mUrl != null) {
            LogUtilKt.log("FFB-->拼接前url", mUrl);
            Log.d("LocalH5Helper", "拼接参数前url==" + mUrl);
            // The version parameters are appended with "&" and no devid or cookie is added. For
            // example, "a?isActivity=1" becomes
            // "a?isActivity=1&app_ver=V&FromPCapp=DALBELIA_INFO_ANDROID_V".
            if (mUrl.contains("isActivity=1")) {
                mUrl = mUrl + "&app_ver=" + Env.versionName + "&FromPCapp=DALBELIA_INFO_ANDROID_" + Env.versionName;
            } else {
                // Only URLs that already have a query also get the encoded device id and distinct
                // id.
                if (mUrl.contains("?")) {
                      mUrl = UrlBuilder.url(mUrl).param("app_ver",Env.versionName).param("FromPCapp","DALBELIA_INFO_ANDROID_" + Env.versionName).param("devid", EncryptionAlgorithmUtil.encode(Mofang.getDevId(PullScreenWebViewActivity1.this))).param("cookie", EncryptionAlgorithmUtil.encode(SensorsDataAPI.sharedInstance().getDistinctId())).build();
                } else {
                    mUrl = mUrl + "?app_ver=" + Env.versionName + "&FromPCapp=DALBELIA_INFO_ANDROID_" + Env.versionName;
                }
            }

            if (mUrl.contains("gz20200307fengtuan")) {
                mUrl = UrlBuilder.url(mUrl).param("devid", EncryptionAlgorithmUtil.encode(Mofang.getDevId(PullScreenWebViewActivity1.this))).param("cookie", EncryptionAlgorithmUtil.encode(SensorsDataAPI.sharedInstance().getDistinctId())).build();
            }

            // The value is reset to 0 on every call so an earlier URL's flag does not carry over.
            if(mUrl.contains("location=1")){
                location = 1;
            }else{
                location =0;
            }

            Log.i("FFB-->", "拼接后url: " + mUrl);
            // mUrl keeps the parameterised URL, which onDestroy passes to onDetach. Only mUrlStr
            // is rewritten below.
            mUrlStr = mUrl;
            // Upgrades http to https for the checked domain unless "nohttps=1" is present.
            if (!mUrlStr.isEmpty() && !mUrlStr.contains("nohttps=1")) {
                if (mUrlStr.contains(".dalbelia.com.cn")
                        && mUrlStr.startsWith("http://")) {
                    mUrlStr = mUrlStr.replace("http://", "https://");
                }
            }
            // These two pages are turned back to http, so both checks must stay after the upgrade
            // above.
            if (mUrlStr.contains("m.dalbelia.com.cn") && mUrlStr.contains("add_prediction_one")) {
                mUrlStr = mUrlStr.replace("https://", "http://");
            }
            if(mUrlStr.contains("m.jr.dalbelia.com.cn") && mUrlStr.contains("planInfo")){
                mUrlStr = mUrlStr.replace("https://", "http://");
            }


            // 从 pcHeader 参数中取出请求头，并把该参数从地址中去掉
            try{
                // pcHeader holds JSON; only its "referer" and "agent" keys become request headers.
                // If the JSON fails to parse, the catch leaves mUrlStr unchanged, still carrying
                // pcHeader.
                if(mUrlStr.contains("?pcHeader=")||mUrlStr.contains("&pcHeader=")){
                    String pcHeader = Uri.parse(mUrlStr).getQueryParameter("pcHeader");
                    String urlTemp="";
                    Log.i("cww","header==="+pcHeader);

                    if(mUrlStr.contains("?pcHeader=")){
                        urlTemp = URLUtils.replace(mUrlStr,"pcHeader","").replace("?pcHeader=","");
                    }else if(mUrlStr.contains("&pcHeader=")){
                        urlTemp = URLUtils.replace(mUrlStr,"pcHeader","").replace("&pcHeader=","");
                    }

                    if(!TextUtils.isEmpty(pcHeader)){
                        JSONObject jsonObject = new JSONObject(pcHeader);
                        boolean hasRef = jsonObject.has("referer");
                        boolean hasAgent = jsonObject.has("agent");
                        if(hasRef){
                            String  refer = jsonObject.optString("referer");
                            additionalHttpHeaders.put("referer",refer);
                        }
                        if(hasAgent){
                            String agent = jsonObject.optString("agent");
                            additionalHttpHeaders.put("agent",agent);
                        }
                    }
                    if(mUrlStr.contains("&pcHeader=")||mUrlStr.contains("?pcHeader=")){
                        mUrlStr = urlTemp;
                    }
                    Log.i("cww","url Final==="+mUrlStr);
                }
            }catch (Exception e){
                e.printStackTrace();
                Log.i("cww","url Final ==="+mUrlStr);
            }


            //add localUrl
            useLocalWebServer = false;
            // Computed even when onlyReal is set or offline mode is off.
            supportLocalWebServer = LocalH5Helper.isSupportLocalService(mUrlStr);
            // The local server is used only when real-only mode is off, offline H5 is enabled and
            // both helpers accept the URL.
            if (!onlyReal && LauncherInit.INSTANCE.isH5OfflineEnable() && LocalH5Helper.isSupportLocalService(mUrlStr)
                    && LocalH5InitHelper.isUseLocalByUrl(mUrlStr)) {
                // The web view is requested with the real URL before the rewrite to the local host
                // URL. mRealUrl keeps that real URL.
                mWebView = CacheWebView.getInstance().getLocalWebView(this, mUrlStr);
                mRealUrl = mUrlStr;
                mUrlStr = LocalH5Util.toLocalHostUrl(mUrlStr);
                Log.d("LocalH5Helper", "1-秒开计时-after to person url ==" + mUrlStr);
                useLocalWebServer = true;
            } else {
                mWebView = CacheWebView.getInstance().getWebView(this);
                Log.d("LocalH5Helper", "1-秒开计时-after to person url ==" + "非秒开");
            }
        } else {
            // With no URL a plain web view is used and mUrlStr stays null.
            Log.d("PullScreenWebView1", "mUrl is null");
            mWebView = CacheWebView.getInstance().getWebView(this);
        }

    }


    /** 判断手机上是否安装了指定包名的应用
     */
    public boolean isExistApp(Activity context, String packageName) {
        // GET_UNINSTALLED_PACKAGES also lists apps that were uninstalled but kept their data.
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES);
        List<String> packageNames = new ArrayList<>();
        for (PackageInfo info:packages){
            packageNames.add(info.packageName);
        }
        return packageNames.contains(packageName);
    }

    private void controlPay(String result,String toUrl,String callBackFn) {
        api = WXAPIFactory.createWXAPI(this, MFSnsConfig.CONSUMER_WEIXIN_APPID, true);
        int supportSdk = api.getWXAppSupportAPI();
        // Below this threshold nothing is sent. The shared callback targets are cleared, so a
        // later WeixinPayEvent does nothing.
        boolean isIntall = (supportSdk<0x22000001)?false:true;
        if(!isIntall){
            Constants.toUrl = "";
            Constants.callBackFn = "";
            return;
        }
        // At least one callback target is required; with neither set, the payment request is not
        // sent.
        if(!TextUtils.isEmpty(toUrl) || !TextUtils.isEmpty(callBackFn)){
            Constants.toUrl = toUrl;
            Constants.callBackFn = callBackFn;
        }else {
            Constants.toUrl = "";
            Constants.callBackFn = "";
            return;
        }
        try{
            JSONObject json = new JSONObject(result);
            // A "retcode" key marks an error response. If any of the fields below is missing,
            // getString throws and the catch clears the targets.
            if (!json.has("retcode")){
                PayReq req = new PayReq();
                req.appId = json.getString("appid");
                req.partnerId = json.getString("partnerid");
                req.prepayId = json.getString("prepayid");
                req.nonceStr = json.getString("noncestr");
                req.timeStamp = json.getString("timestamp");
                req.packageValue = json.getString("package");
                req.sign = json.getString("sign");
                req.extData = "app data";
                api.sendReq(req);
            }else{
                Toast.makeText(PullScreenWebViewActivity1.this, "返回错误"+json.getString("retmsg"), Toast.LENGTH_SHORT).show();
                Constants.toUrl = "";
                Constants.callBackFn = "";
            }
        }catch(Exception e) {
            e.printStackTrace();
            Toast.makeText(PullScreenWebViewActivity1.this, "异常："+e.getMessage(), Toast.LENGTH_SHORT).show();
            Constants.toUrl = "";
            Constants.callBackFn = "";
        }
    }

    /**
     * Navigates to toUrl if it is set; only otherwise calls back into the page. A callBackFn that
     * fails JS_FUNCTION_NAME is dropped silently, so no text other than a dotted name ever reaches
     * the script.
     */
    private void callbackPayJs(int errCode, String toUrl,String callBackFn){
        if(!TextUtils.isEmpty(toUrl)){
            //有url 跳转
            AppUriJumpUtils.dispatchByUrl(this, null, toUrl, 0);
        }else if(!TextUtils.isEmpty(callBackFn) && JS_FUNCTION_NAME.matcher(callBackFn).matches()){
            // errCode is an int, so only digits and a sign are added. For example, callBackFn
            // "app.onPay" and errCode -2 give "javascript:app.onPay(-2)".
            String url = "javascript:" + callBackFn + "(" + errCode + ")";
            JSHookAop.loadUrl(mWebView, url);
            mWebView.loadUrl(url);
        }
    }



    /**解析分享的数据
     * */
    private void parseShareData() {
        // The "all" data is used once: shareType is cleared after a successful parse, so the next
        // call reads shareDatas. On a parse error the previous share fields are kept; a missing
        // key becomes "".
        if (TextUtils.equals(shareType, "all")) {
            if (!TextUtils.isEmpty(shareAllDatas)) {
                try {
                    JSONObject shareDataJson = new JSONObject(shareAllDatas);
                    imageUrl = shareDataJson.optString("imgUrl", "");
                    titleActivity = shareDataJson.optString("title", "");
                    urlActivity = shareDataJson.optString("link", "");
                    contentActivity = shareDataJson.optString("desc", "");
                    shareType = "";
                } catch (JSONException e) {
                    Log.e("PullScreenWebView1", e.toString());
                }
            }
        } else {
            if (!TextUtils.isEmpty(shareDatas)) {
                try {
                    JSONObject shareDataJson = new JSONObject(shareDatas);
                    imageUrl = shareDataJson.optString("imgUrl", "");
                    titleActivity = shareDataJson.optString("title", "");
                    urlActivity = shareDataJson.optString("link", "");
                    contentActivity = shareDataJson.optString("desc", "");
                } catch (JSONException e) {
                    Log.e("PullScreenWebView1", e.toString());
                }
            }
        }
    }
    //微信支付结果回调至js
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WeixinPayEvent event) {
        if (event != null) {
            try {
                // Reads the static targets that controlPay stored before the payment was sent.
                callbackPayJs(event.getCode(),Constants.toUrl, Constants.callBackFn);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CarModelChooseEvent event) {
        if (event != null) {
            try {
                JSONObject object = new JSONObject();
                object.put("id",event.modelId);
                object.put("name",event.modelName);
                object.put("serialId",event.serialId);
                object.put("serialName",event.serialName);
                // quote() turns the JSON text into a JS string literal, so the page receives one
                // string argument that it must parse itself.
                String url = "javascript:setModelId(" + JSONObject.quote(object.toString()) + ")";
                JSHookAop.loadUrl(mWebView, url);
                mWebView.loadUrl(url);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The session is released before super.onDestroy and set to null so it is not destroyed
        // twice.
        if (sonicSession != null) {
            sonicSession.destroy();
            sonicSession = null;
        }
        super.onDestroy();
        Log.i("PullScreenWebView1", "onDestroy");
        trackSensorPageViewEnd();
        // Unregistering stops pay and model events from reaching the destroyed activity's web
        // view.
        EventBus.getDefault().unregister(this);
        if (mWebView != null) {
            CacheWebView.getInstance().onDetach(mWebView, mUrl);
            // 已登录用户看过广告页后上报任务
            if (adParam != null && !TextUtils.isEmpty(adParam.getAdUrl())
                    && AccountUtils.isLogin(getApplicationContext())) {
                DoTaskUtils.doTask(getApplicationContext(), 163, Urls.DO_TASK, false);
            }
        }
        if (screenObserver != null) {
            screenObserver.stopObserver();
        }
        if (normalCommentBottomDialog != null) {
            // Dismissed and cleared so the dialog does not outlive the activity.
            normalCommentBottomDialog.dismiss();
            normalCommentBottomDialog = null;
        }
    }
}
