/*
 * Binds the activity_new_channels layout: a ConstraintLayout root holding a
 * NestedScrollingBaseWebView2, a SmartRefreshLayout, a CommonRefreshHeaderViewV2, several image
 * and plain views, a RelativeLayout and a LinearLayout. inflate builds the tree and passes its
 * root to bind. bind looks up twelve child views in field order and either returns a binding
 * holding all of them or throws naming the first one absent. Each lookup searches the whole
 * subtree of every child of the root, so these views may sit at any depth below it.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.webview.NestedScrollingBaseWebView2;
import cn.com.fentara.android.common.widget.refreshweb.CommonRefreshHeaderViewV2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityNewChannelsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollingBaseWebView2 activityWebview;

  @NonNull
  public final ImageView bgIv;

  /**
   * Typed as plain View, so only base View members are reachable without a cast; the same holds
   * for middleCoverBottomView, middleCoverView and topView.
   */
  @NonNull
  public final View dividerLineView;

  @NonNull
  public final ImageView indicatorBgIv;

  @NonNull
  public final RelativeLayout layoutFillVideo;

  @NonNull
  public final CommonRefreshHeaderViewV2 listRefreshHeader;

  @NonNull
  public final ImageView middleBgIv;

  @NonNull
  public final View middleCoverBottomView;

  @NonNull
  public final View middleCoverView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout rvContainerLl;

  @NonNull
  public final View topView;

  /**
   * Private; bind is the only caller and passes the views in the order it found them, which
   * matches the parameter order here.
   */
  private ActivityNewChannelsBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollingBaseWebView2 activityWebview, @NonNull ImageView bgIv,
      @NonNull View dividerLineView, @NonNull ImageView indicatorBgIv,
      @NonNull RelativeLayout layoutFillVideo,
      @NonNull CommonRefreshHeaderViewV2 listRefreshHeader, @NonNull ImageView middleBgIv,
      @NonNull View middleCoverBottomView, @NonNull View middleCoverView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout rvContainerLl,
      @NonNull View topView) {
    this.rootView = rootView;
    this.activityWebview = activityWebview;
    this.bgIv = bgIv;
    this.dividerLineView = dividerLineView;
    this.indicatorBgIv = indicatorBgIv;
    this.layoutFillVideo = layoutFillVideo;
    this.listRefreshHeader = listRefreshHeader;
    this.middleBgIv = middleBgIv;
    this.middleCoverBottomView = middleCoverBottomView;
    this.middleCoverView = middleCoverView;
    this.refreshLayout = refreshLayout;
    this.rvContainerLl = rvContainerLl;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewChannelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params; attaching is left to the addView below, which throws
    // NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_new_channels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewChannelsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.activity_webview;
      // The assignment fixes the generic return type, so a view found under this id but of another
      // class throws ClassCastException here rather than leaving the block with a named id.
      NestedScrollingBaseWebView2 activityWebview = ViewBindings.findChildViewById(rootView, id);
      if (activityWebview == null) {
        break missingId;
      }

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

      id = R.id.layout_fill_video;
      RelativeLayout layoutFillVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutFillVideo == null) {
        break missingId;
      }

      id = R.id.list_refresh_header;
      // Lookups run in a fixed order, so with both list_refresh_header and refreshLayout absent,
      // only list_refresh_header is reported.
      CommonRefreshHeaderViewV2 listRefreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (listRefreshHeader == null) {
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

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvContainerLl;
      LinearLayout rvContainerLl = ViewBindings.findChildViewById(rootView, id);
      if (rvContainerLl == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Reached only after all twelve lookups found a view; a root that is not a ConstraintLayout
      // still throws ClassCastException at this cast.
      return new ActivityNewChannelsBinding((ConstraintLayout) rootView, activityWebview, bgIv,
          dividerLineView, indicatorBgIv, layoutFillVideo, listRefreshHeader, middleBgIv,
          middleCoverBottomView, middleCoverView, refreshLayout, rvContainerLl, topView);
    }
    // For example, if only topView is absent, the eleven views before it are found and id is
    // R.id.topView. The message then ends with its full resource name, such as package:id/topView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
