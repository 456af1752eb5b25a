/*
 * Collects the views of the lib_dialog_app_toast layout into one object, so callers reach them
 * through final fields instead of repeated id lookups. Both inflate overloads build the view tree
 * and pass its root to bind, which finds each required child by id and then calls the private
 * constructor; bind can also be used on a tree inflated elsewhere. The root must be a LinearLayout
 * and is stored twice, so dialog and getRoot() return the same view.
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

/**
 * A view binding for the {@code lib_dialog_app_toast} layout.
 */
public final class LibDialogAppToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout dialog;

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

  @NonNull
  public final TextView titleSecond;

  private LibDialogAppToastBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull LinearLayout dialog, @NonNull View line1, @NonNull View line2,
      @NonNull LinearLayout makeSureBox, @NonNull TextView sure, @NonNull TextView title,
      @NonNull TextView titleSecond) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.dialog = dialog;
    this.line1 = line1;
    this.line2 = line2;
    this.makeSureBox = makeSureBox;
    this.sure = sure;
    this.title = title;
    this.titleSecond = titleSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibDialogAppToastBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout's root is attached nowhere and gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibDialogAppToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so bind receives the layout's own root and not the
    // parent; attaching is done separately below. Passing attachToParent as true with a null
    // parent fails at parent.addView with a NullPointerException.
    View root = inflater.inflate(R.layout.lib_dialog_app_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibDialogAppToastBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing child view.
    int id;
    // Each lookup stores its id first, so a break leaves id naming the missing view. For example,
    // if make_sure_box is absent, the lookups for cancel, line1 and line2 succeed, id holds
    // R.id.make_sure_box, and the error below names that resource.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // No lookup for dialog: it is the root itself, and this cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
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

      id = R.id.title_second;
      TextView titleSecond = ViewBindings.findChildViewById(rootView, id);
      if (titleSecond == null) {
        break missingId;
      }

      return new LibDialogAppToastBinding((LinearLayout) rootView, cancel, dialog, line1, line2,
          makeSureBox, sure, title, titleSecond);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
