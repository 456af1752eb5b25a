/*
 * Inflates or wraps the adapter_recommend_car_serials_v2 layout and keeps only its LinearLayout
 * root, since no child views are bound. Both inflate overloads end in bind, which null-checks and
 * casts the view.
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

public final class AdapterRecommendCarSerialsV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AdapterRecommendCarSerialsV2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRecommendCarSerialsV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRecommendCarSerialsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's layout params. addView below attaches, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_recommend_car_serials_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRecommendCarSerialsV2Binding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so null is rejected here with the parameter name as the
    // message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView must be a LinearLayout or this cast fails.
    return new AdapterRecommendCarSerialsV2Binding((LinearLayout) rootView);
  }
}
