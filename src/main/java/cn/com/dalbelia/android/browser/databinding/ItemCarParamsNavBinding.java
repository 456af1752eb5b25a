/*
 * Wraps the item_car_params_nav layout, whose root is a single TextView. bind does no child
 * lookups: the root is cast once and stored as both rootView and tvNavContent.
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

public final class ItemCarParamsNavBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvNavContent;

  /**
   * Both arguments are the same TextView instance when built through bind.
   */
  private ItemCarParamsNavBinding(@NonNull TextView rootView, @NonNull TextView tvNavContent) {
    this.rootView = rootView;
    this.tvNavContent = tvNavContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarParamsNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarParamsNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the TextView root rather than parent.
    View root = inflater.inflate(R.layout.item_car_params_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarParamsNavBinding bind(@NonNull View rootView) {
    // An explicit check, since this bind has no lookup that would otherwise fail on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException at this cast.
    TextView tvNavContent = (TextView) rootView;

    return new ItemCarParamsNavBinding((TextView) rootView, tvNavContent);
  }
}
