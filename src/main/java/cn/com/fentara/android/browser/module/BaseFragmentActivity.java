/*
 * Common base for the app's screens. On creation it records the screen width, takes a one-shot
 * pull-screen-ad flag from Env, relaunches the main tab screen under the current intent if the app
 * is not yet running, and registers two local broadcast receivers; onResume registers them again
 * and onDestroy removes them. The first receiver shows a dialog while the screen is resumed, or
 * reports a login failure and calls refrashLoginStatue for subclasses. Other hooks hide the
 * keyboard and flag a move to the background on stop, cap brightness in night mode, forward
 * permission results to a supplied callback and manage a full-screen mask view.
 */
package cn.com.fentara.android.browser.module;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.inforCenter.InfoCenterMainFragment51100;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.DialogUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.sectionlist.SlidingLayerManager;

import java.util.List;

public class BaseFragmentActivity extends FragmentActivity implements NightModeLinstener {

    private static final String TAG = "BaseFragmentActivity";

    protected static final int SHOW_NONE = 0x77;

    protected static final int SHOW_EMPTY_VIEW = 0x66;

    protected static final int SHOW_PROGRESS = 0x44;

    protected static final int SHOW_EXCEPTION_VIEW = 0x55;

    /**
     * One background thread is shared by every instance. The static block starts it when the class
     * loads, so getLooper in onResume gets a live looper.
     */
    private static HandlerThread mDownLoaderThread = new HandlerThread(TAG);

    static {
        mDownLoaderThread.start();
    }
    
    /**
     * Subclasses may store a drawable here. onDestroy clears its callback and drops the reference,
     * so it stops calling back into whatever view held it.
     */
    protected Drawable drawable;

    /**
     * true: 由下拉广告进入
     */
    private boolean isPullScreenAd = false;

    /**
     * True between onResume and onStop. The caiDan receiver shows its dialog only while this is
     * true.
     */
    private boolean live = false;

    /** Screen width in dp at creation or the last width change; onScreenWidthChanged reports changes of it. */
    private int screenWidthDp;

    /**
     * Only width changes are forwarded. For example, going from 360 dp to 640 dp wide calls
     * onScreenWidthChanged(360, 640) and stores 640, so the same width is not reported again.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.screenWidthDp != screenWidthDp) {
            int oldScreenWidthDp = screenWidthDp;
            screenWidthDp = newConfig.screenWidthDp;
            onScreenWidthChanged(oldScreenWidthDp, screenWidthDp);
        }
    }

    /**
     * Called after a configuration change that changed the screen width (dp), for example on a
     * foldable or in split screen. Subclasses relayout here.
     */
    protected void onScreenWidthChanged(int oldScreenWidthDp, int screenWidthDp) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records the starting width so that the first configuration change has a value to compare
        // against.
        screenWidthDp = getResources().getConfiguration().screenWidthDp;
        
        // Env.isPullscreenAd is reset after being read, so only the first screen created after it
        // was set keeps the flag.
        if (Env.isPullscreenAd) {
            isPullScreenAd = true;
            Env.isPullscreenAd = false;
        }
        // When the app is not marked as running, the main tab screen is started beneath this
        // screen's own intent and this instance finishes. The code below still runs, so the
        // receivers are registered and onDestroy later removes them.
        if (!Env.appRunning) {
            startActivities(new Intent[] {
                    new Intent(this, DalbeliaMainTabActivity.class), getIntent() });
            finish();
        }

        registerLocalBroadcastReceiver("cn.com.dalbelia.android.browser.caidan", caiDan);
        registerLocalBroadcastReceiverLogin("cn.com.fentara.android.bbs.browser.module.bbs.action_to_login", loginReceiver);
    }

    /**
     * Unregistering first means the repeated calls from onCreate and onResume leave one
     * registration per receiver instead of stacking duplicates. This method also assigns
     * mLocalBroadcastManager, which onDestroy depends on.
     */
    private void registerLocalBroadcastReceiver(String action, BroadcastReceiver caiDan) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(action);
        intentFilter.addCategory("cn.com.dalbelia.android.browser.caidan.category");
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        mLocalBroadcastManager.unregisterReceiver(caiDan);
        mLocalBroadcastManager.registerReceiver(caiDan, intentFilter);
    }

    // 注册登录接收广播
    private void registerLocalBroadcastReceiverLogin(String action, BroadcastReceiver caiDan) {
        // Follows the same steps as the other registration helper, including the category and the
        // unregister-first step, and likewise assigns mLocalBroadcastManager.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(action);
        intentFilter.addCategory("cn.com.dalbelia.android.browser.caidan.category");
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        mLocalBroadcastManager.unregisterReceiver(caiDan);
        mLocalBroadcastManager.registerReceiver(caiDan, intentFilter);
    }

    /**
     * Dispatches on the "type" extra. Type 1 shows a one-button dialog only while live, type 2
     * only logs, and type 3 may toast and then calls refrashLoginStatue. Type 1 arriving while the
     * screen is not live, and any other type, does nothing.
     */
    private BroadcastReceiver caiDan = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("cww", "登录状态==");
            if (intent == null
                    || !intent.getAction().equals("cn.com.dalbelia.android.browser.caidan"))
                return;
            Log.i("cww", "登录状态==1111");
            // A missing type counts as 1, so a broadcast carrying only msg still shows the dialog
            // when live.
            int type = intent.getIntExtra("type", 1);
            if (type == 1 && live) {
                Log.i("cww", "登录状态==444");
                String msg = intent.getStringExtra("msg");
                int number = intent.getIntExtra("integral", 1);
                // The single button only cancels the dialog.
                DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();

                    }
                };
                DialogUtils.createDialog2(BaseFragmentActivity.this, msg,
                        "确定", onClickListener, number, null, null);
            } else if (type == 2) {
                Log.i("cww", "登录状态==2222");
            } else if (type == 3) {
                Log.e("cww", "登录异常，请重新登录");
                Log.i("cww", "登录状态==33333");
                // The toast is skipped when AccountUtils.isOut is non-zero, but the refresh hook
                // still runs either way.
                if (AccountUtils.isOut == 0)
                    ToastUtils.show(getApplicationContext(), "登录异常，请重新登录",
                            Toast.LENGTH_SHORT);
                refrashLoginStatue();
            }
        }

    };
    /**
     * bbs 跳转登录的广播
     */
    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        // Only logs after checking that the action matches the one it was registered for.
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null
                    || !intent.getAction().equals("cn.com.fentara.android.bbs.browser.module.bbs.action_to_login"))
                return;
            Log.e("cww", "bbs to 登录的广播");
        }

    };

    @Override
    protected void onStop() {
        super.onStop();
        // live turns false here and not in onPause, so a dialog can still appear while the screen
        // is paused but visible.
        live = false;
        hideSoftInput();
        // 监听进程
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // Looks only at the single top task. If that task's top activity belongs to another
        // package, the static isHomeBack and appIsBack flags are set; nothing in this class sets
        // them back to false.
        List<ActivityManager.RunningTaskInfo> infos = am.getRunningTasks(1);
        if (infos != null && !infos.isEmpty()) {
            // 最前面的Activity的包名
            String topPackageName = infos.get(0).topActivity.getPackageName();
            // 包名相同表示App在前台运行
            if (!topPackageName.equals(getPackageName())) {
                isHomeBack = true;
                appIsBack = true;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Tells ToastUtils that this screen is pausing on every pause, independent of the live
        // flag.
        ToastUtils.onActivityPaused();
    }

    View mMaskView = null;

    /**
     * The first call inflates the mask and adds it over the content. Later calls only make it
     * visible again, so there is at most one mask view per activity.
     */
    public void showMask() {
        if (mMaskView == null) {
            initMask();
        } else {
            mMaskView.setVisibility(View.VISIBLE);
        }
    }

    private void initMask() {
        // Added with addContentView at full size, so the mask sits on top of the existing content
        // instead of replacing it.
        mMaskView = getLayoutInflater().inflate(R.layout.mask_view_layout, null);
        android.widget.FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        addContentView(mMaskView, params);
    }

    /**
     * Uses INVISIBLE, so the mask keeps its place in the layout. Does nothing before the first
     * showMask or getMask call.
     */
    public void hideMask() {
        if (mMaskView != null) {
            mMaskView.setVisibility(View.INVISIBLE);;
        }
    }

    /**
     * Creates and adds the mask on demand. Unlike showMask, it leaves the visibility of an
     * existing mask unchanged.
     */
    public View getMask() {
        if (mMaskView == null) {
            initMask();
        }
        return mMaskView;
    }
 
    @Override
    protected void onResume() {
        super.onResume();

        live = true;
        // Creates the download handler once per instance, on the shared thread's looper.
        if (mDownloadHandler == null) {
            mDownloadHandler = new Handler(mDownLoaderThread.getLooper());
        }
        // Writes this screen's intent to a static field, so after any resume the field holds the
        // intent of the screen that resumed last.
        intent = getIntent();
        if (intent != null) {
            String notification = intent.getStringExtra("notification");
            // Marks this screen as opened from a notification only when the extra contains
            // non-blank text, and stores the class's simple name as the marker.
            if (notification != null && !"".equals(notification) && notification.trim().length() > 0) {
                isPushActivity = getClass().getSimpleName();
            }
        }
        // Registers again on every resume; the unregister step inside each helper prevents
        // duplicate registrations.
        registerLocalBroadcastReceiver("cn.com.dalbelia.android.browser.caidan", caiDan);
        registerLocalBroadcastReceiverLogin("cn.com.fentara.android.bbs.browser.module.bbs.action_to_login", loginReceiver);

    }

    @Override
    protected void onDestroy() {
        // Assumes mLocalBroadcastManager was set during onCreate. After this method both receivers
        // are removed and the field is null.
        super.onDestroy();
        if(drawable !=null) {
            drawable.setCallback(null);
            drawable = null;
        }
        mLocalBroadcastManager.unregisterReceiver(caiDan);
        mLocalBroadcastManager.unregisterReceiver(loginReceiver);
        mLocalBroadcastManager = null;
    }

    @Override
    public void onBackPressed() {
        // The main tab screen is started whenever the app is not running, even when this press
        // only closes a sliding layer. The screen finishes only if no sliding layer was open.
        if (!Env.appRunning) {
            startActivity(new Intent(this, DalbeliaMainTabActivity.class));
        }

        if (SlidingLayerManager.closeSlidingLayer(this))
            return;
        finish();
    }
    
    /**
     * Subclasses return true to consume a back-key release in onKeyUp.
     */
    protected boolean catchBackKeyEventAndDoSomeThing(){
        return false;
    }
    

    public static Intent intent;

    private String isPushActivity;

    /**
     * Set to true in onStop when another package's activity is on top. Because it is static, it is
     * shared by all screens.
     */
    public static boolean isHomeBack;
    private static boolean appIsBack;

    protected Handler mDownloadHandler = null;
  
    private LocalBroadcastManager mLocalBroadcastManager;

    /**
     * Does nothing after isHideSoftInput(false) or when no view has focus. Otherwise it clears
     * focus from the decor view and asks the input manager to hide the keyboard for that window.
     */
    protected void hideSoftInput() {

        if(isHide){
            if (getCurrentFocus() == null || getWindow() == null)
                return;
            getWindow().getDecorView().clearFocus();
            InputMethodManager manager = (InputMethodManager) getApplicationContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            if (manager != null) {
                manager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

    }
    
    private boolean isHide=true;
    
    /**
     * Passing false also disables the hiding done from onStop.
     */
    public void isHideSoftInput(boolean isHide){
        this.isHide=isHide;
    }
 
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && catchBackKeyEventAndDoSomeThing())
            return true;
        return super.onKeyUp(keyCode, event);
    }

    private ActivityCompat.OnRequestPermissionsResultCallback callback;
    
    /**
     * Acts only in night mode when the window gains focus. The brightness is divided by 255, so
     * 128 (about 0.50) is above 0.2 and the window is capped at 0.2, while 40 (about 0.16) clears
     * the override with -1 so the system value applies.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (Env.isNightMode && hasFocus) {
            if (InfoCenterMainFragment51100.getBrightness(BaseFragmentActivity.this)/ 255.0f > 0.2) {
                WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                layoutParams.screenBrightness = 0.2f;
                getWindow().setAttributes(layoutParams);

            } else {
                WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                layoutParams.screenBrightness = -1f;
                getWindow().setAttributes(layoutParams);
            }
        }
    }

    /**
     * Forwards every result, whatever its request code, to the callback most recently stored by
     * requestPermissions.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (callback != null) {
            callback.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Below Android 6.0 nothing is requested and this callback is neither stored nor called. From
     * 6.0 on, it replaces any earlier callback and receives the results that follow.
     */
    public void requestPermissions(@NonNull String[] permissions, int requestCode, ActivityCompat.OnRequestPermissionsResultCallback callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissions, requestCode);
            this.callback = callback;
        }
    }

    /**
     * 刷新登录状态，供子类重写
     */
    protected void refrashLoginStatue(){ 
    }

    /**
     * Empty default for the NightModeLinstener hook; subclasses override it to restyle.
     */
    @Override
    public void onNightModeChange() {}
    
    public void onPhoneCallEvent(){ }
}
