/*
 * Holds typed references to the dialog_community_alert layout: a title, a content text, left and
 * right buttons and two divider views under a ConstraintLayout root. Each inflate overload
 * inflates the layout and hands the root to bind, which looks up the six children one by one. It
 * stops at the first one absent, reporting its resource name in a NullPointerException. Only a
 * complete set reaches the private constructor.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class DialogCommunityAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView content;

  /**
   * Typed as plain View, so callers get only View methods such as visibility, with no
   * widget-specific API.
   */
  @NonNull
  public final View dividerHorizontal;

  @NonNull
  public final View dividerVertical;

  @NonNull
  public final AppCompatTextView leftButton;

  @NonNull
  public final AppCompatTextView rightButton;

  @NonNull
  public final AppCompatTextView title;

  private DialogCommunityAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView content, @NonNull View dividerHorizontal,
      @NonNull View dividerVertical, @NonNull AppCompatTextView leftButton,
      @NonNull AppCompatTextView rightButton, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.content = content;
    this.dividerHorizontal = dividerHorizontal;
    this.dividerVertical = dividerVertical;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommunityAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommunityAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_community_alert, parent, false);
    // The root is added to parent only after inflation, so bind always receives the inflated root
    // itself, whichever flag is given.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommunityAlertBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order content, divider_horizontal, divider_vertical, left_button,
    // right_button, title, and id tracks the current one. If, say, left_button is missing, the
    // message names left_button, and right_button and title are never searched.
    missingId: {
      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider_horizontal;
      // findChildViewById is generic and its result is cast on assignment, so for the typed
      // lookups a view of the wrong class raises ClassCastException. Assigning to View accepts any
      // class, so this step fails only when the id is absent.
      View dividerHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (dividerHorizontal == null) {
        break missingId;
      }

      id = R.id.divider_vertical;
      View dividerVertical = ViewBindings.findChildViewById(rootView, id);
      if (dividerVertical == null) {
        break missingId;
      }

      id = R.id.left_button;
      AppCompatTextView leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.right_button;
      AppCompatTextView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is another type fails here,
      // not at any lookup.
      return new DialogCommunityAlertBinding((ConstraintLayout) rootView, content,
          dividerHorizontal, dividerVertical, leftButton, rightButton, title);
    }
    // The exception message gives the resource name of the failed id, which is clearer than its
    // integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
