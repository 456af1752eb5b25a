/*
 * Binds the car_vs_add_activity layout, a LinearLayout root with two RelativeLayout children.
 * inflate builds the tree from the layout resource and hands it to bind, which looks up both
 * children by id in order. The private constructor stores them in public final fields only when
 * both are found; otherwise bind throws a NullPointerException naming the missing id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class CarVsAddActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout carVsAddActivityAddTop;

  @NonNull
  public final RelativeLayout carVsAddActivityLayout;

  private CarVsAddActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout carVsAddActivityAddTop,
      @NonNull RelativeLayout carVsAddActivityLayout) {
    this.rootView = rootView;
    this.carVsAddActivityAddTop = carVsAddActivityAddTop;
    this.carVsAddActivityLayout = carVsAddActivityLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarVsAddActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarVsAddActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.car_vs_add_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarVsAddActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    // car_vs_add_activity_add_top is tried first, so when both children are absent only its name
    // is reported; the second lookup runs only after the first succeeds.
    missingId: {
      id = R.id.car_vs_add_activity_add_top;
      RelativeLayout carVsAddActivityAddTop = ViewBindings.findChildViewById(rootView, id);
      if (carVsAddActivityAddTop == null) {
        break missingId;
      }

      id = R.id.car_vs_add_activity_layout;
      RelativeLayout carVsAddActivityLayout = ViewBindings.findChildViewById(rootView, id);
      if (carVsAddActivityLayout == null) {
        break missingId;
      }

      return new CarVsAddActivityBinding((LinearLayout) rootView, carVsAddActivityAddTop,
          carVsAddActivityLayout);
    }
    // Turns the stored int id into its full resource name for the message; an id unknown to these
    // resources throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
