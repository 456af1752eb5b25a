/*
 * Binds the single-forum sticky-topic layout, whose LinearLayout root is exposed twice, through
 * getRoot and as llSingleBbsTopicListView, next to one FixedListView child. inflate builds the
 * tree and passes it to bind, which looks up only the list by id.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.common.widget.FixedListView;

public final class LibBbsSingleTopToplicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSingleBbsTopicListView;

  @NonNull
  public final FixedListView lvStickyPost;

  private LibBbsSingleTopToplicBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSingleBbsTopicListView, @NonNull FixedListView lvStickyPost) {
    this.rootView = rootView;
    this.llSingleBbsTopicListView = llSingleBbsTopicListView;
    this.lvStickyPost = lvStickyPost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBbsSingleTopToplicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBbsSingleTopToplicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate paths, attachment happens through addView so the LinearLayout root
    // is returned; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.lib_bbs_single_top_toplic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBbsSingleTopToplicBinding bind(@NonNull View rootView) {
    // The root doubles as this field, so it needs no lookup. The cast runs before any search, so a
    // root of another type fails with ClassCastException before the missing-id path can run.
    LinearLayout llSingleBbsTopicListView = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.lv_sticky_post;
      FixedListView lvStickyPost = ViewBindings.findChildViewById(rootView, id);
      if (lvStickyPost == null) {
        break missingId;
      }

      return new LibBbsSingleTopToplicBinding((LinearLayout) rootView, llSingleBbsTopicListView,
          lvStickyPost);
    }
    // lv_sticky_post is the single id looked up, so it is the only name this message can carry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
