/*
 * Binds lib_app_progressbar_white, a layout made of a single ProgressBar. It has the same shape as
 * the plain progress-bar binding but inflates a different layout resource. appProgressbar is the
 * root itself, so there is no id lookup and no missing-view message. bind fails only when given
 * null or a view that is not a ProgressBar.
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

public final class LibAppProgressbarWhiteBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  @NonNull
  public final ProgressBar appProgressbar;

  private LibAppProgressbarWhiteBinding(@NonNull ProgressBar rootView,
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
  public static LibAppProgressbarWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibAppProgressbarWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the returned view the ProgressBar itself, which bind needs
    // for its cast.
    View root = inflater.inflate(R.layout.lib_app_progressbar_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibAppProgressbarWhiteBinding bind(@NonNull View rootView) {
    // Fails fast with the parameter name as the message, because the cast below would accept null
    // without complaint.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields end up pointing at this one view.
    ProgressBar appProgressbar = (ProgressBar) rootView;

    return new LibAppProgressbarWhiteBinding((ProgressBar) rootView, appProgressbar);
  }
}
