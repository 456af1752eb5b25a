/*
 * Turns the register_activity layout into one object that holds typed references to its
 * FrameLayout root and six required child views. Both inflate overloads inflate the layout and
 * then call bind, and bind can also be called directly on a view that was inflated elsewhere. bind
 * looks up each child id in a fixed order and throws a NullPointerException naming the first id it
 * cannot find. Any instance it returns therefore has every field set, and the fields never change
 * after the private constructor assigns them.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.ImageCaptchaView;

public final class RegisterActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the view under which bind searches for every child id.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout appSettingRegistBanner;

  @NonNull
  public final TextView appTopBannerLeftText;

  /**
   * The view carrying captcha_view in the layout must be an ImageCaptchaView or a subclass of it;
   * otherwise the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final ImageCaptchaView captchaView;

  @NonNull
  public final View line;

  @NonNull
  public final FrameLayout phoneRegisterFragment;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Only bind calls this, and only after all six lookups returned non-null views, which is what
   * makes the non-null field declarations hold.
   */
  private RegisterActivityBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout appSettingRegistBanner, @NonNull TextView appTopBannerLeftText,
      @NonNull ImageCaptchaView captchaView, @NonNull View line,
      @NonNull FrameLayout phoneRegisterFragment, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.appSettingRegistBanner = appSettingRegistBanner;
    this.appTopBannerLeftText = appTopBannerLeftText;
    this.captchaView = captchaView;
    this.line = line;
    this.phoneRegisterFragment = phoneRegisterFragment;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like the three-argument form with no parent, so the root gets no layout parameters
    // from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from parent
    // without adding the view; the add happens separately below.
    View root = inflater.inflate(R.layout.register_activity, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into id before the lookup, so a break leaves id holding the first id
    // that came back null, and the lines after the block report that id.
    missingId: {
      id = R.id.app_setting_regist_banner;
      RelativeLayout appSettingRegistBanner = ViewBindings.findChildViewById(rootView, id);
      if (appSettingRegistBanner == null) {
        break missingId;
      }

      id = R.id.app_top_banner_left_text;
      TextView appTopBannerLeftText = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerLeftText == null) {
        break missingId;
      }

      id = R.id.captcha_view;
      ImageCaptchaView captchaView = ViewBindings.findChildViewById(rootView, id);
      if (captchaView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.phone_register_fragment;
      FrameLayout phoneRegisterFragment = ViewBindings.findChildViewById(rootView, id);
      if (phoneRegisterFragment == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout, or this cast throws a ClassCastException.
      return new RegisterActivityBinding((FrameLayout) rootView, appSettingRegistBanner,
          appTopBannerLeftText, captchaView, line, phoneRegisterFragment, textViewTitle);
    }
    // Converts the numeric id into its package:type/entry name; for example, a missing line view
    // is reported by a name ending in id/line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
