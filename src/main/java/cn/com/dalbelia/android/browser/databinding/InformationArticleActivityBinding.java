/*
 * Gives the article screen typed access to its layout through thirty-six public view fields, three
 * of them nested bindings for included layouts and one an alias of the root. inflate builds the
 * tree from the layout resource and hands it to bind, and bind can also wrap a tree that already
 * exists. bind resolves the fields by id in a fixed order, binds each included layout as soon as
 * its container is found, and builds the object only after every lookup succeeds, so a caller
 * never gets a partly filled instance. The first absent view becomes a NullPointerException that
 * names its resource id.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.information.ui.NestedScrollListView;
import cn.com.fentara.android.common.webview.BaseWebView;
import cn.com.fentara.android.common.widget.NewCustomException;

/**
 * All fields are final and set once in the private constructor, so a binding's view references
 * cannot change after bind returns, and wrapping a new tree needs a new instance.
 */
public final class InformationArticleActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; informationArticleRoot refers to the same RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adPlanView;

  @NonNull
  public final ImageView appBackBtn;

  @NonNull
  public final RelativeLayout commentToastLayout;

  /**
   * Binding for the included comment header layout, built from the view found under
   * comment_top_item.
   */
  @NonNull
  public final InformationArticleCommentHeaderBinding commentTopItem;

  @NonNull
  public final NewCustomException exceptionView;

  @NonNull
  public final BaseWebView homeAdFull;

  @NonNull
  public final FrameLayout informationArticleAdvert;

  @NonNull
  public final LinearLayout informationArticleBottomLayout;

  @NonNull
  public final FrameLayout informationArticleCenterLayout;

  @NonNull
  public final RelativeLayout informationArticleFillvideo;

  /**
   * bind attaches no adapter or listener to this list or to any other field, so all behaviour has
   * to be wired by the caller after bind returns.
   */
  @NonNull
  public final NestedScrollListView informationArticleLayout;

  /**
   * Same object as rootView, because bind takes it by casting the root rather than through an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout informationArticleRoot;

  @NonNull
  public final TextView informationArticleToComment;

  /**
   * Typed as a plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View informationArticleTop;

  /**
   * The system message screen uses the same id, information_article_top_layout, for an included
   * banner binding, while here it is a plain RelativeLayout, so each binding class gives that id a
   * different type.
   */
  @NonNull
  public final RelativeLayout informationArticleTopLayout;

  /**
   * Two fields share one binding class because the same layout is included twice; each wraps the
   * subtree under its own id, so setting a view in one leaves the other unchanged.
   */
  @NonNull
  public final InformationArticleTopLayoutBinding informationArticleTopLayout1;

  @NonNull
  public final InformationArticleTopLayoutBinding informationArticleTopLayout2;

  @NonNull
  public final RelativeLayout informationArticleTopLayoutBg;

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
   * The toast fields ending in 1 (content, header, layout) are a second set with the same three
   * view types as the unsuffixed set, each found under its own id.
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
  public final TextView informationMessageNums;

  @NonNull
  public final RelativeLayout informationMesssageLayout;

  @NonNull
  public final ImageView informationShare;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivFindCarToast;

  @NonNull
  public final LinearLayout llBuoyView;

  @NonNull
  public final ImageView pageIcon;

  @NonNull
  public final AppCompatImageView userAvatarIv;

  /**
   * Parameters match the fields one to one, and bind passes them by position, so reordering them
   * here without reordering that call would silently swap views of the same type.
   */
  private InformationArticleActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adPlanView, @NonNull ImageView appBackBtn,
      @NonNull RelativeLayout commentToastLayout,
      @NonNull InformationArticleCommentHeaderBinding commentTopItem,
      @NonNull NewCustomException exceptionView, @NonNull BaseWebView homeAdFull,
      @NonNull FrameLayout informationArticleAdvert,
      @NonNull LinearLayout informationArticleBottomLayout,
      @NonNull FrameLayout informationArticleCenterLayout,
      @NonNull RelativeLayout informationArticleFillvideo,
      @NonNull NestedScrollListView informationArticleLayout,
      @NonNull RelativeLayout informationArticleRoot,
      @NonNull TextView informationArticleToComment, @NonNull View informationArticleTop,
      @NonNull RelativeLayout informationArticleTopLayout,
      @NonNull InformationArticleTopLayoutBinding informationArticleTopLayout1,
      @NonNull InformationArticleTopLayoutBinding informationArticleTopLayout2,
      @NonNull RelativeLayout informationArticleTopLayoutBg, @NonNull ImageView informationCar,
      @NonNull RelativeLayout informationCarLayout, @NonNull TextView informationCarNums,
      @NonNull ImageView informationCollect,
      @NonNull TextView informationCommentToastContent,
      @NonNull TextView informationCommentToastContent1,
      @NonNull AppCompatImageView informationCommentToastHeader,
      @NonNull AppCompatImageView informationCommentToastHeader1,
      @NonNull LinearLayout informationCommentToastLayout,
      @NonNull LinearLayout informationCommentToastLayout1,
      @NonNull TextView informationMessageNums,
      @NonNull RelativeLayout informationMesssageLayout, @NonNull ImageView informationShare,
      @NonNull ImageView ivComment, @NonNull ImageView ivFindCarToast,
      @NonNull LinearLayout llBuoyView, @NonNull ImageView pageIcon,
      @NonNull AppCompatImageView userAvatarIv) {
    this.rootView = rootView;
    this.adPlanView = adPlanView;
    this.appBackBtn = appBackBtn;
    this.commentToastLayout = commentToastLayout;
    this.commentTopItem = commentTopItem;
    this.exceptionView = exceptionView;
    this.homeAdFull = homeAdFull;
    this.informationArticleAdvert = informationArticleAdvert;
    this.informationArticleBottomLayout = informationArticleBottomLayout;
    this.informationArticleCenterLayout = informationArticleCenterLayout;
    this.informationArticleFillvideo = informationArticleFillvideo;
    this.informationArticleLayout = informationArticleLayout;
    this.informationArticleRoot = informationArticleRoot;
    this.informationArticleToComment = informationArticleToComment;
    this.informationArticleTop = informationArticleTop;
    this.informationArticleTopLayout = informationArticleTopLayout;
    this.informationArticleTopLayout1 = informationArticleTopLayout1;
    this.informationArticleTopLayout2 = informationArticleTopLayout2;
    this.informationArticleTopLayoutBg = informationArticleTopLayoutBg;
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
    this.informationMessageNums = informationMessageNums;
    this.informationMesssageLayout = informationMesssageLayout;
    this.informationShare = informationShare;
    this.ivComment = ivComment;
    this.ivFindCarToast = ivFindCarToast;
    this.llBuoyView = llBuoyView;
    this.pageIcon = pageIcon;
    this.userAvatarIv = userAvatarIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationArticleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationArticleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root while parent still supplies layout params;
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.information_article_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationArticleActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    // Breaking out stops the search at once, so views later in the order are not looked up at all.
    missingId: {
      // For example, if both ad_plan_view and page_icon were absent, the exception would name only
      // ad_plan_view, because it is looked up first.
      id = R.id.ad_plan_view;
      LinearLayout adPlanView = ViewBindings.findChildViewById(rootView, id);
      if (adPlanView == null) {
        break missingId;
      }

      id = R.id.app_back_btn;
      ImageView appBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (appBackBtn == null) {
        break missingId;
      }

      id = R.id.comment_toast_layout;
      RelativeLayout commentToastLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentToastLayout == null) {
        break missingId;
      }

      id = R.id.comment_top_item;
      // Included layouts are found as a plain View and then wrapped by their own binding class.
      View commentTopItem = ViewBindings.findChildViewById(rootView, id);
      if (commentTopItem == null) {
        break missingId;
      }
      // The nested bind runs right away and throws its own NullPointerException if a view inside
      // the comment header is absent, before any later id here is checked.
      InformationArticleCommentHeaderBinding binding_commentTopItem = InformationArticleCommentHeaderBinding.bind(commentTopItem);

      id = R.id.exceptionView;
      // findChildViewById is generic, so if the view under this id has another class, the
      // assignment throws ClassCastException instead of the lookup returning null.
      NewCustomException exceptionView = ViewBindings.findChildViewById(rootView, id);
      if (exceptionView == null) {
        break missingId;
      }

      id = R.id.home_ad_full;
      // bind only finds the web view; it loads nothing and changes no settings, leaving that to
      // the caller.
      BaseWebView homeAdFull = ViewBindings.findChildViewById(rootView, id);
      if (homeAdFull == null) {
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

      id = R.id.information_article_layout;
      NestedScrollListView informationArticleLayout = ViewBindings.findChildViewById(rootView, id);
      if (informationArticleLayout == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the root itself is taken
      // directly; this step has no id and can fail only with ClassCastException if the root is not
      // a RelativeLayout.
      RelativeLayout informationArticleRoot = (RelativeLayout) rootView;

      id = R.id.information_article_to_comment;
      TextView informationArticleToComment = ViewBindings.findChildViewById(rootView, id);
      if (informationArticleToComment == null) {
        break missingId;
      }

      id = R.id.information_article_top;
      // Looked up as View, so any view class under this id is accepted.
      View informationArticleTop = ViewBindings.findChildViewById(rootView, id);
      if (informationArticleTop == null) {
        break missingId;
      }

      id = R.id.information_article_top_layout;
      RelativeLayout informationArticleTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (informationArticleTopLayout == null) {
        break missingId;
      }

      id = R.id.information_article_top_layout1;
      // The two top layout includes are handled in turn: top_layout1 and all its inner views are
      // checked before top_layout2 is searched.
      View informationArticleTopLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (informationArticleTopLayout1 == null) {
        break missingId;
      }
      InformationArticleTopLayoutBinding binding_informationArticleTopLayout1 = InformationArticleTopLayoutBinding.bind(informationArticleTopLayout1);

      // Same binding class as the step above, applied to a different subtree, so the result is two
      // independent binding objects.
      id = R.id.information_article_top_layout2;
      View informationArticleTopLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (informationArticleTopLayout2 == null) {
        break missingId;
      }
      InformationArticleTopLayoutBinding binding_informationArticleTopLayout2 = InformationArticleTopLayoutBinding.bind(informationArticleTopLayout2);

      id = R.id.information_article_top_layout_bg;
      RelativeLayout informationArticleTopLayoutBg = ViewBindings.findChildViewById(rootView, id);
      if (informationArticleTopLayoutBg == null) {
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

      id = R.id.information_message_nums;
      TextView informationMessageNums = ViewBindings.findChildViewById(rootView, id);
      if (informationMessageNums == null) {
        break missingId;
      }

      id = R.id.information_messsage_layout;
      RelativeLayout informationMesssageLayout = ViewBindings.findChildViewById(rootView, id);
      if (informationMesssageLayout == null) {
        break missingId;
      }

      id = R.id.information_share;
      ImageView informationShare = ViewBindings.findChildViewById(rootView, id);
      if (informationShare == null) {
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

      id = R.id.ll_buoy_view;
      LinearLayout llBuoyView = ViewBindings.findChildViewById(rootView, id);
      if (llBuoyView == null) {
        break missingId;
      }

      id = R.id.page_icon;
      ImageView pageIcon = ViewBindings.findChildViewById(rootView, id);
      if (pageIcon == null) {
        break missingId;
      }

      id = R.id.user_avatar_iv;
      // This is the last lookup, so reaching the constructor below means all thirty-five id
      // lookups and the three nested binds succeeded.
      AppCompatImageView userAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarIv == null) {
        break missingId;
      }

      // Arguments follow constructor order, and rootView is passed twice, as the root and as
      // informationArticleRoot, so both fields hold one object.
      return new InformationArticleActivityBinding((RelativeLayout) rootView, adPlanView, appBackBtn,
          commentToastLayout, binding_commentTopItem, exceptionView, homeAdFull,
          informationArticleAdvert, informationArticleBottomLayout, informationArticleCenterLayout,
          informationArticleFillvideo, informationArticleLayout, informationArticleRoot,
          informationArticleToComment, informationArticleTop, informationArticleTopLayout,
          binding_informationArticleTopLayout1, binding_informationArticleTopLayout2,
          informationArticleTopLayoutBg, informationCar, informationCarLayout, informationCarNums,
          informationCollect, informationCommentToastContent, informationCommentToastContent1,
          informationCommentToastHeader, informationCommentToastHeader1,
          informationCommentToastLayout, informationCommentToastLayout1, informationMessageNums,
          informationMesssageLayout, informationShare, ivComment, ivFindCarToast, llBuoyView,
          pageIcon, userAvatarIv);
    }
    // Reached only through a break; id names the first absent view, and getResourceName expands it
    // to the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown directly rather than through a null dereference, and no partial
    // binding is returned to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
