/*
 * Wraps the view tree of the car_serial_choose_activity layout, which has a RelativeLayout at its
 * root, and keeps direct references to six views in it, each found by id. The inflate methods
 * build the tree and hand it to bind. bind resolves each id in a fixed order and either returns a
 * fully populated instance or throws, naming the first id it could not find. All fields are final
 * and set once in the private constructor, so an instance exists only when every view was found.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.common.widget.CustomException;
import cn.com.fentara.android.bbs.common.widget.PagerIndicator;

public final class CarSerialChooseActivityBinding implements ViewBinding {
  /**
   * The same object bind received, cast to RelativeLayout; getRoot exposes it as the binding's
   * root.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Taken from R.id.car_serial_choose_indicator; like every public view field here, it is non-null
   * on any instance that was built.
   */
  @NonNull
  public final PagerIndicator carSerialChooseIndicator;

  @NonNull
  public final TextView carSerialChooseIndicatorInsale;

  @NonNull
  public final TextView carSerialChooseIndicatorOutsale;

  @NonNull
  public final LinearLayout carSerialChooseLayout;

  @NonNull
  public final ViewPager carSerialChooseViewpager;

  /**
   * Typed CustomException, so a view of any other class under R.id.car_serial_loadview fails the
   * implicit cast in bind with ClassCastException.
   */
  @NonNull
  public final CustomException carSerialLoadview;

  /**
   * Private so that instances come only from bind, after all six lookups have succeeded.
   */
  private CarSerialChooseActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull PagerIndicator carSerialChooseIndicator,
      @NonNull TextView carSerialChooseIndicatorInsale,
      @NonNull TextView carSerialChooseIndicatorOutsale,
      @NonNull LinearLayout carSerialChooseLayout, @NonNull ViewPager carSerialChooseViewpager,
      @NonNull CustomException carSerialLoadview) {
    this.rootView = rootView;
    this.carSerialChooseIndicator = carSerialChooseIndicator;
    this.carSerialChooseIndicatorInsale = carSerialChooseIndicatorInsale;
    this.carSerialChooseIndicatorOutsale = carSerialChooseIndicatorOutsale;
    this.carSerialChooseLayout = carSerialChooseLayout;
    this.carSerialChooseViewpager = carSerialChooseViewpager;
    this.carSerialLoadview = carSerialLoadview;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarSerialChooseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarSerialChooseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without attaching it. Attaching happens below only when asked, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.car_serial_choose_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a layout missing a required id fails here
    // even after addView.
    return bind(root);
  }

  @NonNull
  public static CarSerialChooseActivityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this block to the throw below; the block itself always
    // ends in a return.
    missingId: {
      id = R.id.car_serial_choose_indicator;
      PagerIndicator carSerialChooseIndicator = ViewBindings.findChildViewById(rootView, id);
      if (carSerialChooseIndicator == null) {
        break missingId;
      }

      id = R.id.car_serial_choose_indicator_insale;
      TextView carSerialChooseIndicatorInsale = ViewBindings.findChildViewById(rootView, id);
      if (carSerialChooseIndicatorInsale == null) {
        break missingId;
      }

      id = R.id.car_serial_choose_indicator_outsale;
      TextView carSerialChooseIndicatorOutsale = ViewBindings.findChildViewById(rootView, id);
      if (carSerialChooseIndicatorOutsale == null) {
        break missingId;
      }

      id = R.id.car_serial_choose_layout;
      LinearLayout carSerialChooseLayout = ViewBindings.findChildViewById(rootView, id);
      if (carSerialChooseLayout == null) {
        break missingId;
      }

      id = R.id.car_serial_choose_viewpager;
      ViewPager carSerialChooseViewpager = ViewBindings.findChildViewById(rootView, id);
      if (carSerialChooseViewpager == null) {
        break missingId;
      }

      id = R.id.car_serial_loadview;
      CustomException carSerialLoadview = ViewBindings.findChildViewById(rootView, id);
      if (carSerialLoadview == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the cast throws ClassCastException if
      // the root given to bind is not a RelativeLayout.
      return new CarSerialChooseActivityBinding((RelativeLayout) rootView, carSerialChooseIndicator,
          carSerialChooseIndicatorInsale, carSerialChooseIndicatorOutsale, carSerialChooseLayout,
          carSerialChooseViewpager, carSerialLoadview);
    }
    // id still holds the lookup that failed. For example, with the indicator found but
    // R.id.car_serial_choose_indicator_insale missing, the message ends in a name ending in
    // id/car_serial_choose_indicator_insale.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
