/*
 * Holds typed references to the views of the phone_find_back_password layout, so callers reach
 * them without their own lookups. A caller either inflates the layout with one of the inflate
 * overloads or passes an already inflated tree to bind. Both paths end in bind, which finds all
 * twenty-one child views by id and passes them, with the root, to the private constructor. Every
 * field is final and set once there, so a binding object mirrors one view tree for its whole life.
 * If any required child is absent, bind throws instead of returning a partial binding.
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
import cn.com.fentara.android.common.widget.ImageCaptchaView;

import com.pc.auto.safe.keyBoard.PasswordKeyBoardLayout;
import com.pc.auto.safe.keyBoard.SafePasswordEditText;

public final class PhoneFindBackPasswordBinding implements ViewBinding {
  /**
   * The top view of the tree, cast to RelativeLayout in bind and exposed through getRoot rather
   * than as a public field.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is non-null by construction, because bind returns a binding only after
   * finding every one of them.
   */
  @NonNull
  public final ProgressBar appProgressbar;

  @NonNull
  public final ImageView captchaClearIv;

  @NonNull
  public final EditText captchaEt;

  @NonNull
  public final LinearLayout captchaLl;

  @NonNull
  public final TextView getCaptcha;

  @NonNull
  public final RelativeLayout idResultLl;

  @NonNull
  public final PasswordKeyBoardLayout keyboardLayout;

  @NonNull
  public final View line;

  @NonNull
  public final SafePasswordEditText passwdEt;

  @NonNull
  public final LinearLayout passwdLl;

  @NonNull
  public final CheckBox passwordChangeIv;

  @NonNull
  public final ImageView passwordClearIv;

  @NonNull
  public final ImageCaptchaView phoneBackCaptcha;

  @NonNull
  public final LinearLayout phoneLl;

  @NonNull
  public final TextView registResultTv;

  @NonNull
  public final RelativeLayout rlNextSubmit;

  @NonNull
  public final TextView tbTitle;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final ImageView tvBack;

  @NonNull
  public final TextView tvNextSubmit;

  private PhoneFindBackPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar appProgressbar, @NonNull ImageView captchaClearIv,
      @NonNull EditText captchaEt, @NonNull LinearLayout captchaLl, @NonNull TextView getCaptcha,
      @NonNull RelativeLayout idResultLl, @NonNull PasswordKeyBoardLayout keyboardLayout,
      @NonNull View line, @NonNull SafePasswordEditText passwdEt, @NonNull LinearLayout passwdLl,
      @NonNull CheckBox passwordChangeIv, @NonNull ImageView passwordClearIv,
      @NonNull ImageCaptchaView phoneBackCaptcha, @NonNull LinearLayout phoneLl,
      @NonNull TextView registResultTv, @NonNull RelativeLayout rlNextSubmit,
      @NonNull TextView tbTitle, @NonNull RelativeLayout topLayout, @NonNull TextView tvAccount,
      @NonNull ImageView tvBack, @NonNull TextView tvNextSubmit) {
    this.rootView = rootView;
    this.appProgressbar = appProgressbar;
    this.captchaClearIv = captchaClearIv;
    this.captchaEt = captchaEt;
    this.captchaLl = captchaLl;
    this.getCaptcha = getCaptcha;
    this.idResultLl = idResultLl;
    this.keyboardLayout = keyboardLayout;
    this.line = line;
    this.passwdEt = passwdEt;
    this.passwdLl = passwdLl;
    this.passwordChangeIv = passwordChangeIv;
    this.passwordClearIv = passwordClearIv;
    this.phoneBackCaptcha = phoneBackCaptcha;
    this.phoneLl = phoneLl;
    this.registResultTv = registResultTv;
    this.rlNextSubmit = rlNextSubmit;
    this.tbTitle = tbTitle;
    this.topLayout = topLayout;
    this.tvAccount = tvAccount;
    this.tvBack = tvBack;
    this.tvNextSubmit = tvNextSubmit;
  }

  /**
   * The return type is narrowed from View to RelativeLayout, which the ViewBinding interface
   * allows as a covariant return.
   */
  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no layout params from a
   * container until the caller adds it somewhere.
   */
  @NonNull
  public static PhoneFindBackPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneFindBackPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching is done
    // by hand below, because inflating with attachToRoot true would return the parent rather than
    // the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.phone_find_back_password, parent, false);
    // With attachToParent true, the parent must be non-null; a null parent here throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of this layout, which must be a RelativeLayout; any other root type passes
   * the lookups but makes the final cast throw ClassCastException.
   */
  @NonNull
  public static PhoneFindBackPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and control breaks
    // out of the block, id still names the missing view. Lookups stop at the first miss, so only
    // that one view is reported even if several are absent.
    missingId: {
      id = R.id.app_progressbar;
      ProgressBar appProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (appProgressbar == null) {
        break missingId;
      }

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

      id = R.id.id_result_ll;
      RelativeLayout idResultLl = ViewBindings.findChildViewById(rootView, id);
      if (idResultLl == null) {
        break missingId;
      }

      id = R.id.keyboard_layout;
      PasswordKeyBoardLayout keyboardLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyboardLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.passwd_et;
      SafePasswordEditText passwdEt = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.phone_back_captcha;
      ImageCaptchaView phoneBackCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (phoneBackCaptcha == null) {
        break missingId;
      }

      id = R.id.phone_ll;
      LinearLayout phoneLl = ViewBindings.findChildViewById(rootView, id);
      if (phoneLl == null) {
        break missingId;
      }

      id = R.id.regist_result_tv;
      TextView registResultTv = ViewBindings.findChildViewById(rootView, id);
      if (registResultTv == null) {
        break missingId;
      }

      id = R.id.rl_next_submit;
      RelativeLayout rlNextSubmit = ViewBindings.findChildViewById(rootView, id);
      if (rlNextSubmit == null) {
        break missingId;
      }

      id = R.id.tb_title;
      TextView tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_back;
      ImageView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_next_submit;
      TextView tvNextSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvNextSubmit == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded.
      return new PhoneFindBackPasswordBinding((RelativeLayout) rootView, appProgressbar,
          captchaClearIv, captchaEt, captchaLl, getCaptcha, idResultLl, keyboardLayout, line,
          passwdEt, passwdLl, passwordChangeIv, passwordClearIv, phoneBackCaptcha, phoneLl,
          registResultTv, rlNextSubmit, tbTitle, topLayout, tvAccount, tvBack, tvNextSubmit);
    }
    // Example: if the tree lacks captcha_et, the first two lookups succeed and the third breaks
    // out with id equal to R.id.captcha_et. The message then ends with that id's full resource
    // name in package:type/entry form, ending in id/captcha_et.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
