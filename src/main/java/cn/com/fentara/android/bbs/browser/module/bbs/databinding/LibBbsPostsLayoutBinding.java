/*
 * Holds typed references to the views of the lib_bbs_posts_layout layout: a RelativeLayout root,
 * twenty-five views below it found by ID, and the root exposed a second time as
 * libBbsPostsLayoutView. Callers either call inflate, which builds the view tree and passes it to
 * bind, or call bind on a tree already inflated from this layout. bind finds every required ID
 * before the private constructor runs, so a built instance never holds a null view. The first
 * missing ID stops binding with a NullPointerException that names that ID. All fields are final
 * and set once.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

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

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.bbs.widget.ScaleAnimationImageView;
import cn.com.fentara.android.bbs.common.ui.ResizeLayout;

public final class LibBbsPostsLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot and the same object as libBbsPostsLayoutView, so either reference reaches
   * the RelativeLayout root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appTopBannerLeftText;

  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final ProgressBar bbsPostCollecting;

  @NonNull
  public final LinearLayout bbsPostsBottomInputlayout;

  @NonNull
  public final AppCompatImageView bbsPostsBottomPenIcon;

  @NonNull
  public final TextView bbsPostsBottomPenText;

  @NonNull
  public final FrameLayout headLayout;

  /**
   * A custom view type, so the view under information_article_collection_btn must be this class
   * for the typed assignment in bind to succeed.
   */
  @NonNull
  public final ScaleAnimationImageView informationArticleCollectionBtn;

  @NonNull
  public final RelativeLayout informationArticleFillvideo;

  @NonNull
  public final ViewFlipper informationArticleLayout;

  @NonNull
  public final ImageView informationArticleShareLayout;

  @NonNull
  public final ImageView ivBbsMenus;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivToBBS;

  @NonNull
  public final ImageView ivToTop;

  @NonNull
  public final ImageView ivTravelMenu;

  /**
   * Not looked up by ID: bind fills it by casting the root view, so it is the very object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout libBbsPostsLayoutView;

  @NonNull
  public final ImageView livePost;

  @NonNull
  public final RelativeLayout postsButtomLayout;

  @NonNull
  public final TextView praiseNumTv;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final RelativeLayout rlSupportLayout;

  /**
   * Found under root_layout below the root. Despite the name, it is a different view from the
   * RelativeLayout that getRoot returns.
   */
  @NonNull
  public final ResizeLayout rootLayout;

  @NonNull
  public final ImageView supportIv;

  @NonNull
  public final TextView tvBbsName;

  @NonNull
  public final TextView tvCommentNumber;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   * Arguments are matched by position, so bind must pass them in exactly this order.
   */
  private LibBbsPostsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView appTopBannerLeftText, @NonNull FrameLayout backBtn,
      @NonNull ProgressBar bbsPostCollecting, @NonNull LinearLayout bbsPostsBottomInputlayout,
      @NonNull AppCompatImageView bbsPostsBottomPenIcon, @NonNull TextView bbsPostsBottomPenText,
      @NonNull FrameLayout headLayout,
      @NonNull ScaleAnimationImageView informationArticleCollectionBtn,
      @NonNull RelativeLayout informationArticleFillvideo,
      @NonNull ViewFlipper informationArticleLayout,
      @NonNull ImageView informationArticleShareLayout, @NonNull ImageView ivBbsMenus,
      @NonNull ImageView ivComment, @NonNull ImageView ivToBBS, @NonNull ImageView ivToTop,
      @NonNull ImageView ivTravelMenu, @NonNull RelativeLayout libBbsPostsLayoutView,
      @NonNull ImageView livePost, @NonNull RelativeLayout postsButtomLayout,
      @NonNull TextView praiseNumTv, @NonNull RelativeLayout rlComment,
      @NonNull RelativeLayout rlSupportLayout, @NonNull ResizeLayout rootLayout,
      @NonNull ImageView supportIv, @NonNull TextView tvBbsName,
      @NonNull TextView tvCommentNumber) {
    this.rootView = rootView;
    this.appTopBannerLeftText = appTopBannerLeftText;
    this.backBtn = backBtn;
    this.bbsPostCollecting = bbsPostCollecting;
    this.bbsPostsBottomInputlayout = bbsPostsBottomInputlayout;
    this.bbsPostsBottomPenIcon = bbsPostsBottomPenIcon;
    this.bbsPostsBottomPenText = bbsPostsBottomPenText;
    this.headLayout = headLayout;
    this.informationArticleCollectionBtn = informationArticleCollectionBtn;
    this.informationArticleFillvideo = informationArticleFillvideo;
    this.informationArticleLayout = informationArticleLayout;
    this.informationArticleShareLayout = informationArticleShareLayout;
    this.ivBbsMenus = ivBbsMenus;
    this.ivComment = ivComment;
    this.ivToBBS = ivToBBS;
    this.ivToTop = ivToTop;
    this.ivTravelMenu = ivTravelMenu;
    this.libBbsPostsLayoutView = libBbsPostsLayoutView;
    this.livePost = livePost;
    this.postsButtomLayout = postsButtomLayout;
    this.praiseNumTv = praiseNumTv;
    this.rlComment = rlComment;
    this.rlSupportLayout = rlSupportLayout;
    this.rootLayout = rootLayout;
    this.supportIv = supportIv;
    this.tvBbsName = tvBbsName;
    this.tvCommentNumber = tvCommentNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's layout_ attributes therefore produce no layout params
   * until the view is added somewhere.
   */
  @NonNull
  public static LibBbsPostsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBbsPostsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, and the returned
    // view is the inflated root rather than the parent. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.lib_bbs_posts_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching. If a lookup fails, the root has already been added to parent when
    // the exception is thrown.
    return bind(root);
  }

  /**
   * Finds each ID in a fixed order, and the first null breaks out of the labelled block. The
   * success path returns from inside the block, so reaching the code after it always means a
   * lookup failed. For example, if bbs_post_collecting is absent, the first two lookups succeed
   * and id is left at R.id.bbs_post_collecting. The exception then names that resource.
   */
  @NonNull
  public static LibBbsPostsLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can name it.
    int id;
    missingId: {
      id = R.id.app_top_banner_left_text;
      // findChildViewById searches below rootView, not the root itself. Its result is cast on
      // assignment, so a view of another class under this ID throws ClassCastException instead of
      // producing null.
      TextView appTopBannerLeftText = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerLeftText == null) {
        break missingId;
      }

      id = R.id.backBtn;
      FrameLayout backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bbs_post_collecting;
      ProgressBar bbsPostCollecting = ViewBindings.findChildViewById(rootView, id);
      if (bbsPostCollecting == null) {
        break missingId;
      }

      id = R.id.bbs_posts_bottom_inputlayout;
      LinearLayout bbsPostsBottomInputlayout = ViewBindings.findChildViewById(rootView, id);
      if (bbsPostsBottomInputlayout == null) {
        break missingId;
      }

      id = R.id.bbs_posts_bottom_pen_icon;
      AppCompatImageView bbsPostsBottomPenIcon = ViewBindings.findChildViewById(rootView, id);
      if (bbsPostsBottomPenIcon == null) {
        break missingId;
      }

      id = R.id.bbs_posts_bottom_pen_text;
      TextView bbsPostsBottomPenText = ViewBindings.findChildViewById(rootView, id);
      if (bbsPostsBottomPenText == null) {
        break missingId;
      }

      id = R.id.headLayout;
      FrameLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.information_article_collection_btn;
      ScaleAnimationImageView informationArticleCollectionBtn = ViewBindings.findChildViewById(rootView, id);
      if (informationArticleCollectionBtn == null) {
        break missingId;
      }

      id = R.id.information_article_fillvideo;
      RelativeLayout informationArticleFillvideo = ViewBindings.findChildViewById(rootView, id);
      if (informationArticleFillvideo == null) {
        break missingId;
      }

      id = R.id.information_article_layout;
      ViewFlipper informationArticleLayout = ViewBindings.findChildViewById(rootView, id);
      if (informationArticleLayout == null) {
        break missingId;
      }

      id = R.id.information_article_share_layout;
      ImageView informationArticleShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (informationArticleShareLayout == null) {
        break missingId;
      }

      id = R.id.iv_bbs_menus;
      ImageView ivBbsMenus = ViewBindings.findChildViewById(rootView, id);
      if (ivBbsMenus == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_toBBS;
      ImageView ivToBBS = ViewBindings.findChildViewById(rootView, id);
      if (ivToBBS == null) {
        break missingId;
      }

      id = R.id.iv_toTop;
      ImageView ivToTop = ViewBindings.findChildViewById(rootView, id);
      if (ivToTop == null) {
        break missingId;
      }

      id = R.id.iv_travel_menu;
      ImageView ivTravelMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivTravelMenu == null) {
        break missingId;
      }

      // There is no lookup and no null check here; the field is the root itself. The cast throws
      // ClassCastException if rootView is not a RelativeLayout. id is not touched, so a later
      // failure still names the right view.
      RelativeLayout libBbsPostsLayoutView = (RelativeLayout) rootView;

      id = R.id.live_post;
      ImageView livePost = ViewBindings.findChildViewById(rootView, id);
      if (livePost == null) {
        break missingId;
      }

      id = R.id.postsButtomLayout;
      RelativeLayout postsButtomLayout = ViewBindings.findChildViewById(rootView, id);
      if (postsButtomLayout == null) {
        break missingId;
      }

      id = R.id.praise_num_tv;
      TextView praiseNumTv = ViewBindings.findChildViewById(rootView, id);
      if (praiseNumTv == null) {
        break missingId;
      }

      id = R.id.rl_comment;
      RelativeLayout rlComment = ViewBindings.findChildViewById(rootView, id);
      if (rlComment == null) {
        break missingId;
      }

      id = R.id.rl_support_layout;
      RelativeLayout rlSupportLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlSupportLayout == null) {
        break missingId;
      }

      id = R.id.root_layout;
      ResizeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.support_iv;
      ImageView supportIv = ViewBindings.findChildViewById(rootView, id);
      if (supportIv == null) {
        break missingId;
      }

      id = R.id.tv_bbs_name;
      TextView tvBbsName = ViewBindings.findChildViewById(rootView, id);
      if (tvBbsName == null) {
        break missingId;
      }

      id = R.id.tv_comment_number;
      TextView tvCommentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNumber == null) {
        break missingId;
      }

      // All twenty-five lookups have succeeded by this point. The root is cast again to fill the
      // private rootView.
      return new LibBbsPostsLayoutBinding((RelativeLayout) rootView, appTopBannerLeftText,
          backBtn, bbsPostCollecting, bbsPostsBottomInputlayout, bbsPostsBottomPenIcon,
          bbsPostsBottomPenText, headLayout, informationArticleCollectionBtn,
          informationArticleFillvideo, informationArticleLayout, informationArticleShareLayout,
          ivBbsMenus, ivComment, ivToBBS, ivToTop, ivTravelMenu, libBbsPostsLayoutView, livePost,
          postsButtomLayout, praiseNumTv, rlComment, rlSupportLayout, rootLayout, supportIv,
          tvBbsName, tvCommentNumber);
    }
    // Reached only through a break, with id still holding the ID of the failed lookup.
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
