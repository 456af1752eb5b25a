/*
 * Binds the infor_center_other_main layout to typed fields: inflate builds the view tree and
 * passes its root to bind, which finds six required children by ID and hands them, with the root,
 * to the private constructor. Callers take the root from getRoot and reach children through the
 * public final fields. bind stops at the first absent child and throws a NullPointerException
 * naming its ID, so a returned binding never holds a null view.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.serial.ui.ExceptionHandlerView;
import cn.com.fentara.android.common.webview.BaseWebView;

import com.airbnb.lottie.LottieAnimationView;

public final class InforCenterOtherMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView appProgressbar;

  @NonNull
  public final ImageView appTopBannerLeftText;

  @NonNull
  public final ExceptionHandlerView emptyTv;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final BaseWebView web;

  private InforCenterOtherMainBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView appProgressbar, @NonNull ImageView appTopBannerLeftText,
      @NonNull ExceptionHandlerView emptyTv, @NonNull TextView title,
      @NonNull RelativeLayout topLayout, @NonNull BaseWebView web) {
    this.rootView = rootView;
    this.appProgressbar = appProgressbar;
    this.appTopBannerLeftText = appTopBannerLeftText;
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
  public static InforCenterOtherMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InforCenterOtherMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take its layout params, while false keeps inflate returning the
    // inflated root rather than parent; attaching is done by hand below. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.infor_center_other_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InforCenterOtherMainBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookup order decides which ID is reported: if app_progressbar and web are both absent, the
      // block is left at app_progressbar and web is never checked.
      id = R.id.app_progressbar;
      LottieAnimationView appProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (appProgressbar == null) {
        break missingId;
      }

      id = R.id.app_top_banner_left_text;
      ImageView appTopBannerLeftText = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerLeftText == null) {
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

      id = R.id.web;
      BaseWebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      return new InforCenterOtherMainBinding((RelativeLayout) rootView, appProgressbar,
          appTopBannerLeftText, emptyTv, title, topLayout, web);
    }
    // After the break, id still holds the failed lookup's ID; getResourceName turns it into a
    // package:type/name string such as one ending in id/web.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
