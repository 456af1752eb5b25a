/*
 * Wraps the popup_view_video_speed layout, a FrameLayout root holding a RecyclerView exposed as
 * listViewVideoSpeed. bind exposes the root twice, as the private root and as flPopupRootView, and
 * looks up only the list. If that lookup fails it throws a NullPointerException naming the missing
 * id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class PopupViewVideoSpeedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final FrameLayout flPopupRootView;

  @NonNull
  public final RecyclerView listViewVideoSpeed;

  private PopupViewVideoSpeedBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flPopupRootView, @NonNull RecyclerView listViewVideoSpeed) {
    this.rootView = rootView;
    this.flPopupRootView = flPopupRootView;
    this.listViewVideoSpeed = listViewVideoSpeed;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupViewVideoSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupViewVideoSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_view_video_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupViewVideoSpeedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root before any id is assigned; it involves no lookup, so it can fail only
      // by ClassCastException, never through the missing-id path.
      FrameLayout flPopupRootView = (FrameLayout) rootView;

      id = R.id.list_view_video_speed;
      RecyclerView listViewVideoSpeed = ViewBindings.findChildViewById(rootView, id);
      if (listViewVideoSpeed == null) {
        break missingId;
      }

      return new PopupViewVideoSpeedBinding((FrameLayout) rootView, flPopupRootView,
          listViewVideoSpeed);
    }
    // With a single lookup this can only name list_view_video_speed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
