/*
 * Gives typed access to the eighteen required child views of the regist_by_phone layout, whose
 * root is a RelativeLayout. Both inflate overloads build the layout and pass its root to bind,
 * which can also wrap a hierarchy inflated elsewhere. bind looks up each child by id in a fixed
 * order and hands them all to the private constructor. The first id that cannot be found ends bind
 * with a NullPointerException naming it, so a returned binding has every field set.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class RegistByPhoneBinding implements ViewBinding {
  /**
   * The view getRoot() returns; bind casts it to RelativeLayout only after all children are found.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView captchaClearIv;

  @NonNull
  public final EditText captchaEt;

  @NonNull
  public final LinearLayout captchaLl;

  @NonNull
  public final TextView getCaptcha;

  @NonNull
  public final EditText idEt;

  @NonNull
  public final RelativeLayout idResultLl;

  @NonNull
  public final ImageView numberClearIv;

  /**
   * Typed ImageView despite its name, because the lookup below asks for an ImageView.
   */
  @NonNull
  public final ImageView packetTv;

  @NonNull
  public final EditText passwdEt;

  @NonNull
  public final LinearLayout passwdLl;

  /**
   * Holds a CheckBox, so it has a checked state, unlike the ImageView fields.
   */
  @NonNull
  public final CheckBox passwordChangeIv;

  @NonNull
  public final ImageView passwordClearIv;

  @NonNull
  public final TextView passwordValidate;

  @NonNull
  public final LinearLayout phoneLl;

  @NonNull
  public final LinearLayout protocolLl;

  /**
   * Typed Button here, unlike the TextView regist_btn in the mail bindings, so callers sharing
   * code across these bindings cannot treat the field as one type.
   */
  @NonNull
  public final Button registBtn;

  @NonNull
  public final TextView registResultTv;

  @NonNull
  public final TextView tvFentaraExplain;

  /**
   * Private, so bind is the only way to get an instance; the views are stored as passed.
   */
  private RegistByPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView captchaClearIv, @NonNull EditText captchaEt,
      @NonNull LinearLayout captchaLl, @NonNull TextView getCaptcha, @NonNull EditText idEt,
      @NonNull RelativeLayout idResultLl, @NonNull ImageView numberClearIv,
      @NonNull ImageView packetTv, @NonNull EditText passwdEt, @NonNull LinearLayout passwdLl,
      @NonNull CheckBox passwordChangeIv, @NonNull ImageView passwordClearIv,
      @NonNull TextView passwordValidate, @NonNull LinearLayout phoneLl,
      @NonNull LinearLayout protocolLl, @NonNull Button registBtn,
      @NonNull TextView registResultTv, @NonNull TextView tvFentaraExplain) {
    this.rootView = rootView;
    this.captchaClearIv = captchaClearIv;
    this.captchaEt = captchaEt;
    this.captchaLl = captchaLl;
    this.getCaptcha = getCaptcha;
    this.idEt = idEt;
    this.idResultLl = idResultLl;
    this.numberClearIv = numberClearIv;
    this.packetTv = packetTv;
    this.passwdEt = passwdEt;
    this.passwdLl = passwdLl;
    this.passwordChangeIv = passwordChangeIv;
    this.passwordClearIv = passwordClearIv;
    this.passwordValidate = passwordValidate;
    this.phoneLl = phoneLl;
    this.protocolLl = protocolLl;
    this.registBtn = registBtn;
    this.registResultTv = registResultTv;
    this.tvFentaraExplain = tvFentaraExplain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistByPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistByPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params while this
    // method does the adding; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.regist_by_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistByPhoneBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception below.
    int id;
    // id is overwritten before each lookup, so at a break it names the failing child: if
    // get_captcha and protocol_ll are both absent, the search stops at get_captcha and only that
    // id is reported.
    missingId: {
      id = R.id.captcha_clear_iv;
      ImageView captchaClearIv = ViewBindings.findChildViewById(rootView, id);
      if (captchaClearIv == null) {
        break missingId;
      }

      id = R.id.captcha_et;
      EditText captchaEt = ViewBindings.findChildViewById(rootView, id);
      if (captchaEt == null) {
        break missingId;
      }

      id = R.id.captcha_ll;
      LinearLayout captchaLl = ViewBindings.findChildViewById(rootView, id);
      if (captchaLl == null) {
        break missingId;
      }

      id = R.id.get_captcha;
      TextView getCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (getCaptcha == null) {
        break missingId;
      }

      id = R.id.id_et;
      EditText idEt = ViewBindings.findChildViewById(rootView, id);
      if (idEt == null) {
        break missingId;
      }

      id = R.id.id_result_ll;
      // The id_result_ll child is requested as a RelativeLayout; the other *_ll children below are
      // LinearLayouts.
      RelativeLayout idResultLl = ViewBindings.findChildViewById(rootView, id);
      if (idResultLl == null) {
        break missingId;
      }

      id = R.id.number_clear_iv;
      ImageView numberClearIv = ViewBindings.findChildViewById(rootView, id);
      if (numberClearIv == null) {
        break missingId;
      }

      id = R.id.packet_tv;
      ImageView packetTv = ViewBindings.findChildViewById(rootView, id);
      if (packetTv == null) {
        break missingId;
      }

      id = R.id.passwd_et;
      EditText passwdEt = ViewBindings.findChildViewById(rootView, id);
      if (passwdEt == null) {
        break missingId;
      }

      id = R.id.passwd_ll;
      LinearLayout passwdLl = ViewBindings.findChildViewById(rootView, id);
      if (passwdLl == null) {
        break missingId;
      }

      id = R.id.password_change_iv;
      CheckBox passwordChangeIv = ViewBindings.findChildViewById(rootView, id);
      if (passwordChangeIv == null) {
        break missingId;
      }

      id = R.id.password_clear_iv;
      ImageView passwordClearIv = ViewBindings.findChildViewById(rootView, id);
      if (passwordClearIv == null) {
        break missingId;
      }

      id = R.id.password_validate;
      TextView passwordValidate = ViewBindings.findChildViewById(rootView, id);
      if (passwordValidate == null) {
        break missingId;
      }

      id = R.id.phone_ll;
      LinearLayout phoneLl = ViewBindings.findChildViewById(rootView, id);
      if (phoneLl == null) {
        break missingId;
      }

      id = R.id.protocol_ll;
      LinearLayout protocolLl = ViewBindings.findChildViewById(rootView, id);
      if (protocolLl == null) {
        break missingId;
      }

      id = R.id.regist_btn;
      // The lookup result is assigned to a Button, so regist_btn in this layout must be a Button
      // or a subclass of it.
      Button registBtn = ViewBindings.findChildViewById(rootView, id);
      if (registBtn == null) {
        break missingId;
      }

      id = R.id.regist_result_tv;
      TextView registResultTv = ViewBindings.findChildViewById(rootView, id);
      if (registResultTv == null) {
        break missingId;
      }

      id = R.id.tv_fentara_explain;
      TextView tvFentaraExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvFentaraExplain == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all eighteen lookups succeed, so a root of another
      // type shows up as ClassCastException, not as a missing-view error.
      return new RegistByPhoneBinding((RelativeLayout) rootView, captchaClearIv, captchaEt,
          captchaLl, getCaptcha, idEt, idResultLl, numberClearIv, packetTv, passwdEt, passwdLl,
          passwordChangeIv, passwordClearIv, passwordValidate, phoneLl, protocolLl, registBtn,
          registResultTv, tvFentaraExplain);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
