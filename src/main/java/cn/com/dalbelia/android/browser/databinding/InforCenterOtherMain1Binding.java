/*
 * Binds the infor_center_other_main_1 layout to six typed final fields; its RelativeLayout root
 * holds a web view and the views around it. inflate creates the tree, optionally attaches it to a
 * parent, and passes it to bind. bind resolves all six ids and constructs the instance, or throws
 * naming the first id that has no view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.serial.ui.ExceptionHandlerView;
import cn.com.fentara.android.common.webview.CommonBridgeWebView;

import com.airbnb.lottie.LottieAnimationView;

public final class InforCenterOtherMain1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the Lottie library's LottieAnimationView, so the view under app_progressbar must be
   * of that class.
   */
  @NonNull
  public final LottieAnimationView appProgressbar;

  @NonNull
  public final ImageView appTopBannerLeftText;

  @NonNull
  public final ExceptionHandlerView emptyTv;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final CommonBridgeWebView web;

  private InforCenterOtherMain1Binding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView appProgressbar, @NonNull ImageView appTopBannerLeftText,
      @NonNull ExceptionHandlerView emptyTv, @NonNull TextView title,
      @NonNull ConstraintLayout topLayout, @NonNull CommonBridgeWebView web) {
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
  public static InforCenterOtherMain1Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, nothing is attached and no parent layout parameters
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InforCenterOtherMain1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root, not the parent, and
    // bind looks up ids beneath it.
    View root = inflater.inflate(R.layout.infor_center_other_main_1, parent, false);
    // Attaching happens only here and only when asked, and parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InforCenterOtherMain1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids are checked from app_progressbar to web. If, say, only web is missing, five lookups
    // succeed and id is left at R.id.web for the exception message.
    missingId: {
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
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.web;
      CommonBridgeWebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // Requires a RelativeLayout root for the cast to succeed.
      return new InforCenterOtherMain1Binding((RelativeLayout) rootView, appProgressbar,
          appTopBannerLeftText, emptyTv, title, topLayout, web);
    }
    // Reached only by a break, so the exception always names an id that bind actually searched
    // for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
