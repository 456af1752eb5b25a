/*
 * Holds typed references to the three TextViews, post_forum, post_time and post_title, in layout
 * lib_car_owner_approve_select_post_item, whose root is a RelativeLayout. inflate inflates the
 * layout, adds it to the parent only if attachToParent is true, and passes the root to bind. bind
 * looks up the three ids in that order and builds the instance only when all are found. Otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibCarOwnerApproveSelectPostItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView postForum;

  @NonNull
  public final TextView postTime;

  @NonNull
  public final TextView postTitle;

  /**
   * Private, so bind is the only way in and each field here is non-null once an instance exists.
   */
  private LibCarOwnerApproveSelectPostItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView postForum, @NonNull TextView postTime, @NonNull TextView postTitle) {
    this.rootView = rootView;
    this.postForum = postForum;
    this.postTime = postTime;
    this.postTitle = postTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibCarOwnerApproveSelectPostItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibCarOwnerApproveSelectPostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true, the root is added here by hand, and
    // a null parent then throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.lib_car_owner_approve_select_post_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibCarOwnerApproveSelectPostItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // post_forum is checked first, so if several ids are absent the error names the first
      // missing one in the order post_forum, post_time, post_title.
      id = R.id.post_forum;
      TextView postForum = ViewBindings.findChildViewById(rootView, id);
      if (postForum == null) {
        break missingId;
      }

      id = R.id.post_time;
      TextView postTime = ViewBindings.findChildViewById(rootView, id);
      if (postTime == null) {
        break missingId;
      }

      id = R.id.post_title;
      TextView postTitle = ViewBindings.findChildViewById(rootView, id);
      if (postTitle == null) {
        break missingId;
      }

      // The cast makes a RelativeLayout root a precondition; another root type throws
      // ClassCastException here.
      return new LibCarOwnerApproveSelectPostItemBinding((RelativeLayout) rootView, postForum,
          postTime, postTitle);
    }
    // Only reached through a break; for example, with post_time absent, id is R.id.post_time and
    // the message ends with id/post_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
