/*
 * Binds the lib_app_post_mypost layout, whose root is a LinearLayout, to three required children:
 * a FrameLayout, a PullToRefreshListView and a RelativeLayout found under other_no_data. inflate
 * builds the tree and hands the new root to bind. bind looks up each child in turn and either
 * returns a binding with every field filled or throws, naming the first id it could not find.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.common.widget.refreshlist.PullToRefreshListView;

public final class LibAppPostMypostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final PullToRefreshListView listViewPost;

  @NonNull
  public final RelativeLayout otherNoData;

  private LibAppPostMypostBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull PullToRefreshListView listViewPost,
      @NonNull RelativeLayout otherNoData) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.listViewPost = listViewPost;
    this.otherNoData = otherNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibAppPostMypostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibAppPostMypostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the returned view the layout's own top view, which
    // is what bind expects. Attaching is done afterwards, only when asked.
    View root = inflater.inflate(R.layout.lib_app_post_mypost, parent, false);
    // A true flag together with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibAppPostMypostBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The lookup order decides which id is reported when several are absent: frameLayout first,
    // then listView_post, then other_no_data.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.listView_post;
      PullToRefreshListView listViewPost = ViewBindings.findChildViewById(rootView, id);
      if (listViewPost == null) {
        break missingId;
      }

      id = R.id.other_no_data;
      RelativeLayout otherNoData = ViewBindings.findChildViewById(rootView, id);
      if (otherNoData == null) {
        break missingId;
      }

      // The cast assumes the top view is a LinearLayout. Any other root type raises
      // ClassCastException here, after all three lookups have passed.
      return new LibAppPostMypostBinding((LinearLayout) rootView, frameLayout, listViewPost,
          otherNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
