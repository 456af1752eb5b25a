/*
 * Moves one shared VideoView between list rows: play detaches it from its old parent, adds it to
 * the new row's video_layout, and opens it with the Params found in temp under the item's videoId,
 * or null. The row's tag is copied onto the view, and onPause and onResume compare against that
 * int tag so only the owning row's play state is kept and restored. Clicks on the player are
 * forwarded to the host's message0 view.
 */
package cn.com.fentara.android.browser.module.video;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.com.dalbelia.android.browser.R;

import com.google.android.rename_exoplayer2.SimpleExoPlayer;

import java.util.HashMap;
import java.util.Map;

public class VideoManager implements View.OnClickListener {
    private VideoView videoView;
    private View host;
    private Context context;
    public static boolean can4Gplay;

    public VideoView getVideoView() {
        return videoView;
    }

    public VideoManager(Context context) {
        this.context = context;
        videoView = new VideoView(context);
        videoView.setListener(this);
    }

    private boolean wasPlay;

    public Map<Integer, Params> temp = new HashMap<>();

    public void play(View host, VideoData.DataEntity entity) {
        // The view is handed the shared map while still in its old row; open below looks entries
        // up by videoId.
        videoView.save(temp);
        // A View may have only one parent, so addView below would throw if the view were still
        // attached elsewhere.
        if (videoView.getParent() != null) {
            ((ViewGroup) videoView.getParent()).removeView(videoView);
        }
        this.host = host;
        videoView.setTag(this.host.getTag());
        videoView.setVisibility(View.VISIBLE);
        ((ViewGroup) this.host.findViewById(R.id.video_layout)).addView(videoView);
        if (temp.containsKey(entity.getVideoId())) {
            videoView.open(entity, temp.get(entity.getVideoId()));
        } else {
            videoView.open(entity, null);
        }
    }

    public void onPause(int tag) {
        // The cast needs the tag to be an Integer; wasPlay changes only for the owning row, but
        // the view is paused in every case.
        if (videoView.getTag() != null && tag == (int) videoView.getTag()) {
            wasPlay = videoView.getPlayWhenReady();
        }
        videoView.onPause();
    }

    public void onResume(int tag) {
        if (videoView.getTag() != null && tag == (int) videoView.getTag()) {
            videoView.onResume(wasPlay);
        }
    }

    public void detach() {
        videoView.onPause();
        videoView.setVisibility(View.GONE);
    }

    public void onDestroy() {
        videoView.onDestroy();
    }

    public View getHost() {
        return host;
    }

    @Override
    public void onClick(View v) {
        host.findViewById(R.id.message0).performClick();
    }

    public SimpleExoPlayer getExoPlayer() {
        if (videoView != null) {
            return videoView.getExoPlayer();
        }
        return null;
    }

    /**
     * 2 and 1 are the values returned when there is no VideoView.
     */
    public int getCurrentSpeed() {
        if (videoView != null) {
            return videoView.getCurrentSpeed();
        }
        return 2;
    }

    public int getCurquality() {
        return videoView != null ? videoView.getCurquality() : 1;
    }

    public static class Params {
        final long current;
        final float speed;

        Params(long current, float speed) {
            this.current = current;
            this.speed = speed;
        }
    }

}
