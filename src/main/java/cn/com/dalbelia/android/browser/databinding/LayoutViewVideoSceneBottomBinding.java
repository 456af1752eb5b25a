/*
 * Binds the bottom bar of the video scene, a RelativeLayout root holding two ImageViews and five
 * TextViews. Inflate loads the layout, optionally attaches it, and passes the root to bind, so
 * every path ends in the same checks. Bind looks up the seven children in a fixed order. It builds
 * the binding through the private constructor only when all are present, and otherwise throws with
 * the first missing id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class LayoutViewVideoSceneBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSwitchPlay;

  @NonNull
  public final ImageView ivSwitchPortrait;

  @NonNull
  public final TextView tvLandscapeCurrentTime;

  @NonNull
  public final TextView tvLandscapeTimeDivider;

  @NonNull
  public final TextView tvLandscapeTotalTime;

  @NonNull
  public final TextView tvSwitchQuality;

  @NonNull
  public final TextView tvSwitchSpeed;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees all seven views
   * were found.
   */
  private LayoutViewVideoSceneBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSwitchPlay, @NonNull ImageView ivSwitchPortrait,
      @NonNull TextView tvLandscapeCurrentTime, @NonNull TextView tvLandscapeTimeDivider,
      @NonNull TextView tvLandscapeTotalTime, @NonNull TextView tvSwitchQuality,
      @NonNull TextView tvSwitchSpeed) {
    this.rootView = rootView;
    this.ivSwitchPlay = ivSwitchPlay;
    this.ivSwitchPortrait = ivSwitchPortrait;
    this.tvLandscapeCurrentTime = tvLandscapeCurrentTime;
    this.tvLandscapeTimeDivider = tvLandscapeTimeDivider;
    this.tvLandscapeTotalTime = tvLandscapeTotalTime;
    this.tvSwitchQuality = tvSwitchQuality;
    this.tvSwitchSpeed = tvSwitchSpeed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root typed as RelativeLayout, the same object bind received.
    return rootView;
  }

  @NonNull
  public static LayoutViewVideoSceneBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewVideoSceneBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater itself; parent only provides layout params, and when
    // attachToParent is true it must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_view_video_scene_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewVideoSceneBottomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_switch_play;
      ImageView ivSwitchPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchPlay == null) {
        break missingId;
      }

      id = R.id.iv_switch_portrait;
      ImageView ivSwitchPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchPortrait == null) {
        break missingId;
      }

      // The current time, divider and total time are separate required TextViews; a layout lacking
      // the divider fails binding just as one lacking a time view does.
      id = R.id.tv_landscape_current_time;
      TextView tvLandscapeCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLandscapeCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_landscape_time_divider;
      TextView tvLandscapeTimeDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvLandscapeTimeDivider == null) {
        break missingId;
      }

      id = R.id.tv_landscape_total_time;
      TextView tvLandscapeTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLandscapeTotalTime == null) {
        break missingId;
      }

      id = R.id.tv_switch_quality;
      TextView tvSwitchQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchQuality == null) {
        break missingId;
      }

      id = R.id.tv_switch_speed;
      TextView tvSwitchSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchSpeed == null) {
        break missingId;
      }

      // The RelativeLayout cast on the root runs only after all seven lookups succeed, so a wrong
      // root class surfaces as ClassCastException, not as a missing id.
      return new LayoutViewVideoSceneBottomBinding((RelativeLayout) rootView, ivSwitchPlay,
          ivSwitchPortrait, tvLandscapeCurrentTime, tvLandscapeTimeDivider, tvLandscapeTotalTime,
          tvSwitchQuality, tvSwitchSpeed);
    }
    // Example: if the five views before it resolve but tv_switch_quality is absent, id holds
    // R.id.tv_switch_quality, so the message ends in id/tv_switch_quality and tv_switch_speed is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
