/*
 * Binds the view_ai_cars_vs_grid_item layout to nine child views under a ConstraintLayout root.
 * The children are five TextViews, two ImageViews, a LinearLayout and a nested ConstraintLayout.
 * inflate builds the tree and passes its root to bind. bind resolves every id in field order
 * before constructing the holder. A missing view or a view of the wrong class aborts with an
 * exception, so every public field of a returned binding is set.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewAiCarsVsGridItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView brand;

  /**
   * container is found by its own id under the root. It is a separate field from rootView even
   * though both are ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView low;

  @NonNull
  public final TextView param;

  @NonNull
  public final LinearLayout paramLayout;

  @NonNull
  public final TextView picture;

  @NonNull
  public final TextView price;

  /**
   * topBg and icon are both ImageView, so only their ids keep them apart.
   */
  @NonNull
  public final ImageView topBg;

  private ViewAiCarsVsGridItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView brand,
      @NonNull ConstraintLayout container, @NonNull ImageView icon, @NonNull TextView low,
      @NonNull TextView param, @NonNull LinearLayout paramLayout, @NonNull TextView picture,
      @NonNull TextView price, @NonNull ImageView topBg) {
    this.rootView = rootView;
    this.brand = brand;
    this.container = container;
    this.icon = icon;
    this.low = low;
    this.param = param;
    this.paramLayout = paramLayout;
    this.picture = picture;
    this.price = price;
    this.topBg = topBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAiCarsVsGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAiCarsVsGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params. It must be non-null when attachToParent is true,
    // or addView throws.
    View root = inflater.inflate(R.layout.view_ai_cars_vs_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAiCarsVsGridItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The nine lookups run in the same order as the fields. Reordering them changes which id is
      // reported when several are missing, but not whether bind fails.
      id = R.id.brand;
      TextView brand = ViewBindings.findChildViewById(rootView, id);
      if (brand == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.low;
      TextView low = ViewBindings.findChildViewById(rootView, id);
      if (low == null) {
        break missingId;
      }

      id = R.id.param;
      TextView param = ViewBindings.findChildViewById(rootView, id);
      if (param == null) {
        break missingId;
      }

      id = R.id.paramLayout;
      LinearLayout paramLayout = ViewBindings.findChildViewById(rootView, id);
      if (paramLayout == null) {
        break missingId;
      }

      id = R.id.picture;
      TextView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.topBg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new ViewAiCarsVsGridItemBinding((ConstraintLayout) rootView, brand, container, icon,
          low, param, paramLayout, picture, price, topBg);
    }
    // Example: if paramLayout is absent, brand through param are found and dropped, and the
    // message names R.id.paramLayout through getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
