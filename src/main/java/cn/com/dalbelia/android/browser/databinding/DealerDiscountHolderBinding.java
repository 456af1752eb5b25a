/*
 * Binds the dealer_discount_holder layout: a LinearLayout root with a text view named all and a
 * DealerRecyclerView, both exposed as non-null fields. Inflation always routes through bind, which
 * looks up all, then saler_list, and constructs the binding only when both are present.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.dealer.DealerRecyclerView;

public final class DealerDiscountHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView all;

  /**
   * Typed as DealerRecyclerView, so the view under saler_list must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DealerRecyclerView salerList;

  private DealerDiscountHolderBinding(@NonNull LinearLayout rootView, @NonNull TextView all,
      @NonNull DealerRecyclerView salerList) {
    this.rootView = rootView;
    this.all = all;
    this.salerList = salerList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealerDiscountHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a view with no parent; the caller attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealerDiscountHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dealer_discount_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealerDiscountHolderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.all;
      TextView all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.saler_list;
      DealerRecyclerView salerList = ViewBindings.findChildViewById(rootView, id);
      if (salerList == null) {
        break missingId;
      }

      // Reached only when both children were found; the cast makes a root other than LinearLayout
      // fail here.
      return new DealerDiscountHolderBinding((LinearLayout) rootView, all, salerList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, in line with the non-null contract the fields
    // declare, and carries the missing ID's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
