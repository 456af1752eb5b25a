/*
 * Binds the item_home_search_quickly layout: a RelativeLayout root, also exposed as reHotItemRoot,
 * plus the TextView with the tv_item id. inflate builds the layout with attachToRoot false,
 * optionally adds it to the parent itself, and hands the new root to bind. bind either returns the
 * finished binding or throws if tv_item is absent.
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

public final class ItemHomeSearchQuicklyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Points at the root itself, not at a child.
   */
  @NonNull
  public final RelativeLayout reHotItemRoot;

  @NonNull
  public final TextView tvItem;

  private ItemHomeSearchQuicklyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout reHotItemRoot, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.reHotItemRoot = reHotItemRoot;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSearchQuicklyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSearchQuicklyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_search_quickly, parent, false);
    // Only safe with a non-null parent; the inflater was given false, so this addView is the one
    // attach step.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSearchQuicklyBinding bind(@NonNull View rootView) {
    // The root is cast before the lookup, so a root of the wrong type fails with
    // ClassCastException ahead of the tv_item check.
    RelativeLayout reHotItemRoot = (RelativeLayout) rootView;

    // Breaks out with the ID of the missing child view.
    int id;
    missingId: {
      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      return new ItemHomeSearchQuicklyBinding((RelativeLayout) rootView, reHotItemRoot, tvItem);
    }
    // Only tv_item is looked up, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
