/*
 * Binds the views of the R.layout.activity_personal_home layout to typed, non-null public fields,
 * so callers reach them without their own id lookups. A caller gets an instance either through
 * inflate, which inflates the layout and hands its root to bind, or through bind directly with a
 * root that is already inflated. bind looks up every required id under the root in a fixed order.
 * If all are found it passes them to the private constructor; at the first id it cannot find, it
 * throws a NullPointerException naming that id. Once built, the object only holds references, and
 * getRoot returns the FrameLayout that roots the tree.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.UserAvatarWithDecorationView;
import cn.com.fentara.android.common.widget.NewCustomException;
import cn.com.fentara.android.personal.widget.UserInfluenceDescView;
import cn.com.fentara.android.personal.widget.tablayout.DalbeLiaTabLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Instances come only from bind, because the constructor is private. Every public field therefore
 * refers to a view that bind actually found, and none is ever reassigned because all are final.
 */
public final class ActivityPersonalHomeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, stored as the FrameLayout that bind casts it to; it stays private
   * and is reached through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView barUserName;

  @NonNull
  public final UserAvatarWithDecorationView barVAvatar;

  @NonNull
  public final ConstraintLayout clInfluenceCount;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout emptyContainer;

  @NonNull
  public final AppCompatImageView emptyImg;

  @NonNull
  public final TextView emptyText;

  /**
   * gBottom, gEnd and gStart are ConstraintLayout guidelines; they take no visible space but are
   * still required ids, so if one of them cannot be found under the root, bind throws.
   */
  @NonNull
  public final Guideline gBottom;

  @NonNull
  public final Guideline gEnd;

  @NonNull
  public final Guideline gStart;

  /**
   * A ConstraintLayout Group applies its own visibility to every view it references, so setting
   * visibility here changes those views together.
   */
  @NonNull
  public final Group groupIdentifies;

  @NonNull
  public final ImageView imgBg;

  /**
   * The field takes its name from the id R.id.indiator, spelled as it stands; renaming the field
   * does not change the id that bind looks up.
   */
  @NonNull
  public final DalbeLiaTabLayout indiator;

  @NonNull
  public final ImageView ivInfluenceArrow;

  @NonNull
  public final LinearLayout llFansCount;

  @NonNull
  public final LinearLayout llFocusCount;

  @NonNull
  public final LinearLayout llLikesCount;

  @NonNull
  public final LinearLayout llRecommendsCount;

  @NonNull
  public final LinearLayout mainContainer;

  /**
   * pageException and pageState are both of type NewCustomException but come from different ids,
   * page_exception and page_state, so they are separate views.
   */
  @NonNull
  public final NewCustomException pageException;

  @NonNull
  public final ImageView pageExceptionBack;

  @NonNull
  public final RecyclerView rvHonors;

  @NonNull
  public final RecyclerView rvIdentifies;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final TextView tvEditInfo;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvFocusCount;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvIdentify;

  @NonNull
  public final TextView tvIm;

  @NonNull
  public final TextView tvInfluenceCount;

  @NonNull
  public final TextView tvInfluenceCountDesc;

  @NonNull
  public final TextView tvLikesCount;

  @NonNull
  public final TextView tvRecommendsCount;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserProfile;

  @NonNull
  public final UserInfluenceDescView userInfluenceTipView;

  @NonNull
  public final UserAvatarWithDecorationView vAvatar;

  @NonNull
  public final ViewPager2 vpPages;

  /**
   * flFollow through tvReadCount are declared, passed and looked up after vpPages, at the end of
   * each list; a new field has to take matching positions in the constructor parameters and in the
   * bind call.
   */
  @NonNull
  public final FrameLayout flFollow;

  @NonNull
  public final FrameLayout flIm;

  @NonNull
  public final ImageView ivLevel2;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final TextView lbLock;

  @NonNull
  public final NewCustomException pageState;

  @NonNull
  public final TextView tvLevel2;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvReadCount;

  /**
   * Takes each view by position. Many parameters share a type, such as the TextViews, so swapping
   * two arguments in bind would still compile but put the wrong view in a field. It performs no
   * checks of its own and relies on bind having already rejected nulls.
   */
  private ActivityPersonalHomeBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView back, @NonNull TextView barUserName,
      @NonNull UserAvatarWithDecorationView barVAvatar,
      @NonNull ConstraintLayout clInfluenceCount, @NonNull ConstraintLayout contentContainer,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ConstraintLayout emptyContainer,
      @NonNull AppCompatImageView emptyImg, @NonNull TextView emptyText,
      @NonNull Guideline gBottom, @NonNull Guideline gEnd, @NonNull Guideline gStart,
      @NonNull Group groupIdentifies, @NonNull ImageView imgBg, @NonNull DalbeLiaTabLayout indiator,
      @NonNull ImageView ivInfluenceArrow, @NonNull LinearLayout llFansCount,
      @NonNull LinearLayout llFocusCount, @NonNull LinearLayout llLikesCount,
      @NonNull LinearLayout llRecommendsCount, @NonNull LinearLayout mainContainer,
      @NonNull NewCustomException pageException, @NonNull ImageView pageExceptionBack,
      @NonNull RecyclerView rvHonors, @NonNull RecyclerView rvIdentifies,
      @NonNull ConstraintLayout topContainer, @NonNull TextView tvEditInfo,
      @NonNull TextView tvFansCount, @NonNull TextView tvFocusCount, @NonNull TextView tvFollow,
      @NonNull TextView tvIdentify, @NonNull TextView tvIm, @NonNull TextView tvInfluenceCount,
      @NonNull TextView tvInfluenceCountDesc, @NonNull TextView tvLikesCount,
      @NonNull TextView tvRecommendsCount, @NonNull TextView tvUserName,
      @NonNull TextView tvUserProfile, @NonNull UserInfluenceDescView userInfluenceTipView,
      @NonNull UserAvatarWithDecorationView vAvatar, @NonNull ViewPager2 vpPages,
      @NonNull FrameLayout flFollow,
      @NonNull FrameLayout flIm,
      @NonNull ImageView ivLevel2,
      @NonNull ImageView ivSex,
      @NonNull TextView lbLock,
      @NonNull NewCustomException pageState,
      @NonNull TextView tvLevel2,
      @NonNull TextView tvLikeCount,
      @NonNull TextView tvReadCount) {
    // Fields are assigned in a different order from the parameter list. This has no effect because
    // each final field is assigned exactly once, and Java rejects the constructor if any final
    // field is left unassigned.
    this.rootView = rootView;
    this.tvReadCount = tvReadCount;
    this.tvLikeCount = tvLikeCount;
    this.tvLevel2 = tvLevel2;
    this.pageState = pageState;
    this.lbLock = lbLock;
    this.ivSex = ivSex;
    this.ivLevel2 = ivLevel2;
    this.flIm = flIm;
    this.flFollow = flFollow;
    this.appBar = appBar;
    this.back = back;
    this.barUserName = barUserName;
    this.barVAvatar = barVAvatar;
    this.clInfluenceCount = clInfluenceCount;
    this.contentContainer = contentContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.emptyContainer = emptyContainer;
    this.emptyImg = emptyImg;
    this.emptyText = emptyText;
    this.gBottom = gBottom;
    this.gEnd = gEnd;
    this.gStart = gStart;
    this.groupIdentifies = groupIdentifies;
    this.imgBg = imgBg;
    this.indiator = indiator;
    this.ivInfluenceArrow = ivInfluenceArrow;
    this.llFansCount = llFansCount;
    this.llFocusCount = llFocusCount;
    this.llLikesCount = llLikesCount;
    this.llRecommendsCount = llRecommendsCount;
    this.mainContainer = mainContainer;
    this.pageException = pageException;
    this.pageExceptionBack = pageExceptionBack;
    this.rvHonors = rvHonors;
    this.rvIdentifies = rvIdentifies;
    this.topContainer = topContainer;
    this.tvEditInfo = tvEditInfo;
    this.tvFansCount = tvFansCount;
    this.tvFocusCount = tvFocusCount;
    this.tvFollow = tvFollow;
    this.tvIdentify = tvIdentify;
    this.tvIm = tvIm;
    this.tvInfluenceCount = tvInfluenceCount;
    this.tvInfluenceCountDesc = tvInfluenceCountDesc;
    this.tvLikesCount = tvLikesCount;
    this.tvRecommendsCount = tvRecommendsCount;
    this.tvUserName = tvUserName;
    this.tvUserProfile = tvUserProfile;
    this.userInfluenceTipView = userInfluenceTipView;
    this.vAvatar = vAvatar;
    this.vpPages = vpPages;
  }

  /**
   * Returns the same FrameLayout instance on every call, the one that was passed to bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with a null parent and attachToParent false, so the
   * returned root is not added to any view group.
   */
  @NonNull
  public static ActivityPersonalHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView; with a null parent that call would throw a NullPointerException.
   */
  @NonNull
  public static ActivityPersonalHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater give the root layout params
    // suited to that parent without attaching it. With true, inflate would return the parent
    // instead of the layout root, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_personal_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All view lookups happen in bind whether or not the root was attached, so a missing id fails
    // here with the same exception either way.
    return bind(root);
  }

  /**
   * Requires rootView to be a FrameLayout because it is cast before construction; another type
   * fails with a ClassCastException, but only after every lookup has succeeded.
   */
  @NonNull
  public static ActivityPersonalHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup first stores its id in id and then breaks out of the labeled block if the view
    // is absent, so the code after the block runs only on failure. Checks stop at the first
    // absence: if both app_bar and back were missing, only app_bar would be reported.
    missingId: {
      id = R.id.app_bar;
      // ViewBindings.findChildViewById searches the views inside rootView, not rootView itself,
      // and returns null when no view has the id. If the view under that id is of another class,
      // this assignment throws a ClassCastException instead of breaking out.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bar_user_name;
      TextView barUserName = ViewBindings.findChildViewById(rootView, id);
      if (barUserName == null) {
        break missingId;
      }

      id = R.id.bar_v_avatar;
      UserAvatarWithDecorationView barVAvatar = ViewBindings.findChildViewById(rootView, id);
      if (barVAvatar == null) {
        break missingId;
      }

      id = R.id.cl_influence_count;
      ConstraintLayout clInfluenceCount = ViewBindings.findChildViewById(rootView, id);
      if (clInfluenceCount == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.empty_container;
      ConstraintLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.empty_img;
      AppCompatImageView emptyImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyImg == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.g_bottom;
      Guideline gBottom = ViewBindings.findChildViewById(rootView, id);
      if (gBottom == null) {
        break missingId;
      }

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

      id = R.id.group_identifies;
      Group groupIdentifies = ViewBindings.findChildViewById(rootView, id);
      if (groupIdentifies == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.indiator;
      DalbeLiaTabLayout indiator = ViewBindings.findChildViewById(rootView, id);
      if (indiator == null) {
        break missingId;
      }

      id = R.id.iv_influence_arrow;
      ImageView ivInfluenceArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivInfluenceArrow == null) {
        break missingId;
      }

      id = R.id.ll_fans_count;
      LinearLayout llFansCount = ViewBindings.findChildViewById(rootView, id);
      if (llFansCount == null) {
        break missingId;
      }

      id = R.id.ll_focus_count;
      LinearLayout llFocusCount = ViewBindings.findChildViewById(rootView, id);
      if (llFocusCount == null) {
        break missingId;
      }

      id = R.id.ll_likes_count;
      LinearLayout llLikesCount = ViewBindings.findChildViewById(rootView, id);
      if (llLikesCount == null) {
        break missingId;
      }

      id = R.id.ll_recommends_count;
      LinearLayout llRecommendsCount = ViewBindings.findChildViewById(rootView, id);
      if (llRecommendsCount == null) {
        break missingId;
      }

      id = R.id.main_container;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.page_exception;
      NewCustomException pageException = ViewBindings.findChildViewById(rootView, id);
      if (pageException == null) {
        break missingId;
      }

      id = R.id.page_exception_back;
      ImageView pageExceptionBack = ViewBindings.findChildViewById(rootView, id);
      if (pageExceptionBack == null) {
        break missingId;
      }

      id = R.id.rv_honors;
      RecyclerView rvHonors = ViewBindings.findChildViewById(rootView, id);
      if (rvHonors == null) {
        break missingId;
      }

      id = R.id.rv_identifies;
      RecyclerView rvIdentifies = ViewBindings.findChildViewById(rootView, id);
      if (rvIdentifies == null) {
        break missingId;
      }

      id = R.id.top_container;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tv_edit_info;
      TextView tvEditInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvEditInfo == null) {
        break missingId;
      }

      id = R.id.tv_fans_count;
      TextView tvFansCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFansCount == null) {
        break missingId;
      }

      id = R.id.tv_focus_count;
      TextView tvFocusCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFocusCount == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_identify;
      TextView tvIdentify = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentify == null) {
        break missingId;
      }

      id = R.id.tv_im;
      TextView tvIm = ViewBindings.findChildViewById(rootView, id);
      if (tvIm == null) {
        break missingId;
      }

      id = R.id.tv_influence_count;
      TextView tvInfluenceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInfluenceCount == null) {
        break missingId;
      }

      id = R.id.tv_influence_count_desc;
      TextView tvInfluenceCountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvInfluenceCountDesc == null) {
        break missingId;
      }

      id = R.id.tv_likes_count;
      TextView tvLikesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikesCount == null) {
        break missingId;
      }

      id = R.id.tv_recommends_count;
      TextView tvRecommendsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendsCount == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_profile;
      TextView tvUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvUserProfile == null) {
        break missingId;
      }

      // This id is written in camel case, R.id.userInfluenceTipView, unlike the snake-case ids
      // around it, so the field name matches the id exactly.
      id = R.id.userInfluenceTipView;
      UserInfluenceDescView userInfluenceTipView = ViewBindings.findChildViewById(rootView, id);
      if (userInfluenceTipView == null) {
        break missingId;
      }

      id = R.id.v_avatar;
      UserAvatarWithDecorationView vAvatar = ViewBindings.findChildViewById(rootView, id);
      if (vAvatar == null) {
        break missingId;
      }

      id = R.id.vp_pages;
      ViewPager2 vpPages = ViewBindings.findChildViewById(rootView, id);
      if (vpPages == null) {
        break missingId;
      }

      // The lookups from fl_follow to tv_read_count follow the same pattern. Their order here, not
      // their order in the layout, decides which id the exception names.
      id = R.id.fl_follow;
      FrameLayout flFollow = ViewBindings.findChildViewById(rootView, id);
      if (flFollow == null) {
        break missingId;
      }

      id = R.id.fl_im;
      FrameLayout flIm = ViewBindings.findChildViewById(rootView, id);
      if (flIm == null) {
        break missingId;
      }

      id = R.id.iv_level2;
      ImageView ivLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel2 == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.lb_lock;
      TextView lbLock = ViewBindings.findChildViewById(rootView, id);
      if (lbLock == null) {
        break missingId;
      }

      id = R.id.page_state;
      NewCustomException pageState = ViewBindings.findChildViewById(rootView, id);
      if (pageState == null) {
        break missingId;
      }

      id = R.id.tv_level2;
      TextView tvLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel2 == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_read_count;
      TextView tvReadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReadCount == null) {
        break missingId;
      }

      // Reached only after all 51 lookups have found a view; the cast to FrameLayout is the only
      // check on the type of rootView itself.
      return new ActivityPersonalHomeBinding((FrameLayout) rootView, appBar, back, barUserName,
          barVAvatar, clInfluenceCount, contentContainer, coordinatorLayout, emptyContainer,
          emptyImg, emptyText, gBottom, gEnd, gStart, groupIdentifies, imgBg, indiator,
          ivInfluenceArrow, llFansCount, llFocusCount, llLikesCount, llRecommendsCount,
          mainContainer, pageException, pageExceptionBack, rvHonors, rvIdentifies, topContainer,
          tvEditInfo, tvFansCount, tvFocusCount, tvFollow, tvIdentify, tvIm, tvInfluenceCount,
          tvInfluenceCountDesc, tvLikesCount, tvRecommendsCount, tvUserName, tvUserProfile,
          userInfluenceTipView, vAvatar, vpPages, flFollow, flIm, ivLevel2, ivSex, lbLock, pageState, tvLevel2, tvLikeCount, tvReadCount);
    }
    // getResources().getResourceName turns the numeric id into its full resource name, of the form
    // package:id/name, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying that name; callers that go
    // through either inflate method see the same exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
