/*
 * Binds the item_home_search_guess layout, whose RelativeLayout root doubles as reHotItemRoot, and
 * one TextView found by the tv_item id. The inflate overloads inflate the layout, optionally
 * attach it to a parent, and pass the result to bind. bind either returns the binding or throws
 * naming tv_item.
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

public final class ItemHomeSearchGuessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView: bind assigns the root to both fields.
   */
  @NonNull
  public final RelativeLayout reHotItemRoot;

  @NonNull
  public final TextView tvItem;

  private ItemHomeSearchGuessBinding(@NonNull RelativeLayout rootView,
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
  public static ItemHomeSearchGuessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSearchGuessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_search_guess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSearchGuessBinding bind(@NonNull View rootView) {
    // This cast runs before the lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException before tv_item is even checked.
    RelativeLayout reHotItemRoot = (RelativeLayout) rootView;

    // Breaks out with the ID of the missing child view.
    int id;
    missingId: {
      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      return new ItemHomeSearchGuessBinding((RelativeLayout) rootView, reHotItemRoot, tvItem);
    }
    // tv_item is the only id looked up, so a failure here always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
