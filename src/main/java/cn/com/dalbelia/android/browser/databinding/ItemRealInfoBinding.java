/*
 * Gives typed access to two ImageView children, playIv and realInfoCoverIv, of
 * R.layout.item_real_info under a ConstraintLayout root. Both inflate overloads inflate the tree
 * detached and finish in bind. bind is the only path to the private constructor, so every instance
 * has both views resolved.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemRealInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView playIv;

  @NonNull
  public final ImageView realInfoCoverIv;

  private ItemRealInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView playIv,
      @NonNull ImageView realInfoCoverIv) {
    this.rootView = rootView;
    this.playIv = playIv;
    this.realInfoCoverIv = realInfoCoverIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRealInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRealInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand so the inflated root, not the parent, reaches bind.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_real_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRealInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // playIv is checked first, so if both IDs are missing the exception names playIv's resource
      // ID.
      id = R.id.playIv;
      ImageView playIv = ViewBindings.findChildViewById(rootView, id);
      if (playIv == null) {
        break missingId;
      }

      id = R.id.realInfoCoverIv;
      ImageView realInfoCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (realInfoCoverIv == null) {
        break missingId;
      }

      return new ItemRealInfoBinding((ConstraintLayout) rootView, playIv, realInfoCoverIv);
    }
    // Reached only through a break. getResourceName converts the failing ID into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
