/*
 * Wraps the write-post guide layout, whose root is a ConstraintLayout and which exposes no child
 * views. bind only rejects null and casts, so there is no missing-id error path.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dalbelia.android.browser.R;

public final class ViewGuideComponentWritePostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewGuideComponentWritePostBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout passed to bind.
    return rootView;
  }

  @NonNull
  public static ViewGuideComponentWritePostBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root detached, without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideComponentWritePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The root is added below only when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_guide_component_write_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideComponentWritePostBinding bind(@NonNull View rootView) {
    // With no child views to look up, a null rootView is the only input checked.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new ViewGuideComponentWritePostBinding((ConstraintLayout) rootView);
  }
}
