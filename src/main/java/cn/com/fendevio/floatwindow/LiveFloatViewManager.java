/*
 * Singleton controller for the live-room floating window. init builds one LiveFloatView, binds its
 * video surface to the shared LiveFloatViewVideoManager player and registers the window with
 * FloatWindow under the tag "LiveFloatViewManager". play, hide and show use that same tag to look
 * the window up again. play starts a stream and remembers the room id, while hide and show pause
 * and resume the player along with the window. A tap or the fullscreen button reopens the room
 * page through the current activity.
 */
package cn.com.fendevio.floatwindow;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import cn.com.fentara.android.browser.utils.ScreenUtil;
import cn.com.fendevio.tcloud.common.manager.LifeRecycleManager;
import cn.com.fendevio.tcloud.utils.UIHelper;

public class LiveFloatViewManager implements LiveFloatView.FloatViewListener {

    private static final String TAG = "LiveFloatViewManager";
    /**
     * The close button sets this and only play clears it, so show cannot bring back a window the
     * user closed.
     */
    private boolean mIsClose = false;
    private String mRoomId;
    private boolean mInit = false;// 防重复初始化

    private LiveFloatViewManager() {
    }

    public static LiveFloatViewManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Runs once per process; later calls, including the one at the start of every play, return at
     * once.
     */
    public void init() {
        if (mInit) {
            return;
        }
        mInit = true;
        Context context = AppConfig.getInstance().getContext();
        // The view starts GONE and is shown through the float window. It also receives the
        // window's taps via setViewClickListener.
        LiveFloatView liveFloatView = new LiveFloatView(context);
        liveFloatView.setVisibility(View.GONE);
        liveFloatView.setListener(this);

        LiveFloatViewVideoManager.getInstance().init(context.getApplicationContext(), liveFloatView.getVideoView(), liveFloatView);

        // The window is 60% of the screen width at 16:9. For example, 1080 px wide gives 648 by
        // 364 (5832/16, truncated).
        int screenWidth = (int) (ScreenUtil.getScreenWidth(context) * 0.6);
        int screenHeight = screenWidth * 9 / 16;

        int screenHeightNow = ScreenUtil.getScreenHeight(context);
        int screenWidthNow = ScreenUtil.getScreenWidth(context);
        int statusBarHeight = ScreenUtil.getStatusBarHeight(context);
        int margin = ScreenUtil.dipToPx(context, 6);
        // The window starts at the bottom right. x leaves a 6 dp margin at the right edge, and y
        // lifts the window above the bottom by its height plus the margin, after subtracting the
        // status bar.
        FloatWindow.with(context.getApplicationContext())
                .setView(liveFloatView)
                .setWidth(screenWidth)
                .setHeight(screenHeight)
                .setTag("LiveFloatViewManager")
                .setViewClickListener(liveFloatView)
                .setX(screenWidthNow - screenWidth - ScreenUtil.dipToPx(context, 6))
                .setY(screenHeightNow - statusBarHeight - screenHeight - margin)
                .setMoveType(MoveType.slide, ScreenUtil.dipToPx(context, 6), ScreenUtil.dipToPx(context, 6), 0, statusBarHeight + margin)
                .build();
    }

    /** Kind of room shown in the window: 0 landscape room, 1 portrait room. */
    private int mShowType;
    /** Whether the window was opened from the new live square page (back goes there). */
    private boolean mBackNewType;

    public void setShowType(int showType) {
        mShowType = showType;
    }

    public int getShowType() {
        return mShowType;
    }

    public void setBackNewType(boolean backNewType) {
        mBackNewType = backNewType;
    }

    public boolean isBackNewType() {
        return mBackNewType;
    }

    /**
     * init is called first so the window exists. The id "room_123" is stored as "123"; an id
     * without that prefix leaves the stored id unchanged.
     */
    public void play(String roomId, String playUrl) {
        init();
        IFloatWindow iFloatWindow = FloatWindow.get("LiveFloatViewManager");
        if (iFloatWindow == null) {
            return;
        }
        if (roomId.startsWith("room_")) {
            mRoomId = roomId.replace("room_", "");
        }
        // Clearing the close flag lets later show calls work again.
        mIsClose = false;
        iFloatWindow.show();
        LiveFloatViewVideoManager.getInstance().play(playUrl);
    }

    public void hide() {
        IFloatWindow iFloatWindow = FloatWindow.get("LiveFloatViewManager");
        if (iFloatWindow == null) {
            return;
        }
        iFloatWindow.hide();
        LiveFloatViewVideoManager.getInstance().pause();
    }

    public void show() {
        IFloatWindow iFloatWindow = FloatWindow.get("LiveFloatViewManager");
        if (iFloatWindow == null) {
            return;
        }
        // A closed window stays hidden and paused until the next play.
        if (mIsClose) {
            return;
        }
        iFloatWindow.show();
        LiveFloatViewVideoManager.getInstance().resume();
    }

    @Override
    public void onClickMute(boolean isMute) {
        LiveFloatViewVideoManager.getInstance().mute(isMute);
    }

    @Override
    public void onClickClose() {
        hide();
        mIsClose = true;
    }

    @Override
    public void onClickFullScreen() {
        start(true);
    }

    @Override
    public void onClickFloatWindow() {
        start(false);
    }

    @Override
    public void onDoubleClickFloatWindow() {

    }

    /**
     * Opens the audience page for the stored room id. The fullscreen button passes true and a
     * single tap passes false. Nothing happens when there is no current activity.
     */
    private void start(boolean isThroughUrl) {
        Activity activity = LifeRecycleManager.getInstance().getCurrentActivity();
        if (activity != null) {
            UIHelper.startAudienceById(activity, mRoomId, isThroughUrl, true);
        }
    }

    /**
     * The holder class defers creating the instance until getInstance first runs, and the JVM's
     * class initialisation makes that creation happen once.
     */
    private static class Holder {
        private static LiveFloatViewManager INSTANCE = new LiveFloatViewManager();
    }

}
