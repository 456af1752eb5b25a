/*
 * Binds the lib_progressbar layout, whose whole content is a single ProgressBar at the root. bind
 * does no child lookup; it checks the root for null and uses it as both rootView and
 * appProgressbar.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibProgressbarBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  /**
   * Same object as rootView, since the layout has no child views to look up.
   */
  @NonNull
  public final ProgressBar appProgressbar;

  private LibProgressbarBinding(@NonNull ProgressBar rootView,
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
  public static LibProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lib_progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibProgressbarBinding bind(@NonNull View rootView) {
    // Turns a null argument into a NullPointerException labelled rootView before the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a ProgressBar.
    ProgressBar appProgressbar = (ProgressBar) rootView;

    return new LibProgressbarBinding((ProgressBar) rootView, appProgressbar);
  }
}
