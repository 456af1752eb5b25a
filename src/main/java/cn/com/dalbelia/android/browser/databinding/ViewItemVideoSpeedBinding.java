/*
 * Binds the video speed item, a FrameLayout root with one speed TextView; the root is created
 * detached or added to a parent on request, and then bind looks up that single child.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

@SuppressWarnings("unused")
public final class ViewItemVideoSpeedBinding implements ViewBinding {
  /**
   * The layout root, cast to FrameLayout in bind, so getRoot returns the concrete type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvSpeedSelect;

  private ViewItemVideoSpeedBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvSpeedSelect) {
    this.rootView = rootView;
    this.tvSpeedSelect = tvSpeedSelect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemVideoSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemVideoSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the flag only controls the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_item_video_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemVideoSpeedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With just one lookup, any failure message names tv_speed_select.
      id = R.id.tv_speed_select;
      TextView tvSpeedSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedSelect == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after the child was
      // found.
      return new ViewItemVideoSpeedBinding((FrameLayout) rootView, tvSpeedSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
