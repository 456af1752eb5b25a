/*
 * Wraps the night-variant push settings layout in a holder of typed view references. inflate
 * builds the view tree from R.layout.setting_push_choice_activity_night and hands its root to
 * bind. bind looks up eleven child views by id in a fixed order and requires the root to be a
 * LinearLayout. It either returns a holder with every field set or throws, naming the first id it
 * could not find. bind can also wrap a tree inflated elsewhere, and getRoot returns the root for
 * adding to a window or container.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

/**
 * Instances come only from bind, so a caller never sees a holder with a null field.
 */
public final class SettingPushChoiceActivityNightBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot, whose return type is narrowed from View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appSettingBanner;

  @NonNull
  public final TextView appSettingNoDisturbClose;

  @NonNull
  public final TextView appSettingNoDisturbOpen;

  @NonNull
  public final TextView appSettingPushClose;

  @NonNull
  public final TextView appSettingPushOpen;

  @NonNull
  public final TextView appTopBannerLeftText;

  @NonNull
  public final FrameLayout frameLayoutNoDisturb;

  @NonNull
  public final FrameLayout frameLayoutPush;

  @NonNull
  public final View line;

  @NonNull
  public final View noDisturbLayoutCover;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Called only by bind after every lookup has succeeded, so it stores the references without
   * checking them again.
   */
  private SettingPushChoiceActivityNightBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appSettingBanner, @NonNull TextView appSettingNoDisturbClose,
      @NonNull TextView appSettingNoDisturbOpen, @NonNull TextView appSettingPushClose,
      @NonNull TextView appSettingPushOpen, @NonNull TextView appTopBannerLeftText,
      @NonNull FrameLayout frameLayoutNoDisturb, @NonNull FrameLayout frameLayoutPush,
      @NonNull View line, @NonNull View noDisturbLayoutCover, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.appSettingBanner = appSettingBanner;
    this.appSettingNoDisturbClose = appSettingNoDisturbClose;
    this.appSettingNoDisturbOpen = appSettingNoDisturbOpen;
    this.appSettingPushClose = appSettingPushClose;
    this.appSettingPushOpen = appSettingPushOpen;
    this.appTopBannerLeftText = appTopBannerLeftText;
    this.frameLayoutNoDisturb = frameLayoutNoDisturb;
    this.frameLayoutPush = frameLayoutPush;
    this.line = line;
    this.noDisturbLayoutCover = noDisturbLayoutCover;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingPushChoiceActivityNightBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no layout params from a container and
    // the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingPushChoiceActivityNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the call returns the layout root rather than the
    // parent, while a non-null parent still supplies layout params for the root; attaching, when
    // asked for, is done by addView just below.
    View root = inflater.inflate(R.layout.setting_push_choice_activity_night, parent, false);
    // With attachToParent true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingPushChoiceActivityNightBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of lookups decides which id the error names: a layout lacking both line and
      // textView_title reports line, because line is checked first.
      id = R.id.app_setting_banner;
      // The result's type is inferred from the variable, so a view with this id but of another
      // class fails with ClassCastException rather than a missing-view error.
      RelativeLayout appSettingBanner = ViewBindings.findChildViewById(rootView, id);
      if (appSettingBanner == null) {
        break missingId;
      }

      id = R.id.app_setting_no_disturb_close;
      TextView appSettingNoDisturbClose = ViewBindings.findChildViewById(rootView, id);
      if (appSettingNoDisturbClose == null) {
        break missingId;
      }

      id = R.id.app_setting_no_disturb_open;
      TextView appSettingNoDisturbOpen = ViewBindings.findChildViewById(rootView, id);
      if (appSettingNoDisturbOpen == null) {
        break missingId;
      }

      id = R.id.app_setting_push_close;
      TextView appSettingPushClose = ViewBindings.findChildViewById(rootView, id);
      if (appSettingPushClose == null) {
        break missingId;
      }

      id = R.id.app_setting_push_open;
      TextView appSettingPushOpen = ViewBindings.findChildViewById(rootView, id);
      if (appSettingPushOpen == null) {
        break missingId;
      }

      id = R.id.app_top_banner_left_text;
      TextView appTopBannerLeftText = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerLeftText == null) {
        break missingId;
      }

      id = R.id.frameLayout_no_disturb;
      FrameLayout frameLayoutNoDisturb = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutNoDisturb == null) {
        break missingId;
      }

      id = R.id.frameLayout_push;
      FrameLayout frameLayoutPush = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutPush == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.no_disturb_layout_cover;
      View noDisturbLayoutCover = ViewBindings.findChildViewById(rootView, id);
      if (noDisturbLayoutCover == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root cast runs only after all eleven lookups succeed, so a tree with every child
      // present but a non-LinearLayout root fails here with ClassCastException.
      return new SettingPushChoiceActivityNightBinding((LinearLayout) rootView, appSettingBanner,
          appSettingNoDisturbClose, appSettingNoDisturbOpen, appSettingPushClose,
          appSettingPushOpen, appTopBannerLeftText, frameLayoutNoDisturb, frameLayoutPush, line,
          noDisturbLayoutCover, textViewTitle);
    }
    // Reached only through a break, when id still holds the id whose lookup returned null;
    // getResourceName turns it into its full package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
