/*
 * Holds the views of the search_forum_header layout: the root LinearLayout, exposed again as
 * forumContainer, plus a FixedGridView and a TextView found beneath it. inflate loads the layout
 * and hands its root to bind, which looks up the two children in a fixed order and either builds
 * the binding or throws, naming the first id it could not find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.FixedGridView;

public final class SearchForumHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout forumContainer;

  @NonNull
  public final FixedGridView searchForumGridLayout;

  @NonNull
  public final TextView searchForumTv;

  private SearchForumHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout forumContainer, @NonNull FixedGridView searchForumGridLayout,
      @NonNull TextView searchForumTv) {
    this.rootView = rootView;
    this.forumContainer = forumContainer;
    this.searchForumGridLayout = searchForumGridLayout;
    this.searchForumTv = searchForumTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchForumHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchForumHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_forum_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchForumHeaderBinding bind(@NonNull View rootView) {
    // The root is cast rather than looked up, because ViewBindings.findChildViewById searches only
    // descendants and skips the view it starts from; a root that is not a LinearLayout raises
    // ClassCastException here.
    LinearLayout forumContainer = (LinearLayout) rootView;

    int id;
    // id is set before each lookup, so breaking out of this block leaves it holding the id that
    // failed; if the grid is found but search_forum_tv is not, id ends as R.id.search_forum_tv.
    missingId: {
      id = R.id.search_forum_grid_layout;
      FixedGridView searchForumGridLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchForumGridLayout == null) {
        break missingId;
      }

      id = R.id.search_forum_tv;
      TextView searchForumTv = ViewBindings.findChildViewById(rootView, id);
      if (searchForumTv == null) {
        break missingId;
      }

      return new SearchForumHeaderBinding((LinearLayout) rootView, forumContainer,
          searchForumGridLayout, searchForumTv);
    }
    // getResourceName turns the numeric id into its "package:id/name" form for the message, here
    // ending in id/search_forum_grid_layout or id/search_forum_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
