/*
 * Binds the fullscreen_vr_webview_layout tree: a RelativeLayout root with two ImageViews, a
 * BaseWebView and a LinearLayout, each found by ID. Both inflate overloads inflate without
 * attaching, add the root to the parent on request, and hand it to bind. bind checks the four IDs
 * in order and throws a NullPointerException naming the first one absent, so no instance is
 * created while a view is missing.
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

public final class FullscreenVrWebviewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ImageView here, whereas the field with the same name in FullScreenActivityBinding is
   * a TextView; a view of another type under this ID would make bind fail with ClassCastException.
   */
  @NonNull
  public final ImageView appTopBannerLeftText;

  @NonNull
  public final BaseWebView informationAdWebview;

  @NonNull
  public final ImageView vrCarShareImg;

  @NonNull
  public final LinearLayout vrCarTopLayout;

  private FullscreenVrWebviewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView appTopBannerLeftText, @NonNull BaseWebView informationAdWebview,
      @NonNull ImageView vrCarShareImg, @NonNull LinearLayout vrCarTopLayout) {
    this.rootView = rootView;
    this.appTopBannerLeftText = appTopBannerLeftText;
    this.informationAdWebview = informationAdWebview;
    this.vrCarShareImg = vrCarShareImg;
    this.vrCarTopLayout = vrCarTopLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullscreenVrWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullscreenVrWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.fullscreen_vr_webview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullscreenVrWebviewLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup so that the error path after the block can report which ID failed.
    int id;
    missingId: {
      id = R.id.app_top_banner_left_text;
      ImageView appTopBannerLeftText = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerLeftText == null) {
        break missingId;
      }

      id = R.id.information_ad_webview;
      BaseWebView informationAdWebview = ViewBindings.findChildViewById(rootView, id);
      if (informationAdWebview == null) {
        break missingId;
      }

      id = R.id.vr_car_share_img;
      ImageView vrCarShareImg = ViewBindings.findChildViewById(rootView, id);
      if (vrCarShareImg == null) {
        break missingId;
      }

      id = R.id.vr_car_top_layout;
      LinearLayout vrCarTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (vrCarTopLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new FullscreenVrWebviewLayoutBinding((RelativeLayout) rootView, appTopBannerLeftText,
          informationAdWebview, vrCarShareImg, vrCarTopLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
