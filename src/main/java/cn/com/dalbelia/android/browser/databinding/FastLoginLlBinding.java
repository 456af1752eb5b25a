/*
 * Binds the views of the fast_login_ll layout to typed fields, so callers can reach them without
 * doing their own ID lookups. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated tree to bind. Both paths end in bind, which finds each of
 * the seventeen child views by ID and passes them, with the root, to the private constructor. A
 * binding exists only once every lookup has succeeded, so every public field is set and keeps the
 * same reference for the life of the binding. If any view is missing, bind throws rather than
 * return a partial binding.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class FastLoginLlBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It is typed as LinearLayout because bind casts
   * the given root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout accountLl;

  @NonNull
  public final TextView buttonLogin;

  @NonNull
  public final TextView getCaptcha;

  @NonNull
  public final ImageView iconDel;

  @NonNull
  public final ImageView iconDel2;

  @NonNull
  public final ImageView ivProtocol;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final EditText loginEditTextAccount;

  @NonNull
  public final EditText loginEditTextPassword;

  @NonNull
  public final LinearLayout loginLl;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout protocolLl;

  @NonNull
  public final RelativeLayout reProtocol;

  @NonNull
  public final TextView registerTv;

  @NonNull
  public final RelativeLayout relativeLayoutPassword;

  @NonNull
  public final CheckBox userProtocol;

  private FastLoginLlBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout accountLl,
      @NonNull TextView buttonLogin, @NonNull TextView getCaptcha, @NonNull ImageView iconDel,
      @NonNull ImageView iconDel2, @NonNull ImageView ivProtocol, @NonNull View line1,
      @NonNull View line2, @NonNull EditText loginEditTextAccount,
      @NonNull EditText loginEditTextPassword, @NonNull LinearLayout loginLl,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout protocolLl,
      @NonNull RelativeLayout reProtocol, @NonNull TextView registerTv,
      @NonNull RelativeLayout relativeLayoutPassword, @NonNull CheckBox userProtocol) {
    this.rootView = rootView;
    this.accountLl = accountLl;
    this.buttonLogin = buttonLogin;
    this.getCaptcha = getCaptcha;
    this.iconDel = iconDel;
    this.iconDel2 = iconDel2;
    this.ivProtocol = ivProtocol;
    this.line1 = line1;
    this.line2 = line2;
    this.loginEditTextAccount = loginEditTextAccount;
    this.loginEditTextPassword = loginEditTextPassword;
    this.loginLl = loginLl;
    this.progressBar = progressBar;
    this.protocolLl = protocolLl;
    this.reProtocol = reProtocol;
    this.registerTv = registerTv;
    this.relativeLayoutPassword = relativeLayoutPassword;
    this.userProtocol = userProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FastLoginLlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root stands alone until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FastLoginLlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attachToParent is true, so the inflater returns the layout's
    // own root rather than parent. Parent is still passed so the root gets layout params that suit
    // it, and attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.fast_login_ll, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because this call dereferences it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FastLoginLlBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. It is set before each lookup, so on leaving the block early it
    // names exactly the view that was not found.
    int id;
    // Each lookup breaks out of this labeled block on its first null result. Only a full run of
    // successful lookups reaches the return inside the block, so falling out of it always means a
    // view is missing.
    missingId: {
      id = R.id.account_ll;
      RelativeLayout accountLl = ViewBindings.findChildViewById(rootView, id);
      if (accountLl == null) {
        break missingId;
      }

      id = R.id.button_login;
      TextView buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.get_captcha;
      TextView getCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (getCaptcha == null) {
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
      // Like each lookup here, the result is cast to the declared type, so a view with this ID
      // that is not an EditText fails with a ClassCastException instead of a null check.
      EditText loginEditTextAccount = ViewBindings.findChildViewById(rootView, id);
      if (loginEditTextAccount == null) {
        break missingId;
      }

      id = R.id.login_editText_password;
      EditText loginEditTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginEditTextPassword == null) {
        break missingId;
      }

      id = R.id.login_ll;
      LinearLayout loginLl = ViewBindings.findChildViewById(rootView, id);
      if (loginLl == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.protocol_ll;
      LinearLayout protocolLl = ViewBindings.findChildViewById(rootView, id);
      if (protocolLl == null) {
        break missingId;
      }

      id = R.id.re_protocol;
      RelativeLayout reProtocol = ViewBindings.findChildViewById(rootView, id);
      if (reProtocol == null) {
        break missingId;
      }

      id = R.id.register_tv;
      TextView registerTv = ViewBindings.findChildViewById(rootView, id);
      if (registerTv == null) {
        break missingId;
      }

      id = R.id.relativeLayout_password;
      RelativeLayout relativeLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutPassword == null) {
        break missingId;
      }

      id = R.id.user_protocol;
      CheckBox userProtocol = ViewBindings.findChildViewById(rootView, id);
      if (userProtocol == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout; any other view type fails here with
      // a ClassCastException, even when every child was found.
      return new FastLoginLlBinding((LinearLayout) rootView, accountLl, buttonLogin, getCaptcha,
          iconDel, iconDel2, ivProtocol, line1, line2, loginEditTextAccount, loginEditTextPassword,
          loginLl, progressBar, protocolLl, reProtocol, registerTv, relativeLayoutPassword,
          userProtocol);
    }
    // Reached only through a break, so id is the first missing ID in lookup order. For example, if
    // the layout has account_ll and button_login but no get_captcha, the first two lookups
    // succeed, the third breaks, and the message names the get_captcha resource, as in
    // "...:id/get_captcha".
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than return null, so callers get either a complete binding or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
