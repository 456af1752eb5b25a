/*
 * Binds the car-series page header for a layout inflated directly into a caller's parent. The
 * header includes image and banner areas, a web view, an animation view and tab containers.
 * inflate attaches the layout to the parent and then binds the parent itself, so the header has no
 * separate root of its own. bind resolves thirteen children in a fixed sequence and returns the
 * holder only when all of them exist. Otherwise it throws a NullPointerException naming the first
 * missing ID.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.serial.ui.CarSerialLeftTopAdView;
import cn.com.fentara.android.common.webview.BaseWebView;
import cn.com.fentara.android.community.widget.ViewPager2Indicator;

import com.airbnb.lottie.LottieAnimationView;
import com.youth.banner.Banner;

public final class ViewCarSerialHeaderBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or the view given to bind; it is kept as a plain View
   * because bind performs no cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewPager2Indicator bannerIndicator;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final LinearLayout bottomTabLayout;

  /**
   * A BaseWebView held like the other children; this binding only stores the reference, and any
   * loading or teardown is up to the caller.
   */
  @NonNull
  public final BaseWebView carSerialWeb;

  @NonNull
  public final LinearLayout carTypeLayout;

  @NonNull
  public final LottieAnimationView energyLottieView;

  @NonNull
  public final CarSerialLeftTopAdView gzCarShowTagView;

  @NonNull
  public final ImageView liveShootingBlackTop;

  @NonNull
  public final ConstraintLayout liveShootingLayout;

  @NonNull
  public final Banner liveShootingPictureBanner;

  @NonNull
  public final ImageView liveShootingTop;

  @NonNull
  public final ImageView serialCarImage;

  @NonNull
  public final ConstraintLayout vrAndImageLayout;

  private ViewCarSerialHeaderBinding(@NonNull View rootView,
      @NonNull ViewPager2Indicator bannerIndicator, @NonNull ImageView bgIv,
      @NonNull LinearLayout bottomTabLayout, @NonNull BaseWebView carSerialWeb,
      @NonNull LinearLayout carTypeLayout, @NonNull LottieAnimationView energyLottieView,
      @NonNull CarSerialLeftTopAdView gzCarShowTagView, @NonNull ImageView liveShootingBlackTop,
      @NonNull ConstraintLayout liveShootingLayout, @NonNull Banner liveShootingPictureBanner,
      @NonNull ImageView liveShootingTop, @NonNull ImageView serialCarImage,
      @NonNull ConstraintLayout vrAndImageLayout) {
    this.rootView = rootView;
    this.bannerIndicator = bannerIndicator;
    this.bgIv = bgIv;
    this.bottomTabLayout = bottomTabLayout;
    this.carSerialWeb = carSerialWeb;
    this.carTypeLayout = carTypeLayout;
    this.energyLottieView = energyLottieView;
    this.gzCarShowTagView = gzCarShowTagView;
    this.liveShootingBlackTop = liveShootingBlackTop;
    this.liveShootingLayout = liveShootingLayout;
    this.liveShootingPictureBanner = liveShootingPictureBanner;
    this.liveShootingTop = liveShootingTop;
    this.serialCarImage = serialCarImage;
    this.vrAndImageLayout = vrAndImageLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCarSerialHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at runtime despite the NonNull annotation, so a null parent fails here with the
    // message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the header's children to parent and discards the returned view. Inflating twice
    // into the same parent adds another full set of these children.
    inflater.inflate(R.layout.view_car_serial_header, parent);
    // The parent is searched and becomes the root, because the header's views were added directly
    // beneath it.
    return bind(parent);
  }

  @NonNull
  public static ViewCarSerialHeaderBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out with id still set to that view's ID, and the throw after this
    // block then reports it. A full pass returns from inside, so the code after the block runs
    // only on failure.
    missingId: {
      id = R.id.bannerIndicator;
      ViewPager2Indicator bannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = R.id.bgIv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.bottomTabLayout;
      LinearLayout bottomTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomTabLayout == null) {
        break missingId;
      }

      id = R.id.carSerialWeb;
      BaseWebView carSerialWeb = ViewBindings.findChildViewById(rootView, id);
      if (carSerialWeb == null) {
        break missingId;
      }

      id = R.id.carTypeLayout;
      LinearLayout carTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (carTypeLayout == null) {
        break missingId;
      }

      id = R.id.energyLottieView;
      LottieAnimationView energyLottieView = ViewBindings.findChildViewById(rootView, id);
      if (energyLottieView == null) {
        break missingId;
      }

      id = R.id.gzCarShowTagView;
      CarSerialLeftTopAdView gzCarShowTagView = ViewBindings.findChildViewById(rootView, id);
      if (gzCarShowTagView == null) {
        break missingId;
      }

      id = R.id.liveShootingBlackTop;
      ImageView liveShootingBlackTop = ViewBindings.findChildViewById(rootView, id);
      if (liveShootingBlackTop == null) {
        break missingId;
      }

      id = R.id.liveShootingLayout;
      ConstraintLayout liveShootingLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveShootingLayout == null) {
        break missingId;
      }

      id = R.id.liveShootingPictureBanner;
      Banner liveShootingPictureBanner = ViewBindings.findChildViewById(rootView, id);
      if (liveShootingPictureBanner == null) {
        break missingId;
      }

      id = R.id.liveShootingTop;
      ImageView liveShootingTop = ViewBindings.findChildViewById(rootView, id);
      if (liveShootingTop == null) {
        break missingId;
      }

      id = R.id.serialCarImage;
      ImageView serialCarImage = ViewBindings.findChildViewById(rootView, id);
      if (serialCarImage == null) {
        break missingId;
      }

      id = R.id.vrAndImageLayout;
      ConstraintLayout vrAndImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (vrAndImageLayout == null) {
        break missingId;
      }

      // Argument order must follow the private constructor's parameter list. Several parameters
      // share a type (five ImageView, two LinearLayout, two ConstraintLayout), so a swap would
      // still compile but would wire the wrong view.
      return new ViewCarSerialHeaderBinding(rootView, bannerIndicator, bgIv, bottomTabLayout,
          carSerialWeb, carTypeLayout, energyLottieView, gzCarShowTagView, liveShootingBlackTop,
          liveShootingLayout, liveShootingPictureBanner, liveShootingTop, serialCarImage,
          vrAndImageLayout);
    }
    // The name comes back in "package:type/entry" form, so a missing bgIv is reported as that
    // package followed by ":id/bgIv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
