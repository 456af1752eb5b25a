/*
 * Binds the dealer-car layout, which has a RelativeLayout root, to seven typed children. These are
 * a progress bar, two top-banner images, an ExceptionHandlerView, a title text, a top container
 * and a BaseWebView. inflate builds the tree from R.layout.fragment_dealer_car and passes it to
 * bind. bind finds each child by id in a fixed order and either returns a binding with every field
 * set or throws naming the first missing id. The object only holds these references; it sets up no
 * view state.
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

public final class FragmentDealerCarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar appProgressbar;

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
   * Private, so every instance comes from bind after all seven lookups have succeeded.
   */
  private FragmentDealerCarBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentDealerCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with a null parent; the returned root has no parent until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDealerCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not parent. When
    // attachToParent is true, addView attaches it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_dealer_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDealerCarBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error path with its id.
    int id;
    // id is set before each lookup and left unchanged on a break. For example, if app_progressbar
    // is found but app_top_banner_left_text is missing, the exception names
    // app_top_banner_left_text. Later children are not checked once one fails.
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

      id = R.id.web;
      BaseWebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // The cast holds only when the bound view's root is a RelativeLayout; any other type throws
      // ClassCastException here.
      return new FragmentDealerCarBinding((RelativeLayout) rootView, appProgressbar,
          appTopBannerLeftText, appTopBannerRightImage, emptyTv, title, topLayout, web);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
