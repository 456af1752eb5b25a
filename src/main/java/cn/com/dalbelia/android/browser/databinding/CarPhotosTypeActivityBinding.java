/*
 * Inflates or wraps car_photos_type_activity and exposes nine child views: banner center text and
 * left image, car color and type texts, a CustomException view, a fragment container LinearLayout,
 * a CarPhotoTabIndicator, a top RelativeLayout and a ViewPager. Every inflate call goes through
 * bind, which resolves the ids in field order and builds the holder only once every view is found.
 * The root is cast to LinearLayout, so the layout's top element must be one.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.pageindicator.CarPhotoTabIndicator;

public final class CarPhotosTypeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appTopBannerCenterText;

  /**
   * Declared as an ImageView, so TextView setters do not apply to it.
   */
  @NonNull
  public final ImageView appTopBannerLeftText;

  @NonNull
  public final TextView carColorText;

  @NonNull
  public final TextView carTypeText;

  @NonNull
  public final CustomException exView;

  @NonNull
  public final LinearLayout fragmentView;

  @NonNull
  public final CarPhotoTabIndicator pageIndicator;

  @NonNull
  public final RelativeLayout photosScreenTopLayout;

  @NonNull
  public final ViewPager viewpager;

  private CarPhotosTypeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appTopBannerCenterText, @NonNull ImageView appTopBannerLeftText,
      @NonNull TextView carColorText, @NonNull TextView carTypeText,
      @NonNull CustomException exView, @NonNull LinearLayout fragmentView,
      @NonNull CarPhotoTabIndicator pageIndicator, @NonNull RelativeLayout photosScreenTopLayout,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.appTopBannerCenterText = appTopBannerCenterText;
    this.appTopBannerLeftText = appTopBannerLeftText;
    this.carColorText = carColorText;
    this.carTypeText = carTypeText;
    this.exView = exView;
    this.fragmentView = fragmentView;
    this.pageIndicator = pageIndicator;
    this.photosScreenTopLayout = photosScreenTopLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarPhotosTypeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is created detached and without layout params
    // taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarPhotosTypeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root, which bind needs; attaching is
    // then done by addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.car_photos_type_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarPhotosTypeActivityBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // With nine required views, any single missing id aborts the block; e.g. if every view up to
    // fragment_view is found but page_indicator is missing, id holds R.id.page_indicator, only
    // that name is reported, and viewpager is never searched.
    missingId: {
      id = R.id.app_top_banner_center_text;
      TextView appTopBannerCenterText = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerCenterText == null) {
        break missingId;
      }

      id = R.id.app_top_banner_left_text;
      ImageView appTopBannerLeftText = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerLeftText == null) {
        break missingId;
      }

      id = R.id.car_color_text;
      TextView carColorText = ViewBindings.findChildViewById(rootView, id);
      if (carColorText == null) {
        break missingId;
      }

      id = R.id.car_type_text;
      TextView carTypeText = ViewBindings.findChildViewById(rootView, id);
      if (carTypeText == null) {
        break missingId;
      }

      id = R.id.ex_view;
      // The generic lookup is cast to whatever type it is assigned to, so a view of another class
      // under this id would fail with ClassCastException rather than the missing-view error.
      CustomException exView = ViewBindings.findChildViewById(rootView, id);
      if (exView == null) {
        break missingId;
      }

      id = R.id.fragment_view;
      LinearLayout fragmentView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentView == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      CarPhotoTabIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.photos_screen_top_layout;
      RelativeLayout photosScreenTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (photosScreenTopLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new CarPhotosTypeActivityBinding((LinearLayout) rootView, appTopBannerCenterText,
          appTopBannerLeftText, carColorText, carTypeText, exView, fragmentView, pageIndicator,
          photosScreenTopLayout, viewpager);
    }
    // Only reached through a break; getResourceName converts id to its package:type/name form and
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
