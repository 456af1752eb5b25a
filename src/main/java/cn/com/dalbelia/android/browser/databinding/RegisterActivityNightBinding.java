/*
 * Binds the register_activity_night layout to a holder with its FrameLayout root and five required
 * children; it has the same fields as RegisterActivityBinding except the captcha view. Both
 * inflate overloads inflate this layout and pass the result to bind, which also accepts a view
 * inflated elsewhere. bind resolves the children in order and throws a NullPointerException naming
 * the first missing id, so every holder it returns is fully filled.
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

public final class RegisterActivityNightBinding implements ViewBinding {
  /**
   * The same view that getRoot returns; each lookup in bind searches beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout appSettingRegistBanner;

  @NonNull
  public final TextView appTopBannerLeftText;

  @NonNull
  public final View line;

  @NonNull
  public final FrameLayout phoneRegisterFragment;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Reached only from bind, once all five lookups have returned views.
   */
  private RegisterActivityNightBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout appSettingRegistBanner, @NonNull TextView appTopBannerLeftText,
      @NonNull View line, @NonNull FrameLayout phoneRegisterFragment,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.appSettingRegistBanner = appSettingRegistBanner;
    this.appTopBannerLeftText = appTopBannerLeftText;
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
  public static RegisterActivityNightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterActivityNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.register_activity_night, parent, false);
    // A true attachToParent with a null parent fails at addView, so the flag only works together
    // with a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterActivityNightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is reassigned before each lookup, a break leaves it at the failing id; if
    // phone_register_fragment is absent, id equals R.id.phone_register_fragment when control
    // reaches the error lines.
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

      // The root must be a FrameLayout, or this cast throws a ClassCastException.
      return new RegisterActivityNightBinding((FrameLayout) rootView, appSettingRegistBanner,
          appTopBannerLeftText, line, phoneRegisterFragment, textViewTitle);
    }
    // The resource name makes the exception message readable instead of showing a bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
