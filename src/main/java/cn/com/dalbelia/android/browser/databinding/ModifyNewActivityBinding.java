/*
 * Binds the modify_new_activity layout: a FrameLayout root holding a RelativeLayout, two
 * TextViews, a plain View and an inner FrameLayout. inflate creates the tree and passes its root
 * to bind. bind fetches the five children in order and constructs the binding only when each one
 * exists; otherwise it throws with the resource name of the first one missing.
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

public final class ModifyNewActivityBinding implements ViewBinding {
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

  private ModifyNewActivityBinding(@NonNull FrameLayout rootView,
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
  public static ModifyNewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached anywhere; the caller must add getRoot() to a container and supply
    // its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyNewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching is done by addView, which
    // throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.modify_new_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyNewActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_setting_regist_banner;
      // findChildViewById is generic, so the type check happens at this assignment. A view with
      // this id but of another class throws ClassCastException instead of reaching the null check.
      RelativeLayout appSettingRegistBanner = ViewBindings.findChildViewById(rootView, id);
      if (appSettingRegistBanner == null) {
        break missingId;
      }

      id = R.id.app_top_banner_left_text;
      TextView appTopBannerLeftText = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerLeftText == null) {
        break missingId;
      }

      // line is held as a plain View, so any view class with this id is accepted.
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

      // The root must be a FrameLayout, or this cast throws ClassCastException once all five
      // lookups have passed.
      return new ModifyNewActivityBinding((FrameLayout) rootView, appSettingRegistBanner,
          appTopBannerLeftText, line, phoneRegisterFragment, textViewTitle);
    }
    // Reached only through a break, with id set to the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
