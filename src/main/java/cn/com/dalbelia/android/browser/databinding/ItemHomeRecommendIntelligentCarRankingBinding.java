/*
 * Wraps the views of the item_home_recommend_intelligent_car_ranking layout in one object whose
 * fields are set once and never reassigned. The layout holds three parallel sets of views suffixed
 * One, Two and Three, and each set has an image, a ConstraintLayout, a name TextView, a picture
 * and a ScoreView. Header views and two dividers sit alongside them. The inflate overloads build
 * the root and pass it to bind, which finds every child by id and throws a NullPointerException
 * naming the first missing one. The root must be a RelativeLayout, and it is also exposed as cv.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.widget.ScoreView;

public final class ItemHomeRecommendIntelligentCarRankingBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout; getRoot returns this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Fields, constructor parameters and lookups all run One, Three, Two within each group, so code
   * that walks them by position must map the suffixes explicitly rather than assume rank order.
   */
  @NonNull
  public final ImageView carRankImageOne;

  @NonNull
  public final ImageView carRankImageThree;

  @NonNull
  public final ImageView carRankImageTwo;

  @NonNull
  public final ConstraintLayout carRankLayoutOne;

  @NonNull
  public final ConstraintLayout carRankLayoutThree;

  @NonNull
  public final ConstraintLayout carRankLayoutTwo;

  @NonNull
  public final TextView carRankNameOne;

  @NonNull
  public final TextView carRankNameThree;

  @NonNull
  public final TextView carRankNameTwo;

  @NonNull
  public final ImageView carRankPictureOne;

  @NonNull
  public final ImageView carRankPictureThree;

  @NonNull
  public final ImageView carRankPictureTwo;

  @NonNull
  public final ScoreView carRankScoreOne;

  @NonNull
  public final ScoreView carRankScoreThree;

  @NonNull
  public final ScoreView carRankScoreTwo;

  /**
   * Holds the root itself, not a separate child, so it is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout cv;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final LinearLayout textLayout;

  /**
   * Typed as plain View, so any widget with this id is accepted and only View methods are
   * available without a cast.
   */
  @NonNull
  public final View topicContentDivider;

  @NonNull
  public final View topicContentDivider2;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  /**
   * Positional parameters with many repeated types, for instance six ImageViews: swapping the
   * Three and Two arguments of a group would compile but show each of those cars in the other's
   * row.
   */
  private ItemHomeRecommendIntelligentCarRankingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView carRankImageOne, @NonNull ImageView carRankImageThree,
      @NonNull ImageView carRankImageTwo, @NonNull ConstraintLayout carRankLayoutOne,
      @NonNull ConstraintLayout carRankLayoutThree, @NonNull ConstraintLayout carRankLayoutTwo,
      @NonNull TextView carRankNameOne, @NonNull TextView carRankNameThree,
      @NonNull TextView carRankNameTwo, @NonNull ImageView carRankPictureOne,
      @NonNull ImageView carRankPictureThree, @NonNull ImageView carRankPictureTwo,
      @NonNull ScoreView carRankScoreOne, @NonNull ScoreView carRankScoreThree,
      @NonNull ScoreView carRankScoreTwo, @NonNull RelativeLayout cv, @NonNull ImageView ivMore,
      @NonNull ImageView ivReport, @NonNull LinearLayout textLayout,
      @NonNull View topicContentDivider, @NonNull View topicContentDivider2,
      @NonNull TextView tvMore, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.carRankImageOne = carRankImageOne;
    this.carRankImageThree = carRankImageThree;
    this.carRankImageTwo = carRankImageTwo;
    this.carRankLayoutOne = carRankLayoutOne;
    this.carRankLayoutThree = carRankLayoutThree;
    this.carRankLayoutTwo = carRankLayoutTwo;
    this.carRankNameOne = carRankNameOne;
    this.carRankNameThree = carRankNameThree;
    this.carRankNameTwo = carRankNameTwo;
    this.carRankPictureOne = carRankPictureOne;
    this.carRankPictureThree = carRankPictureThree;
    this.carRankPictureTwo = carRankPictureTwo;
    this.carRankScoreOne = carRankScoreOne;
    this.carRankScoreThree = carRankScoreThree;
    this.carRankScoreTwo = carRankScoreTwo;
    this.cv = cv;
    this.ivMore = ivMore;
    this.ivReport = ivReport;
    this.textLayout = textLayout;
    this.topicContentDivider = topicContentDivider;
    this.topicContentDivider2 = topicContentDivider2;
    this.tvMore = tvMore;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecommendIntelligentCarRankingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root is not attached and gets no container layout params; the caller
    // must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecommendIntelligentCarRankingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment always happens through the explicit
    // addView below, after inflation.
    View root = inflater.inflate(R.layout.item_home_recommend_intelligent_car_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecommendIntelligentCarRankingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first failure. If car_rank_image_one is found but car_rank_image_three
    // is missing, the message names car_rank_image_three even when car_rank_image_two is also
    // absent, because that later id is never reached.
    missingId: {
      id = R.id.car_rank_image_one;
      ImageView carRankImageOne = ViewBindings.findChildViewById(rootView, id);
      if (carRankImageOne == null) {
        break missingId;
      }

      id = R.id.car_rank_image_three;
      ImageView carRankImageThree = ViewBindings.findChildViewById(rootView, id);
      if (carRankImageThree == null) {
        break missingId;
      }

      id = R.id.car_rank_image_two;
      ImageView carRankImageTwo = ViewBindings.findChildViewById(rootView, id);
      if (carRankImageTwo == null) {
        break missingId;
      }

      id = R.id.car_rank_layout_one;
      ConstraintLayout carRankLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (carRankLayoutOne == null) {
        break missingId;
      }

      id = R.id.car_rank_layout_three;
      ConstraintLayout carRankLayoutThree = ViewBindings.findChildViewById(rootView, id);
      if (carRankLayoutThree == null) {
        break missingId;
      }

      id = R.id.car_rank_layout_two;
      ConstraintLayout carRankLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (carRankLayoutTwo == null) {
        break missingId;
      }

      id = R.id.car_rank_name_one;
      TextView carRankNameOne = ViewBindings.findChildViewById(rootView, id);
      if (carRankNameOne == null) {
        break missingId;
      }

      id = R.id.car_rank_name_three;
      TextView carRankNameThree = ViewBindings.findChildViewById(rootView, id);
      if (carRankNameThree == null) {
        break missingId;
      }

      id = R.id.car_rank_name_two;
      TextView carRankNameTwo = ViewBindings.findChildViewById(rootView, id);
      if (carRankNameTwo == null) {
        break missingId;
      }

      id = R.id.car_rank_picture_one;
      ImageView carRankPictureOne = ViewBindings.findChildViewById(rootView, id);
      if (carRankPictureOne == null) {
        break missingId;
      }

      id = R.id.car_rank_picture_three;
      ImageView carRankPictureThree = ViewBindings.findChildViewById(rootView, id);
      if (carRankPictureThree == null) {
        break missingId;
      }

      id = R.id.car_rank_picture_two;
      ImageView carRankPictureTwo = ViewBindings.findChildViewById(rootView, id);
      if (carRankPictureTwo == null) {
        break missingId;
      }

      id = R.id.car_rank_score_one;
      ScoreView carRankScoreOne = ViewBindings.findChildViewById(rootView, id);
      if (carRankScoreOne == null) {
        break missingId;
      }

      id = R.id.car_rank_score_three;
      ScoreView carRankScoreThree = ViewBindings.findChildViewById(rootView, id);
      if (carRankScoreThree == null) {
        break missingId;
      }

      id = R.id.car_rank_score_two;
      ScoreView carRankScoreTwo = ViewBindings.findChildViewById(rootView, id);
      if (carRankScoreTwo == null) {
        break missingId;
      }

      // No lookup here, so id keeps its previous value and cv can never be the reported missing
      // view; a root of another type throws a ClassCastException here rather than the
      // NullPointerException.
      RelativeLayout cv = (RelativeLayout) rootView;

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivReport;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.textLayout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.topic_content_divider;
      // The lookup is generic and infers its type from the assignment, so this View variable
      // matches any widget. The typed assignments above throw a ClassCastException if the layout
      // uses an unrelated class for that id.
      View topicContentDivider = ViewBindings.findChildViewById(rootView, id);
      if (topicContentDivider == null) {
        break missingId;
      }

      id = R.id.topic_content_divider_2;
      View topicContentDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (topicContentDivider2 == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as cv, so both fields reference one
      // object.
      return new ItemHomeRecommendIntelligentCarRankingBinding((RelativeLayout) rootView,
          carRankImageOne, carRankImageThree, carRankImageTwo, carRankLayoutOne, carRankLayoutThree,
          carRankLayoutTwo, carRankNameOne, carRankNameThree, carRankNameTwo, carRankPictureOne,
          carRankPictureThree, carRankPictureTwo, carRankScoreOne, carRankScoreThree, carRankScoreTwo,
          cv, ivMore, ivReport, textLayout, topicContentDivider, topicContentDivider2, tvMore,
          tvName);
    }
    // getResourceName turns the failed numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Any renamed or removed id in the layout compiles but fails here at runtime, on the first
    // bind of that layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
