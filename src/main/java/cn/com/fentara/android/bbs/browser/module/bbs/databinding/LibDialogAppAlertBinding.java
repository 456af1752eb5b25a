/*
 * Binds the lib_dialog_app_alert layout, a single-button alert with a title, a divider and a sure
 * TextView inside a root LinearLayout, to typed fields. inflate builds the views and hands them to
 * bind; bind resolves three children by ID and fills the dialog field from the root itself.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibDialogAppAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same LinearLayout as getRoot, because bind assigns it from rootView.
   */
  @NonNull
  public final LinearLayout dialog;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView title;

  private LibDialogAppAlertBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dialog,
      @NonNull View line1, @NonNull TextView sure, @NonNull TextView title) {
    this.rootView = rootView;
    this.dialog = dialog;
    this.line1 = line1;
    this.sure = sure;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibDialogAppAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibDialogAppAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that parent only provides layout parameters; the
    // explicit addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.lib_dialog_app_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibDialogAppAlertBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource ID for the exception message.
    int id;
    missingId: {
      // This field comes from the root and not from an ID lookup, so it cannot be reported as
      // missing; a root of another type throws ClassCastException.
      LinearLayout dialog = (LinearLayout) rootView;

      // From here the three lookups run as line1, sure and title, and the first null jumps past
      // the constructor.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reached when line1, sure and title were all found.
      return new LibDialogAppAlertBinding((LinearLayout) rootView, dialog, line1, sure, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
