/*
 * Inflates car_model_select_have_unsale and holds typed references to its root RelativeLayout and
 * six views under it: a PagerIndicator, two TextViews, a LinearLayout, a ViewPager and a
 * CustomException view. Both inflate overloads end in bind, which looks up the six ids in order
 * and passes the results to the private constructor. The first absent id ends binding with a
 * NullPointerException carrying its resource name, so no field of a returned binding is null.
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

public final class CarModelSelectHaveUnsaleBinding implements ViewBinding {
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

  @NonNull
  public final CustomException carSerialLoadview;

  private CarModelSelectHaveUnsaleBinding(@NonNull RelativeLayout rootView,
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarModelSelectHaveUnsaleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent-built layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarModelSelectHaveUnsaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true the parent must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.car_model_select_have_unsale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarModelSelectHaveUnsaleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception naming its id.
    int id;
    missingId: {
      id = R.id.car_serial_choose_indicator;
      // The found view is cast to PagerIndicator on assignment. A view of another class at this id
      // throws a ClassCastException rather than being reported missing; the same holds for the
      // ViewPager and CustomException lookups.
      PagerIndicator carSerialChooseIndicator = ViewBindings.findChildViewById(rootView, id);
      if (carSerialChooseIndicator == null) {
        break missingId;
      }

      // If only car_serial_choose_indicator_outsale is missing, the indicator and insale lookups
      // pass, and the message names the outsale id.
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

      // The insale and outsale TextViews sit next to each other in this call. Swapping them would
      // still compile but bind each field to the other view.
      return new CarModelSelectHaveUnsaleBinding((RelativeLayout) rootView, carSerialChooseIndicator,
          carSerialChooseIndicatorInsale, carSerialChooseIndicatorOutsale, carSerialChooseLayout,
          carSerialChooseViewpager, carSerialLoadview);
    }
    // getResourceName gives the id's package:type/entry name. It throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
