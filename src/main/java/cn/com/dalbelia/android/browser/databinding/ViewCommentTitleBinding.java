/*
 * Binds the three child views of the view_comment_title layout, which is inflated straight into a
 * required parent. The parent then goes to bind and becomes the root, so all three lookups search
 * beneath it. When a child is not found, bind throws a NullPointerException that names the child's
 * resource.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.CustomDrawableSizeTextView;

public final class ViewCommentTitleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CustomDrawableSizeTextView rightArrowTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView verticalLineIv;

  private ViewCommentTitleBinding(@NonNull View rootView,
      @NonNull CustomDrawableSizeTextView rightArrowTv, @NonNull TextView titleTv,
      @NonNull ImageView verticalLineIv) {
    this.rootView = rootView;
    this.rightArrowTv = rightArrowTv;
    this.titleTv = titleTv;
    this.verticalLineIv = verticalLineIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws immediately with the message "parent", so nothing is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent here means the content and its children live under parent, which bind
    // then searches.
    inflater.inflate(R.layout.view_comment_title, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCommentTitleBinding bind(@NonNull View rootView) {
    // The order rightArrowTv, titleTv, verticalLineIv decides which ID is reported. If
    // rightArrowTv and titleTv are both absent, only rightArrowTv is named, because the first
    // break skips the remaining lookups.
    int id;
    missingId: {
      id = R.id.rightArrowTv;
      // The view under R.id.rightArrowTv must be a CustomDrawableSizeTextView, or the assignment
      // throws ClassCastException.
      CustomDrawableSizeTextView rightArrowTv = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.verticalLineIv;
      ImageView verticalLineIv = ViewBindings.findChildViewById(rootView, id);
      if (verticalLineIv == null) {
        break missingId;
      }

      return new ViewCommentTitleBinding(rootView, rightArrowTv, titleTv, verticalLineIv);
    }
    // The resource name is resolved only on this failure path, from the same view that was
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
