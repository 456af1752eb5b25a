/*
 * Holds typed references to the five required child views of the modify_new_notpc_night_activity
 * layout and to its FrameLayout root. Both inflate overloads pass the new tree to bind. bind looks
 * up each child by id, leaves its labelled block at the first one absent and throws a
 * NullPointerException naming it. An instance exists only once every lookup has succeeded.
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

public final class ModifyNewNotpcNightActivityBinding implements ViewBinding {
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
   * Private, so the only way to get an instance is through bind, after all five views were found.
   */
  private ModifyNewNotpcNightActivityBinding(@NonNull FrameLayout rootView,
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
  public static ModifyNewNotpcNightActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes have nothing to resolve against, and the
    // view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyNewNotpcNightActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params, and attaching is done separately
    // below. A true attachToParent with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.modify_new_notpc_night_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyNewNotpcNightActivityBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so at any break it names the missing view. For example, if
    // line is absent, the block exits with id equal to R.id.line.
    int id;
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

      // Reached only after all five lookups succeed. The root is cast here, so a root that is not
      // a FrameLayout throws ClassCastException.
      return new ModifyNewNotpcNightActivityBinding((FrameLayout) rootView, appSettingRegistBanner,
          appTopBannerLeftText, line, phoneRegisterFragment, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
