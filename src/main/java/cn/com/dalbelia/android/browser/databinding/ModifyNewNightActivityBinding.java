/*
 * Binds the modify_new_night_activity layout with the same five child ids and view types as
 * ModifyNewActivityBinding, under a FrameLayout root. inflate builds the tree and hands it to
 * bind. bind resolves the children in a fixed order and either returns a complete binding or
 * throws for the first absent id. The night layout must keep those ids and types in step, or
 * binding it fails at run time.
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

public final class ModifyNewNightActivityBinding implements ViewBinding {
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

  private ModifyNewNightActivityBinding(@NonNull FrameLayout rootView,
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
  public static ModifyNewNightActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached root is returned, and attaching it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyNewNightActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params only. A true attachToParent relies on a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.modify_new_night_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyNewNightActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup, so the thrown message names the view being
    // searched for when the lookup came back null, e.g. :id/line if the banner and left text exist
    // but line does not.
    missingId: {
      id = R.id.app_setting_regist_banner;
      RelativeLayout appSettingRegistBanner = ViewBindings.findChildViewById(rootView, id);
      if (appSettingRegistBanner == null) {
        break missingId;
      }

      id = R.id.app_top_banner_left_text;
      // A view with this id that is not a TextView fails with ClassCastException at this
      // assignment rather than with the missing-view message.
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

      // The root must be a FrameLayout; a different root class throws ClassCastException here.
      return new ModifyNewNightActivityBinding((FrameLayout) rootView, appSettingRegistBanner,
          appTopBannerLeftText, line, phoneRegisterFragment, textViewTitle);
    }
    // Translates the numeric id back to its package:id/entry name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
