/*
 * Binds the car_params_popup_view layout: a ConstraintLayout root holding one required
 * RecyclerView with id rv_car_params. inflate attaches the root only on request before calling
 * bind, which either returns the binding or throws if that view is absent.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class CarParamsPopupViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Found among the root's descendants by bind; this class sets neither an adapter nor a layout
   * manager on it.
   */
  public final RecyclerView rvCarParams;

  private CarParamsPopupViewBinding(ConstraintLayout rootView, RecyclerView rvCarParams) {
    this.rootView = rootView;
    this.rvCarParams = rvCarParams;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CarParamsPopupViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CarParamsPopupViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.car_params_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CarParamsPopupViewBinding bind(View rootView) {
    int id;
    missingId: {
      // The id is stored before the lookup so the error after the block can report it by name.
      id = R.id.rv_car_params;
      RecyclerView rvCarParams = ViewBindings.findChildViewById(rootView, R.id.rv_car_params);
      if (rvCarParams == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new CarParamsPopupViewBinding((ConstraintLayout) rootView, rvCarParams);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
