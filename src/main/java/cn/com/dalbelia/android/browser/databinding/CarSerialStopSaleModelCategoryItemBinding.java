/*
 * Binds the car_serial_stop_sale_model_category_item layout, a RelativeLayout root with one
 * category_name TextView. The root is exposed twice, through getRoot and
 * carSerialStopSaleModelCategoryItem, as the same object. With a single required child, bind
 * throws directly instead of using a labeled block.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class CarSerialStopSaleModelCategoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout carSerialStopSaleModelCategoryItem;

  @NonNull
  public final TextView categoryName;

  private CarSerialStopSaleModelCategoryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout carSerialStopSaleModelCategoryItem,
      @NonNull TextView categoryName) {
    this.rootView = rootView;
    this.carSerialStopSaleModelCategoryItem = carSerialStopSaleModelCategoryItem;
    this.categoryName = categoryName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarSerialStopSaleModelCategoryItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarSerialStopSaleModelCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false lets parent, if given, supply layout params; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.car_serial_stop_sale_model_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarSerialStopSaleModelCategoryItemBinding bind(@NonNull View rootView) {
    // Cast before the child lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException even when category_name is present.
    RelativeLayout carSerialStopSaleModelCategoryItem = (RelativeLayout) rootView;

    int id;
    TextView categoryName;
    id = R.id.category_name;
    categoryName = ViewBindings.findChildViewById(rootView, id);
    // The only required child; its resource name goes into the message, so a layout without
    // category_name is reported by name.
    if (categoryName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new CarSerialStopSaleModelCategoryItemBinding((RelativeLayout) rootView,
        carSerialStopSaleModelCategoryItem, categoryName);
  }
}
