/*
 * Binds a ConstraintLayout-rooted dialog layout with four required children: a GestureImageView, a
 * TextView, a nested ConstraintLayout and an ImageView. inflate builds the tree and hands it to
 * bind. bind resolves actIv, actTv, bgCl and closeIv in that order and returns a binding only if
 * all are present. Otherwise it throws, naming the first id missing.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.personal.widget.GestureImageView;

public final class DialogActBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GestureImageView actIv;

  @NonNull
  public final TextView actTv;

  /**
   * A nested ConstraintLayout found by id under the root. It is a different view from rootView,
   * even though both are the same class.
   */
  @NonNull
  public final ConstraintLayout bgCl;

  @NonNull
  public final ImageView closeIv;

  private DialogActBinding(@NonNull ConstraintLayout rootView, @NonNull GestureImageView actIv,
      @NonNull TextView actTv, @NonNull ConstraintLayout bgCl, @NonNull ImageView closeIv) {
    this.rootView = rootView;
    this.actIv = actIv;
    this.actTv = actTv;
    this.bgCl = bgCl;
    this.closeIv = closeIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done separately below, so bind gets the
    // inflated root.
    View root = inflater.inflate(R.layout.dialog_act, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.actIv;
      // The view at R.id.actIv must be a GestureImageView or a subclass of it, or this assignment
      // throws a ClassCastException.
      GestureImageView actIv = ViewBindings.findChildViewById(rootView, id);
      if (actIv == null) {
        break missingId;
      }

      id = R.id.actTv;
      TextView actTv = ViewBindings.findChildViewById(rootView, id);
      if (actTv == null) {
        break missingId;
      }

      id = R.id.bgCl;
      ConstraintLayout bgCl = ViewBindings.findChildViewById(rootView, id);
      if (bgCl == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views. The root cast can still throw if the
      // root is not a ConstraintLayout.
      return new DialogActBinding((ConstraintLayout) rootView, actIv, actTv, bgCl, closeIv);
    }
    // Builds the message from the id that failed, so only the first missing view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
