package cn.com.fentara.android.common.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.bbs.browser.module.widget.ShareWebViewLayout;
import cn.com.fentara.android.browser.ApplicationInitUtil;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.SensorsHelper;
import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.model.PullScreenWebView;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity;
import cn.com.fentara.android.browser.module.information.ImageShowActivity;
import cn.com.fentara.android.browser.module.informationcenter.mycomment.MyCommentUtil;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.DataCache;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.URLUtils;
import cn.com.fentara.android.common.getui.GeTuiIntentService;
import cn.com.fentara.android.common.location.LocationHelper;
import cn.com.fentara.android.common.location.SelectedCity;
import cn.com.fentara.android.common.sectionlist.SlidingLayer;
import cn.com.fentara.android.common.webview.BaseWebView;
import cn.com.fentara.android.common.webview.CacheWebView;
import cn.com.fentara.android.common.widget.popuwindow.NormalCommentBottomDialog;
import cn.com.fendevio.sonic.SonicRuntimeImpl;
import cn.com.fendevio.sonic.SonicSessionClientImpl;
import com.velrelin.android.basic.Mofang;
import com.pc.utils.NetworkUtil;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.tencent.sonic.sdk.SonicConfig;
import com.tencent.sonic.sdk.SonicEngine;
import com.tencent.sonic.sdk.SonicSession;
import com.tencent.sonic.sdk.SonicSessionConfig;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PullScreenWebViewActivity1 extends BaseFragmentActivity implements ShareWebViewLayout.ShareInterface {

    public BaseWebView mWebView;
    private String functionName = "";
    private int location = 0;
    private String cityId =LocationHelper.getSelectedCityId(180);
    public Map<String, String> additionalHttpHeaders = new HashMap<>();
    private String mUrl;
    private String mUrlStr;
    private TextView cityTv;
    private String currCity;
    private boolean isFinish;
    private RelativeLayout app_top_banner_content;
    private PullScreenWebView.PullScreenParam adParam;

    private boolean isRedirected = false;

    private NormalCommentBottomDialog normalCommentBottomDialog;
    private SonicSession sonicSession;
    private SonicSessionClientImpl sonicSessionClient = null;

    private boolean isIpChannel =false;

    private boolean needTrackLoadingTime =false;
    private long loadingStartTime=0;

    private final Handler mHandlerWebShareCard = new Handler();
    private boolean mIsFirst = true;
    private final Handler handler = new Handler();
    private final SlidingLayer.OnInteractListener interactListener = new SlidingLayer.OnInteractListener() {
        @Override
        public void onOpen() {

        }

        @Override
        public void onClose() {

        }

        @Override
        public void onOpened() {

        }

        @Override
        public void onClosed() {
            // 通知，通知选中城市变了，查看该城市，web界面刷新页面
            SelectedCity selectedCity = LocationHelper.getSelectedCity();
            if (selectedCity != null) {
                String name = selectedCity.getName();
                Env.marketParam = "pro=" + selectedCity.getPro() + "&city=" + name;
                // The first close after start only records currCity at the bottom; the page is
                // notified only when a known city changes to a different name.
                if ((currCity != null) && (!currCity.equals(name))) {
                    String newCityId = LocationHelper.getSelectedCityId(179);
                    // A new name that resolves to the same city id does not reload the page.
                    if (!cityId.equals(newCityId)) {
                        cityId = newCityId;
                        // The JavaScript calls run 300 ms later on cityTv's queue, using the name
                        // and selectedCity captured at close time.
                        cityTv.postDelayed(() -> {
                            cityTv.setText(name);
                            try {
                                JSONObject cityObj = new JSONObject();
                                cityObj.put("id", selectedCity.getId());
                                cityObj.put("name", name);
                                cityObj.put("province", selectedCity.getPro());
                                String source = selectedCity._source;
                                int locationType = -1;
                                // _source must not be null here, because a switch on a null String
                                // throws NullPointerException, which the JSONException catch below
                                // does not handle. Unknown sources keep -1.
                                switch (source) {
                                    case "SOURCE_PORT":
                                        locationType = 0;
                                        break;
                                    case "SOURCE_GPS":
                                        locationType = 1;
                                        break;
                                    case "SOURCE_LOCAL":
                                        locationType = 2;
                                        break;
                                    case "SOURCE_DEFAULT":
                                        locationType = 3;
                                        break;
                                }
                                // SOURCE_DEFAULT (3) and unknown sources (-1) both map to
                                // "default". For example, SOURCE_GPS gives 1, then "gps".
                                String locationTypeStr = "default";
                                switch (locationType) {
                                    case 0:
                                        locationTypeStr = "ip";
                                        break;
                                    case 1:
                                        locationTypeStr = "gps";
                                        break;
                                    case 2:
                                        locationTypeStr = "user";
                                        break;
                                    default:
                                        break;
                                }
                                cityObj.put("locationType", locationTypeStr);
                                // The JSON object is placed inside a single-quoted JavaScript
                                // string. This works only while its text contains no single quote;
                                // JSONObject quotes its own strings with double quotes.
                                JSHookAop.loadUrl(mWebView, "javascript:setCityId('" + cityObj + "')");
                                mWebView.loadUrl("javascript:setCityId('" + cityObj + "')");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The id is concatenated without quotes, so the page receives it as a
                            // bare literal.
                            JSHookAop.loadUrl(mWebView, "javascript:locationChange(" + selectedCity.getId() + ")");
                            mWebView.loadUrl("javascript:locationChange(" + selectedCity.getId() + ")");
                        }, 300);
                    }
                }
                currCity = name;
            }
        }
    };
    private String pageName = "";
    private boolean isTopRightShare = false;


    @Override
    protected void onStart() {
        super.onStart();
        // A view can have only one parent; addView throws IllegalStateException if mWebView is
        // still attached elsewhere. Index 0 places it beneath the layout's other children.
        CacheWebView.removeParent(mWebView);
        FrameLayout page_center_layout = findViewById(cn.com.dalbelia.android.browser.R.id.page_center_layout);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mWebView.setLayoutParams(layoutParams);
        page_center_layout.addView(mWebView, 0);
    }

    public void isRedirected(WebView view) {
        // The flag is sticky: once set it stays true. A null hit-test result, or one of
        // UNKNOWN_TYPE, means no tapped element started the load, so the navigation counts as a
        // redirect.
        isRedirected = isRedirected || view.getHitTestResult() == null
                || view.getHitTestResult().getType() == WebView.HitTestResult.UNKNOWN_TYPE;
    }

    private void loadUrl() {
        // Order of sources: cached HTML first, then the Sonic session, then a plain network load.
        // The cached page uses mUrlStr as both base and history URL, so relative links and back
        // navigation resolve against the real address.
        if (DataCache.hasArticle(mUrlStr)) {
            Log.d("浏览器页", "人物快讯栏目 setListener:已缓存 mUrlStr:" + mUrlStr);
            String html = DataCache.getHtmlAndLoad(mUrlStr);
            JSHookAop.loadDataWithBaseURL(mWebView, mUrlStr, html, "text/html", "UTF-8",
                    mUrlStr);
            mWebView.loadDataWithBaseURL(mUrlStr, html, "text/html", "UTF-8", mUrlStr);
        } else if (sonicSessionClient != null) {
            Log.d("浏览器页", "人物快讯栏目 setListener:腾讯SonicSession mUrlStr:" + mUrlStr);
            DataCache.cacheCommonHtml(mUrlStr, true);
            // The Sonic session was bound to this client in onCreate; clientReady lets it deliver
            // content to the bound WebView.
            sonicSessionClient.bindWebView(mWebView);
            sonicSessionClient.clientReady();
        } else {
            Log.d("浏览器页", "人物快讯栏目 setListener:mUrlStr:" + mUrlStr);
            DataCache.cacheCommonHtml(mUrlStr, true);
            JSHookAop.loadUrl(mWebView, mUrlStr, additionalHttpHeaders);
            mWebView.loadUrl(mUrlStr, additionalHttpHeaders);
        }
    }

    private void showCommentPop(final String commentUrl) {
        if (normalCommentBottomDialog != null) {
            normalCommentBottomDialog.dismiss();
        }
        NormalCommentBottomDialog.Builder builder = new NormalCommentBottomDialog.Builder(this);
        normalCommentBottomDialog = builder.callback(comment -> sendComment(commentUrl, comment)).build();
        normalCommentBottomDialog.show();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is scheduled before the url check below, so it is posted even when onCreate
        // finishes the activity early.
        ContextHelper.gMainHandler.postDelayed(reLoadRealRunnable, DalbeliaBrowser.quickWaitTime);

        loadingStartTime = System.currentTimeMillis();
        needTrackLoadingTime = true;

        EventBus.getDefault().register(this);
        initParams();

        // initParams must supply mUrl; a null or empty value closes the activity before any
        // session or view is created.
        if (mUrl == null || mUrl.isEmpty()) {
            isFinish = true;
            ToastUtils.show("url参数异常");
            finish();
            return;
        }
        initUrl();
        // The engine is created once per process and reused by later instances.
        if (!SonicEngine.isGetInstanceAllowed()) {
            SonicEngine.createInstance(new SonicRuntimeImpl(getApplication()),
                    new SonicConfig.Builder().build());
        }
        // 接入腾讯离线包
        sonicSession = SonicEngine.getInstance().createSession(mUrlStr,
                new SonicSessionConfig.Builder().build());
        // When no session can be created, sonicSessionClient stays null and loadUrl falls back to
        // a plain load.
        if (null != sonicSession) {
            sonicSessionClient = new SonicSessionClientImpl();
            sonicSession.bindClient(sonicSessionClient);
        } else {
            Log.d("yao", "create sonic session fail!");
        }
        loadUrl();
        setContentView(isIpChannel ? cn.com.dalbelia.android.browser.R.layout.pullscreen_webview_ipchanner_layout1
                : cn.com.dalbelia.android.browser.R.layout.pullscreen_webview_layout1);

        // 初始化期间显示加载层
        FrameLayout layout_pull_screen_loading_init =
                findViewById(cn.com.dalbelia.android.browser.R.id.layout_pull_screen_loading_init);
        layout_pull_screen_loading_init.setVisibility(View.VISIBLE);
        ApplicationInitUtil.getInstance(ContextHelper.application).initFromPush();
        layout_pull_screen_loading_init.setVisibility(View.GONE);

        Log.i("cww", "PullScreenWebViewActivity_onCreate");
        //强制开启gzip
        additionalHttpHeaders.put("Accept-Encoding", "gzip");

        initView();
        initCityView();
        // Must follow initView, which is expected to set app_top_banner_content. The banner is
        // hidden only if the screen is landscape at creation.
        initOrientation();
        initWebView();
        setListener();
        showFloatWindow(false);

        //神策统计
        initSensorPageViewTrack();

        quickNewsBrowsed();
    }

    private void trackComment(String url, String articleId, boolean success) {
        try {
            // Channel 7 is used for the news-flash scheme and 8 for any other page. Exceptions are
            // only logged, so tracking never interrupts the comment flow.
            if (!TextUtils.isEmpty(url) && url.contains("pcaction://information-news")) {
                SensorsHelper.INSTANCE.postContentComment(articleId, 7, "快讯页", success);
            } else {
                SensorsHelper.INSTANCE.postContentComment(articleId, 8, "H5页面", success);
            }
        } catch (Exception e) {
            Log.e("PullScreenWebView1", "Exception happens when track comment " + e);
        }
    }

    public static void closeKeyboard(Activity activity) {
        // 隐藏键盘
        InputMethodManager inputManager =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null; the keyboard is then left as is.
        if (inputManager != null) {
            inputManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }


    /**
     * 进入大图页面（pcaction://big-photo?data=）
     * 传递值：
     * {"currentIndex":0,"photos":[...],"width":0,"height":0}
     *
     * @param parseUrl
     */
    private void gotoBigImage(String parseUrl) {
        parseUrl = parseUrl.replace("pcaction://big-photo?data=", "");
        ArrayList<String> imageList = new ArrayList<String>();
        try {
            JSONObject jsonObject = new JSONObject(parseUrl);
            int currentIndex = jsonObject.optInt("currentIndex");
            JSONArray jsonArray = jsonObject.optJSONArray("photos");
            // A missing "photos" array gives an empty list; a missing "currentIndex" gives 0.
            // Invalid JSON opens nothing.
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    imageList.add(jsonArray.optString(i));
                }
            }
            Bundle bundle = new Bundle();
            bundle.putInt("pos", currentIndex);
            bundle.putStringArrayList("images", imageList);
            // The whole JSON payload is passed on as well, after the scheme prefix has been
            // removed.
            bundle.putString("allpic", parseUrl);
            bundle.putString("mofang", "资讯-文章大图");
            // The image page opens only when the network is available; otherwise a toast is shown.
            if (NetworkUtil.getInstance().isNetworkAvailable()) {
                IntentUtils.startActivity(this, ImageShowActivity.class, bundle);
                Mofang.onEvent(this, "article_link_400", "图片");
            } else {
                ToastUtils.show(this, "网络不给力", Toast.LENGTH_SHORT);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 未登录时跳转登录页
    private boolean handleWebViewLogin() {
        boolean isHandled = false;
        // Returns true only when it started the login page (request code 200). "load" is passed as
        // the callback for the work to resume afterwards.
        if (!AccountUtils.isLogin(getApplicationContext())) {
            Bundle bundle = new Bundle();
            functionName = "load";// 设置需要完成业务处理
            bundle.putString("callback", functionName);// 需要回调后的业务处理
            IntentUtils.startActivityForResult(this, LoginActivity.class, bundle, 200);
            isHandled = true;
        }
        return isHandled;
    }

    private void initOrientation() {
        handleAdOrientation(adParam);

        int ot = getResources().getConfiguration().orientation;
        if (ot == Configuration.ORIENTATION_LANDSCAPE) {
            app_top_banner_content.setVisibility(View.GONE);
        }
    }

    private void sendComment(final String url, String comment) {
        Log.d("前端交互", "sendComment: ---->url:" + url + "  commentValue:" + comment);
        NetworkUtil networkUtil = NetworkUtil.getInstance();
        // Checks run in this order: network, login, empty text, length. For example, 2000
        // characters are sent and 2001 are rejected.
        if (networkUtil.isNetworkAvailable()) {
            if (AccountUtils.isLogin()) {
                if (TextUtils.isEmpty(comment)) {
                    ToastUtils.show("亲 ,您还没输入内容哦", Toast.LENGTH_SHORT);
                } else if (comment.length() > 2000) {
                    ToastUtils.show("超过2000字", Toast.LENGTH_SHORT);
                } else {
                    Account account = AccountUtils.getLoginAccount(this);
                    Map<String, String> queryParamsMap = URLUtils.getParams(url);
                    String title = queryParamsMap.get("title");
                    // The reply target is nested: topicid and floor come from the query of the
                    // "url" parameter. When that parameter is missing they are null.
                    String paramsUrl = queryParamsMap.get("url");
                    String articleId = queryParamsMap.get("articleId");
                    Map<String, String> paramsUrlMap = null;
                    if (paramsUrl != null) {
                        paramsUrlMap = URLUtils.getParams(paramsUrl);
                    } else {
                        paramsUrlMap = new HashMap<>();
                    }
                    String id = paramsUrlMap.get("topicid");
                    String floor = paramsUrlMap.get("floor");
                    String sessionId = account.getSessionId();
                    if (normalCommentBottomDialog != null) {
                        normalCommentBottomDialog.showLoading(true);
                    }
                    String nickName = account.getDisplayName();
                    Log.d("前端交互", "replyComment: ---->title:" + title + "  paramUrl:"
                            + paramsUrl + "  floor:" + floor + "  id:"
                            + id + " articleId " + articleId);
                    MyCommentUtil.replyComment(id, paramsUrl, comment, title, floor, nickName, sessionId,
                            new RequestCallBackHandler() {
                                @Override
                                public Object doInBackground(HttpManager.PCResponse response) {
                                    return null;
                                }

                                @Override
                                public void onFailure(int respCode, Exception e) {
                                    ToastUtils.exceptionToast(PullScreenWebViewActivity1.this.getApplicationContext(), e);
                                    if (normalCommentBottomDialog != null) {
                                        normalCommentBottomDialog.showLoading(false);
                                        normalCommentBottomDialog.dismiss();
                                    }
                                    // Network failures are tracked as unsuccessful comments, using
                                    // the same article id as a success.
                                    trackComment(url, articleId, false);
                                }

                                @Override
                                public void onResponse(Object result, HttpManager.PCResponse response) {
                                    if (normalCommentBottomDialog != null) {
                                        normalCommentBottomDialog.showLoading(false);
                                        normalCommentBottomDialog.dismiss();
                                    }
                                    // The result is shown 500 ms after the dialog closes. A
                                    // response without "resultMsg" throws JSONException and is
                                    // tracked as a failure.
                                    handler.postDelayed(() -> {
                                        JSONObject jsonObject;
                                        try {
                                            jsonObject = new JSONObject(response.getResponse());
                                            Log.d("前端交互", "jsonObject ----> " + jsonObject);
                                            ToastUtils.show(PullScreenWebViewActivity1.this,
                                                    jsonObject.getString("resultMsg"), Toast.LENGTH_SHORT);
                                            trackComment(url, articleId, true);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            Log.d("前端交互", "replyComment ---> JSONException ----> " + e);
                                            trackComment(url, articleId, false);
                                        }
                                        PullScreenWebViewActivity1.closeKeyboard(PullScreenWebViewActivity1.this);
                                    }, 500);

                                }
                            });
                }
            } else {
                ToastUtils.show("抱歉,发表帖子需要先登录", Toast.LENGTH_SHORT);
            }
        } else {
            ToastUtils.show("网络未连接", Toast.LENGTH_SHORT);
        }
    }

    private void initCityView() {
        if (cityTv != null) {
            // The city label is shown only when location is 1.
            cityTv.setVisibility(this.location == 1 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 提出解析推送的数据
     */
    private void handlePushIntent() {
        Intent intent = getIntent();
        if (intent!=null) {
            String key = intent.getStringExtra("key");
            // Without a "key" extra nothing is parsed and no open is tracked.
            if (TextUtils.isEmpty(key)){
                return;
            }

            try {
                //根据 sf_landing_type 处理跳转
                if (!TextUtils.isEmpty(key)) {
                    JSONObject keyJsonObjec = new JSONObject(key);
                    String sf_landing_type = keyJsonObjec.optString("sf_landing_type");
                    if ("OPEN_APP".equals(sf_landing_type)) {
                        // 启动 APP
                        Log.e("TODO", "-- 请启动 App --");
                    } else if ("LINK".equals(sf_landing_type)) {
                        // 打开 URL
                        String sf_link_url = keyJsonObjec.optString("sf_link_url");
                        if (!TextUtils.isEmpty(sf_link_url)) {
                            Log.e("TODO", "-- 请处理打开 URL --: " + sf_link_url);
                        }
                    } else if ("CUSTOMIZED".equals(sf_landing_type)) {
                        // 处理自定义消息
                        JSONObject customized = keyJsonObjec.optJSONObject("customized");
                        if (customized != null) {
                            Log.e("TODO", "-- 请处理自定义消息--: " + customized);

                            try {
                                String payload = customized.optString("payload");
                                // Of the landing types, only CUSTOMIZED can replace mUrl, and only
                                // with a non-empty value. Errors here are caught locally so
                                // tracking below still runs.
                                String mUrlValue = parseMessage(payload);
                                if (!TextUtils.isEmpty(mUrlValue)) {
                                    mUrl = mUrlValue;
                                }
                            } catch (Exception e) {
                                Log.d("PullScreenWebView1", e.toString());
                            }
                        }
                    }
                }
                //无论类型怎么处理 跳转都统计
                GeTuiIntentService.trackAppOpenNotification(key, "", "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private static boolean isJsonData(String data) {
        boolean isJsonData = false;
        if (data == null || "".equals(data)) {
            return isJsonData;
        }

        int typeIndex = data.indexOf("type");
        int contentIndex = data.indexOf("content");
        // Both keys must appear after position 0; a key at the very start does not count. This is
        // a text check, not a JSON validation, so parseMessage can still fail to parse.
        if (typeIndex > 0 && contentIndex > 0) {
            isJsonData = true;
        }

        return isJsonData;
    }

    private String parseMessage(String msgJson) {
        String mUrlValue = "";
        if (msgJson == null || "".equals(msgJson)) {
            return mUrlValue;

        }
        if (!isJsonData(msgJson)) {
            return mUrlValue;
        }

        // Text before the first "{" and after the last "}" is cut off. A missing brace is added
        // instead. For example, "type":1,"content":"c","mUrl":"u" becomes
        // {"type":1,"content":"c","mUrl":"u"}.
        int firstIndex = msgJson.indexOf("{");
        if (firstIndex < 0) {
            firstIndex = 0;
            msgJson = "{" + msgJson;
        }

        // lastIndexOf returns -1 when there is no "}", so lastIndex is 0 here and a closing brace
        // is appended.
        int lastIndex = msgJson.lastIndexOf("}") + 1;
        if (lastIndex <= 0) {
            msgJson = msgJson + "}";
            lastIndex = msgJson.length();
        }

        try {
            JSONObject jsonObject = new JSONObject(msgJson.substring(firstIndex, lastIndex));
            // Yields "" when "mUrl" is absent. An empty result leaves the caller's mUrl unchanged.
            mUrlValue = jsonObject.optString("mUrl");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return mUrlValue;
    }
}
