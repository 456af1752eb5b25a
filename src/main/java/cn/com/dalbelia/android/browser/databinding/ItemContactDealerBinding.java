/*
 * Wraps an inflated item_contact_dealer view tree, rooted at a FrameLayout, in an immutable holder
 * with typed references to an ImageView, a RelativeLayout and two TextViews. The inflate overloads
 * build the tree and delegate to bind. bind resolves each child by id and either returns the
 * holder or throws, naming the first absent id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemContactDealerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivContactDealerCall;

  @NonNull
  public final RelativeLayout layoutContactDealer;

  @NonNull
  public final TextView tvContactDealerAddress;

  @NonNull
  public final TextView tvContactDealerName;

  /**
   * Only bind calls this, and only once all four children have been found.
   */
  private ItemContactDealerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivContactDealerCall, @NonNull RelativeLayout layoutContactDealer,
      @NonNull TextView tvContactDealerAddress, @NonNull TextView tvContactDealerName) {
    this.rootView = rootView;
    this.ivContactDealerCall = ivContactDealerCall;
    this.layoutContactDealer = layoutContactDealer;
    this.tvContactDealerAddress = tvContactDealerAddress;
    this.tvContactDealerName = tvContactDealerName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactDealerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactDealerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. The view is attached below when attachToParent
    // is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.item_contact_dealer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactDealerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names that view.
    int id;
    missingId: {
      // The four lookups run in this order. If both iv_contact_dealer_call and
      // tv_contact_dealer_name are missing, only the first is reported.
      id = R.id.iv_contact_dealer_call;
      ImageView ivContactDealerCall = ViewBindings.findChildViewById(rootView, id);
      if (ivContactDealerCall == null) {
        break missingId;
      }

      // layout_contact_dealer is searched for among the descendants rather than taken from the
      // root, which is a FrameLayout here.
      id = R.id.layout_contact_dealer;
      RelativeLayout layoutContactDealer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactDealer == null) {
        break missingId;
      }

      id = R.id.tv_contact_dealer_address;
      TextView tvContactDealerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvContactDealerAddress == null) {
        break missingId;
      }

      id = R.id.tv_contact_dealer_name;
      TextView tvContactDealerName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactDealerName == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the supplied root is not a FrameLayout, even when
      // all children exist.
      return new ItemContactDealerBinding((FrameLayout) rootView, ivContactDealerCall,
          layoutContactDealer, tvContactDealerAddress, tvContactDealerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
