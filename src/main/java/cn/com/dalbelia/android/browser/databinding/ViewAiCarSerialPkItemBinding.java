/*
 * Binds the seven required children of the car serial pk item layout, two CommonButton views, two
 * ImageView views and three TextView views, to public fields. inflate attaches the layout's views
 * to the given parent and calls bind on that parent, so the parent acts as the root. bind looks
 * the children up one at a time in a fixed order. If any is missing, it throws a
 * NullPointerException naming the first absent ID instead of returning a partly filled binding.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.personal.widget.CommonButton;

public final class ViewAiCarSerialPkItemBinding implements ViewBinding {
  private final View rootView;

  public final CommonButton btnCarConfig;

  public final CommonButton btnCarInfo;

  public final ImageView ivBrandLogo;

  public final ImageView ivCarCover;

  public final TextView tvGuidePrice;

  public final TextView tvPriceRange;

  public final TextView tvSerialName;

  private ViewAiCarSerialPkItemBinding(View rootView, CommonButton btnCarConfig,
      CommonButton btnCarInfo, ImageView ivBrandLogo, ImageView ivCarCover, TextView tvGuidePrice,
      TextView tvPriceRange, TextView tvSerialName) {
    this.rootView = rootView;
    this.btnCarConfig = btnCarConfig;
    this.btnCarInfo = btnCarInfo;
    this.ivBrandLogo = ivBrandLogo;
    this.ivCarCover = ivCarCover;
    this.tvGuidePrice = tvGuidePrice;
    this.tvPriceRange = tvPriceRange;
    this.tvSerialName = tvSerialName;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified parent {@link android.view.ViewGroup}.
   */
  @NonNull
  public static ViewAiCarSerialPkItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks parent explicitly, because @NonNull is not enforced at run time and inflating without
    // a root would leave nothing attached for bind to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, inflate adds the layout's views to it, and the binding below is
    // built over parent itself.
    inflater.inflate(R.layout.view_ai_car_serial_pk_item, parent);
    return bind(parent);
  }

  /**
   * Bind an existing view hierarchy to the given view object.
   *
   * @param rootView the view hierarchy to bind to
   */
  @NonNull
  public static ViewAiCarSerialPkItemBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten just before each lookup, so after a break it names the view that was not
    // found. Even if the first six views are present, a missing tv_serial_name still throws and no
    // binding is returned.
    missingId: {
      id = R.id.btn_car_config;
      // Assigning the generic result to CommonButton casts it, so a view of another class with
      // this ID throws ClassCastException rather than the missing-view error.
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

      id = R.id.iv_car_cover;
      ImageView ivCarCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCarCover == null) {
        break missingId;
      }

      // tv_guide_price and tv_price_range are both plain TextView fields, distinguished only by
      // their IDs.
      id = R.id.tv_guide_price;
      TextView tvGuidePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidePrice == null) {
        break missingId;
      }

      id = R.id.tv_price_range;
      TextView tvPriceRange = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceRange == null) {
        break missingId;
      }

      id = R.id.tv_serial_name;
      TextView tvSerialName = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialName == null) {
        break missingId;
      }

      return new ViewAiCarSerialPkItemBinding(rootView, btnCarConfig, btnCarInfo, ivBrandLogo,
          ivCarCover, tvGuidePrice, tvPriceRange, tvSerialName);
    }
    // Builds the error message from the full resource name of the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
