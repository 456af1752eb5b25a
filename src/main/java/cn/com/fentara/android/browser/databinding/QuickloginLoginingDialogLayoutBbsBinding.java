/*
 * Binds the quicklogin_logining_dialog_layout_bbs layout, a LinearLayout root with one image and
 * one text view, into two typed non-null fields. inflate creates the root and calls bind. bind
 * looks up iv_logining and then tv_logining, and throws naming the first one that is missing.
 */
package cn.com.fentara.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.browser.R;

public final class QuickloginLoginingDialogLayoutBbsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogining;

  @NonNull
  public final TextView tvLogining;

  private QuickloginLoginingDialogLayoutBbsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLogining, @NonNull TextView tvLogining) {
    this.rootView = rootView;
    this.ivLogining = ivLogining;
    this.tvLogining = tvLogining;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent or attachment, leaving the root's layout_ attributes unapplied.
   */
  @NonNull
  public static QuickloginLoginingDialogLayoutBbsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickloginLoginingDialogLayoutBbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The view is added afterwards when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.quicklogin_logining_dialog_layout_bbs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickloginLoginingDialogLayoutBbsBinding bind(@NonNull View rootView) {
    // If iv_logining is absent, the break happens with id still equal to R.id.iv_logining, so the
    // message names it and tv_logining is never checked.
    int id;
    missingId: {
      id = R.id.iv_logining;
      ImageView ivLogining = ViewBindings.findChildViewById(rootView, id);
      if (ivLogining == null) {
        break missingId;
      }

      id = R.id.tv_logining;
      TextView tvLogining = ViewBindings.findChildViewById(rootView, id);
      if (tvLogining == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException.
      return new QuickloginLoginingDialogLayoutBbsBinding((LinearLayout) rootView, ivLogining,
          tvLogining);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
