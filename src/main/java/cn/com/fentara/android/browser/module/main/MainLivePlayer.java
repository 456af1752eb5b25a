package cn.com.fentara.android.browser.module.main;

import cn.com.dalbelia.android.livelibrary.PCLiveVideoView;

/**
 * Live previews in the home feed. A feed item that can show its live stream implements
 * {@link MainLivePlayerListener}.
 */
public final class MainLivePlayer {

    private MainLivePlayer() {
    }

    /**
     * A feed item that shows a live stream preview.
     */
    public interface MainLivePlayerListener {
        /** The view the stream is played into, or null while the item is not bound. */
        PCLiveVideoView getVideoView();

        /** Stream URL; empty when the room is not live. */
        String getUrl();

        /** The stream started playing. */
        void onLivePlay();

        /** The stream failed. */
        void onLivePlayError();

        /** The stream was paused or stopped. */
        void onLivePause();
    }
}
