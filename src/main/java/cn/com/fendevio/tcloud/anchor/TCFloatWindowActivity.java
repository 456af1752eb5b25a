/*
 * Hosts the live-stream mini window. On creation it reads the on/off flag, room id, play URL and
 * show type from the intent extras, and starts playback through LiveFloatViewManager if overlay
 * permission is already granted. On the first resume without permission it offers a dialog whose
 * confirm button starts the permission request; the request's result re-runs the same start path.
 * While the activity is visible the mini window is shown after a short delay, and onStop cancels
 * that delay and hides it.
 */
package cn.com.fendevio.tcloud.anchor;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import cn.com.fentara.android.common.widget.dialog.BaseAlertDialog;
import cn.com.fendevio.floatwindow.FloatWindowPermissionUtil;
import cn.com.fendevio.floatwindow.LiveFloatViewManager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class TCFloatWindowActivity extends Activity {

    private static final int FLOAT_WINDOW_PERMISSION = 100;

    private final Handler handler = new Handler();

    /**
     * 记录是否已打开小窗，若是，在直播页面不的时候，显示小窗
     */
    private boolean mShowFloatWindow;

    private String mFloatWindowPlayUrl;

    private String mFloatWindowRoomId;

    private int mFloatWindowType;

    private boolean mIsFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras leave the flag false and both strings null, so showFloatWindow then does
        // nothing.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            this.mShowFloatWindow = bundle.getBoolean("show_float_window");
            this.mFloatWindowPlayUrl = bundle.getString("float_window_play_url");
            this.mFloatWindowRoomId = bundle.getString("float_window_room_id");
            this.mFloatWindowType = bundle.getInt("float_window_type");

        }
        showFloatWindow(false);
    }


    private void showFloatWindow(boolean fromResult) {
        // Playback needs the flag plus a non-empty room id and URL. The show type is applied
        // before the permission check, so it is set even when permission is missing.
        if (mShowFloatWindow && !TextUtils.isEmpty(mFloatWindowRoomId) && !TextUtils.isEmpty(mFloatWindowPlayUrl)) {
            LiveFloatViewManager.getInstance().setShowType(mFloatWindowType);
            // After returning from the permission screen, the result-specific check is used
            // instead of the plain one.
            if (fromResult ? FloatWindowPermissionUtil.hasPermissionOnActivityResult(this) : FloatWindowPermissionUtil.hasPermission(this)) {
                LiveFloatViewManager.getInstance().play(mFloatWindowRoomId, mFloatWindowPlayUrl);
            }
        }
    }

    private void showFloatWindowDialog() {
        // mIsFirst limits the dialog to the first resume of this instance, so coming back from the
        // settings screen does not reopen it.
        if (mIsFirst && this.mShowFloatWindow && !FloatWindowPermissionUtil.hasPermission(this)) {
            showFloatDialog();
        }
        mIsFirst = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code that the dialog's confirm button passes to
        // FloatWindowPermissionUtil.request triggers a new start attempt.
        if (requestCode == FLOAT_WINDOW_PERMISSION) {
            showFloatWindow(true);
        }
    }

    private void showFloatDialog() {
        new BaseAlertDialog(this).title("开启悬浮小窗播放功能")
                .cancelable(false)
                .content("需要您在系统设置中手动开启系统权限后才能使用小窗播放功能")
                .positiveButton("开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        FloatWindowPermissionUtil.request(TCFloatWindowActivity.this, FLOAT_WINDOW_PERMISSION);
                    }
                })
                .negativeButton("暂不开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .show();

    }

    @Override
    protected void onResume() {
        super.onResume();
        showFloatWindowDialog();
        playerResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        playerPause();
    }

    private void playerResume() {
        // The window is shown 200 ms after resume. playerPause clears every pending callback on
        // this handler, so a stop within that window cancels the show.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mShowFloatWindow && FloatWindowPermissionUtil.hasPermission(TCFloatWindowActivity.this)) {
                    LiveFloatViewManager.getInstance().show();
                }
            }
        }, 200);
    }

    private void playerPause() {
        handler.removeCallbacksAndMessages(null);
        // Hiding uses the same flag and permission conditions as showing.
        if (mShowFloatWindow && FloatWindowPermissionUtil.hasPermission(this)) {
            LiveFloatViewManager.getInstance().hide();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
