/*
 * Binds the car-model menu item layout to typed fields. Both inflate methods build the tree from
 * view_car_model_menu_item and pass it to bind. The root RelativeLayout is bound twice, as the
 * root and as layoutItemCarMenu, and six further children are looked up by id. If any of those six
 * is absent, binding stops with an exception naming it.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.PCImageView;

public final class ViewCarModelMenuItemBinding implements ViewBinding {
  /**
   * The RelativeLayout at the top of the item. bind casts the received view to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PCImageView ivMenuPoint;

  /**
   * Refers to the same object as rootView, not to a separate child.
   */
  @NonNull
  public final RelativeLayout layoutItemCarMenu;

  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final TextView tvHotTips;

  @NonNull
  public final TextView tvMenuName;

  @NonNull
  public final TextView tvMenuTips;

  @NonNull
  public final View viewDivider;

  private ViewCarModelMenuItemBinding(@NonNull RelativeLayout rootView,
      @NonNull PCImageView ivMenuPoint, @NonNull RelativeLayout layoutItemCarMenu,
      @NonNull LinearLayout layoutName, @NonNull TextView tvHotTips, @NonNull TextView tvMenuName,
      @NonNull TextView tvMenuTips, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivMenuPoint = ivMenuPoint;
    this.layoutItemCarMenu = layoutItemCarMenu;
    this.layoutName = layoutName;
    this.tvHotTips = tvHotTips;
    this.tvMenuName = tvMenuName;
    this.tvMenuTips = tvMenuTips;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, leaving the item without parent layout params until it is added.
   */
  @NonNull
  public static ViewCarModelMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCarModelMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the layout params type, and attaching waits on the flag. A true flag
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_car_model_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCarModelMenuItemBinding bind(@NonNull View rootView) {
    // Set before each search so the failure message names the missing view.
    int id;
    // Any null lookup breaks to the error path. Checks run in declaration order, so the earliest
    // missing id is the one reported.
    missingId: {
      id = R.id.iv_menu_point;
      PCImageView ivMenuPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuPoint == null) {
        break missingId;
      }

      // Uses the root directly instead of searching for it, because findChildViewById looks only
      // below rootView. This needs no null check, but it fails with ClassCastException if the root
      // is not a RelativeLayout.
      RelativeLayout layoutItemCarMenu = (RelativeLayout) rootView;

      id = R.id.layout_name;
      LinearLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.tv_hot_tips;
      TextView tvHotTips = ViewBindings.findChildViewById(rootView, id);
      if (tvHotTips == null) {
        break missingId;
      }

      id = R.id.tv_menu_name;
      TextView tvMenuName = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuName == null) {
        break missingId;
      }

      id = R.id.tv_menu_tips;
      TextView tvMenuTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTips == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The same root object is passed as both rootView and layoutItemCarMenu.
      return new ViewCarModelMenuItemBinding((RelativeLayout) rootView, ivMenuPoint,
          layoutItemCarMenu, layoutName, tvHotTips, tvMenuName, tvMenuTips, viewDivider);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
