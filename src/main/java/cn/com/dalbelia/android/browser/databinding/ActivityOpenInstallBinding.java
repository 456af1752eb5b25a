/*
 * Binds the open install layout, which declares no child views for binding, so the wrapper holds
 * only the ConstraintLayout root. inflate creates the view tree, adds it to a parent if requested
 * and passes it to bind for wrapping.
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

public final class ActivityOpenInstallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityOpenInstallBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenInstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees the parent for layout params, but attachment is handled after, so the
    // returned view is the layout root.
    View root = inflater.inflate(R.layout.activity_open_install, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenInstallBinding bind(@NonNull View rootView) {
    // This explicit test is the whole validation, since there are no ids to resolve; the
    // annotation alone would not stop a null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException unless the root is a ConstraintLayout.
    return new ActivityOpenInstallBinding((ConstraintLayout) rootView);
  }
}
