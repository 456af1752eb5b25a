/*
 * Binds the video scene info item: a LinearLayout root with a cover image, a time text and a title
 * text. inflate builds the layout without attaching, adds it to the parent only on request, and
 * passes the new root to bind. bind looks the three children up in order and fails with a
 * NullPointerException naming the first one absent.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

@SuppressWarnings("unused")
public final class ViewItemVideoSceneInfoBinding implements ViewBinding {
  /**
   * The inflated layout root, kept as its concrete LinearLayout type so getRoot returns it without
   * a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVideoSceneCover;

  @NonNull
  public final TextView tvVideoSceneTime;

  @NonNull
  public final TextView tvVideoSceneTitle;

  private ViewItemVideoSceneInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivVideoSceneCover, @NonNull TextView tvVideoSceneTime,
      @NonNull TextView tvVideoSceneTitle) {
    this.rootView = rootView;
    this.ivVideoSceneCover = ivVideoSceneCover;
    this.tvVideoSceneTime = tvVideoSceneTime;
    this.tvVideoSceneTitle = tvVideoSceneTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation; the returned root has no parent until the caller adds it.
   */
  @NonNull
  public static ViewItemVideoSceneInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemVideoSceneInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root, which bind needs; attachToParent is
    // handled by the explicit addView below.
    View root = inflater.inflate(R.layout.view_item_video_scene_info, parent, false);
    // A true flag with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemVideoSceneInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_video_scene_cover;
      ImageView ivVideoSceneCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoSceneCover == null) {
        break missingId;
      }

      id = R.id.tv_video_scene_time;
      TextView tvVideoSceneTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSceneTime == null) {
        break missingId;
      }

      id = R.id.tv_video_scene_title;
      TextView tvVideoSceneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSceneTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; otherwise a ClassCastException is
      // thrown here even though all three children were found.
      return new ViewItemVideoSceneInfoBinding((LinearLayout) rootView, ivVideoSceneCover,
          tvVideoSceneTime, tvVideoSceneTitle);
    }
    // For example, a missing time text leaves id at R.id.tv_video_scene_time, and the title lookup
    // is never made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
