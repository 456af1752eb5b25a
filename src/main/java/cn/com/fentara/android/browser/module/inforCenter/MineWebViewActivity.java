/*
 * Shows a web page and, after a set delay, replaces itself with a fresh instance of the same
 * activity unless something cancels that first. onCreate posts reLoadRealRunnable on the main
 * handler. It is cancelled by removeReLoad, which runs when the page calls carModelPageFinsh, when
 * finishPageCallback returns true after the page loads, or in onStop. Separately, a system-setting
 * link sets a flag so that the next onResume sends the user id and notification status to the
 * page's openTask. The activity also reloads the page on a type-10 UserTaskEvent between its
 * EventBus registration in onCreate and unregistration in onDestroy.
 */
package cn.com.fentara.android.browser.module.inforCenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import cn.com.fentara.android.browser.CommonWebViewActivity;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.module.BaseWebViewActivity;
import cn.com.fentara.android.browser.module.inforCenter.event.UserTaskEvent;
import cn.com.fentara.android.browser.utils.PushStatusUtils;
import cn.com.fentara.android.common.webview.BaseWebView;

import com.aliyun.demo.R;
import com.gyf.immersionbar.ImmersionBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MineWebViewActivity extends CommonWebViewActivity {

    /**
     * Only the next onResume reads this flag, and that onResume always clears it, so a single
     * settings trip reports back once.
     */
    private boolean isReturnedFromSettings;
    /**
     * Relaunches only when onlyReal is false, mRealUrl is non-empty, useLocalWebServer is true and
     * the intent has extras; in every other case it does nothing.
     */
    private Runnable reLoadRealRunnable = () -> {
        if (!onlyReal && !TextUtils.isEmpty(mRealUrl)) {
            Log.d("我的秒开-", "- 刷新 mRealUrl: ----> " + mRealUrl);
            //根据mRealUrl重新加载一个Activity,
            if (useLocalWebServer) {
                Bundle extras = getIntent().getExtras();
                if (extras != null) {

                    // getIntentData reads this extra into onlyReal, so the relaunched instance's
                    // own runnable takes the else branch instead of relaunching again.
                    extras.putBoolean("only_real", true);

                    Intent newIntent = new Intent(MineWebViewActivity.this, MineWebViewActivity.class);

                    newIntent.putExtras(extras);
                    startActivity(newIntent);
                    overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
                    // Finishing here makes the new instance replace this one rather than stack on
                    // top of it.
                    finish();
                }
            }
        } else {
            Log.d("我的秒开-", "- 非秒开 不刷新 mRealUrl: ----> " + mRealUrl);
        }
    };
    /**
     * Starts empty and is filled at most once by getDalbeliaPageName.
     */
    private String pageName = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays pending until the delay runs out unless removeReLoad cancels it first.
        ContextHelper.gMainHandler.postDelayed(reLoadRealRunnable, DalbeliaBrowser.quickWaitTime);
        ImmersionBar.with(this)
                .statusBarDarkFont(shouldSetDarkStatusColor())
                .init();
        // Without this registration onEvent never fires; onDestroy undoes it.
        EventBus.getDefault().register(this);
        Log.d("我的秒开-", "onCreate: mUrl:"+mUrl);
    }


    @Override
    public void getIntentData() {
        Intent getIntentByNoti = getIntent();
        mUrl = getIntentByNoti.getStringExtra("url");
        // Defaults to false, so a normal first launch can still trigger the delayed relaunch.
        onlyReal = getIntentByNoti.getBooleanExtra("only_real", false);
        isHideTitle = getIntentByNoti.getBooleanExtra("isHideTitle", false);
        if (!isHideTitle){
            mTitle = getIntentByNoti.getStringExtra("title");
        }
        // A missing title, or one skipped because the title is hidden, becomes an empty string, so
        // mTitle is never null after this.
        if (TextUtils.isEmpty(mTitle)){
            mTitle = "";
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // The page reaches this object under the name PCJSKit; onWebViewPageFinished also calls
        // window.PCJSKit.finishPageCallback by that name.
        id_web_view.addJavascriptInterface(new MineInJavaScriptLocalObj(this), "PCJSKit");
    }

    @Override
    public boolean iShouldOverrideUrlLoading(WebView view, String url) {
        Log.d("我的页面协议", "iShouldOverrideUrlLoading: url:" + url);
        // Only sets the flag; the parent class still decides how the link is handled.
        if (url.startsWith("pcautobrowser://system-setting/")){
            isReturnedFromSettings = true;
        }
        return super.iShouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isReturnedFromSettings){
            // When the distinct id is empty, the anonymous id is used instead.
            String distinctID = SensorsDataAPI.sharedInstance().getDistinctId();
            if (TextUtils.isEmpty(distinctID)){
                distinctID = SensorsDataAPI.sharedInstance().getAnonymousId();
            }

            JSONObject params = new JSONObject();
            try {
                params.put("distinctId", distinctID);
                params.put("isOpen", 1);
                params.put("systemOpen", PushStatusUtils.isNotificationEnabled()? 1:0);
                params.put("isSetting", 1);//是否从设置页面返回
                BaseWebView id_web_view = this.id_web_view;
                // The JSON text goes inside single quotes, e.g.
                // javascript:openTask('{"distinctId":"x","isOpen":1,"systemOpen":0,"isSetting":1}').
                String url = "javascript:openTask('" + params.toString() + "')";
                JSHookAop.loadUrl(id_web_view,url);
                id_web_view.loadUrl(url);
            } catch (JSONException e) {
                Log.e("我的浏览器", "Exception happens when try to open notification");
            }
        }
        isReturnedFromSettings = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d("我的秒开-", "我的秒开-onStop:---->  ");
        // Leaving the screen cancels the pending relaunch, so a stopped instance never restarts
        // itself.
        removeReLoad();
    }

    private void removeReLoad() {
        Log.d("我的秒开-", "removeReLoad:---->  ");
        ContextHelper.gMainHandler.removeCallbacks(reLoadRealRunnable);
    }

    @Override
    protected void onWebViewPageFinished(String url) {
        super.onWebViewPageFinished(url);

        try {
            if (useLocalWebServer) {
                // evaluateJavascript returns the result JSON-encoded, so only a JS boolean true
                // arrives as the bare string "true" and cancels the relaunch.
                id_web_view.evaluateJavascript("window.PCJSKit.finishPageCallback()",
                        new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                //此处为 js 返回的结果
                                Log.d("我的秒开-", "我的秒开-onReceiveValue: -----> value:"+value);
                                if (!TextUtils.isEmpty(value) && "true".equals(value)) {
                                    removeReLoad();
                                }

                            }

                        });
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 接收事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserTaskEvent event) {
        // Other event types are ignored.
        if (event.type == 10) {
            //刷新本界面
            id_web_view.reload();
        }
    }

    /**
     * 获取网页对应的 Dalbelia PageName
     */
    public String getDalbeliaPageName() {
        // Returns "其它" when mUrl is empty. Otherwise it returns pageName, which is set only when
        // mUrl contains "#/gold-coin-tasks" and stays "" for any other URL.
        if (!TextUtils.isEmpty(mUrl)) {
            if (TextUtils.isEmpty(pageName) && mUrl.contains("#/gold-coin-tasks")) {
                pageName = "我的-金币任务页面";
            }

            return pageName;
        } else {
            return "其它";
        }
    }

    private boolean shouldSetDarkStatusColor() {
        // A dark status-bar font is used only when mUrl contains one of these substrings.
        return !TextUtils.isEmpty(mUrl) && (mUrl.contains("gold-coin-task-rule")
                || mUrl.contains("gold-coin-rank-rule") || mUrl.contains("gold-coin-rank")
                || mUrl.contains("gold-coin-record") || mUrl.contains("m.duiba.com.cn/crecord/record"));
    }

    /**
     * Inner class, so carModelPageFinsh can cancel this activity's pending relaunch.
     */
    class MineInJavaScriptLocalObj extends BaseWebViewActivity.InJavaScriptLocalObj {
        public MineInJavaScriptLocalObj(Context context) {
            super(context);
        }

        @JavascriptInterface
        public void carModelPageFinsh() {
            //车型卡片加载完毕
            Log.d("我的秒开-", "我的秒开-carModelPageFinsh:---->  ");

            removeReLoad();
        }
    }

}
