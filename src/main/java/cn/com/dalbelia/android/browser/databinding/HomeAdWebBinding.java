/*
 * Binds the three views of the home_ad_web layout: a RelativeLayout container, a BaseWebView and a
 * close ImageView, all under a LinearLayout root. inflate creates the layout and optionally adds
 * it to a parent before calling bind. bind fetches the views in order and throws on the first
 * absent ID, so every field of a returned instance is non-null.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.webview.BaseWebView;

public final class HomeAdWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout homeAdContentWeb;

  @NonNull
  public final BaseWebView homeAdWeb;

  @NonNull
  public final ImageView homeAdWebClose;

  /**
   * Reached only from bind, after all three lookups have succeeded.
   */
  private HomeAdWebBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout homeAdContentWeb, @NonNull BaseWebView homeAdWeb,
      @NonNull ImageView homeAdWebClose) {
    this.rootView = rootView;
    this.homeAdContentWeb = homeAdContentWeb;
    this.homeAdWeb = homeAdWeb;
    this.homeAdWebClose = homeAdWebClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeAdWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws at addView; the parent is still given to the
   * inflater so that the root gets matching layout params.
   */
  @NonNull
  public static HomeAdWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_ad_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeAdWebBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block.
    int id;
    missingId: {
      id = R.id.home_ad_content_web;
      RelativeLayout homeAdContentWeb = ViewBindings.findChildViewById(rootView, id);
      if (homeAdContentWeb == null) {
        break missingId;
      }

      id = R.id.home_ad_web;
      BaseWebView homeAdWeb = ViewBindings.findChildViewById(rootView, id);
      if (homeAdWeb == null) {
        break missingId;
      }

      // Same ID as the close view in HomeAdVideoBinding; the lookup is confined to this root, so
      // the two layouts do not clash.
      id = R.id.home_ad_web_close;
      ImageView homeAdWebClose = ViewBindings.findChildViewById(rootView, id);
      if (homeAdWebClose == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, only after all three
      // lookups have passed.
      return new HomeAdWebBinding((LinearLayout) rootView, homeAdContentWeb, homeAdWeb,
          homeAdWebClose);
    }
    // id still holds the failed lookup, so the message names it, for example ending in
    // id/home_ad_web.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
