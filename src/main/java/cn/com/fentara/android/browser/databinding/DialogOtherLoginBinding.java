/*
 * Binds the dialog_other_login layout to a ConstraintLayout root and seven children: one
 * ImageView, two LinearLayouts and four TextViews. inflate builds the tree and always hands it to
 * bind, which finds the children in declaration order and stops at the first one that is absent.
 * The constructor receives only views already found, so every public field is non-null for the
 * binding's whole life, and each is final so it cannot be swapped later.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.browser.R;

public final class DialogOtherLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llOtherLogin;

  @NonNull
  public final LinearLayout thirdLoginLl;

  @NonNull
  public final TextView tvLoginPc;

  @NonNull
  public final TextView tvLoginSina;

  @NonNull
  public final TextView tvLoginTencent;

  @NonNull
  public final TextView tvLoginWechat;

  /**
   * Private and called only by bind, which makes sure all seven arguments are non-null and of
   * their declared classes.
   */
  private DialogOtherLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llOtherLogin, @NonNull LinearLayout thirdLoginLl,
      @NonNull TextView tvLoginPc, @NonNull TextView tvLoginSina, @NonNull TextView tvLoginTencent,
      @NonNull TextView tvLoginWechat) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llOtherLogin = llOtherLogin;
    this.thirdLoginLl = thirdLoginLl;
    this.tvLoginPc = tvLoginPc;
    this.tvLoginSina = tvLoginSina;
    this.tvLoginTencent = tvLoginTencent;
    this.tvLoginWechat = tvLoginWechat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOtherLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; when attachToParent is true the root is added with addView,
   * which needs a non-null parent.
   */
  @NonNull
  public static DialogOtherLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_other_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOtherLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // With seven lookups in a row, a tree missing both tv_login_sina and tv_login_wechat reports
      // only tv_login_sina, since the break happens there and id keeps that value.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_other_login;
      LinearLayout llOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (llOtherLogin == null) {
        break missingId;
      }

      id = R.id.third_login_ll;
      LinearLayout thirdLoginLl = ViewBindings.findChildViewById(rootView, id);
      if (thirdLoginLl == null) {
        break missingId;
      }

      id = R.id.tv_login_pc;
      TextView tvLoginPc = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginPc == null) {
        break missingId;
      }

      id = R.id.tv_login_sina;
      TextView tvLoginSina = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginSina == null) {
        break missingId;
      }

      id = R.id.tv_login_tencent;
      TextView tvLoginTencent = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTencent == null) {
        break missingId;
      }

      id = R.id.tv_login_wechat;
      TextView tvLoginWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginWechat == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; a root that is not a ConstraintLayout still
      // fails this cast with a ClassCastException.
      return new DialogOtherLoginBinding((ConstraintLayout) rootView, ivClose, llOtherLogin,
          thirdLoginLl, tvLoginPc, tvLoginSina, tvLoginTencent, tvLoginWechat);
    }
    // getResourceName turns the stored numeric ID into its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
