/*
 * Binds the item_param_contentitem_color_3c82f0 layout: a LinearLayout root holding a
 * RelativeLayout and a text view, both looked up by id. inflate hands its root to bind, which
 * checks re_hot_item_root and then tv_item, and throws naming whichever is missing first.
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

public final class ItemParamContentitemColor3c82f0Binding implements ViewBinding {

  /**
   * Distinct from reHotItemRoot here: the root is a LinearLayout, and reHotItemRoot is a child
   * found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout reHotItemRoot;

  @NonNull
  public final TextView tvItem;

  private ItemParamContentitemColor3c82f0Binding(@NonNull LinearLayout rootView,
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
  public static ItemParamContentitemColor3c82f0Binding inflate(@NonNull LayoutInflater inflater) {
    // Yields a root with no parent and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParamContentitemColor3c82f0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching waits for the check below. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_param_contentitem_color_3c82f0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParamContentitemColor3c82f0Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Checked first, so if both views are missing the message names re_hot_item_root.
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

      // Throws ClassCastException when the layout root is not a LinearLayout.
      return new ItemParamContentitemColor3c82f0Binding((LinearLayout) rootView, reHotItemRoot,
          tvItem);
    }
    // Converts the id that failed into its package:id/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
