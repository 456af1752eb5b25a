/*
 * Binds the item_home_search_quickly_top layout: a RelativeLayout root, also exposed as
 * reHotItemRoot, and an ImageView under the iv_item id. inflate creates the layout detached,
 * attaches it to the parent if requested, and then calls bind. bind either returns the binding or
 * throws a NullPointerException naming iv_item.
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

public final class ItemHomeSearchQuicklyTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItem;

  /**
   * An alias of rootView, assigned from the same cast view in bind.
   */
  @NonNull
  public final RelativeLayout reHotItemRoot;

  private ItemHomeSearchQuicklyTopBinding(@NonNull RelativeLayout rootView,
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
  public static ItemHomeSearchQuicklyTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSearchQuicklyTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root, which bind needs; the parent contributes
    // only layout params.
    View root = inflater.inflate(R.layout.item_home_search_quickly_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSearchQuicklyTopBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the missing child view.
    int id;
    missingId: {
      id = R.id.iv_item;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      // The root is cast only after the iv_item lookup succeeded, so an absent iv_item is reported
      // before any type mismatch of the root.
      RelativeLayout reHotItemRoot = (RelativeLayout) rootView;

      return new ItemHomeSearchQuicklyTopBinding((RelativeLayout) rootView, ivItem, reHotItemRoot);
    }
    // iv_item is the only id looked up, so every failure message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
