/*
 * Binds the recommend_channels_recyclerview_item layout to typed fields: a cover ImageView, a
 * title TextView, and the root LinearLayout, which is stored twice. inflate builds the tree and
 * passes its root to bind. bind looks up the two children and throws as soon as one is missing.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class RecommendChannelsRecyclerviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView recommendChannelsCover;

  @NonNull
  public final LinearLayout recommendChannelsItem;

  @NonNull
  public final TextView tvTitle;

  private RecommendChannelsRecyclerviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView recommendChannelsCover, @NonNull LinearLayout recommendChannelsItem,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recommendChannelsCover = recommendChannelsCover;
    this.recommendChannelsItem = recommendChannelsItem;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendChannelsRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendChannelsRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the layout's own root the return value. The parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.recommend_channels_recyclerview_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If recommend_channels_cover is missing, the exception names it and tv_title is never looked
   * up.
   */
  @NonNull
  public static RecommendChannelsRecyclerviewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recommend_channels_cover;
      ImageView recommendChannelsCover = ViewBindings.findChildViewById(rootView, id);
      if (recommendChannelsCover == null) {
        break missingId;
      }

      // This field is the root itself, so it is taken by casting rather than looked up among the
      // children. A root that is not a LinearLayout throws ClassCastException here, before
      // tv_title is checked.
      LinearLayout recommendChannelsItem = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RecommendChannelsRecyclerviewItemBinding((LinearLayout) rootView,
          recommendChannelsCover, recommendChannelsItem, tvTitle);
    }
    // id holds the last lookup attempted, which is the one that failed, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
