/*
 * Binds the car video row item layout, whose root is a ConstraintLayout, holding an
 * ImageFilterView and an AppCompatTextView. Callers can inflate it detached, inflate it with
 * layout parameters from a parent while optionally adding it to that parent, or bind an existing
 * view. Every path ends in bind, which finds both children before casting the root and throws a
 * NullPointerException naming the first missing ID.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewAiCarVideoRowItemBinding implements ViewBinding {
  /**
   * Stored as ConstraintLayout so getRoot can return that type without a cast at each call site.
   */
  private final ConstraintLayout rootView;

  public final ImageFilterView ivVideoCover;

  public final AppCompatTextView tvVideoTitle;

  private ViewAiCarVideoRowItemBinding(ConstraintLayout rootView, ImageFilterView ivVideoCover,
      AppCompatTextView tvVideoTitle) {
    this.rootView = rootView;
    this.ivVideoCover = ivVideoCover;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAiCarVideoRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAiCarVideoRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so a non-null parent only supplies layout parameters for
    // the root; attachment is decided separately below.
    View root = inflater.inflate(R.layout.view_ai_car_video_row_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAiCarVideoRowItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a failed lookup reports that ID; if iv_video_cover is
    // missing, tv_video_title is not searched.
    missingId: {
      id = R.id.iv_video_cover;
      ImageFilterView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      AppCompatTextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root of another class throws
      // ClassCastException here rather than the missing-view error.
      return new ViewAiCarVideoRowItemBinding((ConstraintLayout) rootView, ivVideoCover,
          tvVideoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
