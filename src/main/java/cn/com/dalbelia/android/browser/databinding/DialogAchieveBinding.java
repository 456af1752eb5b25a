/*
 * Exposes six required child views of a ConstraintLayout-rooted dialog layout as final fields. An
 * inflate overload builds the tree and calls bind, or a caller binds an existing view directly.
 * bind finds each id in turn and returns a binding only when all six exist. Otherwise it throws a
 * NullPointerException naming the first id that found nothing.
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

public final class DialogAchieveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView dialogRewardTitleTv;

  @NonNull
  public final TextView dialogRewardTv;

  /**
   * Declared only as View, so a view of any class at R.id.helpView satisfies bind.
   */
  @NonNull
  public final View helpView;

  @NonNull
  public final TextView okTv;

  @NonNull
  public final ImageView topBgIv;

  private DialogAchieveBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIv,
      @NonNull TextView dialogRewardTitleTv, @NonNull TextView dialogRewardTv,
      @NonNull View helpView, @NonNull TextView okTv, @NonNull ImageView topBgIv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.dialogRewardTitleTv = dialogRewardTitleTv;
    this.dialogRewardTv = dialogRewardTv;
    this.helpView = helpView;
    this.okTv = okTv;
    this.topBgIv = topBgIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAchieveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAchieveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the new root, not the parent, is returned and
    // handed to bind.
    View root = inflater.inflate(R.layout.dialog_achieve, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAchieveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The ids here share the field names exactly. Lookups follow this order, and the first one
      // that fails ends the search.
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.dialogRewardTitleTv;
      TextView dialogRewardTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogRewardTitleTv == null) {
        break missingId;
      }

      id = R.id.dialogRewardTv;
      TextView dialogRewardTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogRewardTv == null) {
        break missingId;
      }

      id = R.id.helpView;
      View helpView = ViewBindings.findChildViewById(rootView, id);
      if (helpView == null) {
        break missingId;
      }

      id = R.id.okTv;
      TextView okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.topBgIv;
      ImageView topBgIv = ViewBindings.findChildViewById(rootView, id);
      if (topBgIv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException after all
      // six lookups have passed.
      return new DialogAchieveBinding((ConstraintLayout) rootView, closeIv, dialogRewardTitleTv,
          dialogRewardTv, helpView, okTv, topBgIv);
    }
    // id still holds the failing lookup's id. For example, if closeIv and dialogRewardTitleTv are
    // found but dialogRewardTv is not, the message names R.id.dialogRewardTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
