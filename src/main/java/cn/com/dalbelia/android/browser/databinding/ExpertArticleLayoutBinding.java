/*
 * Gives typed access to the views of the expert_article_layout resource. inflate builds the view
 * tree and hands its root to bind, which finds each required descendant by ID and passes them all
 * to the private constructor. The result holds one final reference per view plus the root, so
 * callers read views directly instead of calling findViewById. bind never builds a partial object:
 * the first ID it cannot find ends the lookups and becomes a NullPointerException naming that ID.
 * The root must be a RelativeLayout, and it is exposed twice, through getRoot and through
 * expertRootview.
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
import cn.com.fentara.android.common.widget.NewCustomException;

public final class ExpertArticleLayoutBinding implements ViewBinding {
  /**
   * The root of the inflated tree. getRoot returns it, and because bind casts the same view for
   * expertRootview, both refer to one object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adPlanView;

  @NonNull
  public final ImageView appBackBtn;

  @NonNull
  public final ImageView appBackLayout;

  @NonNull
  public final ImageView appMoreLayout;

  @NonNull
  public final TextView commentCountTv;

  @NonNull
  public final ViewFlipper commentToastLayout;

  @NonNull
  public final NewCustomException exceptionView;

  /**
   * Unlike the other view fields, this one is not found by ID. bind takes it from the root itself,
   * so it is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout expertRootview;

  @NonNull
  public final ImageView headRightMenu;

  @NonNull
  public final LinearLayout headSerialLayout;

  @NonNull
  public final FrameLayout idWebviewLayout;

  @NonNull
  public final ImageView infoArticleSerialIm;

  @NonNull
  public final TextView infoArticleSerialPrice;

  @NonNull
  public final TextView infoArticleSerialTile;

  @NonNull
  public final TextView infoArticleSerialType;

  @NonNull
  public final LinearLayout inforArticleSerialCenter;

  @NonNull
  public final FrameLayout informationArticleAdvert;

  @NonNull
  public final LinearLayout informationArticleBottomLayout;

  @NonNull
  public final FrameLayout informationArticleCenterLayout;

  @NonNull
  public final RelativeLayout informationArticleFillvideo;

  @NonNull
  public final TextView informationArticleToComment;

  @NonNull
  public final RelativeLayout informationArticleTopLayout1;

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
   * The fields ending in 1 are bound from their own IDs, separate from the unsuffixed ones, so
   * each such pair refers to two distinct views.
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
  public final RelativeLayout topLayout;

  /**
   * The constructor is private, so instances come only from bind, which supplies the arguments in
   * the same order as the parameters. The order matters because many neighbouring parameters share
   * a type: a swap would still compile but would bind views to the wrong fields.
   */
  private ExpertArticleLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adPlanView, @NonNull ImageView appBackBtn,
      @NonNull ImageView appBackLayout, @NonNull ImageView appMoreLayout,
      @NonNull TextView commentCountTv, @NonNull ViewFlipper commentToastLayout,
      @NonNull NewCustomException exceptionView, @NonNull RelativeLayout expertRootview,
      @NonNull ImageView headRightMenu, @NonNull LinearLayout headSerialLayout,
      @NonNull FrameLayout idWebviewLayout, @NonNull ImageView infoArticleSerialIm,
      @NonNull TextView infoArticleSerialPrice, @NonNull TextView infoArticleSerialTile,
      @NonNull TextView infoArticleSerialType, @NonNull LinearLayout inforArticleSerialCenter,
      @NonNull FrameLayout informationArticleAdvert,
      @NonNull LinearLayout informationArticleBottomLayout,
      @NonNull FrameLayout informationArticleCenterLayout,
      @NonNull RelativeLayout informationArticleFillvideo,
      @NonNull TextView informationArticleToComment,
      @NonNull RelativeLayout informationArticleTopLayout1, @NonNull ImageView informationCar,
      @NonNull RelativeLayout informationCarLayout, @NonNull TextView informationCarNums,
      @NonNull ImageView informationCollect, @NonNull TextView informationCommentToastContent,
      @NonNull TextView informationCommentToastContent1,
      @NonNull AppCompatImageView informationCommentToastHeader,
      @NonNull AppCompatImageView informationCommentToastHeader1,
      @NonNull LinearLayout informationCommentToastLayout,
      @NonNull LinearLayout informationCommentToastLayout1,
      @NonNull RelativeLayout informationMesssageLayout1, @NonNull ImageView informationShare,
      @NonNull AppCompatImageView informationUserImage, @NonNull ImageView ivComment,
      @NonNull ImageView ivFindCarToast, @NonNull RelativeLayout topLayout) {
    // The constructor only stores references; no view is changed, so building a binding has no
    // effect on the layout itself.
    this.rootView = rootView;
    this.adPlanView = adPlanView;
    this.appBackBtn = appBackBtn;
    this.appBackLayout = appBackLayout;
    this.appMoreLayout = appMoreLayout;
    this.commentCountTv = commentCountTv;
    this.commentToastLayout = commentToastLayout;
    this.exceptionView = exceptionView;
    this.expertRootview = expertRootview;
    this.headRightMenu = headRightMenu;
    this.headSerialLayout = headSerialLayout;
    this.idWebviewLayout = idWebviewLayout;
    this.infoArticleSerialIm = infoArticleSerialIm;
    this.infoArticleSerialPrice = infoArticleSerialPrice;
    this.infoArticleSerialTile = infoArticleSerialTile;
    this.infoArticleSerialType = infoArticleSerialType;
    this.inforArticleSerialCenter = inforArticleSerialCenter;
    this.informationArticleAdvert = informationArticleAdvert;
    this.informationArticleBottomLayout = informationArticleBottomLayout;
    this.informationArticleCenterLayout = informationArticleCenterLayout;
    this.informationArticleFillvideo = informationArticleFillvideo;
    this.informationArticleToComment = informationArticleToComment;
    this.informationArticleTopLayout1 = informationArticleTopLayout1;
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
    this.topLayout = topLayout;
  }

  /**
   * Returns the same RelativeLayout that bind received, typed more narrowly than the View declared
   * by the ViewBinding interface. Callers can add it to a container or pass it to setContentView
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container. Use the
   * three-argument form when the view will live inside a known ViewGroup.
   */
  @NonNull
  public static ExpertArticleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertArticleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets the inflater build LayoutParams
    // that suit it, while adding is left to the next step. This way bind always receives the
    // layout's own root rather than the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.expert_article_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it. With
    // false, parent may be null and is used only for layout parameters.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the view is already in the parent even if bind then throws
    // for a missing ID.
    return bind(root);
  }

  /**
   * Builds a binding from a view that has already been inflated. rootView must be a RelativeLayout
   * that contains every required ID, or this method throws.
   */
  @NonNull
  public static ExpertArticleLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block is a jump target. Every failed lookup breaks out of it with id still set
    // to the ID just searched, and the code after the block turns that ID into the error. Only a
    // complete set of views reaches the constructor.
    missingId: {
      // id is assigned before each lookup so that, on failure, it names the missing view. Lookups
      // run in this fixed order, and only the first missing view is reported, even if several are
      // absent.
      id = R.id.ad_plan_view;
      // findChildViewById is generic, so the declared type acts as an implicit cast. If the layout
      // puts a different widget type under this ID, the assignment throws ClassCastException
      // instead of yielding null.
      LinearLayout adPlanView = ViewBindings.findChildViewById(rootView, id);
      if (adPlanView == null) {
        break missingId;
      }

      id = R.id.app_back_btn;
      ImageView appBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (appBackBtn == null) {
        break missingId;
      }

      id = R.id.app_back_layout;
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

      id = R.id.exceptionView;
      NewCustomException exceptionView = ViewBindings.findChildViewById(rootView, id);
      if (exceptionView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this step cannot break out of the block. A root
      // that is not a RelativeLayout fails here with ClassCastException, before the remaining
      // lookups run.
      RelativeLayout expertRootview = (RelativeLayout) rootView;

      id = R.id.head_right_menu;
      ImageView headRightMenu = ViewBindings.findChildViewById(rootView, id);
      if (headRightMenu == null) {
        break missingId;
      }

      id = R.id.head_serial_layout;
      LinearLayout headSerialLayout = ViewBindings.findChildViewById(rootView, id);
      if (headSerialLayout == null) {
        break missingId;
      }

      id = R.id.id_webview_layout;
      FrameLayout idWebviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (idWebviewLayout == null) {
        break missingId;
      }

      id = R.id.info_article_serial_im;
      ImageView infoArticleSerialIm = ViewBindings.findChildViewById(rootView, id);
      if (infoArticleSerialIm == null) {
        break missingId;
      }

      id = R.id.info_article_serial_price;
      TextView infoArticleSerialPrice = ViewBindings.findChildViewById(rootView, id);
      if (infoArticleSerialPrice == null) {
        break missingId;
      }

      id = R.id.info_article_serial_tile;
      TextView infoArticleSerialTile = ViewBindings.findChildViewById(rootView, id);
      if (infoArticleSerialTile == null) {
        break missingId;
      }

      id = R.id.info_article_serial_type;
      TextView infoArticleSerialType = ViewBindings.findChildViewById(rootView, id);
      if (infoArticleSerialType == null) {
        break missingId;
      }

      id = R.id.infor_article_serial_center;
      LinearLayout inforArticleSerialCenter = ViewBindings.findChildViewById(rootView, id);
      if (inforArticleSerialCenter == null) {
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
      FrameLayout informationArticleCenterLayout = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.information_article_top_layout1;
      RelativeLayout informationArticleTopLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (informationArticleTopLayout1 == null) {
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

      // This is the last lookup; once it succeeds, every local view is known to be non-null.
      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as expertRootview, matching the
      // constructor's first and ninth parameters.
      return new ExpertArticleLayoutBinding((RelativeLayout) rootView, adPlanView, appBackBtn,
          appBackLayout, appMoreLayout, commentCountTv, commentToastLayout, exceptionView,
          expertRootview, headRightMenu, headSerialLayout, idWebviewLayout, infoArticleSerialIm,
          infoArticleSerialPrice, infoArticleSerialTile, infoArticleSerialType,
          inforArticleSerialCenter, informationArticleAdvert, informationArticleBottomLayout,
          informationArticleCenterLayout, informationArticleFillvideo, informationArticleToComment,
          informationArticleTopLayout1, informationCar, informationCarLayout, informationCarNums,
          informationCollect, informationCommentToastContent, informationCommentToastContent1,
          informationCommentToastHeader, informationCommentToastHeader1, informationCommentToastLayout,
          informationCommentToastLayout1, informationMesssageLayout1, informationShare,
          informationUserImage, ivComment, ivFindCarToast, topLayout);
    }
    // This line is reached only through a break. getResourceName gives the full package:type/entry
    // form. For example, if ad_plan_view is found but app_back_btn is not, id still holds
    // R.id.app_back_btn, and the message ends with the resource package name followed by
    // :id/app_back_btn.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as NullPointerException, so any caller that wants to recover from a
    // missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
