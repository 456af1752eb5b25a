/*
 * Binds the dialog_home_item_feedback_title layout to typed references for its header text, its
 * icon and its root. inflate builds the view tree and passes its root to bind. bind looks up
 * headerTitle and then icon, and throws on the first one that is absent, naming its id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class DialogHomeItemFeedbackTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageView icon;

  /**
   * Holds the same object as rootView. It is taken by cast rather than looked up, so bind can
   * never report it as missing.
   */
  @NonNull
  public final ConstraintLayout root;

  private DialogHomeItemFeedbackTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerTitle, @NonNull ImageView icon, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.headerTitle = headerTitle;
    this.icon = icon;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeItemFeedbackTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeItemFeedbackTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root instead of parent, so bind receives the layout
    // itself; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_home_item_feedback_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return DialogHomeItemFeedbackTitleBinding.bind(root);
  }

  @NonNull
  public static DialogHomeItemFeedbackTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // This lookup runs only after headerTitle was found, so if both views are missing the
      // exception names headerTitle.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      ConstraintLayout root = (ConstraintLayout) rootView;

      return new DialogHomeItemFeedbackTitleBinding((ConstraintLayout) rootView, headerTitle, icon,
          root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
