/*
 * Inflates layout_ai_chat_empty_result directly into a given parent and collects five child views,
 * an image, two linear containers and two text views, into a holder whose root is that parent.
 * inflate needs a non-null parent, because the layout's content is attached to it and parent is
 * the view that bind searches. bind looks the ids up in declared order and stops at the first one
 * that is absent, so each failure reports one missing id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class LayoutAiChatEmptyResultBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView anim;

  @NonNull
  public final LinearLayout llQuestions;

  @NonNull
  public final LinearLayout questionList;

  @NonNull
  public final TextView tvAskTips;

  @NonNull
  public final AppCompatTextView tvWelcomeText;

  private LayoutAiChatEmptyResultBinding(@NonNull View rootView, @NonNull ImageView anim,
      @NonNull LinearLayout llQuestions, @NonNull LinearLayout questionList, @NonNull TextView tvAskTips,
      @NonNull AppCompatTextView tvWelcomeText) {
    this.rootView = rootView;
    this.anim = anim;
    this.llQuestions = llQuestions;
    this.questionList = questionList;
    this.tvAskTips = tvAskTips;
    this.tvWelcomeText = tvWelcomeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiChatEmptyResultBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_ai_chat_empty_result, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutAiChatEmptyResultBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if anim and ll_questions are found but questionList is not, id equals
    // R.id.questionList when the break leaves this block, so the exception message carries that
    // id's resource name.
    missingId: {
      id = R.id.anim;
      ImageView anim = ViewBindings.findChildViewById(rootView, id);
      if (anim == null) {
        break missingId;
      }

      id = R.id.ll_questions;
      LinearLayout llQuestions = ViewBindings.findChildViewById(rootView, id);
      if (llQuestions == null) {
        break missingId;
      }

      id = R.id.questionList;
      LinearLayout questionList = ViewBindings.findChildViewById(rootView, id);
      if (questionList == null) {
        break missingId;
      }

      id = R.id.tv_ask_tips;
      TextView tvAskTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAskTips == null) {
        break missingId;
      }

      id = R.id.tv_welcome_text;
      AppCompatTextView tvWelcomeText = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded, so every field of the result is non-null.
      return new LayoutAiChatEmptyResultBinding(rootView, anim, llQuestions, questionList, tvAskTips,
          tvWelcomeText);
    }
    // getResourceName turns the numeric id into its package:type/entry form, which is easier to
    // match against the layout file than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
