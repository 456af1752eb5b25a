/*
 * Binds lib_app_progressbar, a layout made of one ProgressBar. That root is also the only exposed
 * field, so appProgressbar and getRoot() are the same object. bind does no child lookups and fails
 * only on a null root or a root of another type.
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

public final class LibAppProgressbarBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  @NonNull
  public final ProgressBar appProgressbar;

  private LibAppProgressbarBinding(@NonNull ProgressBar rootView,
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
  public static LibAppProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibAppProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false in the inflate call so the returned view is the ProgressBar rather than
    // the parent. Attaching happens below, only when asked.
    View root = inflater.inflate(R.layout.lib_app_progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibAppProgressbarBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so without this check a null root would yield a binding
    // holding null in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ProgressBar fails here with ClassCastException.
    ProgressBar appProgressbar = (ProgressBar) rootView;

    return new LibAppProgressbarBinding((ProgressBar) rootView, appProgressbar);
  }
}
