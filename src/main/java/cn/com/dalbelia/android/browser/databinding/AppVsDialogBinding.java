/*
 * Binds a dialog layout with a LinearLayout root to typed references for the cancel, sure and
 * title text views, the make_sure_box container and two plain View children. bind checks the six
 * children in order. On the first missing one it throws NullPointerException with that id's
 * resource name; otherwise it builds a binding whose fields are all final. The dialog field and
 * getRoot both return the root view.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class AppVsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * Same object as rootView. bind takes it from the root by cast, not by id.
   */
  @NonNull
  public final LinearLayout dialog;

  /**
   * Declared as a plain View, so a view of any type with id line1 satisfies the lookup.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout makeSureBox;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView title;

  private AppVsDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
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
  public static AppVsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on null.
   */
  @NonNull
  public static AppVsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_vs_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppVsDialogBinding bind(@NonNull View rootView) {
    // Lookups run in the order cancel, line1, line2, make_sure_box, sure, title. The first one
    // that returns null decides the id in the message, so a layout missing both sure and title
    // reports sure.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // This step needs no id. id is left at R.id.cancel, and the next lookup reassigns it before
      // any break can happen.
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

      return new AppVsDialogBinding((LinearLayout) rootView, cancel, dialog, line1, line2,
          makeSureBox, sure, title);
    }
    // getResourceName turns the int id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
