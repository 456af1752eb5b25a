/*
 * Binds the lib_bbs_posts_select_pop layout, a LinearLayout root with two TextViews, to typed
 * fields. The root is exposed twice, through getRoot and as postsSelectPopBg. bind finds only the
 * two text views by id and throws with the resource name of the first one it cannot find.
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

public final class LibBbsPostsSelectPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView onlyseeOwner;

  @NonNull
  public final LinearLayout postsSelectPopBg;

  @NonNull
  public final TextView seeAll;

  private LibBbsPostsSelectPopBinding(@NonNull LinearLayout rootView,
      @NonNull TextView onlyseeOwner, @NonNull LinearLayout postsSelectPopBg,
      @NonNull TextView seeAll) {
    this.rootView = rootView;
    this.onlyseeOwner = onlyseeOwner;
    this.postsSelectPopBg = postsSelectPopBg;
    this.seeAll = seeAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBbsPostsSelectPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and has no layout params taken
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBbsPostsSelectPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lib_bbs_posts_select_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBbsPostsSelectPopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.onlysee_owner;
      TextView onlyseeOwner = ViewBindings.findChildViewById(rootView, id);
      if (onlyseeOwner == null) {
        break missingId;
      }

      // Taken straight from the root with no id lookup. A root of another type throws
      // ClassCastException here, before see_all is looked up.
      LinearLayout postsSelectPopBg = (LinearLayout) rootView;

      // id is reset before this lookup. Had onlysee_owner been missing, the block would already
      // have exited with that view's id.
      id = R.id.see_all;
      TextView seeAll = ViewBindings.findChildViewById(rootView, id);
      if (seeAll == null) {
        break missingId;
      }

      return new LibBbsPostsSelectPopBinding((LinearLayout) rootView, onlyseeOwner, postsSelectPopBg,
          seeAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
