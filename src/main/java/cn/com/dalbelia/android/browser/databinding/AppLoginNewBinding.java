/*
 * Gives typed, non-null references to the thirty-three required views of the app_login_new layout.
 * inflate builds the tree from R.layout.app_login_new and passes its root to bind; bind can also
 * be called directly on a tree inflated elsewhere. bind looks up each id under that root, stops at
 * the first one that is absent, and only builds the object once every view is found. Several
 * fields use library or app view classes, such as LottieAnimationView, PasswordKeyBoardLayout,
 * ImageCaptchaView and ControlSlipViewPager. The layout must therefore declare views of those
 * classes at the matching ids. The object keeps no state beyond these references.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.photo.service.ControlSlipViewPager;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.ImageCaptchaView;

import com.airbnb.lottie.LottieAnimationView;
import com.pc.auto.safe.keyBoard.PasswordKeyBoardLayout;

/**
 * Objects exist only through bind, because the constructor is private, so none of the public
 * fields can be null.
 */
public final class AppLoginNewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to RelativeLayout, so app_login_new must have
   * a RelativeLayout as its root element.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The app_progressbar id is read here as a LottieAnimationView. The assignment in bind fixes
   * that type, so a view of another class at this id throws ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final LottieAnimationView appProgressbar;

  @NonNull
  public final RelativeLayout appSettingLoginBanner;

  @NonNull
  public final ImageView appTopBannerLeftLayout;

  /**
   * Like every custom-typed field, it is bound by a plain id lookup. No extra setup of the view
   * happens here; it arrives in whatever state inflation left it.
   */
  @NonNull
  public final ImageCaptchaView imageCaptchaView;

  @NonNull
  public final LinearLayout indicator;

  @NonNull
  public final ImageView ivQuickBack;

  /**
   * Found under key_board_layout and, like the other fields, must be a descendant of the root for
   * bind to find it.
   */
  @NonNull
  public final PasswordKeyBoardLayout keyBoardLayout;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final RelativeLayout layout2;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llOtherLogin;

  /**
   * Typed as CustomException from the common widget package; bind treats it exactly like the
   * platform views, with one lookup and one null check.
   */
  @NonNull
  public final CustomException loginJuhua;

  @NonNull
  public final LinearLayout otherLogin;

  @NonNull
  public final ImageView packetTv;

  @NonNull
  public final RelativeLayout reJuhua;

  @NonNull
  public final RelativeLayout rePcLogin;

  @NonNull
  public final RelativeLayout reProgress;

  @NonNull
  public final RelativeLayout reQuickLogin;

  @NonNull
  public final TextView textViewLoginPc;

  @NonNull
  public final TextView textViewLoginPhone;

  @NonNull
  public final TextView textViewLoginSina;

  @NonNull
  public final TextView textViewLoginTencent;

  @NonNull
  public final TextView textViewLoginWechat;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final LinearLayout thirdLoginLl;

  @NonNull
  public final TextView tvFast;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvOtherLogin;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvQuickLogin;

  @NonNull
  public final TextView tvTask;

  /**
   * The last id looked up in bind, so it is reported only when every earlier id was found.
   */
  @NonNull
  public final ControlSlipViewPager viewpager;

  /**
   * Only stores the thirty-three references in the order bind passes them; it performs no checks
   * of its own.
   */
  private AppLoginNewBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView appProgressbar,
      @NonNull RelativeLayout appSettingLoginBanner,
      @NonNull ImageView appTopBannerLeftLayout, @NonNull ImageCaptchaView imageCaptchaView,
      @NonNull LinearLayout indicator, @NonNull ImageView ivQuickBack,
      @NonNull PasswordKeyBoardLayout keyBoardLayout, @NonNull RelativeLayout layout1,
      @NonNull RelativeLayout layout2, @NonNull View line1, @NonNull View line2,
      @NonNull LinearLayout llOtherLogin, @NonNull CustomException loginJuhua,
      @NonNull LinearLayout otherLogin, @NonNull ImageView packetTv, @NonNull RelativeLayout reJuhua,
      @NonNull RelativeLayout rePcLogin, @NonNull RelativeLayout reProgress,
      @NonNull RelativeLayout reQuickLogin, @NonNull TextView textViewLoginPc,
      @NonNull TextView textViewLoginPhone, @NonNull TextView textViewLoginSina,
      @NonNull TextView textViewLoginTencent, @NonNull TextView textViewLoginWechat,
      @NonNull TextView textViewTitle, @NonNull LinearLayout thirdLoginLl, @NonNull TextView tvFast,
      @NonNull TextView tvLogin, @NonNull TextView tvOtherLogin, @NonNull TextView tvPhone,
      @NonNull TextView tvQuickLogin, @NonNull TextView tvTask, @NonNull ControlSlipViewPager viewpager) {
    this.rootView = rootView;
    this.appProgressbar = appProgressbar;
    this.appSettingLoginBanner = appSettingLoginBanner;
    this.appTopBannerLeftLayout = appTopBannerLeftLayout;
    this.imageCaptchaView = imageCaptchaView;
    this.indicator = indicator;
    this.ivQuickBack = ivQuickBack;
    this.keyBoardLayout = keyBoardLayout;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.line1 = line1;
    this.line2 = line2;
    this.llOtherLogin = llOtherLogin;
    this.loginJuhua = loginJuhua;
    this.otherLogin = otherLogin;
    this.packetTv = packetTv;
    this.reJuhua = reJuhua;
    this.rePcLogin = rePcLogin;
    this.reProgress = reProgress;
    this.reQuickLogin = reQuickLogin;
    this.textViewLoginPc = textViewLoginPc;
    this.textViewLoginPhone = textViewLoginPhone;
    this.textViewLoginSina = textViewLoginSina;
    this.textViewLoginTencent = textViewLoginTencent;
    this.textViewLoginWechat = textViewLoginWechat;
    this.textViewTitle = textViewTitle;
    this.thirdLoginLl = thirdLoginLl;
    this.tvFast = tvFast;
    this.tvLogin = tvLogin;
    this.tvOtherLogin = tvOtherLogin;
    this.tvPhone = tvPhone;
    this.tvQuickLogin = tvQuickLogin;
    this.tvTask = tvTask;
    this.viewpager = viewpager;
  }

  /**
   * Returns the same RelativeLayout that bind was given, not a copy, so adding it to a container
   * moves that very tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not applied against any
   * container until the caller attaches getRoot itself.
   */
  @NonNull
  public static AppLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because the method calls addView on it
   * directly.
   */
  @NonNull
  public static AppLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that inflate returns the new root itself. parent, when given,
    // still supplies layout parameters. Attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.app_login_new, parent, false);
    // Attaching only after inflation keeps root pointing at the layout's own RelativeLayout, which
    // is what bind expects and casts.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a RelativeLayout and that contains all thirty-three ids; the
   * lookup order decides which single id is reported when several are absent.
   */
  @NonNull
  public static AppLoginNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labelled block and skips the constructor. id then holds
    // the absent view's id: if indicator is missing, the first four lookups succeed, the loop
    // stops at R.id.indicator, and the message ends with package:id/indicator.
    missingId: {
      // The ids are checked in the sequence written below, each assignment to id coming before its
      // lookup so that a break always leaves the right id behind.
      id = R.id.app_progressbar;
      LottieAnimationView appProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (appProgressbar == null) {
        break missingId;
      }

      id = R.id.app_setting_login_banner;
      RelativeLayout appSettingLoginBanner = ViewBindings.findChildViewById(rootView, id);
      if (appSettingLoginBanner == null) {
        break missingId;
      }

      id = R.id.app_top_banner_left_layout;
      ImageView appTopBannerLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerLeftLayout == null) {
        break missingId;
      }

      id = R.id.image_captcha_view;
      ImageCaptchaView imageCaptchaView = ViewBindings.findChildViewById(rootView, id);
      if (imageCaptchaView == null) {
        break missingId;
      }

      id = R.id.indicator;
      LinearLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_quick_back;
      ImageView ivQuickBack = ViewBindings.findChildViewById(rootView, id);
      if (ivQuickBack == null) {
        break missingId;
      }

      id = R.id.key_board_layout;
      PasswordKeyBoardLayout keyBoardLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyBoardLayout == null) {
        break missingId;
      }

      id = R.id.layout1;
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      RelativeLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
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

      id = R.id.ll_other_login;
      LinearLayout llOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (llOtherLogin == null) {
        break missingId;
      }

      // A view at login_juhua that is not a CustomException fails here with ClassCastException,
      // before the null check can run.
      id = R.id.login_juhua;
      CustomException loginJuhua = ViewBindings.findChildViewById(rootView, id);
      if (loginJuhua == null) {
        break missingId;
      }

      id = R.id.other_login;
      LinearLayout otherLogin = ViewBindings.findChildViewById(rootView, id);
      if (otherLogin == null) {
        break missingId;
      }

      id = R.id.packet_tv;
      ImageView packetTv = ViewBindings.findChildViewById(rootView, id);
      if (packetTv == null) {
        break missingId;
      }

      id = R.id.re_juhua;
      RelativeLayout reJuhua = ViewBindings.findChildViewById(rootView, id);
      if (reJuhua == null) {
        break missingId;
      }

      id = R.id.re_pc_login;
      RelativeLayout rePcLogin = ViewBindings.findChildViewById(rootView, id);
      if (rePcLogin == null) {
        break missingId;
      }

      id = R.id.re_progress;
      RelativeLayout reProgress = ViewBindings.findChildViewById(rootView, id);
      if (reProgress == null) {
        break missingId;
      }

      id = R.id.re_quick_login;
      RelativeLayout reQuickLogin = ViewBindings.findChildViewById(rootView, id);
      if (reQuickLogin == null) {
        break missingId;
      }

      id = R.id.textView_login_pc;
      TextView textViewLoginPc = ViewBindings.findChildViewById(rootView, id);
      if (textViewLoginPc == null) {
        break missingId;
      }

      id = R.id.textView_login_phone;
      TextView textViewLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (textViewLoginPhone == null) {
        break missingId;
      }

      id = R.id.textView_login_sina;
      TextView textViewLoginSina = ViewBindings.findChildViewById(rootView, id);
      if (textViewLoginSina == null) {
        break missingId;
      }

      id = R.id.textView_login_tencent;
      TextView textViewLoginTencent = ViewBindings.findChildViewById(rootView, id);
      if (textViewLoginTencent == null) {
        break missingId;
      }

      id = R.id.textView_login_wechat;
      TextView textViewLoginWechat = ViewBindings.findChildViewById(rootView, id);
      if (textViewLoginWechat == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.third_login_ll;
      LinearLayout thirdLoginLl = ViewBindings.findChildViewById(rootView, id);
      if (thirdLoginLl == null) {
        break missingId;
      }

      id = R.id.tv_fast;
      TextView tvFast = ViewBindings.findChildViewById(rootView, id);
      if (tvFast == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_other_login;
      TextView tvOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherLogin == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_quick_login;
      TextView tvQuickLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickLogin == null) {
        break missingId;
      }

      id = R.id.tv_task;
      TextView tvTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      // Final lookup; passing this check means all thirty-three views are present.
      id = R.id.viewpager;
      ControlSlipViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the root is not a RelativeLayout, so no
      // object is built from a wrongly shaped tree.
      return new AppLoginNewBinding((RelativeLayout) rootView, appProgressbar, appSettingLoginBanner,
          appTopBannerLeftLayout, imageCaptchaView, indicator, ivQuickBack, keyBoardLayout,
          layout1, layout2, line1, line2, llOtherLogin, loginJuhua, otherLogin, packetTv, reJuhua,
          rePcLogin, reProgress, reQuickLogin, textViewLoginPc, textViewLoginPhone, textViewLoginSina,
          textViewLoginTencent, textViewLoginWechat, textViewTitle, thirdLoginLl, tvFast, tvLogin,
          tvOtherLogin, tvPhone, tvQuickLogin, tvTask, viewpager);
    }
    // Looks up the readable name of the first absent id, so the failure shows which view the
    // layout lacks rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
