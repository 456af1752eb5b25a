/*
 * Binds the live_float_palyer layout: a RelativeLayout root containing close, fullscreen and mute
 * ImageViews, a ProgressBar and a TXCloudVideoView. inflate creates the tree and passes it to
 * bind, which looks up five children by ID and builds the binding only when all are present.
 * rlyFloatView is not looked up like the other fields; it is the root itself, so the same object
 * is stored twice.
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

public final class LiveFloatPalyerBinding implements ViewBinding {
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
   * Same object as rootView; bind fills it from the root cast, not from a child search.
   */
  @NonNull
  public final RelativeLayout rlyFloatView;

  @NonNull
  public final TXCloudVideoView videoView;

  private LiveFloatPalyerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivFullscreen, @NonNull ImageView ivMute, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlyFloatView, @NonNull TXCloudVideoView videoView) {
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
  public static LiveFloatPalyerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFloatPalyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root, which is what bind's cast
    // to RelativeLayout expects.
    View root = inflater.inflate(R.layout.live_float_palyer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFloatPalyerBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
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

      // findChildViewById takes its type from the assignment, so a widget under progress_bar that
      // is not a ProgressBar fails here with ClassCastException.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Taken from the root itself with no null check, because rootView is declared @NonNull; the
      // cast assumes the layout root is a RelativeLayout.
      RelativeLayout rlyFloatView = (RelativeLayout) rootView;

      id = R.id.video_view;
      TXCloudVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new LiveFloatPalyerBinding((RelativeLayout) rootView, ivClose, ivFullscreen, ivMute,
          progressBar, rlyFloatView, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
