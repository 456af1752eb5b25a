/*
 * Wraps the views of the item_home_recommend_intelligent_car_evaluation_report layout in one
 * object whose fields are set once and never reassigned. Both inflate overloads build the layout's
 * root view and pass it to bind. Callers that already hold an inflated root can call bind
 * directly. bind looks up each required child by id in a fixed order and returns a binding only
 * when all of them exist; otherwise it throws a NullPointerException naming the first id it could
 * not find. The root must be a RelativeLayout, and it is exposed both through getRoot and through
 * the cv field.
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

public final class ItemHomeRecommendIntelligentCarEvaluationReportBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; getRoot returns this exact object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView autopilotRank;

  @NonNull
  public final TextView autopilotRankText;

  @NonNull
  public final TextView carName;

  @NonNull
  public final ImageView carPicture;

  @NonNull
  public final ConstraintLayout carRankLayoutOne;

  @NonNull
  public final ScoreView carRankScoreOne;

  /**
   * Not a child found by id: bind assigns the root itself here, so cv and rootView are the same
   * object and a change made through one shows through the other.
   */
  @NonNull
  public final RelativeLayout cv;

  @NonNull
  public final RelativeLayout intelligentCarRankLayout;

  @NonNull
  public final TextView intelligentSeat;

  @NonNull
  public final TextView intelligentSeatText;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final TextView performanceTest;

  @NonNull
  public final TextView performanceTestText;

  @NonNull
  public final ImageView rankIcon;

  @NonNull
  public final TextView rankNo;

  @NonNull
  public final TextView rankTitle;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final TextView tvCarSerial;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  /**
   * Arguments are positional, and thirteen of them are TextViews, so swapping two of them at the
   * call in bind would still compile but point a field at the wrong view.
   */
  private ItemHomeRecommendIntelligentCarEvaluationReportBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView autopilotRank, @NonNull TextView autopilotRankText,
      @NonNull TextView carName, @NonNull ImageView carPicture,
      @NonNull ConstraintLayout carRankLayoutOne, @NonNull ScoreView carRankScoreOne,
      @NonNull RelativeLayout cv, @NonNull RelativeLayout intelligentCarRankLayout,
      @NonNull TextView intelligentSeat, @NonNull TextView intelligentSeatText,
      @NonNull TextView itemTitle, @NonNull ImageView ivMore, @NonNull ImageView ivReport,
      @NonNull TextView performanceTest, @NonNull TextView performanceTestText,
      @NonNull ImageView rankIcon, @NonNull TextView rankNo, @NonNull TextView rankTitle,
      @NonNull LinearLayout textLayout, @NonNull TextView tvCarSerial, @NonNull TextView tvMore,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.autopilotRank = autopilotRank;
    this.autopilotRankText = autopilotRankText;
    this.carName = carName;
    this.carPicture = carPicture;
    this.carRankLayoutOne = carRankLayoutOne;
    this.carRankScoreOne = carRankScoreOne;
    this.cv = cv;
    this.intelligentCarRankLayout = intelligentCarRankLayout;
    this.intelligentSeat = intelligentSeat;
    this.intelligentSeatText = intelligentSeatText;
    this.itemTitle = itemTitle;
    this.ivMore = ivMore;
    this.ivReport = ivReport;
    this.performanceTest = performanceTest;
    this.performanceTestText = performanceTestText;
    this.rankIcon = rankIcon;
    this.rankNo = rankNo;
    this.rankTitle = rankTitle;
    this.textLayout = textLayout;
    this.tvCarSerial = tvCarSerial;
    this.tvMore = tvMore;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecommendIntelligentCarEvaluationReportBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given layout params from a container;
    // the caller must add it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecommendIntelligentCarEvaluationReportBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout params suited to it, but attachment
    // is always deferred here and done by addView below, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.item_home_recommend_intelligent_car_evaluation_report, parent, false);
    if (attachToParent) {
      // addView with no index puts the root after the parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecommendIntelligentCarEvaluationReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break skips the return and lands on the exception code with id still holding the failed
    // lookup. For example, if autopilot_rank and autopilot_rank_text are found but car_name is
    // not, id equals R.id.car_name at the break, the message names car_name, and the later ids are
    // never checked.
    missingId: {
      id = R.id.autopilot_rank;
      TextView autopilotRank = ViewBindings.findChildViewById(rootView, id);
      if (autopilotRank == null) {
        break missingId;
      }

      id = R.id.autopilot_rank_text;
      TextView autopilotRankText = ViewBindings.findChildViewById(rootView, id);
      if (autopilotRankText == null) {
        break missingId;
      }

      id = R.id.car_name;
      TextView carName = ViewBindings.findChildViewById(rootView, id);
      if (carName == null) {
        break missingId;
      }

      id = R.id.car_picture;
      ImageView carPicture = ViewBindings.findChildViewById(rootView, id);
      if (carPicture == null) {
        break missingId;
      }

      id = R.id.car_rank_layout_one;
      ConstraintLayout carRankLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (carRankLayoutOne == null) {
        break missingId;
      }

      id = R.id.car_rank_score_one;
      ScoreView carRankScoreOne = ViewBindings.findChildViewById(rootView, id);
      if (carRankScoreOne == null) {
        break missingId;
      }

      // No lookup happens here, so id is left unchanged and cv can never be the reported missing
      // view; a root that is not a RelativeLayout fails here with a ClassCastException instead.
      RelativeLayout cv = (RelativeLayout) rootView;

      id = R.id.intelligent_car_rank_layout;
      RelativeLayout intelligentCarRankLayout = ViewBindings.findChildViewById(rootView, id);
      if (intelligentCarRankLayout == null) {
        break missingId;
      }

      id = R.id.intelligent_seat;
      TextView intelligentSeat = ViewBindings.findChildViewById(rootView, id);
      if (intelligentSeat == null) {
        break missingId;
      }

      id = R.id.intelligent_seat_text;
      TextView intelligentSeatText = ViewBindings.findChildViewById(rootView, id);
      if (intelligentSeatText == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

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

      id = R.id.performance_test;
      TextView performanceTest = ViewBindings.findChildViewById(rootView, id);
      if (performanceTest == null) {
        break missingId;
      }

      id = R.id.performance_test_text;
      TextView performanceTestText = ViewBindings.findChildViewById(rootView, id);
      if (performanceTestText == null) {
        break missingId;
      }

      id = R.id.rank_icon;
      ImageView rankIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankIcon == null) {
        break missingId;
      }

      id = R.id.rank_no;
      TextView rankNo = ViewBindings.findChildViewById(rootView, id);
      if (rankNo == null) {
        break missingId;
      }

      id = R.id.rank_title;
      TextView rankTitle = ViewBindings.findChildViewById(rootView, id);
      if (rankTitle == null) {
        break missingId;
      }

      id = R.id.textLayout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.tvCarSerial;
      TextView tvCarSerial = ViewBindings.findChildViewById(rootView, id);
      if (tvCarSerial == null) {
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

      // The same rootView is passed as both the root and cv, which is why the two fields share one
      // object.
      return new ItemHomeRecommendIntelligentCarEvaluationReportBinding((RelativeLayout) rootView,
          autopilotRank, autopilotRankText, carName, carPicture, carRankLayoutOne, carRankScoreOne,
          cv, intelligentCarRankLayout, intelligentSeat, intelligentSeatText, itemTitle, ivMore,
          ivReport, performanceTest, performanceTestText, rankIcon, rankNo, rankTitle, textLayout,
          tvCarSerial, tvMore, tvName);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Removing or renaming any of these ids in the layout compiles cleanly but fails here at
    // runtime, on the first bind of that layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
