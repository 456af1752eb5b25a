/*
 * Shows a video ad card in a list and turns the player's events into overlay states. The nested
 * AdVideoViewHolder wraps the view, stores itself in the view's holder field and acts as the
 * player's ListVideoView.EventListener, forwarding each event to one of the view's state methods.
 * setData puts the video source in the view tag, where getSource reads it back. Taps either count
 * and open the ad, or ask the activity to play, replay or change volume, passing the holder along.
 */
package cn.com.fentara.android.browser.module.recommand;

import android.app.Activity;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.browser.model.InfoData;
import cn.com.fentara.android.browser.module.information.other.BaseViewHolder;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.common.widget.ListVideoView;

/**
 * List ad card that plays video. The player itself is driven by the hosting DalbeliaMainTabActivity.
 * This view only swaps overlay visibility for each player state. The play, retry, replay and
 * volume controls cast the context to that activity, and the jump casts it to Activity.
 */
public class AdVideoView extends FrameLayout implements View.OnClickListener {


    private ImageView image;

    private TextView title;

    private TextView message2;

    private TextView type;


    /**
     * Set by setData and read by onClick, so it must be set before any tap.
     */
    private InfoData ad;

    private View noNetwork;

    private View noWifi;

    private View alphaBackground;

    private View loading;

    private View finishPlay;

    private View retry;

    private View replay;

    private View stillPlay;

    private View volume;

    private ImageView play;

    /**
     * Assigned only by AdVideoViewHolder's constructor; it is what canPlay and playAd receive.
     */
    private AdVideoViewHolder holder;

    public AdVideoView(@NonNull Context context) {
        super(context);
        init();
    }

    public AdVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AdVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {

        // Attaches the layout to this FrameLayout, so the findViewById calls below search that
        // inflated content.
        inflate(getContext(), R.layout.ad_video_view, this);


        image = (ImageView) this.findViewById(R.id.image);
        play = (ImageView) this.findViewById(R.id.play_btn);
        play.setOnClickListener(this);
        title = (TextView) this.findViewById(R.id.title);
        message2 = (TextView) this.findViewById(R.id.message2);
        type = (TextView) this.findViewById(R.id.type);
        this.setOnClickListener(this);

        noNetwork = this.findViewById(R.id.no_network);
        noWifi = this.findViewById(R.id.no_wifi);
        alphaBackground = this.findViewById(R.id.alpha_background);
        loading = this.findViewById(R.id.loading);

        finishPlay = this.findViewById(R.id.finish_play);
        retry = this.findViewById(R.id.retry);
        retry.setOnClickListener(this);
        replay = this.findViewById(R.id.replay);
        replay.setOnClickListener(this);
        stillPlay = this.findViewById(R.id.still_play);
        stillPlay.setOnClickListener(this);

        volume = this.findViewById(R.id.volume);
        volume.setOnClickListener(this);

        // Kept only as a listener target, since onClick checks the go button by id.
        View go = this.findViewById(R.id.go);
        go.setOnClickListener(this);
    }


    public void setData(Object data) {
        ad = (InfoData) data;

        // The cover is drawn with rounded corners and a night placeholder until it loads.
        RecommandUtil.loadImageRoundConner(ad.getCover(), image, R.drawable.app_thumb_default_640_330_night);

        title.setText(ad.getTitle());

        // Empty texts are hidden with GONE, so they take no space in the card.
        if (!TextUtils.isEmpty(ad.getAdtxt())) {
            message2.setVisibility(VISIBLE);
            message2.setText(ad.getAdtxt());
        } else {
            message2.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(ad.getBtntxt())) {
            type.setVisibility(VISIBLE);
            type.setText(ad.getBtntxt());
        } else {
            type.setVisibility(GONE);
        }


        // The tag carries the video source; the holder's getSource casts it back to String.
        setTag(ad.getVideo());
    }


    @Override
    public void onClick(View v) {
        // A tap on the card itself or on the go button takes the same counting and jump path.
        if (v == this || v.getId() == R.id.go) {

            AdUtils.incCounterAsyn(ad.getClickCounter());
            AdUtils.incCounterAsyn(ad.getClick3dCounter());
            AdUtils.excuAdCount(ad.getCcArrUris());
            AppUriJumpUtils.dispatchByUrl((Activity) getContext(), null, ad.getToUri(), 12);


        } else if (v.getId() == R.id.play_btn || v.getId() == R.id.still_play || v.getId() == R.id.retry) {

            // still_play calls setCan4Gplay before the canPlay check that follows.
            if (v.getId() == R.id.still_play) {
                ((DalbeliaMainTabActivity) getContext()).setCan4Gplay();
            }

            // If the activity reports it can play this holder it resumes with play(), otherwise
            // playAd(holder) is asked to start it.
            if (((DalbeliaMainTabActivity) getContext()).canPlay(holder)) {
                ((DalbeliaMainTabActivity) getContext()).play();
            } else {
                ((DalbeliaMainTabActivity) getContext()).playAd(holder);
            }


        } else if (v.getId() == R.id.replay) {
            ((DalbeliaMainTabActivity) getContext()).replay();

        } else if (v.getId() == R.id.volume) {
            // The selected state marks volume as on: selected mutes and clears it, unselected
            // restores and sets it; since resetView and pause clear it, the next tap after them
            // restores volume.
            if (volume.isSelected()) {
                ((DalbeliaMainTabActivity) getContext()).noVolume();
                volume.setSelected(false);
            } else {
                ((DalbeliaMainTabActivity) getContext()).restoreVolume();
                volume.setSelected(true);
            }

        }
    }


    /**
     * noNetwork, noWifi, loading, play, finishPlay and resetView each set all eight overlay views,
     * so any of them fully defines the state regardless of the one before.
     */
    public void noNetwork() {
        // INVISIBLE keeps the cover's layout space while hiding it, unlike GONE.
        image.setVisibility(INVISIBLE);
        play.setVisibility(GONE);
        noNetwork.setVisibility(VISIBLE);
        noWifi.setVisibility(GONE);
        alphaBackground.setVisibility(GONE);
        loading.setVisibility(GONE);
        finishPlay.setVisibility(GONE);
        volume.setVisibility(GONE);
    }


    public void noWifi() {
        image.setVisibility(INVISIBLE);
        play.setVisibility(GONE);
        noNetwork.setVisibility(GONE);
        noWifi.setVisibility(VISIBLE);
        alphaBackground.setVisibility(GONE);
        loading.setVisibility(GONE);
        finishPlay.setVisibility(GONE);
        volume.setVisibility(GONE);
    }

    public void loading() {
        image.setVisibility(VISIBLE);
        play.setVisibility(GONE);
        noNetwork.setVisibility(GONE);
        noWifi.setVisibility(GONE);
        alphaBackground.setVisibility(VISIBLE);
        loading.setVisibility(VISIBLE);
        finishPlay.setVisibility(GONE);
        volume.setVisibility(GONE);
    }


    /**
     * Playing hides the cover and every overlay, leaving only the volume control visible over the
     * player.
     */
    public void play() {
        image.setVisibility(INVISIBLE);
        play.setVisibility(GONE);
        noNetwork.setVisibility(GONE);
        noWifi.setVisibility(GONE);
        alphaBackground.setVisibility(GONE);
        loading.setVisibility(GONE);
        finishPlay.setVisibility(GONE);
        volume.setVisibility(VISIBLE);
    }


    public void finishPlay() {
        image.setVisibility(VISIBLE);
        play.setVisibility(GONE);
        noNetwork.setVisibility(GONE);
        noWifi.setVisibility(GONE);
        alphaBackground.setVisibility(VISIBLE);
        loading.setVisibility(GONE);
        finishPlay.setVisibility(VISIBLE);
        volume.setVisibility(GONE);
    }


    /**
     * Back to the idle card with cover and play button, volume deselected.
     */
    public void resetView() {
        image.setVisibility(VISIBLE);
        play.setVisibility(VISIBLE);
        noNetwork.setVisibility(GONE);
        noWifi.setVisibility(GONE);
        alphaBackground.setVisibility(GONE);
        loading.setVisibility(GONE);
        finishPlay.setVisibility(GONE);
        volume.setVisibility(GONE);
        volume.setSelected(false);
    }


    /**
     * Touches only the cover, play button and volume, leaving the other overlays as they were.
     */
    public void pause() {
        image.setVisibility(VISIBLE);
        play.setVisibility(VISIBLE);
        volume.setVisibility(GONE);
        volume.setSelected(false);
    }


    /**
     * List holder for an AdVideoView; its itemView must be an AdVideoView, as the constructor
     * casts it.
     */
    public static class AdVideoViewHolder extends BaseViewHolder implements ListVideoView.EventListener {

        AdVideoView adVideoView;

        public AdVideoViewHolder(View itemView) {
            super(itemView);
            adVideoView = (AdVideoView) itemView;
            // Back-reference so the view's click handler can pass this holder to the activity.
            adVideoView.holder = this;
        }

        @Override
        public void setData(Object data) {
            ((AdVideoView) AdVideoViewHolder.this.itemView).setData(data);
        }

        @Override
        public void onLoad() {

            adVideoView.loading();
        }

        @Override
        public void onPlay() {
            adVideoView.play();
        }

        @Override
        public void onPlayFinish() {
            adVideoView.finishPlay();
        }

        @Override
        public void onPause() {
            adVideoView.pause();
        }

        @Override
        public void noNetwork() {

            adVideoView.noNetwork();
        }

        @Override
        public void noWifi() {

            adVideoView.noWifi();
        }

        @Override
        public void onPlayerError() {

        }

        @Override
        public void resetView() {

            adVideoView.resetView();
        }

        @Override
        public String getSource() {
            // Returns null until setData has set a tag.
            return (String) adVideoView.getTag();
        }

        /**
         * The player view goes in at index 0 of video_layout, so it is drawn beneath that layout's
         * other children.
         */
        @Override
        public void addPlayerView(View playerView) {
            ((ViewGroup) adVideoView.findViewById(R.id.video_layout)).addView(playerView, 0);
        }

    }
}
