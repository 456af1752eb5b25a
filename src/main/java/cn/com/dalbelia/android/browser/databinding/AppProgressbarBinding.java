/*
 * Binds a layout that is a single ProgressBar with no children, so bind has nothing to look up and
 * only wraps the root. The inflate methods still follow the usual pattern of inflating, optionally
 * attaching, then binding.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dalbelia.android.browser.R;

public final class AppProgressbarBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  /**
   * Same object as rootView; public access to the one view under its layout ID.
   */
  @NonNull
  public final ProgressBar appProgressbar;

  private AppProgressbarBinding(@NonNull ProgressBar rootView,
      @NonNull ProgressBar appProgressbar) {
    this.rootView = rootView;
    this.appProgressbar = appProgressbar;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static AppProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the ProgressBar has no LayoutParams from a parent until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_progressbar, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppProgressbarBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would give a binding whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a ProgressBar.
    ProgressBar appProgressbar = (ProgressBar) rootView;

    // Both fields get the same view.
    return new AppProgressbarBinding((ProgressBar) rootView, appProgressbar);
  }
}
