/*
 * Binds the item_param_contentitem layout. Its RelativeLayout root also serves as the
 * reHotItemRoot field, and one text view is found by id. inflate produces the root and hands it to
 * bind, which casts it and throws, naming tv_item, when that child is absent.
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

public final class ItemParamContentitemBinding implements ViewBinding {

  /**
   * Same object as reHotItemRoot; both come from casting the one view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout reHotItemRoot;

  @NonNull
  public final TextView tvItem;

  private ItemParamContentitemBinding(@NonNull RelativeLayout rootView,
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
  public static ItemParamContentitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParamContentitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so layout params come from
    // parent but the add happens below. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_param_contentitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParamContentitemBinding bind(@NonNull View rootView) {
    // The root view doubles as reHotItemRoot.
    RelativeLayout reHotItemRoot = (RelativeLayout) rootView;

    // The root cast above runs before any lookup, so a root of another class throws
    // ClassCastException even when tv_item exists.
    int id;
    missingId: {
      // This is the only id checked, so a failure message always names tv_item.
      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      return new ItemParamContentitemBinding((RelativeLayout) rootView, reHotItemRoot, tvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
