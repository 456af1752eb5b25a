/*
 * Binds the views of the app_task_dialog_layout resource to typed fields: a LinearLayout root with
 * a completion count, an icon, a title, a make_sure_box container and a sure text view. The
 * inflate methods inflate the layout, optionally attach it, and then hand the root to bind. bind
 * resolves the children in a fixed order and fails on the first one that is missing. The dialog
 * field is not looked up at all: it is the root itself, so it and getRoot return the same view.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class AppTaskDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView completeCount;

  /**
   * Refers to the same object as rootView. bind fills it from the root, not from an id lookup, so
   * it can never be missing.
   */
  @NonNull
  public final LinearLayout dialog;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout makeSureBox;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView title;

  private AppTaskDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView completeCount, @NonNull LinearLayout dialog, @NonNull ImageView icon,
      @NonNull LinearLayout makeSureBox, @NonNull TextView sure, @NonNull TextView title) {
    this.rootView = rootView;
    this.completeCount = completeCount;
    this.dialog = dialog;
    this.icon = icon;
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
  public static AppTaskDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppTaskDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and is not attached. With attachToParent true,
    // parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.app_task_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppTaskDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the id of the lookup in progress, so the code after the block reports the
    // first absent view. For example, if complete_count and icon are found but make_sure_box is
    // not, the message names make_sure_box.
    missingId: {
      id = R.id.complete_count;
      // findChildViewById returns the view typed to the variable, so a view with this id but of
      // another class fails with ClassCastException rather than a null result.
      TextView completeCount = ViewBindings.findChildViewById(rootView, id);
      if (completeCount == null) {
        break missingId;
      }

      // No null check is needed for the root. The cast does require the layout's top view to be a
      // LinearLayout, or it throws ClassCastException.
      LinearLayout dialog = (LinearLayout) rootView;

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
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

      // The root is passed twice, once as rootView and once as dialog, which ties the two fields
      // to one view.
      return new AppTaskDialogLayoutBinding((LinearLayout) rootView, completeCount, dialog, icon,
          makeSureBox, sure, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
