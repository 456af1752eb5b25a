/*
 * Binds the views of the app_simple_dialog_layout resource to typed fields: a LinearLayout root
 * holding a title, a make_sure_box container and left and right text views. Both inflate methods
 * end in bind, and callers may also pass an already inflated root straight to bind. bind looks up
 * each child once, so callers read the public fields instead of repeating lookups. It throws
 * before any object is built if one of the four views is absent.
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

public final class AppSimpleDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView left;

  @NonNull
  public final LinearLayout makeSureBox;

  @NonNull
  public final TextView right;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private AppSimpleDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView left,
      @NonNull LinearLayout makeSureBox, @NonNull TextView right, @NonNull TextView title) {
    this.rootView = rootView;
    this.left = left;
    this.makeSureBox = makeSureBox;
    this.right = right;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppSimpleDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSimpleDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from parent without adding it. Adding happens below, and only on request. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.app_simple_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSimpleDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before the null test, so a break leaves id naming the first missing
    // view in this order. For example, with left present but make_sure_box absent, the message
    // ends in a resource name of the form package:id/make_sure_box.
    missingId: {
      id = R.id.left;
      TextView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.make_sure_box;
      LinearLayout makeSureBox = ViewBindings.findChildViewById(rootView, id);
      if (makeSureBox == null) {
        break missingId;
      }

      id = R.id.right;
      TextView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AppSimpleDialogLayoutBinding((LinearLayout) rootView, left, makeSureBox, right,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
