/*
 * Binds the one-row layout lib_bbs_posts_moderated_pop_item, a LinearLayout root with one
 * TextView, to a typed field. inflate creates the row and calls bind. bind requires
 * moderated_tv_item below the root and throws a NullPointerException naming it if absent.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibBbsPostsModeratedPopItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView moderatedTvItem;

  private LibBbsPostsModeratedPopItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView moderatedTvItem) {
    this.rootView = rootView;
    this.moderatedTvItem = moderatedTvItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBbsPostsModeratedPopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBbsPostsModeratedPopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only supplies layout params for the row. The row is
    // added to the parent only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.lib_bbs_posts_moderated_pop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBbsPostsModeratedPopItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can name it.
    int id;
    missingId: {
      id = R.id.moderated_tv_item;
      // The search covers views below rootView, so the root itself never matches this ID.
      TextView moderatedTvItem = ViewBindings.findChildViewById(rootView, id);
      if (moderatedTvItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row's root is not a LinearLayout.
      return new LibBbsPostsModeratedPopItemBinding((LinearLayout) rootView, moderatedTvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
