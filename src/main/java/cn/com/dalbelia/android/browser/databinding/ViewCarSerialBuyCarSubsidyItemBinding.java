/*
 * Binds one subsidy entry, a ConstraintLayout holding a background image, a name label and a price
 * label. The two inflate overloads create the layout and pass its root to bind, which looks up the
 * three children and fails with a NullPointerException naming the first ID it cannot find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.CustomDrawableSizeTextView;

public final class ViewCarSerialBuyCarSubsidyItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed ConstraintLayout because bind casts the root it receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView subsidyBg;

  @NonNull
  public final CustomDrawableSizeTextView subsidyName;

  @NonNull
  public final AppCompatTextView subsidyPrice;

  private ViewCarSerialBuyCarSubsidyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView subsidyBg, @NonNull CustomDrawableSizeTextView subsidyName,
      @NonNull AppCompatTextView subsidyPrice) {
    this.rootView = rootView;
    this.subsidyBg = subsidyBg;
    this.subsidyName = subsidyName;
    this.subsidyPrice = subsidyPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCarSerialBuyCarSubsidyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false yield a detached entry view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCarSerialBuyCarSubsidyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; a non-null parent only supplies layout params. If
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_car_serial_buy_car_subsidy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCarSerialBuyCarSubsidyItemBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.subsidy_bg;
      ImageView subsidyBg = ViewBindings.findChildViewById(rootView, id);
      if (subsidyBg == null) {
        break missingId;
      }

      id = R.id.subsidy_name;
      CustomDrawableSizeTextView subsidyName = ViewBindings.findChildViewById(rootView, id);
      if (subsidyName == null) {
        break missingId;
      }

      id = R.id.subsidy_price;
      AppCompatTextView subsidyPrice = ViewBindings.findChildViewById(rootView, id);
      if (subsidyPrice == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root passed to bind is not a ConstraintLayout, even
      // when all three children exist.
      return new ViewCarSerialBuyCarSubsidyItemBinding((ConstraintLayout) rootView, subsidyBg,
          subsidyName, subsidyPrice);
    }
    // Only reached after a break, so id names the first of the three lookups that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
