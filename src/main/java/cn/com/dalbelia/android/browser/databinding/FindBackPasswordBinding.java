/*
 * Binds the eleven child views of the find_back_password layout, one of them a SliderCaptchaView,
 * to typed public fields on a LinearLayout root. Callers inflate the layout through either inflate
 * method or pass an existing tree to bind. Both paths end in bind, which finds the children in a
 * fixed order and builds the binding only when all of them exist. The first missing ID stops the
 * lookups and is reported in a NullPointerException.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import cn.com.fentara.android.common.widget.SliderCaptchaView;

public final class FindBackPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar appProgressbar;

  @NonNull
  public final EditText findBackPasswdEditTextAccount;

  @NonNull
  public final RelativeLayout idResultLl;

  @NonNull
  public final ImageView ivClear;

  /**
   * Holds the view with ID pf_iv_captcha. bind casts the lookup result to SliderCaptchaView, so
   * the layout must declare that class or a subclass there.
   */
  @NonNull
  public final SliderCaptchaView pfIvCaptcha;

  @NonNull
  public final TextView registResultTv;

  @NonNull
  public final RelativeLayout rlNextSubmit;

  @NonNull
  public final TextView tbTitle;

  @NonNull
  public final ImageView tvBack;

  @NonNull
  public final TextView tvNewTip;

  @NonNull
  public final TextView tvNextSubmit;

  /**
   * Only bind calls this constructor, after every argument has been found non-null.
   */
  private FindBackPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar appProgressbar, @NonNull EditText findBackPasswdEditTextAccount,
      @NonNull RelativeLayout idResultLl, @NonNull ImageView ivClear,
      @NonNull SliderCaptchaView pfIvCaptcha, @NonNull TextView registResultTv,
      @NonNull RelativeLayout rlNextSubmit, @NonNull TextView tbTitle, @NonNull ImageView tvBack,
      @NonNull TextView tvNewTip, @NonNull TextView tvNextSubmit) {
    this.rootView = rootView;
    this.appProgressbar = appProgressbar;
    this.findBackPasswdEditTextAccount = findBackPasswdEditTextAccount;
    this.idResultLl = idResultLl;
    this.ivClear = ivClear;
    this.pfIvCaptcha = pfIvCaptcha;
    this.registResultTv = registResultTv;
    this.rlNextSubmit = rlNextSubmit;
    this.tbTitle = tbTitle;
    this.tvBack = tvBack;
    this.tvNewTip = tvNewTip;
    this.tvNextSubmit = tvNextSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindBackPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindBackPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false and attaches by hand below, so the returned root is always the layout's
    // own LinearLayout and never parent.
    View root = inflater.inflate(R.layout.find_back_password, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindBackPasswordBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID that was not found.
    int id;
    // The return inside this labeled block runs only when all eleven lookups succeed. Any null
    // result breaks out to the throw below.
    missingId: {
      id = R.id.app_progressbar;
      ProgressBar appProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (appProgressbar == null) {
        break missingId;
      }

      id = R.id.find_back_passwd_editText_account;
      EditText findBackPasswdEditTextAccount = ViewBindings.findChildViewById(rootView, id);
      if (findBackPasswdEditTextAccount == null) {
        break missingId;
      }

      id = R.id.id_result_ll;
      RelativeLayout idResultLl = ViewBindings.findChildViewById(rootView, id);
      if (idResultLl == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.pf_iv_captcha;
      // A view with this ID that is not a SliderCaptchaView fails here with a ClassCastException,
      // not through the null check.
      SliderCaptchaView pfIvCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (pfIvCaptcha == null) {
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

      id = R.id.tv_back;
      ImageView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_new_tip;
      TextView tvNewTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNewTip == null) {
        break missingId;
      }

      id = R.id.tv_next_submit;
      TextView tvNextSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvNextSubmit == null) {
        break missingId;
      }

      // Casting the root requires it to be a LinearLayout; the children having been found does not
      // guarantee this.
      return new FindBackPasswordBinding((LinearLayout) rootView, appProgressbar,
          findBackPasswdEditTextAccount, idResultLl, ivClear, pfIvCaptcha, registResultTv,
          rlNextSubmit, tbTitle, tvBack, tvNewTip, tvNextSubmit);
    }
    // For example, if app_progressbar and find_back_passwd_editText_account exist but id_result_ll
    // does not, the third lookup breaks and the message names the id_result_ll resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers receive either a binding with all eleven fields set or this exception, never null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
