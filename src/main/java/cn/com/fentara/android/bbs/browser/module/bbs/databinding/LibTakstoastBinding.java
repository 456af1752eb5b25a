/*
 * Binds the lib_takstoast layout, a RelativeLayout root with one nested RelativeLayout and three
 * TextViews, to final fields. Both inflate overloads finish in bind, and bind looks up the four
 * children in a set order. It throws a NullPointerException carrying the resource name of the
 * first missing one; otherwise it returns a binding whose fields are all non-null.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibTakstoastBinding implements ViewBinding {
  /**
   * The view passed to bind, returned as-is by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlCommentgold;

  @NonNull
  public final TextView toastNumber;

  @NonNull
  public final TextView toastNumberTxt;

  @NonNull
  public final TextView toastTxt;

  private LibTakstoastBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlCommentgold, @NonNull TextView toastNumber,
      @NonNull TextView toastNumberTxt, @NonNull TextView toastTxt) {
    this.rootView = rootView;
    this.rlCommentgold = rlCommentgold;
    this.toastNumber = toastNumber;
    this.toastNumberTxt = toastNumberTxt;
    this.toastTxt = toastTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibTakstoastBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibTakstoastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches afterwards with addView, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.lib_takstoast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibTakstoastBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // Order matters only for the error: if rl_commentgold and toast_txt are both missing, the
      // message names rl_commentgold.
      id = R.id.rl_commentgold;
      RelativeLayout rlCommentgold = ViewBindings.findChildViewById(rootView, id);
      if (rlCommentgold == null) {
        break missingId;
      }

      id = R.id.toast_number;
      TextView toastNumber = ViewBindings.findChildViewById(rootView, id);
      if (toastNumber == null) {
        break missingId;
      }

      id = R.id.toast_number_txt;
      TextView toastNumberTxt = ViewBindings.findChildViewById(rootView, id);
      if (toastNumberTxt == null) {
        break missingId;
      }

      id = R.id.toast_txt;
      TextView toastTxt = ViewBindings.findChildViewById(rootView, id);
      if (toastTxt == null) {
        break missingId;
      }

      // The cast of the root happens after all lookups succeed, so a root of the wrong type
      // surfaces as ClassCastException here.
      return new LibTakstoastBinding((RelativeLayout) rootView, rlCommentgold, toastNumber,
          toastNumberTxt, toastTxt);
    }
    // id still holds the value from the failed lookup, so its resource name identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
