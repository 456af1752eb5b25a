/*
 * Gives typed access to the dialog_publish_detail layout: a LinearLayout root with a cancel anchor
 * and three TextViews for admires, members and time. Every instance is built by bind, which runs
 * four lookups in a fixed order and returns a binding only when all of them succeed. The inflate
 * methods are conveniences that create the tree first.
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

public final class DialogPublishDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same id, anchor_btn_cancel, as the picture-choice dialog's binding. Lookups search
   * only under this binding's root, so the two do not clash.
   */
  @NonNull
  public final TextView anchorBtnCancel;

  @NonNull
  public final TextView tvAdmires;

  @NonNull
  public final TextView tvMembers;

  @NonNull
  public final TextView tvTime;

  private DialogPublishDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView anchorBtnCancel, @NonNull TextView tvAdmires, @NonNull TextView tvMembers,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.anchorBtnCancel = anchorBtnCancel;
    this.tvAdmires = tvAdmires;
    this.tvMembers = tvMembers;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPublishDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attachToParent set to false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPublishDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; the flag below decides whether to add it.
    View root = inflater.inflate(R.layout.dialog_publish_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPublishDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.anchor_btn_cancel;
      TextView anchorBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (anchorBtnCancel == null) {
        break missingId;
      }

      id = R.id.tv_admires;
      TextView tvAdmires = ViewBindings.findChildViewById(rootView, id);
      if (tvAdmires == null) {
        break missingId;
      }

      id = R.id.tv_members;
      TextView tvMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvMembers == null) {
        break missingId;
      }

      // The last lookup: if only tv_time is missing, the three earlier views were found before the
      // error is raised.
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws if the layout uses another root type.
      return new DialogPublishDetailBinding((LinearLayout) rootView, anchorBtnCancel, tvAdmires,
          tvMembers, tvTime);
    }
    // Names the failing id in the exception text rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
