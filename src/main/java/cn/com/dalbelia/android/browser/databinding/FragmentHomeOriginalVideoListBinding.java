/*
 * Gives typed access to the views of the fragment_home_original_video_list layout through final
 * public fields. The inflate overloads create the layout from its resource and pass the resulting
 * root to bind. bind looks up seventeen required views by id, starting with bgCover, and builds
 * the binding through the private constructor only after all of them are found. A lookup that
 * returns null ends the search, and a NullPointerException is raised naming the missing view's
 * resource id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.home.hotpoint.widget.HotPointListHeaderView;
import cn.com.fentara.android.browser.widget.scroll.CustomConsecutiveScrollerLayout;
import cn.com.fentara.android.common.widget.NewCustomException;
import cn.com.fentara.android.common.widget.TwoLevelAdView;
import cn.com.fentara.android.common.widget.refreshweb.CommonRefreshHeaderViewV2;
import cn.com.fentara.android.common.widget.refreshweb.TwoLevelRefreshLevel;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * bind is the only path that creates an instance, so any object of this class already has a
 * non-null value in every field; the fields are final and are never reassigned after construction.
 */
public final class FragmentHomeOriginalVideoListBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same view bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First view bind looks for, so a layout that lacks it fails on this id before any other view is
   * checked.
   */
  @NonNull
  public final View bgCover;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final View dividerLineView;

  @NonNull
  public final HotPointListHeaderView headerView;

  @NonNull
  public final ImageView indicatorBgIv;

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
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final LinearLayout rvContainerLl;

  @NonNull
  public final CustomConsecutiveScrollerLayout scrollerLayout;

  @NonNull
  public final TwoLevelAdView secondFloor;

  @NonNull
  public final NewCustomException statusView;

  @NonNull
  public final View topView;

  /**
   * Assigns each argument to its matching field with no checks of its own, relying on bind to pass
   * only views it has already found.
   */
  private FragmentHomeOriginalVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgCover, @NonNull ImageView bgIv, @NonNull View dividerLineView,
      @NonNull HotPointListHeaderView headerView, @NonNull ImageView indicatorBgIv,
      @NonNull ImageView middleBgIv, @NonNull View middleCoverBottomView,
      @NonNull View middleCoverView, @NonNull TwoLevelRefreshLevel refreshHeader,
      @NonNull CommonRefreshHeaderViewV2 refreshHeaderViewV2, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rv, @NonNull LinearLayout rvContainerLl,
      @NonNull CustomConsecutiveScrollerLayout scrollerLayout, @NonNull TwoLevelAdView secondFloor,
      @NonNull NewCustomException statusView, @NonNull View topView) {
    this.rootView = rootView;
    this.bgCover = bgCover;
    this.bgIv = bgIv;
    this.dividerLineView = dividerLineView;
    this.headerView = headerView;
    this.indicatorBgIv = indicatorBgIv;
    this.middleBgIv = middleBgIv;
    this.middleCoverBottomView = middleCoverBottomView;
    this.middleCoverView = middleCoverView;
    this.refreshHeader = refreshHeader;
    this.refreshHeaderViewV2 = refreshHeaderViewV2;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.rvContainerLl = rvContainerLl;
    this.scrollerLayout = scrollerLayout;
    this.secondFloor = secondFloor;
    this.statusView = statusView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Hands back the view that was given to bind; every field of this binding was located below
    // it.
    return rootView;
  }

  @NonNull
  public static FragmentHomeOriginalVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attaching, so the inflated root is created
    // without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeOriginalVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's root rather than
    // parent, and parent is used only to size layout params; attaching happens separately below
    // when asked for.
    View root = inflater.inflate(R.layout.fragment_home_original_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows the optional addView, so if a required view is missing the exception is
    // thrown with root already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeOriginalVideoListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported below.
    int id;
    // break missingId jumps past the return to the code after this block. Because id is set before
    // each lookup, it always names the view whose lookup just failed when control arrives there.
    missingId: {
      // Checks go top to bottom and stop at the first null. For example, if bgCover and bgIv exist
      // but dividerLineView does not, the error names dividerLineView and the remaining fourteen
      // ids are not tried.
      id = R.id.bgCover;
      View bgCover = ViewBindings.findChildViewById(rootView, id);
      if (bgCover == null) {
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

      id = R.id.headerView;
      HotPointListHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.indicatorBgIv;
      ImageView indicatorBgIv = ViewBindings.findChildViewById(rootView, id);
      if (indicatorBgIv == null) {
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

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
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

      // The id resource is second_floor even though the field is secondFloor; the layout file and
      // this line must agree on that spelling.
      id = R.id.second_floor;
      TwoLevelAdView secondFloor = ViewBindings.findChildViewById(rootView, id);
      if (secondFloor == null) {
        break missingId;
      }

      id = R.id.statusView;
      NewCustomException statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Only reached after all seventeen lookups succeed; the cast of rootView throws
      // ClassCastException when the layout root is not a ConstraintLayout, regardless of the
      // children.
      return new FragmentHomeOriginalVideoListBinding((ConstraintLayout) rootView, bgCover, bgIv,
          dividerLineView, headerView, indicatorBgIv, middleBgIv, middleCoverBottomView,
          middleCoverView, refreshHeader, refreshHeaderViewV2, refreshLayout, rv, rvContainerLl,
          scrollerLayout, secondFloor, statusView, topView);
    }
    // Converts the integer id into its resource name so the message identifies which view the
    // layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
