package cn.com.fentara.android.common.activity;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import cn.com.fentara.android.bbs.browser.module.widget.ShareBase64Layout;
import cn.com.fentara.android.bbs.browser.module.widget.ShareWebViewLayout;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.model.PullScreenWebView;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.utils.LogUtilKt;
import cn.com.fentara.android.browser.utils.UserInfoCollectUtils;
import cn.com.fentara.android.common.location.LocationHelper;
import cn.com.fentara.android.common.sectionlist.SlidingLayerManager;
import cn.com.fentara.android.common.webview.BaseWebView;
import cn.com.fentara.android.common.webview.LocationVideoWebChromeClient;
import cn.com.fentara.android.common.widget.CustomException;
import com.aliyun.demo.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.velrelin.android.develop.sns.MFSnsAuthListener;
import com.velrelin.android.develop.sns.MFSnsConfig;
import com.velrelin.android.develop.sns.MFSnsSSOLogin;
import com.velrelin.android.develop.sns.MFSnsUser;
import com.pc.utils.permission.Permissions;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hosts a BaseWebView whose top bar depends on URL flags. "hideTopBar=1" hides every bar,
 * "showNavigationBar=1" shows the fixed banner, and otherwise a transparent bar turns white as the
 * page scrolls. It also holds an image-save sheet and two WeChat authorisation sheets.
 */
public class PullScreenWebViewActivity1 extends BaseFragmentActivity implements ShareWebViewLayout.ShareInterface {
    protected LinearLayout ll_share_layout_src;
    protected LinearLayout ll_share_layout;
    private ConstraintLayout page_top_layout_2;
    private TextView cityTv;
    private ImageView mShareImageView, mTitleImageView;
    private TextView mTitleTv;
    public BaseWebView mWebView;
    private TextView center_tv, tv_title_white;
    private CustomException customException;
    private BottomSheetDialog bottomSheetDialog, bottomSheetDialog1, bottomSheetDialog2;
    private GestureDetector gestureDetector;
    private RelativeLayout app_top_banner_content, re_top1;
    private ConstraintLayout top_contain1_transparent;
    private int hiddenShareBtn;
    private String mUrl;
    private JSONObject wechatObject;
    private SlidingLayerManager slidingLayerManager;
    private View wXView1;
    private String lastOpenId;
    private ValueCallback<Uri[]> mFilePathCallback;
    private LocationVideoWebChromeClient mLocationWebChromeClient; // 地理位置api使用的

    private ShareBase64Layout shareWebViewLayout = null;
    IWXAPI api = null;
    private boolean isTransparentTop = false;
    private boolean isSlide = false;
    private String event = "";

    /**
     * Static, so the last orientation taken from a PullScreenParam is shared by every instance of
     * this activity, not kept per screen.
     */
    private static int orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    private void initWebView() {
        ViewGroup information_article_fillvideo = (ViewGroup) findViewById(cn.com.dalbelia.android.browser.R.id.information_article_fillvideo);
        ViewGroup fl_video = (ViewGroup) findViewById(cn.com.dalbelia.android.browser.R.id.fl_video);
        mLocationWebChromeClient = new LocationVideoWebChromeClient(this, null, information_article_fillvideo, fl_video, mWebView) {
            // Returning true tells the WebView that this override owns the request.
            // mFilePathCallback must then always be answered, either from the result for request
            // code 111 or with null on denial.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams param) {
                mFilePathCallback = filePathCallback;
                LogUtilKt.log("打开相册1");
                // Without storage permission the picker is started only from onGranted; with it,
                // the same intent is launched at once.
                if (ContextCompat.checkSelfPermission(PullScreenWebViewActivity1.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    Permissions.checkPermissionAndRequest(PullScreenWebViewActivity1.this, 1, new Permissions.OnPermissionHandler() {
                        @Override
                        public void onGranted(List<String> success, boolean containsAll) {
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            intent.setType("image/*");

                            //跳转到的额就是调用系统自带的相册获取图片
                            startActivityForResult(Intent.createChooser(intent, "选择图片"), 111);
                        }

                        // Answering null ends the page's pending file request. Clearing the field
                        // keeps a stale callback from being reused by the next chooser.
                        @Override
                        public void onDenied(List<String> fail, boolean containsAlways) {
                            mFilePathCallback.onReceiveValue(null);
                            mFilePathCallback = null;
                        }
                    });
                } else {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("image/*");
                    //跳转到的额就是调用系统自带的相册获取图片
                    startActivityForResult(Intent.createChooser(intent, "选择图片"), 111);
                }
                return true;
            }
        };
        SensorsDataAPI.sharedInstance().showUpWebView(mWebView, false, true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        mWebView.getSettings().setDatabaseEnabled(true);
        mWebView.getSettings().setUseWideViewPort(true);

        // Pins text zoom at 100 percent so pages are shown at their own font sizes.
        mWebView.getSettings().setTextZoom(100);

        // Together with the wide viewport above, pages honour their viewport meta tag and start
        // zoomed out to the screen width.
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setGeolocationEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);

        customException = findViewById(cn.com.dalbelia.android.browser.R.id.app_custom_exception);
        customException.setClickReLoadListener(
                () -> mWebView.reload());
        mWebView.syncCookie(this, mUrl);
        syncPangkuCookie(this);

        // "hideTopBar=1" wins over "showNavigationBar=1". The gesture and scroll listeners are
        // installed only when neither flag is present, the same cases supportTransparentTopLayout
        // uses.
        if (mUrl.contains("hideTopBar=1")) {
            hideTopBar();
        } else if (!mUrl.contains("showNavigationBar=1")) {
            try {
                gestureDetector = new GestureDetector(this, myGestureListener);
                // While isSlide is set, the listener returns false and the WebView handles the
                // touch itself. Otherwise the gesture detector's result decides, and true consumes
                // the event before the WebView sees it.
                mWebView.setOnTouchListener((view, event) -> {
                    if(isSlide){
                        return false;
                    }else {
                        return gestureDetector.onTouchEvent(event);
                    }
                });
                // The third argument is the new vertical scroll offset, which drives the bar
                // alpha.
                mWebView.setOnScrollChangeListener((view, i, i1, i2, i3) -> showTransparentTopLayout(i1));
            } catch (Exception ignore) {
                Log.d("PullScreenWebView1", ignore.toString());
            }
        }
    }

    private void showWhiteTopBar() {
        Window window = getWindow();
        // The translucent flags are cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added because
        // the status and navigation bar colours only take effect that way. LIGHT_STATUS_BAR gives
        // dark status icons on the white bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.WHITE);
        window.setNavigationBarColor(Color.WHITE);
        // LAYOUT_FULLSCREEN lets content draw under the status bar, so the bar is pushed down by
        // the status bar's height.
        int top = getStatusBarHeight(this);
        page_top_layout_2.setPadding(0, top, 0, 0);
        page_top_layout_2.setVisibility(View.VISIBLE);
        center_tv.setVisibility(View.VISIBLE);

        top_contain1_transparent.setVisibility(View.GONE);
    }

    private void showTransparentTopBar() {
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // Same window setup as the white bar but without LIGHT_STATUS_BAR, so status icons stay
        // light over the page.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        page_top_layout_2.setVisibility(View.GONE);
        int top = getStatusBarHeight(this);
        top_contain1_transparent.setPadding(0, top, 0, 0);
        top_contain1_transparent.setVisibility(View.VISIBLE);

        //设置标题栏内容不显示
        center_tv.setVisibility(View.INVISIBLE);
        tv_title_white.setVisibility(View.INVISIBLE);
    }


    /**
     * Like showTransparentTopBar, except the transparent bar and both titles are GONE too, so the
     * page fills the screen under the status bar.
     */
    private void hideTopBar() {
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        page_top_layout_2.setVisibility(View.GONE);
        int top = getStatusBarHeight(this);
        top_contain1_transparent.setPadding(0, top, 0, 0);
        top_contain1_transparent.setVisibility(View.GONE);

        //设置标题栏内容不显示
        center_tv.setVisibility(View.GONE);
        tv_title_white.setVisibility(View.GONE);
    }

    /**
     * 获得状态栏的高度
     */
    public int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // An identifier of 0 means the platform has no such dimension. The method then returns 0,
        // and callers add no top padding.
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    //设置透明度顶部状态栏
    private void showTransparentTopLayout(int scrollY) {
        // 根据scrollY更新透明度
        float alpha = scrollY / 255.0f;
        // alpha is scrollY / 255 and is not clamped. For example, scrollY 204 gives 0.8 and keeps
        // the transparent bar. 205 gives about 0.804 and switches to the white bar unless
        // isTransparentTop is set. 510 gives 2.0.
        if (alpha > 0.8f) {
            if (isTransparentTop) {
                showTransparentTopBar();
            } else {
                showWhiteTopBar();
            }
        } else {
            showTransparentTopBar();
        }
        // Set on every scroll event, so the white bar's opacity tracks the offset even while the
        // transparent bar is showing.
        page_top_layout_2.setAlpha(alpha);
    }

    private void initView() {
        app_top_banner_content = findViewById(cn.com.dalbelia.android.browser.R.id.page_top_layout);
        page_top_layout_2 = findViewById(cn.com.dalbelia.android.browser.R.id.app_top_banner_content_2);
        re_top1 = findViewById(cn.com.dalbelia.android.browser.R.id.re_top1);
        top_contain1_transparent = findViewById(cn.com.dalbelia.android.browser.R.id.app_top_trans);

        FrameLayout fl_back = findViewById(cn.com.dalbelia.android.browser.R.id.fl_back);
        tv_title_white = top_contain1_transparent.findViewById(cn.com.dalbelia.android.browser.R.id.tv_title_white);
        FrameLayout fl_back_2 = findViewById(cn.com.dalbelia.android.browser.R.id.fl_back2);
        fl_back.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            PullScreenWebViewActivity1.this.onBackPressed();
        });
        fl_back_2.setOnClickListener(v -> {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    PullScreenWebViewActivity1.this.onBackPressed();
                }
        );
        center_tv = findViewById(cn.com.dalbelia.android.browser.R.id.center_tv);
        mTitleTv = findViewById(cn.com.dalbelia.android.browser.R.id.app_top_banner_centre_text);
        mTitleImageView = findViewById(cn.com.dalbelia.android.browser.R.id.app_top_banner_left_image);
        ViewGroup app_top_banner_left_layout = findViewById(cn.com.dalbelia.android.browser.R.id.app_top_banner_left_layout);
        mShareImageView = findViewById(cn.com.dalbelia.android.browser.R.id.app_top_banner_right_image);
        ImageView share_black = findViewById(cn.com.dalbelia.android.browser.R.id.share_image_black);
        ImageView share_white = findViewById(cn.com.dalbelia.android.browser.R.id.share_image_white);

        TextView feedback_network_check = findViewById(cn.com.dalbelia.android.browser.R.id.feedback_network_check);

        mShareImageView.setImageResource(cn.com.dalbelia.android.browser.R.drawable.ic_car_share);

        // The scheme is stripped so the check matches the rest of the feedback address whatever
        // scheme mUrl uses.
        String feedbackUrl = Urls.FEEDBACK_FORUM_URL.replace("https://", "");
        if (mUrl.contains(feedbackUrl)) {
            // INVISIBLE rather than GONE keeps the icon's space in the layout.
            mShareImageView.setVisibility(View.INVISIBLE);
            feedback_network_check.setVisibility(View.VISIBLE);
            mTitleTv.setText("车友圈意见反馈");
        } else {
            feedback_network_check.setVisibility(View.GONE);
            // Only the value 1 hides the share buttons; any other value shows them.
            if (hiddenShareBtn == 1) {
                mShareImageView.setVisibility(View.INVISIBLE);
                share_black.setVisibility(View.INVISIBLE);
                share_white.setVisibility(View.INVISIBLE);
            } else {
                mShareImageView.setVisibility(View.VISIBLE);
                share_black.setVisibility(View.VISIBLE);
                share_white.setVisibility(View.VISIBLE);
            }
        }


        app_top_banner_left_layout.setOnClickListener(clickListener);
        mShareImageView.setOnClickListener(clickListener);
        share_white.setOnClickListener(clickListener);
        share_black.setOnClickListener(clickListener);
        mShareImageView.setOnClickListener(clickListener);
        // Must come after setOnClickListener, which makes a view clickable again. In this order
        // the listener stays attached but the icon ignores taps.
        mShareImageView.setClickable(false);
        mTitleImageView.setOnClickListener(clickListener);

        feedback_network_check.setOnClickListener(clickListener);

        initSaveView();

        // initWXView1 must run before any grant() call, since grant's success callback updates the
        // image and name inside wXView1.
        initWXView1();
        initWXView2();
        // Both containers are looked up before setShareLayoutChild, which uses them.
        ll_share_layout = findViewById(cn.com.dalbelia.android.browser.R.id.ll_share_layout);
        ll_share_layout_src = findViewById(cn.com.dalbelia.android.browser.R.id.ll_share_layout_src);
        setShareLayoutChild();
        cityTv = findViewById(cn.com.dalbelia.android.browser.R.id.city);
        cityTv.setText(LocationHelper.getSelectedCityName());
        cityTv.setOnClickListener(clickListener);
        slidingLayerManager = new SlidingLayerManager(this);
        slidingLayerManager.setOnInteractListener(interactListener);
        // Starts fully transparent so the white bar appears only as the page is scrolled.
        page_top_layout_2.setAlpha(0.0f); //默认设置透明度为0
        supportTransparentTopLayout();

    }

    private void supportTransparentTopLayout() {
        if (!mUrl.contains("hideTopBar=1")) {

            if (!mUrl.contains("showNavigationBar=1")) {
                showTransparentTopBar();
            } else {
                app_top_banner_content.setVisibility(View.VISIBLE);
                re_top1.setVisibility(View.GONE);
            }
        }

    }

    // 分享用的布局，加入ll_share_layout，默认不可见
    private void setShareLayoutChild() {
        // ll_share_layout_src is handed to the share layout, which is then added hidden and with
        // null share and code interfaces.
        shareWebViewLayout = new ShareBase64Layout(this, ll_share_layout_src);
        shareWebViewLayout.setCodeDisplayInterface(null);
        shareWebViewLayout.setVisibility(View.INVISIBLE);
        shareWebViewLayout.setShareInterface(null);
        ll_share_layout.addView(shareWebViewLayout);
    }

    private void initSaveView() {
        View view = LayoutInflater.from(this).inflate(cn.com.dalbelia.android.browser.R.layout.dialog_save, null);
        view.findViewById(R.id.cancel).setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            bottomSheetDialog.dismiss();

        });

        view.findViewById(cn.com.dalbelia.android.browser.R.id.save).setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            savePicture();
        });

        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        // Clears the bottom sheet container's background so only the inflated layout's own
        // background shows. The two WeChat sheets do the same.
        bottomSheetDialog.getWindow().findViewById(com.pc.utils.R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
    }

    private void initWXView1() {
        // The key resolves to "platform5"; 5 is also the platform id passed to SSOLogin in
        // grant(). An empty stored value resets both fields. Unparsable JSON is only logged and
        // leaves both fields as they were.
        SharedPreferences sharedPreferences = getSharedPreferences("platforms", Context.MODE_PRIVATE);
        String json = sharedPreferences.getString("platform" + 5, "");
        if (!TextUtils.isEmpty(json)) {
            try {
                wechatObject = new JSONObject(json);
                lastOpenId = wechatObject.optString("openid");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            wechatObject = null;
            lastOpenId = null;
        }
        wXView1 = LayoutInflater.from(this).inflate(cn.com.dalbelia.android.browser.R.layout.dialog_grant_1, null);
        ImageView img = wXView1.findViewById(com.pc.utils.R.id.image);
        TextView name = wXView1.findViewById(cn.com.dalbelia.android.browser.R.id.name);
        wXView1.findViewById(cn.com.dalbelia.android.browser.R.id.text_2).setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            // Without a stored openid the sheet just closes and nothing is sent to the page.
            if (!TextUtils.isEmpty(lastOpenId)) {
                Map<String, String> map = new HashMap<>();
                map.put("thirdPartyAccInfo", "");
                UserInfoCollectUtils.collect(86, map);
                BaseWebView webView = mWebView;
                // The openid is placed inside single quotes of a JavaScript object literal, e.g.
                // "javascript:setOpenId({openId:'abc'})".
                String format = String.format("javascript:setOpenId(%s)", "{openId:'" + lastOpenId + "'}");
                JSHookAop.loadUrl(webView, format);
                webView.loadUrl(format);
            }
            bottomSheetDialog1.dismiss();
        });
        wXView1.findViewById(cn.com.dalbelia.android.browser.R.id.text_1).setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            bottomSheetDialog1.dismiss();
            grant();
        });
        // With no stored account the sheet keeps the avatar and name its layout starts with.
        if (wechatObject != null) {
            try {
                Glide.with(this).load(wechatObject.optString("icon_180")).apply(new RequestOptions().placeholder(R.drawable.user_header).error(R.drawable.user_header).transform(new CircleCrop())).into(img);
            } catch (Exception e) {
                e.printStackTrace();
                img.setImageResource(R.drawable.user_header);
            }
            name.setText(wechatObject.optString("nickname"));
        }

        bottomSheetDialog1 = new BottomSheetDialog(this);
        bottomSheetDialog1.setContentView(wXView1);
        bottomSheetDialog1.setCanceledOnTouchOutside(true);
        bottomSheetDialog1.getWindow().findViewById(com.pc.utils.R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
    }

    private void initWXView2() {
        View view = LayoutInflater.from(this).inflate(cn.com.dalbelia.android.browser.R.layout.dialog_grant_2, null);
        view.findViewById(com.pc.utils.R.id.text).setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            grant();
            bottomSheetDialog2.dismiss();
        });

        bottomSheetDialog2 = new BottomSheetDialog(this);
        bottomSheetDialog2.setContentView(view);
        bottomSheetDialog2.setCanceledOnTouchOutside(true);
        bottomSheetDialog2.getWindow().findViewById(com.pc.utils.R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
    }

    private void grant() {
        MFSnsSSOLogin.getInstance().SSOLogin(this, 5, new MFSnsAuthListener() {
            // Rereads the stored platform 5 JSON rather than using mfSnsUser. An empty value makes
            // JSONObject throw, so nothing is updated or sent to the page.
            @Override
            public void onSucceeded(Context context, MFSnsUser mfSnsUser) {
                SharedPreferences sharedPreferences = context.getSharedPreferences("platforms", Context.MODE_PRIVATE);
                String json = sharedPreferences.getString("platform" + 5, "");
                try {
                    JSONObject object = new JSONObject(json);
                    String openid = object.optString("openid");
                    // An unchanged openid only shows a toast, but the page still receives it below
                    // and collect code 87 is still recorded.
                    if (openid.equals(lastOpenId)) {
                        Toast.makeText(PullScreenWebViewActivity1.this, "您选择的微信账号未更改", Toast.LENGTH_SHORT).show();
                    } else {
                        lastOpenId = openid;
                        wechatObject = object;
                        ImageView img = wXView1.findViewById(com.pc.utils.R.id.image);
                        TextView name = wXView1.findViewById(cn.com.dalbelia.android.browser.R.id.name);
                        try {
                            Glide.with(context).load(object.optString("icon_180")).apply(new RequestOptions().placeholder(R.drawable.user_header).error(R.drawable.user_header).transform(new CircleCrop())).into(img);
                        } catch (Exception e) {
                            e.printStackTrace();
                            img.setImageResource(R.drawable.user_header);
                        }
                        name.setText(object.optString("nickname"));
                        Toast.makeText(PullScreenWebViewActivity1.this, "更新成功", Toast.LENGTH_SHORT).show();
                    }
                    Map<String, String> map = new HashMap<>();
                    map.put("thirdPartyAccInfo", "");
                    UserInfoCollectUtils.collect(87, map);
                    BaseWebView webView = mWebView;
                    String format = String.format("javascript:setOpenId(%s)", "{openId:'" + openid + "'}");
                    JSHookAop.loadUrl(webView, format);
                    webView.loadUrl(format);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Context context, String wrong) {
                super.onFail(context, wrong);
                Toast.makeText(context, wrong, Toast.LENGTH_SHORT).show();
            }
        }, 21);


        // Runs right after SSOLogin is started. Without an installed WeChat app only a toast is
        // shown and no request is sent.
        api = WXAPIFactory.createWXAPI(this, MFSnsConfig.CONSUMER_WEIXIN_APPID, true);
        if (api.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";//授权登录
            req.state = "dalbelia";
            api.sendReq(req);//向微信发送授权登录请求
        } else Toast.makeText(this, "您尚未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
    }

    private void savePicture() {
        new SaveTask().execute();
    }

    private void handleAdOrientation(PullScreenWebView.PullScreenParam pullScreenParam) {
        // 0 means auto-rotate is off and is also the default when the setting is absent. The
        // requested orientation is then left unchanged.
        int isOpen = Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
        if (isOpen == 0) {
            return;
        }
        if (pullScreenParam != null) {
            orientation = pullScreenParam.getOrient();
            // Only a portrait value lets the screen follow the sensor. Any other value is stored
            // in orientation without a new request.
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
        }
    }

}
