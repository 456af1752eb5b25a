/*
 * Wraps the buy_car_calc layout, whose root is a LinearLayout, and exposes eight child views:
 * close and content images, a RelativeLayout container, two tab TextViews, a FrameLayout, a
 * ControlSlipViewPager and a ViewPagerIndicator. Callers get an instance only through inflate or
 * bind. inflate builds the view tree from the layout resource and passes its root to bind, which
 * resolves every child by id before calling the private constructor. The binding holds no state
 * beyond these final references.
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
import cn.com.fentara.android.browser.module.home.ViewPagerIndicator;
import cn.com.fentara.android.browser.module.photo.service.ControlSlipViewPager;

public final class BuyCarCalcBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; the cast happens once in bind, so it holds whatever
   * view bind was given.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final ControlSlipViewPager carCalViewpager;

  @NonNull
  public final TextView creditTab;

  @NonNull
  public final ViewPagerIndicator hotsaleIndicator;

  private BuyCarCalcBinding(@NonNull LinearLayout rootView, @NonNull ImageView adClose,
      @NonNull RelativeLayout adContainer, @NonNull ImageView adContent, @NonNull TextView allTab,
      @NonNull FrameLayout appTopBannerLeftLayout, @NonNull ControlSlipViewPager carCalViewpager,
      @NonNull TextView creditTab, @NonNull ViewPagerIndicator hotsaleIndicator) {
    this.rootView = rootView;
    this.adClose = adClose;
    this.adContainer = adContainer;
    this.adContent = adContent;
    this.allTab = allTab;
    this.appTopBannerLeftLayout = appTopBannerLeftLayout;
    this.carCalViewpager = carCalViewpager;
    this.creditTab = creditTab;
    this.hotsaleIndicator = hotsaleIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyCarCalcBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container from which to build layout parameters for
    // the root, so they are settled only when a caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyCarCalcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, because attaching would make it return the parent rather
    // than the new root. The manual addView then attaches only when asked, and it throws if
    // attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.buy_car_calc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyCarCalcBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just searched. For
    // example, if all_tab is absent, id equals R.id.all_tab, and the five lookups after it never
    // run.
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

      // The generic result of findChildViewById is assigned to ControlSlipViewPager, so a view of
      // another class under car_cal_viewpager throws ClassCastException at this line instead of
      // yielding null.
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

      id = R.id.hotsale_indicator;
      ViewPagerIndicator hotsaleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (hotsaleIndicator == null) {
        break missingId;
      }

      // Reached only when all eight children were found. The root cast throws ClassCastException
      // if bind was handed a view that is not a LinearLayout.
      return new BuyCarCalcBinding((LinearLayout) rootView, adClose, adContainer, adContent, allTab,
          appTopBannerLeftLayout, carCalViewpager, creditTab, hotsaleIndicator);
    }
    // Builds the message from the resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
