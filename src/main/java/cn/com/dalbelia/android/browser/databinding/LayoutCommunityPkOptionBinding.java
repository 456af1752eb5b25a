/*
 * Binds layout_community_pk_option, a ConstraintLayout root with a left and a right group, each an
 * image view plus name and vote text views, and one further image view, seven child references in
 * all. Every holder is created through bind, which is reached from either inflate overload or
 * called directly on an existing root. Lookups run through the left group, then pkIv, then the
 * right group, so when several ids are missing, the one reported is the first in that order.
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

public final class LayoutCommunityPkOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView leftIv;

  @NonNull
  public final TextView leftNameTv;

  @NonNull
  public final TextView leftVoteTv;

  @NonNull
  public final ImageView pkIv;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final TextView rightNameTv;

  @NonNull
  public final TextView rightVoteTv;

  /**
   * Private, so instances come only from bind, after all seven views have been found.
   */
  private LayoutCommunityPkOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView leftIv, @NonNull TextView leftNameTv, @NonNull TextView leftVoteTv,
      @NonNull ImageView pkIv, @NonNull ImageView rightIv, @NonNull TextView rightNameTv,
      @NonNull TextView rightVoteTv) {
    this.rootView = rootView;
    this.leftIv = leftIv;
    this.leftNameTv = leftNameTv;
    this.leftVoteTv = leftVoteTv;
    this.pkIv = pkIv;
    this.rightIv = rightIv;
    this.rightNameTv = rightNameTv;
    this.rightVoteTv = rightVoteTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommunityPkOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommunityPkOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_community_pk_option, parent, false);
    // parent is dereferenced only on this path; with attachToParent false, a null parent is
    // accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommunityPkOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.leftVoteTv;
      TextView leftVoteTv = ViewBindings.findChildViewById(rootView, id);
      if (leftVoteTv == null) {
        break missingId;
      }

      // Looked up between the left and right groups, so a missing pkIv is reported ahead of any
      // missing right-side view.
      id = R.id.pkIv;
      ImageView pkIv = ViewBindings.findChildViewById(rootView, id);
      if (pkIv == null) {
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

      id = R.id.rightVoteTv;
      TextView rightVoteTv = ViewBindings.findChildViewById(rootView, id);
      if (rightVoteTv == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; several neighbours share a type,
      // such as leftNameTv and leftVoteTv, so a swap would still compile.
      return new LayoutCommunityPkOptionBinding((ConstraintLayout) rootView, leftIv, leftNameTv,
          leftVoteTv, pkIv, rightIv, rightNameTv, rightVoteTv);
    }
    // Only one id is reported per failure, even when more views are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
