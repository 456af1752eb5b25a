/*
 * Binds the item_personal_video layout: a ConstraintLayout root with one image view and four text
 * views. inflate creates the tree and passes its root to bind. bind resolves the five children by
 * id in field order and throws with the resource name of the first one not found. When all are
 * present it builds the binding, whose fields stay fixed to those views.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemPersonalVideoBinding implements ViewBinding {

  /**
   * Typed ConstraintLayout because bind casts the incoming root to that class; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVideoHover;

  @NonNull
  public final TextView tvVideoDuration;

  @NonNull
  public final TextView tvVideoInfo;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final TextView tvVideoVisitCount;

  private ItemPersonalVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivVideoHover, @NonNull TextView tvVideoDuration,
      @NonNull TextView tvVideoInfo, @NonNull TextView tvVideoTitle,
      @NonNull TextView tvVideoVisitCount) {
    this.rootView = rootView;
    this.ivVideoHover = ivVideoHover;
    this.tvVideoDuration = tvVideoDuration;
    this.tvVideoInfo = tvVideoInfo;
    this.tvVideoTitle = tvVideoTitle;
    this.tvVideoVisitCount = tvVideoVisitCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets parent supply layout params while leaving attachment to the flag.
    // parent must be non-null when the flag is true.
    View root = inflater.inflate(R.layout.item_personal_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // If both this view and tv_video_title are missing, the message names iv_video_hover because
      // it is checked first.
      id = R.id.iv_video_hover;
      ImageView ivVideoHover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoHover == null) {
        break missingId;
      }

      id = R.id.tv_video_duration;
      TextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      id = R.id.tv_video_info;
      TextView tvVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoInfo == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // Last lookup; getting past it means all five children exist.
      id = R.id.tv_video_visit_count;
      TextView tvVideoVisitCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoVisitCount == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout root is not a ConstraintLayout.
      return new ItemPersonalVideoBinding((ConstraintLayout) rootView, ivVideoHover,
          tvVideoDuration, tvVideoInfo, tvVideoTitle, tvVideoVisitCount);
    }
    // getResourceName turns the id into package:id/name form, so a missing visit count view is
    // reported with a name ending in id/tv_video_visit_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
