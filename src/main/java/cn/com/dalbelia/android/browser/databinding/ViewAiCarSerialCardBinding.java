/*
 * Binds the car series card, whose root is a ConstraintLayout holding two CommonButton actions, a
 * brand logo, a car image, and price and name texts. inflate builds the card's own root, using
 * parent only for layout params, binds it, and adds it to parent only when asked. bind checks the
 * eight ids in a fixed order and throws with the name of the first one it cannot find. Otherwise
 * it wraps the cast root and all views in a binding whose fields never change.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.personal.widget.CommonButton;

public final class ViewAiCarSerialCardBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot can return it without a cast; bind enforces this type
   * with its own cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonButton btnCarConfig;

  @NonNull
  public final CommonButton btnCarInfo;

  @NonNull
  public final ImageView ivBrandLogo;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final AppCompatTextView tvGuidePrice;

  @NonNull
  public final TextView tvGzs;

  @NonNull
  public final AppCompatTextView tvPriceRange;

  @NonNull
  public final TextView tvSerialName;

  private ViewAiCarSerialCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonButton btnCarConfig, @NonNull CommonButton btnCarInfo,
      @NonNull ImageView ivBrandLogo, @NonNull ImageView ivCar,
      @NonNull AppCompatTextView tvGuidePrice, @NonNull TextView tvGzs,
      @NonNull AppCompatTextView tvPriceRange, @NonNull TextView tvSerialName) {
    this.rootView = rootView;
    this.btnCarConfig = btnCarConfig;
    this.btnCarInfo = btnCarInfo;
    this.ivBrandLogo = ivBrandLogo;
    this.ivCar = ivCar;
    this.tvGuidePrice = tvGuidePrice;
    this.tvGzs = tvGzs;
    this.tvPriceRange = tvPriceRange;
    this.tvSerialName = tvSerialName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAiCarSerialCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a card with no parent, so it has no layout params until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAiCarSerialCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the card is bound before it is
    // added; addView then needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_ai_car_serial_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAiCarSerialCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // Example: if tv_gzs is missing, the five lookups before it succeed, id is left at
    // R.id.tv_gzs, and the exception names that id.
    missingId: {
      id = R.id.btn_car_config;
      // CommonButton is a custom view class; a view of another class under this id triggers
      // ClassCastException from the generic lookup rather than the missing-view path.
      CommonButton btnCarConfig = ViewBindings.findChildViewById(rootView, id);
      if (btnCarConfig == null) {
        break missingId;
      }

      id = R.id.btn_car_info;
      CommonButton btnCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnCarInfo == null) {
        break missingId;
      }

      id = R.id.iv_brand_logo;
      ImageView ivBrandLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandLogo == null) {
        break missingId;
      }

      id = R.id.iv_car;
      ImageView ivCar = ViewBindings.findChildViewById(rootView, id);
      if (ivCar == null) {
        break missingId;
      }

      id = R.id.tv_guide_price;
      AppCompatTextView tvGuidePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidePrice == null) {
        break missingId;
      }

      id = R.id.tv_gzs;
      TextView tvGzs = ViewBindings.findChildViewById(rootView, id);
      if (tvGzs == null) {
        break missingId;
      }

      id = R.id.tv_price_range;
      AppCompatTextView tvPriceRange = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceRange == null) {
        break missingId;
      }

      id = R.id.tv_serial_name;
      TextView tvSerialName = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialName == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout, and it is checked only after all eight
      // children were found.
      return new ViewAiCarSerialCardBinding((ConstraintLayout) rootView, btnCarConfig, btnCarInfo,
          ivBrandLogo, ivCar, tvGuidePrice, tvGzs, tvPriceRange, tvSerialName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
