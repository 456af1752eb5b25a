/*
 * Binds a LinearLayout-rooted layout that holds a TextView and a DealerRecyclerView, both
 * required. inflate builds the view tree and delegates to bind. bind returns a binding only if
 * both ids resolve, and otherwise throws, naming the first missing id.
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
import cn.com.fentara.android.browser.module.dealer.DealerRecyclerView;

public final class DealerSalerHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView all;

  /**
   * The view at R.id.saler_list must be a DealerRecyclerView or a subclass of it, or the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final DealerRecyclerView salerList;

  private DealerSalerHolderBinding(@NonNull LinearLayout rootView, @NonNull TextView all,
      @NonNull DealerRecyclerView salerList) {
    this.rootView = rootView;
    this.all = all;
    this.salerList = salerList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealerSalerHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealerSalerHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the new root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.dealer_saler_holder, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealerSalerHolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.all;
      TextView all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.saler_list;
      DealerRecyclerView salerList = ViewBindings.findChildViewById(rootView, id);
      if (salerList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here. A root of another class throws a ClassCastException
      // even though both children were found.
      return new DealerSalerHolderBinding((LinearLayout) rootView, all, salerList);
    }
    // id is R.id.all if the first lookup failed, or R.id.saler_list if only the second did.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
