/*
 * Binds the three child views of the video_seekbar layout to final fields. inflate builds the
 * layout and hands its root to bind. bind looks up each required view by id and returns a binding
 * only when all of them are found; otherwise it throws with the missing view's resource name.
 */
package cn.com.fentara.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

/**
 * Holds the views of R.layout.video_seekbar, the video seek bar with its played and total times.
 */
public final class VideoSeekbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar sbVideo;

  @NonNull
  public final TextView tvPlayDuration;

  @NonNull
  public final TextView tvTotalDuration;

  private VideoSeekbarBinding(@NonNull LinearLayout rootView, @NonNull SeekBar sbVideo,
      @NonNull TextView tvPlayDuration, @NonNull TextView tvTotalDuration) {
    this.rootView = rootView;
    this.sbVideo = sbVideo;
    this.tvPlayDuration = tvPlayDuration;
    this.tvTotalDuration = tvTotalDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added here, so parent must not be null when
    // attachToParent is true; when a parent is given, it supplies the root's layout params.
    View root = inflater.inflate(R.layout.video_seekbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoSeekbarBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.sb_video;
      SeekBar sbVideo = ViewBindings.findChildViewById(rootView, id);
      if (sbVideo == null) {
        break missingId;
      }

      id = R.id.tv_play_duration;
      TextView tvPlayDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayDuration == null) {
        break missingId;
      }

      id = R.id.tv_total_duration;
      TextView tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root type fails here with
      // ClassCastException.
      return new VideoSeekbarBinding((LinearLayout) rootView, sbVideo, tvPlayDuration,
          tvTotalDuration);
    }
    // Only the first missing id is reported, because each lookup breaks out as soon as it finds
    // nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
