/*
 * Binds the dialog_home_item_feedback_item layout, a ConstraintLayout root, to a typed reference
 * for its one TextView. Both inflate overloads build the view tree and pass its root to bind. bind
 * requires contentItem and either returns the binding or throws NullPointerException naming that
 * id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class DialogHomeItemFeedbackItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentItem;

  private DialogHomeItemFeedbackItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentItem) {
    this.rootView = rootView;
    this.contentItem = contentItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeItemFeedbackItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeItemFeedbackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root rather than parent, while parent still
    // supplies the layout params; attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_home_item_feedback_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return DialogHomeItemFeedbackItemBinding.bind(root);
  }

  @NonNull
  public static DialogHomeItemFeedbackItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.contentItem;
      TextView contentItem = ViewBindings.findChildViewById(rootView, id);
      if (contentItem == null) {
        break missingId;
      }

      // Throws ClassCastException when the bound root is not a ConstraintLayout.
      return new DialogHomeItemFeedbackItemBinding((ConstraintLayout) rootView, contentItem);
    }
    // getResourceName yields the package:type/entry form, so the message ends in id/contentItem
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
