/*
 * Binds the full_screen_activity layout by looking up sixteen child views by resource ID and
 * keeping them as final typed fields beside the root RelativeLayout. Both inflate overloads end in
 * bind, which checks each ID in a fixed order and builds the object only after every lookup
 * succeeds. If any view is absent, bind throws a NullPointerException that names the first missing
 * ID, so a layout edit that drops or renames one of these IDs fails when binding rather than later
 * at first use.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.bbs.common.ScaleAnimationImageView;
import cn.com.fentara.android.common.webview.BaseWebView;

public final class FullScreenActivityBinding implements ViewBinding {
  /**
   * Root of the bound tree: the very view passed to bind, cast to RelativeLayout, so getRoot hands
   * back that same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appCloseImg;

  @NonNull
  public final ImageView appNextImg;

  @NonNull
  public final ImageView appPreImg;

  @NonNull
  public final ImageView appRefreshImg;

  @NonNull
  public final ImageView appShareImg;

  @NonNull
  public final TextView appTopBannerLeftText;

  @NonNull
  public final ScaleAnimationImageView appTopBannerRightImage;

  @NonNull
  public final TextView appTopBannerRightText;

  /**
   * Holds the ViewStub itself, and a stub removes itself from the hierarchy when inflated, so
   * after that this field still points at the detached stub and not at the view that replaced it.
   */
  @NonNull
  public final ViewStub exceptionHolder;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout pageBottomLayout;

  @NonNull
  public final FrameLayout pageCenterLayout;

  @NonNull
  public final TextView pageTittle;

  @NonNull
  public final RelativeLayout pageTopLayout;

  @NonNull
  public final BaseWebView pageWebview;

  @NonNull
  public final LinearLayout right;

  /**
   * Private, so bind is the only way to build an instance; it stores views that bind has already
   * checked, and no field changes afterwards.
   */
  private FullScreenActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView appCloseImg,
      @NonNull ImageView appNextImg, @NonNull ImageView appPreImg,
      @NonNull ImageView appRefreshImg, @NonNull ImageView appShareImg,
      @NonNull TextView appTopBannerLeftText,
      @NonNull ScaleAnimationImageView appTopBannerRightImage,
      @NonNull TextView appTopBannerRightText, @NonNull ViewStub exceptionHolder,
      @NonNull View line, @NonNull LinearLayout pageBottomLayout,
      @NonNull FrameLayout pageCenterLayout, @NonNull TextView pageTittle,
      @NonNull RelativeLayout pageTopLayout, @NonNull BaseWebView pageWebview,
      @NonNull LinearLayout right) {
    this.rootView = rootView;
    this.appCloseImg = appCloseImg;
    this.appNextImg = appNextImg;
    this.appPreImg = appPreImg;
    this.appRefreshImg = appRefreshImg;
    this.appShareImg = appShareImg;
    this.appTopBannerLeftText = appTopBannerLeftText;
    this.appTopBannerRightImage = appTopBannerRightImage;
    this.appTopBannerRightText = appTopBannerRightText;
    this.exceptionHolder = exceptionHolder;
    this.line = line;
    this.pageBottomLayout = pageBottomLayout;
    this.pageCenterLayout = pageCenterLayout;
    this.pageTittle = pageTittle;
    this.pageTopLayout = pageTopLayout;
    this.pageWebview = pageWebview;
    this.right = right;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a parent
   * until a caller adds it somewhere.
   */
  @NonNull
  public static FullScreenActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but the parent is still passed so that the root's
    // layout params come from it; attaching is done by hand below, and with attachToParent true
    // the parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.full_screen_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenActivityBinding bind(@NonNull View rootView) {
    // Set just before every lookup, so that when a lookup fails and control leaves the block it
    // still holds the ID that was not found.
    int id;
    // Every failed lookup breaks out of this labeled block to the shared error path after it,
    // which skips the constructor.
    missingId: {
      // Lookups run in this order and stop at the first miss; if both app_next_img and line are
      // absent, only app_next_img is reported.
      id = R.id.app_close_img;
      ImageView appCloseImg = ViewBindings.findChildViewById(rootView, id);
      if (appCloseImg == null) {
        break missingId;
      }

      id = R.id.app_next_img;
      ImageView appNextImg = ViewBindings.findChildViewById(rootView, id);
      if (appNextImg == null) {
        break missingId;
      }

      id = R.id.app_pre_img;
      ImageView appPreImg = ViewBindings.findChildViewById(rootView, id);
      if (appPreImg == null) {
        break missingId;
      }

      id = R.id.app_refresh_img;
      ImageView appRefreshImg = ViewBindings.findChildViewById(rootView, id);
      if (appRefreshImg == null) {
        break missingId;
      }

      id = R.id.app_share_img;
      ImageView appShareImg = ViewBindings.findChildViewById(rootView, id);
      if (appShareImg == null) {
        break missingId;
      }

      id = R.id.app_top_banner_left_text;
      TextView appTopBannerLeftText = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerLeftText == null) {
        break missingId;
      }

      id = R.id.app_top_banner_right_image;
      ScaleAnimationImageView appTopBannerRightImage = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerRightImage == null) {
        break missingId;
      }

      id = R.id.app_top_banner_right_text;
      TextView appTopBannerRightText = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerRightText == null) {
        break missingId;
      }

      id = R.id.exceptionHolder;
      ViewStub exceptionHolder = ViewBindings.findChildViewById(rootView, id);
      if (exceptionHolder == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.page_bottom_layout;
      LinearLayout pageBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageBottomLayout == null) {
        break missingId;
      }

      id = R.id.page_center_layout;
      FrameLayout pageCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageCenterLayout == null) {
        break missingId;
      }

      id = R.id.page_tittle;
      TextView pageTittle = ViewBindings.findChildViewById(rootView, id);
      if (pageTittle == null) {
        break missingId;
      }

      id = R.id.page_top_layout;
      RelativeLayout pageTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageTopLayout == null) {
        break missingId;
      }

      id = R.id.page_webview;
      BaseWebView pageWebview = ViewBindings.findChildViewById(rootView, id);
      if (pageWebview == null) {
        break missingId;
      }

      id = R.id.right;
      LinearLayout right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout, even when
      // all the IDs are present.
      return new FullScreenActivityBinding((RelativeLayout) rootView, appCloseImg, appNextImg,
          appPreImg, appRefreshImg, appShareImg, appTopBannerLeftText, appTopBannerRightImage,
          appTopBannerRightText, exceptionHolder, line, pageBottomLayout, pageCenterLayout,
          pageTittle, pageTopLayout, pageWebview, right);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full name, in
    // the form package:id/name, so the message names the layout entry to look for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
