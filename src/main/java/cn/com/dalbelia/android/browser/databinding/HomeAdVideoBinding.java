/*
 * Binds the views of the home_ad_video layout to typed fields, so callers can reach them without
 * repeated lookups. Either inflate overload inflates that layout, optionally adds it to a parent,
 * and hands the root to bind; bind can also be called on a root view that already exists. bind
 * looks up all 28 child IDs in a fixed order, stops at the first absent one and throws, and
 * otherwise passes every view to the private constructor. A finished instance therefore never
 * holds a null field, and its fields never change after construction.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.information.ui.FitScaleImageView;
import cn.com.fentara.android.common.ui.scalablevideoview.ScalableVideoView;

/**
 * Instances come only from bind, because the constructor is private; every public field refers to
 * a view inside the tree returned by getRoot.
 */
public final class HomeAdVideoBinding implements ViewBinding {
  /**
   * The same object bind received, cast to LinearLayout; kept private and exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout homeAdContentVideo;

  @NonNull
  public final LinearLayout homeAdImgExtend;

  @NonNull
  public final RelativeLayout homeAdImgExtend1;

  @NonNull
  public final ImageView homeAdImgExtend1Iv;

  @NonNull
  public final TextView homeAdImgExtend1Tv;

  @NonNull
  public final RelativeLayout homeAdImgExtend2;

  @NonNull
  public final ImageView homeAdImgExtend2Iv;

  @NonNull
  public final TextView homeAdImgExtend2Tv;

  @NonNull
  public final View homeAdImgExtendLine;

  /**
   * The layout must declare a ScalableVideoView, or a subclass, under home_ad_video; otherwise the
   * typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ScalableVideoView homeAdVideo;

  /**
   * One of two SeekBar fields: this one is bound from home_ad_video_downSeekBar and the other from
   * home_ad_video_playSeekBar, so they are separate widgets.
   */
  @NonNull
  public final SeekBar homeAdVideoDownSeekBar;

  @NonNull
  public final TextView homeAdVideoFullscreen;

  @NonNull
  public final FitScaleImageView homeAdVideoImg;

  @NonNull
  public final RelativeLayout homeAdVideoMengceng;

  @NonNull
  public final ImageView homeAdVideoPlay;

  @NonNull
  public final SeekBar homeAdVideoPlaySeekBar;

  @NonNull
  public final ImageView homeAdVideoPlaySmall;

  @NonNull
  public final TextView homeAdVideoPlayTime;

  @NonNull
  public final ProgressBar homeAdVideoProgressbar;

  @NonNull
  public final RelativeLayout homeAdVideoRoot;

  @NonNull
  public final TextView homeAdVideoTolTime;

  /**
   * Bound from home_ad_web_close, the same ID that HomeAdWebBinding uses; each binding searches
   * only its own root, so neither picks up the other's view.
   */
  @NonNull
  public final ImageView homeAdWebClose;

  @NonNull
  public final RelativeLayout llBottomControl;

  @NonNull
  public final RelativeLayout reSeekbar;

  @NonNull
  public final RelativeLayout reSeekbarL;

  @NonNull
  public final TextView tvNetTips;

  @NonNull
  public final TextView tvPostage;

  @NonNull
  public final RelativeLayout tvRestartTry;

  /**
   * Only stores references; it does no null checks itself and relies on bind having rejected any
   * missing view before calling it.
   */
  private HomeAdVideoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout homeAdContentVideo, @NonNull LinearLayout homeAdImgExtend,
      @NonNull RelativeLayout homeAdImgExtend1, @NonNull ImageView homeAdImgExtend1Iv,
      @NonNull TextView homeAdImgExtend1Tv, @NonNull RelativeLayout homeAdImgExtend2,
      @NonNull ImageView homeAdImgExtend2Iv, @NonNull TextView homeAdImgExtend2Tv,
      @NonNull View homeAdImgExtendLine, @NonNull ScalableVideoView homeAdVideo,
      @NonNull SeekBar homeAdVideoDownSeekBar, @NonNull TextView homeAdVideoFullscreen,
      @NonNull FitScaleImageView homeAdVideoImg, @NonNull RelativeLayout homeAdVideoMengceng,
      @NonNull ImageView homeAdVideoPlay, @NonNull SeekBar homeAdVideoPlaySeekBar,
      @NonNull ImageView homeAdVideoPlaySmall, @NonNull TextView homeAdVideoPlayTime,
      @NonNull ProgressBar homeAdVideoProgressbar, @NonNull RelativeLayout homeAdVideoRoot,
      @NonNull TextView homeAdVideoTolTime, @NonNull ImageView homeAdWebClose,
      @NonNull RelativeLayout llBottomControl, @NonNull RelativeLayout reSeekbar,
      @NonNull RelativeLayout reSeekbarL, @NonNull TextView tvNetTips, @NonNull TextView tvPostage,
      @NonNull RelativeLayout tvRestartTry) {
    this.rootView = rootView;
    this.homeAdContentVideo = homeAdContentVideo;
    this.homeAdImgExtend = homeAdImgExtend;
    this.homeAdImgExtend1 = homeAdImgExtend1;
    this.homeAdImgExtend1Iv = homeAdImgExtend1Iv;
    this.homeAdImgExtend1Tv = homeAdImgExtend1Tv;
    this.homeAdImgExtend2 = homeAdImgExtend2;
    this.homeAdImgExtend2Iv = homeAdImgExtend2Iv;
    this.homeAdImgExtend2Tv = homeAdImgExtend2Tv;
    this.homeAdImgExtendLine = homeAdImgExtendLine;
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
    this.homeAdWebClose = homeAdWebClose;
    this.llBottomControl = llBottomControl;
    this.reSeekbar = reSeekbar;
    this.reSeekbarL = reSeekbarL;
    this.tvNetTips = tvNetTips;
    this.tvPostage = tvPostage;
    this.tvRestartTry = tvRestartTry;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use layout methods
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is created detached and the inflater has no parent
   * from which to build layout params for the root's layout_ attributes; the caller must add it to
   * a container.
   */
  @NonNull
  public static HomeAdVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater even when not attaching, so the root gets layout params
   * suited to that parent type; the attach itself is done here by addView rather than by the
   * inflater.
   */
  @NonNull
  public static HomeAdVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_ad_video, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent this call throws
    // NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing view is reported only after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on any root holding the expected IDs, such as a view inflated elsewhere. A missing view
   * raises NullPointerException, a view of the wrong class raises ClassCastException at its typed
   * local, and a root that is not a LinearLayout fails only at the final cast.
   */
  @NonNull
  public static HomeAdVideoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block.
    int id;
    // Reaching the end of the labeled block means success by return; leaving it by break always
    // lands on the error path below, with id already set.
    missingId: {
      // id is set before every lookup, so after a break it holds exactly the ID that failed; for
      // example, if only home_ad_video_img is absent, the twelve earlier lookups pass and id
      // equals R.id.home_ad_video_img at the throw.
      id = R.id.home_ad_content_video;
      RelativeLayout homeAdContentVideo = ViewBindings.findChildViewById(rootView, id);
      if (homeAdContentVideo == null) {
        break missingId;
      }

      id = R.id.home_ad_img_extend;
      LinearLayout homeAdImgExtend = ViewBindings.findChildViewById(rootView, id);
      if (homeAdImgExtend == null) {
        break missingId;
      }

      id = R.id.home_ad_img_extend_1;
      RelativeLayout homeAdImgExtend1 = ViewBindings.findChildViewById(rootView, id);
      if (homeAdImgExtend1 == null) {
        break missingId;
      }

      id = R.id.home_ad_img_extend_1_iv;
      ImageView homeAdImgExtend1Iv = ViewBindings.findChildViewById(rootView, id);
      if (homeAdImgExtend1Iv == null) {
        break missingId;
      }

      id = R.id.home_ad_img_extend_1_tv;
      TextView homeAdImgExtend1Tv = ViewBindings.findChildViewById(rootView, id);
      if (homeAdImgExtend1Tv == null) {
        break missingId;
      }

      id = R.id.home_ad_img_extend_2;
      RelativeLayout homeAdImgExtend2 = ViewBindings.findChildViewById(rootView, id);
      if (homeAdImgExtend2 == null) {
        break missingId;
      }

      id = R.id.home_ad_img_extend_2_iv;
      ImageView homeAdImgExtend2Iv = ViewBindings.findChildViewById(rootView, id);
      if (homeAdImgExtend2Iv == null) {
        break missingId;
      }

      id = R.id.home_ad_img_extend_2_tv;
      TextView homeAdImgExtend2Tv = ViewBindings.findChildViewById(rootView, id);
      if (homeAdImgExtend2Tv == null) {
        break missingId;
      }

      id = R.id.home_ad_img_extend_line;
      View homeAdImgExtendLine = ViewBindings.findChildViewById(rootView, id);
      if (homeAdImgExtendLine == null) {
        break missingId;
      }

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
      // As with home_ad_video, the view under this ID must be a FitScaleImageView or a subclass,
      // not a plain ImageView, or the implicit cast on assignment throws.
      FitScaleImageView homeAdVideoImg = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.home_ad_video_root;
      RelativeLayout homeAdVideoRoot = ViewBindings.findChildViewById(rootView, id);
      if (homeAdVideoRoot == null) {
        break missingId;
      }

      id = R.id.home_ad_video_tol_time;
      TextView homeAdVideoTolTime = ViewBindings.findChildViewById(rootView, id);
      if (homeAdVideoTolTime == null) {
        break missingId;
      }

      id = R.id.home_ad_web_close;
      ImageView homeAdWebClose = ViewBindings.findChildViewById(rootView, id);
      if (homeAdWebClose == null) {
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

      // This is the last lookup; when several IDs are absent, only the first one in this sequence
      // is reported, so fixing one can expose the next on a later run.
      id = R.id.tv_restart_try;
      RelativeLayout tvRestartTry = ViewBindings.findChildViewById(rootView, id);
      if (tvRestartTry == null) {
        break missingId;
      }

      // The cast to LinearLayout is attempted only once all 28 views are found. The argument order
      // must match the constructor's parameter order, because many neighbouring parameters share a
      // type and a swap would still compile.
      return new HomeAdVideoBinding((LinearLayout) rootView, homeAdContentVideo, homeAdImgExtend,
          homeAdImgExtend1, homeAdImgExtend1Iv, homeAdImgExtend1Tv, homeAdImgExtend2,
          homeAdImgExtend2Iv, homeAdImgExtend2Tv, homeAdImgExtendLine, homeAdVideo,
          homeAdVideoDownSeekBar, homeAdVideoFullscreen, homeAdVideoImg, homeAdVideoMengceng,
          homeAdVideoPlay, homeAdVideoPlaySeekBar, homeAdVideoPlaySmall, homeAdVideoPlayTime,
          homeAdVideoProgressbar, homeAdVideoRoot, homeAdVideoTolTime, homeAdWebClose,
          llBottomControl, reSeekbar, reSeekbarL, tvNetTips, tvPostage, tvRestartTry);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry, so the message
    // names the view, for example ending in id/tv_postage, rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no binding with null fields can escape, and callers see the layout
    // mismatch at bind time instead of as a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
