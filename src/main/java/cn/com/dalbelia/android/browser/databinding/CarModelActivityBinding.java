/*
 * Gives typed access to the car_model_activity layout: a LinearLayout root with a FrameLayout
 * child and a RelativeLayout child. inflate builds the tree and calls bind. bind resolves the two
 * children by ID and throws with the first missing ID's resource name, so the private constructor
 * only ever receives found views.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class CarModelActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout carModelLayout;

  @NonNull
  public final RelativeLayout layoutTop;

  private CarModelActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout carModelLayout, @NonNull RelativeLayout layoutTop) {
    this.rootView = rootView;
    this.carModelLayout = carModelLayout;
    this.layoutTop = layoutTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarModelActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarModelActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is a separate addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.car_model_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarModelActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order. If carModelLayout is missing, layoutTop is never searched and
      // only car_model_layout is named in the error.
      id = R.id.car_model_layout;
      FrameLayout carModelLayout = ViewBindings.findChildViewById(rootView, id);
      if (carModelLayout == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new CarModelActivityBinding((LinearLayout) rootView, carModelLayout, layoutTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
