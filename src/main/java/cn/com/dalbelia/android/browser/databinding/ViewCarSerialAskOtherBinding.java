/*
 * Binds a ConstraintLayout-rooted panel to typed references for its fourteen child views, three of
 * which are themselves bound through nested item bindings. Both inflate overloads create the
 * layout and then hand the new root to bind. bind resolves each child in a fixed sequence and
 * builds the immutable holder only when every lookup succeeds. A missing view, in this layout or
 * inside one of the nested item layouts, ends the process with a NullPointerException that names
 * the resource ID.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.compete.widget.CompeteCarItemActionButton;

public final class ViewCarSerialAskOtherBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; typed ConstraintLayout because bind casts whatever root
   * it receives to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView avatar1;

  @NonNull
  public final ImageFilterView avatar2;

  @NonNull
  public final ImageFilterView avatar3;

  @NonNull
  public final LinearLayout buttonActions;

  @NonNull
  public final Guideline gEnd;

  @NonNull
  public final Guideline gStart;

  @NonNull
  public final View ivBackground;

  /**
   * A nested binding rather than a view: the child found under no_question becomes its root, and
   * its own views are reached through it.
   */
  @NonNull
  public final ItemCarSerialAskOtherNoQuestionBinding noQuestion;

  /**
   * question1 and question2 share one binding type, each bound to a different child, so the same
   * item layout appears twice in this panel.
   */
  @NonNull
  public final ItemCarSerialAskOtherQuestionBinding question1;

  @NonNull
  public final ItemCarSerialAskOtherQuestionBinding question2;

  @NonNull
  public final CompeteCarItemActionButton toAsk;

  @NonNull
  public final CompeteCarItemActionButton toViewComment;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTitle;

  private ViewCarSerialAskOtherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView avatar1, @NonNull ImageFilterView avatar2,
      @NonNull ImageFilterView avatar3, @NonNull LinearLayout buttonActions,
      @NonNull Guideline gEnd, @NonNull Guideline gStart, @NonNull View ivBackground,
      @NonNull ItemCarSerialAskOtherNoQuestionBinding noQuestion,
      @NonNull ItemCarSerialAskOtherQuestionBinding question1,
      @NonNull ItemCarSerialAskOtherQuestionBinding question2,
      @NonNull CompeteCarItemActionButton toAsk,
      @NonNull CompeteCarItemActionButton toViewComment, @NonNull TextView tvCount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.buttonActions = buttonActions;
    this.gEnd = gEnd;
    this.gStart = gStart;
    this.ivBackground = ivBackground;
    this.noQuestion = noQuestion;
    this.question1 = question1;
    this.question2 = question2;
    this.toAsk = toAsk;
    this.toViewComment = toViewComment;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the view is inflated without parent layout params and is
   * returned detached.
   */
  @NonNull
  public static ViewCarSerialAskOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCarSerialAskOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent still supplies layout params,
    // while the caller's flag decides whether addView runs. If attachToParent is true, parent must
    // be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_car_serial_ask_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, not the parent, so lookups stay inside this layout even
    // when it has been added to a larger hierarchy.
    return bind(root);
  }

  @NonNull
  public static ViewCarSerialAskOtherBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // not found. A full success returns from inside the block, so the code after it runs only on
    // failure.
    missingId: {
      id = R.id.avatar1;
      ImageFilterView avatar1 = ViewBindings.findChildViewById(rootView, id);
      if (avatar1 == null) {
        break missingId;
      }

      id = R.id.avatar2;
      ImageFilterView avatar2 = ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.avatar3;
      ImageFilterView avatar3 = ViewBindings.findChildViewById(rootView, id);
      if (avatar3 == null) {
        break missingId;
      }

      id = R.id.button_actions;
      LinearLayout buttonActions = ViewBindings.findChildViewById(rootView, id);
      if (buttonActions == null) {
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

      id = R.id.iv_background;
      View ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.no_question;
      View noQuestion = ViewBindings.findChildViewById(rootView, id);
      if (noQuestion == null) {
        break missingId;
      }
      // The nested bind can throw on its own for a view missing inside the included item layout;
      // that error names the inner ID, and the outer lookups after this point never run.
      ItemCarSerialAskOtherNoQuestionBinding binding_noQuestion = ItemCarSerialAskOtherNoQuestionBinding.bind(noQuestion);

      id = R.id.question_1;
      View question1 = ViewBindings.findChildViewById(rootView, id);
      if (question1 == null) {
        break missingId;
      }
      ItemCarSerialAskOtherQuestionBinding binding_question1 = ItemCarSerialAskOtherQuestionBinding.bind(question1);

      id = R.id.question_2;
      View question2 = ViewBindings.findChildViewById(rootView, id);
      if (question2 == null) {
        break missingId;
      }
      ItemCarSerialAskOtherQuestionBinding binding_question2 = ItemCarSerialAskOtherQuestionBinding.bind(question2);

      id = R.id.to_ask;
      CompeteCarItemActionButton toAsk = ViewBindings.findChildViewById(rootView, id);
      if (toAsk == null) {
        break missingId;
      }

      id = R.id.to_view_comment;
      CompeteCarItemActionButton toViewComment = ViewBindings.findChildViewById(rootView, id);
      if (toViewComment == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if bind is handed a root that is not a
      // ConstraintLayout, even when every child ID is present.
      return new ViewCarSerialAskOtherBinding((ConstraintLayout) rootView, avatar1, avatar2,
          avatar3, buttonActions, gEnd, gStart, ivBackground, binding_noQuestion, binding_question1,
          binding_question2, toAsk, toViewComment, tvCount, tvTitle);
    }
    // getResourceName gives the full "package:type/entry" form, so a missing tv_title is reported
    // with its package prefix followed by ":id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
