/*
 * Gives typed access to the questions item layout, whose FrameLayout root holds one required
 * LinearLayout. inflate loads R.layout.item_home_recommend_questions and passes the root to bind,
 * which looks up ll_questions and either builds the binding or throws, naming that id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemHomeRecommendQuestionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child exposed by this binding; any further views must be reached through it or
   * through getRoot.
   */
  @NonNull
  public final LinearLayout llQuestions;

  private ItemHomeRecommendQuestionsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llQuestions) {
    this.rootView = rootView;
    this.llQuestions = llQuestions;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecommendQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecommendQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind receives the new root, and attaches manually afterwards; a
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_recommend_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a FrameLayout; a root of another type makes the cast throw
   * ClassCastException.
   */
  @NonNull
  public static ItemHomeRecommendQuestionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_questions;
      LinearLayout llQuestions = ViewBindings.findChildViewById(rootView, id);
      if (llQuestions == null) {
        break missingId;
      }

      // Reached only when ll_questions was found beneath the root.
      return new ItemHomeRecommendQuestionsBinding((FrameLayout) rootView, llQuestions);
    }
    // With a single lookup, this path always reports ll_questions.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
