/*
 * Binds relevent_forum_ll, a LinearLayout root holding one FixedGridView. inflate builds the tree
 * and calls bind, which looks up search_forum_grid_layout. bind either returns a holder with both
 * references or throws a NullPointerException naming that id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.FixedGridView;

public final class ReleventForumLlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with search_forum_grid_layout must be a FixedGridView, or the assignment in bind
   * throws a ClassCastException.
   */
  @NonNull
  public final FixedGridView searchForumGridLayout;

  private ReleventForumLlBinding(@NonNull LinearLayout rootView,
      @NonNull FixedGridView searchForumGridLayout) {
    this.rootView = rootView;
    this.searchForumGridLayout = searchForumGridLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReleventForumLlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReleventForumLlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.relevent_forum_ll, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReleventForumLlBinding bind(@NonNull View rootView) {
    // With only one child to find, the missing-view check is written inline, without a labelled
    // block.
    int id = R.id.search_forum_grid_layout;
    FixedGridView searchForumGridLayout = ViewBindings.findChildViewById(rootView, id);
    if (searchForumGridLayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a LinearLayout for this cast to succeed.
    return new ReleventForumLlBinding((LinearLayout) rootView, searchForumGridLayout);
  }
}
