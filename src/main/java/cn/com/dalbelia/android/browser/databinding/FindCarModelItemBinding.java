/*
 * Binds the six views of one find_car_model_item layout to typed fields, so a caller can set the
 * header, title, description, price and divider without searching the view tree each time. inflate
 * creates the layout and delegates to bind. bind checks the six ids in declaration order and
 * builds the object only when all of them are present. Every instance is made through bind, so all
 * public fields are non-null for the whole life of the object and cannot be reassigned.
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

public final class FindCarModelItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the cast in bind requires the item root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView carVsAddItemListviewItemHeader;

  @NonNull
  public final ConstraintLayout carVsAddItemListviewItemLayout;

  @NonNull
  public final TextView carVsAddItemListviewItemTitle;

  @NonNull
  public final TextView conditionFindCarItemListItemDesc;

  /**
   * Declared as a plain View, so a widget of any class may carry this id without causing a
   * ClassCastException in bind.
   */
  @NonNull
  public final View conditionFindCarItemListItemDivider;

  @NonNull
  public final TextView conditionFindCarItemListItemPrice;

  private FindCarModelItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView carVsAddItemListviewItemHeader,
      @NonNull ConstraintLayout carVsAddItemListviewItemLayout,
      @NonNull TextView carVsAddItemListviewItemTitle,
      @NonNull TextView conditionFindCarItemListItemDesc,
      @NonNull View conditionFindCarItemListItemDivider,
      @NonNull TextView conditionFindCarItemListItemPrice) {
    this.rootView = rootView;
    this.carVsAddItemListviewItemHeader = carVsAddItemListviewItemHeader;
    this.carVsAddItemListviewItemLayout = carVsAddItemListviewItemLayout;
    this.carVsAddItemListviewItemTitle = carVsAddItemListviewItemTitle;
    this.conditionFindCarItemListItemDesc = conditionFindCarItemListItemDesc;
    this.conditionFindCarItemListItemDivider = conditionFindCarItemListItemDivider;
    this.conditionFindCarItemListItemPrice = conditionFindCarItemListItemPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindCarModelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes have no container to resolve against, and
    // the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindCarModelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies the parent's LayoutParams to the root but leaves attaching
    // to the check below.
    View root = inflater.inflate(R.layout.find_car_model_item, parent, false);
    // If attachToParent is true, parent must be non-null; otherwise addView throws. When it
    // succeeds, the root is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindCarModelItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Any null lookup breaks out of this block, skips construction and goes to the exception below
    // with id unchanged.
    missingId: {
      id = R.id.car_vs_add_item_listview_item_header;
      TextView carVsAddItemListviewItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (carVsAddItemListviewItemHeader == null) {
        break missingId;
      }

      id = R.id.car_vs_add_item_listview_item_layout;
      // A view of a class other than ConstraintLayout at this id fails at the assignment cast
      // rather than at the null check.
      ConstraintLayout carVsAddItemListviewItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (carVsAddItemListviewItemLayout == null) {
        break missingId;
      }

      id = R.id.car_vs_add_item_listview_item_title;
      TextView carVsAddItemListviewItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (carVsAddItemListviewItemTitle == null) {
        break missingId;
      }

      id = R.id.condition_find_car_item_list_item_desc;
      TextView conditionFindCarItemListItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (conditionFindCarItemListItemDesc == null) {
        break missingId;
      }

      id = R.id.condition_find_car_item_list_item_divider;
      View conditionFindCarItemListItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (conditionFindCarItemListItemDivider == null) {
        break missingId;
      }

      id = R.id.condition_find_car_item_list_item_price;
      TextView conditionFindCarItemListItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (conditionFindCarItemListItemPrice == null) {
        break missingId;
      }

      // The LinearLayout cast happens last, so a missing child is reported before a wrong root
      // type would be.
      return new FindCarModelItemBinding((LinearLayout) rootView,
          carVsAddItemListviewItemHeader, carVsAddItemListviewItemLayout,
          carVsAddItemListviewItemTitle, conditionFindCarItemListItemDesc,
          conditionFindCarItemListItemDivider, conditionFindCarItemListItemPrice);
    }
    // For example, if only the price view is absent, id still holds
    // R.id.condition_find_car_item_list_item_price, and the message ends with the entry name
    // condition_find_car_item_list_item_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
