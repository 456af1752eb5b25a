/*
 * Binds a LinearLayout-rooted bottom dialog layout. It exposes two required children, buttons and
 * cancel, plus the root itself under a second field. inflate creates the tree and calls bind. bind
 * looks up the two children, throws naming the first missing id, and otherwise returns a binding
 * whose root and rootView fields hold the same view.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class DialogBottomActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final FrameLayout cancel;

  /**
   * Holds the same object as rootView. bind takes it by casting the root rather than by a lookup,
   * so it can never be reported missing.
   */
  @NonNull
  public final LinearLayout root;

  private DialogBottomActionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttons,
      @NonNull FrameLayout cancel, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.cancel = cancel;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always deferred here, so bind receives the inflated root and never the parent.
    View root = inflater.inflate(R.layout.dialog_bottom_action, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomActionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.cancel;
      FrameLayout cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // Casts the root directly instead of searching for it. A root that is not a LinearLayout
      // throws a ClassCastException here.
      LinearLayout root = (LinearLayout) rootView;

      return new DialogBottomActionBinding((LinearLayout) rootView, buttons, cancel, root);
    }
    // Only buttons or cancel can reach this point, because root never goes through a lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
