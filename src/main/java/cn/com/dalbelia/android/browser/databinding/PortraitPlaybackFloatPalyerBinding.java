/*
 * Wraps the portrait_playback_float_palyer layout with the same shape as
 * PortraitLiveFloatPalyerBinding: a RelativeLayout root, close, fullscreen and mute ImageViews, a
 * ProgressBar and a TXCloudVideoView. inflate builds the tree and bind fills the fields, checking
 * the five children in a fixed order and reusing the root as rlyFloatView. A missing child
 * produces a NullPointerException naming the first id not found.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

import com.tencent.rtmp.ui.TXCloudVideoView;

public final class PortraitPlaybackFloatPalyerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFullscreen;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlyFloatView;

  /**
   * The view with id video_view must be a TXCloudVideoView or a subclass, because bind assigns the
   * untyped lookup result to this field.
   */
  @NonNull
  public final TXCloudVideoView videoView;

  private PortraitPlaybackFloatPalyerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivFullscreen, @NonNull ImageView ivMute,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlyFloatView,
      @NonNull TXCloudVideoView videoView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivFullscreen = ivFullscreen;
    this.ivMute = ivMute;
    this.progressBar = progressBar;
    this.rlyFloatView = rlyFloatView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortraitPlaybackFloatPalyerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortraitPlaybackFloatPalyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when attachToParent is true. Attachment is done by
    // addView so that bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.portrait_playback_float_palyer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortraitPlaybackFloatPalyerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is written before its lookup; if iv_close is present but iv_fullscreen is missing,
      // the break leaves id at iv_fullscreen for the message below.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_fullscreen;
      ImageView ivFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullscreen == null) {
        break missingId;
      }

      id = R.id.iv_mute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      RelativeLayout rlyFloatView = (RelativeLayout) rootView;

      id = R.id.video_view;
      TXCloudVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new PortraitPlaybackFloatPalyerBinding((RelativeLayout) rootView, ivClose, ivFullscreen,
          ivMute, progressBar, rlyFloatView, videoView);
    }
    // getResourceName gives the package:id/entry form, so the message carries the full qualified
    // name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
