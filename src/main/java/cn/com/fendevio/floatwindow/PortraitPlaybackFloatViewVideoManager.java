/*
 * Singleton with the same call surface as the live video manager: init, play, pause, resume, mute
 * and destroy, plus a PlayEventListener type. Every method body is empty, so these calls have no
 * effect.
 */
package cn.com.fendevio.floatwindow;

import android.content.Context;
import android.os.Bundle;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class PortraitPlaybackFloatViewVideoManager {
    private static final String TAG = "PortraitPlaybackFloatViewVideoManager";


    private boolean mPlaying;

    /**
     * Class initialization creates the instance once, on the first getInstance call.
     */
    private static class Holder {
        private static final PortraitPlaybackFloatViewVideoManager INSTANCE = new PortraitPlaybackFloatViewVideoManager();
    }

    public static PortraitPlaybackFloatViewVideoManager getInstance() {
        return Holder.INSTANCE;
    }

    public void init(Context context, TXCloudVideoView playerView) {

    }

    public void destroy() {

    }

    public void resume() {

    }

    public void play(String url) {
    }


    public void pause() {

    }

    public void mute(boolean isMute) {

    }



    public interface PlayEventListener {
        void onPlayEvent(int event, Bundle param);
    }
}
