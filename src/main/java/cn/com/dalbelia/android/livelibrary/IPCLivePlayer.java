/*
 * Declares the live player contract: a render view is bound, a stream URL is played, stopped,
 * paused or resumed, and rotation and fill mode take PCLiveDef values.
 */
package cn.com.dalbelia.android.livelibrary;

/**
 * Live player operations used by the live room.
 */
public interface IPCLivePlayer {

    int setRenderView(PCLiveVideoView view);

    void startPlay(String url);

    void startPlay(String url, PCLivePlayerCallback callback);

    String getUrl();

    int stopPlay();

    void resume();

    void pause();

    int isPlaying();

    int setRenderRotation(PCLiveDef.PCLiveRotation rotation);

    int setRenderFillMode(PCLiveDef.PCLiveFillMode mode);
}
