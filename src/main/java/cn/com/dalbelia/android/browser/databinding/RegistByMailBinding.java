/*
 * Gives typed access to the twelve required child views of the regist_by_mail layout, whose root
 * is a LinearLayout. Both inflate overloads build the layout and pass its root to bind, which can
 * also wrap a hierarchy inflated elsewhere. bind looks up each child by id in a fixed order and
 * hands them all to the private constructor. The first id that cannot be found ends bind with a
 * NullPointerException naming it, so a returned binding has every field set.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class RegistByMailBinding implements ViewBinding {
  /**
   * The view getRoot() returns; bind casts it to LinearLayout only after all children are found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView captchaError;

  @NonNull
  public final EditText captchaEt;

  @NonNull
  public final ImageView captchaImg;

  @NonNull
  public final EditText confirmPasswd;

  @NonNull
  public final TextView idError;

  @NonNull
  public final EditText idEt;

  @NonNull
  public final TextView passwdError;

  @NonNull
  public final EditText passwdEt;

  @NonNull
  public final TextView refreshCaptcha;

  @NonNull
  public final TextView registBtn;

  @NonNull
  public final TextView usernameError;

  @NonNull
  public final EditText usernameEt;

  /**
   * Private, so bind is the only way to get an instance; the views are stored as passed.
   */
  private RegistByMailBinding(@NonNull LinearLayout rootView, @NonNull TextView captchaError,
      @NonNull EditText captchaEt, @NonNull ImageView captchaImg,
      @NonNull EditText confirmPasswd, @NonNull TextView idError, @NonNull EditText idEt,
      @NonNull TextView passwdError, @NonNull EditText passwdEt, @NonNull TextView refreshCaptcha,
      @NonNull TextView registBtn, @NonNull TextView usernameError, @NonNull EditText usernameEt) {
    this.rootView = rootView;
    this.captchaError = captchaError;
    this.captchaEt = captchaEt;
    this.captchaImg = captchaImg;
    this.confirmPasswd = confirmPasswd;
    this.idError = idError;
    this.idEt = idEt;
    this.passwdError = passwdError;
    this.passwdEt = passwdEt;
    this.refreshCaptcha = refreshCaptcha;
    this.registBtn = registBtn;
    this.usernameError = usernameError;
    this.usernameEt = usernameEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistByMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistByMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params while this
    // method does the adding; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.regist_by_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistByMailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception below.
    int id;
    // Each step overwrites id before its lookup, so at a break id holds the failing child: with
    // captcha_img and username_et both absent, the search stops at captcha_img and only that id is
    // named.
    missingId: {
      id = R.id.captcha_error;
      TextView captchaError = ViewBindings.findChildViewById(rootView, id);
      if (captchaError == null) {
        break missingId;
      }

      id = R.id.captcha_et;
      EditText captchaEt = ViewBindings.findChildViewById(rootView, id);
      if (captchaEt == null) {
        break missingId;
      }

      id = R.id.captcha_img;
      ImageView captchaImg = ViewBindings.findChildViewById(rootView, id);
      if (captchaImg == null) {
        break missingId;
      }

      id = R.id.confirm_passwd;
      EditText confirmPasswd = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswd == null) {
        break missingId;
      }

      id = R.id.id_error;
      TextView idError = ViewBindings.findChildViewById(rootView, id);
      if (idError == null) {
        break missingId;
      }

      id = R.id.id_et;
      EditText idEt = ViewBindings.findChildViewById(rootView, id);
      if (idEt == null) {
        break missingId;
      }

      id = R.id.passwd_error;
      TextView passwdError = ViewBindings.findChildViewById(rootView, id);
      if (passwdError == null) {
        break missingId;
      }

      id = R.id.passwd_et;
      EditText passwdEt = ViewBindings.findChildViewById(rootView, id);
      if (passwdEt == null) {
        break missingId;
      }

      id = R.id.refresh_captcha;
      TextView refreshCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (refreshCaptcha == null) {
        break missingId;
      }

      id = R.id.regist_btn;
      TextView registBtn = ViewBindings.findChildViewById(rootView, id);
      if (registBtn == null) {
        break missingId;
      }

      id = R.id.username_error;
      TextView usernameError = ViewBindings.findChildViewById(rootView, id);
      if (usernameError == null) {
        break missingId;
      }

      id = R.id.username_et;
      EditText usernameEt = ViewBindings.findChildViewById(rootView, id);
      if (usernameEt == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all twelve lookups, so a root of another type only fails
      // with ClassCastException once every child has been found.
      return new RegistByMailBinding((LinearLayout) rootView, captchaError, captchaEt, captchaImg,
          confirmPasswd, idError, idEt, passwdError, passwdEt, refreshCaptcha, registBtn,
          usernameError, usernameEt);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
