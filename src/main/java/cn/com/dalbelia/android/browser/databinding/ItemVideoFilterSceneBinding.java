/*
 * Wraps the item_video_filter_scene layout, whose root is itself a FilterTagView, so the binding
 * holds only that root. Either inflate overload produces the view and hands it to bind. Because
 * bind does no child lookups, it only checks for null and casts, so a root of another type fails
 * with a ClassCastException.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.filtertag.FilterTagView;

public final class ItemVideoFilterSceneBinding implements ViewBinding {
  @NonNull
  private final FilterTagView rootView;

  private ItemVideoFilterSceneBinding(@NonNull FilterTagView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FilterTagView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoFilterSceneBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoFilterSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_filter_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoFilterSceneBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemVideoFilterSceneBinding((FilterTagView) rootView);
  }
}
