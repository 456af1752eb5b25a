/*
 * Inflates or wraps the car_photos_list_item layout and holds typed references to its count text,
 * FixedGridView and title text. Both inflate overloads end in bind, which looks up each child by
 * id in a fixed order, casts the root to LinearLayout and builds the holder. A missing child stops
 * the lookup and raises a NullPointerException naming that id.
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
import cn.com.fentara.android.common.widget.FixedGridView;

public final class CarPhotosListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listItemCount;

  @NonNull
  public final FixedGridView listItemGridview;

  @NonNull
  public final TextView listItemTitle;

  private CarPhotosListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView listItemCount,
      @NonNull FixedGridView listItemGridview, @NonNull TextView listItemTitle) {
    this.rootView = rootView;
    this.listItemCount = listItemCount;
    this.listItemGridview = listItemGridview;
    this.listItemTitle = listItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static CarPhotosListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarPhotosListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than the parent, while the
    // parent still supplies layout params; attaching is done by hand below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.car_photos_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarPhotosListItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this block to the throw below with id still holding the
    // view that was not found; e.g. if the count view exists but the grid does not, id is
    // R.id.list_item_gridview and the message names that resource.
    missingId: {
      id = R.id.list_item_count;
      TextView listItemCount = ViewBindings.findChildViewById(rootView, id);
      if (listItemCount == null) {
        break missingId;
      }

      id = R.id.list_item_gridview;
      FixedGridView listItemGridview = ViewBindings.findChildViewById(rootView, id);
      if (listItemGridview == null) {
        break missingId;
      }

      id = R.id.list_item_title;
      TextView listItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemTitle == null) {
        break missingId;
      }

      return new CarPhotosListItemBinding((LinearLayout) rootView, listItemCount, listItemGridview,
          listItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
