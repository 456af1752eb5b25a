/*
 * Binds layout_community_pk_option_no_pic, a ConstraintLayout root with seven child views: bg,
 * then for each of left and right an image view and two text views. It uses the same leftIv,
 * leftNameTv, leftVoteTv, rightIv, rightNameTv and rightVoteTv id constants as
 * LayoutCommunityPkOptionBinding but requires bg instead of pkIv. A root given to the wrong
 * holder's bind therefore fails on pkIv or bg if that id is absent. Inflation and binding follow
 * the same detached-root path as the other holders.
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

public final class LayoutCommunityPkOptionNoPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView leftIv;

  @NonNull
  public final TextView leftNameTv;

  @NonNull
  public final TextView leftVoteTv;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final TextView rightNameTv;

  @NonNull
  public final TextView rightVoteTv;

  private LayoutCommunityPkOptionNoPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bg, @NonNull ImageView leftIv, @NonNull TextView leftNameTv,
      @NonNull TextView leftVoteTv, @NonNull ImageView rightIv, @NonNull TextView rightNameTv,
      @NonNull TextView rightVoteTv) {
    this.rootView = rootView;
    this.bg = bg;
    this.leftIv = leftIv;
    this.leftNameTv = leftNameTv;
    this.leftVoteTv = leftVoteTv;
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
  public static LayoutCommunityPkOptionNoPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent; the caller must add getRoot() to a container for it to be
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommunityPkOptionNoPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the layout's ConstraintLayout and not parent; attaching,
    // if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.layout_community_pk_option_no_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommunityPkOptionNoPicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bg is checked first, so on a root that lacks it the error names bg even if other ids are
      // also missing.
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

      id = R.id.leftVoteTv;
      TextView leftVoteTv = ViewBindings.findChildViewById(rootView, id);
      if (leftVoteTv == null) {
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

      // Reached only after all seven lookups succeed; the root cast requires the bound view to be
      // a ConstraintLayout.
      return new LayoutCommunityPkOptionNoPicBinding((ConstraintLayout) rootView, bg, leftIv,
          leftNameTv, leftVoteTv, rightIv, rightNameTv, rightVoteTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view raises NullPointerException, so callers catching it can tell which id
    // failed only from the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
