/*
 * Binds one car_model_car_owner_comment_item layout into twenty-five public view fields.
 * Twenty-four of them are children found by ID, and one, carOwnerCommentLayout, is the
 * ConstraintLayout root itself. Both inflate variants build the tree from the resource and pass it
 * to bind. bind searches the children in the same order as the constructor parameters and stops at
 * the first view that is absent, throwing a NullPointerException that carries that view's resource
 * name. Only when all are found does it call the private constructor, so no field of a returned
 * instance is null.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

/**
 * Every reference is final and set once in the constructor, and the class is final, so a binding
 * always points at the views of the tree it was bound to.
 */
public final class CarModelCarOwnerCommentItemBinding implements ViewBinding {
  /**
   * Same object as carOwnerCommentLayout; getRoot() returns this one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView carCommentOilTitle;

  @NonNull
  public final RatingBar carCommentRating;

  @NonNull
  public final LinearLayout carDetailInfo;

  @NonNull
  public final TextView carLandPrice;

  @NonNull
  public final TextView carOilText;

  @NonNull
  public final TextView carOwnerApprovedIcon;

  @NonNull
  public final RelativeLayout carOwnerBasicInfo;

  @NonNull
  public final TextView carOwnerCarInfo;

  /**
   * Not a child: bind fills it with the root, so it aliases rootView and getRoot().
   */
  @NonNull
  public final ConstraintLayout carOwnerCommentLayout;

  @NonNull
  public final ImageView carOwnerCommentRecommend;

  @NonNull
  public final TextView carOwnerCommentTime;

  @NonNull
  public final ImageView carOwnerHeadPicture;

  @NonNull
  public final TextView carOwnerNickName;

  @NonNull
  public final TextView carUseTime;

  @NonNull
  public final LinearLayout certifiedCarOwner;

  @NonNull
  public final TextView commentPictureCount;

  /**
   * Declared as plain View, so any view type in the layout satisfies this lookup.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final TextView tvCarModelName;

  @NonNull
  public final TextView tvCommentContentCarScore;

  @NonNull
  public final TextView tvCommentContentCarScoreText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters arrive in the same order as the lookups in bind. Many of them share a type, e.g.
   * the TextViews, so swapping two arguments would compile but bind the wrong views.
   */
  private CarModelCarOwnerCommentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView carCommentOilTitle, @NonNull RatingBar carCommentRating,
      @NonNull LinearLayout carDetailInfo, @NonNull TextView carLandPrice,
      @NonNull TextView carOilText, @NonNull TextView carOwnerApprovedIcon,
      @NonNull RelativeLayout carOwnerBasicInfo, @NonNull TextView carOwnerCarInfo,
      @NonNull ConstraintLayout carOwnerCommentLayout, @NonNull ImageView carOwnerCommentRecommend,
      @NonNull TextView carOwnerCommentTime, @NonNull ImageView carOwnerHeadPicture,
      @NonNull TextView carOwnerNickName, @NonNull TextView carUseTime,
      @NonNull LinearLayout certifiedCarOwner, @NonNull TextView commentPictureCount,
      @NonNull View dividerView, @NonNull LinearLayout imageLayout, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull TextView tvCarModelName,
      @NonNull TextView tvCommentContentCarScore,
      @NonNull TextView tvCommentContentCarScoreText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.carCommentOilTitle = carCommentOilTitle;
    this.carCommentRating = carCommentRating;
    this.carDetailInfo = carDetailInfo;
    this.carLandPrice = carLandPrice;
    this.carOilText = carOilText;
    this.carOwnerApprovedIcon = carOwnerApprovedIcon;
    this.carOwnerBasicInfo = carOwnerBasicInfo;
    this.carOwnerCarInfo = carOwnerCarInfo;
    this.carOwnerCommentLayout = carOwnerCommentLayout;
    this.carOwnerCommentRecommend = carOwnerCommentRecommend;
    this.carOwnerCommentTime = carOwnerCommentTime;
    this.carOwnerHeadPicture = carOwnerHeadPicture;
    this.carOwnerNickName = carOwnerNickName;
    this.carUseTime = carUseTime;
    this.certifiedCarOwner = certifiedCarOwner;
    this.commentPictureCount = commentPictureCount;
    this.dividerView = dividerView;
    this.imageLayout = imageLayout;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.tvCarModelName = tvCarModelName;
    this.tvCommentContentCarScore = tvCommentContentCarScore;
    this.tvCommentContentCarScoreText = tvCommentContentCarScoreText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarModelCarOwnerCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarModelCarOwnerCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, and a non-null parent only provides layout params. A true
    // attachToParent adds the root with addView, which requires that parent to be non-null.
    View root = inflater.inflate(R.layout.car_model_car_owner_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarModelCarOwnerCommentItemBinding bind(@NonNull View rootView) {
    // Holds the ID being searched at each step, so after a break it identifies exactly which view
    // was absent.
    int id;
    // Every failed lookup breaks out of this labeled block, bypassing the constructor call and
    // reaching the shared throw below.
    missingId: {
      id = R.id.car_comment_oil_title;
      TextView carCommentOilTitle = ViewBindings.findChildViewById(rootView, id);
      if (carCommentOilTitle == null) {
        break missingId;
      }

      id = R.id.carCommentRating;
      // findChildViewById is generic, so the RatingBar type is checked on assignment. A view of
      // another type under this ID throws ClassCastException rather than taking the missing-view
      // path.
      RatingBar carCommentRating = ViewBindings.findChildViewById(rootView, id);
      if (carCommentRating == null) {
        break missingId;
      }

      id = R.id.car_detail_info;
      // carDetailInfo, certifiedCarOwner and imageLayout are typed LinearLayout. Changing any of
      // those containers to another ViewGroup in the layout makes binding fail with
      // ClassCastException.
      LinearLayout carDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (carDetailInfo == null) {
        break missingId;
      }

      id = R.id.car_land_price;
      TextView carLandPrice = ViewBindings.findChildViewById(rootView, id);
      if (carLandPrice == null) {
        break missingId;
      }

      id = R.id.car_oil_text;
      TextView carOilText = ViewBindings.findChildViewById(rootView, id);
      if (carOilText == null) {
        break missingId;
      }

      id = R.id.car_owner_approved_icon;
      TextView carOwnerApprovedIcon = ViewBindings.findChildViewById(rootView, id);
      if (carOwnerApprovedIcon == null) {
        break missingId;
      }

      id = R.id.car_owner_basic_info;
      RelativeLayout carOwnerBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (carOwnerBasicInfo == null) {
        break missingId;
      }

      id = R.id.car_owner_car_info;
      TextView carOwnerCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (carOwnerCarInfo == null) {
        break missingId;
      }

      // The root is used for carOwnerCommentLayout instead of a lookup, so it is never reported
      // missing, and id keeps its previous value until the next step. The cast needs the layout
      // root to be a ConstraintLayout.
      ConstraintLayout carOwnerCommentLayout = (ConstraintLayout) rootView;

      id = R.id.car_owner_comment_recommend;
      ImageView carOwnerCommentRecommend = ViewBindings.findChildViewById(rootView, id);
      if (carOwnerCommentRecommend == null) {
        break missingId;
      }

      id = R.id.car_owner_comment_time;
      TextView carOwnerCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (carOwnerCommentTime == null) {
        break missingId;
      }

      id = R.id.car_owner_head_picture;
      ImageView carOwnerHeadPicture = ViewBindings.findChildViewById(rootView, id);
      if (carOwnerHeadPicture == null) {
        break missingId;
      }

      id = R.id.car_owner_nick_name;
      TextView carOwnerNickName = ViewBindings.findChildViewById(rootView, id);
      if (carOwnerNickName == null) {
        break missingId;
      }

      id = R.id.car_use_time;
      TextView carUseTime = ViewBindings.findChildViewById(rootView, id);
      if (carUseTime == null) {
        break missingId;
      }

      id = R.id.certified_car_owner;
      LinearLayout certifiedCarOwner = ViewBindings.findChildViewById(rootView, id);
      if (certifiedCarOwner == null) {
        break missingId;
      }

      id = R.id.comment_picture_count;
      TextView commentPictureCount = ViewBindings.findChildViewById(rootView, id);
      if (commentPictureCount == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      // iv1, iv2 and iv3 are each required: a layout lacking any one of them fails binding even if
      // the other two exist.
      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.tv_car_model_name;
      TextView tvCarModelName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarModelName == null) {
        break missingId;
      }

      id = R.id.tvCommentContentCarScore;
      TextView tvCommentContentCarScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContentCarScore == null) {
        break missingId;
      }

      id = R.id.tvCommentContentCarScoreText;
      TextView tvCommentContentCarScoreText = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContentCarScoreText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeed. rootView is passed both as the root
      // and, via carOwnerCommentLayout, as a public field.
      return new CarModelCarOwnerCommentItemBinding((ConstraintLayout) rootView, carCommentOilTitle,
          carCommentRating, carDetailInfo, carLandPrice, carOilText, carOwnerApprovedIcon,
          carOwnerBasicInfo, carOwnerCarInfo, carOwnerCommentLayout, carOwnerCommentRecommend,
          carOwnerCommentTime, carOwnerHeadPicture, carOwnerNickName, carUseTime, certifiedCarOwner,
          commentPictureCount, dividerView, imageLayout, iv1, iv2, iv3, tvCarModelName,
          tvCommentContentCarScore, tvCommentContentCarScoreText, tvTitle);
    }
    // getResourceName turns the numeric id into a package:type/entry name. If both iv2 and tvTitle
    // are absent, only iv2 is reported because its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
