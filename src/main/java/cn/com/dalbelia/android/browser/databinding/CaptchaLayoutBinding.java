/*
 * Gives typed access to the views of the captcha_layout resource. Either inflate overload builds
 * the view tree and hands its root to bind. bind looks up each required child by id, casts it to
 * the field's type and, only when all are found, passes them to the private constructor. The first
 * id with no matching child stops the lookups and ends in a NullPointerException naming that id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class CaptchaLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View btn1;

  @NonNull
  public final View btn2;

  @NonNull
  public final View btn3;

  @NonNull
  public final View btn4;

  @NonNull
  public final View btn5;

  @NonNull
  public final View btn6;

  @NonNull
  public final RelativeLayout captchaLayout;

  @NonNull
  public final RelativeLayout captchaRl;

  @NonNull
  public final ImageView checkRight;

  @NonNull
  public final ImageView checkWrong;

  @NonNull
  public final ImageView ivCaptcha;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvTip;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private CaptchaLayoutBinding(@NonNull RelativeLayout rootView, @NonNull View btn1,
      @NonNull View btn2, @NonNull View btn3, @NonNull View btn4, @NonNull View btn5,
      @NonNull View btn6, @NonNull RelativeLayout captchaLayout, @NonNull RelativeLayout captchaRl,
      @NonNull ImageView checkRight, @NonNull ImageView checkWrong, @NonNull ImageView ivCaptcha,
      @NonNull ImageView ivThumb, @NonNull TextView tvRefresh, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.captchaLayout = captchaLayout;
    this.captchaRl = captchaRl;
    this.checkRight = checkRight;
    this.checkWrong = checkWrong;
    this.ivCaptcha = ivCaptcha;
    this.ivThumb = ivThumb;
    this.tvRefresh = tvRefresh;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptchaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no LayoutParams from a container and is left unattached
    // for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptchaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the layout's own root comes back
    // instead of the parent. A non-null parent still lets the inflater build LayoutParams for it.
    // Attaching with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.captcha_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptchaLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Each step writes its id before the lookup, so at a break id holds exactly the failed one.
    // For example, with btn1 found and btn2 absent, id is R.id.btn2 and nothing after it is looked
    // up.
    missingId: {
      id = R.id.btn1;
      View btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      View btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      View btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn4;
      View btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn5;
      View btn5 = ViewBindings.findChildViewById(rootView, id);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.btn6;
      View btn6 = ViewBindings.findChildViewById(rootView, id);
      if (btn6 == null) {
        break missingId;
      }

      // The root is taken by cast, not by a child lookup, so it can never cause the break. A root
      // that is not a RelativeLayout throws ClassCastException here, after the six button lookups.
      RelativeLayout captchaLayout = (RelativeLayout) rootView;

      id = R.id.captcha_rl;
      // The generic lookup casts to the declared type, so a child of another class under this id
      // throws ClassCastException rather than the missing-view error.
      RelativeLayout captchaRl = ViewBindings.findChildViewById(rootView, id);
      if (captchaRl == null) {
        break missingId;
      }

      id = R.id.check_right;
      ImageView checkRight = ViewBindings.findChildViewById(rootView, id);
      if (checkRight == null) {
        break missingId;
      }

      id = R.id.check_wrong;
      ImageView checkWrong = ViewBindings.findChildViewById(rootView, id);
      if (checkWrong == null) {
        break missingId;
      }

      id = R.id.iv_captcha;
      ImageView ivCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (ivCaptcha == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Casts the root again for the rootView parameter, so getRoot and captchaLayout return the
      // same object.
      return new CaptchaLayoutBinding((RelativeLayout) rootView, btn1, btn2, btn3, btn4, btn5, btn6,
          captchaLayout, captchaRl, checkRight, checkWrong, ivCaptcha, ivThumb, tvRefresh, tvTip);
    }
    // Reached only by a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
