/*
 * Binds the dialog_contact_sales layout: a LinearLayout root with a close image and a RecyclerView
 * list. inflate creates the view tree and passes its root to bind, which requires both children
 * and throws naming the first one missing. The holder only exposes views and sets no adapter or
 * layout manager, so the caller must configure listContactSales before it can show rows.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class DialogContactSalesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContactSalesClose;

  @NonNull
  public final RecyclerView listContactSales;

  private DialogContactSalesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivContactSalesClose, @NonNull RecyclerView listContactSales) {
    this.rootView = rootView;
    this.ivContactSalesClose = ivContactSalesClose;
    this.listContactSales = listContactSales;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactSalesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller decides where getRoot() ends up.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets layout params come from parent, and the
    // explicit addView then attaches when asked. A null parent is only acceptable when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_contact_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactSalesBinding bind(@NonNull View rootView) {
    int id;
    // The close image is resolved before the list, so when both are absent the message names
    // iv_contact_sales_close.
    missingId: {
      id = R.id.iv_contact_sales_close;
      ImageView ivContactSalesClose = ViewBindings.findChildViewById(rootView, id);
      if (ivContactSalesClose == null) {
        break missingId;
      }

      id = R.id.list_contact_sales;
      RecyclerView listContactSales = ViewBindings.findChildViewById(rootView, id);
      if (listContactSales == null) {
        break missingId;
      }

      // Casting to LinearLayout requires that type at the layout root, otherwise
      // ClassCastException.
      return new DialogContactSalesBinding((LinearLayout) rootView, ivContactSalesClose,
          listContactSales);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
