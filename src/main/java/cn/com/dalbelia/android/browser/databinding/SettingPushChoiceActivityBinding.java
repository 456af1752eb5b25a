/*
 * Binds the setting_push_choice_activity layout, whose root is a LinearLayout, to an object
 * exposing thirteen child views as typed, non-null fields. These are a banner with a left image, a
 * title, open and close TextViews for the push and no-disturb settings, a FrameLayout for each of
 * those two settings, and plain Views for id_status, line and no_disturb_layout_cover, plus
 * tv_put. The inflate overloads load the layout and call bind, and bind may be called directly on
 * an existing root. bind finds every one of the thirteen views before construction, otherwise it
 * throws and names the first missing ID.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class SettingPushChoiceActivityBinding implements ViewBinding {

  /**
   * Private and exposed through getRoot, typed as LinearLayout because bind casts the root to that
   * class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appSettingBanner;

  /**
   * The open and close controls for each setting are separate TextView fields, each resolved and
   * checked on its own in bind.
   */
  @NonNull
  public final TextView appSettingNoDisturbClose;

  @NonNull
  public final TextView appSettingNoDisturbOpen;

  @NonNull
  public final TextView appSettingPushClose;

  @NonNull
  public final TextView appSettingPushOpen;

  /**
   * The view under app_top_banner_left_text must be an AppCompatImageView or subclass here, or the
   * typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView appTopBannerLeftText;

  @NonNull
  public final FrameLayout frameLayoutNoDisturb;

  @NonNull
  public final FrameLayout frameLayoutPush;

  /**
   * Like line and noDisturbLayoutCover, this is held only as View, so its check in bind tests
   * presence alone.
   */
  @NonNull
  public final View idStatus;

  @NonNull
  public final View line;

  @NonNull
  public final View noDisturbLayoutCover;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView tvPut;

  /**
   * Private, with parameters in the order bind resolves them. That order has to be kept in step
   * with the call at the end of bind.
   */
  private SettingPushChoiceActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appSettingBanner, @NonNull TextView appSettingNoDisturbClose,
      @NonNull TextView appSettingNoDisturbOpen, @NonNull TextView appSettingPushClose,
      @NonNull TextView appSettingPushOpen, @NonNull AppCompatImageView appTopBannerLeftText,
      @NonNull FrameLayout frameLayoutNoDisturb, @NonNull FrameLayout frameLayoutPush,
      @NonNull View idStatus, @NonNull View line, @NonNull View noDisturbLayoutCover,
      @NonNull TextView textViewTitle, @NonNull TextView tvPut) {
    this.rootView = rootView;
    this.appSettingBanner = appSettingBanner;
    this.appSettingNoDisturbClose = appSettingNoDisturbClose;
    this.appSettingNoDisturbOpen = appSettingNoDisturbOpen;
    this.appSettingPushClose = appSettingPushClose;
    this.appSettingPushOpen = appSettingPushOpen;
    this.appTopBannerLeftText = appTopBannerLeftText;
    this.frameLayoutNoDisturb = frameLayoutNoDisturb;
    this.frameLayoutPush = frameLayoutPush;
    this.idStatus = idStatus;
    this.line = line;
    this.noDisturbLayoutCover = noDisturbLayoutCover;
    this.textViewTitle = textViewTitle;
    this.tvPut = tvPut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingPushChoiceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attachment, so the caller gets a
    // free-standing root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingPushChoiceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater and done by the explicit addView below. That call
    // dereferences parent, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.setting_push_choice_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingPushChoiceActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Labelled block: any null lookup breaks out past the return, and id then still holds the ID
    // just searched.
    missingId: {
      id = R.id.app_setting_banner;
      RelativeLayout appSettingBanner = ViewBindings.findChildViewById(rootView, id);
      if (appSettingBanner == null) {
        break missingId;
      }

      // The no-disturb controls are resolved before the push controls. If
      // app_setting_no_disturb_close and app_setting_push_open were both absent, the message would
      // name the no-disturb one, since its check runs first.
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
      AppCompatImageView appTopBannerLeftText = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.id_status;
      View idStatus = ViewBindings.findChildViewById(rootView, id);
      if (idStatus == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // A missing cover view is reported here only if every lookup above it succeeded, since
      // earlier breaks end the search.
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

      id = R.id.tv_put;
      TextView tvPut = ViewBindings.findChildViewById(rootView, id);
      if (tvPut == null) {
        break missingId;
      }

      // Every reference is non-null at this point, and the root must be a LinearLayout for the
      // cast to succeed.
      return new SettingPushChoiceActivityBinding((LinearLayout) rootView, appSettingBanner,
          appSettingNoDisturbClose, appSettingNoDisturbOpen, appSettingPushClose,
          appSettingPushOpen, appTopBannerLeftText, frameLayoutNoDisturb, frameLayoutPush, idStatus,
          line, noDisturbLayoutCover, textViewTitle, tvPut);
    }
    // The name returned has the package:type/entry form, so a missing tv_put yields a message
    // ending in id/tv_put.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
