package com.pc.livelibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pc.livelibrary.LiveRepository;
import com.pc.livelibrary.models.LiveForSerialModel;
import com.pc.livelibrary.models.LiveRoomInfoModel;
import com.pc.livelibrary.models.LiveSerialInfoModel;
import com.pc.livelibrary.widget.LiveFloatMaskView;
import com.pc.utils.http.BaseHttpHandler;

import java.lang.ref.WeakReference;

import cn.com.dalbelia.android.livelibrary.PCLiveFloatController;
import cn.com.dalbelia.android.livelibrary.PCLivePlayer;
import cn.com.dalbelia.android.livelibrary.PCLivePlayerFactory;
import cn.com.dalbelia.android.livelibrary.PCLiveVideoView;
import cn.com.dalbelia.android.livelibrary.PCLiveVodPlayer;
import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.utils.Res;

/**
 * Holds the one live player and the one replay player shared by the live pages, and the floating
 * windows that keep a room playing after its page is left:
 * <ul>
 * <li>the system float (overlay window) shown when a live room or replay is left;</li>
 * <li>the in-page live bar shown on article pages for a car serial that is live now.</li>
 * </ul>
 */
public class LivePlayerManager {

    private static final String TAG = "LivePlayerManager";
    /** Float window types: a live room or a replay. */
    public static final int FLOAT_TYPE_LIVE = 1;
    public static final int FLOAT_TYPE_PLAYBACK = 2;

    private static class SingleHolder {
        private static final LivePlayerManager INSTANCE = new LivePlayerManager();
    }

    public static LivePlayerManager getInstance() {
        return SingleHolder.INSTANCE;
    }

    /** True once the user closed the float himself; the pages then stop offering it. */
    public boolean mPermCloseByUser = false;

    private PCLivePlayer mLivePlayer;
    private PCLiveVodPlayer mVodPlayer;
    private PCLiveVideoView mFloatView;
    private boolean mWillShowSystemFloat;
    private WeakReference<Activity> mBarActivity;
    private LiveFloatMaskView mBarView;
    private int mBarRequest;

    private LivePlayerManager() {
    }

    private static Context appContext() {
        return ContextHelper.application;
    }

    /** The shared live player, created on first use. */
    public synchronized PCLivePlayer createLivePlayer() {
        if (mLivePlayer == null) {
            mLivePlayer = PCLivePlayerFactory.createLivePlayer(appContext());
        }
        return mLivePlayer;
    }

    /** The shared replay player, created on first use. */
    public synchronized PCLiveVodPlayer createVodPlayer() {
        if (mVodPlayer == null) {
            mVodPlayer = PCLivePlayerFactory.createVodPlayer(appContext());
        }
        return mVodPlayer;
    }

    /** Set before leaving a room for a page after which the system float should appear. */
    public void setWillShowSystemFloat(boolean willShow) {
        mWillShowSystemFloat = willShow;
    }

    public boolean isWillShowSystemFloat() {
        return mWillShowSystemFloat;
    }

    public boolean isFloatShowing() {
        return mFloatView != null;
    }

    /**
     * Moves the playing room into a system float window. isLive picks the live or the replay
     * player; isLandscape gives the float a 16:9 instead of a 9:16 shape. A tap on the float opens
     * the room again.
     */
    public void showFloatView(boolean isLive, boolean isLandscape, final LiveRoomInfoModel.RoomInfoDTO roomInfo,
                              final String source) {
        if (roomInfo == null || mPermCloseByUser) {
            return;
        }
        dismissFloatView();
        int shortSide = Res.dp2px(108);
        int longSide = shortSide * 16 / 9;
        PCLiveFloatController.PCLiveFloatParamsBuilder builder = new PCLiveFloatController.PCLiveFloatParamsBuilder()
                .setFloatType(isLive ? FLOAT_TYPE_LIVE : FLOAT_TYPE_PLAYBACK)
                .setSize(isLandscape ? longSide : shortSide, isLandscape ? shortSide : longSide)
                .setPosition(Res.dp2px(12), Res.dp2px(120));
        PCLiveVideoView view = PCLiveVideoView.createFloatView(appContext(), builder);
        if (view == null) {
            return;
        }
        mFloatView = view;
        if (isLive) {
            createLivePlayer().moveToAnotherView(view);
            createLivePlayer().resume();
        } else {
            createVodPlayer().moveToAnotherView(view);
            createVodPlayer().resume();
        }
        view.setOnClickListener(v -> {
            dismissFloatView();
            if (isLive) {
                LiveRouters.startLiveRoom(roomInfo, source);
            } else {
                LiveRouters.startLivePlayBackRoom(roomInfo);
            }
        });
        mWillShowSystemFloat = false;
    }

    /** Removes the system float; the players keep their state. */
    public void dismissFloatView() {
        if (mFloatView != null) {
            mFloatView.dismiss();
            mFloatView.destroy();
            mFloatView = null;
        }
    }

    /** Removes the system float and stops both players. */
    public void dismissViewAndStopPlayer() {
        dismissFloatView();
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay();
        }
        if (mVodPlayer != null) {
            mVodPlayer.stopPlay();
        }
    }

    /**
     * Asks which room is live for the first serial of serialList (comma separated ids) and, if one
     * is, shows the live bar at offset y (-1: bottom) of the current page. page names the entry
     * for the room's source.
     */
    public void showFloatViewBySerialId(String serialList, final String page, final int y) {
        if (TextUtils.isEmpty(serialList)) {
            return;
        }
        final Activity activity = ContextHelper.INSTANCE.getTopActivity();
        if (activity == null) {
            return;
        }
        String serialId = serialList.split(",")[0].trim();
        final int request = ++mBarRequest;
        new LiveRepository().getLiveForSerialId(serialId, null, new BaseHttpHandler<LiveForSerialModel>() {
            @Override
            public void onSuccess(LiveForSerialModel model) {
                if (request != mBarRequest || activity.isFinishing() || model == null
                        || model.data == null || model.data.isEmpty()) {
                    return;
                }
                showLiveBar(activity, model.data.get(0), page, y);
            }

            @Override
            public void onError(String error) {
                Log.d(TAG, "getLiveForSerialId failed: " + error);
            }
        });
    }

    private void showLiveBar(Activity activity, final LiveSerialInfoModel info, final String page, int y) {
        dismissActivityClassFloatView();
        final LiveFloatMaskView bar = new LiveFloatMaskView(activity);
        String title = TextUtils.isEmpty(info.getYunyingTitle()) ? info.getTitle() : info.getYunyingTitle();
        bar.setData(true, title, v -> dismissActivityClassFloatView());
        bar.setOnClickListener(v -> {
            dismissActivityClassFloatView();
            LiveRouters.startLiveRoom(String.valueOf(info.getRoomId()), page);
        });
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (y >= 0) {
            params.gravity = Gravity.TOP | Gravity.END;
            params.topMargin = y;
        } else {
            params.gravity = Gravity.BOTTOM | Gravity.END;
            params.bottomMargin = Res.dp2px(80);
        }
        params.rightMargin = Res.dp2px(12);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(bar, params);
        mBarView = bar;
        mBarActivity = new WeakReference<>(activity);
    }

    /** Removes the live bar of the current page (and drops a bar request still running). */
    public void dismissActivityClassFloatView() {
        mBarRequest++;
        if (mBarView != null && mBarView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mBarView.getParent()).removeView(mBarView);
        }
        mBarView = null;
        mBarActivity = null;
    }
}
