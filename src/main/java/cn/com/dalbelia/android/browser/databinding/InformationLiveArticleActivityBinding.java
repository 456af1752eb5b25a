/*
 * Binds the views of the information_live_article_activity layout to typed final fields, so
 * callers reach each child without repeated lookups. Either inflate overload turns the layout
 * resource into a view tree and passes its root to bind. bind looks up each required child by
 * resource ID in a fixed order and hands them all to the private constructor. If any lookup
 * returns null, bind stops there and throws a NullPointerException naming that ID, so a binding
 * object only exists when every field holds a view. The root must be a FrameLayout, since bind
 * casts it to one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.cropphoto.CircularImage;

/**
 * Holds the root plus one reference per required child; every field is final and set once by the
 * constructor, so a binding keeps pointing at the same views for as long as it is held.
 */
public final class InformationLiveArticleActivityBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as FrameLayout rather than
   * plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout appBackLayout;

  /**
   * Typed as CircularImage, so the view at infor_live_anchor_avatar must be of that class or a
   * subclass of it for bind to succeed.
   */
  @NonNull
  public final CircularImage inforLiveAnchorAvatar;

  @NonNull
  public final FrameLayout inforLiveAnchorAvatarLayout;

  @NonNull
  public final TextView inforLiveAnchorName;

  @NonNull
  public final TextView inforLiveCommentCountText;

  @NonNull
  public final LinearLayout inforLiveCommentTag;

  @NonNull
  public final TextView inforLiveCommentText;

  @NonNull
  public final LinearLayout inforLiveContentLayout;

  @NonNull
  public final ImageView inforLiveDefaultAvatar;

  @NonNull
  public final RelativeLayout inforLiveDesLayout;

  @NonNull
  public final TextView inforLiveDescription;

  @NonNull
  public final TextView inforLiveLiveStateText;

  @NonNull
  public final LinearLayout inforLiveLiveTag;

  @NonNull
  public final TextView inforLiveLiveText;

  @NonNull
  public final TextView inforLiveOpenButton;

  @NonNull
  public final ImageView inforLiveShareLayout;

  @NonNull
  public final TextView inforLiveTitle;

  @NonNull
  public final ViewPager inforLiveViewpager;

  @NonNull
  public final LinearLayout informationArticleBottomLayout;

  @NonNull
  public final RelativeLayout informationArticleFillvideo;

  @NonNull
  public final TextView informationArticleToComment;

  /**
   * Held as plain View, so any view class at line_drak is accepted, and only View methods are
   * available without a cast.
   */
  @NonNull
  public final View lineDrak;

  @NonNull
  public final LinearLayout llAnchorPhoto;

  @NonNull
  public final LinearLayout llHeadDes;

  @NonNull
  public final LinearLayout llLiveStateEnd;

  @NonNull
  public final LinearLayout llLiveStateIng;

  @NonNull
  public final ImageView llZw;

  @NonNull
  public final RelativeLayout reAnchor;

  @NonNull
  public final FrameLayout sequenceLayout;

  @NonNull
  public final TextView switchViewLeft;

  @NonNull
  public final TextView switchViewRight;

  @NonNull
  public final TextView tvAnchorTip;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvInfos;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which calls it only after checking every view for
   * null; arguments are stored as given, in the same order as the fields, with no further checks.
   */
  private InformationLiveArticleActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout appBackLayout, @NonNull CircularImage inforLiveAnchorAvatar,
      @NonNull FrameLayout inforLiveAnchorAvatarLayout, @NonNull TextView inforLiveAnchorName,
      @NonNull TextView inforLiveCommentCountText, @NonNull LinearLayout inforLiveCommentTag,
      @NonNull TextView inforLiveCommentText, @NonNull LinearLayout inforLiveContentLayout,
      @NonNull ImageView inforLiveDefaultAvatar, @NonNull RelativeLayout inforLiveDesLayout,
      @NonNull TextView inforLiveDescription, @NonNull TextView inforLiveLiveStateText,
      @NonNull LinearLayout inforLiveLiveTag, @NonNull TextView inforLiveLiveText,
      @NonNull TextView inforLiveOpenButton, @NonNull ImageView inforLiveShareLayout,
      @NonNull TextView inforLiveTitle, @NonNull ViewPager inforLiveViewpager,
      @NonNull LinearLayout informationArticleBottomLayout,
      @NonNull RelativeLayout informationArticleFillvideo,
      @NonNull TextView informationArticleToComment, @NonNull View lineDrak,
      @NonNull LinearLayout llAnchorPhoto, @NonNull LinearLayout llHeadDes,
      @NonNull LinearLayout llLiveStateEnd, @NonNull LinearLayout llLiveStateIng,
      @NonNull ImageView llZw, @NonNull RelativeLayout reAnchor,
      @NonNull FrameLayout sequenceLayout, @NonNull TextView switchViewLeft,
      @NonNull TextView switchViewRight, @NonNull TextView tvAnchorTip,
      @NonNull TextView tvContentTitle, @NonNull TextView tvInfos, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBackLayout = appBackLayout;
    this.inforLiveAnchorAvatar = inforLiveAnchorAvatar;
    this.inforLiveAnchorAvatarLayout = inforLiveAnchorAvatarLayout;
    this.inforLiveAnchorName = inforLiveAnchorName;
    this.inforLiveCommentCountText = inforLiveCommentCountText;
    this.inforLiveCommentTag = inforLiveCommentTag;
    this.inforLiveCommentText = inforLiveCommentText;
    this.inforLiveContentLayout = inforLiveContentLayout;
    this.inforLiveDefaultAvatar = inforLiveDefaultAvatar;
    this.inforLiveDesLayout = inforLiveDesLayout;
    this.inforLiveDescription = inforLiveDescription;
    this.inforLiveLiveStateText = inforLiveLiveStateText;
    this.inforLiveLiveTag = inforLiveLiveTag;
    this.inforLiveLiveText = inforLiveLiveText;
    this.inforLiveOpenButton = inforLiveOpenButton;
    this.inforLiveShareLayout = inforLiveShareLayout;
    this.inforLiveTitle = inforLiveTitle;
    this.inforLiveViewpager = inforLiveViewpager;
    this.informationArticleBottomLayout = informationArticleBottomLayout;
    this.informationArticleFillvideo = informationArticleFillvideo;
    this.informationArticleToComment = informationArticleToComment;
    this.lineDrak = lineDrak;
    this.llAnchorPhoto = llAnchorPhoto;
    this.llHeadDes = llHeadDes;
    this.llLiveStateEnd = llLiveStateEnd;
    this.llLiveStateIng = llLiveStateIng;
    this.llZw = llZw;
    this.reAnchor = reAnchor;
    this.sequenceLayout = sequenceLayout;
    this.switchViewLeft = switchViewLeft;
    this.switchViewRight = switchViewRight;
    this.tvAnchorTip = tvAnchorTip;
    this.tvContentTitle = tvContentTitle;
    this.tvInfos = tvInfos;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationLiveArticleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no layout params for the root, so a caller adding it
    // to a container later must supply them.
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to the inflater so the root is not attached during inflation; parent is
   * still passed so the inflater can build the root's layout params from it. When attachToParent
   * is true, parent must be non-null or addView throws.
   */
  @NonNull
  public static InformationLiveArticleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.information_live_article_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a child is missing the exception is thrown even though
    // the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static InformationLiveArticleActivityBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed, which the error message then reports.
    int id;
    // Each break leaves the block at the first null lookup and skips the rest; only when all 35
    // lookups succeed does the return inside the block run.
    missingId: {
      id = R.id.app_back_layout;
      // findChildViewById looks through the root's children in order and returns the first match
      // below them, never the root itself; the result is cast to the declared type at assignment,
      // so a view with this ID but another class raises ClassCastException rather than giving
      // null.
      FrameLayout appBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBackLayout == null) {
        break missingId;
      }

      id = R.id.infor_live_anchor_avatar;
      CircularImage inforLiveAnchorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (inforLiveAnchorAvatar == null) {
        break missingId;
      }

      id = R.id.infor_live_anchor_avatar_layout;
      FrameLayout inforLiveAnchorAvatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (inforLiveAnchorAvatarLayout == null) {
        break missingId;
      }

      id = R.id.infor_live_anchor_name;
      TextView inforLiveAnchorName = ViewBindings.findChildViewById(rootView, id);
      if (inforLiveAnchorName == null) {
        break missingId;
      }

      id = R.id.infor_live_comment_count_text;
      TextView inforLiveCommentCountText = ViewBindings.findChildViewById(rootView, id);
      if (inforLiveCommentCountText == null) {
        break missingId;
      }

      id = R.id.infor_live_comment_tag;
      LinearLayout inforLiveCommentTag = ViewBindings.findChildViewById(rootView, id);
      if (inforLiveCommentTag == null) {
        break missingId;
      }

      id = R.id.infor_live_comment_text;
      TextView inforLiveCommentText = ViewBindings.findChildViewById(rootView, id);
      if (inforLiveCommentText == null) {
        break missingId;
      }

      id = R.id.infor_live_content_layout;
      LinearLayout inforLiveContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (inforLiveContentLayout == null) {
        break missingId;
      }

      id = R.id.infor_live_default_avatar;
      ImageView inforLiveDefaultAvatar = ViewBindings.findChildViewById(rootView, id);
      if (inforLiveDefaultAvatar == null) {
        break missingId;
      }

      id = R.id.infor_live_des_layout;
      RelativeLayout inforLiveDesLayout = ViewBindings.findChildViewById(rootView, id);
      if (inforLiveDesLayout == null) {
        break missingId;
      }

      id = R.id.infor_live_description;
      TextView inforLiveDescription = ViewBindings.findChildViewById(rootView, id);
      if (inforLiveDescription == null) {
        break missingId;
      }

      id = R.id.infor_live_live_state_text;
      TextView inforLiveLiveStateText = ViewBindings.findChildViewById(rootView, id);
      if (inforLiveLiveStateText == null) {
        break missingId;
      }

      id = R.id.infor_live_live_tag;
      LinearLayout inforLiveLiveTag = ViewBindings.findChildViewById(rootView, id);
      if (inforLiveLiveTag == null) {
        break missingId;
      }

      id = R.id.infor_live_live_text;
      TextView inforLiveLiveText = ViewBindings.findChildViewById(rootView, id);
      if (inforLiveLiveText == null) {
        break missingId;
      }

      id = R.id.infor_live_open_button;
      TextView inforLiveOpenButton = ViewBindings.findChildViewById(rootView, id);
      if (inforLiveOpenButton == null) {
        break missingId;
      }

      id = R.id.infor_live_share_layout;
      ImageView inforLiveShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (inforLiveShareLayout == null) {
        break missingId;
      }

      id = R.id.infor_live_title;
      TextView inforLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (inforLiveTitle == null) {
        break missingId;
      }

      id = R.id.infor_live_viewpager;
      ViewPager inforLiveViewpager = ViewBindings.findChildViewById(rootView, id);
      if (inforLiveViewpager == null) {
        break missingId;
      }

      id = R.id.information_article_bottom_layout;
      LinearLayout informationArticleBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (informationArticleBottomLayout == null) {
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

      id = R.id.line_drak;
      // Unlike the other lookups, this asks for plain View, so any class at line_drak passes.
      View lineDrak = ViewBindings.findChildViewById(rootView, id);
      if (lineDrak == null) {
        break missingId;
      }

      id = R.id.ll_anchor_photo;
      LinearLayout llAnchorPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llAnchorPhoto == null) {
        break missingId;
      }

      id = R.id.ll_head_des;
      LinearLayout llHeadDes = ViewBindings.findChildViewById(rootView, id);
      if (llHeadDes == null) {
        break missingId;
      }

      id = R.id.ll_live_state_end;
      LinearLayout llLiveStateEnd = ViewBindings.findChildViewById(rootView, id);
      if (llLiveStateEnd == null) {
        break missingId;
      }

      id = R.id.ll_live_state_ing;
      LinearLayout llLiveStateIng = ViewBindings.findChildViewById(rootView, id);
      if (llLiveStateIng == null) {
        break missingId;
      }

      id = R.id.ll_zw;
      ImageView llZw = ViewBindings.findChildViewById(rootView, id);
      if (llZw == null) {
        break missingId;
      }

      id = R.id.re_anchor;
      RelativeLayout reAnchor = ViewBindings.findChildViewById(rootView, id);
      if (reAnchor == null) {
        break missingId;
      }

      id = R.id.sequence_layout;
      FrameLayout sequenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (sequenceLayout == null) {
        break missingId;
      }

      id = R.id.switch_view_left;
      TextView switchViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (switchViewLeft == null) {
        break missingId;
      }

      id = R.id.switch_view_right;
      TextView switchViewRight = ViewBindings.findChildViewById(rootView, id);
      if (switchViewRight == null) {
        break missingId;
      }

      id = R.id.tv_anchor_tip;
      TextView tvAnchorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorTip == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_infos;
      TextView tvInfos = ViewBindings.findChildViewById(rootView, id);
      if (tvInfos == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      // Last required lookup; reaching the line after it means every field of the binding has a
      // non-null view.
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all lookups, so a root of another type
      // passes every lookup and then fails with ClassCastException. The argument order must match
      // the constructor's parameter order, since several parameters share a type and a swap would
      // still compile.
      return new InformationLiveArticleActivityBinding((FrameLayout) rootView, appBackLayout,
          inforLiveAnchorAvatar, inforLiveAnchorAvatarLayout, inforLiveAnchorName,
          inforLiveCommentCountText, inforLiveCommentTag, inforLiveCommentText,
          inforLiveContentLayout, inforLiveDefaultAvatar, inforLiveDesLayout, inforLiveDescription,
          inforLiveLiveStateText, inforLiveLiveTag, inforLiveLiveText, inforLiveOpenButton,
          inforLiveShareLayout, inforLiveTitle, inforLiveViewpager, informationArticleBottomLayout,
          informationArticleFillvideo, informationArticleToComment, lineDrak, llAnchorPhoto,
          llHeadDes, llLiveStateEnd, llLiveStateIng, llZw, reAnchor, sequenceLayout,
          switchViewLeft, switchViewRight, tvAnchorTip, tvContentTitle, tvInfos, tvTitle);
    }
    // getResourceName turns the failed int ID back into its resource name, for example one ending
    // in id/infor_live_title when that lookup failed; an ID unknown to the resources makes this
    // call itself throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
