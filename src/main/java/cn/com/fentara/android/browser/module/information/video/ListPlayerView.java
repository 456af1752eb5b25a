/*
 * Embeds the Youku cloud player in a list item and chooses and remembers the video definition.
 * Every constructor runs init, which inflates an overlay layout and binds the player to the
 * hosting Activity. init also turns off the back button and orientation handling, and registers
 * this view as the UI listener along with a player listener. playYoukuVideo reads the stored
 * definition and onVideoDefinitionChanged writes it back, so both share one preference entry. The
 * full-screen and back buttons set the Activity's orientation and window flags directly.
 */
package cn.com.fentara.android.browser.module.information.video;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.config.Config;
import cn.com.pc.framwork.utils.app.PreferencesUtils;

import com.youku.cloud.player.PlayerListener;
import com.youku.cloud.player.VideoDefinition;
import com.youku.cloud.player.YoukuPlayerView;
import com.youku.cloud.player.YoukuUIListener;

public class ListPlayerView extends YoukuPlayerView implements YoukuUIListener {
    private int position;

	public ListPlayerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
        init();
    }

    public ListPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ListPlayerView(Context context) {
        super(context);
        init();
    }

    @Override
    public void playYoukuVideo(String vid) {
        // Off Wi-Fi the definition is fixed at 1; on Wi-Fi the saved choice is read, defaulting to
        // 3 when none was stored.
        int ordinal = 1;
        if (NetworkUtils.isWifiAvailable(getContext())) {
            ordinal = PreferencesUtils.getPreference(getContext(), Config.DEFINITION, Config.VIDEO_DEFINITION, 3);
        }
        VideoDefinition def = VideoDefinition.fromInt(ordinal);
        setPreferVideoDefinition(def);
        super.playYoukuVideo(vid);
    }

	private void init(){
        inflate(getContext(), R.layout.information_video_network, this);
        // The view's context must be an Activity; the cast fails for any other context.
        attachActivity((Activity) getContext());
		setShowBackBtn(false);
        setUseOrientation(false);
        setUIListener(this);
        setPlayerListener(new PlayerListener() {
            @Override
            public void onLoaded() {
                // If the video_mengceng view is showing when the video loads, playback is paused
                // 300 ms later.
                if( findViewById(R.id.video_mengceng).getVisibility() == VISIBLE ) {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pause();
                        }
                    }, 300);
                }
            }

            @Override
            public void onVideoDefinitionChanged() {
                VideoDefinition currentVideoDefinition = getCurrentVideoDefinition();
                // Saves the definition the viewer switched to, so the next playYoukuVideo on Wi-Fi
                // starts with it.
                final int ordinal = VideoDefinition.toInt(currentVideoDefinition);
                PreferencesUtils.setPreferences(getContext(), Config.DEFINITION, Config.VIDEO_DEFINITION, ordinal);
            }
        });
	}

    /**
     * host, child and position are only stored here for callers to read back.
     */
    private View host;

    public void setHost(View view) {
        host = view;
    }

    public View getHost() {
        return host;
    }

	private View child;

	public View getChild() {
		return child;
	}

	public void setChild(View view) {
		child = view;
	}

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public void onBackBtnClick() {
        // Outside full screen the back button does nothing. In full screen it restores portrait,
        // clears the full-screen window flag, shows the system UI, hides the back button and
        // shrinks the player.
        if( isFullScreen() ){
            if (getContext() != null) {
                ((Activity) getContext()).setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                ((Activity) getContext()).getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                showSystemUI();
                setShowBackBtn(false);
                goSmallScreen();
            }
        }
    }

    @Override
    public void onFullBtnClick() {
        // The full-screen button toggles: in full screen it takes the same exit path as
        // onBackBtnClick.
        if( isFullScreen() ){
            if (getContext() != null) {
                ((Activity) getContext()).setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                ((Activity) getContext()).getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                showSystemUI();
                setShowBackBtn(false);
                goSmallScreen();
            }
        }else{
            // To enter full screen, the Activity is switched to landscape with the full-screen
            // flag first, then the back button is shown and the system UI hidden before
            // goFullScreen.
            if (getContext() != null) {
                ((Activity) getContext()).setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                ((Activity) getContext()).getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                setShowBackBtn(true);
                hideSystemUI();
                goFullScreen();
            }
        }
    }
}
