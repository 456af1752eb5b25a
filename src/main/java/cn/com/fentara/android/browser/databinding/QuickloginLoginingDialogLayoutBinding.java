/*
 * Binds the quicklogin_logining_dialog_layout layout, a RelativeLayout root with one image and one
 * text view, into typed non-null fields. inflate builds the root and calls bind. bind looks up
 * iv_logining and tv_logining and throws naming the first ID missing. Unlike the _bbs binding, it
 * also exposes the root through a public reRoot field.
 */
package cn.com.fentara.android.browser.databinding;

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

import cn.com.fentara.android.browser.R;

public final class QuickloginLoginingDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogining;

  /**
   * Not a child view: bind passes rootView for both this field and the private root, so reRoot is
   * the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout reRoot;

  @NonNull
  public final TextView tvLogining;

  private QuickloginLoginingDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLogining, @NonNull RelativeLayout reRoot, @NonNull TextView tvLogining) {
    this.rootView = rootView;
    this.ivLogining = ivLogining;
    this.reRoot = reRoot;
    this.tvLogining = tvLogining;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickloginLoginingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickloginLoginingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the inflated RelativeLayout. When attachToParent is
    // true, the addView below adds it and needs a non-null parent.
    View root = inflater.inflate(R.layout.quicklogin_logining_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickloginLoginingDialogLayoutBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup, so after a break it names the view that was not found.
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

      // The same cast root is passed twice, filling rootView and reRoot. No lookup is made for it,
      // since findChildViewById searches only below the root; a non-RelativeLayout root throws
      // ClassCastException here.
      return new QuickloginLoginingDialogLayoutBinding((RelativeLayout) rootView, ivLogining,
          (RelativeLayout) rootView, tvLogining);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
