/*
 * Binds a LinearLayout root and its one required descendant, the FrameLayout with id calc_credit,
 * into final fields. The inflate overloads build the tree and forward it to bind, which throws
 * naming calc_credit if that id is absent below the root.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class CreditCarCalcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout calcCredit;

  private CreditCarCalcBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout calcCredit) {
    this.rootView = rootView;
    this.calcCredit = calcCredit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditCarCalcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditCarCalcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result the layout's own root, which bind then casts to LinearLayout;
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.credit_car_calc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditCarCalcBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the code after the labeled block can name it; with a single
    // lookup, that id is always calc_credit.
    int id;
    missingId: {
      id = R.id.calc_credit;
      FrameLayout calcCredit = ViewBindings.findChildViewById(rootView, id);
      if (calcCredit == null) {
        // Leaves the block without returning, which falls through into the exception below.
        break missingId;
      }

      // A root of any other class fails this cast with ClassCastException instead of the
      // missing-view message.
      return new CreditCarCalcBinding((LinearLayout) rootView, calcCredit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
