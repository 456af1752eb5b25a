/*
 * Binds the square pk option layout: a ConstraintLayout root holding bg plus a left and a right
 * pair of image and name views, five children in all. Both inflate overloads go through bind. bind
 * finds the five children in a fixed order and builds the binding only when all exist. A missing
 * child ends bind with a NullPointerException carrying that child's resource name.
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

public final class LayoutSquarePkOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView leftIv;

  @NonNull
  public final TextView leftNameTv;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final TextView rightNameTv;

  /**
   * Private, so it is reached only from bind once every lookup has returned non-null.
   */
  private LayoutSquarePkOptionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg,
      @NonNull ImageView leftIv, @NonNull TextView leftNameTv, @NonNull ImageView rightIv,
      @NonNull TextView rightNameTv) {
    this.rootView = rootView;
    this.bg = bg;
    this.leftIv = leftIv;
    this.leftNameTv = leftNameTv;
    this.rightIv = rightIv;
    this.rightNameTv = rightNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSquarePkOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSquarePkOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the binding always wraps the layout's own root, while a non-null
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.layout_square_pk_option, parent, false);
    // Passing attachToParent as true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSquarePkOptionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run bg, leftIv, leftNameTv, rightIv, rightNameTv; if leftNameTv is absent, the block
    // exits at the third check and the message names leftNameTv.
    missingId: {
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.leftIv;
      ImageView leftIv = ViewBindings.findChildViewById(rootView, id);
      if (leftIv == null) {
        break missingId;
      }

      id = R.id.leftNameTv;
      TextView leftNameTv = ViewBindings.findChildViewById(rootView, id);
      if (leftNameTv == null) {
        break missingId;
      }

      id = R.id.rightIv;
      ImageView rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.rightNameTv;
      TextView rightNameTv = ViewBindings.findChildViewById(rootView, id);
      if (rightNameTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutSquarePkOptionBinding((ConstraintLayout) rootView, bg, leftIv, leftNameTv,
          rightIv, rightNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
