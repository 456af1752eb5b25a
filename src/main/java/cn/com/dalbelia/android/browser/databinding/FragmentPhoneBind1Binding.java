/*
 * Binds the views of the fragment_phone_bind_1 layout to typed final fields, so callers can reach
 * 31 child views without doing their own lookups. A caller either inflates the layout through one
 * of the two inflate methods, which both end in bind, or passes an already inflated root straight
 * to bind. bind looks up each required view id under the root in a fixed order. Only when every
 * lookup succeeds does it call the private constructor; otherwise it throws an exception that
 * names the first id it could not find.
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
import cn.com.fentara.android.common.widget.ImageCaptchaView;

/**
 * Each public field is final and is set once by the constructor. Because bind reaches the
 * constructor only after all 31 lookups return non-null views, none of these fields is ever null
 * on an instance.
 */
public final class FragmentPhoneBind1Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as RelativeLayout rather than
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView captchaClearIv;

  @NonNull
  public final EditText captchaEt;

  @NonNull
  public final RelativeLayout captchaLl;

  @NonNull
  public final ImageCaptchaView captchaView;

  @NonNull
  public final LinearLayout controlLl;

  @NonNull
  public final TextView getCaptcha;

  @NonNull
  public final EditText idEt;

  @NonNull
  public final RelativeLayout infoLayout;

  /**
   * Typed as plain View, as is line2, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llControlTip;

  @NonNull
  public final ImageView numberClearIv;

  @NonNull
  public final LinearLayout otherLogin;

  @NonNull
  public final RelativeLayout phoneLl;

  @NonNull
  public final TextView phoneNumTv;

  @NonNull
  public final RelativeLayout reBusinessDialog;

  @NonNull
  public final RelativeLayout reBussinessContent;

  @NonNull
  public final LinearLayout reFuliTip;

  @NonNull
  public final LinearLayout reGoldTip;

  @NonNull
  public final LinearLayout reInforSafeTip;

  @NonNull
  public final Button registBtn;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final ImageView tvBack;

  @NonNull
  public final TextView tvBindTip;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvJxBind;

  @NonNull
  public final ImageView userHead;

  @NonNull
  public final CheckBox userProtocol;

  /**
   * Private, so bind is the only way to build an instance. The argument order must match the field
   * order that bind passes in; a swap between two parameters of the same type would compile and
   * silently bind the wrong view.
   */
  private FragmentPhoneBind1Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView captchaClearIv, @NonNull EditText captchaEt,
      @NonNull RelativeLayout captchaLl, @NonNull ImageCaptchaView captchaView,
      @NonNull LinearLayout controlLl, @NonNull TextView getCaptcha, @NonNull EditText idEt,
      @NonNull RelativeLayout infoLayout, @NonNull View line, @NonNull View line2,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llControlTip,
      @NonNull ImageView numberClearIv, @NonNull LinearLayout otherLogin,
      @NonNull RelativeLayout phoneLl, @NonNull TextView phoneNumTv,
      @NonNull RelativeLayout reBusinessDialog, @NonNull RelativeLayout reBussinessContent,
      @NonNull LinearLayout reFuliTip, @NonNull LinearLayout reGoldTip,
      @NonNull LinearLayout reInforSafeTip, @NonNull Button registBtn, @NonNull TextView text,
      @NonNull TextView textViewTitle, @NonNull RelativeLayout topLayout, @NonNull ImageView tvBack,
      @NonNull TextView tvBindTip, @NonNull TextView tvCancel, @NonNull TextView tvJxBind,
      @NonNull ImageView userHead, @NonNull CheckBox userProtocol) {
    this.rootView = rootView;
    this.captchaClearIv = captchaClearIv;
    this.captchaEt = captchaEt;
    this.captchaLl = captchaLl;
    this.captchaView = captchaView;
    this.controlLl = controlLl;
    this.getCaptcha = getCaptcha;
    this.idEt = idEt;
    this.infoLayout = infoLayout;
    this.line = line;
    this.line2 = line2;
    this.llBottom = llBottom;
    this.llControlTip = llControlTip;
    this.numberClearIv = numberClearIv;
    this.otherLogin = otherLogin;
    this.phoneLl = phoneLl;
    this.phoneNumTv = phoneNumTv;
    this.reBusinessDialog = reBusinessDialog;
    this.reBussinessContent = reBussinessContent;
    this.reFuliTip = reFuliTip;
    this.reGoldTip = reGoldTip;
    this.reInforSafeTip = reInforSafeTip;
    this.registBtn = registBtn;
    this.text = text;
    this.textViewTitle = textViewTitle;
    this.topLayout = topLayout;
    this.tvBack = tvBack;
    this.tvBindTip = tvBindTip;
    this.tvCancel = tvCancel;
    this.tvJxBind = tvJxBind;
    this.userHead = userHead;
    this.userProtocol = userProtocol;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneBind1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent from which to build LayoutParams. The
    // root's layout_ attributes from the XML are then not applied, and the caller must attach the
    // view and set its parameters itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneBind1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build LayoutParams that suit
    // the parent, while the actual attaching is left to the next step. Either way, bind receives
    // the layout's own root view rather than the parent.
    View root = inflater.inflate(R.layout.fragment_phone_bind_1, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneBind1Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each break leaves this block early, skipping the constructor call and landing on the error
    // path below it.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if
      // captcha_clear_iv is present but captcha_et is absent, id equals R.id.captcha_et when the
      // break runs, so the message names captcha_et and no later id is checked.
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
      RelativeLayout captchaLl = ViewBindings.findChildViewById(rootView, id);
      if (captchaLl == null) {
        break missingId;
      }

      id = R.id.captcha_view;
      ImageCaptchaView captchaView = ViewBindings.findChildViewById(rootView, id);
      if (captchaView == null) {
        break missingId;
      }

      id = R.id.control_ll;
      LinearLayout controlLl = ViewBindings.findChildViewById(rootView, id);
      if (controlLl == null) {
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

      id = R.id.info_layout;
      RelativeLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_control_tip;
      LinearLayout llControlTip = ViewBindings.findChildViewById(rootView, id);
      if (llControlTip == null) {
        break missingId;
      }

      id = R.id.number_clear_iv;
      ImageView numberClearIv = ViewBindings.findChildViewById(rootView, id);
      if (numberClearIv == null) {
        break missingId;
      }

      id = R.id.other_login;
      LinearLayout otherLogin = ViewBindings.findChildViewById(rootView, id);
      if (otherLogin == null) {
        break missingId;
      }

      id = R.id.phone_ll;
      RelativeLayout phoneLl = ViewBindings.findChildViewById(rootView, id);
      if (phoneLl == null) {
        break missingId;
      }

      id = R.id.phone_num_tv;
      TextView phoneNumTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumTv == null) {
        break missingId;
      }

      id = R.id.re_business_dialog;
      RelativeLayout reBusinessDialog = ViewBindings.findChildViewById(rootView, id);
      if (reBusinessDialog == null) {
        break missingId;
      }

      id = R.id.re_bussiness_content;
      RelativeLayout reBussinessContent = ViewBindings.findChildViewById(rootView, id);
      if (reBussinessContent == null) {
        break missingId;
      }

      id = R.id.re_fuli_tip;
      LinearLayout reFuliTip = ViewBindings.findChildViewById(rootView, id);
      if (reFuliTip == null) {
        break missingId;
      }

      id = R.id.re_gold_tip;
      LinearLayout reGoldTip = ViewBindings.findChildViewById(rootView, id);
      if (reGoldTip == null) {
        break missingId;
      }

      id = R.id.re_infor_safe_tip;
      LinearLayout reInforSafeTip = ViewBindings.findChildViewById(rootView, id);
      if (reInforSafeTip == null) {
        break missingId;
      }

      id = R.id.regist_btn;
      Button registBtn = ViewBindings.findChildViewById(rootView, id);
      if (registBtn == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_back;
      ImageView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_bind_tip;
      TextView tvBindTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBindTip == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_jx_bind;
      TextView tvJxBind = ViewBindings.findChildViewById(rootView, id);
      if (tvJxBind == null) {
        break missingId;
      }

      id = R.id.user_head;
      ImageView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.user_protocol;
      CheckBox userProtocol = ViewBindings.findChildViewById(rootView, id);
      if (userProtocol == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a RelativeLayout. Any other root type
      // throws ClassCastException here, even after every child lookup has succeeded.
      return new FragmentPhoneBind1Binding((RelativeLayout) rootView, captchaClearIv, captchaEt,
          captchaLl, captchaView, controlLl, getCaptcha, idEt, infoLayout, line, line2, llBottom,
          llControlTip, numberClearIv, otherLogin, phoneLl, phoneNumTv, reBusinessDialog,
          reBussinessContent, reFuliTip, reGoldTip, reInforSafeTip, registBtn, text, textViewTitle,
          topLayout, tvBack, tvBindTip, tvCancel, tvJxBind, userHead, userProtocol);
    }
    // getResourceName turns the numeric id into the "package:type/entry" form, such as
    // "pkg:id/captcha_et", which makes the message readable without looking the number up.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller that catches only other exception types will not
    // stop it. Binding a mismatched layout therefore fails immediately instead of leaving a field
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
