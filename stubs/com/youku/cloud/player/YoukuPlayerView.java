// Stand-in for the Youku cloud player (com.youku.cloud.player), which no registry serves: the members this app calls, written from its callers.
package com.youku.cloud.player;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** The Youku player is not rebuilt: playYoukuVideo plays nothing and reports an error to the listener. */
public class YoukuPlayerView extends FrameLayout {
    private PlayerListener playerListener = new PlayerListener();
    private VideoDefinition definition = VideoDefinition.STANDARD;
    private boolean fullScreen;

    public YoukuPlayerView(Context context) {
        super(context);
    }

    public YoukuPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YoukuPlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void attachActivity(Activity activity) {
    }

    public void setShowBackBtn(boolean show) {
    }

    public void setUseOrientation(boolean use) {
    }

    /**
     * The listener is dropped, so onBackBtnClick and onFullBtnClick never fire in this stub, which
     * draws no controls of its own to click.
     */
    public void setUIListener(YoukuUIListener listener) {
    }

    public void setPlayerListener(PlayerListener listener) {
        playerListener = listener == null ? new PlayerListener() : listener;
    }

    public void setPreferVideoDefinition(VideoDefinition definition) {
        if (definition != null) {
            this.definition = definition;
        }
    }

    public VideoDefinition getCurrentVideoDefinition() {
        return definition;
    }

    public void playYoukuVideo(String vid) {
        final PlayerListener listener = playerListener;
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(-1, "Youku playback is not available"));
    }

    /**
     * Empty, where a player would halt playback; nothing ever plays in this stub, so there is
     * nothing to halt.
     */
    public void pause() {
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void goFullScreen() {
        fullScreen = true;
    }

    public void goSmallScreen() {
        fullScreen = false;
    }

    @SuppressWarnings("deprecation")
    public void hideSystemUI() {
        setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @SuppressWarnings("deprecation")
    public void showSystemUI() {
        setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }
}
