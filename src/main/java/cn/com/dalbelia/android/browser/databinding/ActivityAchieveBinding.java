/*
 * Inflates or binds the achievement screen layout and exposes eighteen required child views as
 * final fields beside its ConstraintLayout root. The one-argument inflate delegates to the
 * three-argument form, and that form always ends in bind. bind resolves each child by id in
 * declaration order and either returns a fully populated binding or throws for the first absent
 * id. Once built, a binding holds only these references and never changes them.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.NewCustomException;
import cn.com.fentara.android.personal.sign.widget.AchieveSharePostView;

/**
 * Every public field is final and is set only through the private constructor, so a binding never
 * has a null or half-filled field.
 */
public final class ActivityAchieveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView achieveDetailTv;

  @NonNull
  public final ViewPager2 achieveIvViewPager;

  @NonNull
  public final TextView achieveNameTv;

  @NonNull
  public final RecyclerView achieveNodeRv;

  @NonNull
  public final TextView achieveStepTv;

  @NonNull
  public final TextView achieveTimeTv;

  @NonNull
  public final ImageView backIv;

  /**
   * Guidelines are looked up like any other child, so the layout must still declare g_bottom and
   * g_top even though they draw nothing; without them bind throws.
   */
  @NonNull
  public final Guideline gBottom;

  @NonNull
  public final Guideline gTop;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final ImageView leftArrowIv;

  /**
   * The field type must match the class declared in the layout for this id, because
   * findChildViewById returns it unchecked into this type.
   */
  @NonNull
  public final NewCustomException pageStatusView;

  @NonNull
  public final TextView receiveTv;

  @NonNull
  public final TextView rewardTv;

  @NonNull
  public final ImageView rightArrowIv;

  @NonNull
  public final AchieveSharePostView sharePostView;

  @NonNull
  public final TextView titleTv;

  /**
   * Only bind calls this, after every lookup has succeeded; the argument order must match the
   * field order used there.
   */
  private ActivityAchieveBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView achieveDetailTv, @NonNull ViewPager2 achieveIvViewPager,
      @NonNull TextView achieveNameTv, @NonNull RecyclerView achieveNodeRv,
      @NonNull TextView achieveStepTv, @NonNull TextView achieveTimeTv, @NonNull ImageView backIv,
      @NonNull Guideline gBottom, @NonNull Guideline gTop, @NonNull ImageView ivBg,
      @NonNull AppCompatImageView ivShare, @NonNull ImageView leftArrowIv,
      @NonNull NewCustomException pageStatusView, @NonNull TextView receiveTv,
      @NonNull TextView rewardTv, @NonNull ImageView rightArrowIv,
      @NonNull AchieveSharePostView sharePostView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.achieveDetailTv = achieveDetailTv;
    this.achieveIvViewPager = achieveIvViewPager;
    this.achieveNameTv = achieveNameTv;
    this.achieveNodeRv = achieveNodeRv;
    this.achieveStepTv = achieveStepTv;
    this.achieveTimeTv = achieveTimeTv;
    this.backIv = backIv;
    this.gBottom = gBottom;
    this.gTop = gTop;
    this.ivBg = ivBg;
    this.ivShare = ivShare;
    this.leftArrowIv = leftArrowIv;
    this.pageStatusView = pageStatusView;
    this.receiveTv = receiveTv;
    this.rewardTv = rewardTv;
    this.rightArrowIv = rightArrowIv;
    this.sharePostView = sharePostView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAchieveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false gives a detached root, with layout params not taken from
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAchieveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; the root is added by hand so that bind
    // always receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_achieve, parent, false);
    // When attachToParent is true, parent must be non-null or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAchieveBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below with its id.
    int id;
    // The eighteen lookups run from achieveDetailTv to titleTv. If both backIv and titleTv are
    // absent, the message names backIv, because it comes seventh and titleTv comes last.
    missingId: {
      id = R.id.achieveDetailTv;
      TextView achieveDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (achieveDetailTv == null) {
        break missingId;
      }

      id = R.id.achieveIvViewPager;
      ViewPager2 achieveIvViewPager = ViewBindings.findChildViewById(rootView, id);
      if (achieveIvViewPager == null) {
        break missingId;
      }

      id = R.id.achieveNameTv;
      TextView achieveNameTv = ViewBindings.findChildViewById(rootView, id);
      if (achieveNameTv == null) {
        break missingId;
      }

      id = R.id.achieveNodeRv;
      RecyclerView achieveNodeRv = ViewBindings.findChildViewById(rootView, id);
      if (achieveNodeRv == null) {
        break missingId;
      }

      id = R.id.achieveStepTv;
      TextView achieveStepTv = ViewBindings.findChildViewById(rootView, id);
      if (achieveStepTv == null) {
        break missingId;
      }

      id = R.id.achieveTimeTv;
      TextView achieveTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (achieveTimeTv == null) {
        break missingId;
      }

      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      // The layout id g_bottom is held in the field gBottom, so searching the layout for the field
      // name will not find the id; the same holds for g_top, iv_bg, iv_share and share_post_view.
      id = R.id.g_bottom;
      Guideline gBottom = ViewBindings.findChildViewById(rootView, id);
      if (gBottom == null) {
        break missingId;
      }

      id = R.id.g_top;
      Guideline gTop = ViewBindings.findChildViewById(rootView, id);
      if (gTop == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.leftArrowIv;
      ImageView leftArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (leftArrowIv == null) {
        break missingId;
      }

      // This layout uses the id pageStatusView, while the community list layout uses
      // page_status_view for a field with the same name and type.
      id = R.id.pageStatusView;
      NewCustomException pageStatusView = ViewBindings.findChildViewById(rootView, id);
      if (pageStatusView == null) {
        break missingId;
      }

      id = R.id.receiveTv;
      TextView receiveTv = ViewBindings.findChildViewById(rootView, id);
      if (receiveTv == null) {
        break missingId;
      }

      id = R.id.rewardTv;
      TextView rewardTv = ViewBindings.findChildViewById(rootView, id);
      if (rewardTv == null) {
        break missingId;
      }

      id = R.id.rightArrowIv;
      ImageView rightArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowIv == null) {
        break missingId;
      }

      id = R.id.share_post_view;
      AchieveSharePostView sharePostView = ViewBindings.findChildViewById(rootView, id);
      if (sharePostView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // rootView is cast without a check, so binding any root that is not a ConstraintLayout
      // throws ClassCastException once all children are found.
      return new ActivityAchieveBinding((ConstraintLayout) rootView, achieveDetailTv,
          achieveIvViewPager, achieveNameTv, achieveNodeRv, achieveStepTv, achieveTimeTv, backIv,
          gBottom, gTop, ivBg, ivShare, leftArrowIv, pageStatusView, receiveTv, rewardTv,
          rightArrowIv, sharePostView, titleTv);
    }
    // id still holds the last id tried, which is the one that failed, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
