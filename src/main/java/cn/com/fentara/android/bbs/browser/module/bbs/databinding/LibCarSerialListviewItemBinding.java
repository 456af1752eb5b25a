/*
 * Binds the lib_car_serial_listview_item layout, a LinearLayout row holding a divider View and
 * three TextViews, to typed fields. Both inflate overloads end in bind, and bind can also take a
 * row that is already inflated. bind looks up each child by resource ID and builds the object only
 * when all four are found, so every public field of an instance is non-null.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibCarSerialListviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View carBrandSerialsItemLine;

  @NonNull
  public final TextView libCarSerialListItemDes;

  @NonNull
  public final TextView libCarSerialListItemName;

  @NonNull
  public final TextView libCarSerialListItemPrice;

  /**
   * Private so that bind is the only caller, and bind reaches it only after every lookup has
   * succeeded.
   */
  private LibCarSerialListviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull View carBrandSerialsItemLine, @NonNull TextView libCarSerialListItemDes,
      @NonNull TextView libCarSerialListItemName, @NonNull TextView libCarSerialListItemPrice) {
    this.rootView = rootView;
    this.carBrandSerialsItemLine = carBrandSerialsItemLine;
    this.libCarSerialListItemDes = libCarSerialListItemDes;
    this.libCarSerialListItemName = libCarSerialListItemName;
    this.libCarSerialListItemPrice = libCarSerialListItemPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibCarSerialListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to resolve against, so the
    // caller must set layout parameters when adding the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibCarSerialListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent only supplies layout parameters; the row is
    // attached below, and only on request. With attachToParent true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.lib_car_serial_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibCarSerialListviewItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource ID for the exception message.
    int id;
    // Lookups run in field order and the first null leaves this block, which skips the
    // constructor. For example, a row that lacks only the price text passes three lookups and then
    // reports lib_car_serial_list_item_price.
    missingId: {
      id = R.id.car_brand_serials_item_line;
      View carBrandSerialsItemLine = ViewBindings.findChildViewById(rootView, id);
      if (carBrandSerialsItemLine == null) {
        break missingId;
      }

      id = R.id.lib_car_serial_list_item_des;
      TextView libCarSerialListItemDes = ViewBindings.findChildViewById(rootView, id);
      if (libCarSerialListItemDes == null) {
        break missingId;
      }

      id = R.id.lib_car_serial_list_item_name;
      TextView libCarSerialListItemName = ViewBindings.findChildViewById(rootView, id);
      if (libCarSerialListItemName == null) {
        break missingId;
      }

      id = R.id.lib_car_serial_list_item_price;
      TextView libCarSerialListItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (libCarSerialListItemPrice == null) {
        break missingId;
      }

      // The cast expects a LinearLayout at the layout's top level; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new LibCarSerialListviewItemBinding((LinearLayout) rootView, carBrandSerialsItemLine,
          libCarSerialListItemDes, libCarSerialListItemName, libCarSerialListItemPrice);
    }
    // getResourceName turns the numeric ID into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
