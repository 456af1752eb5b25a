/*
 * Gives callers typed references to four TextViews and the RelativeLayout root of the
 * show_unbind_wx_dialog layout. inflate builds the tree, and bind finds each child by id before
 * calling the private constructor. A missing child stops binding with an exception, so a returned
 * holder always has all four references set.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ShowUnbindWxDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDeleteTip;

  @NonNull
  public final TextView tvMidTip;

  @NonNull
  public final TextView tvYes;

  private ShowUnbindWxDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvDeleteTip, @NonNull TextView tvMidTip, @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvDeleteTip = tvDeleteTip;
    this.tvMidTip = tvMidTip;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowUnbindWxDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates without attaching, then adds the root to parent by hand when attachToParent is
   * true. In that case parent must not be null.
   */
  @NonNull
  public static ShowUnbindWxDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.show_unbind_wx_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the four TextViews in a fixed order and fails on the first one absent.
   */
  @NonNull
  public static ShowUnbindWxDialogBinding bind(@NonNull View rootView) {
    int id;
    // id records the current lookup, so a break out of this block leaves it pointing at the
    // missing view.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_delete_tip;
      TextView tvDeleteTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteTip == null) {
        break missingId;
      }

      id = R.id.tv_mid_tip;
      TextView tvMidTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMidTip == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // The four TextView arguments share one type, so only their order ties each one to the right
      // field. The root cast throws a ClassCastException if the root is not a RelativeLayout.
      return new ShowUnbindWxDialogBinding((RelativeLayout) rootView, tvCancel, tvDeleteTip,
          tvMidTip, tvYes);
    }
    // Reports the missing view by resource name rather than by numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
