/*
 * Binds the item_car_vs_add_item_by_year layout, whose root is a ConstraintLayout, to typed fields
 * for its three required child views. Both inflate overloads inflate the layout and end in bind,
 * and bind can also be called on a view inflated elsewhere. bind looks the children up by id in a
 * fixed order and throws on the first one that is absent, so any instance it returns holds all
 * three views.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemCarVsAddItemByYearBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView carModelNameTv;

  @NonNull
  public final View line;

  @NonNull
  public final TextView priceTv;

  /**
   * Private, so instances come only from bind after every child lookup has succeeded.
   */
  private ItemCarVsAddItemByYearBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView carModelNameTv, @NonNull View line, @NonNull TextView priceTv) {
    this.rootView = rootView;
    this.carModelNameTv = carModelNameTv;
    this.line = line;
    this.priceTv = priceTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarVsAddItemByYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarVsAddItemByYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent and
    // return the new root instead of parent. Attaching is then done by hand, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_car_vs_add_item_by_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarVsAddItemByYearBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.car_model_name_tv;
      TextView carModelNameTv = ViewBindings.findChildViewById(rootView, id);
      if (carModelNameTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      return new ItemCarVsAddItemByYearBinding((ConstraintLayout) rootView, carModelNameTv, line,
          priceTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
