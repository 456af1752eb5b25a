/*
 * Binds the feedback FAQ screen: a root RelativeLayout holding two FrameLayouts, a RelativeLayout,
 * two TextViews and a plain View. inflate creates the layout and hands the root to bind. bind
 * finds the six children by id in a fixed order and passes them to the private constructor. The
 * first absent id ends binding with a NullPointerException that names it.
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

public final class AppSettingFeedbackFaqBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout appBackLayout;

  @NonNull
  public final RelativeLayout appSettingFeedbackBanner;

  /**
   * Typed as FrameLayout, so the element at this id must be a FrameLayout or a subclass for bind
   * to succeed.
   */
  @NonNull
  public final FrameLayout appSettingFeedbackFaqWebview;

  @NonNull
  public final TextView appTopBannerLeftText;

  /**
   * Declared as a plain View, so any view class with this id in the layout binds without a cast
   * failure.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView textViewTitle;

  private AppSettingFeedbackFaqBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout appBackLayout, @NonNull RelativeLayout appSettingFeedbackBanner,
      @NonNull FrameLayout appSettingFeedbackFaqWebview, @NonNull TextView appTopBannerLeftText,
      @NonNull View line, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.appBackLayout = appBackLayout;
    this.appSettingFeedbackBanner = appSettingFeedbackBanner;
    this.appSettingFeedbackFaqWebview = appSettingFeedbackFaqWebview;
    this.appTopBannerLeftText = appTopBannerLeftText;
    this.line = line;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppSettingFeedbackFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSettingFeedbackFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than parent, which bind
    // requires. Attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.app_setting_feedback_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSettingFeedbackFaqBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id set to that view's id, and the views after it are
    // not searched.
    missingId: {
      id = R.id.app_back_layout;
      FrameLayout appBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBackLayout == null) {
        break missingId;
      }

      id = R.id.app_setting_feedback_banner;
      RelativeLayout appSettingFeedbackBanner = ViewBindings.findChildViewById(rootView, id);
      if (appSettingFeedbackBanner == null) {
        break missingId;
      }

      id = R.id.app_setting_feedback_faq_webview;
      FrameLayout appSettingFeedbackFaqWebview = ViewBindings.findChildViewById(rootView, id);
      if (appSettingFeedbackFaqWebview == null) {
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

      id = R.id.textView_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only when all six views are found; the root must be a RelativeLayout or this cast
      // throws ClassCastException.
      return new AppSettingFeedbackFaqBinding((RelativeLayout) rootView, appBackLayout,
          appSettingFeedbackBanner, appSettingFeedbackFaqWebview, appTopBannerLeftText, line,
          textViewTitle);
    }
    // getResourceName gives the package:type/entry form; for example, a missing line view gives a
    // name ending in id/line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
