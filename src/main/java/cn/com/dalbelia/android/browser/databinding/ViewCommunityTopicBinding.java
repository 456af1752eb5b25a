/*
 * Binds the view_community_topic layout to typed fields. Its four required children are of the
 * widget types CommunityHotRankView, CommunityHotTopicView, CommunityTodayTopicView and
 * UserInfluenceRankView. inflate adds the layout's views to the given parent and binds that
 * parent, so the parent becomes the root. bind finds each child by id in a fixed order and builds
 * the binding only if all four exist. Otherwise it throws an exception carrying the resource name
 * of the first missing id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.community.square.widget.CommunityHotRankView;
import cn.com.fentara.android.community.square.widget.CommunityHotTopicView;
import cn.com.fentara.android.community.square.widget.CommunityTodayTopicView;
import cn.com.fentara.android.community.square.widget.UserInfluenceRankView;

public final class ViewCommunityTopicBinding implements ViewBinding {
  /**
   * Holds the object passed to bind. When the binding comes from inflate, this is the parent
   * container given there.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CommunityHotRankView communityHotRankView;

  @NonNull
  public final CommunityHotTopicView communityHotTopicView;

  @NonNull
  public final CommunityTodayTopicView communityTodayTopicView;

  @NonNull
  public final UserInfluenceRankView userInfluenceRankView;

  private ViewCommunityTopicBinding(@NonNull View rootView,
      @NonNull CommunityHotRankView communityHotRankView,
      @NonNull CommunityHotTopicView communityHotTopicView,
      @NonNull CommunityTodayTopicView communityTodayTopicView,
      @NonNull UserInfluenceRankView userInfluenceRankView) {
    this.rootView = rootView;
    this.communityHotRankView = communityHotRankView;
    this.communityHotTopicView = communityHotTopicView;
    this.communityTodayTopicView = communityTodayTopicView;
    this.userInfluenceRankView = userInfluenceRankView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommunityTopicBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not checked at run time, so null is rejected before any inflation
    // happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_community_topic, parent);
    return ViewCommunityTopicBinding.bind(parent);
  }

  @NonNull
  public static ViewCommunityTopicBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here first. A failed lookup breaks out of the labeled block, and
    // the code after it reports whichever id was stored last.
    int id;
    missingId: {
      id = R.id.community_hot_rank_view;
      // The result is cast to CommunityHotRankView. If the layout holds a different view class
      // under this id, a ClassCastException is thrown here instead of the missing-id error.
      CommunityHotRankView communityHotRankView = ViewBindings.findChildViewById(rootView, id);
      if (communityHotRankView == null) {
        break missingId;
      }

      id = R.id.community_hot_topic_view;
      CommunityHotTopicView communityHotTopicView = ViewBindings.findChildViewById(rootView, id);
      if (communityHotTopicView == null) {
        break missingId;
      }

      id = R.id.community_today_topic_view;
      CommunityTodayTopicView communityTodayTopicView = ViewBindings.findChildViewById(rootView, id);
      if (communityTodayTopicView == null) {
        break missingId;
      }

      id = R.id.user_influence_rank_view;
      UserInfluenceRankView userInfluenceRankView = ViewBindings.findChildViewById(rootView, id);
      if (userInfluenceRankView == null) {
        break missingId;
      }

      // Only reachable after all four widgets were found, which keeps the NonNull fields non-null.
      return new ViewCommunityTopicBinding(rootView, communityHotRankView, communityHotTopicView,
          communityTodayTopicView, userInfluenceRankView);
    }
    // Example: if community_hot_rank_view and community_hot_topic_view are found but
    // community_today_topic_view is not, id still holds that third id, and the message ends with
    // its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
