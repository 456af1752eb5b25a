/*
 * Binds a car-series card whose root is a ShadowLayout. inflate builds
 * layout_adapter_focus_car_serial and sends the root to bind, which looks up four TextViews and
 * one ImageView by id and stores them with the root. A caller holding an existing card can call
 * bind directly and skip inflation. A missing child stops bind with an exception naming the first
 * missing id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.ui.shadowlayout.ShadowLayout;

public final class LayoutAdapterFocusCarSerialBinding implements ViewBinding {
  /**
   * Typed as ShadowLayout, so getRoot returns the card container without a cast at call sites.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final TextView carModelBtn;

  @NonNull
  public final TextView carModelCompareTv;

  @NonNull
  public final ImageView carModelIv;

  @NonNull
  public final TextView carModelPriceTv;

  @NonNull
  public final TextView carModelTv;

  private LayoutAdapterFocusCarSerialBinding(@NonNull ShadowLayout rootView,
      @NonNull TextView carModelBtn, @NonNull TextView carModelCompareTv,
      @NonNull ImageView carModelIv, @NonNull TextView carModelPriceTv,
      @NonNull TextView carModelTv) {
    this.rootView = rootView;
    this.carModelBtn = carModelBtn;
    this.carModelCompareTv = carModelCompareTv;
    this.carModelIv = carModelIv;
    this.carModelPriceTv = carModelPriceTv;
    this.carModelTv = carModelTv;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdapterFocusCarSerialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdapterFocusCarSerialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated card itself. With true it would
    // return the parent, and bind would search the parent instead of the card.
    View root = inflater.inflate(R.layout.layout_adapter_focus_car_serial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdapterFocusCarSerialBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is button, compare, image, price, name. With both the image and name views
    // absent, id is car_model_iv when the break happens, so only that one is reported.
    missingId: {
      id = R.id.car_model_btn;
      TextView carModelBtn = ViewBindings.findChildViewById(rootView, id);
      if (carModelBtn == null) {
        break missingId;
      }

      id = R.id.car_model_compare_tv;
      TextView carModelCompareTv = ViewBindings.findChildViewById(rootView, id);
      if (carModelCompareTv == null) {
        break missingId;
      }

      id = R.id.car_model_iv;
      // The generic lookup is assigned to ImageView, so a view with this id of an unrelated type
      // fails with ClassCastException rather than returning null.
      ImageView carModelIv = ViewBindings.findChildViewById(rootView, id);
      if (carModelIv == null) {
        break missingId;
      }

      id = R.id.car_model_price_tv;
      TextView carModelPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (carModelPriceTv == null) {
        break missingId;
      }

      id = R.id.car_model_tv;
      TextView carModelTv = ViewBindings.findChildViewById(rootView, id);
      if (carModelTv == null) {
        break missingId;
      }

      return new LayoutAdapterFocusCarSerialBinding((ShadowLayout) rootView, carModelBtn,
          carModelCompareTv, carModelIv, carModelPriceTv, carModelTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
