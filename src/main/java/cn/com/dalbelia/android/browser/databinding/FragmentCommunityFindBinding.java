/*
 * Holds typed references to the fourteen child views of the fragment_community_find layout under
 * its ConstraintLayout root. A caller gets an instance either from inflate, which builds the tree
 * from the layout resource and then binds it, or by handing an already inflated root to bind. bind
 * resolves the children one at a time in a fixed order and constructs the object only when every
 * lookup succeeds, so every field of an instance is non-null. A missing view stops the lookups at
 * once and raises a NullPointerException naming that view's resource.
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

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.widget.scroll.CustomConsecutiveScrollerLayout;
import cn.com.fentara.android.common.widget.NewCustomException;
import cn.com.fentara.android.community.find.widget.CommunityFindHeaderView;
import cn.com.fentara.android.community.find.widget.CommunityToggleView;
import cn.com.fentara.android.community.square.widget.CommunityAdBannerView;
import cn.com.fentara.android.community.widget.PostShareFloatView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCommunityFindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommunityAdBannerView adBannerView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final CommunityToggleView communityToggleView;

  /**
   * This field is typed only as View, as are topAdTop and topHalfCornerView, so callers get only
   * View methods through it without a cast.
   */
  @NonNull
  public final View communityToggleViewTop;

  @NonNull
  public final CommunityFindHeaderView headerView;

  @NonNull
  public final NewCustomException pageStatusView;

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
  public final View topAdTop;

  @NonNull
  public final View topHalfCornerView;

  @NonNull
  public final ImageView writePostIv;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument was found.
   */
  private FragmentCommunityFindBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommunityAdBannerView adBannerView, @NonNull ImageView bg,
      @NonNull CommunityToggleView communityToggleView, @NonNull View communityToggleViewTop,
      @NonNull CommunityFindHeaderView headerView, @NonNull NewCustomException pageStatusView,
      @NonNull PostShareFloatView postShareFloatView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rv, @NonNull CustomConsecutiveScrollerLayout scrollerLayout,
      @NonNull RecyclerView topAdRv, @NonNull View topAdTop, @NonNull View topHalfCornerView,
      @NonNull ImageView writePostIv) {
    this.rootView = rootView;
    this.adBannerView = adBannerView;
    this.bg = bg;
    this.communityToggleView = communityToggleView;
    this.communityToggleViewTop = communityToggleViewTop;
    this.headerView = headerView;
    this.pageStatusView = pageStatusView;
    this.postShareFloatView = postShareFloatView;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.scrollerLayout = scrollerLayout;
    this.topAdRv = topAdRv;
    this.topAdTop = topAdTop;
    this.topHalfCornerView = topHalfCornerView;
    this.writePostIv = writePostIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityFindBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without a container's layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; the attach is done by the addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_community_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityFindBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the throw with id still naming
    // that view. For example, if ad_banner_view, bg and community_toggle_view exist but
    // community_toggle_view_top does not, the fourth step breaks with id equal to
    // R.id.community_toggle_view_top, and the remaining ten lookups never run.
    missingId: {
      id = R.id.ad_banner_view;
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
      CommunityFindHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.page_status_view;
      NewCustomException pageStatusView = ViewBindings.findChildViewById(rootView, id);
      if (pageStatusView == null) {
        break missingId;
      }

      // Some ids here, such as postShareFloatView, topAdRv, topAdTop and topHalfCornerView, are
      // camel case rather than underscored. The R.id names must match the layout exactly.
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

      id = R.id.topAdTop;
      View topAdTop = ViewBindings.findChildViewById(rootView, id);
      if (topAdTop == null) {
        break missingId;
      }

      id = R.id.topHalfCornerView;
      View topHalfCornerView = ViewBindings.findChildViewById(rootView, id);
      if (topHalfCornerView == null) {
        break missingId;
      }

      id = R.id.write_post_iv;
      ImageView writePostIv = ViewBindings.findChildViewById(rootView, id);
      if (writePostIv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after all
      // fourteen children were found.
      return new FragmentCommunityFindBinding((ConstraintLayout) rootView, adBannerView, bg,
          communityToggleView, communityToggleViewTop, headerView, pageStatusView,
          postShareFloatView, refreshLayout, rv, scrollerLayout, topAdRv, topAdTop, topHalfCornerView,
          writePostIv);
    }
    // getResourceName maps the stored int back to a name of the form package:type/entry for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
