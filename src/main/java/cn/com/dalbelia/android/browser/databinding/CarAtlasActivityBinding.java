/*
 * Binds the car_atlas_activity layout: a LinearLayout root holding text views, images, a ViewPager
 * with its indicator, a container and an included price section. bind looks up eleven children in
 * a fixed order and builds the binding only when every lookup succeeds. It stores the included
 * section as its own CarpriceBottomLayoutBinding rather than as a raw view. The first failed
 * lookup leaves its id in id, which becomes the text of a NullPointerException. Both inflate
 * overloads go through bind, so these checks run however the tree is created.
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
import cn.com.fentara.android.browser.module.library.serial.VPIndicator2;
import cn.com.fentara.android.common.widget.CustomException;

public final class CarAtlasActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appTopBannerCenterText;

  /**
   * Typed ImageView despite its name; the lookup cast requires the element under
   * app_top_banner_left_text to be an ImageView.
   */
  @NonNull
  public final ImageView appTopBannerLeftText;

  /**
   * Holds the binding built from the included car_atlas_pricelayout view, not that view itself.
   */
  @NonNull
  public final CarpriceBottomLayoutBinding carAtlasPricelayout;

  @NonNull
  public final TextView carColorText;

  @NonNull
  public final TextView carTypeText;

  @NonNull
  public final CustomException exView;

  @NonNull
  public final LinearLayout fragmentView;

  @NonNull
  public final VPIndicator2 pageIndicator;

  @NonNull
  public final RelativeLayout photosScreenTopLayout;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ViewPager viewpager;

  private CarAtlasActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appTopBannerCenterText, @NonNull ImageView appTopBannerLeftText,
      @NonNull CarpriceBottomLayoutBinding carAtlasPricelayout, @NonNull TextView carColorText,
      @NonNull TextView carTypeText, @NonNull CustomException exView,
      @NonNull LinearLayout fragmentView, @NonNull VPIndicator2 pageIndicator,
      @NonNull RelativeLayout photosScreenTopLayout, @NonNull ImageView shareIcon,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.appTopBannerCenterText = appTopBannerCenterText;
    this.appTopBannerLeftText = appTopBannerLeftText;
    this.carAtlasPricelayout = carAtlasPricelayout;
    this.carColorText = carColorText;
    this.carTypeText = carTypeText;
    this.exView = exView;
    this.fragmentView = fragmentView;
    this.pageIndicator = pageIndicator;
    this.photosScreenTopLayout = photosScreenTopLayout;
    this.shareIcon = shareIcon;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarAtlasActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarAtlasActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root is returned; parent only supplies LayoutParams,
    // and attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.car_atlas_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarAtlasActivityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // If car_color_text is absent, the three earlier lookups succeed and id is then
    // R.id.car_color_text. The break skips every later lookup, including share_icon and viewpager.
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

      id = R.id.car_atlas_pricelayout;
      View carAtlasPricelayout = ViewBindings.findChildViewById(rootView, id);
      if (carAtlasPricelayout == null) {
        break missingId;
      }
      // CarpriceBottomLayoutBinding.bind is called as soon as the included view is found, before
      // the remaining ids are checked. Only its result is kept for the constructor.
      CarpriceBottomLayoutBinding binding_carAtlasPricelayout = CarpriceBottomLayoutBinding.bind(carAtlasPricelayout);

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
      // The generic lookup casts to CustomException, so the element under ex_view must be of that
      // class or a ClassCastException is thrown here.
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
      VPIndicator2 pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.photos_screen_top_layout;
      RelativeLayout photosScreenTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (photosScreenTopLayout == null) {
        break missingId;
      }

      id = R.id.share_icon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here. A root of another class therefore throws
      // ClassCastException after all eleven lookups have succeeded.
      return new CarAtlasActivityBinding((LinearLayout) rootView, appTopBannerCenterText,
          appTopBannerLeftText, binding_carAtlasPricelayout, carColorText, carTypeText, exView,
          fragmentView, pageIndicator, photosScreenTopLayout, shareIcon, viewpager);
    }
    // Reached only through a break. The message carries the resource name of the first missing id,
    // not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
