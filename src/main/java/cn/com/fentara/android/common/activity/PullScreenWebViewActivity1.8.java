package cn.com.fentara.android.common.activity;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.fentara.android.bbs.browser.module.widget.ShareWebViewLayout;
import cn.com.fentara.android.browser.SensorsHelper;
import cn.com.fentara.android.browser.arch.track.DogCat;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.config.LibEnv;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.http.PCHttpManager;
import cn.com.fentara.android.browser.model.CarSerialDealer;
import cn.com.fentara.android.browser.model.PullScreenWebView;
import cn.com.fentara.android.browser.model.QuickNewsBrowsedBean;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.AuthorFollowEventBusUtils;
import cn.com.fentara.android.browser.utils.DisplayUtils;
import cn.com.fentara.android.browser.utils.LogUtilKt;
import cn.com.fentara.android.browser.utils.MetadataUtils;
import cn.com.fentara.android.browser.utils.PermissionUtils;
import cn.com.fentara.android.browser.utils.URLUtils;
import cn.com.fentara.android.common.location.IpLocationHttpManager;
import cn.com.fentara.android.common.location.FentaRaLocationService;
import cn.com.fentara.android.common.webview.AutoWebViewJsInterface;
import cn.com.fentara.android.common.webview.BaseWebView;
import cn.com.fendevio.tcloud.login.TCUserMgr;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.reflect.TypeToken;
import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MakCaredEvent;
import com.velrelin.android.develop.sns.ShareEvent;
import com.pc.utils.json.JsonUtil;
import com.pc.utils.permission.Permissions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import java.util.List;
import java.util.Map;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class PullScreenWebViewActivity1 extends BaseFragmentActivity implements ShareWebViewLayout.ShareInterface {

    private String imageUrl = "";
    public BaseWebView mWebView;
    private String mUrl;
    private String mUrlStr;
    private String mRealUrl;
    private PullScreenWebView.PullScreenParam adParam;
    private boolean isShare;
    private BottomSheetDialog bottomSheetDialog;
    private String saveUrl;
    private String permissionShareUrl;
    private String mofangId;
    private int type;
    public boolean onlyReal = false;

    private int hiddenShareBtn;
    private boolean isIMLogin;
    private boolean isFengtuan;
    private boolean mShowFloatWindow;
    private boolean mFloatWindowBackNewType;
    private String mFloatWindowPlayUrl;
    private String mFloatWindowRoomId;
    private int mFloatWindowType;
    private ScreenObserver screenObserver;
    private List<CarSerialDealer> localTem;

    private String contentActivity = "";
    private String urlActivity = "";
    private String titleActivity = "";
    private boolean isNeedReload = false;
    private boolean isTransparentTop = false; // 是否顶部透明

    private boolean isSlide = false;   // 是否需要滑动
    private boolean isIpChannel = false;  //正常资讯道目录

    private boolean useLocalWebServer = false;

    private ConstraintLayout top_contain1_transparent;   //头部布局


    private void initParams() {
        // get webview display url
        Bundle extras = getIntent().getExtras();
        Intent intent = getIntent();

        mofangId = intent.getStringExtra("notification");
        type = intent.getIntExtra("type", 0);
        onlyReal = intent.getBooleanExtra("only_real", false);

        if (null != extras) {
            mUrl = extras.getString("url");
            hiddenShareBtn = extras.getInt("hiddenShareBtn");
            if (hiddenShareBtn != 1) {
                if (!TextUtils.isEmpty(mUrl) && mUrl.contains("hiddenShareBtn=1")) {
                    hiddenShareBtn = 1;
                }
            }
            isIMLogin = extras.getBoolean("imLogin");
            isFengtuan = extras.getBoolean("isFengtuan");
            mShowFloatWindow = extras.getBoolean("show_float_window");
            mFloatWindowBackNewType = extras.getBoolean("back_new_live");
            mFloatWindowPlayUrl = extras.getString("float_window_play_url");
            mFloatWindowRoomId = extras.getString("float_window_room_id");
            mFloatWindowType = extras.getInt("float_window_type");
            adParam = (PullScreenWebView.PullScreenParam) extras.get("adParam");
            isTransparentTop = extras.getBoolean("isTransparentTop");
            isSlide = extras.getBoolean("isSlide");
            isIpChannel = extras.getBoolean("isIpChannel");
            source = extras.getString("dalbelia_source");

        }

        if (!TextUtils.isEmpty(mofangId)) {
            Mofang.onNotificationClick(this, mofangId);
        }
        imageUrl = "";
        if (adParam != null && !TextUtils.isEmpty(adParam.getAdUrl())) {
            mUrl = adParam.getAdUrl();
            isShare = true;
        } else {
            isShare = false;
            if (null != extras)
                mUrl = extras.getString("url", "");
        }

        if (mUrl != null && mUrl.startsWith("http://expert.news-portal.example/")) {
            mUrl = mUrl.replace("http://expert.news-portal.example/", "https://m.news-portal.example/appexpert/");
        }

        //H5意见反馈跳转到新的意见反馈页面
        if (mUrl != null && !TextUtils.isEmpty(mUrl) && mUrl.contains("feedback.news-portal.example/suggest/main.do")) {
            mUrl = mUrl
                    .replace("http://", "https://")
                    .replace("feedback.news-portal.example/suggest/main.do", "m.news-portal.example/feedback/app/suggest/main.do");
        }
        screenObserver = new ScreenObserver(new Handler());
        screenObserver.startObserver();

        if (isIMLogin) {
            if (!Env.isIMlogin) {
                TCUserMgr.checkLogin(getApplicationContext(), new TCUserMgr.IMLoginListener() {
                    @Override
                    public void onIMLoginSuccess() {
                        Env.isIMlogin = true;
                        Log.i("IMLogin", "IMLoginSuccess");
                    }

                    @Override
                    public void onIMLoginFail(int errCode, String errMsg) {
                        Env.isIMlogin = false;
                        Log.i("IMLogin", "IMLoginfail");
                    }
                });
            }
        }

        // 处理推送消息意图
        handlePushIntent();
    }

    private String source;

    public String getDalbeliaSource() {
        return source;
    }

    private void trackContentShare(String shareName) {
        if (!TextUtils.isEmpty(mUrl)) {
            if (mUrl.contains("#/ex-aggregation")) {
                String contentID = "";
                if (!TextUtils.isEmpty(urlActivity)) {
                    Map<String, String> stringStringMap = URLUtils.getParams(urlActivity);
                    if (stringStringMap.containsKey("id")) {
                        contentID = stringStringMap.get("id");
                    }
                }
                if (isTopRightShare) {
                    SensorsHelper.INSTANCE.postContentShare(contentID, 9, "快讯页-右上角分享", shareName);
                } else {
                    SensorsHelper.INSTANCE.postContentShare(contentID, 10, "快讯页-单条快讯", shareName);
                }
            } else if (!TextUtils.isEmpty(event)) {
                SensorsHelper.INSTANCE.postContentShare2("", dalbeliaContentType, pageName, shareName);
            }
        }
    }

    private String dalbeliaContentType = "";
    private String event = "";
    private String pageName = "";

    public String getDalbeliaPageName() {
        if (!TextUtils.isEmpty(mUrl)) {

            if (TextUtils.isEmpty(pageName)) {
                if (mUrl.contains("#/ex-aggregation")) {
                    pageName = "资讯-快讯集合页";
                }
                if (mUrl.contains("mrobot.news-portal.example/xsp/s/auto/info/nocache/ipChannel/cmsIPChannel.xsp")) {
                    pageName = "资讯-栏目详情页";
                }
                if (mUrl.contains("#/person-list")) {
                    pageName = "资讯-极智人物列表页";
                }
                if (mUrl.contains("#/person-home-page")) {
                    pageName = "资讯-极智人物详情页";
                }
                if (mUrl.contains("#/special-topic") || mUrl.contains("qs.news-portal.example/online/")) {
                    pageName = "资讯-快速专题详情页";
                }
            }
            return pageName;
        } else {
            return "其它";
        }
    }

    private void quickNewsBrowsed() {
        String url = mUrlStr;
        if (useLocalWebServer) {
            url = mRealUrl;
        }

        if (!TextUtils.isEmpty(url)) {
            if (url.contains("auto-c/front-end-projects/app-h5/index.html#/ex-aggregation")) {
                Map<String, String> params = URLUtils.getParams(url);
                if (params != null) {
                    if (params.containsKey("id")) {
                        String idVal = params.get("id");
                        if (!TextUtils.isEmpty(idVal)) {
                            sendQuickNewsBrowsed(idVal);
                        }
                    }
                }
            }
        }

    }

    private void sendQuickNewsBrowsed(final String idVal) {
        String url = Urls.QUICK_NEWS_BROWSED;
        String distinctId = SensorsDataAPI.sharedInstance().getDistinctId();
        if (TextUtils.isEmpty(distinctId)) {
            distinctId = SensorsDataAPI.sharedInstance().getAnonymousId();
        }

        LogUtilKt.log("快讯已读屏蔽接口url = " + url + "   distinctId=" + distinctId + "&id=" + idVal);

        QuickNewsBrowsedBean bean = new QuickNewsBrowsedBean();
        bean.setDistinctId(distinctId);
        bean.setId(idVal);
        String toJson = JsonUtil.toJson(bean);
        PCHttpManager.getInstance().asyncRequestWithContent("application/json; charset=utf-8", toJson, url, null, null,
                null, new HttpManager.RequestCallBack() {
                    @Override
                    public void onReceiveFailure(Exception e) {
                        if (e != null)
                            LogUtilKt.log("快讯已读屏蔽接口请求失败msg =  " + e.getMessage());
                    }

                    @Override
                    public void onReceiveResponse(HttpManager.PCResponse pcResponse) {
                        if (pcResponse != null) {
                            LogUtilKt.log("快讯已读屏蔽接口请求成功 response= " + pcResponse);
                        }
                    }
                });
    }


    /***------------------------------------快讯框架分享-----------------------------------------***/

    /**
     * 如果是背面的分享，那么是否是右上角分享还是列表中分享
     */
    private boolean isTopRightShare = false;


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShareEvent event) {
        //分享后返回使用
        if (event != null) {
            if (!TextUtils.isEmpty(event.name)) {
                trackContentShare(event.name);
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MakCaredEvent event) {
        if (event != null && mWebView != null) {
            if (isIpChannel) {
                JSHookAop.loadUrl(mWebView,"javascript: setSharePic()");
                mWebView.loadUrl("javascript: setSharePic()");
            }else{
                JSHookAop.loadUrl(mWebView,"javascript: setPageSharePic()");
                mWebView.loadUrl("javascript: setPageSharePic()");
            }
        }

    }

    private final Handler mHandlerWebShareCard = new Handler();

    /***------------------------------------快讯框架分享-----------------------------------------***/

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mWebView != null) {
            mWebView.saveState(outState);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (mWebView != null) {
            mWebView.restoreState(savedInstanceState);
        }
    }



    final class InJavaScriptLocalObj extends AutoWebViewJsInterface {

        public InJavaScriptLocalObj(Context mContext) {
            super(mContext);
        }

        @JavascriptInterface
        public void setPageExposureParams(String params) {
            try {
                Log.d("PullScreenWebView1", "setPageExposureParams .... data = " + params);
                JSONObject jo = new JSONObject(params);
                PullScreenWebViewActivity1.this.event = jo.optString("event");
                boolean isEmptyBut1 = TextUtils.isEmpty(pageName);
                PullScreenWebViewActivity1.this.pageName = jo.optString("dalbelia_page_name");
                PullScreenWebViewActivity1.this.dalbeliaContentType = jo.optString("dalbelia_content_type");
                if (TextUtils.equals("DalbeLiaPageView", PullScreenWebViewActivity1.this.event) && isEmptyBut1) {
                    if (!TextUtils.isEmpty(pageName)) {
                        try {
                            DogCat.INSTANCE.pageAppearInMillisByPageName("DalbeLiaPageView", "PullScreenWebViewActivity_" + pageName, true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void carModelPageFinsh() {
            Log.d("秒开计时-", "1-carModelPageFinsh:---->  ");
            // 调用加载完成方法
            removeReLoad();
        }

        /**
         * 获取顶部栏高度
         */
        @JavascriptInterface
        public int getNavigationBarHeight() {

            Log.d("JS交互", "Env.statusBarHeight: " + Env.statusBarHeight);
            Log.d("JS交互", "top_contain1_transparent  : " + top_contain1_transparent.getHeight());
            Log.d("JS交互", "px2dp  : " + DisplayUtils.px2dp(Env.statusBarHeight + top_contain1_transparent.getHeight()));
            return Math.round((Env.statusBarHeight + top_contain1_transparent.getHeight()) / 3.0F);

        }

        @JavascriptInterface
        public void returnShareStr(final String taskUrl){
            LogUtilKt.log("FFB-->调用卡片分享回调", taskUrl);
            mHandlerWebShareCard.removeCallbacksAndMessages(null);
            //申请SD卡写入权限
            if (ActivityCompat.checkSelfPermission(PullScreenWebViewActivity1.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                permissionShareUrl = taskUrl;
                Permissions.checkPermissionAndRequest(PullScreenWebViewActivity1.this, 1, new Permissions.OnPermissionHandler() {
                    @Override
                    public void onGranted(List<String> permissions, boolean isAllGranted) {
                        mHandlerWebShareCard.post(()->gotoShareCard(taskUrl));
                    }
                });
            } else {
                mHandlerWebShareCard.post(()->gotoShareCard(taskUrl));
            }
        }

        @JavascriptInterface
        public String userId() {
            return AccountUtils.getUserId(PullScreenWebViewActivity1.this.getApplicationContext());
        }

        @JavascriptInterface
        public void showSource(String html) {

            isShare = true;//显示分享按钮
            try {
                MetadataUtils.Metadata metadata = MetadataUtils.praseHtml(html);
                if (isIpChannel) {
                    imageUrl = metadata.getString("image", "");
                    urlActivity = metadata.getString("url", "");
                } else {
                    imageUrl = metadata.getString("imgUrl", "");
                    urlActivity = metadata.getString("link", "");
                }
                titleActivity = metadata.getString("title", "");
                contentActivity = metadata.getString("desc", "");


            } catch (Exception e) {
                imageUrl = "";
                titleActivity = "";
                urlActivity = "";
                contentActivity = "";
            }

        }

        @Override
        @JavascriptInterface
        public void popBack() {
            if (!isFinishing()) {
                finish();
            }
        }

        @JavascriptInterface
        public void transDomainAction(boolean isNeedReload, String currentDomain) {
            PullScreenWebViewActivity1.this.isNeedReload = isNeedReload;
            if (mWebView != null && !TextUtils.isEmpty(currentDomain)) {
                mWebView.setSyncDomain(currentDomain);
            }
        }

        @JavascriptInterface
        public void sortDistance5Dealers(String json) {
            try {
                final List<CarSerialDealer> tem = (List<CarSerialDealer>) JsonUtil.fromJson(json, new TypeToken<List<CarSerialDealer>>() {
                }.getType());
                if (tem != null) {
                    if (TextUtils.isEmpty(Env.latitude) || "4.9E-324".equals(Env.latitude)) {

                        if (PermissionUtils.checkAndApplyfPermissionActivity(PullScreenWebViewActivity1.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1013)) {
                            startLocationAndData(tem);
                        } else {
                            Permissions.checkPermissionAndRequest(PullScreenWebViewActivity1.this,
                                    0,
                                    new Permissions.OnPermissionHandler() {
                                        @Override
                                        public void onGranted(List<String> grantedPermissions, boolean isAllGranted) {
                                            //获取权限成功之后的回调
                                            localTem = tem;
                                            if (localTem != null) {
                                                startLocationAndData(localTem);
                                            }
                                        }

                                        @Override
                                        public void onDenied(List<String> deniedPermissions, boolean isAllDenied) {
                                            //获取权限失败之后的回调
                                            runOnUiThread(() -> {
                                                JSHookAop.loadUrl(mWebView,"javascript:joinJXS([])");
                                                mWebView.loadUrl("javascript:joinJXS([])");
                                            });
                                        }
                                    });

                            return;

                        }


                    } else {
                        resolveData(tem);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();

                JSHookAop.loadUrl(mWebView,"javascript:joinJXS([])");
                mWebView.loadUrl("javascript:joinJXS([])");
            }

        }

        private void startLocationAndData(final List<CarSerialDealer> tem) {
            new IpLocationHttpManager().getHttpLocation(false, 3);

            FentaRaLocationService.checkPermissionStartLocation(14, (result) -> {

                if (FentaRaLocationService.checkLocationResult(result)) {
                    LibEnv.latitude = Env.latitude = result.getLatitude() + "";
                    LibEnv.longitude = Env.longitude = result.getLngitude() + "";
                }
                resolveData(tem);

            });
        }

        /**
         * 关注或取消 h5页面回调 消息
         * @param authorId
         * @param followReult
         * @param followType
         */
        @JavascriptInterface
        public void followToApp(String authorId, boolean followReult,int followType) {

            if (followType == 1) {
                // 主页
                AuthorFollowEventBusUtils.eventBusForAuthorFollowState(authorId, followReult);
            } else  if (followType == 2) {
                // 列表
                AuthorFollowEventBusUtils.eventBusForAuthorFollowState(authorId, followReult);
            }

        }

    }


    private class SaveTask extends AsyncTask<Void, Void, Bitmap> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            bottomSheetDialog.dismiss();
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            try {
                Bitmap bitmap1 = Glide.with(PullScreenWebViewActivity1.this)
                        .asBitmap()
                        .load(saveUrl)
                        .submit()
                        .get();
                return bitmap1;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap == null) {
                Toast.makeText(PullScreenWebViewActivity1.this, "保存失败，请重试", Toast.LENGTH_SHORT).show();
                return;
            } else {
                String imageUrl = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "111", null);
                // 最后通知图库更新
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(imageUrl)));
                Toast.makeText(PullScreenWebViewActivity1.this, "保存成功", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
