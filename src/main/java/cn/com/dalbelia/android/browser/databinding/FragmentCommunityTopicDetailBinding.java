/*
 * Gives typed access to the views of the topic-detail fragment layout, whose root is a
 * ConstraintLayout. Both inflate overloads end in bind, and callers that already hold an inflated
 * root can call bind directly. bind resolves each required child by resource ID and calls the
 * private constructor only after all thirteen are found, so no field of a returned instance is
 * null. If a child is absent, bind throws a NullPointerException that names it, and no instance is
 * created. The fields are final, so they keep the views found at bind time.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.widget.scroll.CustomConsecutiveScrollerLayout;
import cn.com.fentara.android.community.find.widget.CommunityToggleView;
import cn.com.fentara.android.community.square.widget.CommunityAdBannerView;
import cn.com.fentara.android.community.topic.widget.CommunityTopicHeaderView;
import cn.com.fentara.android.community.widget.PostShareFloatView;
import cn.com.fentara.android.community.widget.ViewPager2Indicator;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCommunityTopicDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and exposed only through getRoot, which
   * returns it typed as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommunityAdBannerView adBannerView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final CommunityToggleView communityToggleView;

  @NonNull
  public final View communityToggleViewTop;

  @NonNull
  public final CommunityTopicHeaderView headerView;

  @NonNull
  public final PostShareFloatView postShareFloatView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final CustomConsecutiveScrollerLayout scrollerLayout;

  @NonNull
  public final RecyclerView topAdRv;

  @NonNull
  public final ViewPager2 voteViewPager;

  @NonNull
  public final ViewPager2Indicator wiewPagerIndicator;

  @NonNull
  public final ImageView writePostIv;

  /**
   * Private, so bind is the only way to create an instance, and it runs this constructor only
   * after every lookup has succeeded.
   */
  private FragmentCommunityTopicDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommunityAdBannerView adBannerView, @NonNull ImageView bg,
      @NonNull CommunityToggleView communityToggleView, @NonNull View communityToggleViewTop,
      @NonNull CommunityTopicHeaderView headerView, @NonNull PostShareFloatView postShareFloatView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rv,
      @NonNull CustomConsecutiveScrollerLayout scrollerLayout, @NonNull RecyclerView topAdRv,
      @NonNull ViewPager2 voteViewPager, @NonNull ViewPager2Indicator wiewPagerIndicator,
      @NonNull ImageView writePostIv) {
    this.rootView = rootView;
    this.adBannerView = adBannerView;
    this.bg = bg;
    this.communityToggleView = communityToggleView;
    this.communityToggleViewTop = communityToggleViewTop;
    this.headerView = headerView;
    this.postShareFloatView = postShareFloatView;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.scrollerLayout = scrollerLayout;
    this.topAdRv = topAdRv;
    this.voteViewPager = voteViewPager;
    this.wiewPagerIndicator = wiewPagerIndicator;
    this.writePostIv = writePostIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and the caller must add getRoot
   * to a container itself.
   */
  @NonNull
  public static FragmentCommunityTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params for the root. Attachment
    // is refused here because inflating with attachment returns the parent rather than the new
    // layout root, and bind needs the layout root. The attachment is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_community_topic_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityTopicDetailBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Each lookup assigns id before searching, so when a null result breaks out of this block, id
    // still holds the ID that failed. For example, if header_view is absent, the first four
    // lookups succeed, id ends as R.id.header_view, and the message names header_view.
    missingId: {
      id = R.id.ad_banner_view;
      // findChildViewById is generic, so if a view of another type uses this ID, the implicit cast
      // fails with a ClassCastException at this assignment rather than producing the missing-view
      // message.
      CommunityAdBannerView adBannerView = ViewBindings.findChildViewById(rootView, id);
      if (adBannerView == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.community_toggle_view;
      CommunityToggleView communityToggleView = ViewBindings.findChildViewById(rootView, id);
      if (communityToggleView == null) {
        break missingId;
      }

      id = R.id.community_toggle_view_top;
      View communityToggleViewTop = ViewBindings.findChildViewById(rootView, id);
      if (communityToggleViewTop == null) {
        break missingId;
      }

      id = R.id.header_view;
      CommunityTopicHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.postShareFloatView;
      PostShareFloatView postShareFloatView = ViewBindings.findChildViewById(rootView, id);
      if (postShareFloatView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.scroller_layout;
      CustomConsecutiveScrollerLayout scrollerLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollerLayout == null) {
        break missingId;
      }

      id = R.id.topAdRv;
      RecyclerView topAdRv = ViewBindings.findChildViewById(rootView, id);
      if (topAdRv == null) {
        break missingId;
      }

      id = R.id.voteViewPager;
      ViewPager2 voteViewPager = ViewBindings.findChildViewById(rootView, id);
      if (voteViewPager == null) {
        break missingId;
      }

      id = R.id.wiewPagerIndicator;
      ViewPager2Indicator wiewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (wiewPagerIndicator == null) {
        break missingId;
      }

      id = R.id.write_post_iv;
      ImageView writePostIv = ViewBindings.findChildViewById(rootView, id);
      if (writePostIv == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so a layout whose root is not a
      // ConstraintLayout fails here with a ClassCastException.
      return new FragmentCommunityTopicDetailBinding((ConstraintLayout) rootView, adBannerView, bg,
          communityToggleView, communityToggleViewTop, headerView, postShareFloatView, refreshLayout,
          rv, scrollerLayout, topAdRv, voteViewPager, wiewPagerIndicator, writePostIv);
    }
    // Reached only through a break. The numeric ID is turned into its full resource name (package,
    // type and entry), so the message points to the exact view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
