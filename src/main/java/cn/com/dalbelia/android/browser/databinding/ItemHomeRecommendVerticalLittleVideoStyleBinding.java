/*
 * Wraps the item_home_recommend_vertical_little_video_style layout in final fields for its
 * nineteen child views plus its RelativeLayout root. Both inflate methods build the tree and hand
 * it to bind. bind finds each child by id in field order and stops at the first one that is
 * absent; otherwise it passes them all to the private constructor. The fields are set once when
 * the binding is made and reused on every access afterwards.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.information.ui.FitScaleImageView;

import com.airbnb.lottie.LottieAnimationView;

public final class ItemHomeRecommendVerticalLittleVideoStyleBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; unlike the child fields it is not looked up
   * by id but cast from the view given to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so callers need their own cast to use any subclass methods.
   */
  @NonNull
  public final View alphaBackground;

  @NonNull
  public final LinearLayout finishPlay;

  @NonNull
  public final FitScaleImageView image;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageView ivSoundSwitch;

  /**
   * Declared as LottieAnimationView, so a view of another class under R.id.loading makes bind fail
   * with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final LinearLayout noNetwork;

  @NonNull
  public final LinearLayout noWifi;

  @NonNull
  public final TextView replay;

  @NonNull
  public final TextView retry;

  @NonNull
  public final TextView stillPlay;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCarSerial;

  @NonNull
  public final TextView tvCategory1;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopRightTip;

  /**
   * A child found by id, not the root, even though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout videoLayout;

  private ItemHomeRecommendVerticalLittleVideoStyleBinding(@NonNull RelativeLayout rootView,
      @NonNull View alphaBackground, @NonNull LinearLayout finishPlay,
      @NonNull FitScaleImageView image, @NonNull ImageView ivPlay, @NonNull ImageView ivReport,
      @NonNull ImageView ivSoundSwitch, @NonNull LottieAnimationView loading,
      @NonNull LinearLayout noNetwork, @NonNull LinearLayout noWifi, @NonNull TextView replay,
      @NonNull TextView retry, @NonNull TextView stillPlay, @NonNull TextView time,
      @NonNull TextView tvAuthor, @NonNull TextView tvCarSerial, @NonNull TextView tvCategory1,
      @NonNull TextView tvTitle, @NonNull TextView tvTopRightTip,
      @NonNull RelativeLayout videoLayout) {
    this.rootView = rootView;
    this.alphaBackground = alphaBackground;
    this.finishPlay = finishPlay;
    this.image = image;
    this.ivPlay = ivPlay;
    this.ivReport = ivReport;
    this.ivSoundSwitch = ivSoundSwitch;
    this.loading = loading;
    this.noNetwork = noNetwork;
    this.noWifi = noWifi;
    this.replay = replay;
    this.retry = retry;
    this.stillPlay = stillPlay;
    this.time = time;
    this.tvAuthor = tvAuthor;
    this.tvCarSerial = tvCarSerial;
    this.tvCategory1 = tvCategory1;
    this.tvTitle = tvTitle;
    this.tvTopRightTip = tvTopRightTip;
    this.videoLayout = videoLayout;
  }

  /**
   * Returns the root that bind received, typed as RelativeLayout rather than View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is not attached and gets no layout params
   * from a parent.
   */
  @NonNull
  public static ItemHomeRecommendVerticalLittleVideoStyleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is called with attachToParent false, so it uses parent only to build layout
   * params; addView attaches the root afterwards if asked. parent must be non-null when
   * attachToParent is true, or addView throws a NullPointerException.
   */
  @NonNull
  public static ItemHomeRecommendVerticalLittleVideoStyleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_recommend_vertical_little_video_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecommendVerticalLittleVideoStyleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step stores its id before the lookup, so after a break, id still names the view that
      // was not found. For example, if iv_play is absent, the message names iv_play and no later
      // view is searched.
      id = R.id.alpha_background;
      View alphaBackground = ViewBindings.findChildViewById(rootView, id);
      if (alphaBackground == null) {
        break missingId;
      }

      id = R.id.finish_play;
      LinearLayout finishPlay = ViewBindings.findChildViewById(rootView, id);
      if (finishPlay == null) {
        break missingId;
      }

      id = R.id.image;
      FitScaleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivReport;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.iv_sound_switch;
      ImageView ivSoundSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSoundSwitch == null) {
        break missingId;
      }

      id = R.id.loading;
      // The lookup's type comes from the variable it is assigned to, so a view of the wrong class
      // here surfaces as a ClassCastException.
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.no_network;
      LinearLayout noNetwork = ViewBindings.findChildViewById(rootView, id);
      if (noNetwork == null) {
        break missingId;
      }

      id = R.id.no_wifi;
      LinearLayout noWifi = ViewBindings.findChildViewById(rootView, id);
      if (noWifi == null) {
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

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvCarSerial;
      TextView tvCarSerial = ViewBindings.findChildViewById(rootView, id);
      if (tvCarSerial == null) {
        break missingId;
      }

      id = R.id.tvCategory1;
      TextView tvCategory1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory1 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTopRightTip;
      TextView tvTopRightTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTopRightTip == null) {
        break missingId;
      }

      id = R.id.video_layout;
      RelativeLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // The root is cast only after all nineteen lookups succeed, so a root of another class that
      // has every child fails here with ClassCastException.
      return new ItemHomeRecommendVerticalLittleVideoStyleBinding((RelativeLayout) rootView,
          alphaBackground, finishPlay, image, ivPlay, ivReport, ivSoundSwitch, loading, noNetwork,
          noWifi, replay, retry, stillPlay, time, tvAuthor, tvCarSerial, tvCategory1, tvTitle,
          tvTopRightTip, videoLayout);
    }
    // getResourceName gives the full name, e.g. <package>:id/video_layout, so the message is
    // readable although id is an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
