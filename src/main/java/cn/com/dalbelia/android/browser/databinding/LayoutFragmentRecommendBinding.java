/*
 * Gathers the views of layout_fragment_recommend into one object: a ConstraintLayout root plus
 * sixteen required children, among them a SmartRefreshLayout, two refresh header views, a scroller
 * layout and a RecyclerView. The flow matches LayoutExpertHeaderBinding. inflate produces the
 * tree, and bind finds each child by id in the listed order and throws on the first absent one.
 * Only then does bind call the private constructor. Unlike the expert header, every public field
 * here comes from a lookup, so the root is reachable only through getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.widget.scroll.CustomConsecutiveScrollerLayout;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.TwoLevelAdView;
import cn.com.fentara.android.common.widget.refreshweb.CommonRefreshHeaderViewV2;
import cn.com.fentara.android.common.widget.refreshweb.TwoLevelRefreshLevel;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A view binding ({@link ViewBinding}) class for the file layout/layout_fragment_recommend.xml.
 */
public final class LayoutFragmentRecommendBinding implements ViewBinding {
  /**
   * Kept private and exposed only by getRoot. bind casts the root to ConstraintLayout only after
   * all sixteen lookups succeed, so a root of another type gives ClassCastException rather than
   * the missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomException acex;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final View dividerLineView;

  @NonNull
  public final TwoLevelRefreshLevel header;

  @NonNull
  public final ImageView indicatorBgIv;

  @NonNull
  public final ImageView middleBgIv;

  @NonNull
  public final View middleCoverBottomView;

  @NonNull
  public final View middleCoverView;

  @NonNull
  public final RecyclerView recy;

  @NonNull
  public final CommonRefreshHeaderViewV2 refreshHeaderViewV2;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout rvContainerLl;

  @NonNull
  public final CustomConsecutiveScrollerLayout scrollerLayout;

  @NonNull
  public final TwoLevelAdView secondFloor;

  @NonNull
  public final TextView toastTv;

  @NonNull
  public final View topView;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check. The
   * fields then keep these references for the life of the binding.
   */
  private LayoutFragmentRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomException acex, @NonNull ImageView bgIv, @NonNull View dividerLineView,
      @NonNull TwoLevelRefreshLevel header, @NonNull ImageView indicatorBgIv,
      @NonNull ImageView middleBgIv, @NonNull View middleCoverBottomView,
      @NonNull View middleCoverView, @NonNull RecyclerView recy,
      @NonNull CommonRefreshHeaderViewV2 refreshHeaderViewV2,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout rvContainerLl,
      @NonNull CustomConsecutiveScrollerLayout scrollerLayout,
      @NonNull TwoLevelAdView secondFloor, @NonNull TextView toastTv, @NonNull View topView) {
    this.rootView = rootView;
    this.acex = acex;
    this.bgIv = bgIv;
    this.dividerLineView = dividerLineView;
    this.header = header;
    this.indicatorBgIv = indicatorBgIv;
    this.middleBgIv = middleBgIv;
    this.middleCoverBottomView = middleCoverBottomView;
    this.middleCoverView = middleCoverView;
    this.recy = recy;
    this.refreshHeaderViewV2 = refreshHeaderViewV2;
    this.refreshLayout = refreshLayout;
    this.rvContainerLl = rvContainerLl;
    this.scrollerLayout = scrollerLayout;
    this.secondFloor = secondFloor;
    this.toastTv = toastTv;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the root are not applied as layout
    // parameters until the caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent serves only to build layout parameters. Attaching,
    // if requested, is done by the addView below.
    View root = inflater.inflate(R.layout.layout_fragment_recommend, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the views below rootView, so a child is found at any nesting depth. The
   * lookups therefore do not depend on how the refresh layout, scroller and list are nested in the
   * XML.
   */
  @NonNull
  public static LayoutFragmentRecommendBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error below.
    int id;
    // Every step sets id before its lookup. A null result breaks out with id naming that view, and
    // only the first absent view in this order is reported.
    missingId: {
      id = R.id.acex;
      CustomException acex = ViewBindings.findChildViewById(rootView, id);
      if (acex == null) {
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

      id = R.id.header;
      TwoLevelRefreshLevel header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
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

      // R.id.recy is also used by layout_fragment_recommend_one_column. The lookup is scoped to
      // this rootView, so it returns only the list inside this tree.
      id = R.id.recy;
      RecyclerView recy = ViewBindings.findChildViewById(rootView, id);
      if (recy == null) {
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

      // Only the numeric id matters for the lookup. The snake_case resource name differing from
      // the camel-case field has no effect on binding.
      id = R.id.second_floor;
      TwoLevelAdView secondFloor = ViewBindings.findChildViewById(rootView, id);
      if (secondFloor == null) {
        break missingId;
      }

      id = R.id.toastTv;
      TextView toastTv = ViewBindings.findChildViewById(rootView, id);
      if (toastTv == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Reached only when all sixteen children were found. The root cast can still fail here if
      // the layout's top element is not a ConstraintLayout.
      return new LayoutFragmentRecommendBinding((ConstraintLayout) rootView, acex, bgIv,
          dividerLineView, header, indicatorBgIv, middleBgIv, middleCoverBottomView,
          middleCoverView, recy, refreshHeaderViewV2, refreshLayout, rvContainerLl,
          scrollerLayout, secondFloor, toastTv, topView);
    }
    // Converts the stored id to its full resource name for the message. An id unknown to the
    // resources would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
