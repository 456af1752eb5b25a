/*
 * Binds the buy_car_calc_new layout, whose root is a FrameLayout, to eleven typed child views.
 * Among them are a LinearLayout found below the root, a PcMainPagerIndicator and a view of the
 * imported CustomException class. Seven of its ids also appear in BuyCarCalcBinding; because
 * lookups are scoped to the root passed to bind, the shared R.id values do not conflict between
 * the two layouts. As in every binding here, inflate feeds the new root into bind, which either
 * builds the instance or throws for the first missing id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.photo.service.ControlSlipViewPager;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.PcMainPagerIndicator;

public final class BuyCarCalcNewBinding implements ViewBinding {
  /**
   * The FrameLayout root; it is a different view from idRootLl, which bind finds among the root's
   * descendants.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView adClose;

  @NonNull
  public final RelativeLayout adContainer;

  @NonNull
  public final ImageView adContent;

  @NonNull
  public final TextView allTab;

  @NonNull
  public final FrameLayout appTopBannerLeftLayout;

  @NonNull
  public final ImageView appTopBannerRightImage;

  @NonNull
  public final ControlSlipViewPager carCalViewpager;

  @NonNull
  public final TextView creditTab;

  @NonNull
  public final LinearLayout idRootLl;

  /**
   * Typed as the imported CustomException class; the view under id_shade_view must be an instance
   * of it, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomException idShadeView;

  @NonNull
  public final PcMainPagerIndicator indicatorView;

  /**
   * Private, so bind is the only way to create an instance, and only once all eleven references
   * are known to be non-null.
   */
  private BuyCarCalcNewBinding(@NonNull FrameLayout rootView, @NonNull ImageView adClose,
      @NonNull RelativeLayout adContainer, @NonNull ImageView adContent, @NonNull TextView allTab,
      @NonNull FrameLayout appTopBannerLeftLayout, @NonNull ImageView appTopBannerRightImage,
      @NonNull ControlSlipViewPager carCalViewpager, @NonNull TextView creditTab,
      @NonNull LinearLayout idRootLl, @NonNull CustomException idShadeView,
      @NonNull PcMainPagerIndicator indicatorView) {
    this.rootView = rootView;
    this.adClose = adClose;
    this.adContainer = adContainer;
    this.adContent = adContent;
    this.allTab = allTab;
    this.appTopBannerLeftLayout = appTopBannerLeftLayout;
    this.appTopBannerRightImage = appTopBannerRightImage;
    this.carCalViewpager = carCalViewpager;
    this.creditTab = creditTab;
    this.idRootLl = idRootLl;
    this.idShadeView = idShadeView;
    this.indicatorView = indicatorView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyCarCalcNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the caller must add getRoot() to a
    // container later if it should be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyCarCalcNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout parameters can be created. Attaching is left to the
    // addView below, since an attaching inflate would return the parent, and bind would then
    // search the parent.
    View root = inflater.inflate(R.layout.buy_car_calc_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyCarCalcNewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order; when several views are absent, only the first in this sequence
    // is reported, because the break skips the rest.
    missingId: {
      id = R.id.ad_close;
      ImageView adClose = ViewBindings.findChildViewById(rootView, id);
      if (adClose == null) {
        break missingId;
      }

      id = R.id.ad_container;
      RelativeLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ad_content;
      ImageView adContent = ViewBindings.findChildViewById(rootView, id);
      if (adContent == null) {
        break missingId;
      }

      id = R.id.all_tab;
      TextView allTab = ViewBindings.findChildViewById(rootView, id);
      if (allTab == null) {
        break missingId;
      }

      id = R.id.app_top_banner_left_layout;
      FrameLayout appTopBannerLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerLeftLayout == null) {
        break missingId;
      }

      // app_top_banner_right_image must be an ImageView; a missing view breaks out with id set to
      // this value.
      id = R.id.app_top_banner_right_image;
      ImageView appTopBannerRightImage = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerRightImage == null) {
        break missingId;
      }

      id = R.id.car_cal_viewpager;
      ControlSlipViewPager carCalViewpager = ViewBindings.findChildViewById(rootView, id);
      if (carCalViewpager == null) {
        break missingId;
      }

      id = R.id.credit_tab;
      TextView creditTab = ViewBindings.findChildViewById(rootView, id);
      if (creditTab == null) {
        break missingId;
      }

      // id_root_ll is searched below the root, so a LinearLayout must exist inside the
      // FrameLayout; the root itself does not satisfy this lookup.
      id = R.id.id_root_ll;
      LinearLayout idRootLl = ViewBindings.findChildViewById(rootView, id);
      if (idRootLl == null) {
        break missingId;
      }

      id = R.id.id_shade_view;
      CustomException idShadeView = ViewBindings.findChildViewById(rootView, id);
      if (idShadeView == null) {
        break missingId;
      }

      // The indicator is typed as PcMainPagerIndicator, so the view in the layout must be of that
      // class, or the assignment throws.
      id = R.id.indicator_view;
      PcMainPagerIndicator indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      // The FrameLayout cast is the last check; it runs only after all eleven lookups have
      // succeeded.
      return new BuyCarCalcNewBinding((FrameLayout) rootView, adClose, adContainer, adContent,
          allTab, appTopBannerLeftLayout, appTopBannerRightImage, carCalViewpager, creditTab,
          idRootLl, idShadeView, indicatorView);
    }
    // Produces a message such as "Missing required view with ID: <package>:id/indicator_view" from
    // the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
