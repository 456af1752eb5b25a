/*
 * Wraps the user-management dialog layout, a LinearLayout root with three required text views.
 * inflate builds the tree and passes it to bind, which looks up tv_cancel, tv_forbidden_comment
 * and tv_kick_out in that order. It constructs the binding only when all three exist; otherwise it
 * throws, naming the first one missing.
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

public final class DialogLiveUserManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvForbiddenComment;

  @NonNull
  public final TextView tvKickOut;

  private DialogLiveUserManageBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvForbiddenComment, @NonNull TextView tvKickOut) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvForbiddenComment = tvForbiddenComment;
    this.tvKickOut = tvKickOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveUserManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveUserManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens in the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_live_user_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveUserManageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_forbidden_comment;
      TextView tvForbiddenComment = ViewBindings.findChildViewById(rootView, id);
      if (tvForbiddenComment == null) {
        break missingId;
      }

      id = R.id.tv_kick_out;
      TextView tvKickOut = ViewBindings.findChildViewById(rootView, id);
      if (tvKickOut == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if the layout root is some
      // other type; getRoot relies on this cast to return a LinearLayout.
      return new DialogLiveUserManageBinding((LinearLayout) rootView, tvCancel, tvForbiddenComment,
          tvKickOut);
    }
    // Turns the id of the first missing view into its resource name, for example one ending in
    // ":id/tv_kick_out" when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
