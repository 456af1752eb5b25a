/*
 * Wraps the car_model_vs_main_layout layout, whose root is a LinearLayout, exposing its
 * ViewPagerIndicator and ViewPager children as final fields. inflate creates the views and hands
 * the root to bind, which checks that both children exist before calling the private constructor.
 * A missing child throws NullPointerException naming its id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.home.ViewPagerIndicator;

public final class CarModelVsMainLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPagerIndicator carVsIndicator;

  @NonNull
  public final ViewPager carVsMainVp;

  private CarModelVsMainLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPagerIndicator carVsIndicator, @NonNull ViewPager carVsMainVp) {
    this.rootView = rootView;
    this.carVsIndicator = carVsIndicator;
    this.carVsMainVp = carVsMainVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarModelVsMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarModelVsMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attaching is done separately so that bind receives
    // the inflated root, not the parent.
    View root = inflater.inflate(R.layout.car_model_vs_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarModelVsMainLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The indicator is looked up first, so if both children are missing the message names
    // car_vs_indicator.
    missingId: {
      id = R.id.car_vs_indicator;
      ViewPagerIndicator carVsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (carVsIndicator == null) {
        break missingId;
      }

      id = R.id.car_vs_main_vp;
      ViewPager carVsMainVp = ViewBindings.findChildViewById(rootView, id);
      if (carVsMainVp == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups, so a root of the wrong type fails with
      // ClassCastException only once both children have been found.
      return new CarModelVsMainLayoutBinding((LinearLayout) rootView, carVsIndicator, carVsMainVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
