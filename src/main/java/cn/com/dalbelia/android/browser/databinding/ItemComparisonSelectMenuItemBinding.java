/*
 * Wraps an inflated item_comparison_select_menu_item layout and exposes only its ConstraintLayout
 * root; no child views are looked up.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dalbelia.android.browser.R;

public final class ItemComparisonSelectMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds nothing but the root, so the binding gives no view references beyond getRoot.
   */
  private ItemComparisonSelectMenuItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComparisonSelectMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComparisonSelectMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root that parent's layout params;
    // the next step attaches the root only when the caller asks for it.
    View root = inflater.inflate(R.layout.item_comparison_select_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComparisonSelectMenuItemBinding bind(@NonNull View rootView) {
    // With no child lookups, this null test and the cast below are bind's only checks on the view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemComparisonSelectMenuItemBinding((ConstraintLayout) rootView);
  }
}
