/*
 * Binds the modify_new_notpc_activity layout: a RelativeLayout root with a banner RelativeLayout,
 * an AppCompatImageView, a plain View, a FrameLayout and a title TextView. inflate creates the
 * tree and passes it to bind. bind looks up the five children in order and returns a binding only
 * when each lookup succeeds, throwing with the first missing id otherwise.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ModifyNewNotpcActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout appSettingRegistBanner;

  /**
   * Typed as AppCompatImageView, unlike the TextView field of the same name in the other modify
   * bindings, so code written against those bindings cannot use this field the same way.
   */
  @NonNull
  public final AppCompatImageView appTopBannerLeftText;

  @NonNull
  public final View line;

  @NonNull
  public final FrameLayout phoneRegisterFragment;

  @NonNull
  public final TextView textViewTitle;

  private ModifyNewNotpcActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout appSettingRegistBanner,
      @NonNull AppCompatImageView appTopBannerLeftText, @NonNull View line,
      @NonNull FrameLayout phoneRegisterFragment, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.appSettingRegistBanner = appSettingRegistBanner;
    this.appTopBannerLeftText = appTopBannerLeftText;
    this.line = line;
    this.phoneRegisterFragment = phoneRegisterFragment;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyNewNotpcActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root that the caller must place in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyNewNotpcActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView below does the attaching and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.modify_new_notpc_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyNewNotpcActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_setting_regist_banner;
      RelativeLayout appSettingRegistBanner = ViewBindings.findChildViewById(rootView, id);
      if (appSettingRegistBanner == null) {
        break missingId;
      }

      id = R.id.app_top_banner_left_text;
      // The view found under app_top_banner_left_text must be an AppCompatImageView, or this
      // assignment throws ClassCastException; this layout's id set matches the other modify
      // layouts, but this view's type does not.
      AppCompatImageView appTopBannerLeftText = ViewBindings.findChildViewById(rootView, id);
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

      // Unlike the other modify bindings, this root is cast to RelativeLayout, so binding a
      // FrameLayout-rooted modify layout here throws ClassCastException.
      return new ModifyNewNotpcActivityBinding((RelativeLayout) rootView, appSettingRegistBanner,
          appTopBannerLeftText, line, phoneRegisterFragment, textViewTitle);
    }
    // id is left at the first lookup that returned null, so the message names that view's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
