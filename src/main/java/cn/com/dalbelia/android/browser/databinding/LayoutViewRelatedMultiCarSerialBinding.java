/*
 * Binds the related multi car-serial layout, a single RecyclerView inflated into a given parent,
 * with the parent kept as the root. inflate adds the views to the parent and bind then looks the
 * RecyclerView up there. A missing related_car_serial_rv ends in NullPointerException carrying its
 * resource name.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class LayoutViewRelatedMultiCarSerialBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView relatedCarSerialRv;

  private LayoutViewRelatedMultiCarSerialBinding(@NonNull View rootView,
      @NonNull RecyclerView relatedCarSerialRv) {
    this.rootView = rootView;
    this.relatedCarSerialRv = relatedCarSerialRv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewRelatedMultiCarSerialBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws before any inflating, with message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent; bind then finds the RecyclerView under parent.
    inflater.inflate(R.layout.layout_view_related_multi_car_serial, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutViewRelatedMultiCarSerialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.related_car_serial_rv;
      RecyclerView relatedCarSerialRv = ViewBindings.findChildViewById(rootView, id);
      if (relatedCarSerialRv == null) {
        break missingId;
      }

      return new LayoutViewRelatedMultiCarSerialBinding(rootView, relatedCarSerialRv);
    }
    // Reached only through the break, when the RecyclerView lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
