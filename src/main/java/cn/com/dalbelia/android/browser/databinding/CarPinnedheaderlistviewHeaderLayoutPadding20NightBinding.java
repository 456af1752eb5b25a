/*
 * Has the same shape as the day variant but inflates the night layout resource. Its field keeps
 * the same name, so callers read the header text view the same way from either binding. Both
 * inflate overloads funnel into bind, which casts the root and stores it twice, as the root and as
 * the field.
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

public final class CarPinnedheaderlistviewHeaderLayoutPadding20NightBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView carPinnedheaderlistviewHeaderTextPadding20;

  private CarPinnedheaderlistviewHeaderLayoutPadding20NightBinding(@NonNull TextView rootView,
      @NonNull TextView carPinnedheaderlistviewHeaderTextPadding20) {
    this.rootView = rootView;
    this.carPinnedheaderlistviewHeaderTextPadding20 = carPinnedheaderlistviewHeaderTextPadding20;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CarPinnedheaderlistviewHeaderLayoutPadding20NightBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the attributes on the layout's root that describe its place in a container
    // are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarPinnedheaderlistviewHeaderLayoutPadding20NightBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.car_pinnedheaderlistview_header_layout_padding20_night, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarPinnedheaderlistviewHeaderLayoutPadding20NightBinding bind(
      @NonNull View rootView) {
    // An explicit check, so a null view fails with a NullPointerException naming the parameter
    // before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView carPinnedheaderlistviewHeaderTextPadding20 = (TextView) rootView;

    return new CarPinnedheaderlistviewHeaderLayoutPadding20NightBinding((TextView) rootView,
        carPinnedheaderlistviewHeaderTextPadding20);
  }
}
