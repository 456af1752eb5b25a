/*
 * Wraps the views of the custom_dialog_layout resource in non-null typed fields so callers skip
 * their own ID lookups. Both inflate overloads funnel into bind, which resolves every child before
 * calling the private constructor, so an instance exists only when all three children were found.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class CustomDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnDialog;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView msgDialog;

  private CustomDialogLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnDialog,
      @NonNull ImageView closeIv, @NonNull TextView msgDialog) {
    this.rootView = rootView;
    this.btnDialog = btnDialog;
    this.closeIv = closeIv;
    this.msgDialog = msgDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view itself afterwards; passing attachToParent true
    // with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.custom_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_dialog;
      TextView btnDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnDialog == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.msg_dialog;
      TextView msgDialog = ViewBindings.findChildViewById(rootView, id);
      if (msgDialog == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new CustomDialogLayoutBinding((RelativeLayout) rootView, btnDialog, closeIv, msgDialog);
    }
    // id still holds the lookup that broke out: if btn_dialog is found but close_iv is not, the
    // message names close_iv in the package:id/close_iv form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
