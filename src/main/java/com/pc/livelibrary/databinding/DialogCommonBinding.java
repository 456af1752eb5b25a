/*
 * Wraps the dialog_common layout so callers reach its close, confirm, content and title text views
 * through final fields instead of repeated lookups. Callers either inflate, which builds the view
 * tree and then hands it to bind, or call bind directly on a tree they already have. bind checks
 * the four child ids in a fixed order and either returns a fully populated instance or throws, so
 * a caller never sees a binding with a null field. The instance holds no other state after
 * construction.
 */
package com.pc.livelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pc.livelibrary.R;

public final class DialogCommonBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the given view to
   * LinearLayoutCompat, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView idDialogClose;

  @NonNull
  public final AppCompatTextView idDialogConfirm;

  @NonNull
  public final AppCompatTextView idDialogContent;

  @NonNull
  public final AppCompatTextView idDialogTitle;

  private DialogCommonBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView idDialogClose, @NonNull AppCompatTextView idDialogConfirm,
      @NonNull AppCompatTextView idDialogContent, @NonNull AppCompatTextView idDialogTitle) {
    this.rootView = rootView;
    this.idDialogClose = idDialogClose;
    this.idDialogConfirm = idDialogConfirm;
    this.idDialogContent = idDialogContent;
    this.idDialogTitle = idDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the root's layout attributes
    // are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned root is the layout
    // itself rather than the parent; parent must be non-null when attachToParent is true because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.id_dialog_close;
      AppCompatTextView idDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (idDialogClose == null) {
        break missingId;
      }

      id = R.id.id_dialog_confirm;
      AppCompatTextView idDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (idDialogConfirm == null) {
        break missingId;
      }

      id = R.id.id_dialog_content;
      AppCompatTextView idDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (idDialogContent == null) {
        break missingId;
      }

      id = R.id.id_dialog_title;
      AppCompatTextView idDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (idDialogTitle == null) {
        break missingId;
      }

      return new DialogCommonBinding((LinearLayoutCompat) rootView, idDialogClose, idDialogConfirm,
          idDialogContent, idDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
