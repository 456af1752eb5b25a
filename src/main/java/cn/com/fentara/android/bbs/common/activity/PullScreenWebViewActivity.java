/*
 * Hosts a full-screen web page with a top banner, a share button and native hooks the page can
 * call. onCreate runs a fixed order: initParams settles mUrl from the intent, initView and initUrl
 * read that mUrl, initOrientation needs the banner that initView found, and initWebView binds the
 * WebView before its clients and JS bridges are attached and the page loads. Navigations pass
 * through the WebViewClient, which handles logout, login, ad-orientation, diagnostic and share
 * links itself and sends the rest to AppUriJumpUtils. After each page finishes, injected scripts
 * push the page HTML back into the bridges. Those bridges fill the share fields that showWeibo
 * reads and the problems list that networkTest indexes.
 */
package cn.com.fentara.android.bbs.common.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.networkTest.NetworkTestData;
import cn.com.pc.framwork.module.http.networkTest.NetworkTestManager;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.config.Urls;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.model.Account;
import cn.com.fentara.android.bbs.browser.module.model.PullScreenWebView;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.bbs.browser.utils.EnvUtil;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;
import cn.com.fentara.android.bbs.browser.utils.MetadataUtils;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.browser.utils.UriUtils;
import cn.com.fentara.android.bbs.common.adapter.MFSnsShareAdapterListener;
import cn.com.fentara.android.bbs.common.adapter.MFSnsShareExceptDesc;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.bbs.common.webview.AutoWebViewJsInterface;
import cn.com.fentara.android.bbs.common.webview.BaseWebView;

import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsShareContent;
import com.velrelin.android.develop.sns.MFSnsShareListener;
import com.velrelin.android.develop.sns.MFSnsShareService;
import com.velrelin.android.develop.sns.MFSnsUtil;
import com.velrelin.android.develop.sns.activity.MFSnsSelectPlatformNewActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 打开全屏网页Activity
 */
public class PullScreenWebViewActivity extends Activity {
    /**
     * Set from the "adParam" extra; when it carries a non-empty ad URL, that URL replaces the
     * "url" extra and sharing is enabled from the start.
     */
    private PullScreenWebView.PullScreenParam adParam;
    private BaseWebView mWebView;
    private ViewGroup mBackImageView;
    private RelativeLayout mBanner;
    private ImageView mShareImageView;
    private TextView mTitleTv;
    private ProgressBar progressBar;
    private TextView mRightTv;

    /**
     * Page address after the rewrites in initParams and initUrl; showWeibo, the cookie sync after
     * login and the banner click listener read it later.
     */
    private String mUrl;
    /**
     * Last non-empty WebView title seen in onLoadResource; showWeibo uses it as the share title
     * only while titleActivity is still null.
     */
    private String title;
    // 页面是否发生错误
    private boolean isError;
    // 默认竖屏
    private static int orientation = 1;

    /**
     * A value of 1 makes the share image invisible; any other value, including 0 when the extra is
     * absent, shows it.
     */
    private int hiddenShareBtn;

    /**
     * When true, showWeibo sets no share description.
     */
    private boolean isAdFrom = false;
    /**
     * Set by initUrl when mUrl contains "isActivity=1"; it makes sharing use urlActivity and the
     * custom listener built in setListener.
     */
    private boolean isActivity = false;
    /**
     * titleActivity, urlActivity, contentActivity and imageUrl are written by showSource, and
     * again by parseShareData just before a share, so the later writer wins.
     */
    private String titleActivity;
    private String urlActivity;
    private String contentActivity;
    private String imageUrl;
    /**
     * Gate checked by shareWeibo; true for ad launches, and also once any page has called
     * showSource through the injected script.
     */
    private boolean isShare;
    /**
     * Raw JSON from the page's updateShareInfo call; it is parsed only when a share starts.
     */
    private String shareDatas;
    /**
     * One diagnostic choice parsed from the page: a label and the domains to test when it is
     * picked.
     */
    private static class NetworkProblem {
        public String name;
        public ArrayList<String> domains = new ArrayList<String>();
    }
    /**
     * Appended to by parseHtml on each qualifying page finish, so repeated loads add entries
     * again; networkTest looks entries up by position from the start.
     */
    private List<NetworkProblem> problems =  new ArrayList<NetworkProblem>();
    //文件上传
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Callback for the Uri[] file-chooser path; onActivityResult delivers the pick to whichever of
     * the two callbacks is set and then clears it.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    /**
     * Request code that tells file-chooser results apart from the login request code 200.
     */
    private static final int FILECHOOSER_RESULTCODE = 1;

    /**
     * From the "notification" extra; a non-empty value is passed to Mofang.onNotificationClick
     * during initParams.
     */
    private String mofangId;
    /**
     * From the "type" extra, default 0; onResume uses it to pick the page label passed to
     * Mofang.onResume, and values other than 0, 1 or 2 skip that call.
     */
    private int type;



    @SuppressLint("JavascriptInterface")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // 初始化View
        setContentView(R.layout.lib_pullscreen_webview_layout);

        // 初始化参数
        initParams();

        //初始化View
        initView();

        // 判断地址是否包含isActivity
        initUrl();

        // 处理屏幕方向
        initOrientation();

        // 对FullScreenWebView进行初始化
        initWebView();

        // Returning true from shouldOverrideUrlLoading stops the WebView from loading the URL
        // itself; each branch below either consumes the link or hands it on.
        WebViewClient wvc = new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A logout link is turned into a broadcast, and goBack keeps the WebView on the
                // previous page instead of showing the logout page.
                if(url.contains("/passport3/passport/logout_b.jsp") || url.contains("/passport3/passport/logout_b.jsp")){
                    Log.i("cww","退出登录hha");
                    Intent i = new Intent("cn.com.fentara.android.bbs.browser.module.bbs.action_to_loginout");
                    if (Build.VERSION.SDK_INT >= 26) {
                        i.addFlags(16777216);//允许后台的接收者收到该广播
                    }
                    sendBroadcast(i);
                    mWebView.goBack();
                    return  true;
                }
                // A login link opens the native login screen only when no one is logged in;
                // callback "load" tells onActivityResult to reload the page afterwards. If someone
                // is already logged in, the link falls through to the general dispatch below.
                if (url.contains("/my/passport/login.jsp") || url.startsWith("/my/passport/login.jsp")) {
                    if (!AccountUtils.isLogin(getApplicationContext())) {
                        Bundle extras = new Bundle();
                        extras.putString("callback","load");
                        IntentUtils.startLoginActivityForResult(PullScreenWebViewActivity.this, 200, extras);
                        return true;
                    }
                } else {
                    //ad orientation
                    if ((url.startsWith("http://") || url.startsWith("https://")) && url.indexOf("orient") > -1) {
                        PullScreenWebView.PullScreenParam adParam = new PullScreenWebView.PullScreenParam();
                        adParam.parseParam(url);
                        handleAdOrientation(adParam);
                        String adUrl = adParam.getAdUrl();
                        // Ad URLs on the app's own site domain are upgraded to https, unless they
                        // carry nohttps=1.
                        if(!TextUtils.isEmpty(adUrl) && !adUrl.contains("nohttps=1") && adUrl.contains(".dalbelia.com.cn") && adUrl.startsWith("http://")){
                            adUrl = adUrl.replace("http://","https://");
                        }
                        view.loadUrl(adUrl);
                        return true;
                    }
                    //网络诊断
                    if (url.contains("pcaction://net-diagno")){
                        // networkTest reads the problem index from the text after the link's last
                        // "/".
                        networkTest(url);
                        return true;
                    }

                    //用户分享
                    if (view != null && url.contains("pcaction://user-share")){
                        shareWeibo();
                        return true;
                    }
                }

                //other
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    if (!url.contains("?")) {
                        return AppUriJumpUtils.dispatchByUrl(PullScreenWebViewActivity.this, mWebView, url + "?FromPCapp=DALBELIA_INFO_ANDROID_" + LibEnv.versionName);
                    }else {
                        return AppUriJumpUtils.dispatchByUrl(PullScreenWebViewActivity.this, mWebView, url + "&FromPCapp=DALBELIA_INFO_ANDROID_" + LibEnv.versionName);
                    }
                } else {
                    return AppUriJumpUtils.dispatchByUrl(PullScreenWebViewActivity.this, mWebView, url);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Progress is shown at page start and hidden again by onLoadResource, not by
                // onPageFinished.
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // isError is cleared only in onResume, so after a load error the WebView stays
                // hidden for later pages until the activity resumes again.
                if (!isError) {
                    if (mWebView.getVisibility() == View.INVISIBLE || mWebView.getVisibility() == View.GONE) {
                        mWebView.setVisibility(View.VISIBLE);
                    }
                }
                //获取网页内容
                view.loadUrl("javascript:window.local_obj.showSource('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                view.loadUrl("javascript:window.PCJSKit.showSource('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                view.loadUrl("javascript:window.PCJSKit.showSource(document.documentElement.outerHTML)");
                view.loadUrl("javascript:window.handler.show(document.documentElement.outerHTML)");
                // The share image starts unclickable in initView, so sharing waits until at least
                // one page has finished and its metadata has been pushed.
                mShareImageView.setClickable(true);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);

                progressBar.setVisibility(View.GONE);
                // 设置标题
                title = mWebView.getTitle();
                // A title is shown only when it is non-empty and not a piece of the current URL;
                // otherwise the banner text is left as it was.
                if (title != null && !"".equals(title) && !mWebView.getUrl().contains(title)) {
                    mTitleTv.setText(title);
                    mTitleTv.setEllipsize(TextUtils.TruncateAt.END);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Sets isError so that onPageFinished, which follows an error, does not make the
                // WebView visible again.
                mWebView.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
                isError = true;
                ToastUtils.show(getApplicationContext(), "加载网页出错!", 0);
            }
        };

        // 设置WebView可点击链接

        mWebView.setWebViewClient(wvc);

        //支持文件上传
        mWebView.setWebChromeClient(new WebChromeClient() {

            // The openFileChooser overloads carry no @Override and serve older WebView versions;
            // each one ends here and opens an image-only picker under FILECHOOSER_RESULTCODE.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "选择图片"), FILECHOOSER_RESULTCODE);
            }

            // Returning true promises that filePathCallback will be answered later;
            // onActivityResult does this, passing null when nothing usable was picked.
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                mFilePathCallback = filePathCallback;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "选择图片"), FILECHOOSER_RESULTCODE);
                return true;
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                openFileChooser(uploadMsg, null,null);
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                openFileChooser(uploadMsg, acceptType,null);
            }
        });

        // 加载URL，设置本地对象
        String url = mUrl;
        // Same https upgrade as for ad links. mUrl is never null here because initParams defaults
        // it to "".
        if(!mUrl.isEmpty() && !mUrl.contains("nohttps=1") && mUrl.contains(".dalbelia.com.cn") && mUrl.startsWith("http://")){
            url = mUrl.replace("http://","https://");
        }

        // These two page types are switched back to http after the upgrade above, so the upgrade
        // does not reach them.
        if (url.contains("m.dalbelia.com.cn") && url.contains("add_prediction_one")){
            url = url.replace("https://","http://");
        }

        if (url.contains("m.jr.dalbelia.com.cn") && url.contains("planInfo")){
            url = url.replace("https://","http://");
        }
        mWebView.loadUrl(url);
        // 清除WebView缓存
        mWebView.clearCache(true);

        // 设置本地对象，供JS调用
        mWebView.addJavascriptInterface(new InJavaScriptLocalObj(PullScreenWebViewActivity.this), "local_obj");
        mWebView.addJavascriptInterface(new InJavaScriptLocalObj(PullScreenWebViewActivity.this), "PCJSKit");
        mWebView.addJavascriptInterface(new Handler(), "handler");

    }

    /**
     * Assumes the intent has extras. An ad URL takes priority over the "url" extra; then two host
     * rewrites run on the chosen address.
     */
    private void initParams() {
        Bundle extras = getIntent().getExtras();

        Intent intent = getIntent();
        mofangId = intent.getStringExtra("notification");
        type = intent.getIntExtra("type", 0);
        
        mUrl = extras.getString("url");

        hiddenShareBtn = extras.getInt("hiddenShareBtn");

        if(!TextUtils.isEmpty(mofangId)){
            Mofang.onNotificationClick(this, mofangId);
        }
        adParam = (PullScreenWebView.PullScreenParam) extras.get("adParam");
        imageUrl = "";
        if (adParam != null && !TextUtils.isEmpty(adParam.getAdUrl())) {
            // 广告对象不为空，直接使用广告URL，并显示分享按钮
            mUrl = adParam.getAdUrl();
            isShare = true;
            isAdFrom = true;
        } else {
            // 仅显示返回键
            isShare = false;
            // The "" default keeps mUrl non-null for the String calls in initView, initUrl and
            // onCreate.
            mUrl = extras.getString("url", "");
            isAdFrom = false;
        }

        // http://expert.dalbelia.com.cn => https://m.dalbelia.com.cn/appexpert
        if (mUrl != null && mUrl.startsWith("http://expert.dalbelia.com.cn/")) {
            mUrl = mUrl.replace("http://expert.dalbelia.com.cn/", "https://m.dalbelia.com.cn/appexpert/");
        }

        if (!TextUtils.isEmpty(mUrl) && mUrl.contains("feedback.dalbelia.com.cn/suggest/main.do")) {
            mUrl = mUrl.replace("http://", "https://").replace("feedback.dalbelia.com.cn/suggest/main.do",
                    "m.dalbelia.com.cn/feedback/app/suggest/main.do");
        }
    }

    /**
     * The banner's right side takes one of three forms: a text button on the feedback page,
     * nothing on the NETWORK_TEST page, or the share icon elsewhere.
     */
    private void initView() {
        mBanner = (RelativeLayout) findViewById(R.id.page_top_layout);
        mTitleTv = (TextView) findViewById(R.id.app_top_banner_centre_text);//标题
        mBackImageView = (ViewGroup) findViewById(R.id.app_top_banner_left_layout);
        mShareImageView = (ImageView) findViewById(R.id.app_top_banner_right_image);
        mRightTv = (TextView) findViewById(R.id.app_top_banner_right_text);

        //网络诊断
        if (!TextUtils.isEmpty(mUrl) && mUrl.contains("m.dalbelia.com.cn/feedback/app/suggest/main.do")){
            mShareImageView.setVisibility(View.GONE);
            mRightTv.setVisibility(View.VISIBLE);
            mRightTv.setTextColor(Color.parseColor("#1f89e3"));
            mRightTv.setText("网络诊断");
            mRightTv.setOnClickListener(clickListener);
        }else if (mUrl.equals(Urls.NETWORK_TEST)){
            mShareImageView.setVisibility(View.GONE);
            mRightTv.setVisibility(View.GONE);
            mTitleTv.setText("网络诊断");
        } else {
            mRightTv.setVisibility(View.GONE);
            mShareImageView.setBackgroundResource(R.drawable.app_button_artcle_bg);//分享
            int padding = DisplayUtils.convertDIP2PX(this, 10);
            mShareImageView.setPadding(padding,padding, padding, padding);
            mShareImageView.setImageResource(R.drawable.black_app_share_icon);

        //分享
            mShareImageView.setVisibility(ImageView.VISIBLE);
            mShareImageView.setOnClickListener(clickListener);
            mShareImageView.setClickable(false);

        }
        mBackImageView.setOnClickListener(clickListener);

        // Runs after the branches above, so hiddenShareBtn decides the share image's final
        // visibility in every case, even where a branch had set it to GONE.
        if (hiddenShareBtn == 1) {
            mShareImageView.setVisibility(View.INVISIBLE);
        } else {
            mShareImageView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Only URLs containing isActivity=1 are changed; that marker implies an existing query, so the
     * version parameters are joined with "&".
     */
    private void initUrl() {
        if (mUrl.contains("isActivity=1")) {
            isActivity = true;
            mUrl = mUrl + "&app_ver=" + LibEnv.versionName + "&FromPCapp=DALBELIA_INFO_ANDROID_" + LibEnv.versionName ;
        } else {
            isActivity = false;
        }
    }

    private void initOrientation() {
        // With a null adParam this only returns; the banner is hidden when the activity starts in
        // landscape, and onConfigurationChanged handles later rotations.
        handleAdOrientation(adParam);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mBanner.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化WebView
     */
    private void initWebView() {
        mWebView = (BaseWebView) findViewById(R.id.information_ad_webview);
        progressBar = (ProgressBar) findViewById(R.id.app_progressbar);
        // Both branches sync the session cookie for mUrl; only non-activity pages also get the
        // cookies from syncPangkuCookie.
        if (isActivity) {
            // 用户中心授权
            mWebView.syncCookie(PullScreenWebViewActivity.this, mUrl);
        } else {
            // 用户中心授权
            mWebView.syncCookie(PullScreenWebViewActivity.this, mUrl);
            this.syncPangkuCookie(PullScreenWebViewActivity.this);
        }
    }

    private void networkTest(String url) {
        // For a link ending in "/2", the text after the last slash is "2", so problems.get(2)
        // supplies the domains. A non-numeric tail or an index past the list end throws, and the
        // failure toast is shown instead.
        int last = url.lastIndexOf("/") + 1;
        try {
            int index = Integer.parseInt(url.substring(last));
            ArrayList<String> domains = problems.get(index).domains;
            // The listener bodies are empty, so the success toast only means the check was
            // started; its outcome is not reported here.
            NetworkTestManager.getInstants().checkNetwork(getApplicationContext(), new NetworkTestManager.OnNetworkTestListener() {
                @Override
                public void onFinished(NetworkTestData networkTestData) {
                }

                @Override
                public void onFail(String s) {

                }

            }, domains);
            ToastUtils.show(getApplicationContext(),"提交成功",1);


        }catch (Exception e){
            e.printStackTrace();
            ToastUtils.show(getApplicationContext(),"提交失败",1);
        }

        // Fully qualified because the inner class Handler below hides the android.os name.
        // Whatever the outcome, the activity closes 800 ms later.
        new android.os.Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 800);



    }


    private void parseHtml(String html) {
        // Both markers must appear after position 0. The text between them is read as a JSON array
        // such as [{"name":"A","domain":["x","y"]}], which gives one problem with two domains.
        if (html != null && html.indexOf("*@_HTML_META_START_") > 0 && html.indexOf("_HTML_META_END_@*") > 0) {
            String meta = html.substring(html.indexOf("*@_HTML_META_START_") + "*@_HTML_META_START_".length(), html.indexOf("_HTML_META_END_@*")).trim();
            try {
                JSONArray jsonArray = new JSONArray(meta);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject js = jsonArray.getJSONObject(i);
                    NetworkProblem problem = new NetworkProblem();
                    problem.name = js.optString("name");
                    // getJSONArray throws when "domain" is missing or not an array; the catch then
                    // stops the loop, and entries added before it are kept.
                    JSONArray domains = js.getJSONArray("domain");
                    for (int j = 0; j < domains.length(); j++) {
                        problem.domains.add(domains.optString(j));
                    }
                    problems.add(problem);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }

    }


    private void handleAdOrientation(PullScreenWebView.PullScreenParam param) {

        // The setting defaults to 0, so with system auto-rotate off or unreadable, ad parameters
        // never change the orientation.
        if(Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 0){
            return;
        }
        if (null != param) {
            // The orient value is stored in the static field even when it is not 1, but only 1
            // changes the requested orientation, to sensor-driven.
            orientation = param.getOrient();
            if (orientation == 1) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Goes back through the page history first and closes the activity only when there is
        // none.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();
        isError = false;
        if(type == 0){
            Mofang.onResume(this, "全屏WebView");
        }else if(type == 1){
            Mofang.onResume(this, "找车-分期购车");
        }else if(type == 2){
            Mofang.onResume(this, "找车-团购通知我");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Taken for the login request 200, or whenever LibEnv.LOGIN_51200 equals 10, provided the
        // result is OK; the flag is reset to 0 afterwards either way.
        if ((requestCode == 200 || LibEnv.LOGIN_51200 == 10) && resultCode == RESULT_OK) {
            String callback = data.getStringExtra("callback");
            if (AccountUtils.isLogin(getApplicationContext())) {
                // 用户中心授权
                mWebView.syncCookie(PullScreenWebViewActivity.this, mUrl);
                this.syncPangkuCookie(PullScreenWebViewActivity.this);
                // "load" reloads the page and registers the bridges again. Any other callback is
                // called as a page function with the session id; for example callback "f" runs
                // javascript:f('<session>').
                if(callback.equals("load")){
                    mWebView.clearCache(true);
                    mWebView.reload();
                    mWebView.addJavascriptInterface(new InJavaScriptLocalObj(PullScreenWebViewActivity.this), "local_obj");
                    mWebView.addJavascriptInterface(new InJavaScriptLocalObj(PullScreenWebViewActivity.this), "PCJSKit");
                }else {
                    String session = AccountUtils.getLoginAccount(getApplicationContext()).getSessionId();
                    mWebView.loadUrl("javascript:"+callback+"('"+session+"')");
                }
            }
            LibEnv.LOGIN_51200 = 0;
        } else if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null != mFilePathCallback){
                // A cancelled or empty pick gives a null result, and UriUtils.getPath turns the
                // content Uri into a file path where it can.
                Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
                String path = UriUtils.getPath(this, result);
                // The array callback gets null when the path can't be resolved; the single-Uri
                // callback below falls back to the original Uri instead.
                Uri[] uris = path == null ? null : new Uri[]{Uri.fromFile(new File(path))};
                mFilePathCallback.onReceiveValue(uris);
                mFilePathCallback = null;
            } else if (null != mUploadMessage) {
                Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
                String path = UriUtils.getPath(this, result);
                result  = path == null ? result : Uri.fromFile(new File(path));
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }

        }
        // Runs for every request code once a share listener exists, so share SDK results coming
        // back here reach that listener.
        if (listener != null) {
            MFSnsUtil.doResultIntent(this, data, listener);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        Mofang.onPause(this);
        mWebView.onPause();
    }


    /**
     * 分享文章按钮
     */
    public void shareWeibo() {
        // Without a network it shows a toast; with isShare still false it returns without any
        // feedback.
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            ToastUtils.show(this, "未找到网络连接！", 0);
            return;
        }
        if (isShare) {
            showWeibo();
        }
    }

    public void showWeibo() {
        if(isActivity){
            // Drops the "&fromapp" fragment from mUrl itself, so the field stays changed for later
            // shares.
            mUrl = mUrl.replace("&fromapp", "");
        }
        MFSnsShareContent content = new MFSnsShareContent();
        String contentText = LibEnv.APP_SHARE_FROM + mUrl + LibEnv.APP_DOWNLOAD_URL;
        parseShareData();
        if (!isActivity) {
            content.setWapUrl(mUrl);
            // showSource sets titleActivity to "" even when parsing fails, so after any bridge
            // call the title comes from the page data and may be empty; the WebView title is used
            // only before that.
            if (titleActivity != null) {
                content.setTitle(titleActivity);
                content.setContent(titleActivity);
            } else {
                content.setTitle(title);
                content.setContent(title);
            }
            // A non-empty link from the page data replaces mUrl as the shared link.
            if(!TextUtils.isEmpty(urlActivity)){
                content.setWapUrl(urlActivity);
                content.setUrl(urlActivity);
            }else{
                content.setWapUrl(mUrl);
                content.setUrl(mUrl);
            }

            // imageUrl starts as "" in initParams, so this check is never on null; an empty value
            // falls back to the default thumbnail.
            if (imageUrl.isEmpty()) {
                content.setImage(Urls.DEFAULT_THUMB_URL);
            } else {
                content.setImage(imageUrl);
            }
            content.setHideContent(contentText);
            // 分享描述
            if (!isAdFrom) {
                if(TextUtils.isEmpty(contentActivity)){
                    content.setDescription("这篇内容不错，点击看看。");
                }else {
                    content.setDescription(contentActivity);
                }
            }

        } else {
            // Activity pages share urlActivity with no fallback to mUrl.
            content.setWapUrl(urlActivity);
            if (titleActivity != null) {
                content.setTitle(titleActivity);
                content.setContent(titleActivity);
            } else {
                content.setTitle(title);
                content.setContent(title);
            }
            content.setUrl(urlActivity);
            if (imageUrl.isEmpty()) {
                content.setImage(Urls.DEFAULT_THUMB_URL);
            } else {

                content.setImage(imageUrl);
            }
            if (!isAdFrom) {
                if(TextUtils.isEmpty(contentActivity)){
                    content.setDescription("这篇内容不错，点击看看。");
                }else {
                    content.setDescription(contentActivity);
                }
            }
            content.setHideContent(LibEnv.APP_SHARE_FROM + urlActivity + LibEnv.APP_DOWNLOAD_URL);
        }
        Intent intent = new Intent(PullScreenWebViewActivity.this, MFSnsSelectPlatformNewActivity.class);
        intent.putExtra("content", content);

        // Non-activity pages get the stock adapter labelled with mUrl; activity pages get the
        // listener from setListener, which reports successes back to the page.
        if (!isActivity) {
            listener = new MFSnsShareAdapterListener("活动页-分享页面", mUrl);
        } else {
            setListener();
        }
        // The listener and share handler are set statically before the picker starts, so the
        // picker uses whatever this activity set last.
        MFSnsSelectPlatformNewActivity.setShareListener(listener);
        MFSnsShareService.setMfSnsShare(new MFSnsShareExceptDesc());// 设置隐藏对象到分享器

        startActivity(intent);
    }

    /**
     * Invalid JSON is ignored and the earlier values stay; keys missing from valid JSON become "".
     */
    private void parseShareData() {
        if (!TextUtils.isEmpty(shareDatas)) {
            try {
                JSONObject jsonObject = new JSONObject(shareDatas);
                imageUrl = jsonObject.optString("imgUrl","");
                titleActivity = jsonObject.optString("title","");
                urlActivity = jsonObject.optString("link","");
                contentActivity = jsonObject.optString("desc","");

            } catch (JSONException e) {
            }
        }
    }

    /**
     * Null until the first share; onActivityResult and onNewIntent pass results to it only once it
     * exists.
     */
    MFSnsShareListener listener;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Share results that come back as a new intent go to the same listener that
        // onActivityResult uses.
        if (listener != null) {
            MFSnsUtil.doResultIntent(this, intent, listener);
        }
    }

    private void setListener() {
        listener = new MFSnsShareAdapterListener() {
            @Override
            public void onSelectedResume(Context context) {
                super.onSelectedResume(context);
            }

            @Override
            public void onSelectedPause(Context context) {
                super.onSelectedPause(context);
            }

            @Override
            public void onTextSharedCopy(Context context) {
                super.onTextSharedCopy(context);
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the page-supplied link, not mUrl.
                cm.setText(urlActivity);//文本内容
            }

            @Override
            public void onTencentQzoneSucceeded(Context context) {
                super.onTencentQzoneSucceeded(context);
                // Each successful platform share calls the page's appShare() function so the page
                // can react to the share.
                mWebView.loadUrl("javascript: appShare()");
            }

            @Override
            public void onTencentQQSucceeded(Context context, Object arg1) {
                super.onTencentQQSucceeded(context, arg1);
                mWebView.loadUrl("javascript: appShare()");
            }

            @Override
            public void onWeiXinSucceeded(Context context) {
                super.onWeiXinSucceeded(context);
                mWebView.loadUrl("javascript: appShare()");
            }

            @Override
            public void onWeiXinFriendsSucceeded(Context context) {
                super.onWeiXinFriendsSucceeded(context);
                mWebView.loadUrl("javascript: appShare()");
            }

            @Override
            public void onSinaSucceeded(Context context) {
                super.onSinaSucceeded(context);
                mWebView.loadUrl("javascript: appShare()");
            }

            @Override
            public void onPause(Context context) {
                super.onPause(context);
            }

            @Override
            public void onResume(Context context) {
                super.onResume(context);
            }

            @Override
            public void onWeiXinNoSupported(Context context, boolean isInstalled) {
                if (!isInstalled) {
                    Toast.makeText(context, "您尚未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
                }
                // Closes the calling screen when the required app is missing or too old.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }

            @Override
            public void onSucceeded(Context context) {
                super.onSucceeded(context);

            }

            @Override
            public void onFailed(Context context, String errMsg) {
                super.onFailed(context, errMsg);

            }

        };
    }



    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only the banner changes with rotation; the WebView keeps its state.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏隐藏Banner
            mBanner.setVisibility(View.GONE);
        } else {
            // 恢复Banner
            mBanner.setVisibility(View.VISIBLE);
        }
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The three banner controls are told apart by view id; the text button acts only on
            // the feedback page and opens NETWORK_TEST with no WebView.
            int id = v.getId();
            if (id == R.id.app_top_banner_left_layout) {
                onBackPressed();
            } else if (id == R.id.app_top_banner_right_image) {
                shareWeibo();
            } else if (id == R.id.app_top_banner_right_text) {
                if (!TextUtils.isEmpty(mUrl) && mUrl.contains("m.dalbelia.com.cn/feedback/app/suggest/main.do")){
                    AppUriJumpUtils.dispatchByUrl(PullScreenWebViewActivity.this,null,Urls.NETWORK_TEST);
                }
            }
        }
    };
    /**
     * One class registered under two JS names; its methods run on a WebView background thread and
     * write to the activity's share fields.
     */
    final class InJavaScriptLocalObj extends AutoWebViewJsInterface {

        public InJavaScriptLocalObj(Context context) {
            super(context);
        }

        @JavascriptInterface
        public void showSource(String html) {
            // Any page running the injected script turns sharing on, even if it supplies no
            // metadata.
            isShare = true;
            MetadataUtils.Metadata metadata = null;
            try{
                metadata = MetadataUtils.praseHtml(html);
                imageUrl = metadata.getString("imgUrl", "");
                titleActivity = metadata.getString("title", "");
                urlActivity = metadata.getString("link", "");
                contentActivity = metadata.getString("desc","");
            }catch (Exception c){
                // Any parse failure clears all four fields to "", which showWeibo then treats as
                // missing image, link and description.
                imageUrl = "";
                titleActivity = "";
                urlActivity = "";
                contentActivity = "";
            }

        }

        @JavascriptInterface
        public void seeVRVideoExt(String extJson) {
            String pageUrl = "";
            try {
                JSONObject jsonObject = new JSONObject(extJson);
                // Only pageUrl is kept; the other values are read and dropped.
                jsonObject.optString("title");
                jsonObject.optString("videoUrl");
                jsonObject.optString("logoUrl");
                jsonObject.optString("coverUrl");
                pageUrl = jsonObject.optString("pageUrl");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // On API 19 and above this call does nothing; below that, a non-empty page URL opens
            // in a new instance of this activity.
            if (Build.VERSION.SDK_INT < 19) {
                if (pageUrl != null && !"".equals(pageUrl)) {
                    Intent i = new Intent();
                    i.setClass(PullScreenWebViewActivity.this, PullScreenWebViewActivity.class);
                    i.putExtra("url", pageUrl);
                    startActivity(i);
                }
            }

        }

        @JavascriptInterface
        public String getDeviceInfo() {
            StringBuilder info = new StringBuilder();
            // For example, it builds "platform=Android&systemVersion=30&deviceType=" followed by
            // the device model.
            info.append("platform=").append("Android").append("&").append("systemVersion=")
                    .append(Build.VERSION.SDK_INT).append("&").append("deviceType=").append(Build.MODEL);
            return info.toString();
        }

        @JavascriptInterface
        public void updateShareInfo(String  jsonStr){
            // Stored as raw text and parsed by parseShareData when a share starts, so it takes
            // priority over showSource values.
            shareDatas = jsonStr;
        }

        @JavascriptInterface
        public void preDownloadImage(String url) {
        }

        @JavascriptInterface
        public boolean getBindStatus() {
            return true;
        }

    }

    /**
     * Plain bridge class exposed to the page as "handler"; the name hides android.os.Handler
     * inside this activity.
     */
    class Handler{


        @JavascriptInterface
        public void show(String html) {
            // Parses only while the banner shows the diagnostic title that initView sets for the
            // NETWORK_TEST page.
            if (mTitleTv.getText().toString().trim().equals("网络诊断")){
                parseHtml(html);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the WebView after the activity itself has been torn down.
        mWebView.destroy();
    }

    /**
     * Applies only when someone is logged in; it writes two cookies for a fixed address, the
     * session id under EnvUtil's prefix and "cmu=" with the username.
     */
    public void syncPangkuCookie(Context context){
        //统一登陆成功后
        if (AccountUtils.isLogin(context)) {
            //前缀写死
            String url = "http://pangku.com/wx/s-dalbelia/ucenter";
            //获取SessionId
            Account account = AccountUtils.getLoginAccount(context);
            String sessionId = account.getSessionId();
            //获取用户名
            String userName = account.getUsername();
            account.getUserId();
            // createInstance must come before CookieSyncManager.getInstance; the final sync pushes
            // the new cookies to the WebView's cookie store.
            CookieSyncManager.createInstance(context);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.setCookie(url, EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
            cookieManager.setCookie(url, "cmu=" + userName);
            CookieSyncManager.getInstance().sync();
        }
    }
}
