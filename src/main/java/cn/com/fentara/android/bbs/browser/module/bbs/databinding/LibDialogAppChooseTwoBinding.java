/*
 * Binds the lib_dialog_app_choose_two layout, a two-choice dialog with title, cancel and sure
 * TextViews, two divider Views and a makeSureBox LinearLayout, to typed fields. inflate creates
 * the view tree and bind resolves six children by ID. The dialog field is filled from the root
 * rather than found by ID. An instance exists only once every lookup has succeeded.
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

public final class LibDialogAppChooseTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * The same object as getRoot, since bind takes it from rootView directly.
   */
  @NonNull
  public final LinearLayout dialog;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * Typed as LinearLayout; bind's lookup returns whatever view carries make_sure_box, and the
   * assignment throws ClassCastException if that view is of another class.
   */
  @NonNull
  public final LinearLayout makeSureBox;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView title;

  private LibDialogAppChooseTwoBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull LinearLayout dialog, @NonNull View line1, @NonNull View line2,
      @NonNull LinearLayout makeSureBox, @NonNull TextView sure, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.dialog = dialog;
    this.line1 = line1;
    this.line2 = line2;
    this.makeSureBox = makeSureBox;
    this.sure = sure;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibDialogAppChooseTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibDialogAppChooseTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps parent from receiving the view during inflation; parent still decides the root's
    // layout parameters, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.lib_dialog_app_choose_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibDialogAppChooseTwoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource ID for the exception message.
    int id;
    missingId: {
      // Lookups follow field order, so the first missing ID in cancel, line1, line2,
      // make_sure_box, sure, title is the one reported.
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // Placed between the lookups in field order, but not a lookup: it cannot break out of the
      // block, and only a non-LinearLayout root stops it, with ClassCastException.
      LinearLayout dialog = (LinearLayout) rootView;

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // If line2 was found but make_sure_box is absent, id now holds R.id.make_sure_box and the
      // break skips sure and title.
      id = R.id.make_sure_box;
      LinearLayout makeSureBox = ViewBindings.findChildViewById(rootView, id);
      if (makeSureBox == null) {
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

      return new LibDialogAppChooseTwoBinding((LinearLayout) rootView, cancel, dialog, line1, line2,
          makeSureBox, sure, title);
    }
    // Resolves the last id assigned, which is always the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
