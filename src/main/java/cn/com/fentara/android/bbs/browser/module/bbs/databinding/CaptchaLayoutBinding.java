/*
 * Inflates captcha_layout and holds typed references to its views. These are six plain View
 * fields, four ImageViews, two TextViews, an inner RelativeLayout, and the root RelativeLayout,
 * which is exposed both through getRoot and as captchaLayout. bind looks up thirteen ids in a
 * fixed order and stops at the first missing one, throwing a NullPointerException with its
 * resource name. Instances come only from bind through the private constructor, so no field of a
 * returned binding is null.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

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

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class CaptchaLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btn1 to btn6 are typed as View, so the lookups accept any view class at those ids. Callers
   * need a cast to use anything beyond View methods.
   */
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
    // Inflates with no parent, so the root stays detached and gets no parent-built layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptchaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params at this step. With attachToParent true, a
    // null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.captcha_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptchaLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception naming its id.
    int id;
    missingId: {
      // The lookups run in this order and stop at the first failure. If btn3 is absent, btn1 and
      // btn2 are found, the message names btn3, and the later ids are never checked.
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

      // The root view is captcha_layout itself. The lookups search only below the root, so it is
      // taken by cast, which throws a ClassCastException if the root is not a RelativeLayout.
      RelativeLayout captchaLayout = (RelativeLayout) rootView;

      id = R.id.captcha_rl;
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

      // The order must match the constructor. The six View and four ImageView arguments share
      // types, so a swapped pair would still compile but bind the wrong views.
      return new CaptchaLayoutBinding((RelativeLayout) rootView, btn1, btn2, btn3, btn4, btn5, btn6,
          captchaLayout, captchaRl, checkRight, checkWrong, ivCaptcha, ivThumb, tvRefresh, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the id's package:type/entry name for the message. It throws
    // Resources.NotFoundException for an id with no name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
