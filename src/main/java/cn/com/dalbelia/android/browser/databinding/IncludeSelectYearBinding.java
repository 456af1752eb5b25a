/*
 * Binds the include_select_year layout, whose root is itself a TextView, so there are no child
 * lookups and the binding holds only that root.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dalbelia.android.browser.R;

public final class IncludeSelectYearBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private IncludeSelectYearBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSelectYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSelectYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the optional parent only provides layout params, and
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.include_select_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSelectYearBinding bind(@NonNull View rootView) {
    // This explicit check throws a NullPointerException naming rootView before the cast; a
    // non-null root that is not a TextView fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IncludeSelectYearBinding((TextView) rootView);
  }
}
