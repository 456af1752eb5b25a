/*
 * Gives typed, non-null references to the views of the app_login layout, so callers need no id
 * lookups of their own. Either inflate builds the tree from R.layout.app_login and hands its root
 * to bind, or bind is called directly on a tree inflated elsewhere. bind resolves every required
 * id under that root and only then runs the private constructor. The object just holds those
 * references, so it is only useful while the caller keeps working with that same tree.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

import com.pc.auto.safe.keyBoard.SafePasswordEditText;

/**
 * Instances can only come from bind, because the constructor is private, so every public field
 * points at a view that bind actually found.
 */
public final class AppLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to RelativeLayout, so the root element of
   * app_login must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout accountLl;

  @NonNull
  public final ProgressBar appProgressbar;

  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final TextView forgetPassword;

  @NonNull
  public final ImageView iconDel;

  @NonNull
  public final ImageView iconDel2;

  @NonNull
  public final ImageView ivProtocol;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final EditText loginEditTextAccount;

  /**
   * The SafePasswordEditText type is fixed by the assignment in bind. A view of another class at
   * login_editText_password2 therefore fails with ClassCastException, not with the missing-view
   * error.
   */
  @NonNull
  public final SafePasswordEditText loginEditTextPassword2;

  @NonNull
  public final RelativeLayout reEditTextPassword;

  @NonNull
  public final RelativeLayout reProtocol;

  @NonNull
  public final TextView registBtn;

  @NonNull
  public final TextView tvPcTip;

  @NonNull
  public final CheckBox userProtocol;

  /**
   * Only stores the references and checks nothing itself; it relies on bind having rejected every
   * null lookup first.
   */
  private AppLoginBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout accountLl,
      @NonNull ProgressBar appProgressbar, @NonNull Button buttonLogin,
      @NonNull TextView forgetPassword, @NonNull ImageView iconDel, @NonNull ImageView iconDel2,
      @NonNull ImageView ivProtocol, @NonNull RelativeLayout layout1, @NonNull View line1,
      @NonNull View line2, @NonNull EditText loginEditTextAccount,
      @NonNull SafePasswordEditText loginEditTextPassword2, @NonNull RelativeLayout reEditTextPassword,
      @NonNull RelativeLayout reProtocol, @NonNull TextView registBtn, @NonNull TextView tvPcTip,
      @NonNull CheckBox userProtocol) {
    this.rootView = rootView;
    this.accountLl = accountLl;
    this.appProgressbar = appProgressbar;
    this.buttonLogin = buttonLogin;
    this.forgetPassword = forgetPassword;
    this.iconDel = iconDel;
    this.iconDel2 = iconDel2;
    this.ivProtocol = ivProtocol;
    this.layout1 = layout1;
    this.line1 = line1;
    this.line2 = line2;
    this.loginEditTextAccount = loginEditTextAccount;
    this.loginEditTextPassword2 = loginEditTextPassword2;
    this.reEditTextPassword = reEditTextPassword;
    this.reProtocol = reProtocol;
    this.registBtn = registBtn;
    this.tvPcTip = tvPcTip;
    this.userProtocol = userProtocol;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot apply the root's layout_* attributes against a container;
   * the caller attaches getRoot itself if needed.
   */
  @NonNull
  public static AppLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here and attaching is done by addView below. parent still supplies
    // layout parameters, and root stays the inflated view rather than parent, which inflating with
    // true would return, so bind receives the right tree.
    View root = inflater.inflate(R.layout.app_login, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a RelativeLayout and that holds all seventeen required ids
   * beneath it.
   */
  @NonNull
  public static AppLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labelled block to the error code below, skipping the
    // constructor. id always holds the last id tried: if button_login is absent, account_ll and
    // app_progressbar were found first, and the message ends with package:id/button_login.
    missingId: {
      id = R.id.account_ll;
      RelativeLayout accountLl = ViewBindings.findChildViewById(rootView, id);
      if (accountLl == null) {
        break missingId;
      }

      id = R.id.app_progressbar;
      ProgressBar appProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (appProgressbar == null) {
        break missingId;
      }

      id = R.id.button_login;
      Button buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.forget_password;
      TextView forgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgetPassword == null) {
        break missingId;
      }

      id = R.id.icon_del;
      ImageView iconDel = ViewBindings.findChildViewById(rootView, id);
      if (iconDel == null) {
        break missingId;
      }

      id = R.id.icon_del2;
      ImageView iconDel2 = ViewBindings.findChildViewById(rootView, id);
      if (iconDel2 == null) {
        break missingId;
      }

      id = R.id.iv_protocol;
      ImageView ivProtocol = ViewBindings.findChildViewById(rootView, id);
      if (ivProtocol == null) {
        break missingId;
      }

      id = R.id.layout1;
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.login_editText_account;
      EditText loginEditTextAccount = ViewBindings.findChildViewById(rootView, id);
      if (loginEditTextAccount == null) {
        break missingId;
      }

      id = R.id.login_editText_password2;
      SafePasswordEditText loginEditTextPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (loginEditTextPassword2 == null) {
        break missingId;
      }

      id = R.id.re_editText_password;
      RelativeLayout reEditTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (reEditTextPassword == null) {
        break missingId;
      }

      id = R.id.re_protocol;
      RelativeLayout reProtocol = ViewBindings.findChildViewById(rootView, id);
      if (reProtocol == null) {
        break missingId;
      }

      id = R.id.regist_btn;
      TextView registBtn = ViewBindings.findChildViewById(rootView, id);
      if (registBtn == null) {
        break missingId;
      }

      id = R.id.tv_pc_tip;
      TextView tvPcTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPcTip == null) {
        break missingId;
      }

      id = R.id.user_protocol;
      CheckBox userProtocol = ViewBindings.findChildViewById(rootView, id);
      if (userProtocol == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new AppLoginBinding((RelativeLayout) rootView, accountLl, appProgressbar, buttonLogin,
          forgetPassword, iconDel, iconDel2, ivProtocol, layout1, line1, line2, loginEditTextAccount,
          loginEditTextPassword2, reEditTextPassword, reProtocol, registBtn, tvPcTip, userProtocol);
    }
    // Turns the numeric id back into its resource name, so the message names the absent view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
