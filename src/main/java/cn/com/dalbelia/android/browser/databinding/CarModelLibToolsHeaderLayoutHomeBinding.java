/*
 * Gives typed access to the views of the car_model_lib_tools_header_layout_home layout. inflate
 * inflates the layout and hands its root to bind. bind looks up six children by id, in a fixed
 * order, and builds the object only when every one is found. The first absent id ends in a
 * NullPointerException naming it. The root must be a LinearLayout, or the cast in bind throws
 * ClassCastException.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class CarModelLibToolsHeaderLayoutHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView carCalculatorTv;

  @NonNull
  public final TextView carModelVs;

  @NonNull
  public final TextView hotRankTv;

  @NonNull
  public final TextView picVs;

  /**
   * Unlike the toolsLayout in CarModelLibToolsHeaderLayoutBinding, this one is found as a child by
   * id, so it is a different view from the root.
   */
  @NonNull
  public final LinearLayout toolsLayout;

  @NonNull
  public final TextView tvNewCar;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private CarModelLibToolsHeaderLayoutHomeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView carCalculatorTv, @NonNull TextView carModelVs,
      @NonNull TextView hotRankTv, @NonNull TextView picVs, @NonNull LinearLayout toolsLayout,
      @NonNull TextView tvNewCar) {
    this.rootView = rootView;
    this.carCalculatorTv = carCalculatorTv;
    this.carModelVs = carModelVs;
    this.hotRankTv = hotRankTv;
    this.picVs = picVs;
    this.toolsLayout = toolsLayout;
    this.tvNewCar = tvNewCar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarModelLibToolsHeaderLayoutHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarModelLibToolsHeaderLayoutHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; when attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.car_model_lib_tools_header_layout_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarModelLibToolsHeaderLayoutHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in this order, and the first miss stops the block, so only that id is reported
      // even if later ones are also absent.
      id = R.id.car_calculator_tv;
      TextView carCalculatorTv = ViewBindings.findChildViewById(rootView, id);
      if (carCalculatorTv == null) {
        break missingId;
      }

      id = R.id.car_model_vs;
      TextView carModelVs = ViewBindings.findChildViewById(rootView, id);
      if (carModelVs == null) {
        break missingId;
      }

      id = R.id.hot_rank_tv;
      TextView hotRankTv = ViewBindings.findChildViewById(rootView, id);
      if (hotRankTv == null) {
        break missingId;
      }

      id = R.id.pic_vs;
      TextView picVs = ViewBindings.findChildViewById(rootView, id);
      if (picVs == null) {
        break missingId;
      }

      // The found view is assigned to a LinearLayout local; if the view under this id is some
      // other type, this throws ClassCastException instead of taking the missing-id path.
      id = R.id.tools_layout;
      LinearLayout toolsLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolsLayout == null) {
        break missingId;
      }

      // This is the last lookup: if both tools_layout and tv_new_car are missing, the message
      // names only tools_layout.
      id = R.id.tv_new_car;
      TextView tvNewCar = ViewBindings.findChildViewById(rootView, id);
      if (tvNewCar == null) {
        break missingId;
      }

      return new CarModelLibToolsHeaderLayoutHomeBinding((LinearLayout) rootView, carCalculatorTv,
          carModelVs, hotRankTv, picVs, toolsLayout, tvNewCar);
    }
    // For example, a break at tv_new_car leaves id = R.id.tv_new_car, which getResourceName turns
    // into a package:id/tv_new_car name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
