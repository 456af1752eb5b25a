/*
 * Holds typed references to the views of the dialog_pconline_bottom_action layout: a FrameLayout
 * root with a LinearLayout of buttons and a cancel TextView. Callers either inflate the layout
 * through one of the inflate methods, which both end in bind, or pass a view they already inflated
 * straight to bind. bind checks every required child before it builds the object, so a returned
 * binding never holds a null view.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class DialogPconlineBottomActionBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts it to FrameLayout, so a layout
   * with any other root type fails with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final TextView cancel;

  private DialogPconlineBottomActionBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout buttons, @NonNull TextView cancel) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.cancel = cancel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPconlineBottomActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPconlineBottomActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters suited to it. Attaching is left
    // to the flag below, so the view is not added twice.
    View root = inflater.inflate(R.layout.dialog_pconline_bottom_action, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPconlineBottomActionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      return new DialogPconlineBottomActionBinding((FrameLayout) rootView, buttons, cancel);
    }
    // Turns the last id tried into its resource name, so a missing cancel view is reported by a
    // name ending in id/cancel rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
