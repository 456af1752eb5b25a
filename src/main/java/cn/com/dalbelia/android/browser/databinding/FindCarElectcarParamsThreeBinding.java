/*
 * Binds the find_car_electcar_params_three layout with the same fields and logic as
 * FindCarElectcarParamsBinding, differing only in which layout it inflates. Its RelativeLayout
 * root is exposed through both getRoot and reHotItemRoot, and its one child TextView is found by
 * ID in bind.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class FindCarElectcarParamsThreeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView electPramsTv;

  /**
   * Refers to the root itself, not to a separate child, because bind reuses rootView for it.
   */
  @NonNull
  public final RelativeLayout reHotItemRoot;

  private FindCarElectcarParamsThreeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView electPramsTv, @NonNull RelativeLayout reHotItemRoot) {
    this.rootView = rootView;
    this.electPramsTv = electPramsTv;
    this.reHotItemRoot = reHotItemRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindCarElectcarParamsThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindCarElectcarParamsThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root is the layout's own RelativeLayout and
    // never parent.
    View root = inflater.inflate(R.layout.find_car_electcar_params_three, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindCarElectcarParamsThreeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.elect_prams_tv;
      // The lookup result is cast to TextView, so a view with this ID of another type fails with a
      // ClassCastException.
      TextView electPramsTv = ViewBindings.findChildViewById(rootView, id);
      if (electPramsTv == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; a root of any other type fails here
      // after the child was found.
      RelativeLayout reHotItemRoot = (RelativeLayout) rootView;

      return new FindCarElectcarParamsThreeBinding((RelativeLayout) rootView, electPramsTv,
          reHotItemRoot);
    }
    // Reached only when elect_prams_tv is missing, so id names that resource in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
