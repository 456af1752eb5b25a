package cn.com.fentara.android.common.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.ContextCompat;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.bbs.browser.module.widget.ShareBase64Layout;
import cn.com.fentara.android.bbs.browser.module.widget.ShareWebViewLayout;
import cn.com.fentara.android.bbs.browser.utils.ShareUtils;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.arch.track.DogCat;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.http.PCHttpManager;
import cn.com.fentara.android.browser.model.FollowAuthorEvent;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.bbs.event.CityEvent;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateActivity;
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity;
import cn.com.fentara.android.browser.module.information.ui.CityChooseFragment;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.AuthorFollowEventBusUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.ExpertFollowEventBusUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.LogUtilKt;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.URLUtils;
import cn.com.fentara.android.browser.utils.UrlBuilder;
import cn.com.fentara.android.common.location.LocationHelper;
import cn.com.fentara.android.common.sectionlist.SlidingLayerManager;
import cn.com.fentara.android.common.webview.BaseWebView;
import cn.com.fentara.android.common.webview.LocationVideoWebChromeClient;
import cn.com.fentara.android.common.widget.dialog.BaseAlertDialog;
import cn.com.fendevio.floatwindow.FloatWindowPermissionUtil;
import cn.com.fendevio.floatwindow.LiveFloatViewManager;
import com.aliyun.demo.R;
import com.velrelin.android.develop.sns.MFSnsShareContent;
import com.pc.utils.NetworkUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import java.util.HashMap;
import java.util.Map;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Hosts a BaseWebView page and answers its requests. Permission results resume share and upload
 * flows. Follow results are sent back to the page as javascript: URLs. It also drives the floating
 * live window and the city chooser drawer.
 */
public class PullScreenWebViewActivity1 extends BaseFragmentActivity implements ShareWebViewLayout.ShareInterface {
    private String shareType = "";
    private String permissionShareUrl;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.i("cww", "permissions==" + permissions.length);
        // The 1120 branch only handles results while a Weibo share is pending. The flag is cleared
        // before the permission check, so a denial also ends the pending share. The early return
        // keeps this result out of the location and storage branches below.
        if (1120 == requestCode) {
            if (shareWebViewLayout != null && shareWebViewLayout.isShareWebo) {
                shareWebViewLayout.isShareWebo = false;
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED && shareWebViewLayout.contentMessage != null && shareWebViewLayout.shareListener != null && shareWebViewLayout.getMfSnsShare() != null) {
                    shareWebViewLayout.getMfSnsShare().hasPermissionShareWeibo(PullScreenWebViewActivity1.this, shareWebViewLayout.contentMessage, shareWebViewLayout.shareListener);
                }
                return;
            }
        }
        // A two-permission request is forwarded when the first entry is coarse location and it was
        // granted. The second entry's result is not checked here.
        if (permissions.length == 2 && permissions[0].equals(Manifest.permission.ACCESS_COARSE_LOCATION) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (cityChooseFragment != null) {
                cityChooseFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        } else if (permissions.length == 1 && permissions[0].equals(Manifest.permission.ACCESS_COARSE_LOCATION) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (cityChooseFragment != null) {
                cityChooseFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }

        }else if (permissions.length == 1 && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 1) {
                String url = "javascript: setSharePic()";
                LogUtilKt.log("FFB-->", url);
                // The analytics hook is given the script URL before the page runs it.
                JSHookAop.loadUrl(mWebView, url);
                mWebView.loadUrl(url);
            } else if (requestCode == 3) {
                try {
                    // Code 3 takes only the cardUrl query parameter from permissionShareUrl. Parse
                    // failures are printed and the card is not opened.
                    Map<String, String> params = URLUtils.getParams(permissionShareUrl);
                    if (params != null && params.containsKey("cardUrl") && !TextUtils.isEmpty(params.get("cardUrl"))) {
                        gotoShareCard(params.get("cardUrl"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode==4){
                if (!TextUtils.isEmpty(permissionShareUrl)){
                    // Code 4 uses permissionShareUrl itself as the card path. It is posted so that
                    // it runs on a later pass of the main loop rather than inside the permission
                    // callback.
                    mHandlerWebShareCard.post(() -> {
                        gotoShareCard(permissionShareUrl);
                    });
                }
            } else if (requestCode==5){
                shareType = "all";
                String url = "javascript: setPageSharePic()";
                LogUtilKt.log("FFB-->", url);
                JSHookAop.loadUrl(mWebView, url);
                mWebView.loadUrl(url);
            } else if (requestCode==6){
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                // The picked image comes back to onActivityResult under request code 111.
                startActivityForResult(Intent.createChooser(i, "选择图片"), 111);
            }
        } else if (permissions.length == 1 && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            //无权限上传文件
            if (requestCode==6){
                // A WebView file chooser callback must be answered once, even with null, or the
                // page's file input stays blocked. It is cleared so it is not answered twice.
                mFilePathCallback.onReceiveValue(null);
                mFilePathCallback = null;
            }
        }
    }

    public BaseWebView mWebView;
    private String mUrl;
    protected LinearLayout ll_share_layout;
    protected LinearLayout ll_share_layout_src;

    private final Handler handler = new Handler();
    private boolean mIsFirst = true;
    private boolean mShowFloatWindow;
    private String mFloatWindowRoomId;
    private String mFloatWindowPlayUrl;
    private int mFloatWindowType;
    private boolean mFloatWindowBackNewType;

    /**
     * 弹出分享弹层
     */
    protected void openShareLayoutUp() {
        // Marking the layer open makes gotoShareCard return early until it is closed again.
        shareWebViewLayout.setOpenShare(true);
        shareWebViewLayout.animationUp(false);
        // 显示背景
        ll_share_layout_src.setVisibility(View.VISIBLE);
    }

    public String cardUrl = "";
    protected boolean isSaveInSystem = true;

    @Override
    public void openShare(String cardUrl, Bitmap bitmap, boolean isSaveInSystem) {
        shareWeibo("", "", "");
        this.cardUrl = cardUrl;
        this.isSaveInSystem = isSaveInSystem;
        // The success and failure callbacks here do nothing.
        openShareLayout(content, new ShareUtils.Callback() {
            @Override
            public void onSucceed() {

            }

            @Override
            public void onFailed() {

            }
        }, listener1);
    }


    private LocationVideoWebChromeClient mLocationWebChromeClient;

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first leaves full-screen video, then steps back in web history, and only then
            // finishes. Returning true consumes the key in all three cases.
            if (mLocationWebChromeClient.isFullScreen()) {//全屏状态
                mLocationWebChromeClient.onHideCustomView();
            } else {//非全屏状态
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
            }
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Starts the target screen and closes this one. The transition override comes after finish so
     * it applies to this exit.
     */
    private void forwardActivity(Context context, Class<?> cls) {
        if (null == context || null == cls) {
            return;
        }
        Intent intent = new Intent(context, cls);
        context.startActivity(intent);
        finish();
        overridePendingTransition(R.anim.right_fade_in, R.anim.sham_translate);
    }


    private String mEventName = "";  //弹层页事件
    private String mPageName = ""; //弹层页标题


    /**
     * The permission prompt can appear only on the first call. The flag is cleared even when no
     * dialog is shown, so later calls never prompt.
     */
    private void showFloatWindowDialog() {
        if (mIsFirst) {
            if (mShowFloatWindow && !FloatWindowPermissionUtil.hasPermission(this)) {
                showFloatDialog();

            }
        }
        mIsFirst = false;
    }

    private void playerResume() {
        // Permission is checked when the 200 ms delay ends, not when the task is posted.
        handler.postDelayed(() -> {
            if (mShowFloatWindow && FloatWindowPermissionUtil.hasPermission(this)) {
                LiveFloatViewManager.getInstance().show();
            }

        }, 200);
    }

    private void playerPause() {
        Log.i("PullScreenWebView1", "FloatWindowPermissionUtil.hasPermission(this) : " + FloatWindowPermissionUtil.hasPermission(this));
        if (mShowFloatWindow && FloatWindowPermissionUtil.hasPermission(this)) {
            Log.i("PullScreenWebView1", "FloatWindowPermissionUtil.hasPermission(this) :  hide");
            LiveFloatViewManager.getInstance().hide();

        }
    }


    /**
     * 确认弹框
     */
    private void showFloatDialog() {
        new BaseAlertDialog(this)
                .title("开启悬浮小窗播放功能")
                .cancelable(false)
                .content("需要您在系统设置中手动开启系统权限后才能使用小窗播放功能")
                .positiveButton("开启", (dialog, which) -> {
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    // Request code 100 identifies this settings request in the activity result.
                    FloatWindowPermissionUtil.request(this, 100);

                })
                .negativeButton("暂不开启", (dialog, which) -> {
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                })
                .show();

    }

    private void showFloatWindow(boolean isBack) {
        // Nothing plays unless the window is enabled and both room id and play URL are non-empty.
        // Show type and back type are set before play so the player uses them.
        if (mShowFloatWindow && !TextUtils.isEmpty(mFloatWindowRoomId) && !TextUtils.isEmpty(mFloatWindowPlayUrl)) {
            LiveFloatViewManager.getInstance().setShowType(mFloatWindowType);
            LiveFloatViewManager.getInstance().setBackNewType(mFloatWindowBackNewType);
            if (isBack) {
                // On return from the settings screen, the activity-result variant of the
                // permission check is used.
                if (FloatWindowPermissionUtil.hasPermissionOnActivityResult(this)) {
                    LiveFloatViewManager.getInstance().play(mFloatWindowRoomId, mFloatWindowPlayUrl);
                }
            } else {
                if (FloatWindowPermissionUtil.hasPermission(this)) {
                    LiveFloatViewManager.getInstance().play(mFloatWindowRoomId, mFloatWindowPlayUrl);
                }
            }
        }
    }

    private TextView cityTv;
    private CityChooseFragment cityChooseFragment;
    private ValueCallback<Uri[]> mFilePathCallback;
    private SlidingLayerManager slidingLayerManager;

    private void chooseCity() {
        // The existing drawer is reused unless its fragment was removed. Otherwise a new fragment
        // is attached and the drawer opens after 100 ms.
        if (slidingLayerManager != null && !slidingLayerManager.isFragmentRemoved(cityChooseFragment)) {
            slidingLayerManager.openLayer();
        } else {
            initCityChooseListView();
            slidingLayerManager.openLayerDelayed(100);
        }
    }

    private void initCityChooseListView() {
        Bundle bundle = new Bundle();
        bundle.putString("key", "information_ctiy");
        cityChooseFragment = new CityChooseFragment();
        cityChooseFragment.setArguments(bundle);
        // The drawer is 70% of the screen width. For example, 1080 px gives 756 px.
        slidingLayerManager.setSlidingView(cityChooseFragment, getSupportFragmentManager(), (int) (0.7 * Env.screenWidth));
    }

    /**
     * This is sticky, so a CityEvent posted before registration is still delivered. The name is
     * read from LocationHelper, not from the event.
     */
    @org.greenrobot.eventbus.Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CityEvent cityEvent) {//更新城市名称
        if (cityTv != null)
            cityTv.setText(LocationHelper.getSelectedCityName());
    }

    /**
     * Shared by the IP follow and the author follow when account validation is required.
     */
    private static final int ADD_CONCERNED_IP_REQUEST = 112;
    private void initSensorPageViewTrack() {
        // Substring tests run in order and the first match wins. Other URLs leave mEventName
        // empty, and then no page view is tracked.
        if (mUrl.contains("person-list")) {
            mEventName = "DalbeLiaPeopleAggregatePageView";
            mPageName = "人物聚合页浏览";
        } else if (mUrl.contains("special-topic-union")) {
            mEventName = "DalbeLiaTopicAggregatePageView";
            mPageName = "专题聚合页浏览";
        } else if (mUrl.contains("ex-aggregation")) {
            mEventName = "DalbeLiaNewsFlashAggregatePageView";
            mPageName = "快讯聚合页浏览";
        }
        if (!TextUtils.isEmpty(mEventName)) {
            DogCat.INSTANCE.pageAppear(mEventName, mPageName, true);
        }
    }

    private void trackSensorPageViewEnd() {
        try {
            JSONObject startJsonData = new JSONObject();
            startJsonData.put("dalbelia_platform_type", "Android");   //平台类型
            // dalbelia_source is only added for ex-aggregation URLs, and alertstitle is tested
            // before alertinfo.
            if (mUrl.contains("ex-aggregation")) {
                if (mUrl.contains("alertstitle")) {
                    startJsonData.put("dalbelia_source", "首页快讯文字标题");
                } else if (mUrl.contains("alertinfo")) {
                    startJsonData.put("dalbelia_source", "首页信息流快讯");
                }
            }
            if (!TextUtils.isEmpty(mEventName)) {
                DogCat.INSTANCE.pageDisAppear(mEventName, mPageName, true, startJsonData);
            }
        } catch (Exception e) {
            Log.d("PullScreenWeb1", e.toString());
        }
    }
    /**
     * @param act (focus 关注 unfocus 取消关注）
     */
    private void addConcernedIP(Context context, String ipId, String act) {
        // Checks run in order: network, then login, then account binding. Only when all pass is
        // the follow request sent. The login and validation paths send nothing.
        boolean isNetworkAvailable = NetworkUtil.getInstance().isNetworkAvailable();
        if (!isNetworkAvailable) {
            ToastUtils.showShortToast(context,
                    getString(com.pc.livelibrary.R.string.network_unavailable));
            return;
        }
        if (!AccountUtils.isLogin()) {
            IntentUtils.startLoginActivity(context, LoginActivity.class, new Bundle());
        } else {
            if (DalbeliaBrowser.isDalbelia && DalbeliaBrowser.hadBind == 0 && AccountUtils.isPcLogin(context)) {
                startActivityForResult(new Intent(context, PostValidateActivity.class), ADD_CONCERNED_IP_REQUEST);
            } else {

                String url = UrlBuilder.url(Urls.FOLLOW_IP)
                        .param("columnId", ipId)
                        .param("act", act)
                        .param("callback", "")
                        .param("accountId", AccountUtils.getLoginAccount(context).getUserId())
                        .build();
                String sessionId = AccountUtils.getLoginAccount(context).getSessionId();
                Map<String, String> headers = new HashMap<>();
                // The session goes in a Cookie header, not in the URL.
                headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
                PCHttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
                    @Override
                    public void onFailure(int statusCode, Exception error) {
                        ToastUtils.show(context, "关注失败", 1000);
                    }

                    @Override
                    public void onResponse(Object object, HttpManager.PCResponse pcResponse) {
                        // An empty response is ignored without any message. A non-zero code shows
                        // the server's message. Only "focus" and "unfocus" update the page.
                        if (!TextUtils.isEmpty(pcResponse.getResponse())) {
                            try {
                                JSONObject jsonObject = new JSONObject(pcResponse.getResponse());
                                int code = jsonObject.optInt("code");
                                String message = jsonObject.optString("message");
                                if (code == 0) {
                                    if ("focus".equals(act)) {
                                        String url = "javascript:focusIp()";
                                        JSHookAop.loadUrl(mWebView, url);
                                        mWebView.loadUrl(url);

                                        ExpertFollowEventBusUtils.eventBusForColumnFollowState(ipId, true);

                                    } else if ("unfocus".equals(act)) {
                                        String url = "javascript:unFocusIp()";
                                        JSHookAop.loadUrl(mWebView, url);
                                        mWebView.loadUrl(url);
                                        ExpertFollowEventBusUtils.eventBusForColumnFollowState(ipId, false);

                                    }

                                } else {
                                    ToastUtils.show(context, message, 1000);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }


                    }

                    @Override
                    public Object doInBackground(HttpManager.PCResponse pcResponse) {
                        return null;
                    }
                }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, url, headers, null);

            }

        }


    }

    /**
     * @param act (合作资讯作者 add添加 delete取消)
     */
    private void addConcernedZixunAuthor(Context context, int authorId, String act) {
        boolean isNetworkAvailable = NetworkUtil.getInstance().isNetworkAvailable();
        if (!isNetworkAvailable) {
            ToastUtils.showShortToast(context,
                    getString(com.pc.livelibrary.R.string.network_unavailable));
            return;
        }
        // Same order of checks as addConcernedIP. Validation reuses request code 112.
        if (!AccountUtils.isLogin()) {
            IntentUtils.startLoginActivity(context, LoginActivity.class, new Bundle());
        } else {
            if (DalbeliaBrowser.isDalbelia && DalbeliaBrowser.hadBind == 0 && AccountUtils.isPcLogin(context)) {
                startActivityForResult(new Intent(context, PostValidateActivity.class), ADD_CONCERNED_IP_REQUEST);
            } else {

                String url = UrlBuilder.url(Urls.FOLLOW_ZX_AUTHOR)
                        .param("friendId", authorId)
                        .param("act", act)
                        .param("accountId", AccountUtils.getLoginAccount(context).getUserId())
                        .build();
                String sessionId = AccountUtils.getLoginAccount(context).getSessionId();
                Map<String, String> headers = new HashMap<>();
                headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
                PCHttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
                    @Override
                    public void onFailure(int statusCode, Exception error) {
                        ToastUtils.show(context, "关注失败", 1000);
                    }

                    @Override
                    public void onResponse(Object object, HttpManager.PCResponse pcResponse) {
                        // On success the follow-state event is posted before the page script runs.
                        // The author id is passed to the script as a quoted string.
                        if (!TextUtils.isEmpty(pcResponse.getResponse())) {
                            try {
                                JSONObject jsonObject = new JSONObject(pcResponse.getResponse());
                                int code = jsonObject.optInt("code");
                                String message = jsonObject.optString("message");
                                if (code == 0) {
                                    if ("add".equals(act)) {
                                        AuthorFollowEventBusUtils.eventBusForAuthorFollowState(authorId + "", true);

                                        String url = "javascript:focusAuthor('" + authorId + "')";
                                        JSHookAop.loadUrl(mWebView, url);
                                        mWebView.loadUrl(url);

                                    } else if ("delete".equals(act)) {
                                        AuthorFollowEventBusUtils.eventBusForAuthorFollowState(authorId + "", false);

                                        String url = "javascript:unFocusAuthor('" + authorId + "')";
                                        JSHookAop.loadUrl(mWebView, url);
                                        mWebView.loadUrl(url);
                                    }

                                } else {
                                    ToastUtils.show(context, message, 1000);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }


                    }

                    @Override
                    public Object doInBackground(HttpManager.PCResponse pcResponse) {
                        return null;
                    }
                }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, url, headers, null);

            }

        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FollowAuthorEvent followAuthorEvent) {//关注合作资讯作者
        // Keeps the page's follow button in step with follow changes posted from other screens.
        if (followAuthorEvent != null) {
            try {
                String mFunc;
                if (followAuthorEvent.isFollow()) {
                    mFunc = "focusAuthor";
                } else {
                    mFunc = "unFocusAuthor";
                }
                String url = "javascript:" + mFunc + "('" + followAuthorEvent.getAuthorId() + "')";
                JSHookAop.loadUrl(mWebView, url);
                mWebView.loadUrl(url);
            } catch (Exception e) {
                Log.e("PullScreenWebView1", e.toString());
            }
        }
    }

    private void gotoShareCard(String path) {
        LogUtilKt.log("FFB-->","gotoShareCard");
        // The 1000 ms debounce only applies when path is empty. Since lastClickTime starts at 0,
        // the first call is never debounced.
        if (TextUtils.isEmpty(path)&&System.currentTimeMillis()-lastClickTime<1000) {
            return;
        }
        // An already open share layer blocks a second open.
        if (shareWebViewLayout!=null && shareWebViewLayout.isOpenShare()) {
            return;
        }
        if (shareWebViewLayout != null) {
            if (!NetworkUtil.getInstance().isNetworkAvailable()) {
                ToastUtils.show("未找到网络连接！", Toast.LENGTH_SHORT);
                return;
            }
            ll_share_layout.setVisibility(View.VISIBLE);
            shareWebViewLayout.setVisibility(View.VISIBLE);
            shareWebViewLayout.setShareType(0);
            shareWebViewLayout.setBase64SharePic(path);
            shareWeibo("", "", "");
            shareWebViewLayout.setShareListener(listenerCard);
            shareWebViewLayout.setContentMessage(content);
            openShareLayoutUp();
            shareWebViewLayout.setBackground();
            shareWebViewLayout.isShowTip(false);
        }

        // The click time is recorded even when there is no share layout.
        lastClickTime = System.currentTimeMillis();
        // 图片就绪后补做卡片
        if (makeCardLater&&!TextUtils.isEmpty(path)) {
            if (shareWebViewLayout!=null) {
                shareWebViewLayout.makeCard();
            }
            makeCardLater = false;
        }
    }
    private MFSnsShareContent content;
    /**
     * Milliseconds from System.currentTimeMillis, compared against a 1000 ms window.
     */
    public long lastClickTime = 0;
    private ShareBase64Layout shareWebViewLayout = null;
    private boolean makeCardLater = false;
    /**
     * Created on the thread that builds the activity, so posted tasks run on that thread's looper.
     */
    private final Handler mHandlerWebShareCard = new Handler();
}
