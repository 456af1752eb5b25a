/*
 * Wraps the include_buy_car_subsidy_info_button layout. The binding holds nothing but its
 * LinearLayout root, so bind only casts the view and performs no child lookups.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dalbelia.android.browser.R;

public final class IncludeBuyCarSubsidyInfoButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private IncludeBuyCarSubsidyInfoButtonBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBuyCarSubsidyInfoButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBuyCarSubsidyInfoButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_buy_car_subsidy_info_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBuyCarSubsidyInfoButtonBinding bind(@NonNull View rootView) {
    // Checked by hand because @NonNull does not stop a null at runtime. Without the check, casting
    // null would succeed and the binding's root would be null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than LinearLayout throws ClassCastException here.
    return new IncludeBuyCarSubsidyInfoButtonBinding((LinearLayout) rootView);
  }
}
