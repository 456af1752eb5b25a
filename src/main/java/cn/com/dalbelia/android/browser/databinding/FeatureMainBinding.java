/*
 * Wraps the root of the feature_main layout, which has no child views bound by ID, so the binding
 * holds only the root LinearLayout. Both inflate methods end in bind, which only checks and casts
 * the root.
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

public final class FeatureMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FeatureMainBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feature_main, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because the inflated root is added to it here
      // by hand after inflating with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureMainBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this explicit check is the only guard against a null
    // root, and it fails with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FeatureMainBinding((LinearLayout) rootView);
  }
}
