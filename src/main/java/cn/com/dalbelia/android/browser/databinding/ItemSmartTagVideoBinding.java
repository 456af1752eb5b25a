/*
 * Wraps an inflated item_smart_tag_video layout. It exposes its ConstraintLayout root, an image
 * view and a title text view. Callers inflate through either overload or bind an existing tree.
 * Both routes meet in bind, which finds ivVideoPic and then tvVideoTitle, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemSmartTagVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVideoPic;

  @NonNull
  public final TextView tvVideoTitle;

  /**
   * Only bind constructs instances, after both lookups succeeded.
   */
  private ItemSmartTagVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivVideoPic, @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.ivVideoPic = ivVideoPic;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root gets no container layout params and stays detached.
   */
  @NonNull
  public static ItemSmartTagVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false, so the inflater returns the layout root. A true attachToParent then
   * calls addView, which requires a non-null parent.
   */
  @NonNull
  public static ItemSmartTagVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_smart_tag_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartTagVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it holds the one that failed. ivVideoPic is
    // checked first and wins if both are missing.
    missingId: {
      id = R.id.ivVideoPic;
      ImageView ivVideoPic = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPic == null) {
        break missingId;
      }

      id = R.id.tvVideoTitle;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // Both views are non-null here. A root that is not a ConstraintLayout fails this cast with
      // ClassCastException.
      return new ItemSmartTagVideoBinding((ConstraintLayout) rootView, ivVideoPic, tvVideoTitle);
    }
    // The message gets the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
