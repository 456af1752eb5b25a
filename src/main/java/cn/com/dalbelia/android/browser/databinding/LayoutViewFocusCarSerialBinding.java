/*
 * Binds a layout whose top-level children are merged into a caller-supplied parent and keeps a
 * reference to the RecyclerView among them; the parent itself becomes the binding's root.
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

public final class LayoutViewFocusCarSerialBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView focusCarSerialRv;

  private LayoutViewFocusCarSerialBinding(@NonNull View rootView,
      @NonNull RecyclerView focusCarSerialRv) {
    this.rootView = rootView;
    this.focusCarSerialRv = focusCarSerialRv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewFocusCarSerialBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Without a parent there is nothing to merge into, so null is rejected at once, with the
    // parameter name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is a merge layout, so it is always inflated into the parent.
    inflater.inflate(R.layout.layout_view_focus_car_serial, parent);
    // bind receives the parent, so getRoot returns that container, and the lookup also searches
    // any children the parent already had.
    return bind(parent);
  }

  @NonNull
  public static LayoutViewFocusCarSerialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the child view that is missing.
    int id;
    missingId: {
      id = R.id.focus_car_serial_rv;
      RecyclerView focusCarSerialRv = ViewBindings.findChildViewById(rootView, id);
      if (focusCarSerialRv == null) {
        break missingId;
      }

      // No cast is needed, because the root field is typed as plain View.
      return new LayoutViewFocusCarSerialBinding(rootView, focusCarSerialRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
