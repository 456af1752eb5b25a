/*
 * Binds one inflated new_car_reserve_popup_select_model_item tree: a LinearLayout root plus six
 * child views found by id, five TextViews and a ConstraintLayout. inflate builds the tree and
 * hands its root to bind, and callers holding an existing tree can call bind directly. bind calls
 * the private constructor only after all six lookups succeed, so every field of a returned
 * instance is set.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class NewCarReservePopupSelectModelItemBinding implements ViewBinding {
  /**
   * The view that bind received, cast to LinearLayout. getRoot returns it, and it is never
   * searched for by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView carVsAddItemListviewItemHeader;

  /**
   * The only container among the child fields. It is a ConstraintLayout, while the root is a
   * LinearLayout.
   */
  @NonNull
  public final ConstraintLayout carVsAddItemListviewItemLayout;

  @NonNull
  public final TextView carVsAddItemListviewItemMinprice;

  @NonNull
  public final TextView carVsAddItemListviewItemPrice;

  @NonNull
  public final TextView carVsAddItemListviewItemTitle;

  @NonNull
  public final TextView tvPoint;

  /**
   * Reached only from bind with six non-null views. The arguments are assigned in the same order
   * the fields are declared.
   */
  private NewCarReservePopupSelectModelItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView carVsAddItemListviewItemHeader,
      @NonNull ConstraintLayout carVsAddItemListviewItemLayout,
      @NonNull TextView carVsAddItemListviewItemMinprice,
      @NonNull TextView carVsAddItemListviewItemPrice,
      @NonNull TextView carVsAddItemListviewItemTitle, @NonNull TextView tvPoint) {
    this.rootView = rootView;
    this.carVsAddItemListviewItemHeader = carVsAddItemListviewItemHeader;
    this.carVsAddItemListviewItemLayout = carVsAddItemListviewItemLayout;
    this.carVsAddItemListviewItemMinprice = carVsAddItemListviewItemMinprice;
    this.carVsAddItemListviewItemPrice = carVsAddItemListviewItemPrice;
    this.carVsAddItemListviewItemTitle = carVsAddItemListviewItemTitle;
    this.tvPoint = tvPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, as inflate(inflater, null, false).
   */
  @NonNull
  public static NewCarReservePopupSelectModelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCarReservePopupSelectModelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root, not the parent. A given parent
    // only supplies layout params for the root.
    View root = inflater.inflate(R.layout.new_car_reserve_popup_select_model_item, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Tries the six ids in the order below and stops at the first one absent. If
   * car_vs_add_item_listview_item_price and tv_point are both missing, only the price id is
   * reported. A view of another class under one of these ids throws ClassCastException at its
   * assignment.
   */
  @NonNull
  public static NewCarReservePopupSelectModelItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block on a missing view, leaving its id in "id".
    int id;
    missingId: {
      id = R.id.car_vs_add_item_listview_item_header;
      TextView carVsAddItemListviewItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (carVsAddItemListviewItemHeader == null) {
        break missingId;
      }

      id = R.id.car_vs_add_item_listview_item_layout;
      ConstraintLayout carVsAddItemListviewItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (carVsAddItemListviewItemLayout == null) {
        break missingId;
      }

      id = R.id.car_vs_add_item_listview_item_minprice;
      TextView carVsAddItemListviewItemMinprice = ViewBindings.findChildViewById(rootView, id);
      if (carVsAddItemListviewItemMinprice == null) {
        break missingId;
      }

      id = R.id.car_vs_add_item_listview_item_price;
      TextView carVsAddItemListviewItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (carVsAddItemListviewItemPrice == null) {
        break missingId;
      }

      id = R.id.car_vs_add_item_listview_item_title;
      TextView carVsAddItemListviewItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (carVsAddItemListviewItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new NewCarReservePopupSelectModelItemBinding((LinearLayout) rootView,
          carVsAddItemListviewItemHeader, carVsAddItemListviewItemLayout,
          carVsAddItemListviewItemMinprice, carVsAddItemListviewItemPrice,
          carVsAddItemListviewItemTitle, tvPoint);
    }
    // The message carries the full package:type/entry resource name of the id that ended the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
