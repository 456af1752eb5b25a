/*
 * Binds the car_dealer_list_fragment layout: a FrameLayout root holding a NewCustomException view,
 * a RecyclerView and a CustomDrawableSizeTextView. bind resolves these three by ID in that order.
 * It either returns a binding with all three set or throws a NullPointerException naming the first
 * ID it could not find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.CustomDrawableSizeTextView;
import cn.com.fentara.android.common.widget.NewCustomException;

public final class CarDealerListFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NewCustomException exceptionView;

  @NonNull
  public final RecyclerView rvCarDealerRecycler;

  @NonNull
  public final CustomDrawableSizeTextView tvNoDealerContactOnline;

  private CarDealerListFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull NewCustomException exceptionView, @NonNull RecyclerView rvCarDealerRecycler,
      @NonNull CustomDrawableSizeTextView tvNoDealerContactOnline) {
    this.rootView = rootView;
    this.exceptionView = exceptionView;
    this.rvCarDealerRecycler = rvCarDealerRecycler;
    this.tvNoDealerContactOnline = tvNoDealerContactOnline;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarDealerListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarDealerListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.car_dealer_list_fragment, parent, false);
    if (attachToParent) {
      // Relies on parent being non-null whenever attachToParent is true; a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarDealerListFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.exceptionView;
      // If exceptionView is absent, the RecyclerView and the text view are never searched for.
      NewCustomException exceptionView = ViewBindings.findChildViewById(rootView, id);
      if (exceptionView == null) {
        break missingId;
      }

      id = R.id.rv_car_dealer_recycler;
      RecyclerView rvCarDealerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvCarDealerRecycler == null) {
        break missingId;
      }

      id = R.id.tv_no_dealer_contact_online;
      CustomDrawableSizeTextView tvNoDealerContactOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDealerContactOnline == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all lookups succeed; any other root type throws
      // ClassCastException.
      return new CarDealerListFragmentBinding((FrameLayout) rootView, exceptionView,
          rvCarDealerRecycler, tvNoDealerContactOnline);
    }
    // getResourceName gives the full resource name of id, e.g. one ending in
    // id/rv_car_dealer_recycler if the RecyclerView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
