/*
 * Wraps the car_serial_list_activity layout, a RelativeLayout root holding a nested
 * RelativeLayout, a PinnedHeaderListView and a CustomException view, in typed final fields. Both
 * inflate overloads pass the inflated root to bind. bind searches the three children in
 * declaration order and builds the instance only when each is present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView;
import cn.com.fentara.android.common.widget.CustomException;

public final class CarSerialListActivityBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout carSerialListActivityAddTop;

  @NonNull
  public final PinnedHeaderListView carSerialListActivityListview;

  @NonNull
  public final CustomException carSerialListActivityLoadView;

  /**
   * Called only from bind after every lookup has returned a non-null view.
   */
  private CarSerialListActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout carSerialListActivityAddTop,
      @NonNull PinnedHeaderListView carSerialListActivityListview,
      @NonNull CustomException carSerialListActivityLoadView) {
    this.rootView = rootView;
    this.carSerialListActivityAddTop = carSerialListActivityAddTop;
    this.carSerialListActivityListview = carSerialListActivityListview;
    this.carSerialListActivityLoadView = carSerialListActivityLoadView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarSerialListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarSerialListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes LayoutParams only. Attaching is done by hand below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.car_serial_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarSerialListActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each search, so after a break it holds exactly the id of the child not
    // found.
    missingId: {
      id = R.id.car_serial_list_activity_add_top;
      RelativeLayout carSerialListActivityAddTop = ViewBindings.findChildViewById(rootView, id);
      if (carSerialListActivityAddTop == null) {
        break missingId;
      }

      id = R.id.car_serial_list_activity_listview;
      PinnedHeaderListView carSerialListActivityListview = ViewBindings.findChildViewById(rootView, id);
      if (carSerialListActivityListview == null) {
        break missingId;
      }

      // This id is spelled loadView with a capital L, unlike the other two, and the lookup matches
      // it exactly. The result is cast to CustomException at this assignment.
      id = R.id.car_serial_list_activity_loadView;
      CustomException carSerialListActivityLoadView = ViewBindings.findChildViewById(rootView, id);
      if (carSerialListActivityLoadView == null) {
        break missingId;
      }

      // All three children were found. The cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new CarSerialListActivityBinding((RelativeLayout) rootView, carSerialListActivityAddTop,
          carSerialListActivityListview, carSerialListActivityLoadView);
    }
    // For example, if the listview is absent, add_top was already found, loadView is never
    // searched, and the message names car_serial_list_activity_listview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
