/*
 * Binds the arrow, content and title views of a two-line modify-option row whose root is a
 * ConstraintLayout. Both inflate overloads inflate the row, optionally attach it, and pass it to
 * bind. There is no divider, so the layout needs only three IDs, which bind checks in the order
 * arrow, content, title, stopping at the first one absent.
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

public final class ViewModifyTwoLineOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView arrow;

  @NonNull
  public final TextView content;

  @NonNull
  public final FormTitleTextView title;

  private ViewModifyTwoLineOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView arrow, @NonNull TextView content, @NonNull FormTitleTextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewModifyTwoLineOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment. The row comes back unattached, and
    // the caller must place getRoot in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewModifyTwoLineOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflated row itself is returned for bind. The flag
    // below decides attachment through addView, so a true flag with a null parent ends in a
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_modify_two_line_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewModifyTwoLineOptionBinding bind(@NonNull View rootView) {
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

      id = R.id.title;
      FormTitleTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even when all three
      // children were found.
      return new ViewModifyTwoLineOptionBinding((ConstraintLayout) rootView, arrow, content, title);
    }
    // For instance, if arrow and content resolve but title does not, id is R.id.title, and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
