/*
 * Binds a layout rooted in a HomeRelativeLayout, reaching its bar, image views, content frame,
 * refresh header and CustomException view as typed final fields. Both inflate paths create the
 * tree and send its root to bind. bind looks up eleven child ids in order, stops at the first
 * missing one with an exception naming it, and otherwise hands every view to the private
 * constructor. The root appears both as the private rootView returned by getRoot and as the public
 * root field, and both point to the same instance.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.home.HomeRelativeLayout;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.PCImageView;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListViewHeader;

public final class ActivityPostsDetailBinding implements ViewBinding {
  /**
   * The root type is HomeRelativeLayout rather than a platform layout, so getRoot and the casts in
   * bind depend on the tree's top view being that class.
   */
  @NonNull
  private final HomeRelativeLayout rootView;

  @NonNull
  public final View idStatus;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final PCImageView ivPic;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final CustomException layoutEx;

  @NonNull
  public final ConstraintLayout postDetailRoot;

  @NonNull
  public final PullToRefreshListViewHeader refreshLayout;

  /**
   * Refers to the same view as rootView; bind sets it by casting the root, not by an id lookup, so
   * it cannot be missing.
   */
  @NonNull
  public final HomeRelativeLayout root;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and reached only from bind after every lookup succeeded; it copies references without
   * checking them. The argument order must match bind's call, because several neighbours share
   * types such as ImageView and ConstraintLayout.
   */
  private ActivityPostsDetailBinding(@NonNull HomeRelativeLayout rootView, @NonNull View idStatus,
      @NonNull ImageView ivBack, @NonNull PCImageView ivPic, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSign, @NonNull FrameLayout layoutContent, @NonNull CustomException layoutEx,
      @NonNull ConstraintLayout postDetailRoot,
      @NonNull PullToRefreshListViewHeader refreshLayout, @NonNull HomeRelativeLayout root,
      @NonNull ConstraintLayout topBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.idStatus = idStatus;
    this.ivBack = ivBack;
    this.ivPic = ivPic;
    this.ivSearch = ivSearch;
    this.ivSign = ivSign;
    this.layoutContent = layoutContent;
    this.layoutEx = layoutEx;
    this.postDetailRoot = postDetailRoot;
    this.refreshLayout = refreshLayout;
    this.root = root;
    this.topBar = topBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public HomeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root layout params for
    // that parent and leaves attaching to addView below, which requires parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_posts_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostsDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id and ends in the exception below.
    int id;
    missingId: {
      id = R.id.id_status;
      // Typed as plain View, so any view class under id_status is accepted.
      View idStatus = ViewBindings.findChildViewById(rootView, id);
      if (idStatus == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivPic;
      PCImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivSign;
      ImageView ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.layout_content;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_ex;
      CustomException layoutEx = ViewBindings.findChildViewById(rootView, id);
      if (layoutEx == null) {
        break missingId;
      }

      id = R.id.post_detail_root;
      ConstraintLayout postDetailRoot = ViewBindings.findChildViewById(rootView, id);
      if (postDetailRoot == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      PullToRefreshListViewHeader refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Taking the root by cast needs no id and leaves id unchanged; a root of another class fails
      // here with a ClassCastException before topBar is looked up.
      HomeRelativeLayout root = (HomeRelativeLayout) rootView;

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityPostsDetailBinding((HomeRelativeLayout) rootView, idStatus, ivBack, ivPic,
          ivSearch, ivSign, layoutContent, layoutEx, postDetailRoot, refreshLayout, root, topBar,
          tvTitle);
    }
    // id still names the lookup that returned null. For example, when the first six views exist
    // but layout_ex does not, the message names layout_ex.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
