/*
 * Binds the car_serial_popwindow_layout layout: a LinearLayout root holding two TextViews and a
 * GridView, kept as final public references. Both inflate overloads end in bind, which requires
 * all three child ids under the root.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class CarSerialPopwindowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allTv;

  @NonNull
  public final GridView popGridView;

  @NonNull
  public final TextView titleTv;

  private CarSerialPopwindowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allTv, @NonNull GridView popGridView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.allTv = allTv;
    this.popGridView = popGridView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarSerialPopwindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarSerialPopwindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. When attachToParent is set, the root is added by addView
    // instead, which requires a non-null parent.
    View root = inflater.inflate(R.layout.car_serial_popwindow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarSerialPopwindowLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order all_tv, popGridView, titleTv. If all_tv is present and popGridView
    // is absent, the break leaves id at R.id.popGridView, and the message names it even if titleTv
    // is also absent.
    missingId: {
      id = R.id.all_tv;
      TextView allTv = ViewBindings.findChildViewById(rootView, id);
      if (allTv == null) {
        break missingId;
      }

      id = R.id.popGridView;
      GridView popGridView = ViewBindings.findChildViewById(rootView, id);
      if (popGridView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root class fails here with
      // ClassCastException after all children were found.
      return new CarSerialPopwindowLayoutBinding((LinearLayout) rootView, allTv, popGridView,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
