/*
 * Binds the recommend_intelligent_videos_recyclerview_item layout to typed fields: a cover
 * ImageView, a title TextView, a play-icon ImageView, and the root LinearLayout, which is stored
 * twice. inflate creates the tree and delegates to bind. bind checks each child id in order and
 * builds the binding only when all three are present.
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

public final class RecommendIntelligentVideosRecyclerviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView recommendIntelligentVideosCover;

  @NonNull
  public final LinearLayout recommendIntelligentVideosItem;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView videoPlayIcon;

  private RecommendIntelligentVideosRecyclerviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView recommendIntelligentVideosCover,
      @NonNull LinearLayout recommendIntelligentVideosItem, @NonNull TextView tvTitle,
      @NonNull ImageView videoPlayIcon) {
    this.rootView = rootView;
    this.recommendIntelligentVideosCover = recommendIntelligentVideosCover;
    this.recommendIntelligentVideosItem = recommendIntelligentVideosItem;
    this.tvTitle = tvTitle;
    this.videoPlayIcon = videoPlayIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendIntelligentVideosRecyclerviewItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendIntelligentVideosRecyclerviewItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // attaching it, so the returned view is the layout's own root.
    View root = inflater.inflate(R.layout.recommend_intelligent_videos_recyclerview_item, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendIntelligentVideosRecyclerviewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recommend_intelligent_videos_cover;
      ImageView recommendIntelligentVideosCover = ViewBindings.findChildViewById(rootView, id);
      if (recommendIntelligentVideosCover == null) {
        break missingId;
      }

      // The item field is the root view itself, taken by a cast rather than a child lookup. A
      // non-LinearLayout root throws ClassCastException at this point.
      LinearLayout recommendIntelligentVideosItem = (LinearLayout) rootView;

      // The tv_title id is also used by other layouts. The lookup searches only under this
      // rootView, so it finds this layout's own title.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This lookup is last, so it is reported only when the cover and title were both found.
      id = R.id.video_play_icon;
      ImageView videoPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayIcon == null) {
        break missingId;
      }

      return new RecommendIntelligentVideosRecyclerviewItemBinding((LinearLayout) rootView,
          recommendIntelligentVideosCover, recommendIntelligentVideosItem, tvTitle, videoPlayIcon);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
