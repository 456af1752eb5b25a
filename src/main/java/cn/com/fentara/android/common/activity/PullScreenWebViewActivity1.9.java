package cn.com.fentara.android.common.activity;

import android.content.ContentResolver;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import cn.com.fentara.android.bbs.browser.module.widget.ShareWebViewLayout;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.FentaraBrowser;
import cn.com.fentara.android.browser.config.LibEnv;
import cn.com.fentara.android.browser.model.PullScreenWebView;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.SerializeUtils;
import cn.com.fentara.android.browser.utils.UserInfoCollectUtils;
import cn.com.fentara.android.browser.weixin.Constants;
import cn.com.fentara.android.common.webview.AutoWebViewJsInterface;
import cn.com.fentara.android.util.PocketLinkUtils;

import com.aliyun.apsara.alivclittlevideo.net.data.LittleMineVideoInfo;
import com.aliyun.svideo.common.utils.pcutils.UmShareUtil;
import com.pc.utils.json.JsonUtil;
import org.json.JSONException;
import org.json.JSONObject;

public class PullScreenWebViewActivity1 extends BaseFragmentActivity implements ShareWebViewLayout.ShareInterface {
    private PullScreenWebView.PullScreenParam adParam;

    private static int orientation = Configuration.ORIENTATION_PORTRAIT;
    private int currentOrientation = Configuration.ORIENTATION_PORTRAIT;
    private final Handler handler = new Handler();
    private String shareDatas;
    private String shareAllDatas;
    private boolean isTopRightShare = false;
    private class ScreenObserver extends ContentObserver {
        ContentResolver mResolver = getContentResolver();
        public ScreenObserver(Handler handler) {
            super(handler);
        }
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            int is_auto_rotate = Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
            if (is_auto_rotate == 0) {//关闭了系统自动旋转
                if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            } else {//打开了系统自动旋转
                if (adParam != null) {
                    orientation = adParam.getOrient();
                    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                    } else {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                }
            }
        }
        public void startObserver() {
            mResolver.registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), false, this);
        }
        public void stopObserver() {
            mResolver.unregisterContentObserver(this);
        }
    }
    final class InJavaScriptLocalObj extends AutoWebViewJsInterface {

        @JavascriptInterface
        public String getDeviceInfo() {
            return "platform=Android&" + "systemVersion=" + Build.VERSION.SDK_INT + "&"
                    + "deviceType=" + Build.MODEL;
        }

        @JavascriptInterface
        public String getLocalInfo() {
            return "platform=Android&latitude=" + LibEnv.latitude + "&longitude=" + LibEnv.longitude;
        }

        @JavascriptInterface
        public void updateShareInfo(String datas) {
            if (datas.contains("\"type\":\"all\"")) {
                shareAllDatas = datas;
            } else {
                shareDatas = datas;
            }
            isTopRightShare = false;
        }

        /**
         * 获取绑定状态
         */
        @Override
        @JavascriptInterface
        public boolean getBindStatus() {
            if (AccountUtils.isLogin(FentaraBrowser.context)) {
                if (DalbeliaBrowser.hadBind == 0) {
                    IntentUtils.startActivity(PullScreenWebViewActivity1.this, PostValidateActivity.class, null);
                    return false;
                } else {
                    return true;
                }
            } else {
                return false;
            }
        }

        /**
         * 小视频点击
         */
        @JavascriptInterface
        public void smallVideoClick(String video) {
            LittleMineVideoInfo.VideoListBean videoListBean = (LittleMineVideoInfo.VideoListBean) JsonUtil.fromJson(video, LittleMineVideoInfo.VideoListBean.class);
            PocketLinkUtils.appToRecorderVideoDetailActivity(PullScreenWebViewActivity1.this, videoListBean.getVideoId(), 0, false);
        }

        @Override
        @JavascriptInterface
        public boolean isInstallWX() {
            return UmShareUtil.isWXAppInstalled(PullScreenWebViewActivity1.this);
        }

        /**
         * 支付
         */
        @JavascriptInterface
        public void callAppPay(String data, String toUrl, String fn) {
            Constants.toUrl = "";
            Constants.callBackFn = "";
            if (data != null && ! TextUtils.isEmpty(data)) {
                try {
                    if (! TextUtils.isEmpty(toUrl)) {
                        controlPay(data, toUrl, fn);
                    } else {
                        if (! TextUtils.isEmpty(fn)) {
                            controlPay(data, toUrl, fn);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * H5页面缓存数据
         */
        @Override
        @JavascriptInterface
        public void saveLocalStorage(String key,String values){
            if(!TextUtils.isEmpty(key)){
                SerializeUtils.cacheTempString(key,values);
            }
        }

        /**
         * H5页面获取缓存数据
         */
        @Override
        @JavascriptInterface
        public String getLocalStorage(String key){
            if(!TextUtils.isEmpty(key)){
                return SerializeUtils.getTempString(key, "");
            }
            return "";
        }
        @Override
        @JavascriptInterface
        public void setUserCollectInfo(String dataJson){
            if(!TextUtils.isEmpty(dataJson)){
                try {
                    UserInfoCollectUtils.collect(554,new JSONObject(dataJson));
                } catch (JSONException e) {
                    Log.e("PullScreenWebView1","Exception happens when setUserCollectInfo "+e);
                }
            }
        }
        @JavascriptInterface
        public void preDownloadImage(String urls){
        }
    }
}
