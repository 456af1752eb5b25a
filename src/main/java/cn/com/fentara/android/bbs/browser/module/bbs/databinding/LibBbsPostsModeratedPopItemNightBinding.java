/*
 * Binds lib_bbs_posts_moderated_pop_item_night, a LinearLayout root with one TextView. It uses the
 * same ID, moderated_tv_item, and the same field name as the item binding for
 * lib_bbs_posts_moderated_pop_item; only the layout resource it inflates differs. inflate builds
 * the row and calls bind, which throws a NullPointerException naming the ID if the TextView is
 * absent.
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

public final class LibBbsPostsModeratedPopItemNightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView moderatedTvItem;

  private LibBbsPostsModeratedPopItemNightBinding(@NonNull LinearLayout rootView,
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
  public static LibBbsPostsModeratedPopItemNightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBbsPostsModeratedPopItemNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only supplies layout params. attachToParent true
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.lib_bbs_posts_moderated_pop_item_night, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBbsPostsModeratedPopItemNightBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can name it.
    int id;
    missingId: {
      id = R.id.moderated_tv_item;
      // The search covers views below rootView, not the root itself.
      TextView moderatedTvItem = ViewBindings.findChildViewById(rootView, id);
      if (moderatedTvItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LibBbsPostsModeratedPopItemNightBinding((LinearLayout) rootView, moderatedTvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
