/*
 * Binds item_ai_selection_call_answer: an answer text view, an error-tips view of the app's
 * CustomDrawableSizeTextView type and a Space, all under a LinearLayout root. inflate builds the
 * tree and forwards to bind. bind looks the three ids up in the order answer, errorTips, space,
 * and throws naming the first one it cannot find. Otherwise it passes them to the private
 * constructor.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.CustomDrawableSizeTextView;

public final class ItemAiSelectionCallAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView answer;

  /**
   * Typed as CustomDrawableSizeTextView, so the errorTips view in the layout must be that class or
   * a subclass, or the generic lookup in bind throws ClassCastException.
   */
  @NonNull
  public final CustomDrawableSizeTextView errorTips;

  @NonNull
  public final Space space;

  private ItemAiSelectionCallAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView answer, @NonNull CustomDrawableSizeTextView errorTips,
      @NonNull Space space) {
    this.rootView = rootView;
    this.answer = answer;
    this.errorTips = errorTips;
    this.space = space;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiSelectionCallAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiSelectionCallAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done explicitly below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_ai_selection_call_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiSelectionCallAnswerBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // If answer is found but errorTips is not, id holds R.id.errorTips at the throw and space is
    // never checked.
    missingId: {
      id = R.id.answer;
      AppCompatTextView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.errorTips;
      CustomDrawableSizeTextView errorTips = ViewBindings.findChildViewById(rootView, id);
      if (errorTips == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemAiSelectionCallAnswerBinding((LinearLayout) rootView, answer, errorTips,
          space);
    }
    // Converts the id left by the break into its resource name so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
