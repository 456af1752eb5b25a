/*
 * Routes every LivePlayListener call to one of two managers, landscape or portrait, whichever is
 * current. Both managers are built up front for the same activity, and setCurrentScreen only
 * changes which one receives the calls; portrait is the default. onNotResume blocks onStart,
 * onResume and onRestart until the next onAdd. setCurrentScreen must run before onAdd so that the
 * room reaches the matching manager.
 */
package cn.com.fendevio.tcloud.widget;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.ViewGroup;

import cn.com.fendevio.liveroom.bean.PlayType;
import cn.com.fendevio.liveroom.bean.RoomInfos;

/**
 * 直播公共类管理
 */
public class LiveProxy implements LivePlayListener {
    private final LandscapeLiveManager mLandscapeLiveManager;
    private final KOCPortraitLiveManager mKocPortraitLiveManager;
    private LiveRoomType mLiveRoomType;
    private LivePlayListener mLivePlayListener;
    /**
     * Set by onNotResume and cleared by onAdd; while true, start, resume and restart events are
     * dropped.
     */
    private boolean mOnNotResume;

    public LiveProxy(Activity activity) {
        mLandscapeLiveManager = new LandscapeLiveManager(activity);
        mKocPortraitLiveManager = new KOCPortraitLiveManager(activity);
        mLiveRoomType = LiveRoomType.TYPE_KOC_PORTRAIT;
        mLivePlayListener = mKocPortraitLiveManager;
    }

    /**
     * Both duration getters always ask the portrait manager, whichever manager is current.
     */
    public long getPlayBackVideoDuration() {
        if (mKocPortraitLiveManager == null) {
            return 0;
        }
        return mKocPortraitLiveManager.getPlayBackVideoDuration();
    }

    public long getCurrentPlayVideoDuration() {
        if (mKocPortraitLiveManager == null) {
            return 0;
        }
        return mKocPortraitLiveManager.getCurrentPlayVideoDuration();
    }

    @Override
    public ViewGroup getRootView() {
        return mLivePlayListener.getRootView();
    }

    @Override
    public void onRemove() {
        mLivePlayListener.onRemove();
    }

    @Override
    public void onAdd(RoomInfos.RoomInfoBean infoBean) {
        // The gate is cleared before forwarding, so a newly added room receives lifecycle events
        // again.
        mOnNotResume = false;
        mLivePlayListener.onAdd(infoBean);
    }

    @Override
    public void onStart() {
        if (mOnNotResume) {
            return;
        }
        mLivePlayListener.onStart();
    }

    @Override
    public void onResume() {
        if (mOnNotResume) {
            return;
        }
        mLivePlayListener.onResume();
    }

    @Override
    public void onPause() {
        // Pause, stop and destroy are never gated, so teardown always reaches the current manager.
        mLivePlayListener.onPause();
    }

    @Override
    public void onStop() {
        mLivePlayListener.onStop();
    }

    @Override
    public void onDestroy() {
        mLivePlayListener.onDestroy();
    }

    @Override
    public void onRestart() {
        if (mOnNotResume) {
            return;
        }
        mLivePlayListener.onRestart();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        mLivePlayListener.onConfigurationChanged(newConfig);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mLivePlayListener.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Intent intent) {
        mLivePlayListener.onNewIntent(intent);
    }

    public void onNotResume() {
        mOnNotResume = true;
    }

    @Override
    public void onBackPressed() {
        mLivePlayListener.onBackPressed();
    }

    public void setCurrentScreen(RoomInfos.RoomInfoBean liveRoomInfoBean) {
        // Playback, room type -1 and room type 3 use the portrait manager, and everything else
        // uses landscape. For example, a live room of type 1 goes to landscape, while a playback
        // of type 1 goes to portrait.
        if (liveRoomInfoBean.getIsLive() == PlayType.PLAYBACK.getValue() ||
                liveRoomInfoBean.getRoomType() == -1 || liveRoomInfoBean.getRoomType() == 3) {
            mLiveRoomType = LiveRoomType.TYPE_KOC_PORTRAIT;
            mLivePlayListener = mKocPortraitLiveManager;
        } else {
            mLiveRoomType = LiveRoomType.TYPE_LANDSCAPE;
            mLivePlayListener = mLandscapeLiveManager;
        }
    }

    /**
     * Records which layout setCurrentScreen picked.
     */
    public enum LiveRoomType {
        TYPE_LANDSCAPE,
        TYPE_KOC_PORTRAIT
    }
}
