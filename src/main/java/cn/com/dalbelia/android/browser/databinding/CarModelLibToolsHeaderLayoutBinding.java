/*
 * Gives typed access to the views of the car_model_lib_tools_header_layout layout. Both inflate
 * overloads inflate the layout and pass its root to bind. bind finds the four TextViews by id and
 * builds the object only when all are present, so every field is non-null. A missing child ends in
 * a NullPointerException that names its id, and a root that is not a LinearLayout throws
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

public final class CarModelLibToolsHeaderLayoutBinding implements ViewBinding {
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
   * This is not a separate child: bind assigns the root view itself here, so toolsLayout and
   * getRoot() return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout toolsLayout;

  /**
   * Private, so bind is the only caller, and it passes only views it has already checked for null.
   */
  private CarModelLibToolsHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView carCalculatorTv, @NonNull TextView carModelVs,
      @NonNull TextView hotRankTv, @NonNull TextView picVs, @NonNull LinearLayout toolsLayout) {
    this.rootView = rootView;
    this.carCalculatorTv = carCalculatorTv;
    this.carModelVs = carModelVs;
    this.hotRankTv = hotRankTv;
    this.picVs = picVs;
    this.toolsLayout = toolsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarModelLibToolsHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The view comes back detached, with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarModelLibToolsHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attach set to false so parent can supply layout params, then
    // attaches in a separate step; if attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.car_model_lib_tools_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarModelLibToolsHeaderLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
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

      // Reuses the root instead of doing a lookup, so there is no null check for this field.
      LinearLayout toolsLayout = (LinearLayout) rootView;

      return new CarModelLibToolsHeaderLayoutBinding((LinearLayout) rootView, carCalculatorTv,
          carModelVs, hotRankTv, picVs, toolsLayout);
    }
    // id still holds the lookup that failed. For example, if car_model_vs is absent, the break
    // leaves id = R.id.car_model_vs, and getResourceName returns a package:id/car_model_vs string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
