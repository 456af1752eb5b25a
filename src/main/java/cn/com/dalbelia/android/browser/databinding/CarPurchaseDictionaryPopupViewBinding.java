/*
 * Binds a layout rooted at a ConstraintLayout, holding the root under two fields plus three
 * required children found by id. inflate creates the view and hands it to bind. bind either
 * returns a binding with every field set or throws, so no field is null after construction.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class CarPurchaseDictionaryPopupViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout carPurchaseDictionaryLayout;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCashBack;

  private CarPurchaseDictionaryPopupViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout carPurchaseDictionaryLayout, @NonNull ImageView ivBg,
      @NonNull ImageView ivClose, @NonNull TextView tvCashBack) {
    this.rootView = rootView;
    this.carPurchaseDictionaryLayout = carPurchaseDictionaryLayout;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.tvCashBack = tvCashBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarPurchaseDictionaryPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarPurchaseDictionaryPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.car_purchase_dictionary_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarPurchaseDictionaryPopupViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // The root itself is cast rather than looked up by id; a root of another type fails here
      // with ClassCastException.
      ConstraintLayout carPurchaseDictionaryLayout = (ConstraintLayout) rootView;

      id = R.id.iv_bg;
      // The found view is cast to ImageView on assignment, so a view with this id but another type
      // throws ClassCastException instead of being reported as missing.
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_cash_back;
      TextView tvCashBack = ViewBindings.findChildViewById(rootView, id);
      if (tvCashBack == null) {
        break missingId;
      }

      return new CarPurchaseDictionaryPopupViewBinding((ConstraintLayout) rootView,
          carPurchaseDictionaryLayout, ivBg, ivClose, tvCashBack);
    }
    // Reached only by a break, so id holds the first missing id. For example, if ivClose and
    // tvCashBack are both absent, the resource name for iv_close is reported because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
