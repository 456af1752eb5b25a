/*
 * The app's main tab screen, which gives its base tab activity the fragment class, icon and
 * counter id for each of five tabs. On creation it checks the storage and phone-state permissions,
 * asks for them through a dialog if needed, and then starts Getui push. It owns one shared
 * ListVideoView player. List screens reach it through the static getInstance and hand the player
 * to whichever video item is at least half on screen on wifi. onListScroll walks the visible rows
 * and starts playback through playAd or play, and onListScrollPause stops the holder once it is
 * mostly scrolled away. onPause mutes and pauses the player, and onDestroy releases the player,
 * the handler thread and the static reference.
 */
package cn.com.fentara.android.browser.module.main;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.bbs.fragments.BBSMainFragment;
import cn.com.fentara.android.bbs.browser.utils.SettingSaveUtil;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.model.InfoData;
import cn.com.fentara.android.browser.module.home.HomeFragment;
import cn.com.fentara.android.browser.module.inforCenter.InfoCenterMainFragment51100;
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity;
import cn.com.fentara.android.browser.module.library.brand.CarModellibMainFragment;
import cn.com.fentara.android.browser.module.more.PriceMainWebFragment51300;
import cn.com.fentara.android.browser.module.recommand.AdVideoView;
import cn.com.fentara.android.browser.module.video.CarVideoFragment;
import cn.com.fentara.android.browser.module.video.VideoManager;
import cn.com.fentara.android.browser.utils.DialogUtils;
import cn.com.fentara.android.browser.utils.RecommendHelper;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.getui.GTPushService;
import cn.com.fentara.android.common.getui.GeTuiIntentService;
import cn.com.fentara.android.common.ui.dialog.RequestPermissionDialog;
import cn.com.fentara.android.common.widget.ListVideoView;

import com.aliyun.apsara.alivclittlevideo.sts.OnStsResultListener;
import com.aliyun.apsara.alivclittlevideo.sts.StsInfoManager;
import com.aliyun.apsara.alivclittlevideo.sts.StsTokenInfo;
import com.igexin.sdk.PushManager;
import com.velrelin.android.basic.Mofang;

/**
 * activity主页
 */
public class DalbeliaMainTabActivity extends MainTabActivity {
    public static final int STATE_RESET = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSE = 3;
    public static final int STATE_FINISH = 4;
    private static final String TAG = "DalbeliaMainTabActivity";
    /**
     * One icon per tab, five in all, returned by initTabImgs alongside TAB_CLASSES.
     */
    private static final int[] TAB_IMGS = {
            R.drawable.app_tab_information, R.drawable.app_tab_feature,
            R.drawable.app_tab_lib, R.drawable.app_tab_bbs,
            R.drawable.app_tab_infocenter};
    private static final int[] TAB_MEWIMGS = {
            R.drawable.app_tab_information_new, R.drawable.app_tab_bbs_new,
            R.drawable.app_tab_lib_new, R.drawable.app_tab_feature_new,
            R.drawable.app_tab_infocenter_new};
    public static final String[] TAB_NAME = {"首页", "视频", "找车", "论坛", "我的"};
    /**
     * Preferences file and key that record that the location permission has been asked for
     * once (list screens ask at most once).
     */
    public static final String PERMISSION_KEY = "main_permission_pre";
    public static final String PERMISSION_TAG = "location_permission_requested";

    /** The main tab screen while it exists (set in onCreate, cleared in onDestroy). */
    private static java.lang.ref.WeakReference<DalbeliaMainTabActivity> sInstance;

    /**
     * The main tab screen, or null when there is none (not yet created or already destroyed).
     */
    public static DalbeliaMainTabActivity getInstance() {
        // The reference is weak, so the static field never keeps a destroyed activity alive, and
        // get() yields null once it is collected.
        return sInstance != null ? sInstance.get() : null;
    }
    /**
     * Fragment class per tab, indexed by tab position; onKeyDown relies on position 3 and
     * switchHomeBottomTabState on position 0.
     */
    private static final Class<?>[] TAB_CLASSES = {HomeFragment.class,
            CarVideoFragment.class, CarModellibMainFragment.class,
            BBSMainFragment.class, InfoCenterMainFragment51100.class};

    private static final int[] TabCounterId = {
            Config.COUNTER_HOME, Config.COUNTER_BBS, Config.COUNTER_LIBRARY, Config.COUNTER_PRICE,
            Config.COUNTER_PERSONAL_CENTER};

    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private int REQUEST_PERMISSION = 0;
    /**
     * Set by requestPermission; both dialog callbacks dismiss it through this field.
     */
    private Dialog dialog;
    private Class userPushService = GTPushService.class;  // 自定义个推服务

    private HandlerThread handlerThread = new HandlerThread("VideoPlay");
    private Handler handler;

    /**
     * The single player moved between list items, so at most one item plays at a time.
     */
    private ListVideoView videoView;
    private InfoData adData;
    public VideoManager videoManager;
    private int state = STATE_RESET;
    /**
     * Item that currently holds the player; canPlay and the scroll checks compare against it by
     * identity.
     */
    private ListVideoView.EventListener adVideoView;
    /**
     * Set true only by setCan4Gplay and never reset here; while false, a mobile network leads to
     * noWifi instead of playback.
     */
    private boolean can4Gplay = false;

    public VideoManager getVideoManager() {
        return videoManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sInstance = new java.lang.ref.WeakReference<>(this);
        videoView = new ListVideoView(this);
        videoManager = new VideoManager(this);
        // The thread must be started before getLooper, which returns null for a thread that is not
        // alive.
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        initGeTuiService();
        LoginActivity.isGuideIn = false;
        Env.isToMain = true;
        //刷新token
        StsInfoManager.getInstance().refreshStsToken(new OnStsResultListener() {
            @Override
            public void onSuccess(StsTokenInfo stsTokenInfo) {
            }

            @Override
            public void onFail() {
            }
        });
    }


    /**
     * 初始化个推服务
     */
    private void initGeTuiService() {
        PackageManager pm = getPackageManager();
        // Starts false, so an exception during the checks leaves both flags false and leads to
        // requestPermission.
        boolean storageGranted = false;
        boolean phoneStateGranted;
        try {
            storageGranted = pm
                    .checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            getPackageName()) == PackageManager.PERMISSION_GRANTED;
            phoneStateGranted = pm
                    .checkPermission(Manifest.permission.READ_PHONE_STATE,
                            getPackageName()) == PackageManager.PERMISSION_GRANTED;
        } catch (Exception e1) {
            e1.printStackTrace();
            phoneStateGranted = false;
        }
        // Storage only counts from API 23, where runtime permissions apply, while phone state is
        // required on every version. For example, API 22 with phone state granted but storage not
        // granted goes straight to push setup.
        if ((Build.VERSION.SDK_INT >= 23 && !storageGranted)
                || !phoneStateGranted) {
            // On this path push setup waits for onRequestPermissionsResult.
            requestPermission();
        } else {
            // 注册并保存个推id、更新设备别名
            PushManager.getInstance()
                    .initialize(DalbeliaBrowser.context, userPushService);
            PushManager.getInstance().bindAlias(getApplicationContext(),
                    Mofang.getDevId(DalbeliaBrowser.context));
            Env.GT_CLIENT_ID = PushManager.getInstance().getClientid(DalbeliaMainTabActivity.this);
            // The no-disturb setting chooses between two silent-time calls that differ only in
            // their last argument.
            if (SettingSaveUtil.getPushNoDisturbStatus(getApplicationContext())) {
                PushManager.getInstance().setSilentTime(getApplicationContext(), 22, 10);
            } else {
                PushManager.getInstance().setSilentTime(getApplicationContext(), 22, 0);
            }
        }

        // 注册个推client服务
        PushManager.getInstance().registerPushIntentService(DalbeliaBrowser.context,
                GeTuiIntentService.class);
    }

    private void requestPermission() {
        Log.i("PermissionLog", "申请权限开始");
        dialog = DialogUtils.showPermissionDialog(DalbeliaMainTabActivity.this, false,
                1, 3, new RequestPermissionDialog.callBack() {
                    @Override
                    public void yes() {
                        dialog.dismiss();
                        // Confirming asks for both permissions in one request; the answer returns
                        // to onRequestPermissionsResult under REQUEST_PERMISSION.
                        ActivityCompat.requestPermissions(DalbeliaMainTabActivity.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_PHONE_STATE},
                                REQUEST_PERMISSION);
                    }

                    @Override
                    public void cancel() {
                        // Cancelling only closes the dialog; in this class push initialize is then
                        // not called this session, and only the intent-service registration has
                        // run.
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        if (requestCode == REQUEST_PERMISSION) {
            // The length check matches the two permissions requested. Both branches make the same
            // push calls, so push starts whatever the user answers.
            if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                // 注册并保存个推id、更新设备别名
                PushManager.getInstance().initialize(DalbeliaBrowser.context, userPushService);
                if (SettingSaveUtil.getPushNoDisturbStatus(getApplicationContext())) {
                    PushManager.getInstance().setSilentTime(getApplicationContext(), 22, 10);
                } else {
                    PushManager.getInstance().setSilentTime(getApplicationContext(), 22, 0);
                }
                PushManager.getInstance().bindAlias(getApplicationContext(),
                        Mofang.getDevId(DalbeliaBrowser.context));
                Env.GT_CLIENT_ID = PushManager.getInstance().getClientid(DalbeliaMainTabActivity.this);
            } else {
                PushManager.getInstance().initialize(DalbeliaBrowser.context, userPushService);
                // 注册并保存个推id、更新设备别名
                PushManager.getInstance().bindAlias(getApplicationContext(),
                        Mofang.getDevId(DalbeliaBrowser.context));
                if (SettingSaveUtil.getPushNoDisturbStatus(getApplicationContext())) {
                    PushManager.getInstance().setSilentTime(getApplicationContext(), 22, 10);
                } else {
                    PushManager.getInstance().setSilentTime(getApplicationContext(), 22, 0);
                }
                Env.GT_CLIENT_ID = PushManager.getInstance().getClientid(DalbeliaMainTabActivity.this);
            }
        } else {
            // Other request codes are left to the base class.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected Class<?>[] initTabClasses() {
        return TAB_CLASSES;
    }

    @Override
    protected int[] initTabImgs() {
        PreferencesUtils.getPreference(
                getApplicationContext(), "switch_show_newyear_icon",
                Env.SWITCHSHOWICON, 0);

        Env.switchShowIcon = 0;
        return TAB_IMGS;
    }

    @Override
    protected int[] initTabCounterId() {
        return TabCounterId;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Landscape hides the whole tab host and portrait shows it; any other orientation leaves
        // it unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            findViewById(android.R.id.tabhost).setVisibility(View.GONE);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            findViewById(android.R.id.tabhost).setVisibility(View.VISIBLE);
        }
        super.onConfigurationChanged(newConfig);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only when tab 3 is current and its fragment, found by tag tab_names[3], is a
        // PriceMainWebFragment51300 does that fragment see the key first; a true result consumes
        // it.
        if (TAB_CLASSES != null && TAB_CLASSES.length >= 1 && tabHost.getCurrentTab() == 3) {
            Fragment mFragment = getSupportFragmentManager().findFragmentByTag(tab_names[3]);
            if (mFragment != null && mFragment instanceof PriceMainWebFragment51300) {
                PriceMainWebFragment51300 fragment = (PriceMainWebFragment51300) mFragment;
                aBoolean = fragment.onKeyDownChild(keyCode, event);
                currentaBoolean = aBoolean;
                if (currentaBoolean)
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records the task while resumed; onDestroy resets it to -1.
        Env.mainTaskId = getTaskId();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the foreground pauses and mutes the shared player.
        pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending callbacks are dropped before the thread quits, so no queued work runs after the
        // player is released.
        handler.removeCallbacksAndMessages(null);
        handlerThread.quit();
        videoView.release();
        videoManager.onDestroy();
        Env.mainTaskId = -1;
        // The field is cleared only if it still points here, so a newer instance created before
        // this onDestroy keeps its reference.
        if (getInstance() == this) {
            sInstance = null;
        }
    }

    public void playAd(ListVideoView.EventListener adView) {
        // The previous holder resets its view before the player moves to the new item.
        if (adVideoView != null) {
            adVideoView.resetView();
        }
        adVideoView = adView;
        videoView.setListener(adVideoView);
        // A view can have only one parent, so the player is detached first or addPlayerView could
        // not add it.
        if (videoView.getParent() != null) {
            ((ViewGroup) videoView.getParent()).removeView(videoView);
        }
        // 0：无网络，2：移动网络
        if (NetworkUtils.getNetworkState(this) == 0) {
            adVideoView.noNetwork();
        } else if (NetworkUtils.getNetworkState(this) == 2 && !can4Gplay) {
            adVideoView.noWifi();
        } else {
            adVideoView.addPlayerView(videoView);
            // Starts muted; the overload with useSoundSwitch applies the sound switch afterwards.
            videoView.setVolume(0);
            videoView.open(adView.getSource());
        }
    }

    /**
     * Resumes without reattaching and needs an earlier playAd, because adVideoView is dereferenced
     * in the no-network branches.
     */
    public void play() {
        if (NetworkUtils.getNetworkState(this) == 0) {
            adVideoView.noNetwork();
        } else if (NetworkUtils.getNetworkState(this) == 2 && !can4Gplay) {
            adVideoView.noWifi();
        } else {
            videoView.play();
        }
    }

    /**
     * Like {@link #playAd(ListVideoView.EventListener)}; with useSoundSwitch the sound follows the
     * home feed's sound switch (RecommendHelper) instead of starting muted. isVerticalVideo marks a
     * vertical short video; the item's own addPlayerView lays the player out for it.
     */
    public void playAd(ListVideoView.EventListener adView, boolean useSoundSwitch, boolean isVerticalVideo) {
        // The sound switch is applied after playAd, since playAd always leaves the volume at 0.
        playAd(adView);
        if (useSoundSwitch) {
            changeVideoSound();
        }
    }

    /**
     * Like {@link #play()}; with useSoundSwitch the sound follows the home feed's sound switch.
     */
    public void play(boolean useSoundSwitch) {
        play();
        if (useSoundSwitch) {
            changeVideoSound();
        }
    }

    /**
     * Applies the home feed's sound switch (RecommendHelper.isSoundOpen) to the shared player.
     */
    public void changeVideoSound() {
        if (RecommendHelper.getInstance().isSoundOpen) {
            restoreVolume();
        } else {
            noVolume();
        }
    }

    /**
     * Shows or hides the bottom tab bar for the home tab (hidden while the home feed's second
     * floor is open). Showing always works; hiding only while the home tab is current.
     */
    public void switchHomeBottomTabState(boolean show) {
        // Does nothing before the tab host and its widget exist.
        if (tabHost == null || tabHost.getTabWidget() == null) {
            return;
        }
        if (show) {
            tabHost.getTabWidget().setVisibility(View.VISIBLE);
        } else if (tabHost.getCurrentTab() == 0) {
            tabHost.getTabWidget().setVisibility(View.GONE);
        }
    }

    public void pause() {
        // Muting as well means a later play resumes silently until restoreVolume or
        // changeVideoSound.
        videoView.pause();
        videoView.setVolume(0);
    }

    public void replay() {
        videoView.rePlay();
    }

    public void noVolume() {
        videoView.setVolume(0);
    }

    public void restoreVolume() {
        videoView.setVolume(1);
    }

    /**
     * Identity check: an item may drive the player only while it is the current holder.
     */
    public boolean canPlay(ListVideoView.EventListener videoView) {
        return adVideoView == videoView;
    }

    /**
     * Set only during {@link #onListScroll(RecyclerView, boolean, boolean)} with forcePlay: list
     * videos then play even when autoplay is off.
     */
    private boolean forceListPlay = false;

    /**
     * Like {@link #onListScroll(RecyclerView)}; with forcePlay the list's videos play even when
     * autoplay is switched off, and with useSoundSwitch the sound follows the home feed's sound
     * switch instead of staying muted.
     */
    public void onListScroll(RecyclerView recyclerView, boolean forcePlay, boolean useSoundSwitch) {
        // The finally block resets the flag even if the scroll throws, so forcing never leaks into
        // later plain onListScroll calls.
        forceListPlay = forcePlay;
        try {
            onListScroll(recyclerView);
        } finally {
            forceListPlay = false;
        }
        // Sound is changed only if some item holds the player.
        if (useSoundSwitch && adVideoView != null) {
            changeVideoSound();
        }
    }

    public void onListScroll(RecyclerView recyclerView) {
        // Walks the attached rows top to bottom and stops at the first one that takes or keeps the
        // player.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            if (onListScroll(recyclerView, child, recyclerView.getChildViewHolder(child))) {

                break;
            }
        }
    }

    public boolean onListScroll(RecyclerView recyclerView, View itemView, RecyclerView.ViewHolder holder) {
        // 仅在wifi下自动播放
        if (NetworkUtils.getNetworkState(this) == 1) {
            // First case: this row already holds the player and the player still has its source.
            if (adVideoView == holder
                    && videoView.isSameVideo(((ListVideoView.EventListener) holder).getSource())) {
                // At least half visible, bounds inclusive. With an item height of 400 and a list
                // height of 1000, a top from -200 to 800 counts.
                if (itemView.getTop() >= -itemView.getHeight() / 2
                        && itemView.getTop() <= recyclerView.getHeight() - itemView.getHeight() / 2) {
                    if (Env.videoAutoPlay || forceListPlay || holder instanceof AdVideoView.AdVideoViewHolder) {
                        // When the player reports state 1, playAd reopens the source; otherwise
                        // play resumes it.
                        if (videoView.getPlaybackState() == 1) {
                            playAd((ListVideoView.EventListener) holder);
                        } else {
                            play();
                        }
                    }
                    // Returns true even when autoplay is off, so the loop stops and rows further
                    // down cannot take the player.
                    return true;
                }
            } else if (holder instanceof ListVideoView.EventListener
                    && itemView.getTop() > -itemView.getHeight() / 2
                    && itemView.getTop() < recyclerView.getHeight() - itemView.getHeight() / 2) {
                if (Env.videoAutoPlay || forceListPlay || holder instanceof AdVideoView.AdVideoViewHolder) {
                    // Ad rows play even when autoplay is off.
                    playAd((ListVideoView.EventListener) holder);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * ListView form of {@link #onListScroll(RecyclerView, View, RecyclerView.ViewHolder)}: the row's
     * tag is the video item. Returns true when the row took (or keeps) the player.
     */
    public boolean onListScroll(android.widget.AbsListView listView, View itemView) {
        // ListView rows carry their video item in the view tag instead of a view holder.
        Object tag = itemView.getTag();
        if (!(tag instanceof ListVideoView.EventListener)
                || NetworkUtils.getNetworkState(this) != 1) {
            return false;
        }
        ListVideoView.EventListener item = (ListVideoView.EventListener) tag;
        // Same half-visible rule as the RecyclerView form, bounds inclusive.
        int half = itemView.getHeight() / 2;
        boolean inside = itemView.getTop() >= -half && itemView.getTop() <= listView.getHeight() - half;
        if (!inside) {
            return false;
        }
        // forceListPlay is not consulted on this path.
        if (Env.videoAutoPlay || tag instanceof AdVideoView.AdVideoViewHolder) {
            // Resumes only when the same item with the same source is held and the state is not 1;
            // otherwise playAd attaches the player and opens the source again.
            if (adVideoView == item && videoView.isSameVideo(item.getSource())
                    && videoView.getPlaybackState() != 1) {
                play();
            } else {
                playAd(item);
            }
        }
        return true;
    }

    public void onListScrollPause(RecyclerView recyclerView) {
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            // Stops after the first row that paused the player, since only the holder can match.
            if (onListScrollPause(recyclerView, child, recyclerView.getChildViewHolder(child))) {
                break;
            }
        }
    }

    public boolean onListScrollPause(RecyclerView recyclerView, View itemView, RecyclerView.ViewHolder holder) {
        // Only the holder is checked. It pauses once more than half is out of view: with a height
        // of 400 and a list height of 1000, a top of -201 or 801 pauses. adVideoView is kept, so
        // the same item can resume.
        if (adVideoView == holder) {
            if (itemView.getTop() < -itemView.getHeight() / 2
                    || itemView.getTop() > recyclerView.getHeight() - itemView.getHeight() / 2) {
                videoView.pause();
                videoView.setVolume(0);
                return true;
            }
        }
        return false;
    }


    public void setCan4Gplay() {
        // One-way switch; nothing in this class turns it back off.
        can4Gplay = true;
    }

    @Override
    public void onBackPressed() {
        // Back in landscape returns to portrait instead of leaving the screen.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.onBackPressed();
        }
    }
}
