/*
 * Wraps the item_car_params_table_combo layout, whose root is an MFrameLayout holding top and
 * bottom LinearLayoutCompat sections plus a title and a price text view. inflate builds the tree
 * and hands the root to bind. bind resolves the four children in a fixed order and stops at the
 * first missing one, naming its resource in a NullPointerException. On success the private
 * constructor stores the views in final fields, so later reads never trigger another lookup.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.params.MFrameLayout;

public final class ItemCarParamsTableComboBinding implements ViewBinding {
  @NonNull
  private final MFrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat idComboBottomLayout;

  @NonNull
  public final AppCompatTextView idComboPrice;

  @NonNull
  public final AppCompatTextView idComboTitle;

  @NonNull
  public final LinearLayoutCompat idComboTopLayout;

  private ItemCarParamsTableComboBinding(@NonNull MFrameLayout rootView,
      @NonNull LinearLayoutCompat idComboBottomLayout, @NonNull AppCompatTextView idComboPrice,
      @NonNull AppCompatTextView idComboTitle, @NonNull LinearLayoutCompat idComboTopLayout) {
    this.rootView = rootView;
    this.idComboBottomLayout = idComboBottomLayout;
    this.idComboPrice = idComboPrice;
    this.idComboTitle = idComboTitle;
    this.idComboTopLayout = idComboTopLayout;
  }

  @Override
  @NonNull
  public MFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarParamsTableComboBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarParamsTableComboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as this layout's root; with true it would be
    // parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.item_car_params_table_combo, parent, false);
    // Attaching is done here instead, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarParamsTableComboBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // Lookups run bottom layout, price, title, top layout. For example, if only id_combo_title is
    // missing, id holds R.id.id_combo_title at the break and the message names that resource.
    missingId: {
      id = R.id.id_combo_bottom_layout;
      LinearLayoutCompat idComboBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (idComboBottomLayout == null) {
        break missingId;
      }

      id = R.id.id_combo_price;
      AppCompatTextView idComboPrice = ViewBindings.findChildViewById(rootView, id);
      if (idComboPrice == null) {
        break missingId;
      }

      id = R.id.id_combo_title;
      AppCompatTextView idComboTitle = ViewBindings.findChildViewById(rootView, id);
      if (idComboTitle == null) {
        break missingId;
      }

      id = R.id.id_combo_top_layout;
      LinearLayoutCompat idComboTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (idComboTopLayout == null) {
        break missingId;
      }

      // All four children are non-null by now, as the @NonNull fields require; the root cast
      // throws if the layout root is not an MFrameLayout.
      return new ItemCarParamsTableComboBinding((MFrameLayout) rootView, idComboBottomLayout,
          idComboPrice, idComboTitle, idComboTopLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
