/*
 * Wraps the inflated information-channel layout, whose root is a ConstraintLayout, and holds typed
 * references to fourteen of its child views, several of them custom widget types. Both inflate
 * overloads end in bind. bind looks up each child by ID in a fixed order and throws on the first
 * one absent, so a binding exists only with every field set. The fields are final and public;
 * callers read them directly and reach the root through getRoot.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.home.HomeRecyclerView;
import cn.com.fentara.android.browser.widget.scroll.CustomConsecutiveScrollerLayout;
import cn.com.fentara.android.common.widget.TwoLevelAdView;
import cn.com.fentara.android.common.widget.refreshweb.CommonRefreshHeaderViewV2;
import cn.com.fentara.android.common.widget.refreshweb.TwoLevelRefreshLevel;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class NewInformationChannelsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the layout's ConstraintLayout root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgIv;

  /**
   * Typed as plain View, like middleCoverBottomView, middleCoverView and topView, so bind only
   * requires some view with this ID to exist, whatever its class.
   */
  @NonNull
  public final View dividerLineView;

  @NonNull
  public final ImageView indicatorBgIv;

  @NonNull
  public final HomeRecyclerView informationChannelList;

  @NonNull
  public final SmartRefreshLayout layoutSmartRefresh;

  @NonNull
  public final ImageView middleBgIv;

  @NonNull
  public final View middleCoverBottomView;

  @NonNull
  public final View middleCoverView;

  @NonNull
  public final TwoLevelRefreshLevel refreshHeader;

  @NonNull
  public final CommonRefreshHeaderViewV2 refreshHeaderViewV2;

  @NonNull
  public final LinearLayout rvContainerLl;

  @NonNull
  public final CustomConsecutiveScrollerLayout scrollerLayout;

  @NonNull
  public final TwoLevelAdView secondFloor;

  @NonNull
  public final View topView;

  private NewInformationChannelsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgIv,
      @NonNull View dividerLineView, @NonNull ImageView indicatorBgIv,
      @NonNull HomeRecyclerView informationChannelList,
      @NonNull SmartRefreshLayout layoutSmartRefresh, @NonNull ImageView middleBgIv,
      @NonNull View middleCoverBottomView, @NonNull View middleCoverView,
      @NonNull TwoLevelRefreshLevel refreshHeader,
      @NonNull CommonRefreshHeaderViewV2 refreshHeaderViewV2, @NonNull LinearLayout rvContainerLl,
      @NonNull CustomConsecutiveScrollerLayout scrollerLayout,
      @NonNull TwoLevelAdView secondFloor, @NonNull View topView) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.dividerLineView = dividerLineView;
    this.indicatorBgIv = indicatorBgIv;
    this.informationChannelList = informationChannelList;
    this.layoutSmartRefresh = layoutSmartRefresh;
    this.middleBgIv = middleBgIv;
    this.middleCoverBottomView = middleCoverBottomView;
    this.middleCoverView = middleCoverView;
    this.refreshHeader = refreshHeader;
    this.refreshHeaderViewV2 = refreshHeaderViewV2;
    this.rvContainerLl = rvContainerLl;
    this.scrollerLayout = scrollerLayout;
    this.secondFloor = secondFloor;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewInformationChannelsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no container layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewInformationChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params suited to it; attaching is
    // forced off here and done below only on request.
    View root = inflater.inflate(R.layout.new_information_channels, parent, false);
    // attachToParent with a null parent makes addView throw, so callers passing true must also
    // pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewInformationChannelsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // A failed lookup leaves this labeled block early; control cannot run off its end because the
    // block finishes with a return.
    missingId: {
      id = R.id.bgIv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.dividerLineView;
      View dividerLineView = ViewBindings.findChildViewById(rootView, id);
      if (dividerLineView == null) {
        break missingId;
      }

      id = R.id.indicatorBgIv;
      ImageView indicatorBgIv = ViewBindings.findChildViewById(rootView, id);
      if (indicatorBgIv == null) {
        break missingId;
      }

      id = R.id.information_channel_list;
      // The generic lookup is cast to the declared type at this assignment, so a view with this ID
      // but of another class fails with ClassCastException rather than the missing-view error; the
      // same holds for every specifically typed lookup here.
      HomeRecyclerView informationChannelList = ViewBindings.findChildViewById(rootView, id);
      if (informationChannelList == null) {
        break missingId;
      }

      id = R.id.layout_smart_refresh;
      SmartRefreshLayout layoutSmartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutSmartRefresh == null) {
        break missingId;
      }

      id = R.id.middleBgIv;
      ImageView middleBgIv = ViewBindings.findChildViewById(rootView, id);
      if (middleBgIv == null) {
        break missingId;
      }

      id = R.id.middleCoverBottomView;
      View middleCoverBottomView = ViewBindings.findChildViewById(rootView, id);
      if (middleCoverBottomView == null) {
        break missingId;
      }

      id = R.id.middleCoverView;
      View middleCoverView = ViewBindings.findChildViewById(rootView, id);
      if (middleCoverView == null) {
        break missingId;
      }

      id = R.id.refreshHeader;
      TwoLevelRefreshLevel refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.refreshHeaderViewV2;
      CommonRefreshHeaderViewV2 refreshHeaderViewV2 = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeaderViewV2 == null) {
        break missingId;
      }

      id = R.id.rvContainerLl;
      LinearLayout rvContainerLl = ViewBindings.findChildViewById(rootView, id);
      if (rvContainerLl == null) {
        break missingId;
      }

      id = R.id.scrollerLayout;
      CustomConsecutiveScrollerLayout scrollerLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollerLayout == null) {
        break missingId;
      }

      id = R.id.second_floor;
      TwoLevelAdView secondFloor = ViewBindings.findChildViewById(rootView, id);
      if (secondFloor == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The root is cast unchecked; a root that is not a ConstraintLayout throws
      // ClassCastException here, and only after all fourteen lookups have succeeded.
      return new NewInformationChannelsBinding((ConstraintLayout) rootView, bgIv, dividerLineView,
          indicatorBgIv, informationChannelList, layoutSmartRefresh, middleBgIv,
          middleCoverBottomView, middleCoverView, refreshHeader, refreshHeaderViewV2, rvContainerLl,
          scrollerLayout, secondFloor, topView);
    }
    // id holds the ID of the first failed lookup in the order above; for example, with every view
    // present except scrollerLayout, the eleven earlier lookups succeed, id equals
    // R.id.scrollerLayout, and secondFloor and topView are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException rather than a resource error, with the full resource name
    // in package:id/entry form appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
