/*
 * Gives typed access to the arrow, content, divider and title views of a modify-option row whose
 * root is a ConstraintLayout. Each inflate overload inflates the row, attaches it only on request,
 * and hands it to bind. bind looks up the four children in a fixed order and fails with the first
 * missing ID. Because title is a FormTitleTextView, a different widget under R.id.title throws
 * ClassCastException when it is assigned.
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
import cn.com.fentara.android.personal.widget.form.FormTitleTextView;

public final class ViewModifyOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView arrow;

  @NonNull
  public final TextView content;

  @NonNull
  public final View divider;

  @NonNull
  public final FormTitleTextView title;

  private ViewModifyOptionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView arrow,
      @NonNull TextView content, @NonNull View divider, @NonNull FormTitleTextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.content = content;
    this.divider = divider;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewModifyOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so no parent generates layout parameters for the root. The row
    // is returned unattached, and the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewModifyOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the row itself rather than parent, which is the
    // view bind must receive. Attachment happens only through addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_modify_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewModifyOptionBinding bind(@NonNull View rootView) {
    // Resolve each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.arrow;
      TextView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider;
      // The divider is bound as a plain View, so any widget type under R.id.divider satisfies this
      // lookup; only its presence is checked.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.title;
      FormTitleTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewModifyOptionBinding((ConstraintLayout) rootView, arrow, content, divider,
          title);
    }
    // If arrow and content resolve but the divider does not, id is R.id.divider, and the message
    // ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
