/*
 * Binds the activity_hot_point_detail layout, a ConstraintLayout root with eighteen required child
 * views reached through public final fields. The inflate methods build the tree and hand its root
 * to bind. bind looks up every child by ID in turn and throws at the first one that is absent;
 * otherwise it passes all eighteen to the private constructor. An instance therefore never holds a
 * null view, and each field keeps the same view object for the life of the binding.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.CustomDrawableSizeTextView;
import cn.com.fentara.android.browser.module.home.hotpoint.widget.HotPointCommentHeaderView;
import cn.com.fentara.android.browser.module.home.hotpoint.widget.HotPointDetailView;
import cn.com.fentara.android.browser.module.home.hotpoint.widget.HotPointFocusView;
import cn.com.fentara.android.browser.module.home.hotpoint.widget.HotPointSerialsView;
import cn.com.fentara.android.browser.module.home.hotpoint.widget.NextHotPointView;
import cn.com.fentara.android.browser.widget.scroll.CustomConsecutiveScrollerLayout;
import cn.com.fentara.android.common.widget.NewCustomException;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityHotPointDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a ConstraintLayout rather
   * than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final CustomDrawableSizeTextView bottomCommentTv;

  /**
   * A ConstraintLayout found under the root, not the root itself, which is held in rootView.
   */
  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final CustomDrawableSizeTextView bottomShareTv;

  @NonNull
  public final HotPointCommentHeaderView commentHeaderView;

  /**
   * Found by ID like the others; bind checks only that it is present, not any adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView commentRv;

  @NonNull
  public final HotPointDetailView detailView;

  @NonNull
  public final HotPointFocusView focusView;

  @NonNull
  public final NextHotPointView nextPointView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CustomConsecutiveScrollerLayout scrollerLayout;

  @NonNull
  public final TextView sendCommentTv;

  @NonNull
  public final HotPointSerialsView serialsView;

  @NonNull
  public final ImageView shareTv;

  /**
   * Declared with the type NewCustomException, which must be a View subclass for findChildViewById
   * to return it.
   */
  @NonNull
  public final NewCustomException statusView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ConstraintLayout topCl;

  /**
   * Arguments follow the field order. Several share a type: three ImageViews, two
   * CustomDrawableSizeTextViews, two TextViews and three ConstraintLayouts counting the root.
   * Swapping two of these here or in the call in bind still compiles, but binds views to the wrong
   * fields.
   */
  private ActivityHotPointDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIv, @NonNull ImageView bg,
      @NonNull CustomDrawableSizeTextView bottomCommentTv,
      @NonNull ConstraintLayout bottomContainer,
      @NonNull CustomDrawableSizeTextView bottomShareTv,
      @NonNull HotPointCommentHeaderView commentHeaderView, @NonNull RecyclerView commentRv,
      @NonNull HotPointDetailView detailView, @NonNull HotPointFocusView focusView,
      @NonNull NextHotPointView nextPointView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull CustomConsecutiveScrollerLayout scrollerLayout, @NonNull TextView sendCommentTv,
      @NonNull HotPointSerialsView serialsView, @NonNull ImageView shareTv,
      @NonNull NewCustomException statusView, @NonNull TextView titleTv,
      @NonNull ConstraintLayout topCl) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.bg = bg;
    this.bottomCommentTv = bottomCommentTv;
    this.bottomContainer = bottomContainer;
    this.bottomShareTv = bottomShareTv;
    this.commentHeaderView = commentHeaderView;
    this.commentRv = commentRv;
    this.detailView = detailView;
    this.focusView = focusView;
    this.nextPointView = nextPointView;
    this.refreshLayout = refreshLayout;
    this.scrollerLayout = scrollerLayout;
    this.sendCommentTv = sendCommentTv;
    this.serialsView = serialsView;
    this.shareTv = shareTv;
    this.statusView = statusView;
    this.titleTv = titleTv;
    this.topCl = topCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotPointDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a container's layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotPointDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns this layout's root. With true it would return the parent,
    // and bind would be handed the parent instead.
    View root = inflater.inflate(R.layout.activity_hot_point_detail, parent, false);
    // A true attachToParent requires a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotPointDetailBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    missingId: {
      // The lookups run in alphabetical order of ID name, from backIv to topCl. With several views
      // absent, the error names the alphabetically first: if both shareTv and commentRv are
      // missing, it reports commentRv.
      id = R.id.backIv;
      // findChildViewById returns its type parameter. A view that has this ID but a different
      // class therefore fails with ClassCastException at this assignment rather than breaking out
      // of the block.
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bottomCommentTv;
      CustomDrawableSizeTextView bottomCommentTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomCommentTv == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bottomShareTv;
      CustomDrawableSizeTextView bottomShareTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomShareTv == null) {
        break missingId;
      }

      id = R.id.commentHeaderView;
      HotPointCommentHeaderView commentHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (commentHeaderView == null) {
        break missingId;
      }

      id = R.id.commentRv;
      RecyclerView commentRv = ViewBindings.findChildViewById(rootView, id);
      if (commentRv == null) {
        break missingId;
      }

      id = R.id.detailView;
      HotPointDetailView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.focusView;
      HotPointFocusView focusView = ViewBindings.findChildViewById(rootView, id);
      if (focusView == null) {
        break missingId;
      }

      id = R.id.nextPointView;
      NextHotPointView nextPointView = ViewBindings.findChildViewById(rootView, id);
      if (nextPointView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollerLayout;
      CustomConsecutiveScrollerLayout scrollerLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollerLayout == null) {
        break missingId;
      }

      id = R.id.sendCommentTv;
      TextView sendCommentTv = ViewBindings.findChildViewById(rootView, id);
      if (sendCommentTv == null) {
        break missingId;
      }

      id = R.id.serialsView;
      HotPointSerialsView serialsView = ViewBindings.findChildViewById(rootView, id);
      if (serialsView == null) {
        break missingId;
      }

      id = R.id.shareTv;
      ImageView shareTv = ViewBindings.findChildViewById(rootView, id);
      if (shareTv == null) {
        break missingId;
      }

      id = R.id.statusView;
      NewCustomException statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topCl;
      ConstraintLayout topCl = ViewBindings.findChildViewById(rootView, id);
      if (topCl == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another class throws ClassCastException
      // even after all lookups have passed.
      return new ActivityHotPointDetailBinding((ConstraintLayout) rootView, backIv, bg,
          bottomCommentTv, bottomContainer, bottomShareTv, commentHeaderView, commentRv, detailView,
          focusView, nextPointView, refreshLayout, scrollerLayout, sendCommentTv, serialsView,
          shareTv, statusView, titleTv, topCl);
    }
    // Reached only by a break. getResourceName turns the numeric ID into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, with the missing view's name appended to a fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
