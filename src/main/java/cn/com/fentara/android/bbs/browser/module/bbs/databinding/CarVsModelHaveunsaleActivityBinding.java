/*
 * Wraps the car_vs_model_haveunsale_activity layout, whose root must be a RelativeLayout, and
 * keeps direct references to nine views found in it by id. inflate creates the tree, optionally
 * adds it to a parent, then passes it to bind. bind looks the ids up one after another and builds
 * the instance only once all of them resolve. On the first id not found it throws a
 * NullPointerException naming that id, so a caller never receives a partly filled binding. Six of
 * the ids and view types match CarSerialChooseActivityBinding, except that the load view here is a
 * CustomExceptionWhite.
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
import cn.com.fentara.android.bbs.common.widget.PagerIndicator;
import cn.com.fentara.android.common.widget.CustomExceptionWhite;

public final class CarVsModelHaveunsaleActivityBinding implements ViewBinding {
  /**
   * The view bind was given, narrowed to RelativeLayout; it is what getRoot returns.
   */
  @NonNull
  private final RelativeLayout rootView;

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
   * Typed CustomExceptionWhite; a view under R.id.car_serial_loadview of any other class fails the
   * implicit cast in bind with ClassCastException.
   */
  @NonNull
  public final CustomExceptionWhite carSerialLoadview;

  @NonNull
  public final RelativeLayout carVsAddItemActivityAddTop;

  @NonNull
  public final LinearLayout selectAllLayout;

  @NonNull
  public final TextView tvChangeBrand;

  /**
   * Private; bind is the only caller and passes all nine views non-null.
   */
  private CarVsModelHaveunsaleActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull PagerIndicator carSerialChooseIndicator,
      @NonNull TextView carSerialChooseIndicatorInsale,
      @NonNull TextView carSerialChooseIndicatorOutsale,
      @NonNull LinearLayout carSerialChooseLayout, @NonNull ViewPager carSerialChooseViewpager,
      @NonNull CustomExceptionWhite carSerialLoadview,
      @NonNull RelativeLayout carVsAddItemActivityAddTop, @NonNull LinearLayout selectAllLayout,
      @NonNull TextView tvChangeBrand) {
    this.rootView = rootView;
    this.carSerialChooseIndicator = carSerialChooseIndicator;
    this.carSerialChooseIndicatorInsale = carSerialChooseIndicatorInsale;
    this.carSerialChooseIndicatorOutsale = carSerialChooseIndicatorOutsale;
    this.carSerialChooseLayout = carSerialChooseLayout;
    this.carSerialChooseViewpager = carSerialChooseViewpager;
    this.carSerialLoadview = carSerialLoadview;
    this.carVsAddItemActivityAddTop = carVsAddItemActivityAddTop;
    this.selectAllLayout = selectAllLayout;
    this.tvChangeBrand = tvChangeBrand;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarVsModelHaveunsaleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarVsModelHaveunsaleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only shapes the root's layout params. The addView below
    // does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.car_vs_model_haveunsale_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws with the root already in the parent.
    return bind(root);
  }

  @NonNull
  public static CarVsModelHaveunsaleActivityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A break from any check below skips the return and lands on the throw after the block. If
    // several ids are missing, only the first one reached is reported.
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
      CustomExceptionWhite carSerialLoadview = ViewBindings.findChildViewById(rootView, id);
      if (carSerialLoadview == null) {
        break missingId;
      }

      // These last three lookups are not in CarSerialChooseActivityBinding, so this layout must
      // define them as well.
      id = R.id.car_vs_add_item_activity_add_top;
      RelativeLayout carVsAddItemActivityAddTop = ViewBindings.findChildViewById(rootView, id);
      if (carVsAddItemActivityAddTop == null) {
        break missingId;
      }

      id = R.id.select_all_layout;
      LinearLayout selectAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectAllLayout == null) {
        break missingId;
      }

      id = R.id.tv_change_brand;
      TextView tvChangeBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeBrand == null) {
        break missingId;
      }

      // Reached only once all nine children were found; the root cast fails with
      // ClassCastException if bind got something other than a RelativeLayout.
      return new CarVsModelHaveunsaleActivityBinding((RelativeLayout) rootView,
          carSerialChooseIndicator, carSerialChooseIndicatorInsale, carSerialChooseIndicatorOutsale,
          carSerialChooseLayout, carSerialChooseViewpager, carSerialLoadview,
          carVsAddItemActivityAddTop, selectAllLayout, tvChangeBrand);
    }
    // Example: if the first six lookups succeed but R.id.car_vs_add_item_activity_add_top is
    // absent, id still holds that value, and getResourceName turns it into a name ending in
    // id/car_vs_add_item_activity_add_top for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
