/*
 * Wraps the portrait_live_float_palyer layout: a RelativeLayout root holding close, fullscreen and
 * mute ImageViews, a ProgressBar and a TXCloudVideoView. The inflate overloads create the tree and
 * hand it to bind, which resolves the five children in a fixed order and exposes the root a second
 * time as rlyFloatView. The first child that is absent stops binding with a NullPointerException
 * carrying its resource name; otherwise all seven references are fixed in the final fields.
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

public final class PortraitLiveFloatPalyerBinding implements ViewBinding {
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

  /**
   * Same object as the root from getRoot, obtained by casting rather than by id lookup.
   */
  @NonNull
  public final RelativeLayout rlyFloatView;

  /**
   * Must be a TXCloudVideoView in the layout, since the lookup result is assigned to that type
   * without a check.
   */
  @NonNull
  public final TXCloudVideoView videoView;

  private PortraitLiveFloatPalyerBinding(@NonNull RelativeLayout rootView,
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
  public static PortraitLiveFloatPalyerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortraitLiveFloatPalyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.portrait_live_float_palyer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortraitLiveFloatPalyerBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is iv_close, iv_fullscreen, iv_mute, progress_bar, video_view. For example, a
    // layout lacking both iv_mute and video_view reports iv_mute, because the search stops at the
    // first miss.
    missingId: {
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

      // Placed between lookups but sets no id, so a failure at video_view still reports
      // video_view, not an earlier id.
      RelativeLayout rlyFloatView = (RelativeLayout) rootView;

      id = R.id.video_view;
      TXCloudVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new PortraitLiveFloatPalyerBinding((RelativeLayout) rootView, ivClose, ivFullscreen,
          ivMute, progressBar, rlyFloatView, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
