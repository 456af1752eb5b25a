/*
 * Wraps one inflated layout in an object whose final fields point at its descendant views, so
 * callers reach each view without doing their own id lookups. Both inflate overloads lead into
 * bind. Bind resolves thirty-five ids in a fixed sequence, reuses the root itself as
 * reCommonVideoRoot, and hands everything to the private constructor in one call. A call either
 * yields a binding with every field set or throws, so no field is null after a successful call.
 * The views are only referenced here, never created or configured.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.ui.CustomScrollViewGroup;
import cn.com.fentara.android.common.webview.BaseWebView;
import cn.com.fentara.android.common.widget.NewCustomException;

public final class CommonLocationVideoBinding implements ViewBinding {
  /**
   * Same object as reCommonVideoRoot; kept private and reachable only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adPlanView;

  @NonNull
  public final ProgressBar bottomProgressbar;

  @NonNull
  public final TextView commentCountTv;

  @NonNull
  public final ViewFlipper commentToastLayout;

  /**
   * This field and exceptionView share a type and differ only by id, so swapping the two ids in
   * the layout would swap the fields silently, with no error from bind.
   */
  @NonNull
  public final NewCustomException contentDeletedExceptionView;

  @NonNull
  public final NewCustomException exceptionView;

  @NonNull
  public final FrameLayout informationArticleAdvert;

  @NonNull
  public final LinearLayout informationArticleBottomLayout;

  @NonNull
  public final RelativeLayout informationArticleCenterLayout;

  @NonNull
  public final BaseWebView informationArticleLayout;

  @NonNull
  public final TextView informationArticleToComment;

  @NonNull
  public final ImageView informationCar;

  @NonNull
  public final RelativeLayout informationCarLayout;

  @NonNull
  public final TextView informationCarNums;

  @NonNull
  public final ImageView informationCollect;

  @NonNull
  public final TextView informationCommentToastContent;

  /**
   * The fields ending in 1 are bound to their own ids, separate from the unsuffixed ones; a layout
   * that holds only one set of toast views fails in bind at the first missing suffixed id.
   */
  @NonNull
  public final TextView informationCommentToastContent1;

  @NonNull
  public final AppCompatImageView informationCommentToastHeader;

  @NonNull
  public final AppCompatImageView informationCommentToastHeader1;

  @NonNull
  public final LinearLayout informationCommentToastLayout;

  @NonNull
  public final LinearLayout informationCommentToastLayout1;

  @NonNull
  public final RelativeLayout informationMesssageLayout2;

  @NonNull
  public final ImageView informationShare;

  @NonNull
  public final ImageView informationShareCard;

  @NonNull
  public final ImageView informationShareWechat;

  @NonNull
  public final ImageView informationShareWxMoments;

  @NonNull
  public final AppCompatImageView informationUserImage;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivFindCarToast;

  @NonNull
  public final ImageView ivTopBack;

  @NonNull
  public final ImageView ivTopMenu;

  /**
   * The layout must declare this class, or a subclass of it, at ll_video; any other class makes
   * the assignment in bind fail with a cast error.
   */
  @NonNull
  public final CustomScrollViewGroup llVideo;

  @NonNull
  public final LinearLayout llVideoRoot;

  @NonNull
  public final RelativeLayout reBottomProgress;

  /**
   * Not looked up by id: bind fills it by casting the root, so it always refers to the same object
   * as getRoot.
   */
  @NonNull
  public final RelativeLayout reCommonVideoRoot;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only caller; it passes the root twice, as rootView and as
   * reCommonVideoRoot, and calls this only after every lookup returned non-null. The argument
   * order must match that call exactly, because many neighbouring parameters share a type and a
   * swap would still compile.
   */
  private CommonLocationVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adPlanView, @NonNull ProgressBar bottomProgressbar,
      @NonNull TextView commentCountTv, @NonNull ViewFlipper commentToastLayout,
      @NonNull NewCustomException contentDeletedExceptionView,
      @NonNull NewCustomException exceptionView, @NonNull FrameLayout informationArticleAdvert,
      @NonNull LinearLayout informationArticleBottomLayout,
      @NonNull RelativeLayout informationArticleCenterLayout,
      @NonNull BaseWebView informationArticleLayout, @NonNull TextView informationArticleToComment,
      @NonNull ImageView informationCar, @NonNull RelativeLayout informationCarLayout,
      @NonNull TextView informationCarNums, @NonNull ImageView informationCollect,
      @NonNull TextView informationCommentToastContent,
      @NonNull TextView informationCommentToastContent1,
      @NonNull AppCompatImageView informationCommentToastHeader,
      @NonNull AppCompatImageView informationCommentToastHeader1,
      @NonNull LinearLayout informationCommentToastLayout,
      @NonNull LinearLayout informationCommentToastLayout1,
      @NonNull RelativeLayout informationMesssageLayout2, @NonNull ImageView informationShare,
      @NonNull ImageView informationShareCard, @NonNull ImageView informationShareWechat,
      @NonNull ImageView informationShareWxMoments,
      @NonNull AppCompatImageView informationUserImage, @NonNull ImageView ivComment,
      @NonNull ImageView ivFindCarToast, @NonNull ImageView ivTopBack,
      @NonNull ImageView ivTopMenu, @NonNull CustomScrollViewGroup llVideo,
      @NonNull LinearLayout llVideoRoot, @NonNull RelativeLayout reBottomProgress,
      @NonNull RelativeLayout reCommonVideoRoot, @NonNull TextView title) {
    this.rootView = rootView;
    this.adPlanView = adPlanView;
    this.bottomProgressbar = bottomProgressbar;
    this.commentCountTv = commentCountTv;
    this.commentToastLayout = commentToastLayout;
    this.contentDeletedExceptionView = contentDeletedExceptionView;
    this.exceptionView = exceptionView;
    this.informationArticleAdvert = informationArticleAdvert;
    this.informationArticleBottomLayout = informationArticleBottomLayout;
    this.informationArticleCenterLayout = informationArticleCenterLayout;
    this.informationArticleLayout = informationArticleLayout;
    this.informationArticleToComment = informationArticleToComment;
    this.informationCar = informationCar;
    this.informationCarLayout = informationCarLayout;
    this.informationCarNums = informationCarNums;
    this.informationCollect = informationCollect;
    this.informationCommentToastContent = informationCommentToastContent;
    this.informationCommentToastContent1 = informationCommentToastContent1;
    this.informationCommentToastHeader = informationCommentToastHeader;
    this.informationCommentToastHeader1 = informationCommentToastHeader1;
    this.informationCommentToastLayout = informationCommentToastLayout;
    this.informationCommentToastLayout1 = informationCommentToastLayout1;
    this.informationMesssageLayout2 = informationMesssageLayout2;
    this.informationShare = informationShare;
    this.informationShareCard = informationShareCard;
    this.informationShareWechat = informationShareWechat;
    this.informationShareWxMoments = informationShareWxMoments;
    this.informationUserImage = informationUserImage;
    this.ivComment = ivComment;
    this.ivFindCarToast = ivFindCarToast;
    this.ivTopBack = ivTopBack;
    this.ivTopMenu = ivTopMenu;
    this.llVideo = llVideo;
    this.llVideoRoot = llVideoRoot;
    this.reBottomProgress = reBottomProgress;
    this.reCommonVideoRoot = reCommonVideoRoot;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static CommonLocationVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is used only to build the root's layout params; attaching is done
   * separately below, so bind always receives the layout's own root rather than the parent.
   */
  @NonNull
  public static CommonLocationVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root; with true, LayoutInflater would
    // return the parent instead, and bind would search the wrong tree and cast the parent.
    View root = inflater.inflate(R.layout.common_location_video, parent, false);
    // When attachToParent is true, parent must be non-null, since it is dereferenced here without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required id is missing, bind throws after the root has already been added to parent
    // when attachToParent was true.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a RelativeLayout and that holds every listed id below that
   * root; it does not inflate, so it can wrap a tree that was inflated elsewhere.
   */
  @NonNull
  public static CommonLocationVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id that failed.
    // Success returns from inside the block, so reaching the code after it always means failure.
    missingId: {
      // The sequence decides which id is named when several are missing: if iv_comment and title
      // are both absent, iv_comment is checked first, so the message names it and title is never
      // looked up.
      id = R.id.ad_plan_view;
      // findChildViewById searches the children of rootView but not rootView itself. Its generic
      // result is cast to the declared local type, so a view of another class at this id throws
      // ClassCastException here instead of the missing-view error.
      LinearLayout adPlanView = ViewBindings.findChildViewById(rootView, id);
      if (adPlanView == null) {
        break missingId;
      }

      id = R.id.bottom_progressbar;
      ProgressBar bottomProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgressbar == null) {
        break missingId;
      }

      id = R.id.comment_count_tv;
      TextView commentCountTv = ViewBindings.findChildViewById(rootView, id);
      if (commentCountTv == null) {
        break missingId;
      }

      id = R.id.comment_toast_layout;
      ViewFlipper commentToastLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentToastLayout == null) {
        break missingId;
      }

      id = R.id.content_deleted_exception_view;
      NewCustomException contentDeletedExceptionView = ViewBindings.findChildViewById(rootView, id);
      if (contentDeletedExceptionView == null) {
        break missingId;
      }

      id = R.id.exceptionView;
      NewCustomException exceptionView = ViewBindings.findChildViewById(rootView, id);
      if (exceptionView == null) {
        break missingId;
      }

      id = R.id.information_article_advert;
      FrameLayout informationArticleAdvert = ViewBindings.findChildViewById(rootView, id);
      if (informationArticleAdvert == null) {
        break missingId;
      }

      id = R.id.information_article_bottom_layout;
      LinearLayout informationArticleBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (informationArticleBottomLayout == null) {
        break missingId;
      }

      id = R.id.information_article_center_layout;
      RelativeLayout informationArticleCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (informationArticleCenterLayout == null) {
        break missingId;
      }

      id = R.id.information_article_layout;
      // If this id appears more than once in the tree, the view found first, searching the root's
      // children in order, is bound and the others are ignored.
      BaseWebView informationArticleLayout = ViewBindings.findChildViewById(rootView, id);
      if (informationArticleLayout == null) {
        break missingId;
      }

      id = R.id.information_article_to_comment;
      TextView informationArticleToComment = ViewBindings.findChildViewById(rootView, id);
      if (informationArticleToComment == null) {
        break missingId;
      }

      id = R.id.information_car;
      ImageView informationCar = ViewBindings.findChildViewById(rootView, id);
      if (informationCar == null) {
        break missingId;
      }

      id = R.id.information_car_layout;
      RelativeLayout informationCarLayout = ViewBindings.findChildViewById(rootView, id);
      if (informationCarLayout == null) {
        break missingId;
      }

      id = R.id.information_car_nums;
      TextView informationCarNums = ViewBindings.findChildViewById(rootView, id);
      if (informationCarNums == null) {
        break missingId;
      }

      id = R.id.information_collect;
      ImageView informationCollect = ViewBindings.findChildViewById(rootView, id);
      if (informationCollect == null) {
        break missingId;
      }

      id = R.id.information_comment_toast_content;
      TextView informationCommentToastContent = ViewBindings.findChildViewById(rootView, id);
      if (informationCommentToastContent == null) {
        break missingId;
      }

      id = R.id.information_comment_toast_content1;
      TextView informationCommentToastContent1 = ViewBindings.findChildViewById(rootView, id);
      if (informationCommentToastContent1 == null) {
        break missingId;
      }

      id = R.id.information_comment_toast_header;
      AppCompatImageView informationCommentToastHeader = ViewBindings.findChildViewById(rootView, id);
      if (informationCommentToastHeader == null) {
        break missingId;
      }

      id = R.id.information_comment_toast_header1;
      AppCompatImageView informationCommentToastHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (informationCommentToastHeader1 == null) {
        break missingId;
      }

      id = R.id.information_comment_toast_layout;
      LinearLayout informationCommentToastLayout = ViewBindings.findChildViewById(rootView, id);
      if (informationCommentToastLayout == null) {
        break missingId;
      }

      id = R.id.information_comment_toast_layout1;
      LinearLayout informationCommentToastLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (informationCommentToastLayout1 == null) {
        break missingId;
      }

      id = R.id.information_messsage_layout2;
      RelativeLayout informationMesssageLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (informationMesssageLayout2 == null) {
        break missingId;
      }

      id = R.id.information_share;
      ImageView informationShare = ViewBindings.findChildViewById(rootView, id);
      if (informationShare == null) {
        break missingId;
      }

      id = R.id.information_share_card;
      ImageView informationShareCard = ViewBindings.findChildViewById(rootView, id);
      if (informationShareCard == null) {
        break missingId;
      }

      id = R.id.information_share_wechat;
      ImageView informationShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (informationShareWechat == null) {
        break missingId;
      }

      id = R.id.information_share_wxMoments;
      ImageView informationShareWxMoments = ViewBindings.findChildViewById(rootView, id);
      if (informationShareWxMoments == null) {
        break missingId;
      }

      id = R.id.information_user_image;
      AppCompatImageView informationUserImage = ViewBindings.findChildViewById(rootView, id);
      if (informationUserImage == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_find_car_toast;
      ImageView ivFindCarToast = ViewBindings.findChildViewById(rootView, id);
      if (ivFindCarToast == null) {
        break missingId;
      }

      id = R.id.iv_top_back;
      ImageView ivTopBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBack == null) {
        break missingId;
      }

      id = R.id.iv_top_menu;
      ImageView ivTopMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivTopMenu == null) {
        break missingId;
      }

      id = R.id.ll_video;
      CustomScrollViewGroup llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.ll_video_root;
      LinearLayout llVideoRoot = ViewBindings.findChildViewById(rootView, id);
      if (llVideoRoot == null) {
        break missingId;
      }

      id = R.id.re_bottom_progress;
      RelativeLayout reBottomProgress = ViewBindings.findChildViewById(rootView, id);
      if (reBottomProgress == null) {
        break missingId;
      }

      // findChildViewById never matches the root, so the root is taken by cast. id is not updated
      // at this step, and a root of another class throws ClassCastException rather than the
      // missing-view message.
      RelativeLayout reCommonVideoRoot = (RelativeLayout) rootView;

      // This is the last lookup; reaching the constructor call below means all thirty-five ids
      // resolved.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast again and passed both as the first argument and as the reCommonVideoRoot
      // argument, so getRoot and that field return one object.
      return new CommonLocationVideoBinding((RelativeLayout) rootView, adPlanView, bottomProgressbar,
          commentCountTv, commentToastLayout, contentDeletedExceptionView, exceptionView,
          informationArticleAdvert, informationArticleBottomLayout, informationArticleCenterLayout,
          informationArticleLayout, informationArticleToComment, informationCar, informationCarLayout,
          informationCarNums, informationCollect, informationCommentToastContent,
          informationCommentToastContent1, informationCommentToastHeader, informationCommentToastHeader1,
          informationCommentToastLayout, informationCommentToastLayout1, informationMesssageLayout2,
          informationShare, informationShareCard, informationShareWechat, informationShareWxMoments,
          informationUserImage, ivComment, ivFindCarToast, ivTopBack, ivTopMenu, llVideo, llVideoRoot,
          reBottomProgress, reCommonVideoRoot, title);
    }
    // Reached only through a break, so id holds the id that failed. getResourceName turns that
    // integer into a readable resource name of the form package:id/entry, such as one ending in
    // id/title.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers of inflate and bind get no
    // compile-time prompt to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
