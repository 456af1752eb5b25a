/*
 * Binds the video post detail layout: a FrameLayout that holds the player view and two included
 * layouts, one horizontal and one vertical, each wrapped in its own binding. The inflate overloads
 * inflate fragment_post_video_detail without attaching, optionally add it to the parent, and pass
 * the root to bind. bind looks up the three ids in order and throws on the first missing one.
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
import cn.com.fentara.android.community.widget.video.CommunityVideoPlayerView;

public final class FragmentPostVideoDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Both included layouts are required and bound together, so the layout must contain each of them
   * whichever one the caller later shows.
   */
  @NonNull
  public final IncludePostVideoDetailHorizontalBinding horizontal;

  @NonNull
  public final IncludePostVideoDetailVerticalBinding vertical;

  @NonNull
  public final CommunityVideoPlayerView videoView;

  private FragmentPostVideoDetailBinding(@NonNull FrameLayout rootView,
      @NonNull IncludePostVideoDetailHorizontalBinding horizontal,
      @NonNull IncludePostVideoDetailVerticalBinding vertical,
      @NonNull CommunityVideoPlayerView videoView) {
    this.rootView = rootView;
    this.horizontal = horizontal;
    this.vertical = vertical;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_post_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostVideoDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error message.
    int id;
    missingId: {
      id = R.id.horizontal;
      View horizontal = ViewBindings.findChildViewById(rootView, id);
      if (horizontal == null) {
        break missingId;
      }
      // This nested binding is built before vertical is checked; if vertical is missing, the throw
      // still happens and the binding built here is never returned.
      IncludePostVideoDetailHorizontalBinding binding_horizontal = IncludePostVideoDetailHorizontalBinding.bind(horizontal);

      id = R.id.vertical;
      View vertical = ViewBindings.findChildViewById(rootView, id);
      if (vertical == null) {
        break missingId;
      }
      IncludePostVideoDetailVerticalBinding binding_vertical = IncludePostVideoDetailVerticalBinding.bind(vertical);

      id = R.id.video_view;
      CommunityVideoPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Casting rootView to FrameLayout needs the layout root to be one; any other root type
      // throws a ClassCastException after all three lookups have succeeded.
      return new FragmentPostVideoDetailBinding((FrameLayout) rootView, binding_horizontal,
          binding_vertical, videoView);
    }
    // For example, a missing player yields "cn.com.dalbelia.android.browser:id/video_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
