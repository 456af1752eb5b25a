/*
 * Binds the item_video_scene_blank layout: a FrameLayout root that must contain a nested
 * FrameLayout with id fl_blank_layout. Inflation delegates to bind. It either returns a binding
 * holding both frames or throws a NullPointerException carrying the resource name of the missing
 * id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemVideoSceneBlankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flBlankLayout;

  private ItemVideoSceneBlankBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flBlankLayout) {
    this.rootView = rootView;
    this.flBlankLayout = flBlankLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoSceneBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoSceneBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from that
    // parent; it is attached only through addView, and only when asked.
    View root = inflater.inflate(R.layout.item_video_scene_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoSceneBlankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_blank_layout;
      // findChildViewById searches the root's descendants, not the root itself, so the root cannot
      // satisfy this lookup.
      FrameLayout flBlankLayout = ViewBindings.findChildViewById(rootView, id);
      if (flBlankLayout == null) {
        break missingId;
      }

      return new ItemVideoSceneBlankBinding((FrameLayout) rootView, flBlankLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
