/*
 * Binds the views of the pricedown_top_banner_layout resource to typed fields. The inflate methods
 * inflate the layout and then pass the root to bind. bind first treats the root itself as
 * app_top_banner_content, then resolves five children by id in field order, and throws at the
 * first one that is missing. If all are found, the private constructor stores them.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.PcMainPagerIndicator;

public final class PricedownTopBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, because the root itself fills this role.
   */
  @NonNull
  public final RelativeLayout appTopBannerContent;

  @NonNull
  public final PcMainPagerIndicator carModelIndicator;

  @NonNull
  public final FrameLayout rightLayout;

  @NonNull
  public final TextView rightLocation;

  @NonNull
  public final TextView tvPriceActivity;

  @NonNull
  public final TextView tvPriceDiscount;

  private PricedownTopBannerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout appTopBannerContent,
      @NonNull PcMainPagerIndicator carModelIndicator, @NonNull FrameLayout rightLayout,
      @NonNull TextView rightLocation, @NonNull TextView tvPriceActivity,
      @NonNull TextView tvPriceDiscount) {
    this.rootView = rootView;
    this.appTopBannerContent = appTopBannerContent;
    this.carModelIndicator = carModelIndicator;
    this.rightLayout = rightLayout;
    this.rightLocation = rightLocation;
    this.tvPriceActivity = tvPriceActivity;
    this.tvPriceDiscount = tvPriceDiscount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PricedownTopBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PricedownTopBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step, so the parent only provides layout params during
    // inflation.
    View root = inflater.inflate(R.layout.pricedown_top_banner_layout, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PricedownTopBannerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A missing child breaks out of this block with id naming it; the return inside runs only when
    // all five lookups succeed.
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type fails with
      // ClassCastException even when every child exists.
      RelativeLayout appTopBannerContent = (RelativeLayout) rootView;

      id = R.id.car_model_indicator;
      PcMainPagerIndicator carModelIndicator = ViewBindings.findChildViewById(rootView, id);
      if (carModelIndicator == null) {
        break missingId;
      }

      id = R.id.right_layout;
      FrameLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.right_location;
      TextView rightLocation = ViewBindings.findChildViewById(rootView, id);
      if (rightLocation == null) {
        break missingId;
      }

      id = R.id.tv_price_activity;
      TextView tvPriceActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceActivity == null) {
        break missingId;
      }

      id = R.id.tv_price_discount;
      TextView tvPriceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDiscount == null) {
        break missingId;
      }

      return new PricedownTopBannerLayoutBinding((RelativeLayout) rootView, appTopBannerContent,
          carModelIndicator, rightLayout, rightLocation, tvPriceActivity, tvPriceDiscount);
    }
    // Example: if only tv_price_discount is missing, the four earlier lookups pass, id is
    // R.id.tv_price_discount, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
