/*
 * Binds the dealer-discount row. inflate builds layout_adapter_dealer_discount under an optional
 * parent and hands the root to bind, which looks up three required TextViews by id and stores them
 * with the root ConstraintLayout. Both inflate overloads and direct calls to bind end in bind, so
 * a returned binding always holds all three views.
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

public final class LayoutAdapterDealerDiscountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvArrowRight;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvSell;

  private LayoutAdapterDealerDiscountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvArrowRight, @NonNull TextView tvDiscount, @NonNull TextView tvSell) {
    this.rootView = rootView;
    this.tvArrowRight = tvArrowRight;
    this.tvDiscount = tvDiscount;
    this.tvSell = tvSell;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdapterDealerDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdapterDealerDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_adapter_dealer_discount, parent, false);
    // The row is added to the parent only after an unattached inflate, so bind gets the row's own
    // root. A null parent with attachToParent set to true throws on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdapterDealerDiscountBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run arrow, then discount, then sell. The first null breaks out with id still set to
    // that view's id, so the exception names the first missing view in this order.
    missingId: {
      id = R.id.tv_arrow_right;
      TextView tvArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (tvArrowRight == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_sell;
      TextView tvSell = ViewBindings.findChildViewById(rootView, id);
      if (tvSell == null) {
        break missingId;
      }

      return new LayoutAdapterDealerDiscountBinding((ConstraintLayout) rootView, tvArrowRight,
          tvDiscount, tvSell);
    }
    // Resolves the failing id to its resource name so the message shows a name rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
