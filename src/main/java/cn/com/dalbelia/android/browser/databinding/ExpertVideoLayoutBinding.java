/*
 * Binds the views of the expert_video_layout resource to typed fields, so callers can reach them
 * without repeated id lookups. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or pass an already inflated root straight to bind. bind
 * checks thirty required child ids in a fixed order and stops at the first one it cannot find. It
 * turns that id into a resource name for the exception message. Once built, the binding only holds
 * references and never repeats the lookups, so views swapped into the tree later are not reflected
 * in its fields.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.ui.CustomScrollViewGroupExpert;
import cn.com.fentara.android.common.webview.BaseWebView;
import cn.com.fentara.android.common.widget.NewCustomException;

/**
 * Every field is final and set once in the private constructor, so an instance stays tied to the
 * one view tree it was built from.
 */
public final class ExpertVideoLayoutBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the passed view to RelativeLayout only after all thirty
   * lookups succeed, so a layout with a different root type fails with ClassCastException at that
   * point.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appBackLayout;

  @NonNull
  public final ImageView appMoreLayout;

  @NonNull
  public final TextView commentCountTv;

  @NonNull
  public final ViewFlipper commentToastLayout;

  /**
   * Two fields share the NewCustomException type but come from distinct ids,
   * content_deleted_exception_view and exceptionView, so they are two separate view instances;
   * swapping the field names would bind each to the other's view.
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
  public final RelativeLayout informationArticleFillvideo;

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
   * Fields ending in 1 are looked up by their own ids with the 1 suffix, so they are separate
   * views from their unsuffixed counterparts, not aliases.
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
  public final RelativeLayout informationMesssageLayout1;

  @NonNull
  public final ImageView informationShare;

  @NonNull
  public final AppCompatImageView informationUserImage;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivFindCarToast;

  @NonNull
  public final CustomScrollViewGroupExpert llVideo;

  @NonNull
  public final LinearLayout llVideoRoot;

  @NonNull
  public final TextView title;

  @NonNull
  public final BaseWebView webView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the constructor just stores the references.
   */
  private ExpertVideoLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView appBackLayout,
      @NonNull ImageView appMoreLayout, @NonNull TextView commentCountTv,
      @NonNull ViewFlipper commentToastLayout,
      @NonNull NewCustomException contentDeletedExceptionView,
      @NonNull NewCustomException exceptionView, @NonNull FrameLayout informationArticleAdvert,
      @NonNull LinearLayout informationArticleBottomLayout,
      @NonNull RelativeLayout informationArticleCenterLayout,
      @NonNull RelativeLayout informationArticleFillvideo,
      @NonNull TextView informationArticleToComment, @NonNull ImageView informationCar,
      @NonNull RelativeLayout informationCarLayout, @NonNull TextView informationCarNums,
      @NonNull ImageView informationCollect, @NonNull TextView informationCommentToastContent,
      @NonNull TextView informationCommentToastContent1,
      @NonNull AppCompatImageView informationCommentToastHeader,
      @NonNull AppCompatImageView informationCommentToastHeader1,
      @NonNull LinearLayout informationCommentToastLayout,
      @NonNull LinearLayout informationCommentToastLayout1,
      @NonNull RelativeLayout informationMesssageLayout1, @NonNull ImageView informationShare,
      @NonNull AppCompatImageView informationUserImage, @NonNull ImageView ivComment,
      @NonNull ImageView ivFindCarToast, @NonNull CustomScrollViewGroupExpert llVideo,
      @NonNull LinearLayout llVideoRoot, @NonNull TextView title, @NonNull BaseWebView webView) {
    this.rootView = rootView;
    this.appBackLayout = appBackLayout;
    this.appMoreLayout = appMoreLayout;
    this.commentCountTv = commentCountTv;
    this.commentToastLayout = commentToastLayout;
    this.contentDeletedExceptionView = contentDeletedExceptionView;
    this.exceptionView = exceptionView;
    this.informationArticleAdvert = informationArticleAdvert;
    this.informationArticleBottomLayout = informationArticleBottomLayout;
    this.informationArticleCenterLayout = informationArticleCenterLayout;
    this.informationArticleFillvideo = informationArticleFillvideo;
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
    this.informationMesssageLayout1 = informationMesssageLayout1;
    this.informationShare = informationShare;
    this.informationUserImage = informationUserImage;
    this.ivComment = ivComment;
    this.ivFindCarToast = ivFindCarToast;
    this.llVideo = llVideo;
    this.llVideoRoot = llVideoRoot;
    this.title = title;
    this.webView = webView;
  }

  /**
   * Returns the same view that was passed to bind, typed as RelativeLayout so callers can use its
   * methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated without layout parameters from a parent and is not
   * attached, so the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static ExpertVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step; when attachToParent is true, parent must be non-null because
   * addView is called on it.
   */
  @NonNull
  public static ExpertVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent is passed only so the inflater can build the
    // root's layout parameters. Attaching is done by hand below, so inflate always returns the
    // layout's own root rather than parent.
    View root = inflater.inflate(R.layout.expert_video_layout, parent, false);
    // Attaching happens before bind, so if a required view is missing, the root has already been
    // added to parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids, including roots inflated elsewhere;
   * each lookup searches rootView's descendants through ViewBindings.findChildViewById.
   */
  @NonNull
  public static ExpertVideoLayoutBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it still names the one that failed,
    // which the error message after the block relies on.
    int id;
    // The labeled block gives every missing view a single exit. Each null check breaks out to the
    // shared error code after the block, while the success path returns from inside it, so that
    // code runs only on failure.
    missingId: {
      id = R.id.app_back_layout;
      // Each lookup result is assigned straight to its declared type, so a view of the wrong class
      // under an id throws ClassCastException there instead of the missing-view exception. Checks
      // run in the written order, so when several ids are absent the message names the earliest,
      // starting with app_back_layout.
      ImageView appBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBackLayout == null) {
        break missingId;
      }

      id = R.id.app_more_layout;
      ImageView appMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (appMoreLayout == null) {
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

      id = R.id.information_article_fillvideo;
      RelativeLayout informationArticleFillvideo = ViewBindings.findChildViewById(rootView, id);
      if (informationArticleFillvideo == null) {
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

      id = R.id.information_messsage_layout1;
      RelativeLayout informationMesssageLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (informationMesssageLayout1 == null) {
        break missingId;
      }

      id = R.id.information_share;
      ImageView informationShare = ViewBindings.findChildViewById(rootView, id);
      if (informationShare == null) {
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

      id = R.id.ll_video;
      CustomScrollViewGroupExpert llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.ll_video_root;
      LinearLayout llVideoRoot = ViewBindings.findChildViewById(rootView, id);
      if (llVideoRoot == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Last required view; reaching the return below means all thirty lookups found a non-null
      // view.
      id = R.id.webView;
      BaseWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast comes after every child is found, so a missing child is reported before a
      // wrong root type would be.
      return new ExpertVideoLayoutBinding((RelativeLayout) rootView, appBackLayout, appMoreLayout,
          commentCountTv, commentToastLayout, contentDeletedExceptionView, exceptionView,
          informationArticleAdvert, informationArticleBottomLayout, informationArticleCenterLayout,
          informationArticleFillvideo, informationArticleToComment, informationCar,
          informationCarLayout, informationCarNums, informationCollect, informationCommentToastContent,
          informationCommentToastContent1, informationCommentToastHeader,
          informationCommentToastHeader1, informationCommentToastLayout,
          informationCommentToastLayout1, informationMesssageLayout1, informationShare,
          informationUserImage, ivComment, ivFindCarToast, llVideo, llVideoRoot, title, webView);
    }
    // Converts the failing numeric id into its full resource name, so the message points at the
    // layout entry; for example, a missing title view gives a name ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing in bind catches this, so a layout lacking a required id fails at bind time rather
    // than leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
