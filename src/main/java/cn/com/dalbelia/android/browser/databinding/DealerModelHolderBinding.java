/*
 * Binds the dealer_model_holder layout, a LinearLayout holding a DealerRecyclerView list and a
 * more text view. inflate creates and optionally attaches the view, then bind looks up model_list
 * before more and returns a binding only when both are present.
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

public final class DealerModelHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under model_list must be a DealerRecyclerView or a subclass, or its assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final DealerRecyclerView modelList;

  @NonNull
  public final TextView more;

  private DealerModelHolderBinding(@NonNull LinearLayout rootView,
      @NonNull DealerRecyclerView modelList, @NonNull TextView more) {
    this.rootView = rootView;
    this.modelList = modelList;
    this.more = more;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealerModelHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealerModelHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the returned root is the inflated LinearLayout, not parent;
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.dealer_model_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealerModelHolderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.model_list;
      DealerRecyclerView modelList = ViewBindings.findChildViewById(rootView, id);
      if (modelList == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      // Both children were found; the root must be a LinearLayout for this cast.
      return new DealerModelHolderBinding((LinearLayout) rootView, modelList, more);
    }
    // If model_list is missing, more is never searched and id stays R.id.model_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
