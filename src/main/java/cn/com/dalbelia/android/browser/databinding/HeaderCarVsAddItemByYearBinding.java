/*
 * Gives typed access to the header_car_vs_add_item_by_year layout, whose root element is itself a
 * single TextView. bind needs no id lookups. It checks the root for null and then uses that one
 * view both as the root and as configTv.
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

public final class HeaderCarVsAddItemByYearBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView configTv;

  private HeaderCarVsAddItemByYearBinding(@NonNull TextView rootView,
      @NonNull TextView configTv) {
    // rootView and configTv are the same object, set from the one view passed to bind.
    this.rootView = rootView;
    this.configTv = configTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCarVsAddItemByYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCarVsAddItemByYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens below with addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.header_car_vs_add_item_by_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCarVsAddItemByYearBinding bind(@NonNull View rootView) {
    // This explicit check runs because there are no child lookups to fail first; a null root
    // throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails this cast with ClassCastException.
    TextView configTv =(TextView) rootView;

    return new HeaderCarVsAddItemByYearBinding((TextView) rootView, configTv);
  }
}
