/*
 * Binds the inflated locationvideo_view layout, whose root is a FrameLayout, and exposes each
 * required descendant as a public final field typed to its widget class. Both inflate overloads
 * funnel into bind. bind resolves the children one by one in a fixed order and either builds a
 * single binding holding all of them, or throws on the first id it cannot find. The object keeps
 * nothing but these references, so it is built once per inflated view and read by whatever code
 * owns that view; getRoot and reVideoRoot both return the root itself.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.CircleProgressView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Immutable after construction: every field is final and assigned once in the private constructor,
 * so the public fields plus getRoot are the entire surface callers use.
 */
public final class LocationvideoViewBinding implements ViewBinding {
  /**
   * Same object as reVideoRoot. bind casts the one passed root into both parameters, so the two
   * references can never differ.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View alphaBackground;

  @NonNull
  public final LinearLayout finishPlay;

  @NonNull
  public final TextView go;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivFull;

  @NonNull
  public final ImageView ivInitCover;

  @NonNull
  public final ImageView ivMengceng;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivSwitchQxdBitmap;

  @NonNull
  public final LinearLayout llLight;

  @NonNull
  public final LinearLayout llPlayMode;

  @NonNull
  public final LinearLayout llQxd;

  @NonNull
  public final LinearLayout llSpeed;

  @NonNull
  public final LinearLayout llVolume;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final TextView message2;

  @NonNull
  public final LinearLayout noNetwork;

  @NonNull
  public final TextView noVideo;

  @NonNull
  public final LinearLayout noWifi;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final CircleProgressView playProgress;

  @NonNull
  public final SeekBar progressBarMiddle;

  @NonNull
  public final SeekBar progressBarMiddleT;

  @NonNull
  public final RelativeLayout reBeisu;

  @NonNull
  public final RelativeLayout reControl;

  @NonNull
  public final RelativeLayout reFull;

  @NonNull
  public final RelativeLayout reFullT;

  @NonNull
  public final RelativeLayout reLight;

  @NonNull
  public final RelativeLayout reLightVolume;

  @NonNull
  public final RelativeLayout reMengceng;

  @NonNull
  public final RelativeLayout rePause;

  @NonNull
  public final RelativeLayout reQxd;

  /**
   * Unlike every other field, this is not a descendant found by id. bind stores the root view
   * itself here, so it is identical to getRoot().
   */
  @NonNull
  public final FrameLayout reVideoRoot;

  @NonNull
  public final RelativeLayout reVolume;

  @NonNull
  public final TextView replay;

  @NonNull
  public final TextView retry;

  @NonNull
  public final TextView stillPlay;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvProgressTime;

  @NonNull
  public final TextView tvQxd0;

  @NonNull
  public final TextView tvQxd1;

  @NonNull
  public final TextView tvQxd2;

  @NonNull
  public final TextView tvQxdBtn;

  @NonNull
  public final TextView tvSpeed0;

  @NonNull
  public final TextView tvSpeed1;

  @NonNull
  public final TextView tvSpeed2;

  @NonNull
  public final TextView tvSpeed3;

  @NonNull
  public final TextView tvSpeed4;

  @NonNull
  public final TextView tvSpeed5;

  @NonNull
  public final TextView tvSpeedBtn;

  @NonNull
  public final TextView tvTimes;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final FrameLayout videoLayout;

  /**
   * Declared as plain View, so whatever widget class the layout uses at view_light satisfies the
   * lookup without a cast; the same holds for viewVolume and alphaBackground.
   */
  @NonNull
  public final View viewLight;

  @NonNull
  public final View viewVolume;

  @NonNull
  public final ImageView volume;

  /**
   * Private, so instances come only from bind, after every argument has been checked non-null. It
   * only stores references and performs no lookups of its own.
   */
  private LocationvideoViewBinding(@NonNull FrameLayout rootView,
      @NonNull View alphaBackground, @NonNull LinearLayout finishPlay, @NonNull TextView go,
      @NonNull ImageView image, @NonNull ImageView ivFull, @NonNull ImageView ivInitCover,
      @NonNull ImageView ivMengceng, @NonNull ImageView ivPause,
      @NonNull ImageView ivSwitchQxdBitmap, @NonNull LinearLayout llLight,
      @NonNull LinearLayout llPlayMode, @NonNull LinearLayout llQxd, @NonNull LinearLayout llSpeed,
      @NonNull LinearLayout llVolume, @NonNull LottieAnimationView loading,
      @NonNull TextView message2, @NonNull LinearLayout noNetwork, @NonNull TextView noVideo,
      @NonNull LinearLayout noWifi, @NonNull ImageView playBtn,
      @NonNull CircleProgressView playProgress, @NonNull SeekBar progressBarMiddle,
      @NonNull SeekBar progressBarMiddleT, @NonNull RelativeLayout reBeisu,
      @NonNull RelativeLayout reControl, @NonNull RelativeLayout reFull,
      @NonNull RelativeLayout reFullT, @NonNull RelativeLayout reLight,
      @NonNull RelativeLayout reLightVolume, @NonNull RelativeLayout reMengceng,
      @NonNull RelativeLayout rePause, @NonNull RelativeLayout reQxd,
      @NonNull FrameLayout reVideoRoot, @NonNull RelativeLayout reVolume, @NonNull TextView replay,
      @NonNull TextView retry, @NonNull TextView stillPlay, @NonNull TextView title,
      @NonNull TextView tvProgressTime, @NonNull TextView tvQxd0, @NonNull TextView tvQxd1,
      @NonNull TextView tvQxd2, @NonNull TextView tvQxdBtn, @NonNull TextView tvSpeed0,
      @NonNull TextView tvSpeed1, @NonNull TextView tvSpeed2, @NonNull TextView tvSpeed3,
      @NonNull TextView tvSpeed4, @NonNull TextView tvSpeed5, @NonNull TextView tvSpeedBtn,
      @NonNull TextView tvTimes, @NonNull TextView tvTotal, @NonNull FrameLayout videoLayout,
      @NonNull View viewLight, @NonNull View viewVolume, @NonNull ImageView volume) {
    this.rootView = rootView;
    this.alphaBackground = alphaBackground;
    this.finishPlay = finishPlay;
    this.go = go;
    this.image = image;
    this.ivFull = ivFull;
    this.ivInitCover = ivInitCover;
    this.ivMengceng = ivMengceng;
    this.ivPause = ivPause;
    this.ivSwitchQxdBitmap = ivSwitchQxdBitmap;
    this.llLight = llLight;
    this.llPlayMode = llPlayMode;
    this.llQxd = llQxd;
    this.llSpeed = llSpeed;
    this.llVolume = llVolume;
    this.loading = loading;
    this.message2 = message2;
    this.noNetwork = noNetwork;
    this.noVideo = noVideo;
    this.noWifi = noWifi;
    this.playBtn = playBtn;
    this.playProgress = playProgress;
    this.progressBarMiddle = progressBarMiddle;
    this.progressBarMiddleT = progressBarMiddleT;
    this.reBeisu = reBeisu;
    this.reControl = reControl;
    this.reFull = reFull;
    this.reFullT = reFullT;
    this.reLight = reLight;
    this.reLightVolume = reLightVolume;
    this.reMengceng = reMengceng;
    this.rePause = rePause;
    this.reQxd = reQxd;
    this.reVideoRoot = reVideoRoot;
    this.reVolume = reVolume;
    this.replay = replay;
    this.retry = retry;
    this.stillPlay = stillPlay;
    this.title = title;
    this.tvProgressTime = tvProgressTime;
    this.tvQxd0 = tvQxd0;
    this.tvQxd1 = tvQxd1;
    this.tvQxd2 = tvQxd2;
    this.tvQxdBtn = tvQxdBtn;
    this.tvSpeed0 = tvSpeed0;
    this.tvSpeed1 = tvSpeed1;
    this.tvSpeed2 = tvSpeed2;
    this.tvSpeed3 = tvSpeed3;
    this.tvSpeed4 = tvSpeed4;
    this.tvSpeed5 = tvSpeed5;
    this.tvSpeedBtn = tvSpeedBtn;
    this.tvTimes = tvTimes;
    this.tvTotal = tvTotal;
    this.videoLayout = videoLayout;
    this.viewLight = viewLight;
    this.viewVolume = viewVolume;
    this.volume = volume;
  }

  /**
   * Returns the top FrameLayout, not a copy; adding this view to or removing it from a container
   * moves the same object reVideoRoot refers to.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root receives no layout params from a
   * container until some caller adds it somewhere.
   */
  @NonNull
  public static LocationvideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationvideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can generate matching layout params.
    // Attachment is forced off here and done manually below, which keeps a single return path
    // through bind.
    View root = inflater.inflate(R.layout.locationvideo_view, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. A null parent here throws NullPointerException
      // before any binding is attempted.
      parent.addView(root);
    }
    // bind runs after an optional attach, so if a required child is missing, the exception is
    // raised while the view may already sit inside parent.
    return bind(root);
  }

  @NonNull
  public static LocationvideoViewBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup currently in progress. After a break it still names the
    // view that was absent, which the message built below depends on.
    int id;
    // Any null lookup leaves the block at once and skips the remaining lookups. As a result only
    // the first missing id in this order is ever reported, even if several views are absent from
    // the layout.
    missingId: {
      id = R.id.alpha_background;
      View alphaBackground = ViewBindings.findChildViewById(rootView, id);
      if (alphaBackground == null) {
        break missingId;
      }
      id = R.id.finish_play;
      // findChildViewById searches the root's descendants and returns the match as the variable's
      // declared type. A view with this id but another class fails with ClassCastException on this
      // assignment, not with the missing-view error below.
      LinearLayout finishPlay = ViewBindings.findChildViewById(rootView, id);
      if (finishPlay == null) {
        break missingId;
      }
      id = R.id.go;
      TextView go = ViewBindings.findChildViewById(rootView, id);
      if (go == null) {
        break missingId;
      }
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = R.id.iv_full;
      ImageView ivFull = ViewBindings.findChildViewById(rootView, id);
      if (ivFull == null) {
        break missingId;
      }
      id = R.id.iv_init_cover;
      ImageView ivInitCover = ViewBindings.findChildViewById(rootView, id);
      if (ivInitCover == null) {
        break missingId;
      }
      id = R.id.iv_mengceng;
      ImageView ivMengceng = ViewBindings.findChildViewById(rootView, id);
      if (ivMengceng == null) {
        break missingId;
      }
      id = R.id.iv_pause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }
      id = R.id.iv_switch_qxd_bitmap;
      ImageView ivSwitchQxdBitmap = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchQxdBitmap == null) {
        break missingId;
      }
      id = R.id.ll_light;
      LinearLayout llLight = ViewBindings.findChildViewById(rootView, id);
      if (llLight == null) {
        break missingId;
      }
      id = R.id.ll_play_mode;
      LinearLayout llPlayMode = ViewBindings.findChildViewById(rootView, id);
      if (llPlayMode == null) {
        break missingId;
      }
      id = R.id.ll_qxd;
      LinearLayout llQxd = ViewBindings.findChildViewById(rootView, id);
      if (llQxd == null) {
        break missingId;
      }
      id = R.id.ll_speed;
      LinearLayout llSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llSpeed == null) {
        break missingId;
      }
      id = R.id.ll_volume;
      LinearLayout llVolume = ViewBindings.findChildViewById(rootView, id);
      if (llVolume == null) {
        break missingId;
      }
      id = R.id.loading;
      // The Lottie animation view is required like every other child. A layout variant without it
      // makes bind throw, so making it optional would mean changing both this check and the
      // field's @NonNull contract.
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      id = R.id.message2;
      TextView message2 = ViewBindings.findChildViewById(rootView, id);
      if (message2 == null) {
        break missingId;
      }
      id = R.id.no_network;
      LinearLayout noNetwork = ViewBindings.findChildViewById(rootView, id);
      if (noNetwork == null) {
        break missingId;
      }
      id = R.id.no_video;
      TextView noVideo = ViewBindings.findChildViewById(rootView, id);
      if (noVideo == null) {
        break missingId;
      }
      id = R.id.no_wifi;
      LinearLayout noWifi = ViewBindings.findChildViewById(rootView, id);
      if (noWifi == null) {
        break missingId;
      }
      id = R.id.play_btn;
      ImageView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }
      id = R.id.play_progress;
      // Same custom widget class that the player control binding finds at progress_bar, but here
      // it is looked up under play_progress, a separate id.
      CircleProgressView playProgress = ViewBindings.findChildViewById(rootView, id);
      if (playProgress == null) {
        break missingId;
      }
      id = R.id.progress_bar_middle;
      SeekBar progressBarMiddle = ViewBindings.findChildViewById(rootView, id);
      if (progressBarMiddle == null) {
        break missingId;
      }
      id = R.id.progress_bar_middle_t;
      // Both seek bars are resolved independently by their own ids, and both must exist for bind
      // to succeed.
      SeekBar progressBarMiddleT = ViewBindings.findChildViewById(rootView, id);
      if (progressBarMiddleT == null) {
        break missingId;
      }
      id = R.id.re_beisu;
      RelativeLayout reBeisu = ViewBindings.findChildViewById(rootView, id);
      if (reBeisu == null) {
        break missingId;
      }
      id = R.id.re_control;
      RelativeLayout reControl = ViewBindings.findChildViewById(rootView, id);
      if (reControl == null) {
        break missingId;
      }
      id = R.id.re_full;
      RelativeLayout reFull = ViewBindings.findChildViewById(rootView, id);
      if (reFull == null) {
        break missingId;
      }
      id = R.id.re_full_t;
      RelativeLayout reFullT = ViewBindings.findChildViewById(rootView, id);
      if (reFullT == null) {
        break missingId;
      }
      id = R.id.re_light;
      RelativeLayout reLight = ViewBindings.findChildViewById(rootView, id);
      if (reLight == null) {
        break missingId;
      }
      id = R.id.re_light_volume;
      RelativeLayout reLightVolume = ViewBindings.findChildViewById(rootView, id);
      if (reLightVolume == null) {
        break missingId;
      }
      id = R.id.re_mengceng;
      RelativeLayout reMengceng = ViewBindings.findChildViewById(rootView, id);
      if (reMengceng == null) {
        break missingId;
      }
      id = R.id.re_pause;
      RelativeLayout rePause = ViewBindings.findChildViewById(rootView, id);
      if (rePause == null) {
        break missingId;
      }
      id = R.id.re_qxd;
      RelativeLayout reQxd = ViewBindings.findChildViewById(rootView, id);
      if (reQxd == null) {
        break missingId;
      }
      // No lookup happens here: a search of the root's children would not match the root's own id,
      // so the root is cast directly. id is left at re_qxd, which is harmless because this step
      // cannot break out of the block.
      FrameLayout reVideoRoot = (FrameLayout) rootView;
      id = R.id.re_volume;
      RelativeLayout reVolume = ViewBindings.findChildViewById(rootView, id);
      if (reVolume == null) {
        break missingId;
      }
      id = R.id.replay;
      TextView replay = ViewBindings.findChildViewById(rootView, id);
      if (replay == null) {
        break missingId;
      }
      id = R.id.retry;
      TextView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }
      id = R.id.still_play;
      TextView stillPlay = ViewBindings.findChildViewById(rootView, id);
      if (stillPlay == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.tv_progress_time;
      TextView tvProgressTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTime == null) {
        break missingId;
      }
      // The numbered option views are resolved individually rather than in a loop. Each has its
      // own id, field and constructor parameter, so the number of entries is fixed by these
      // lookups; the speed rows below follow the same pattern with ids 0 to 5.
      id = R.id.tv_qxd_0;
      TextView tvQxd0 = ViewBindings.findChildViewById(rootView, id);
      if (tvQxd0 == null) {
        break missingId;
      }
      id = R.id.tv_qxd_1;
      TextView tvQxd1 = ViewBindings.findChildViewById(rootView, id);
      if (tvQxd1 == null) {
        break missingId;
      }
      id = R.id.tv_qxd_2;
      TextView tvQxd2 = ViewBindings.findChildViewById(rootView, id);
      if (tvQxd2 == null) {
        break missingId;
      }
      id = R.id.tv_qxd_btn;
      TextView tvQxdBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvQxdBtn == null) {
        break missingId;
      }
      id = R.id.tv_speed_0;
      TextView tvSpeed0 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed0 == null) {
        break missingId;
      }
      id = R.id.tv_speed_1;
      TextView tvSpeed1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed1 == null) {
        break missingId;
      }
      id = R.id.tv_speed_2;
      TextView tvSpeed2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed2 == null) {
        break missingId;
      }
      id = R.id.tv_speed_3;
      TextView tvSpeed3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed3 == null) {
        break missingId;
      }
      id = R.id.tv_speed_4;
      TextView tvSpeed4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed4 == null) {
        break missingId;
      }
      id = R.id.tv_speed_5;
      TextView tvSpeed5 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed5 == null) {
        break missingId;
      }
      id = R.id.tv_speed_btn;
      TextView tvSpeedBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedBtn == null) {
        break missingId;
      }
      id = R.id.tv_times;
      TextView tvTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes == null) {
        break missingId;
      }
      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }
      id = R.id.video_layout;
      // A FrameLayout descendant of the root, and a different object from the root FrameLayout
      // held by rootView and reVideoRoot.
      FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }
      id = R.id.view_light;
      View viewLight = ViewBindings.findChildViewById(rootView, id);
      if (viewLight == null) {
        break missingId;
      }
      id = R.id.view_volume;
      View viewVolume = ViewBindings.findChildViewById(rootView, id);
      if (viewVolume == null) {
        break missingId;
      }
      id = R.id.volume;
      // This is the last required view; once it is found, control falls through to construction.
      ImageView volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }
      // Reached only when every lookup succeeded. The argument order must match the constructor's
      // parameter list exactly, because many neighbouring arguments share a type and a swap would
      // still compile yet bind the wrong view to a field.
      return new LocationvideoViewBinding((FrameLayout) rootView, alphaBackground, finishPlay, go,
          image, ivFull, ivInitCover, ivMengceng, ivPause, ivSwitchQxdBitmap, llLight, llPlayMode,
          llQxd, llSpeed, llVolume, loading, message2, noNetwork, noVideo, noWifi, playBtn,
          playProgress, progressBarMiddle, progressBarMiddleT, reBeisu, reControl, reFull, reFullT,
          reLight, reLightVolume, reMengceng, rePause, reQxd, reVideoRoot, reVolume, replay, retry,
          stillPlay, title, tvProgressTime, tvQxd0, tvQxd1, tvQxd2, tvQxdBtn, tvSpeed0, tvSpeed1,
          tvSpeed2, tvSpeed3, tvSpeed4, tvSpeed5, tvSpeedBtn, tvTimes, tvTotal, videoLayout,
          viewLight, viewVolume, volume);
    }
    // getResourceName turns the stored int back into its package:type/name form for the message.
    // It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers of bind or inflate get no compile-time prompt,
    // and a layout that lacks a required child fails at the first call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
