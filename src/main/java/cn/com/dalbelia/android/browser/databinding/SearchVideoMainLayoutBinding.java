/*
 * Wraps the search_video_main_layout layout: a FrameLayout root and the PullToRefreshListView with
 * id search_video_list beneath it. The inflate overloads load the layout and hand its root to
 * bind, which returns a binding only if that list is found and otherwise throws, naming its id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

public final class SearchVideoMainLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PullToRefreshListView searchVideoList;

  private SearchVideoMainLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull PullToRefreshListView searchVideoList) {
    this.rootView = rootView;
    this.searchVideoList = searchVideoList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchVideoMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchVideoMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_video_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchVideoMainLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always means search_video_list was not found among the
    // root's descendants, so the message ends in id/search_video_list.
    missingId: {
      id = R.id.search_video_list;
      PullToRefreshListView searchVideoList = ViewBindings.findChildViewById(rootView, id);
      if (searchVideoList == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new SearchVideoMainLayoutBinding((FrameLayout) rootView, searchVideoList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
