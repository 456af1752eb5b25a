/*
 * Holds typed references to the nine views of item_ai_selection_chat_answer. These include
 * platform widgets, a RecyclerView, a FlexboxLayout, the app's CustomDrawableSizeTextView, and the
 * AnswerHeaderView, AnswerBottomView and ThinkingView widgets. Either inflate overload creates the
 * tree and forwards to bind. bind resolves each id under the root in declaration order, casts the
 * root to LinearLayout, and calls the private constructor only when all nine are present. Because
 * every field is final, a binding stays tied to the one view tree it was built from.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.CustomDrawableSizeTextView;
import cn.com.fentara.android.ai.widget.AnswerBottomView;
import cn.com.fentara.android.ai.widget.AnswerHeaderView;
import cn.com.fentara.android.ai.widget.ThinkingView;

import com.google.android.flexbox.FlexboxLayout;

public final class ItemAiSelectionChatAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field's type fixes the class its view must have. findChildViewById returns a generic
   * type, so a layout view of another class makes the matching assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final AnswerBottomView answerBottomView;

  @NonNull
  public final LinearLayout answerContentLl;

  @NonNull
  public final AnswerHeaderView answerHeaderView;

  /**
   * Only the reference is held here; the binding sets no adapter or layout manager on this
   * RecyclerView.
   */
  @NonNull
  public final RecyclerView answerRv;

  /**
   * errorTipFl and errorTipTv are each looked up under the root on their own, so bind does not
   * check whether one contains the other.
   */
  @NonNull
  public final FrameLayout errorTipFl;

  @NonNull
  public final CustomDrawableSizeTextView errorTipTv;

  @NonNull
  public final FlexboxLayout questionFlexLayout;

  @NonNull
  public final CustomDrawableSizeTextView searchSummaryTv;

  @NonNull
  public final ThinkingView thinkingView;

  /**
   * Private; bind calls it only after all nine lookups return non-null, so no field of a built
   * binding is null.
   */
  private ItemAiSelectionChatAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull AnswerBottomView answerBottomView, @NonNull LinearLayout answerContentLl,
      @NonNull AnswerHeaderView answerHeaderView, @NonNull RecyclerView answerRv,
      @NonNull FrameLayout errorTipFl, @NonNull CustomDrawableSizeTextView errorTipTv,
      @NonNull FlexboxLayout questionFlexLayout, @NonNull CustomDrawableSizeTextView searchSummaryTv,
      @NonNull ThinkingView thinkingView) {
    this.rootView = rootView;
    this.answerBottomView = answerBottomView;
    this.answerContentLl = answerContentLl;
    this.answerHeaderView = answerHeaderView;
    this.answerRv = answerRv;
    this.errorTipFl = errorTipFl;
    this.errorTipTv = errorTipTv;
    this.questionFlexLayout = questionFlexLayout;
    this.searchSummaryTv = searchSummaryTv;
    this.thinkingView = thinkingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiSelectionChatAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiSelectionChatAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attaching happens below and requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_ai_selection_chat_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiSelectionChatAnswerBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Order is answerBottomView, answerContentLl, answerHeaderView, answerRv, errorTipFl,
    // errorTipTv, questionFlexLayout, searchSummaryTv, thinkingView. If only thinkingView is
    // absent, all eight earlier lookups succeed and id holds R.id.thinkingView at the throw.
    missingId: {
      id = R.id.answerBottomView;
      AnswerBottomView answerBottomView = ViewBindings.findChildViewById(rootView, id);
      if (answerBottomView == null) {
        break missingId;
      }

      id = R.id.answerContentLl;
      LinearLayout answerContentLl = ViewBindings.findChildViewById(rootView, id);
      if (answerContentLl == null) {
        break missingId;
      }

      id = R.id.answerHeaderView;
      AnswerHeaderView answerHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (answerHeaderView == null) {
        break missingId;
      }

      id = R.id.answerRv;
      RecyclerView answerRv = ViewBindings.findChildViewById(rootView, id);
      if (answerRv == null) {
        break missingId;
      }

      id = R.id.errorTipFl;
      FrameLayout errorTipFl = ViewBindings.findChildViewById(rootView, id);
      if (errorTipFl == null) {
        break missingId;
      }

      id = R.id.errorTipTv;
      CustomDrawableSizeTextView errorTipTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTipTv == null) {
        break missingId;
      }

      id = R.id.questionFlexLayout;
      FlexboxLayout questionFlexLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionFlexLayout == null) {
        break missingId;
      }

      id = R.id.searchSummaryTv;
      CustomDrawableSizeTextView searchSummaryTv = ViewBindings.findChildViewById(rootView, id);
      if (searchSummaryTv == null) {
        break missingId;
      }

      id = R.id.thinkingView;
      ThinkingView thinkingView = ViewBindings.findChildViewById(rootView, id);
      if (thinkingView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemAiSelectionChatAnswerBinding((LinearLayout) rootView, answerBottomView,
          answerContentLl, answerHeaderView, answerRv, errorTipFl, errorTipTv, questionFlexLayout,
          searchSummaryTv, thinkingView);
    }
    // Reached only through a break; the resource name makes the message identify which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
