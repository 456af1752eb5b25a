/*
 * Binds the lib_bbs_posts_moderated_pop layout, a LinearLayout root with a ListView and a top
 * LinearLayout below it, to typed fields. inflate builds the view tree and hands it to bind. bind
 * looks up both IDs in order and throws a NullPointerException naming the first one absent, so a
 * built instance has no null view.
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

public final class LibBbsPostsModeratedPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView moderatedListView;

  @NonNull
  public final LinearLayout moderatedPopTopLayout;

  private LibBbsPostsModeratedPopBinding(@NonNull LinearLayout rootView,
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
  public static LibBbsPostsModeratedPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBbsPostsModeratedPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the parent only supplies layout params. A true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.lib_bbs_posts_moderated_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBbsPostsModeratedPopBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can name it.
    int id;
    missingId: {
      // moderatedListView is checked first. If both IDs are missing, the exception names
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
      return new LibBbsPostsModeratedPopBinding((LinearLayout) rootView, moderatedListView,
          moderatedPopTopLayout);
    }
    // Reached only after a failed lookup, with id still naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
