/*
 * Gives callers typed references to two divider Views, two TextViews and the ConstraintLayout root
 * of the sign_out_bbs_popup_view layout. inflate builds the tree, and bind finds each child by id
 * before calling the private constructor. The first child that is not found ends binding with an
 * exception naming it.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class SignOutBbsPopupViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain View type. The binding exposes no methods beyond View for either divider.
   */
  @NonNull
  public final View dividerH;

  @NonNull
  public final View dividerV;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvYes;

  /**
   * Private, so instances exist only after bind has found all four children.
   */
  private SignOutBbsPopupViewBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerH,
      @NonNull View dividerV, @NonNull TextView tvNo, @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.dividerH = dividerH;
    this.dividerV = dividerV;
    this.tvNo = tvNo;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignOutBbsPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignOutBbsPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent only when requested. parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.sign_out_bbs_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignOutBbsPopupViewBinding bind(@NonNull View rootView) {
    int id;
    // id follows the current lookup, so after a break it names the view that returned null.
    missingId: {
      id = R.id.dividerH;
      View dividerH = ViewBindings.findChildViewById(rootView, id);
      if (dividerH == null) {
        break missingId;
      }

      id = R.id.dividerV;
      View dividerV = ViewBindings.findChildViewById(rootView, id);
      if (dividerV == null) {
        break missingId;
      }

      id = R.id.tvNo;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvYes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // tvNo and tvYes share a type, so their argument order alone keeps each one on the right
      // field. The root cast throws a ClassCastException for a non-ConstraintLayout root.
      return new SignOutBbsPopupViewBinding((ConstraintLayout) rootView, dividerH, dividerV, tvNo,
          tvYes);
    }
    // Reports the missing view by resource name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
