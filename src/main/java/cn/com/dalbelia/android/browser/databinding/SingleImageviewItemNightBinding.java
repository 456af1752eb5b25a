/*
 * Wraps the single_imageview_item_night layout: a LinearLayout root holding one ImageView under
 * grid_item_img. inflate creates the tree and passes its root to bind. bind returns an immutable
 * holder of the root and that ImageView, or throws a NullPointerException naming grid_item_img
 * when it is absent.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class SingleImageviewItemNightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind fills this from grid_item_img, and the typed assignment requires that view to be an
   * ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView gridItemImg;

  private SingleImageviewItemNightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView gridItemImg) {
    this.rootView = rootView;
    this.gridItemImg = gridItemImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleImageviewItemNightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleImageviewItemNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation. Attachment happens afterwards, and it
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.single_imageview_item_night, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleImageviewItemNightBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // With one required child, the error path below can only report grid_item_img.
      id = R.id.grid_item_img;
      ImageView gridItemImg = ViewBindings.findChildViewById(rootView, id);
      if (gridItemImg == null) {
        break missingId;
      }

      // Reached only after the lookup succeeds. The cast fails with ClassCastException if the
      // layout's top view is not a LinearLayout.
      return new SingleImageviewItemNightBinding((LinearLayout) rootView, gridItemImg);
    }
    // The resource name turns the numeric id into readable text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
