/*
 * Plays one HLS video URL full screen in a Google VR video view, showing a title, watermark logo
 * and cover image taken from the launching Intent. onCreate takes one of three starts: an error
 * dialog when offline, a mobile-data prompt when the network state is 2, or an immediate load.
 * Load errors are retried up to three times, 500 ms apart, then a dialog offers the page URL in a
 * web view or another try. A connectivity change after registration stops retries and asks the
 * user to leave. Every dialog goes through showDialog, which keeps at most one in showingDialog.
 */
package cn.com.fentara.android.browser.module.commonvideo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.PullScreenWebView;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.activity.PullScreenWebViewActivity;

import com.google.vr.sdk.widgets.video.VrVideoEventListener;
import com.google.vr.sdk.widgets.video.VrVideoView;

import java.io.IOException;

public class FullScreenVRVideoActivity extends Activity implements View.OnClickListener {

    private final String TAG = "VRVideoActivity";
    private VrVideoView vrVideoView;
    private ImageView watermarkImage;
    private ImageView backButton;
    private TextView titleTextView;
    private String title;
    private String videoUrl;
    private String currentUrl;
    private String logoUrl;
    private String coverUrl;
    private String pageUrl;
    private ImageView playOrPauseButton;
    private LinearLayout progressLayout;
    private boolean isPlaying;
    private ImageView coverImage;
    private RelativeLayout liveCoverLayout;
    /**
     * One Options object is reused, and loadVRVideo sets it to mono HLS before every load.
     */
    private VrVideoView.Options options = new VrVideoView.Options();
    private AlertDialog showingDialog;
    private Handler handler = new Handler();
    /**
     * Counts consecutive load failures. It returns to zero on success or when the user chooses to
     * try again, and retries stop once it reaches MAX_ERROR_COUNT.
     */
    private int errorCount;
    private final int MAX_ERROR_COUNT = 3;
    private int networkState;
    private BroadcastReceiver myNetReceiver = new MyBroadcastReceiver();
    /**
     * Set by any connectivity broadcast after the first. From then on, load errors neither retry
     * nor show the failure dialog, because the network dialog is shown instead.
     */
    private boolean isNetChanged;
    /**
     * True only between a successful load and the next error; taps toggle playback only while it
     * holds.
     */
    private boolean loadSuccessed;
    /**
     * Becomes true on the receiver's first broadcast, not at registerReceiver, and onDestroy
     * unregisters only when it is set.
     */
    private boolean isRegisterReceiver;
    /**
     * Set when the user accepts the mobile-data prompt, so onResume stops asking.
     */
    private boolean isMobileDataAccepted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_vrvideo);
        // 保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initData();
        initView();
        initListener();

        // Only one start path runs. When offline, the dialog's only button closes the activity
        // with a fade-out and nothing is loaded.
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            showDialog("网络异常", "我知道了", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                    overridePendingTransition(0, R.anim.right_fade_out);
                }
            }, null, null);
        } else if (networkState == 2) {
            showNetworkDialog();
        } else {
            loadVRVideo();
        }

        // Registering for this sticky action delivers the current state at once, and
        // MyBroadcastReceiver uses that first delivery only to set its flag.
        registerReceiver(myNetReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * 初始化数据
     */
    private void initData() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        videoUrl = intent.getStringExtra("videoUrl");
        logoUrl = intent.getStringExtra("logoUrl");
        coverUrl = intent.getStringExtra("coverUrl");
        pageUrl = intent.getStringExtra("pageUrl");
        currentUrl = videoUrl;
        // Read only here; neither the receiver nor onResume refreshes it.
        networkState = NetworkUtils.getNetworkState(getApplicationContext());
        isNetChanged = false;
        isRegisterReceiver = false;
        isPlaying = false;

    }

    /**
     * 初始化UI
     */
    private void initView() {
        //返回按钮
        backButton = (ImageView) findViewById(R.id.iv_vr_back);
        //标题
        titleTextView = (TextView) findViewById(R.id.tv_vr_title);
        //水印
        watermarkImage = (ImageView) findViewById(R.id.iv_vr_watermark);

        vrVideoView = (VrVideoView) findViewById(R.id.vv_vr);
        progressLayout = (LinearLayout) findViewById(R.id.ll_vr_progress);

        playOrPauseButton = (ImageView) findViewById(R.id.iv_vr_play_or_pause);
        coverImage = (ImageView) findViewById(R.id.iv_vr_cover);
        liveCoverLayout = (RelativeLayout) findViewById(R.id.rl_vr_cover);

        //隐藏VrVideoView的信息按钮
        vrVideoView.setInfoButtonEnabled(false);
        //隐藏全屏按钮
        vrVideoView.setFullscreenButtonEnabled(false);

        // Logo and cover are requested only when their Intent extras are non-empty.
        if (!TextUtils.isEmpty(logoUrl)) {
            ImageLoader.load(logoUrl, watermarkImage, 0, R.drawable.about_app_name, null);
        }

        if (!TextUtils.isEmpty(coverUrl)) {
            ImageLoader.load(coverUrl, coverImage, 0, 0, null);
        }

        titleTextView.setText(title);

    }

    private void initListener() {
        vrVideoView.setEventListener(new VrVideoEventListener() {
            /**
             * 加载成功回调
             */
            @Override
            public void onLoadSuccess() {
                super.onLoadSuccess();

                // A successful load closes any dialog still up, such as a retry or network prompt.
                if (showingDialog != null) {
                    showingDialog.dismiss();
                    showingDialog = null;
                }

                PackageManager pm = getPackageManager();
                // A null PackageManager counts as having a gyroscope. Without a gyroscope, the
                // page URL opens in a full-screen web view instead, and the cover and progress
                // stay as they were.
                boolean isGyroscopeValid = pm == null || pm.hasSystemFeature(PackageManager.FEATURE_SENSOR_GYROSCOPE);

                if (!isGyroscopeValid) {
                    PullScreenWebView.startFullscreenWebView(FullScreenVRVideoActivity.this,
                            PullScreenWebViewActivity.class, pageUrl);
                } else {
                    progressLayout.setVisibility(View.GONE);
                    liveCoverLayout.setVisibility(View.GONE);
                    isPlaying = true;
                    loadSuccessed = true;
                    errorCount = 0;
                }
            }

            /**
             * 加载错误回调
             * @param errorMessage
             */
            @Override
            public void onLoadError(String errorMessage) {
                super.onLoadError(errorMessage);
                loadSuccessed = false;

                // Trace: errors one to three raise errorCount to 1, 2 and 3, each scheduling
                // loadVRVideo after 500 ms. The fourth consecutive error finds 3 and shows the
                // failure dialog, unless a dialog is already showing.
                if (errorCount < MAX_ERROR_COUNT && !isNetChanged) {
                    errorCount++;
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.e(TAG, "尝试重连..." + errorCount);
                            loadVRVideo();
                        }
                    }, 500);
                } else {
                    if (!isNetChanged) {
                        if (showingDialog != null && showingDialog.isShowing()) {
                            return;
                        }
                        showDialog("暂时无法播放视频", "看图文直播", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                PullScreenWebView.startFullscreenWebView(FullScreenVRVideoActivity.this,
                                        PullScreenWebViewActivity.class, pageUrl);
                                finish();
                            }
                        }, "再试一次", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Resetting the count gives the next attempt a fresh three
                                // retries.
                                errorCount = 0;
                                showingDialog.dismiss();
                                loadVRVideo();
                            }
                        });
                    }
                }
                // Runs on every error path, including a retry, whose loadVRVideo shows the
                // progress again.
                progressLayout.setVisibility(View.GONE);
            }

            /**
             * 点击回调
             */
            @Override
            public void onClick() {
                super.onClick();
                Log.d(TAG, "___onClick");

                // Taps before a successful load, or after an error, do nothing.
                if (loadSuccessed) {
                    if (isPlaying) {
                        pauseLive();
                    } else {
                        playLive();
                    }
                }
            }

            /**
             * 每一帧渲染完成回调
             */
            @Override
            public void onNewFrame() {
                super.onNewFrame();
            }

            /**
             * 视频结束回调
             */
            @Override
            public void onCompletion() {
                super.onCompletion();
                Log.d(TAG, "___onCompletion");
            }

            @Override
            public void onDisplayModeChanged(int newDisplayMode) {
                super.onDisplayModeChanged(newDisplayMode);
                Log.e(TAG, "DisplayMode  " + vrVideoView.getDisplayMode());
            }
        });

        backButton.setOnClickListener(this);
    }

    /**
     * 加载VR视频
     */
    private void loadVRVideo() {
        // The progress stays visible until onLoadSuccess or onLoadError hides it.
        liveCoverLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        try {
            options.inputType = VrVideoView.Options.TYPE_MONO;
            options.inputFormat = VrVideoView.Options.FORMAT_HLS;
            vrVideoView.loadVideo(Uri.parse(currentUrl), options);
        } catch (IOException e) {
            // On IOException the progress layout is hidden and a message is shown; no retry is scheduled.
            e.printStackTrace();
            progressLayout.setVisibility(View.GONE);
            ToastUtils.show(FullScreenVRVideoActivity.this, "暂时无法播放视频", Toast.LENGTH_SHORT);
        }
    }

    /**
     * 播放视频
     */
    private void playLive() {
        // playOrPauseButton is visible only while paused; onResume reads isPlaying to decide
        // whether to restart playback.
        vrVideoView.playVideo();
        liveCoverLayout.setVisibility(View.GONE);
        playOrPauseButton.setVisibility(View.GONE);
        isPlaying = true;
    }

    /**
     * 暂停视频
     */
    private void pauseLive() {
        vrVideoView.pauseVideo();
        playOrPauseButton.setVisibility(View.VISIBLE);
        isPlaying = false;
    }

    @Override
    public void onClick(View view) {
        // The back button is the only view registered with this listener.
        switch (view.getId()) {
            case R.id.iv_vr_back:
                finish();
                break;
        }
    }

    /**
     * 非WIFI网络下的播放提示
     */
    private void showNetworkDialog() {
        // Accepting records the choice for onResume and starts loading. Declining sets display
        // mode 1 if needed and closes without loading.
        showDialog("未检测到WIFI\n是否使用资费流量继续播放", "是", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isMobileDataAccepted = true;
                loadVRVideo();
                showingDialog.dismiss();
            }
        }, "否", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (vrVideoView.getDisplayMode() != 1) {
                    vrVideoView.setDisplayMode(1);
                }
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Pending retry runnables are removed first so a delayed loadVRVideo cannot run after
        // shutdown, and the dialog is dismissed before the window goes away.
        handler.removeCallbacksAndMessages(null);
        if (showingDialog != null) {
            if (showingDialog.isShowing()) {
                showingDialog.dismiss();
            }
            showingDialog = null;
        }
        if (myNetReceiver != null && isRegisterReceiver) {
            isRegisterReceiver = false;
            unregisterReceiver(myNetReceiver);
        }
        vrVideoView.pauseRendering();
        vrVideoView.shutdown();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // networkState is read only once in initData. This runs after onCreate too, so with state
        // 2 the prompt is shown twice at start, the second replacing the first. Until the user
        // accepts, every later resume asks again without resuming rendering.
        if (networkState == 2 && !isMobileDataAccepted) {
            showNetworkDialog();
        } else {
            // onPause pauses the video without clearing isPlaying, so a video that was playing is
            // started again here.
            vrVideoView.resumeRendering();
            if (isPlaying) {
                vrVideoView.playVideo();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        vrVideoView.pauseRendering();
        vrVideoView.pauseVideo();
    }

    class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 注册时收到的首次广播只作标记
            if (!isRegisterReceiver) {
                isRegisterReceiver = true;
                return;
            }
            String action = intent.getAction();
            // Only CONNECTIVITY_ACTION is registered, so the default branch is not reached through
            // this registration.
            switch (action) {
                case ConnectivityManager.CONNECTIVITY_ACTION:
                    // Any later connectivity broadcast leads to a one-button dialog, which sets
                    // display mode 1 if needed and then finishes.
                    isNetChanged = true;
                    showDialog("检测到网络状态发生变化", "我知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if (vrVideoView.getDisplayMode() != 1) {
                                vrVideoView.setDisplayMode(1);
                            }
                            finish();
                        }
                    }, null, null);
                    break;

                default:
                    break;
            }
        }
    }

    /***
     * 自定义对话框
     */
    private void showDialog(String msgText, String sureText, View.OnClickListener sureListener, String cancelText, View.OnClickListener cancelListener) {
        // Dismissing the previous dialog first keeps showingDialog pointing at the only visible
        // one.
        if (showingDialog != null) {
            showingDialog.dismiss();
            showingDialog = null;
        }
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog_transparent);
            // Back and outside taps cannot close it, so its buttons are the only way out.
            builder.setCancelable(false);
            LayoutInflater inflater = LayoutInflater.from(this);
            View view = inflater.inflate(R.layout.app_simple_dialog_2_layout, null, false);
            TextView cancel = (TextView) view.findViewById(R.id.cancel);
            View midLine = view.findViewById(R.id.mid_line);
            TextView sure = (TextView) view.findViewById(R.id.sure);
            TextView msg = (TextView) view.findViewById(R.id.title);
            builder.setView(view);
            msg.setText(msgText);
            sure.setText(sureText);
            sure.setOnClickListener(sureListener);

            // A null or empty cancelText hides the second button and its divider, giving a
            // one-button dialog.
            if (TextUtils.isEmpty(cancelText)) {
                cancel.setVisibility(View.GONE);
                midLine.setVisibility(View.GONE);
            } else {
                cancel.setText(cancelText);
                cancel.setOnClickListener(cancelListener);
            }
            AlertDialog dialog = builder.create();
            showingDialog = dialog;
            dialog.show();
        } catch (Exception e) {
            // If building or showing the dialog fails, the message appears as a short toast with
            // no buttons.
            ToastUtils.show(FullScreenVRVideoActivity.this, msgText, Toast.LENGTH_SHORT);
        }
    }

}
