/*
 * Binds item_ai_chat_recommend_question, whose root is itself the question text view. bind casts
 * that one view twice, so rootView and tvQuestion refer to the same AppCompatTextView. Changes
 * made through either field therefore affect the view that getRoot returns.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import cn.com.dalbelia.android.browser.R;

public final class ItemAiChatRecommendQuestionBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * Same object as rootView, exposed under a named field so callers can address the question text
   * directly.
   */
  @NonNull
  public final AppCompatTextView tvQuestion;

  private ItemAiChatRecommendQuestionBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvQuestion) {
    this.rootView = rootView;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiChatRecommendQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiChatRecommendQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_chat_recommend_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiChatRecommendQuestionBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check both fields of the binding could end up
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not an AppCompatTextView.
    AppCompatTextView tvQuestion = (AppCompatTextView) rootView;

    return new ItemAiChatRecommendQuestionBinding((AppCompatTextView) rootView, tvQuestion);
  }
}
