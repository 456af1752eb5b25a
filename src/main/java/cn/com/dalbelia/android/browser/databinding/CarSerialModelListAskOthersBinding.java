/*
 * Binds the car_serial_model_list_ask_others layout to typed fields for its two question rows,
 * answer counts, header texts, divider and the check-all row. inflate creates the tree and passes
 * the root to bind. bind looks up the children one at a time and stops at the first missing id,
 * which it reports in a NullPointerException. When all lookups succeed, it passes the views to the
 * private constructor. Fields are final, so one binding serves one tree.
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

public final class CarSerialModelListAskOthersBinding implements ViewBinding {
  /**
   * Root of the bound tree. carOwnerAskOthersLayout holds this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout askOthersQuestionOneLayout;

  @NonNull
  public final LinearLayout askOthersQuestionTwoLayout;

  @NonNull
  public final TextView askOthersText;

  /**
   * Set by casting the root, not by lookup, so it and getRoot are one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout carOwnerAskOthersLayout;

  @NonNull
  public final RelativeLayout checkAllQuestionLayout;

  /**
   * Plain View, so the divider can be any widget class that carries this id.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView ivGoAllQuestion;

  @NonNull
  public final TextView questionOne;

  @NonNull
  public final TextView questionOneAnswersCount;

  @NonNull
  public final TextView questionTwo;

  @NonNull
  public final TextView questionTwoAnswersCount;

  @NonNull
  public final TextView tvAskOthers;

  @NonNull
  public final TextView tvCheckAllQuestion;

  /**
   * Private: only bind creates instances, once every view has been confirmed present.
   */
  private CarSerialModelListAskOthersBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout askOthersQuestionOneLayout,
      @NonNull LinearLayout askOthersQuestionTwoLayout, @NonNull TextView askOthersText,
      @NonNull ConstraintLayout carOwnerAskOthersLayout,
      @NonNull RelativeLayout checkAllQuestionLayout, @NonNull View dividerView,
      @NonNull ImageView ivGoAllQuestion, @NonNull TextView questionOne,
      @NonNull TextView questionOneAnswersCount, @NonNull TextView questionTwo,
      @NonNull TextView questionTwoAnswersCount, @NonNull TextView tvAskOthers,
      @NonNull TextView tvCheckAllQuestion) {
    this.rootView = rootView;
    this.askOthersQuestionOneLayout = askOthersQuestionOneLayout;
    this.askOthersQuestionTwoLayout = askOthersQuestionTwoLayout;
    this.askOthersText = askOthersText;
    this.carOwnerAskOthersLayout = carOwnerAskOthersLayout;
    this.checkAllQuestionLayout = checkAllQuestionLayout;
    this.dividerView = dividerView;
    this.ivGoAllQuestion = ivGoAllQuestion;
    this.questionOne = questionOne;
    this.questionOneAnswersCount = questionOneAnswersCount;
    this.questionTwo = questionTwo;
    this.questionTwoAnswersCount = questionTwoAnswersCount;
    this.tvAskOthers = tvAskOthers;
    this.tvCheckAllQuestion = tvCheckAllQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is returned detached and without parent-derived LayoutParams.
   */
  @NonNull
  public static CarSerialModelListAskOthersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarSerialModelListAskOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only shapes the root's LayoutParams. Attaching happens
    // through addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.car_serial_model_list_ask_others, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root containing all twelve ids looked up below.
   */
  @NonNull
  public static CarSerialModelListAskOthersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ask_others_question_one_layout;
      // Each assignment casts the generic result, so a view with this id but another class throws
      // ClassCastException.
      LinearLayout askOthersQuestionOneLayout = ViewBindings.findChildViewById(rootView, id);
      if (askOthersQuestionOneLayout == null) {
        break missingId;
      }

      id = R.id.ask_others_question_two_layout;
      LinearLayout askOthersQuestionTwoLayout = ViewBindings.findChildViewById(rootView, id);
      if (askOthersQuestionTwoLayout == null) {
        break missingId;
      }

      id = R.id.ask_others_text;
      TextView askOthersText = ViewBindings.findChildViewById(rootView, id);
      if (askOthersText == null) {
        break missingId;
      }

      // The root is cast here because lookups only search beneath it. This step runs after three
      // lookups succeed, so a missing question or text id is reported ahead of a wrong root type.
      ConstraintLayout carOwnerAskOthersLayout = (ConstraintLayout) rootView;

      id = R.id.check_all_question_layout;
      RelativeLayout checkAllQuestionLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkAllQuestionLayout == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.iv_go_all_question;
      ImageView ivGoAllQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivGoAllQuestion == null) {
        break missingId;
      }

      id = R.id.question_one;
      TextView questionOne = ViewBindings.findChildViewById(rootView, id);
      if (questionOne == null) {
        break missingId;
      }

      id = R.id.question_one_answers_count;
      TextView questionOneAnswersCount = ViewBindings.findChildViewById(rootView, id);
      if (questionOneAnswersCount == null) {
        break missingId;
      }

      id = R.id.question_two;
      TextView questionTwo = ViewBindings.findChildViewById(rootView, id);
      if (questionTwo == null) {
        break missingId;
      }

      id = R.id.question_two_answers_count;
      TextView questionTwoAnswersCount = ViewBindings.findChildViewById(rootView, id);
      if (questionTwoAnswersCount == null) {
        break missingId;
      }

      id = R.id.tv_ask_others;
      TextView tvAskOthers = ViewBindings.findChildViewById(rootView, id);
      if (tvAskOthers == null) {
        break missingId;
      }

      id = R.id.tv_check_all_question;
      TextView tvCheckAllQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckAllQuestion == null) {
        break missingId;
      }

      // Only runs when every lookup found its view.
      return new CarSerialModelListAskOthersBinding((ConstraintLayout) rootView,
          askOthersQuestionOneLayout, askOthersQuestionTwoLayout, askOthersText,
          carOwnerAskOthersLayout, checkAllQuestionLayout, dividerView, ivGoAllQuestion,
          questionOne, questionOneAnswersCount, questionTwo, questionTwoAnswersCount, tvAskOthers,
          tvCheckAllQuestion);
    }
    // getResourceName formats the failing id as package:id/name, e.g. a missing question_two gives
    // a message ending in id/question_two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
