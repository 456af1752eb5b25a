/*
 * Holds typed references to the modify_notpc_dialog layout's LinearLayout root and its two
 * TextViews. inflate builds the tree and hands it to bind. bind resolves both children by id and
 * throws a NullPointerException naming the first one missing.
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

public final class ModifyNotpcDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind fills both from the passed root, so this name and getRoot return
   * one LinearLayout.
   */
  @NonNull
  public final LinearLayout llModifyNotpcRoot;

  @NonNull
  public final TextView tvModifyNotpcDialogBtn;

  @NonNull
  public final TextView tvModifyNotpcTip;

  private ModifyNotpcDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llModifyNotpcRoot, @NonNull TextView tvModifyNotpcDialogBtn,
      @NonNull TextView tvModifyNotpcTip) {
    this.rootView = rootView;
    this.llModifyNotpcRoot = llModifyNotpcRoot;
    this.tvModifyNotpcDialogBtn = tvModifyNotpcDialogBtn;
    this.tvModifyNotpcTip = tvModifyNotpcTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyNotpcDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyNotpcDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the root pick up layout params without being attached.
    // Attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.modify_notpc_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyNotpcDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // even when both children exist.
      LinearLayout llModifyNotpcRoot = (LinearLayout) rootView;

      id = R.id.tv_modify_notpc_dialog_btn;
      TextView tvModifyNotpcDialogBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyNotpcDialogBtn == null) {
        break missingId;
      }

      id = R.id.tv_modify_notpc_tip;
      TextView tvModifyNotpcTip = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyNotpcTip == null) {
        break missingId;
      }

      return new ModifyNotpcDialogBinding((LinearLayout) rootView, llModifyNotpcRoot,
          tvModifyNotpcDialogBtn, tvModifyNotpcTip);
    }
    // id still holds the failed lookup. With the button absent, the message carries the resource
    // name of R.id.tv_modify_notpc_dialog_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
