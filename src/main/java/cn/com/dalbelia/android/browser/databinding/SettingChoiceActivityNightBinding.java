/*
 * Binds the setting_choice_activity_night layout to an object holding non-null typed references to
 * its root LinearLayout and thirteen descendants. These are a banner, a TextView under the
 * left-banner ID, three choice rows (a RelativeLayout, ImageView and TextView each), a plain View
 * named line, and a title. The inflate overloads load the layout and delegate to bind, and bind
 * can also be used alone on a view tree that is already inflated. Every field is filled only after
 * bind has located all thirteen views; otherwise it throws before any object exists.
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

public final class SettingChoiceActivityNightBinding implements ViewBinding {

  /**
   * Returned by getRoot as a LinearLayout, which is why bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appSettingBanner;

  /**
   * This layout must put a TextView or subclass under app_top_banner_left_text. A different widget
   * there makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final TextView appTopBannerLeftText;

  @NonNull
  public final ImageView choiceImg1;

  @NonNull
  public final ImageView choiceImg2;

  @NonNull
  public final ImageView choiceImg3;

  @NonNull
  public final RelativeLayout choiceLayout1;

  @NonNull
  public final RelativeLayout choiceLayout2;

  @NonNull
  public final RelativeLayout choiceLayout3;

  @NonNull
  public final TextView choiceTv1;

  @NonNull
  public final TextView choiceTv2;

  @NonNull
  public final TextView choiceTv3;

  /**
   * Only the View type is needed, so any widget class under the line ID satisfies this binding.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView textViewTitle;

  /**
   * The constructor is private, so instances exist only through bind. Its argument order matches
   * the lookup order there.
   */
  private SettingChoiceActivityNightBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appSettingBanner, @NonNull TextView appTopBannerLeftText,
      @NonNull ImageView choiceImg1, @NonNull ImageView choiceImg2, @NonNull ImageView choiceImg3,
      @NonNull RelativeLayout choiceLayout1, @NonNull RelativeLayout choiceLayout2,
      @NonNull RelativeLayout choiceLayout3, @NonNull TextView choiceTv1,
      @NonNull TextView choiceTv2, @NonNull TextView choiceTv3, @NonNull View line,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.appSettingBanner = appSettingBanner;
    this.appTopBannerLeftText = appTopBannerLeftText;
    this.choiceImg1 = choiceImg1;
    this.choiceImg2 = choiceImg2;
    this.choiceImg3 = choiceImg3;
    this.choiceLayout1 = choiceLayout1;
    this.choiceLayout2 = choiceLayout2;
    this.choiceLayout3 = choiceLayout3;
    this.choiceTv1 = choiceTv1;
    this.choiceTv2 = choiceTv2;
    this.choiceTv3 = choiceTv3;
    this.line = line;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingChoiceActivityNightBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form returns a detached root with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingChoiceActivityNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, and the manual addView below does that only when
    // attachToParent is true. A null parent with true fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.setting_choice_activity_night, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingChoiceActivityNightBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Breaking out of this labelled block skips the constructor call and falls through to the
    // error path. id is written before each search, so after a break it holds the ID of the first
    // view not found.
    missingId: {
      id = R.id.app_setting_banner;
      RelativeLayout appSettingBanner = ViewBindings.findChildViewById(rootView, id);
      if (appSettingBanner == null) {
        break missingId;
      }

      // Order matters for the error message only. If app_top_banner_left_text and line are both
      // absent, the check here breaks first, so the message names app_top_banner_left_text.
      id = R.id.app_top_banner_left_text;
      TextView appTopBannerLeftText = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerLeftText == null) {
        break missingId;
      }

      id = R.id.choice_img1;
      ImageView choiceImg1 = ViewBindings.findChildViewById(rootView, id);
      if (choiceImg1 == null) {
        break missingId;
      }

      id = R.id.choice_img2;
      ImageView choiceImg2 = ViewBindings.findChildViewById(rootView, id);
      if (choiceImg2 == null) {
        break missingId;
      }

      id = R.id.choice_img3;
      ImageView choiceImg3 = ViewBindings.findChildViewById(rootView, id);
      if (choiceImg3 == null) {
        break missingId;
      }

      id = R.id.choice_layout1;
      RelativeLayout choiceLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (choiceLayout1 == null) {
        break missingId;
      }

      id = R.id.choice_layout2;
      RelativeLayout choiceLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (choiceLayout2 == null) {
        break missingId;
      }

      id = R.id.choice_layout3;
      RelativeLayout choiceLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (choiceLayout3 == null) {
        break missingId;
      }

      id = R.id.choice_tv1;
      TextView choiceTv1 = ViewBindings.findChildViewById(rootView, id);
      if (choiceTv1 == null) {
        break missingId;
      }

      id = R.id.choice_tv2;
      TextView choiceTv2 = ViewBindings.findChildViewById(rootView, id);
      if (choiceTv2 == null) {
        break missingId;
      }

      id = R.id.choice_tv3;
      TextView choiceTv3 = ViewBindings.findChildViewById(rootView, id);
      if (choiceTv3 == null) {
        break missingId;
      }

      // Because line is typed as View, this check fails only when no view with the ID exists,
      // never on its class.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // All thirteen references are non-null at this point. The root must be a LinearLayout or the
      // cast throws ClassCastException.
      return new SettingChoiceActivityNightBinding((LinearLayout) rootView, appSettingBanner,
          appTopBannerLeftText, choiceImg1, choiceImg2, choiceImg3, choiceLayout1, choiceLayout2,
          choiceLayout3, choiceTv1, choiceTv2, choiceTv3, line, textViewTitle);
    }
    // The resource name has the form package:id/entry, so a missing line view yields a message
    // ending in id/line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
