/*
 * Wraps the single_imageview_item layout: a LinearLayout root with one TextView found under
 * grid_item_tv. inflate creates the tree and forwards its root to bind. bind either returns a
 * holder of the root and that TextView or throws a NullPointerException naming the missing id.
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

public final class SingleImageviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView. bind finds it under grid_item_tv, and a view of an unrelated class under
   * that id fails at assignment with ClassCastException.
   */
  @NonNull
  public final TextView gridItemTv;

  private SingleImageviewItemBinding(@NonNull LinearLayout rootView, @NonNull TextView gridItemTv) {
    this.rootView = rootView;
    this.gridItemTv = gridItemTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleImageviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleImageviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the return value is the layout root. The later addView
    // call requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.single_imageview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleImageviewItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This is the only required child, so the error path can only ever report grid_item_tv.
      id = R.id.grid_item_tv;
      TextView gridItemTv = ViewBindings.findChildViewById(rootView, id);
      if (gridItemTv == null) {
        break missingId;
      }

      // The cast requires the layout to have a LinearLayout as its top view.
      return new SingleImageviewItemBinding((LinearLayout) rootView, gridItemTv);
    }
    // Converts the id into its resource name so the exception message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
