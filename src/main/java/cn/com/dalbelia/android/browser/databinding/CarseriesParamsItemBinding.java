/*
 * Binds the carseries_params_item layout, rooted at a LinearLayout, to a TextView, a
 * CustomHorizontalScrollView and the root itself. The inflate overloads inflate the layout and
 * pass its root to bind. bind looks up the two child ids in order and throws a
 * NullPointerException that names the first one it does not find.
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
import cn.com.fentara.android.common.widget.CustomHorizontalScrollView;

public final class CarseriesParamsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView carseriesParamsDiscribe;

  @NonNull
  public final CustomHorizontalScrollView carseriseParamsContentSv;

  @NonNull
  public final LinearLayout container;

  /**
   * container and rootView receive the same object from bind, so the root can be reached through
   * either field.
   */
  private CarseriesParamsItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView carseriesParamsDiscribe,
      @NonNull CustomHorizontalScrollView carseriseParamsContentSv, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.carseriesParamsDiscribe = carseriesParamsDiscribe;
    this.carseriseParamsContentSv = carseriseParamsContentSv;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarseriesParamsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarseriesParamsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.carseries_params_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarseriesParamsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.carseries_params_discribe;
      TextView carseriesParamsDiscribe = ViewBindings.findChildViewById(rootView, id);
      if (carseriesParamsDiscribe == null) {
        break missingId;
      }

      // Checked only if carseries_params_discribe was found, so when both are missing only the
      // first of the two is reported.
      id = R.id.carserise_params_content_sv;
      CustomHorizontalScrollView carseriseParamsContentSv = ViewBindings.findChildViewById(rootView, id);
      if (carseriseParamsContentSv == null) {
        break missingId;
      }

      // container is the root itself, so it is taken by a cast instead of a child lookup; the cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      return new CarseriesParamsItemBinding((LinearLayout) rootView, carseriesParamsDiscribe,
          carseriseParamsContentSv, container);
    }
    // Reached only after a break, with id holding the id whose lookup failed, turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
