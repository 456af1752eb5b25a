/*
 * Binds a screen layout for a forum's post list: a header bar, a pull-to-refresh list, an
 * empty-state panel and several overlay images, all exposed as typed non-null fields. The inflate
 * overloads create the tree from the layout resource and then pass the root to bind. bind looks up
 * each child id beneath the root in turn and throws on the first missing one. An instance is
 * returned only after every lookup has succeeded.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.bbs.widget.ScaleAnimationImageView3;
import cn.com.fentara.android.bbs.common.widget.refreshlist.PullToRefreshListView;

/**
 * Holds references only; the fields are final and filled once by the private constructor.
 */
public final class LibBbsForumPostLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView appTopBannerLeftText;

  @NonNull
  public final LinearLayout bbsForumNodata;

  @NonNull
  public final PullToRefreshListView bbsForumPostlist;

  @NonNull
  public final ImageView bbsSearchIv;

  @NonNull
  public final ImageView bgBbsOfficalIv;

  @NonNull
  public final ImageView bgBbsSigninIv;

  /**
   * A custom animated image widget, so the layout must use that class for iv_collect, or the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ScaleAnimationImageView3 ivCollect;

  @NonNull
  public final ImageView ivPost;

  @NonNull
  public final ImageView ivRedPackage;

  @NonNull
  public final ImageView ivRedPackageClose;

  @NonNull
  public final RelativeLayout ivRedPackageLayout;

  @NonNull
  public final RelativeLayout llBbsSingleHead;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final ImageView mengcengSendPost;

  @NonNull
  public final LinearLayout singleBbsTabHead;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTopLine;

  /**
   * Typed as plain View, so any view class under the view_back id satisfies the lookup.
   */
  @NonNull
  public final View viewBack;

  /**
   * Private, so bind is the only factory; it calls this constructor only after all nineteen
   * lookups have returned non-null.
   */
  private LibBbsForumPostLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView appTopBannerLeftText, @NonNull LinearLayout bbsForumNodata,
      @NonNull PullToRefreshListView bbsForumPostlist, @NonNull ImageView bbsSearchIv,
      @NonNull ImageView bgBbsOfficalIv, @NonNull ImageView bgBbsSigninIv,
      @NonNull ScaleAnimationImageView3 ivCollect, @NonNull ImageView ivPost,
      @NonNull ImageView ivRedPackage, @NonNull ImageView ivRedPackageClose,
      @NonNull RelativeLayout ivRedPackageLayout, @NonNull RelativeLayout llBbsSingleHead,
      @NonNull LinearLayout llRight, @NonNull ImageView mengcengSendPost,
      @NonNull LinearLayout singleBbsTabHead, @NonNull TextView tvName, @NonNull TextView tvTopLine,
      @NonNull View viewBack) {
    this.rootView = rootView;
    this.appTopBannerLeftText = appTopBannerLeftText;
    this.bbsForumNodata = bbsForumNodata;
    this.bbsForumPostlist = bbsForumPostlist;
    this.bbsSearchIv = bbsSearchIv;
    this.bgBbsOfficalIv = bgBbsOfficalIv;
    this.bgBbsSigninIv = bgBbsSigninIv;
    this.ivCollect = ivCollect;
    this.ivPost = ivPost;
    this.ivRedPackage = ivRedPackage;
    this.ivRedPackageClose = ivRedPackageClose;
    this.ivRedPackageLayout = ivRedPackageLayout;
    this.llBbsSingleHead = llBbsSingleHead;
    this.llRight = llRight;
    this.mengcengSendPost = mengcengSendPost;
    this.singleBbsTabHead = singleBbsTabHead;
    this.tvName = tvName;
    this.tvTopLine = tvTopLine;
    this.viewBack = viewBack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBbsForumPostLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBbsForumPostLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the FrameLayout root while attachToRoot stays false;
    // when attachToParent is true, the parent must be non-null because addView is then called on
    // it.
    View root = inflater.inflate(R.layout.lib_bbs_forum_post_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBbsForumPostLayoutBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out with its id.
    int id;
    // Unlike a root that is also a named child, this root is not looked up or cast until all
    // lookups finish, so a wrong root type surfaces only after every child has been found.
    missingId: {
      id = R.id.app_top_banner_left_text;
      TextView appTopBannerLeftText = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerLeftText == null) {
        break missingId;
      }

      id = R.id.bbs_forum_nodata;
      LinearLayout bbsForumNodata = ViewBindings.findChildViewById(rootView, id);
      if (bbsForumNodata == null) {
        break missingId;
      }

      id = R.id.bbs_forum_postlist;
      PullToRefreshListView bbsForumPostlist = ViewBindings.findChildViewById(rootView, id);
      if (bbsForumPostlist == null) {
        break missingId;
      }

      id = R.id.bbs_search_iv;
      ImageView bbsSearchIv = ViewBindings.findChildViewById(rootView, id);
      if (bbsSearchIv == null) {
        break missingId;
      }

      id = R.id.bg_bbs_offical_iv;
      ImageView bgBbsOfficalIv = ViewBindings.findChildViewById(rootView, id);
      if (bgBbsOfficalIv == null) {
        break missingId;
      }

      id = R.id.bg_bbs_signin_iv;
      ImageView bgBbsSigninIv = ViewBindings.findChildViewById(rootView, id);
      if (bgBbsSigninIv == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ScaleAnimationImageView3 ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_post;
      ImageView ivPost = ViewBindings.findChildViewById(rootView, id);
      if (ivPost == null) {
        break missingId;
      }

      id = R.id.iv_red_package;
      ImageView ivRedPackage = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPackage == null) {
        break missingId;
      }

      id = R.id.iv_red_package_close;
      ImageView ivRedPackageClose = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPackageClose == null) {
        break missingId;
      }

      id = R.id.iv_red_package_layout;
      RelativeLayout ivRedPackageLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPackageLayout == null) {
        break missingId;
      }

      id = R.id.ll_bbs_single_head;
      RelativeLayout llBbsSingleHead = ViewBindings.findChildViewById(rootView, id);
      if (llBbsSingleHead == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.mengceng_send_post;
      ImageView mengcengSendPost = ViewBindings.findChildViewById(rootView, id);
      if (mengcengSendPost == null) {
        break missingId;
      }

      id = R.id.single_bbs_tab_head;
      LinearLayout singleBbsTabHead = ViewBindings.findChildViewById(rootView, id);
      if (singleBbsTabHead == null) {
        break missingId;
      }

      // R.id values are shared across layouts, so other layouts may use the same tv_name id; the
      // lookup is scoped to this root's subtree, so it returns only the view inside this layout.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_top_line;
      TextView tvTopLine = ViewBindings.findChildViewById(rootView, id);
      if (tvTopLine == null) {
        break missingId;
      }

      id = R.id.view_back;
      View viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      // The FrameLayout cast happens here, after every lookup, so a root of another type fails
      // with ClassCastException only after all children have resolved.
      return new LibBbsForumPostLayoutBinding((FrameLayout) rootView, appTopBannerLeftText,
          bbsForumNodata, bbsForumPostlist, bbsSearchIv, bgBbsOfficalIv, bgBbsSigninIv, ivCollect,
          ivPost, ivRedPackage, ivRedPackageClose, ivRedPackageLayout, llBbsSingleHead, llRight,
          mengcengSendPost, singleBbsTabHead, tvName, tvTopLine, viewBack);
    }
    // Reached only by a break with id holding the failed lookup. For example, a missing iv_post
    // gives a message ending in the full resource name for id/iv_post, and the views already found
    // are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
