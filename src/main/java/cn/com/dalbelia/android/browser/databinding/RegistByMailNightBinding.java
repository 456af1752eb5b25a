/*
 * Gives typed access to the twelve required child views of the regist_by_mail_night layout, whose
 * root is a FrameLayout. The ids, field names and view types match RegistByMailBinding, so the two
 * bindings differ only in layout resource and root type. Both inflate overloads build the layout
 * and pass its root to bind, which looks up each child by id in a fixed order and hands them to
 * the private constructor. The first id that cannot be found ends bind with a NullPointerException
 * naming it.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class RegistByMailNightBinding implements ViewBinding {
  /**
   * The view getRoot() returns, typed FrameLayout here, unlike the LinearLayout root of the other
   * mail binding.
   */
  @NonNull
  private final FrameLayout rootView;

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
  private RegistByMailNightBinding(@NonNull FrameLayout rootView, @NonNull TextView captchaError,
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
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistByMailNightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistByMailNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params while this
    // method does the adding; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.regist_by_mail_night, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistByMailNightBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception below.
    int id;
    // id is set before each lookup, so at a break it names the failing child: if confirm_passwd
    // and regist_btn are both absent, the search stops at confirm_passwd and only that id is
    // reported.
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

      // The FrameLayout cast comes after all twelve lookups, so a root of another type fails with
      // ClassCastException only once every child has been found.
      return new RegistByMailNightBinding((FrameLayout) rootView, captchaError, captchaEt,
          captchaImg, confirmPasswd, idError, idEt, passwdError, passwdEt, refreshCaptcha,
          registBtn, usernameError, usernameEt);
    }
    // Reached only by a break; getResourceName gives the id's package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
