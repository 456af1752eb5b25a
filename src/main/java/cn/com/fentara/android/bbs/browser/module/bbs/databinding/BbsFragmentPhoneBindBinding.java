/*
 * Binds the views of the bbs_fragment_phone_bind layout to typed final fields. The layout has a
 * RelativeLayout root with a top bar, a phone-number row, a captcha row containing an
 * ImageCaptchaView, a button, and assorted images and text. Both inflate overloads inflate the
 * layout and pass the root to bind. bind resolves all eighteen children by ID before it constructs
 * the binding, so a returned instance always has every field set. The first child that cannot be
 * found makes bind throw a NullPointerException, and nothing is returned.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.common.widget.ImageCaptchaView;

public final class BbsFragmentPhoneBindBinding implements ViewBinding {
  /**
   * Private, and handed out only through getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView captchaClearIv;

  @NonNull
  public final EditText captchaEt;

  @NonNull
  public final LinearLayout captchaLl;

  /**
   * Typed as the project's ImageCaptchaView, so the view found under captcha_view must be an
   * instance of that class.
   */
  @NonNull
  public final ImageCaptchaView captchaView;

  @NonNull
  public final TextView getCaptcha;

  @NonNull
  public final EditText idEt;

  @NonNull
  public final RelativeLayout infoLayout;

  /**
   * Held as a plain View, so no particular widget class is required for this ID.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ImageView numberClearIv;

  @NonNull
  public final ImageView phoneBindLogo;

  @NonNull
  public final LinearLayout phoneLl;

  @NonNull
  public final TextView phoneNumTv;

  /**
   * Typed as Button. If the regist_btn view is some other class, the assignment in bind throws
   * ClassCastException rather than reporting a missing view.
   */
  @NonNull
  public final Button registBtn;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final ImageView userHead;

  private BbsFragmentPhoneBindBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView captchaClearIv, @NonNull EditText captchaEt,
      @NonNull LinearLayout captchaLl, @NonNull ImageCaptchaView captchaView,
      @NonNull TextView getCaptcha, @NonNull EditText idEt, @NonNull RelativeLayout infoLayout,
      @NonNull View line, @NonNull ImageView numberClearIv, @NonNull ImageView phoneBindLogo,
      @NonNull LinearLayout phoneLl, @NonNull TextView phoneNumTv, @NonNull Button registBtn,
      @NonNull TextView text, @NonNull TextView textViewTitle, @NonNull RelativeLayout topLayout,
      @NonNull TextView tvBack, @NonNull ImageView userHead) {
    this.rootView = rootView;
    this.captchaClearIv = captchaClearIv;
    this.captchaEt = captchaEt;
    this.captchaLl = captchaLl;
    this.captchaView = captchaView;
    this.getCaptcha = getCaptcha;
    this.idEt = idEt;
    this.infoLayout = infoLayout;
    this.line = line;
    this.numberClearIv = numberClearIv;
    this.phoneBindLogo = phoneBindLogo;
    this.phoneLl = phoneLl;
    this.phoneNumTv = phoneNumTv;
    this.registBtn = registBtn;
    this.text = text;
    this.textViewTitle = textViewTitle;
    this.topLayout = topLayout;
    this.tvBack = tvBack;
    this.userHead = userHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbsFragmentPhoneBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root has no container layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbsFragmentPhoneBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only shapes the layout params. Passing
    // attachToParent true with a null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.bbs_fragment_phone_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbsFragmentPhoneBindBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and its ID is reported.
    int id;
    // The eighteen lookups run in alphabetical order of their ID names, and the first null ends
    // the block. Example: if phone_ll and tv_back are both absent, id still holds R.id.phone_ll
    // when the block breaks, so the message names phone_ll and never reaches tv_back.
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

      id = R.id.captcha_view;
      ImageCaptchaView captchaView = ViewBindings.findChildViewById(rootView, id);
      if (captchaView == null) {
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
      // This lookup matches any view class, so it fails only when no view has the ID at all.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.number_clear_iv;
      ImageView numberClearIv = ViewBindings.findChildViewById(rootView, id);
      if (numberClearIv == null) {
        break missingId;
      }

      id = R.id.phone_bind_logo;
      ImageView phoneBindLogo = ViewBindings.findChildViewById(rootView, id);
      if (phoneBindLogo == null) {
        break missingId;
      }

      id = R.id.phone_ll;
      LinearLayout phoneLl = ViewBindings.findChildViewById(rootView, id);
      if (phoneLl == null) {
        break missingId;
      }

      id = R.id.phone_num_tv;
      TextView phoneNumTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumTv == null) {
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
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.user_head;
      ImageView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a RelativeLayout throws ClassCastException
      // only after every child has been found.
      return new BbsFragmentPhoneBindBinding((RelativeLayout) rootView, captchaClearIv, captchaEt,
          captchaLl, captchaView, getCaptcha, idEt, infoLayout, line, numberClearIv, phoneBindLogo,
          phoneLl, phoneNumTv, registBtn, text, textViewTitle, topLayout, tvBack, userHead);
    }
    // Converts the ID that ended the block into its full resource name; that name is the only
    // detail the exception carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
