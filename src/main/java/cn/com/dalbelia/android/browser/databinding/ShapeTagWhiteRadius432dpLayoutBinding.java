/*
 * Wraps R.layout.shape_tag_white_radius4_32dp_layout, a LinearLayout root with three required
 * child views, in a holder of typed references. inflate builds the tree and passes the root to
 * bind, which finds the children by id and either returns the holder or throws, naming the first
 * id it could not find.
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

public final class ShapeTagWhiteRadius432dpLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout reQueItemRoot;

  @NonNull
  public final TextView tvTagTitle;

  @NonNull
  public final View viewLeft;

  /**
   * Reached only from bind, once all three lookups have succeeded.
   */
  private ShapeTagWhiteRadius432dpLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout reQueItemRoot, @NonNull TextView tvTagTitle, @NonNull View viewLeft) {
    this.rootView = rootView;
    this.reQueItemRoot = reQueItemRoot;
    this.tvTagTitle = tvTagTitle;
    this.viewLeft = viewLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapeTagWhiteRadius432dpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShapeTagWhiteRadius432dpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root rather than the parent is returned; a given
    // parent only lends layout params, and addView below does any attaching.
    View root = inflater.inflate(R.layout.shape_tag_white_radius4_32dp_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapeTagWhiteRadius432dpLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in declaration order, so with both tv_tag_title and view_left absent the error
      // names tv_tag_title.
      id = R.id.re_que_item_root;
      RelativeLayout reQueItemRoot = ViewBindings.findChildViewById(rootView, id);
      if (reQueItemRoot == null) {
        break missingId;
      }

      id = R.id.tv_tag_title;
      TextView tvTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTagTitle == null) {
        break missingId;
      }

      id = R.id.view_left;
      View viewLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLeft == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException even when every child
      // was found.
      return new ShapeTagWhiteRadius432dpLayoutBinding((LinearLayout) rootView, reQueItemRoot,
          tvTagTitle, viewLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
