/*
 * Gives typed, non-null references to the views of the post detail layout, so callers reach each
 * one through a field instead of looking it up by id. The inflate overloads inflate
 * R.layout.fragment_post_detail, optionally add it to a parent, and hand the root to bind. bind
 * resolves each required id beneath the root in a fixed order and stops at the first absent one by
 * throwing a NullPointerException that names it. The forward entry is not a view but a nested
 * ViewPostForwardBinding built from the view with that id. An instance can only be created through
 * bind, and every field is final, so each is set once.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.comment.widget.CommentListView;
import cn.com.dalbelia.android.browser.ui.view.CustomDrawableSizeTextView;
import cn.com.dalbelia.android.browser.ui.view.LevelAndAchieveView;
import cn.com.dalbelia.android.browser.ui.view.LikeAnimationView;
import cn.com.dalbelia.android.browser.ui.view.UserAvatarWithDecorationView;
import cn.com.fentara.android.community.vote.widget.CommunityVoteView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Meets the ViewBinding contract by returning the layout's top ConstraintLayout from getRoot;
 * every public field is a child that bind has already found.
 */
public final class FragmentPostDetailBinding implements ViewBinding {
  /**
   * Top of the inflated tree, exposed only through getRoot; bind receives it as a plain View and
   * casts it, so the layout's root element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actCl;

  @NonNull
  public final CustomDrawableSizeTextView actDescTv;

  @NonNull
  public final ConstraintLayout adCl;

  @NonNull
  public final ImageView adIv;

  @NonNull
  public final TextView adTv;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout appbarContentCl;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final UserAvatarWithDecorationView avatar;

  @NonNull
  public final ImageView back;

  /**
   * The Barrier here and the two Guideline fields below are constraint helpers rather than visible
   * content, yet bind requires them just like any other child.
   */
  @NonNull
  public final Barrier barrierImages;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final TextView closeAd;

  @NonNull
  public final CustomDrawableSizeTextView comment;

  @NonNull
  public final LinearLayout commentChangeLl;

  @NonNull
  public final AppCompatTextView commentTitleTv;

  @NonNull
  public final CommentListView comments;

  @NonNull
  public final FlexboxLayout communityTopics;

  @NonNull
  public final AppCompatTextView detailTv;

  @NonNull
  public final AppCompatTextView expandTv;

  @NonNull
  public final AppCompatTextView focus;

  /**
   * Holds the binding built on the view with id forward, not that view itself; reach that view and
   * its children through this object.
   */
  @NonNull
  public final ViewPostForwardBinding forward;

  @NonNull
  public final Guideline gEnd;

  @NonNull
  public final Guideline gStart;

  @NonNull
  public final TextView hotCommentTv;

  @NonNull
  public final ViewPager2 imageViewPager2;

  @NonNull
  public final RecyclerView images;

  @NonNull
  public final AppCompatTextView info;

  @NonNull
  public final CustomDrawableSizeTextView like;

  @NonNull
  public final LinearLayout likeContainer;

  @NonNull
  public final LikeAnimationView likeIcon;

  @NonNull
  public final TextView longPicTag;

  @NonNull
  public final ImageView more;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final TextView newCommentTv;

  @NonNull
  public final TextView sendCommentTv;

  @NonNull
  public final CustomDrawableSizeTextView share;

  @NonNull
  public final ImageFilterView singleImage;

  @NonNull
  public final LinearLayout statusLl;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final ImageView superiorTagTv;

  @NonNull
  public final TabLayout tabIndicator;

  @NonNull
  public final TextView tabTvIndicator;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final UserAvatarWithDecorationView topAvatar;

  @NonNull
  public final AppCompatTextView topFocus;

  @NonNull
  public final AppCompatTextView topNameTv;

  @NonNull
  public final AppCompatTextView topDalbeliaNameTv;

  @NonNull
  public final LevelAndAchieveView vLevelAchieve;

  @NonNull
  public final CommunityVoteView voteView;

  @NonNull
  public final LottieAnimationView wxShareIv;

  /**
   * Private, so the only way to get an instance is bind, which passes a non-null value for every
   * parameter. The argument order must match the call at the end of bind: many parameters share a
   * type, such as TextView or AppCompatTextView, so a swap would still compile and wire the wrong
   * view to a field.
   */
  private FragmentPostDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actCl, @NonNull CustomDrawableSizeTextView actDescTv,
      @NonNull ConstraintLayout adCl, @NonNull ImageView adIv, @NonNull TextView adTv,
      @NonNull AppBarLayout appbar, @NonNull ConstraintLayout appbarContentCl,
      @NonNull ImageView arrowIv, @NonNull UserAvatarWithDecorationView avatar,
      @NonNull ImageView back, @NonNull Barrier barrierImages,
      @NonNull ConstraintLayout bottomContainer, @NonNull TextView closeAd,
      @NonNull CustomDrawableSizeTextView comment, @NonNull LinearLayout commentChangeLl,
      @NonNull AppCompatTextView commentTitleTv, @NonNull CommentListView comments,
      @NonNull FlexboxLayout communityTopics, @NonNull AppCompatTextView detailTv,
      @NonNull AppCompatTextView expandTv, @NonNull AppCompatTextView focus,
      @NonNull ViewPostForwardBinding forward, @NonNull Guideline gEnd, @NonNull Guideline gStart,
      @NonNull TextView hotCommentTv, @NonNull ViewPager2 imageViewPager2,
      @NonNull RecyclerView images, @NonNull AppCompatTextView info,
      @NonNull CustomDrawableSizeTextView like, @NonNull LinearLayout likeContainer,
      @NonNull LikeAnimationView likeIcon, @NonNull TextView longPicTag, @NonNull ImageView more,
      @NonNull AppCompatTextView nameTv, @NonNull TextView newCommentTv,
      @NonNull TextView sendCommentTv, @NonNull CustomDrawableSizeTextView share,
      @NonNull ImageFilterView singleImage, @NonNull LinearLayout statusLl,
      @NonNull TextView statusTv, @NonNull ImageView superiorTagTv,
      @NonNull TabLayout tabIndicator, @NonNull TextView tabTvIndicator,
      @NonNull AppCompatTextView titleTv, @NonNull UserAvatarWithDecorationView topAvatar,
      @NonNull AppCompatTextView topFocus, @NonNull AppCompatTextView topNameTv,
      @NonNull AppCompatTextView topDalbeliaNameTv, @NonNull LevelAndAchieveView vLevelAchieve,
      @NonNull CommunityVoteView voteView, @NonNull LottieAnimationView wxShareIv) {
    this.rootView = rootView;
    this.actCl = actCl;
    this.actDescTv = actDescTv;
    this.adCl = adCl;
    this.adIv = adIv;
    this.adTv = adTv;
    this.appbar = appbar;
    this.appbarContentCl = appbarContentCl;
    this.arrowIv = arrowIv;
    this.avatar = avatar;
    this.back = back;
    this.barrierImages = barrierImages;
    this.bottomContainer = bottomContainer;
    this.closeAd = closeAd;
    this.comment = comment;
    this.commentChangeLl = commentChangeLl;
    this.commentTitleTv = commentTitleTv;
    this.comments = comments;
    this.communityTopics = communityTopics;
    this.detailTv = detailTv;
    this.expandTv = expandTv;
    this.focus = focus;
    this.forward = forward;
    this.gEnd = gEnd;
    this.gStart = gStart;
    this.hotCommentTv = hotCommentTv;
    this.imageViewPager2 = imageViewPager2;
    this.images = images;
    this.info = info;
    this.like = like;
    this.likeContainer = likeContainer;
    this.likeIcon = likeIcon;
    this.longPicTag = longPicTag;
    this.more = more;
    this.nameTv = nameTv;
    this.newCommentTv = newCommentTv;
    this.sendCommentTv = sendCommentTv;
    this.share = share;
    this.singleImage = singleImage;
    this.statusLl = statusLl;
    this.statusTv = statusTv;
    this.superiorTagTv = superiorTagTv;
    this.tabIndicator = tabIndicator;
    this.tabTvIndicator = tabTvIndicator;
    this.titleTv = titleTv;
    this.topAvatar = topAvatar;
    this.topFocus = topFocus;
    this.topNameTv = topNameTv;
    this.topDalbeliaNameTv = topDalbeliaNameTv;
    this.vLevelAchieve = vLevelAchieve;
    this.voteView = voteView;
    this.wxShareIv = wxShareIv;
  }

  /**
   * Narrows the interface's View return type to ConstraintLayout, so callers can use
   * constraint-specific methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment; with a null parent the inflater has
   * nothing to build layout params from, so the root's layout_ attributes take effect only once
   * the caller adds it to a container.
   */
  @NonNull
  public static FragmentPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create the root's layout params from it, but
    // attachment is always false here: with true, inflate would return the parent rather than the
    // new root, and bind would be handed the wrong view.
    View root = inflater.inflate(R.layout.fragment_post_detail, parent, false);
    // Attaching is done by hand after inflation. attachToParent set to true needs a non-null
    // parent, or the addView call fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when a view is missing the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Resolves every required child under rootView, which must be a tree shaped like
   * fragment_post_detail; a view tree inflated some other way can be wrapped by calling this
   * directly.
   */
  @NonNull
  public static FragmentPostDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error message.
    int id;
    // Labeled block: each failed lookup breaks out to the throw that follows it, and success
    // returns from inside the block, so the throw is reached only on a miss.
    missingId: {
      id = R.id.actCl;
      // findChildViewById searches rootView's descendants and returns the match typed to this
      // local. A view with this id but of another class would fail with a ClassCastException at
      // this assignment, not with the missing-view message.
      ConstraintLayout actCl = ViewBindings.findChildViewById(rootView, id);
      if (actCl == null) {
        break missingId;
      }

      // The order of the checks decides the message: if both actDescTv and more were absent, only
      // actDescTv would be named, because the block exits at the first miss.
      id = R.id.actDescTv;
      CustomDrawableSizeTextView actDescTv = ViewBindings.findChildViewById(rootView, id);
      if (actDescTv == null) {
        break missingId;
      }

      id = R.id.adCl;
      ConstraintLayout adCl = ViewBindings.findChildViewById(rootView, id);
      if (adCl == null) {
        break missingId;
      }

      id = R.id.adIv;
      ImageView adIv = ViewBindings.findChildViewById(rootView, id);
      if (adIv == null) {
        break missingId;
      }

      id = R.id.adTv;
      TextView adTv = ViewBindings.findChildViewById(rootView, id);
      if (adTv == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.appbarContentCl;
      ConstraintLayout appbarContentCl = ViewBindings.findChildViewById(rootView, id);
      if (appbarContentCl == null) {
        break missingId;
      }

      id = R.id.arrowIv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.avatar;
      UserAvatarWithDecorationView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // Ids can differ from field names, as barrier_images is stored in barrierImages; search the
      // layout by the id used in R.id, not by the field name.
      id = R.id.barrier_images;
      Barrier barrierImages = ViewBindings.findChildViewById(rootView, id);
      if (barrierImages == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.closeAd;
      TextView closeAd = ViewBindings.findChildViewById(rootView, id);
      if (closeAd == null) {
        break missingId;
      }

      id = R.id.comment;
      CustomDrawableSizeTextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.comment_change_Ll;
      LinearLayout commentChangeLl = ViewBindings.findChildViewById(rootView, id);
      if (commentChangeLl == null) {
        break missingId;
      }

      id = R.id.comment_title_tv;
      AppCompatTextView commentTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (commentTitleTv == null) {
        break missingId;
      }

      id = R.id.comments;
      CommentListView comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.community_topics;
      FlexboxLayout communityTopics = ViewBindings.findChildViewById(rootView, id);
      if (communityTopics == null) {
        break missingId;
      }

      id = R.id.detail_tv;
      AppCompatTextView detailTv = ViewBindings.findChildViewById(rootView, id);
      if (detailTv == null) {
        break missingId;
      }

      id = R.id.expandTv;
      AppCompatTextView expandTv = ViewBindings.findChildViewById(rootView, id);
      if (expandTv == null) {
        break missingId;
      }

      id = R.id.focus;
      AppCompatTextView focus = ViewBindings.findChildViewById(rootView, id);
      if (focus == null) {
        break missingId;
      }

      // The view with this id is fetched as a plain View, because only the nested binding built
      // from it needs a more exact type.
      id = R.id.forward;
      View forward = ViewBindings.findChildViewById(rootView, id);
      if (forward == null) {
        break missingId;
      }
      // The nested binding is built as soon as this view is found, before the remaining ids are
      // checked. Its own lookups run against this child view, not rootView.
      ViewPostForwardBinding binding_forward = ViewPostForwardBinding.bind(forward);

      // Removing either guideline from the layout makes every inflate and bind of this class
      // throw, even though neither is ever drawn.
      id = R.id.g_end;
      Guideline gEnd = ViewBindings.findChildViewById(rootView, id);
      if (gEnd == null) {
        break missingId;
      }

      id = R.id.g_start;
      Guideline gStart = ViewBindings.findChildViewById(rootView, id);
      if (gStart == null) {
        break missingId;
      }

      id = R.id.hot_comment_tv;
      TextView hotCommentTv = ViewBindings.findChildViewById(rootView, id);
      if (hotCommentTv == null) {
        break missingId;
      }

      // imageViewPager2, images and singleImage are all required, so the layout must contain each
      // of them whatever visibility they are later given.
      id = R.id.imageViewPager2;
      ViewPager2 imageViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPager2 == null) {
        break missingId;
      }

      id = R.id.images;
      RecyclerView images = ViewBindings.findChildViewById(rootView, id);
      if (images == null) {
        break missingId;
      }

      id = R.id.info;
      AppCompatTextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.like;
      CustomDrawableSizeTextView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.like_container;
      LinearLayout likeContainer = ViewBindings.findChildViewById(rootView, id);
      if (likeContainer == null) {
        break missingId;
      }

      id = R.id.like_icon;
      LikeAnimationView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.longPicTag;
      TextView longPicTag = ViewBindings.findChildViewById(rootView, id);
      if (longPicTag == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.name_tv;
      AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.new_comment_tv;
      TextView newCommentTv = ViewBindings.findChildViewById(rootView, id);
      if (newCommentTv == null) {
        break missingId;
      }

      id = R.id.send_comment_tv;
      TextView sendCommentTv = ViewBindings.findChildViewById(rootView, id);
      if (sendCommentTv == null) {
        break missingId;
      }

      id = R.id.share;
      CustomDrawableSizeTextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.single_image;
      ImageFilterView singleImage = ViewBindings.findChildViewById(rootView, id);
      if (singleImage == null) {
        break missingId;
      }

      id = R.id.statusLl;
      LinearLayout statusLl = ViewBindings.findChildViewById(rootView, id);
      if (statusLl == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.superiorTagTv;
      ImageView superiorTagTv = ViewBindings.findChildViewById(rootView, id);
      if (superiorTagTv == null) {
        break missingId;
      }

      id = R.id.tabIndicator;
      TabLayout tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tabTvIndicator;
      TextView tabTvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabTvIndicator == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_avatar;
      UserAvatarWithDecorationView topAvatar = ViewBindings.findChildViewById(rootView, id);
      if (topAvatar == null) {
        break missingId;
      }

      id = R.id.top_focus;
      AppCompatTextView topFocus = ViewBindings.findChildViewById(rootView, id);
      if (topFocus == null) {
        break missingId;
      }

      id = R.id.top_name_tv;
      AppCompatTextView topNameTv = ViewBindings.findChildViewById(rootView, id);
      if (topNameTv == null) {
        break missingId;
      }

      // topNameTv and topDalbeliaNameTv are both AppCompatTextView, so only their position in the
      // constructor call keeps them apart; swapping them would compile and mis-wire the fields.
      id = R.id.top_dalbelia_name_tv;
      AppCompatTextView topDalbeliaNameTv = ViewBindings.findChildViewById(rootView, id);
      if (topDalbeliaNameTv == null) {
        break missingId;
      }

      id = R.id.v_level_achieve;
      LevelAndAchieveView vLevelAchieve = ViewBindings.findChildViewById(rootView, id);
      if (vLevelAchieve == null) {
        break missingId;
      }

      id = R.id.vote_view;
      CommunityVoteView voteView = ViewBindings.findChildViewById(rootView, id);
      if (voteView == null) {
        break missingId;
      }

      // Last lookup; getting past this check means every required id was found, and execution goes
      // on to build the instance.
      id = R.id.wx_share_iv;
      LottieAnimationView wxShareIv = ViewBindings.findChildViewById(rootView, id);
      if (wxShareIv == null) {
        break missingId;
      }

      // The cast of rootView is checked only here, after every lookup has passed. A root of
      // another type throws a ClassCastException at this point rather than the missing-view error
      // below.
      return new FragmentPostDetailBinding((ConstraintLayout) rootView, actCl, actDescTv, adCl,
          adIv, adTv, appbar, appbarContentCl, arrowIv, avatar, back, barrierImages, bottomContainer,
          closeAd, comment, commentChangeLl, commentTitleTv, comments, communityTopics, detailTv,
          expandTv, focus, binding_forward, gEnd, gStart, hotCommentTv, imageViewPager2, images,
          info, like, likeContainer, likeIcon, longPicTag, more, nameTv, newCommentTv,
          sendCommentTv, share, singleImage, statusLl, statusTv, superiorTagTv, tabIndicator,
          tabTvIndicator, titleTv, topAvatar, topFocus, topNameTv, topDalbeliaNameTv, vLevelAchieve,
          voteView, wxShareIv);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form. For example, a
    // missing actCl gives "cn.com.dalbelia.android.browser:id/actCl".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown to whoever called bind or inflate; nothing is returned on this path, so a caller
    // never receives a binding with some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
