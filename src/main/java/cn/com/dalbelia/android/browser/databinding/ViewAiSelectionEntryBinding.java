/*
 * Wraps the view_ai_selection_entry layout, whose root is a LinearLayout holding an
 * AspectRatioImageView from this app's ui.view package and a TextTickerRecyclerView from the
 * cn.com.fentara AI module. inflate builds the tree and hands its root to bind, which looks up
 * both views in order and either builds the binding or throws with the missing view's name.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.AspectRatioImageView;
import cn.com.fentara.android.ai.widget.TextTickerRecyclerView;

/**
 * Generated class from view binding.
 */
public final class ViewAiSelectionEntryBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, which matches the cast in bind, so getRoot returns a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AspectRatioImageView ivAnim;

  @NonNull
  public final TextTickerRecyclerView rvQuestion;

  private ViewAiSelectionEntryBinding(@NonNull LinearLayout rootView,
      @NonNull AspectRatioImageView ivAnim, @NonNull TextTickerRecyclerView rvQuestion) {
    this.rootView = rootView;
    this.ivAnim = ivAnim;
    this.rvQuestion = rvQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAiSelectionEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAiSelectionEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point; attaching calls parent.addView, so a
    // null parent requires attachToParent false.
    View root = inflater.inflate(R.layout.view_ai_selection_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAiSelectionEntryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The ids are written with underscores while the fields use camelCase, so searching the
      // layout for the field name will not find the id.
      id = R.id.iv_anim;
      AspectRatioImageView ivAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim == null) {
        break missingId;
      }

      id = R.id.rv_question;
      // The found view is cast to TextTickerRecyclerView at this assignment, so a view of another
      // type under this id throws a ClassCastException.
      TextTickerRecyclerView rvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestion == null) {
        break missingId;
      }

      // Requires a LinearLayout root; other root types fail this cast.
      return new ViewAiSelectionEntryBinding((LinearLayout) rootView, ivAnim, rvQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
