/*
 * Binds one left menu item row. inflate builds the row from R.layout.left_menu_item and passes it
 * to bind. bind takes the LinearLayout root as leftItem, then finds the name text, a bottom view
 * and an item line beneath it. The first absent child stops binding with a NullPointerException
 * carrying its resource name, and no holder is created.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class LeftMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
  * View of the left_item  {@link LinearLayout}
  */
  @NonNull
  public final LinearLayout leftItem;

  /**
  * View of the tvName  {@link TextView}
  */
  @NonNull
  public final TextView tvName;

  /**
  * View of the vBottom  {@link View}
  */
  @NonNull
  public final View vBottom;

  /**
  * View of the v_item_line  {@link View}
  */
  @NonNull
  public final View vItemLine;

  private LeftMenuItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout leftItem,
      @NonNull TextView tvName, @NonNull View vBottom, @NonNull View vItemLine) {
    this.rootView = rootView;
    this.leftItem = leftItem;
    this.tvName = tvName;
    this.vBottom = vBottom;
    this.vItemLine = vItemLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeftMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached row with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeftMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only to shape the root's layout params; attaching happens below under
    // the caller's flag, and a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.left_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeftMenuItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // On a null lookup, break leaves id on the id that failed. For example, if vBottom is absent,
    // tvName has been found, id equals R.id.vBottom at the break, and v_item_line is never
    // searched.
    missingId: {
      // leftItem is the root cast rather than searched, because findChildViewById looks only below
      // rootView; a root that is not a LinearLayout throws ClassCastException.
      LinearLayout leftItem = (LinearLayout) rootView;

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vBottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_item_line;
      View vItemLine = ViewBindings.findChildViewById(rootView, id);
      if (vItemLine == null) {
        break missingId;
      }

      // rootView and leftItem are the same object, so the row root is reachable through either
      // getRoot or leftItem.
      return new LeftMenuItemBinding((LinearLayout) rootView, leftItem, tvName, vBottom, vItemLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
