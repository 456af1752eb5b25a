/*
 * Inflates car_model_list_fragment and holds its root FrameLayout and the PinnedHeaderListView
 * inside it. inflate passes the new tree to bind, which requires car_model_listview to be present
 * and otherwise throws a NullPointerException naming that id.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.common.sectionlist.PinnedHeaderListView;

public final class CarModelListFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PinnedHeaderListView carModelListview;

  private CarModelListFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull PinnedHeaderListView carModelListview) {
    this.rootView = rootView;
    this.carModelListview = carModelListview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarModelListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarModelListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation. attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.car_model_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarModelListFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception naming its id.
    int id;
    missingId: {
      id = R.id.car_model_listview;
      // The lookup result is cast to PinnedHeaderListView on assignment. A different view class at
      // this id throws a ClassCastException instead of taking the missing-id path.
      PinnedHeaderListView carModelListview = ViewBindings.findChildViewById(rootView, id);
      if (carModelListview == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws a ClassCastException.
      return new CarModelListFragmentBinding((FrameLayout) rootView, carModelListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
