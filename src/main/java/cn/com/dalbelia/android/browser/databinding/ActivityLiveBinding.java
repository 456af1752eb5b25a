/*
 * Binds the activity_live layout: a top banner of one text view and two image views, a BaseWebView
 * for content, and a CustomException view. bind finds these five by id and exposes the
 * ConstraintLayout root both through getRoot and as the root field. The inflate overloads inflate
 * the layout and delegate to bind, which either returns a fully populated binding or throws naming
 * the first id it could not find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.webview.BaseWebView;
import cn.com.fentara.android.common.widget.CustomException;

public final class ActivityLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appTopBannerCentreText;

  @NonNull
  public final ImageView appTopBannerLeftText;

  @NonNull
  public final ImageView appTopBannerRightImage;

  @NonNull
  public final BaseWebView liveContent;

  @NonNull
  public final CustomException liveException;

  /**
   * Refers to the same ConstraintLayout object as rootView and getRoot(), so changes through
   * either reference affect one view.
   */
  @NonNull
  public final ConstraintLayout root;

  private ActivityLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appTopBannerCentreText, @NonNull ImageView appTopBannerLeftText,
      @NonNull ImageView appTopBannerRightImage, @NonNull BaseWebView liveContent,
      @NonNull CustomException liveException, @NonNull ConstraintLayout root) {
    // rootView and root receive the same object from bind, so the two stay identical for the life
    // of the binding.
    this.rootView = rootView;
    this.appTopBannerCentreText = appTopBannerCentreText;
    this.appTopBannerLeftText = appTopBannerLeftText;
    this.appTopBannerRightImage = appTopBannerRightImage;
    this.liveContent = liveContent;
    this.liveException = liveException;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout params. Attaching happens separately
    // through addView when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.app_top_banner_centre_text;
      TextView appTopBannerCentreText = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerCentreText == null) {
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

      id = R.id.live_content;
      BaseWebView liveContent = ViewBindings.findChildViewById(rootView, id);
      if (liveContent == null) {
        break missingId;
      }

      id = R.id.live_exception;
      CustomException liveException = ViewBindings.findChildViewById(rootView, id);
      if (liveException == null) {
        break missingId;
      }

      // Taken from rootView directly rather than searched for, so it can never be the missing
      // view. The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ActivityLiveBinding((ConstraintLayout) rootView, appTopBannerCentreText,
          appTopBannerLeftText, appTopBannerRightImage, liveContent, liveException, root);
    }
    // id holds the last id assigned before the break. For example, if the web view is absent, id
    // is R.id.live_content, since every banner lookup before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
