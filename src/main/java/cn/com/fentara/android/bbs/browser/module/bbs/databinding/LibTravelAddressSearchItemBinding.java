/*
 * Binds the lib_travel_address_search_item layout. inflate builds the view tree from that layout
 * and hands its root to bind, which looks up the single TextView by id and wraps it, together with
 * the root, in an immutable holder. If the view is missing, construction stops with a
 * NullPointerException that names the absent id, so callers get either a fully populated binding
 * or none.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibTravelAddressSearchItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTravelSeachAddressItem;

  private LibTravelAddressSearchItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvTravelSeachAddressItem) {
    this.rootView = rootView;
    this.tvTravelSeachAddressItem = tvTravelSeachAddressItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibTravelAddressSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibTravelAddressSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with the flag false lets parent supply layout params while still
    // returning the inflated root itself, which bind needs. Attaching is then done by hand, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.lib_travel_address_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibTravelAddressSearchItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_travel_seach_address_item;
      TextView tvTravelSeachAddressItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelSeachAddressItem == null) {
        break missingId;
      }

      return new LibTravelAddressSearchItemBinding((RelativeLayout) rootView,
          tvTravelSeachAddressItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
