/*
 * Wraps an inflated item_comparision_catalogue layout: a ConstraintLayout root with one TextView,
 * tvCatalogue, looked up by ID. Inflation hands the root to bind, which returns the binding or
 * throws an exception naming tv_catalogue when that child is absent.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemComparisionCatalogueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the root by R.id.tv_catalogue; it is never null once bind returns.
   */
  @NonNull
  public final TextView tvCatalogue;

  private ItemComparisionCatalogueBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCatalogue) {
    this.rootView = rootView;
    this.tvCatalogue = tvCatalogue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComparisionCatalogueBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params, and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComparisionCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_comparision_catalogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComparisionCatalogueBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error path below with its ID.
    int id;
    missingId: {
      id = R.id.tv_catalogue;
      // If a view with this ID exists but is not a TextView, the assignment's cast throws
      // ClassCastException instead of reaching the missing-ID path.
      TextView tvCatalogue = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalogue == null) {
        break missingId;
      }

      return new ItemComparisionCatalogueBinding((ConstraintLayout) rootView, tvCatalogue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
