/*
 * Gives typed access to the views of the fragment_small_video layout, whose RelativeLayout root
 * also serves as the rlSmallVideo field. inflate builds the tree and calls bind. bind looks up
 * five children by id in a fixed order and either returns the binding or throws with the first
 * missing id's resource name. getRoot and rlSmallVideo return the same object.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.video.SwipeRefreshLayout;
import cn.com.fentara.android.browser.module.video.VideoRecyclerView;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListViewHeader;

public final class FragmentSmallVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VideoRecyclerView content;

  @NonNull
  public final CustomException exceptionView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final PullToRefreshListViewHeader refreshLayout;

  /**
   * Same object as rootView; bind assigns it by cast rather than by lookup.
   */
  @NonNull
  public final RelativeLayout rlSmallVideo;

  @NonNull
  public final TextView tvSmallVideoEmpty;

  private FragmentSmallVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull VideoRecyclerView content, @NonNull CustomException exceptionView,
      @NonNull SwipeRefreshLayout refresh, @NonNull PullToRefreshListViewHeader refreshLayout,
      @NonNull RelativeLayout rlSmallVideo, @NonNull TextView tvSmallVideoEmpty) {
    this.rootView = rootView;
    this.content = content;
    this.exceptionView = exceptionView;
    this.refresh = refresh;
    this.refreshLayout = refreshLayout;
    this.rlSmallVideo = rlSmallVideo;
    this.tvSmallVideoEmpty = tvSmallVideoEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmallVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root has no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmallVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent only supplies layout params here. Attaching is done by addView, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_small_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmallVideoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.content;
      VideoRecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.exceptionView;
      CustomException exceptionView = ViewBindings.findChildViewById(rootView, id);
      if (exceptionView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      PullToRefreshListViewHeader refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // rlSmallVideo is the root itself, and findChildViewById searches only below rootView, so it
      // is taken by cast. This step sets no id and cannot fail as a missing view, though a root
      // that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rlSmallVideo = (RelativeLayout) rootView;

      id = R.id.tv_small_video_empty;
      TextView tvSmallVideoEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallVideoEmpty == null) {
        break missingId;
      }

      return new FragmentSmallVideoBinding((RelativeLayout) rootView, content, exceptionView,
          refresh, refreshLayout, rlSmallVideo, tvSmallVideoEmpty);
    }
    // id holds whichever lookup failed. For example, a missing refresh_layout after content,
    // exceptionView and refresh were found gives a message naming refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
