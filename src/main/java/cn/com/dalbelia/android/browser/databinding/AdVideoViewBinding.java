/*
 * Binds the video ad layout, whose root is a RelativeLayout, exposing nineteen public view fields.
 * Those views cover the image, the loading animation, the play and volume controls, progress, and
 * the network, finish and retry panels. inflate creates the tree and calls bind. bind looks up
 * eighteen of the views by id in a fixed order and takes itemRoot from the root itself. Any view
 * missing from the eighteen stops binding with a NullPointerException naming that id. Once built,
 * rootView and itemRoot refer to the same object and every other field is a distinct child found
 * beneath it.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import cn.com.fentara.android.common.widget.CircleProgressView;

import com.airbnb.lottie.LottieAnimationView;

public final class AdVideoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so callers get only View methods here unless they cast.
   */
  @NonNull
  public final View alphaBackground;

  @NonNull
  public final LinearLayout finishPlay;

  @NonNull
  public final TextView go;

  /**
   * Bound as FitScaleImageView, so the layout must use that class for the image id or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final FitScaleImageView image;

  /**
   * Always the same object as rootView, since bind casts the root instead of searching for it.
   */
  @NonNull
  public final RelativeLayout itemRoot;

  /**
   * A LottieAnimationView from the lottie library, looked up like the others.
   */
  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final TextView message2;

  @NonNull
  public final LinearLayout noNetwork;

  @NonNull
  public final LinearLayout noWifi;

  @NonNull
  public final ImageView playBtn;

  /**
   * A CircleProgressView, so the play_progress id must be that class in the layout.
   */
  @NonNull
  public final CircleProgressView playProgress;

  @NonNull
  public final TextView replay;

  @NonNull
  public final TextView retry;

  @NonNull
  public final TextView stillPlay;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView type;

  @NonNull
  public final FrameLayout videoAdLayout;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final ImageView volume;

  /**
   * Private, so bind is the only way in and every argument has passed its null check first.
   */
  private AdVideoViewBinding(@NonNull RelativeLayout rootView, @NonNull View alphaBackground,
      @NonNull LinearLayout finishPlay, @NonNull TextView go, @NonNull FitScaleImageView image,
      @NonNull RelativeLayout itemRoot, @NonNull LottieAnimationView loading,
      @NonNull TextView message2, @NonNull LinearLayout noNetwork, @NonNull LinearLayout noWifi,
      @NonNull ImageView playBtn, @NonNull CircleProgressView playProgress,
      @NonNull TextView replay, @NonNull TextView retry, @NonNull TextView stillPlay,
      @NonNull TextView title, @NonNull TextView type, @NonNull FrameLayout videoAdLayout,
      @NonNull FrameLayout videoLayout, @NonNull ImageView volume) {
    this.rootView = rootView;
    this.alphaBackground = alphaBackground;
    this.finishPlay = finishPlay;
    this.go = go;
    this.image = image;
    this.itemRoot = itemRoot;
    this.loading = loading;
    this.message2 = message2;
    this.noNetwork = noNetwork;
    this.noWifi = noWifi;
    this.playBtn = playBtn;
    this.playProgress = playProgress;
    this.replay = replay;
    this.retry = retry;
    this.stillPlay = stillPlay;
    this.title = title;
    this.type = type;
    this.videoAdLayout = videoAdLayout;
    this.videoLayout = videoLayout;
    this.volume = volume;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching is done by hand below when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.ad_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdVideoViewBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out with its id for the error message.
    int id;
    // Lookups run alphabetically by id, matching the field order. That order decides which id is
    // reported when several are missing.
    missingId: {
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

      id = R.id.go;
      TextView go = ViewBindings.findChildViewById(rootView, id);
      if (go == null) {
        break missingId;
      }

      id = R.id.image;
      FitScaleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because lookups only scan below the root. A
      // non-RelativeLayout root throws ClassCastException here, before the later ids are checked.
      RelativeLayout itemRoot = (RelativeLayout) rootView;

      id = R.id.loading;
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
      CircleProgressView playProgress = ViewBindings.findChildViewById(rootView, id);
      if (playProgress == null) {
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

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.video_ad_layout;
      FrameLayout videoAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoAdLayout == null) {
        break missingId;
      }

      id = R.id.video_layout;
      FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.volume;
      ImageView volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      // rootView and itemRoot receive the same object, so getRoot() and itemRoot are
      // interchangeable.
      return new AdVideoViewBinding((RelativeLayout) rootView, alphaBackground, finishPlay, go,
          image, itemRoot, loading, message2, noNetwork, noWifi, playBtn, playProgress, replay,
          retry, stillPlay, title, type, videoAdLayout, videoLayout, volume);
    }
    // Only the id held at the break is named. For example, if loading and volume are both absent,
    // the message names loading because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that tolerate an incomplete layout must catch NullPointerException, since no
    // dedicated exception type is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
