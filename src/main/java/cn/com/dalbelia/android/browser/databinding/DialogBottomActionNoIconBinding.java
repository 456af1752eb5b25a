/*
 * Binds a LinearLayout-rooted bottom dialog layout with required buttons, cancel and topTv
 * children, and also exposes the root under a second field. inflate builds the tree and delegates
 * to bind. bind resolves the children in order and throws, naming the first missing id. Otherwise
 * it returns a binding whose root and rootView fields hold the same view.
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

public final class DialogBottomActionNoIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final FrameLayout cancel;

  /**
   * The same object as rootView, taken by casting the root in bind rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView topTv;

  private DialogBottomActionNoIconBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttons, @NonNull FrameLayout cancel, @NonNull LinearLayout root,
      @NonNull TextView topTv) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.cancel = cancel;
    this.root = root;
    this.topTv = topTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomActionNoIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomActionNoIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the new root, not the parent, is passed to bind.
    View root = inflater.inflate(R.layout.dialog_bottom_action_no_icon, parent, false);
    // Passing attachToParent true with a null parent fails here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomActionNoIconBinding bind(@NonNull View rootView) {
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

      // The cast runs before the topTv lookup. A root that is not a LinearLayout therefore throws
      // a ClassCastException even when topTv is also missing.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.topTv;
      TextView topTv = ViewBindings.findChildViewById(rootView, id);
      if (topTv == null) {
        break missingId;
      }

      // All three looked-up children are non-null here, and root and rootView are the same
      // LinearLayout.
      return new DialogBottomActionNoIconBinding((LinearLayout) rootView, buttons, cancel, root,
          topTv);
    }
    // id is R.id.buttons, R.id.cancel or R.id.topTv, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
