/*
 * Binds the item_car_expensed layout, whose only content is a CarExpensesView that is both the
 * root and the single named view. No child lookup is needed, so bind only checks for null and
 * casts the view it is given. The inflate overloads inflate the view unattached and add it to the
 * parent when asked.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.serial.ui.CarExpensesView;

public final class ItemCarExpensedBinding implements ViewBinding {
  @NonNull
  private final CarExpensesView rootView;

  /**
   * The same object as rootView; any behaviour comes from CarExpensesView itself, not from this
   * binding.
   */
  @NonNull
  public final CarExpensesView carExpensesView;

  private ItemCarExpensedBinding(@NonNull CarExpensesView rootView,
      @NonNull CarExpensesView carExpensesView) {
    this.rootView = rootView;
    this.carExpensesView = carExpensesView;
  }

  @Override
  @NonNull
  public CarExpensesView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarExpensedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the view is added with addView after
   * inflating unattached.
   */
  @NonNull
  public static ItemCarExpensedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_car_expensed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarExpensedBinding bind(@NonNull View rootView) {
    // Needed because a cast of null would succeed and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a CarExpensesView.
    CarExpensesView carExpensesView = (CarExpensesView) rootView;

    return new ItemCarExpensedBinding((CarExpensesView) rootView, carExpensesView);
  }
}
