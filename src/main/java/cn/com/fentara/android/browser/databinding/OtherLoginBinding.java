/*
 * Binds the other_login layout, a ConstraintLayout holding close and protocol images, two
 * LinearLayout containers and four text views, into typed non-null fields. Creation always ends in
 * bind: either the inflate overloads inflate the layout and call it, or a caller passes an
 * existing view directly. bind looks up eight children one by one and stops at the first missing
 * ID, throwing a NullPointerException that carries that ID's resource name. Otherwise it casts the
 * root and calls the private constructor.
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

public final class OtherLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view handed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivProtocol;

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
   * Private: only bind constructs an instance, and only after all eight lookups succeeded.
   */
  private OtherLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivProtocol, @NonNull LinearLayout llOtherLogin,
      @NonNull LinearLayout thirdLoginLl, @NonNull TextView tvLoginPc,
      @NonNull TextView tvLoginSina, @NonNull TextView tvLoginTencent,
      @NonNull TextView tvLoginWechat) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivProtocol = ivProtocol;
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

  /**
   * Convenience overload that passes no parent and no attach, leaving the view detached.
   */
  @NonNull
  public static OtherLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; the optional addView below
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.other_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherLoginBinding bind(@NonNull View rootView) {
    // id is overwritten before every lookup. For example, if tv_login_sina is missing, five
    // lookups succeed, id equals R.id.tv_login_sina at the break, and the message names it.
    int id;
    missingId: {
      id = R.id.iv_close;
      // The lookup result is generic and cast to the declared type, so a view with this ID but of
      // another class throws ClassCastException instead of breaking out.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_protocol;
      ImageView ivProtocol = ViewBindings.findChildViewById(rootView, id);
      if (ivProtocol == null) {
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

      // The root cast happens only here, after all lookups, so a missing child is reported before
      // a wrong root type.
      return new OtherLoginBinding((ConstraintLayout) rootView, ivClose, ivProtocol, llOtherLogin,
          thirdLoginLl, tvLoginPc, tvLoginSina, tvLoginTencent, tvLoginWechat);
    }
    // Maps the failing numeric ID back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
