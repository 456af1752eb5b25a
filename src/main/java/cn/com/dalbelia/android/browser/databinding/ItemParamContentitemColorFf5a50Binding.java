/*
 * Binds the item_param_contentitem_color_ff5a50 layout in the same shape as the other colour
 * variant: a LinearLayout root, a RelativeLayout child and a text view. bind finds the two
 * children by id in a fixed order and throws, naming the first one absent. Only when both are
 * found does it return a binding holding them.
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

public final class ItemParamContentitemColorFf5a50Binding implements ViewBinding {

  /**
   * Root of the inflated tree, distinct from reHotItemRoot, which lies beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout reHotItemRoot;

  @NonNull
  public final TextView tvItem;

  private ItemParamContentitemColorFf5a50Binding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout reHotItemRoot, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.reHotItemRoot = reHotItemRoot;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParamContentitemColorFf5a50Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates without a container and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParamContentitemColorFf5a50Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so layout params come from parent while attaching stays under
    // attachToParent. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_param_contentitem_color_ff5a50, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParamContentitemColorFf5a50Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // If the lookup fails here, id is still R.id.re_hot_item_root and the message ends in
      // id/re_hot_item_root.
      id = R.id.re_hot_item_root;
      RelativeLayout reHotItemRoot = ViewBindings.findChildViewById(rootView, id);
      if (reHotItemRoot == null) {
        break missingId;
      }

      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemParamContentitemColorFf5a50Binding((LinearLayout) rootView, reHotItemRoot,
          tvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException here rather than as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
