/*
 * Binds the item_home_search_quickly_down layout: a RelativeLayout root, also exposed as
 * reHotItemRoot, and an ImageView found by the iv_item id. The inflate overloads inflate the
 * layout without attaching, add it to the parent when asked, and pass it to bind. bind requires
 * iv_item and throws naming it when absent.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemHomeSearchQuicklyDownBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItem;

  /**
   * Refers to the same view as rootView.
   */
  @NonNull
  public final RelativeLayout reHotItemRoot;

  private ItemHomeSearchQuicklyDownBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivItem, @NonNull RelativeLayout reHotItemRoot) {
    this.rootView = rootView;
    this.ivItem = ivItem;
    this.reHotItemRoot = reHotItemRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSearchQuicklyDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSearchQuicklyDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root that bind needs; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_home_search_quickly_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSearchQuicklyDownBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the missing child view.
    int id;
    missingId: {
      id = R.id.iv_item;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      // Unlike the search_guess binding, the root is cast only after iv_item was found, so a
      // missing iv_item is reported even when the root also has the wrong type.
      RelativeLayout reHotItemRoot = (RelativeLayout) rootView;

      return new ItemHomeSearchQuicklyDownBinding((RelativeLayout) rootView, ivItem, reHotItemRoot);
    }
    // Since iv_item is the only looked-up id, the message always names iv_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
