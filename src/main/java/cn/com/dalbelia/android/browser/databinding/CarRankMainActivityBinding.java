/*
 * Binds a LinearLayout-rooted layout with five required children: a ProgressBar, two image views,
 * a RelativeLayout and a BaseWebView. inflate hands the inflated root to bind, which resolves the
 * children by id in that order. bind returns only a binding with all five views set and otherwise
 * throws, naming the first id it could not find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.webview.BaseWebView;

public final class CarRankMainActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar appProgressbar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView exceptionImg;

  @NonNull
  public final RelativeLayout exceptionView;

  @NonNull
  public final BaseWebView web;

  private CarRankMainActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar appProgressbar, @NonNull ImageView back,
      @NonNull ImageView exceptionImg, @NonNull RelativeLayout exceptionView,
      @NonNull BaseWebView web) {
    this.rootView = rootView;
    this.appProgressbar = appProgressbar;
    this.back = back;
    this.exceptionImg = exceptionImg;
    this.exceptionView = exceptionView;
    this.web = web;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarRankMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarRankMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind casts to LinearLayout.
    // Attachment, if asked for, follows through addView and then needs a non-null parent.
    View root = inflater.inflate(R.layout.car_rank_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarRankMainActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.app_progressbar;
      ProgressBar appProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (appProgressbar == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.exception_img;
      ImageView exceptionImg = ViewBindings.findChildViewById(rootView, id);
      if (exceptionImg == null) {
        break missingId;
      }

      id = R.id.exception_view;
      RelativeLayout exceptionView = ViewBindings.findChildViewById(rootView, id);
      if (exceptionView == null) {
        break missingId;
      }

      id = R.id.web;
      // This is the last lookup; its id appears in the error only when the four earlier views were
      // all found.
      BaseWebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      return new CarRankMainActivityBinding((LinearLayout) rootView, appProgressbar, back,
          exceptionImg, exceptionView, web);
    }
    // id is the value set just before the failing lookup. For example, it is back's id when
    // app_progressbar is found but back is not, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
