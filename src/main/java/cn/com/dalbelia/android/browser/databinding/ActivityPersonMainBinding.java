/*
 * Binds the person main layout, a RelativeLayout root holding a progress bar, two top banner
 * images, a title, a top layout container, an ExceptionHandlerView and a BaseWebView. inflate
 * turns the layout into views, adds it to a parent when asked and hands it to bind. bind resolves
 * all seven ids in order and throws naming the first one it cannot find. Every field is final and
 * non-null once constructed, so callers can use the views without checks for the binding's
 * lifetime.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.serial.ui.ExceptionHandlerView;
import cn.com.fentara.android.common.webview.BaseWebView;

public final class ActivityPersonMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar appProgressbar;

  /**
   * Declared and looked up as an ImageView despite the Text in its name, so image methods apply to
   * it and setText does not.
   */
  @NonNull
  public final ImageView appTopBannerLeftText;

  @NonNull
  public final ImageView appTopBannerRightImage;

  @NonNull
  public final ExceptionHandlerView emptyTv;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final BaseWebView web;

  /**
   * Called only by bind after all seven views were found.
   */
  private ActivityPersonMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar appProgressbar, @NonNull ImageView appTopBannerLeftText,
      @NonNull ImageView appTopBannerRightImage, @NonNull ExceptionHandlerView emptyTv,
      @NonNull TextView title, @NonNull RelativeLayout topLayout, @NonNull BaseWebView web) {
    this.rootView = rootView;
    this.appProgressbar = appProgressbar;
    this.appTopBannerLeftText = appTopBannerLeftText;
    this.appTopBannerRightImage = appTopBannerRightImage;
    this.emptyTv = emptyTv;
    this.title = title;
    this.topLayout = topLayout;
    this.web = web;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; attachment is done separately so bind gets the
    // layout root.
    View root = inflater.inflate(R.layout.activity_person_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Views are resolved in declaration order, from app_progressbar to web, and the first null
    // stops the sequence.
    missingId: {
      id = R.id.app_progressbar;
      ProgressBar appProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (appProgressbar == null) {
        break missingId;
      }

      id = R.id.app_top_banner_left_text;
      ImageView appTopBannerLeftText = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerLeftText == null) {
        break missingId;
      }

      id = R.id.app_top_banner_right_image;
      ImageView appTopBannerRightImage = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerRightImage == null) {
        break missingId;
      }

      id = R.id.empty_tv;
      ExceptionHandlerView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The web view is looked up last, so if it and an earlier view are both missing, the earlier
      // one is the one reported.
      id = R.id.web;
      BaseWebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      return new ActivityPersonMainBinding((RelativeLayout) rootView, appProgressbar,
          appTopBannerLeftText, appTopBannerRightImage, emptyTv, title, topLayout, web);
    }
    // For a tree missing only the title, the message ends in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
