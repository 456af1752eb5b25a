/*
 * Binds the views of the activity_local_fullscreen_layout layout to typed final fields: a video
 * player, two seek bars, time labels, a progress bar, image buttons and overlay containers.
 * Callers either call inflate, which builds the view tree and hands it to bind, or pass an
 * existing tree straight to bind. bind finds seventeen child views, takes the root itself as one
 * more, and either returns a fully populated instance or throws. Once built, an instance holds
 * only these references and never reassigns them.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.ui.scalablevideoview.ScalableVideoView;

/**
 * Every public field is non-null in any instance, because the only constructor is private and
 * bind, its sole caller, throws on any missing view.
 */
public final class ActivityLocalFullscreenLayoutBinding implements ViewBinding {
    /**
     * The layout's top-level RelativeLayout; the same object is also exposed through
     * homeAdVideoRoot.
     */
    private final RelativeLayout rootView;

    public final ScalableVideoView homeAdVideo;

    public final SeekBar homeAdVideoDownSeekBar;

    public final TextView homeAdVideoFullscreen;

    public final ImageView homeAdVideoImg;

    public final RelativeLayout homeAdVideoMengceng;

    public final ImageView homeAdVideoPlay;

    public final SeekBar homeAdVideoPlaySeekBar;

    public final ImageView homeAdVideoPlaySmall;

    public final TextView homeAdVideoPlayTime;

    public final ProgressBar homeAdVideoProgressbar;

    /**
     * Not a separate child view: bind assigns the root view itself here, so this is the same
     * object getRoot returns.
     */
    public final RelativeLayout homeAdVideoRoot;

    public final TextView homeAdVideoTolTime;

    public final RelativeLayout llBottomControl;

    public final RelativeLayout reSeekbar;

    public final RelativeLayout reSeekbarL;

    public final TextView tvNetTips;

    public final TextView tvPostage;

    public final RelativeLayout tvRestartTry;

    /**
     * Only bind calls this, after every lookup has succeeded, so the references are stored without
     * checks.
     */
    private ActivityLocalFullscreenLayoutBinding(RelativeLayout rootView,
            ScalableVideoView homeAdVideo, SeekBar homeAdVideoDownSeekBar,
            TextView homeAdVideoFullscreen, ImageView homeAdVideoImg,
            RelativeLayout homeAdVideoMengceng, ImageView homeAdVideoPlay,
            SeekBar homeAdVideoPlaySeekBar, ImageView homeAdVideoPlaySmall,
            TextView homeAdVideoPlayTime, ProgressBar homeAdVideoProgressbar,
            RelativeLayout homeAdVideoRoot, TextView homeAdVideoTolTime,
            RelativeLayout llBottomControl, RelativeLayout reSeekbar, RelativeLayout reSeekbarL,
            TextView tvNetTips, TextView tvPostage, RelativeLayout tvRestartTry) {
        this.rootView = rootView;
        this.homeAdVideo = homeAdVideo;
        this.homeAdVideoDownSeekBar = homeAdVideoDownSeekBar;
        this.homeAdVideoFullscreen = homeAdVideoFullscreen;
        this.homeAdVideoImg = homeAdVideoImg;
        this.homeAdVideoMengceng = homeAdVideoMengceng;
        this.homeAdVideoPlay = homeAdVideoPlay;
        this.homeAdVideoPlaySeekBar = homeAdVideoPlaySeekBar;
        this.homeAdVideoPlaySmall = homeAdVideoPlaySmall;
        this.homeAdVideoPlayTime = homeAdVideoPlayTime;
        this.homeAdVideoProgressbar = homeAdVideoProgressbar;
        this.homeAdVideoRoot = homeAdVideoRoot;
        this.homeAdVideoTolTime = homeAdVideoTolTime;
        this.llBottomControl = llBottomControl;
        this.reSeekbar = reSeekbar;
        this.reSeekbarL = reSeekbarL;
        this.tvNetTips = tvNetTips;
        this.tvPostage = tvPostage;
        this.tvRestartTry = tvRestartTry;
    }

    /**
     * Returns the root held since construction; this is the view to set as content or add to a
     * hierarchy.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached; the caller must place it in a hierarchy.
     */
    public static ActivityLocalFullscreenLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach; the root is added by hand only when
     * attachToParent is true, and parent must then be non-null or addView throws a
     * NullPointerException. Passing parent still lets the inflater build layout params suited to
     * it.
     */
    public static ActivityLocalFullscreenLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_local_fullscreen_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a view is missing the exception propagates with the
        // root already added to parent.
        return bind(root);
    }

    /**
     * Ids are checked in a fixed order and the int id always holds the one under test, so the
     * error names exactly the first absent view. For example, if home_ad_video_img and tv_postage
     * were both missing, the three views before home_ad_video_img are found, id is left at
     * R.id.home_ad_video_img, and tv_postage is never reported.
     */
    public static ActivityLocalFullscreenLayoutBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out to the error below.
        int id;
        missingId: {
            id = R.id.home_ad_video;
            ScalableVideoView homeAdVideo = ViewBindings.findChildViewById(rootView, id);
            if (homeAdVideo == null) {
                break missingId;
            }

            id = R.id.home_ad_video_downSeekBar;
            SeekBar homeAdVideoDownSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (homeAdVideoDownSeekBar == null) {
                break missingId;
            }

            id = R.id.home_ad_video_fullscreen;
            TextView homeAdVideoFullscreen = ViewBindings.findChildViewById(rootView, id);
            if (homeAdVideoFullscreen == null) {
                break missingId;
            }

            id = R.id.home_ad_video_img;
            ImageView homeAdVideoImg = ViewBindings.findChildViewById(rootView, id);
            if (homeAdVideoImg == null) {
                break missingId;
            }

            id = R.id.home_ad_video_mengceng;
            RelativeLayout homeAdVideoMengceng = ViewBindings.findChildViewById(rootView, id);
            if (homeAdVideoMengceng == null) {
                break missingId;
            }

            id = R.id.home_ad_video_play;
            ImageView homeAdVideoPlay = ViewBindings.findChildViewById(rootView, id);
            if (homeAdVideoPlay == null) {
                break missingId;
            }

            id = R.id.home_ad_video_playSeekBar;
            SeekBar homeAdVideoPlaySeekBar = ViewBindings.findChildViewById(rootView, id);
            if (homeAdVideoPlaySeekBar == null) {
                break missingId;
            }

            id = R.id.home_ad_video_play_small;
            ImageView homeAdVideoPlaySmall = ViewBindings.findChildViewById(rootView, id);
            if (homeAdVideoPlaySmall == null) {
                break missingId;
            }

            id = R.id.home_ad_video_play_time;
            TextView homeAdVideoPlayTime = ViewBindings.findChildViewById(rootView, id);
            if (homeAdVideoPlayTime == null) {
                break missingId;
            }

            id = R.id.home_ad_video_progressbar;
            ProgressBar homeAdVideoProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (homeAdVideoProgressbar == null) {
                break missingId;
            }

            // The root carries this id itself, so it is taken by cast instead of a child lookup; a
            // root that is not a RelativeLayout throws ClassCastException here, before the
            // remaining ids are checked.
            RelativeLayout homeAdVideoRoot = (RelativeLayout) rootView;

            id = R.id.home_ad_video_tol_time;
            TextView homeAdVideoTolTime = ViewBindings.findChildViewById(rootView, id);
            if (homeAdVideoTolTime == null) {
                break missingId;
            }

            id = R.id.ll_bottom_control;
            RelativeLayout llBottomControl = ViewBindings.findChildViewById(rootView, id);
            if (llBottomControl == null) {
                break missingId;
            }

            id = R.id.re_seekbar;
            RelativeLayout reSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (reSeekbar == null) {
                break missingId;
            }

            id = R.id.re_seekbar_l;
            RelativeLayout reSeekbarL = ViewBindings.findChildViewById(rootView, id);
            if (reSeekbarL == null) {
                break missingId;
            }

            id = R.id.tv_net_tips;
            TextView tvNetTips = ViewBindings.findChildViewById(rootView, id);
            if (tvNetTips == null) {
                break missingId;
            }

            id = R.id.tv_postage;
            TextView tvPostage = ViewBindings.findChildViewById(rootView, id);
            if (tvPostage == null) {
                break missingId;
            }

            id = R.id.tv_restart_try;
            RelativeLayout tvRestartTry = ViewBindings.findChildViewById(rootView, id);
            if (tvRestartTry == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups found a view; rootView is cast again for the
            // private root field.
            return new ActivityLocalFullscreenLayoutBinding((RelativeLayout) rootView, homeAdVideo,
                    homeAdVideoDownSeekBar, homeAdVideoFullscreen, homeAdVideoImg,
                    homeAdVideoMengceng, homeAdVideoPlay, homeAdVideoPlaySeekBar,
                    homeAdVideoPlaySmall, homeAdVideoPlayTime, homeAdVideoProgressbar,
                    homeAdVideoRoot, homeAdVideoTolTime, llBottomControl, reSeekbar, reSeekbarL,
                    tvNetTips, tvPostage, tvRestartTry);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // package:id/name form so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
