/*
 * Runs the app's launch screen: it exits at once unless it is the task root, then starts
 * background set-up (first-run flag, dealer index preload, topic config request, ad fetch,
 * template download) and shows the agreement dialog when the stored preference says so. Each
 * onResume shows the launch ad as a picture, an mp4 or the plain splash, and posts MRunnable to
 * leave after STAY seconds. Timed, cancel-button and dialog-dismiss exits all go through
 * forwordActivity, which picks the main tab or the login guide. Ad taps jump straight to the main
 * tab with an ad_url extra and set isAdJunmp, which stops the timer from navigating again.
 */
package cn.com.fentara.android.browser.module.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.config.Urls;
import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.browser.ad.LaunchAdBean;
import cn.com.fentara.android.browser.module.main.LoginGuideActivity51400;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.AppUtils;
import cn.com.fentara.android.browser.utils.InitUtils;
import cn.com.fentara.android.browser.utils.JsUtils;
import cn.com.fentara.android.browser.utils.TimeUtils;
import cn.com.fentara.android.common.config.Env;

import com.velrelin.android.basic.Mofang;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class LauncherActivity extends Activity {

    private static final String TAG = "LauncherActivity";
    /**
     * How the app was opened, for the start tracking of ApplicationInitUtil. Empty means a tap on
     * the launcher icon; it is cleared after each report.
     */
    public static String openType = "";
    /**
     * Seconds to stay on the splash before MRunnable runs. It is static, so an ad-supplied value
     * from an earlier launch stays in effect for later instances in the same process.
     */
    private static int STAY = 1;
    private Handler handler;
    private MRunnable runnable;
    /**
     * Set when the user taps an ad picture or video, so that a pending MRunnable does not start a
     * second navigation.
     */
    private boolean isAdJunmp;
    private boolean isAnimationRun;
    private ImageView launcherAdView;
    private View adCancelView;
    private TextView adTv;
    private String toUrl;              //点击广告时要跳转到的url
    private String ccuri;              //点击广告时要加载的点击量计数
    /**
     * Third-party click counter from the ad callback, hit together with ccuri when the video is
     * tapped.
     */
    private String cc3url;
    private VideoView surfaceView;
    private boolean hasJump;

    /**
     * Guard in forwordActivity: the cancel button, the dialog dismissal and MRunnable can each
     * call it, but only the first call navigates.
     */
    private boolean flag = false;
    /**
     * Kept so that MRunnable can hold back while the dialog is still on screen.
     */
    private ProtocalDialog dialog;

    private int success;  //0:闪屏 1:动画 2:mp4

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("cww", "启动");
        // When the activity is started on top of an existing task, it finishes before inflating
        // the layout or creating the handler, so every later setup step is skipped.
        if (!isTaskRoot()) {
            finish();
            return;
        }

        setContentView(R.layout.launcher);

        hasJump = false;

        Mofang.enableCrashCollector(this);

        // Cached in Env because forwordActivity reads it later to choose between the main tab and
        // the login guide.
        Env.isFirstIn = AppUtils.isFirstIn(this);
        InitUtils.preLoadDealerIndex(getApplicationContext());
        initTopicConfig();

        InitUtils.delChannelCacheOnFirstSetup(getApplicationContext());

        //初始化闪屏广告
        AdUtils.getAD(this, false, false);

        isAdJunmp = false;
        isAnimationRun = false;
        handler = new Handler();
        launcherAdView = (ImageView) findViewById(R.id.launcher_ad_view);
        adCancelView = findViewById(R.id.launcher_ad_cancel_button);
        adTv = (TextView) findViewById(R.id.launcher_ad_tv);
        // Skipping the ad goes through forwordActivity, so the login-guide rules and the
        // single-navigation guard still apply.
        adCancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forwordActivity(LauncherActivity.this, DalbeliaMainTabActivity.class);
            }
        });

        //初始化开屏广告
        try {
            // Any exception while laying out the ad image is only printed, so a bad ad never
            // blocks the launch.
            initLauncherAdView(launcherAdView);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Must exist before onResume posts it.
        runnable = new MRunnable();

        JsUtils.downLoadTemplet(getApplicationContext());

        // The dialog shows when the stored value is true, and a missing key also counts as true.
        boolean AgreeProtocal = PreferencesUtils.getPreference(this, "dalbelia", "AgreeProtocal", true);
        if (AgreeProtocal) {
            dialog = new ProtocalDialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog);
            // Dismissing the dialog navigates at once, because MRunnable does nothing while the
            // dialog is showing and will not retry.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    forwordActivity(LauncherActivity.this, DalbeliaMainTabActivity.class);
                }
            });
            dialog.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        Mofang.onResume(this, "启动界面");

        //加载开屏广告
        success = AdUtils.showLauncherAd(this, launcherAdView, adCancelView, adTv, "auto.khd.zx.qdtdh.", new AdCallBack() {
            @Override
            public void onCallBack(String url, String ccUri, String cc3Url) {
                toUrl = url;
                ccuri = ccUri;
                cc3url = cc3Url;
            }
        });
        // showLauncherAd returns 0 for the plain splash (no ad), 1 for the ad picture (shown with
        // its fade-in animation), 2 for mp4. Any result other than 1 goes through startMp4Launcher,
        // which hides the ad views for 0 and plays the cached file for 2.
        if (success != 1) {
            startMp4Launcher(success);
        }

        // A positive ad stay overrides the default; for example, adStay 3 posts the runnable with
        // a 3000 ms delay.
        if (AdUtils.adStay > 0) {
            STAY = AdUtils.adStay;
        }

        // Every resume posts another runnable, but the flag check in forwordActivity keeps
        // repeated firings from navigating twice.
        if (handler != null) {
            handler.postDelayed(runnable, STAY * 1000);
        }

    }

    private void startMp4Launcher(int success) {
        launcherAdView.setVisibility(View.GONE);
        adCancelView.setVisibility(View.VISIBLE);
        surfaceView = (VideoView) findViewById(R.id.launcher_mp4_view);
        surfaceView.setBackgroundColor(Color.TRANSPARENT);
        surfaceView.setVisibility(View.VISIBLE);
        // Sizes the video to a 640:918 aspect ratio of the screen width, multiplying before
        // dividing to keep precision. With width 1080, 1080*918 = 991440, and 991440/640 = 1549,
        // so the height is 1550.
        int n = Env.screenWidth * 918;
        int heigth = n / 640;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heigth + 1, Gravity.CENTER_HORIZONTAL);
        surfaceView.setLayoutParams(layoutParams);
        if (success == 0) {      //闪屏
            adCancelView.setVisibility(View.GONE);
            surfaceView.setVisibility(View.GONE);
        } else if (success == 2) {        //mp4
            // Resolves to advert.mp4 inside the advert cache directory.
            File file = new File(Env.AdvertCachePath, "/advert.mp4");
            surfaceView.setVideoPath(file.getAbsolutePath());
            surfaceView.start();
        }

        // Acts only on ACTION_UP, so each tap is counted once, and it returns true to consume the
        // whole gesture.
        surfaceView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // A result of 3 swallows the tap without counting or navigating.
                    if (success == 3) {         //直接点击广告视频不跳转
                        return true;
                    }
                    // Counters are hit only when the URI is non-null, non-empty and not the
                    // literal text "null".
                    if (ccuri != null && !"".equals(ccuri) && !"null".equals(ccuri)) {
                        AdUtils.incCounterAsyn(ccuri);
                    }
                    if (cc3url != null && !"".equals(cc3url) && !"null".equals(cc3url)) {
                        AdUtils.incCounterAsyn(cc3url);
                    }

                    if (isAnimationRun) {
                        isAdJunmp = true;
                    }
                    hasJump = true;
                    isAdJunmp = true;
                    // Bypasses forwordActivity, so the login-guide routing and the flag are
                    // skipped; the main tab receives the ad target through ad_url.
                    Intent intent = new Intent(getApplicationContext(), DalbeliaMainTabActivity.class);
                    intent.putExtra("ad_url", toUrl);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(com.aliyun.demo.R.anim.right_fade_in, com.aliyun.demo.R.anim.sham_translate);
                }
                return true;
            }
        });
    }

    /**
     * Timed exit: it does nothing once an ad was tapped or while the dialog is showing.
     */
    private class MRunnable implements Runnable {
        @Override
        public void run() {
            if (!isAdJunmp && (dialog == null || !dialog.isShowing())) {
                forwordActivity(LauncherActivity.this, DalbeliaMainTabActivity.class);
            }

        }
    }

    /**
     * Empty so that Back cannot leave the splash in the middle of launching.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending MRunnable so that it cannot navigate after the activity is
        // destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * 根据是否是第一次启动app及登录状态，跳转不同的页面【登录引导页或者主页】
     *
     * @param context 上下文
     * @param cls     要跳转的Activity
     */
    private void forwordActivity(Context context, Class<?> cls) {
        if (flag) {
            return;
        }
        flag = true;
        if (context != null) {
            // Defaults to 0, meaning returning users skip the login guide unless the preference
            // was set elsewhere.
            int isNeedLoginGuide = PreferencesUtils.getPreference(this, "NEED_LOGIN_GUIDE_PRE", "NEED_LOGIN_GUIDE_KEY", 0);
            Log.i("cww", "isNeedLoginGuide====" + isNeedLoginGuide);
            // On a first run, a logged-in user goes to cls and anyone else to the guide. On later
            // runs, cls is chosen when the guide flag is 0 or the user is logged in; otherwise the
            // guide shows unless it was already shown today.
            if (Env.isFirstIn) {    //第一次
                Log.i("cww", "dsadas111");
                if (AccountUtils.isLogin(this)) {
                    // If cls is null nothing starts, and because flag is already true no later
                    // call retries.
                    if (cls != null) {
                        context.startActivity(new Intent(context, cls));
                        finish();
                        overridePendingTransition(com.aliyun.demo.R.anim.right_fade_in, com.aliyun.demo.R.anim.sham_translate);
                    }
                } else {
                    context.startActivity(new Intent(context, LoginGuideActivity51400.class));
                    // Records when the guide was shown, so later runs show it at most once per
                    // day.
                    PreferencesUtils.setPreferences(this, "LOGIN_GUIDE_PRE", "LOGIN_GUIDE_KEY", System.currentTimeMillis());
                    finish();
                    overridePendingTransition(com.aliyun.demo.R.anim.right_fade_in, com.aliyun.demo.R.anim.sham_translate);
                }
            } else {     //不是第一次
                if (isNeedLoginGuide == 0) {  //不需要登录引导
                    if (cls != null) {
                        context.startActivity(new Intent(context, cls));
                        finish();
                        overridePendingTransition(com.aliyun.demo.R.anim.right_fade_in, com.aliyun.demo.R.anim.sham_translate);
                    }

                } else {   //需要登录引导
                    if (AccountUtils.isLogin(this)) {
                        if (cls != null) {
                            context.startActivity(new Intent(context, cls));
                            finish();
                            overridePendingTransition(com.aliyun.demo.R.anim.right_fade_in, com.aliyun.demo.R.anim.sham_translate);
                        }
                    } else {
                        // A stored value of 0 means the guide has never been shown, which is why
                        // the check below also requires a non-zero time.
                        long loginTime = PreferencesUtils.getPreference(this, "LOGIN_GUIDE_PRE", "LOGIN_GUIDE_KEY", 0l);
                        Log.i("cww", "dsadastttt===" + loginTime);
                        if (TimeUtils.isToday(loginTime) && loginTime != 0) {  //今天已经显示过登录引导
                            Log.i("cww", "dsadas2222");
                            if (cls != null) {
                                context.startActivity(new Intent(context, cls));
                                finish();
                                overridePendingTransition(com.aliyun.demo.R.anim.right_fade_in, com.aliyun.demo.R.anim.sham_translate);
                            }
                        } else {
                            Log.i("cww", "dsadas111");
                            context.startActivity(new Intent(context, LoginGuideActivity51400.class));
                            PreferencesUtils.setPreferences(this, "LOGIN_GUIDE_PRE", "LOGIN_GUIDE_KEY", System.currentTimeMillis());
                            finish();
                            overridePendingTransition(com.aliyun.demo.R.anim.right_fade_in, com.aliyun.demo.R.anim.sham_translate);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Mofang.onPause(this);
    }

    /**
     * 初始化闪屏上的开屏广告
     *
     * @param launcherAdView 开屏广告图片
     */
    private void initLauncherAdView(ImageView launcherAdView) {
        if (launcherAdView != null) {
            // INVISIBLE rather than GONE, so the image keeps its layout space until the ad is
            // shown.
            launcherAdView.setVisibility(View.INVISIBLE);
            // Three quarters of status bar plus screen height; for example, (72 + 1920) * 3 / 4 =
            // 1494 pixels.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (Env.statusBarHeight + Env.screenHeight) * 3 / 4, Gravity.TOP);
            launcherAdView.setLayoutParams(layoutParams);

            launcherAdView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The ad details are read from the view's imageView_drag tag; without that tag
                    // a tap does nothing.
                    if (v.getTag(com.aliyun.demo.R.id.imageView_drag) != null) {
                        AdUtils.AdInfo adInfo = (AdUtils.AdInfo) v.getTag(com.aliyun.demo.R.id.imageView_drag);
                        String clickCounter = adInfo.getClickCounter();
                        if (clickCounter != null && !"".equals(clickCounter) && !"null".equals(clickCounter)) {
                            AdUtils.incCounterAsyn(clickCounter);
                        }
                        String click3dCounter = adInfo.getClick3dCounter();
                        if (click3dCounter != null && !"".equals(click3dCounter) && !"null".equals(click3dCounter)) {
                            AdUtils.incCounterAsyn(click3dCounter);
                        }

                        // Also fires every URI in the ad's click-counter array.
                        AdUtils.excuAdCount(adInfo.getCcArrUris());

                        isAdJunmp = true;
                        Env.isPullscreenAd = true;

                        Intent intent = new Intent(LauncherActivity.this, DalbeliaMainTabActivity.class);
                        intent.putExtra("ad_url", adInfo.getUrl());
                        startActivity(intent);
                        finish();

                    }
                }
            });
        }
    }

    /**
     * Receives the shown ad's target URL and its two click counters; onResume stores them for the
     * video tap handler.
     */
    public interface AdCallBack {
        void onCallBack(String url, String ccUri, String cc3Url);
    }

    /**
     * Callback of LaunchAdUtils.showLauncherAd: the shown launch ad's target URI, its click
     * counters and the whole ad config.
     */
    public interface LaunchAdCallBack {
        void onCallBack(String toUri, String ccUri, String cc3dUri, LaunchAdBean launchAdBean);
    }

    /**
     * Refreshes the first-run flag from any Context without starting this activity.
     */
    public static void initLauncher(Context context) {
        Env.isFirstIn = AppUtils.isFirstIn(context);
    }

    //初始化主题配置信息
    private void initTopicConfig() {

        // Fetches the topic config network-first with GET. On failure it only logs, so
        // LibEnv.showPasteItem keeps its current value.
        HttpManager.getInstance().asyncRequest(Urls.TOPIC_CONFIG, new RequestCallBackHandler() {

            @Override
            public void onFailure(int errorCode, Exception e) {
                Log.e(TAG, "onFailure:" + e.getMessage());
            }

            @Override
            public void onResponse(Object data, HttpManager.PCResponse pcResponse) {
                String jsonData = pcResponse.getResponse();
                Log.e(TAG, "onResponse:" + jsonData);
                if (TextUtils.isEmpty(jsonData)) {
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(jsonData);
                    // optInt gives 0 when the key is missing or not a number.
                    LibEnv.showPasteItem = jsonObject.optInt("showPasteItem");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                return null;
            }
        }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET, "", null, null);
    }
}
