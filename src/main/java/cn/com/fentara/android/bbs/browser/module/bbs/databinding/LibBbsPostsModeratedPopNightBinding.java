/*
 * Binds lib_bbs_posts_moderated_pop_night, a LinearLayout root with a ListView and a top
 * LinearLayout. Its IDs and fields match the binding for lib_bbs_posts_moderated_pop; only the
 * layout resource inflated differs. inflate builds the tree and calls bind. bind checks both IDs
 * in order and throws a NullPointerException naming the first one absent.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibBbsPostsModeratedPopNightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView moderatedListView;

  @NonNull
  public final LinearLayout moderatedPopTopLayout;

  private LibBbsPostsModeratedPopNightBinding(@NonNull LinearLayout rootView,
      @NonNull ListView moderatedListView, @NonNull LinearLayout moderatedPopTopLayout) {
    this.rootView = rootView;
    this.moderatedListView = moderatedListView;
    this.moderatedPopTopLayout = moderatedPopTopLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBbsPostsModeratedPopNightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBbsPostsModeratedPopNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the parent only supplies layout params. A true attachToParent requires
    // a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.lib_bbs_posts_moderated_pop_night, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBbsPostsModeratedPopNightBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can name it.
    int id;
    missingId: {
      // The list is looked up first. If both views are missing, the message names
      // moderatedListView.
      id = R.id.moderatedListView;
      ListView moderatedListView = ViewBindings.findChildViewById(rootView, id);
      if (moderatedListView == null) {
        break missingId;
      }

      id = R.id.moderatedPopTopLayout;
      LinearLayout moderatedPopTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (moderatedPopTopLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LibBbsPostsModeratedPopNightBinding((LinearLayout) rootView, moderatedListView,
          moderatedPopTopLayout);
    }
    // Reached only through a break, with id still holding the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
