/*
 * Binds the recommend_video_group_recyclerview_item layout, whose root is a FrameLayout, to a
 * holder with two image views and a title text view. The root is reachable through getRoot and
 * again through recommendVideoGroupItem. inflate creates the tree, and bind resolves the three
 * children, throwing on the first that is absent.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.com.dalbelia.android.browser.R;

/**
 * A view binding class for the layout 'recommend_video_group_recyclerview_item'.
 */
public final class RecommendVideoGroupRecyclerviewItemBinding implements ViewBinding {
  /**
   * Typed FrameLayout, unlike the LinearLayout roots of the other recommend item bindings, so
   * getRoot returns a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView; bind sets it by casting the root, not by an id lookup.
   */
  @NonNull
  public final FrameLayout recommendVideoGroupItem;

  @NonNull
  public final ImageView recommendLittleVideoCover;

  @NonNull
  public final ImageView recommendLittleVideoCoverBg;

  @NonNull
  public final TextView tvTitle;

  private RecommendVideoGroupRecyclerviewItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout recommendVideoGroupItem, @NonNull ImageView recommendLittleVideoCover, @NonNull ImageView recommendLittleVideoCoverBg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recommendVideoGroupItem = recommendVideoGroupItem;
    this.recommendLittleVideoCover = recommendLittleVideoCover;
    this.recommendLittleVideoCoverBg = recommendLittleVideoCoverBg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendVideoGroupRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendVideoGroupRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the parent's layout params without attaching; addView then attaches
    // only on request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.recommend_video_group_recyclerview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendVideoGroupRecyclerviewItemBinding bind(@NonNull View rootView) {
    int id;
    // The order is recommend_little_video_cover, recommend_little_video_cover_bg, tv_title. If the
    // cover image is the only one missing, the block breaks at once and the message names it.
    missingId: {
      id = R.id.recommend_little_video_cover;
      ImageView recommendLittleVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (recommendLittleVideoCover == null) {
        break missingId;
      }

      id = R.id.recommend_little_video_cover_bg;
      ImageView recommendLittleVideoCoverBg = ViewBindings.findChildViewById(rootView, id);
      if (recommendLittleVideoCoverBg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, but only after all three
      // children were found.
      FrameLayout recommendVideoGroupItem = (FrameLayout) rootView;

      return new RecommendVideoGroupRecyclerviewItemBinding((FrameLayout) rootView, recommendVideoGroupItem, recommendLittleVideoCover, recommendLittleVideoCoverBg, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
