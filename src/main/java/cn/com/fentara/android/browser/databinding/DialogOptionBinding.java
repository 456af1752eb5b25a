/*
 * Binds the dialog_option layout to a ConstraintLayout root plus its cancel ConstraintLayout,
 * g_bottom Guideline and list LinearLayout. inflate feeds the new tree to bind, and bind requires
 * all three children, the Guideline included, before creating the instance. The list field is a
 * plain LinearLayout reference, so this class adds nothing to it and any rows placed there are the
 * caller's.
 */
package cn.com.fentara.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.browser.R;

public final class DialogOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cancel;

  /**
   * A Guideline is bound like any other child, so removing it from the layout makes bind throw
   * even though it only positions other views.
   */
  @NonNull
  public final Guideline gBottom;

  @NonNull
  public final LinearLayout list;

  private DialogOptionBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cancel,
      @NonNull Guideline gBottom, @NonNull LinearLayout list) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.gBottom = gBottom;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOptionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Lookup order is cancel, g_bottom, list; if both g_bottom and list are missing, only
      // g_bottom is named in the exception.
      id = R.id.cancel;
      ConstraintLayout cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.g_bottom;
      Guideline gBottom = ViewBindings.findChildViewById(rootView, id);
      if (gBottom == null) {
        break missingId;
      }

      id = R.id.list;
      LinearLayout list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, and this cast is the only check on its type.
      return new DialogOptionBinding((ConstraintLayout) rootView, cancel, gBottom, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
