/*
 * Wraps the activity_my_post_2 layout, whose root is a LinearLayout, and exposes its six child
 * views as final fields. It has the same banner, indicator, back view and pager as the
 * activity_my_post_1 binding but no menu, post or collect views. The inflate overloads pass the
 * new tree to bind, which resolves each ID in order and constructs the binding only after all six
 * are found.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.home.ViewPagerIndicator;

/**
 * 我的发表
 */
public final class ActivityMyPost2Binding implements ViewBinding {
  /**
   * Returned by getRoot; kept private so callers reach it through the ViewBinding interface.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appTopBannerLeft;

  @NonNull
  public final TextView appTopBannerTitle;

  @NonNull
  public final RelativeLayout libAppTopBannerSimpleLayout;

  @NonNull
  public final ViewPagerIndicator privateMessageIndicator;

  /**
   * Typed as plain View, so whatever widget carries this ID is accepted without a cast.
   */
  @NonNull
  public final View viewBack;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so only bind can construct this, and only after every lookup has succeeded.
   */
  private ActivityMyPost2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView appTopBannerLeft, @NonNull TextView appTopBannerTitle,
      @NonNull RelativeLayout libAppTopBannerSimpleLayout,
      @NonNull ViewPagerIndicator privateMessageIndicator, @NonNull View viewBack,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appTopBannerLeft = appTopBannerLeft;
    this.appTopBannerTitle = appTopBannerTitle;
    this.libAppTopBannerSimpleLayout = libAppTopBannerSimpleLayout;
    this.privateMessageIndicator = privateMessageIndicator;
    this.viewBack = viewBack;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPost2Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPost2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params; attaching is done separately.
    View root = inflater.inflate(R.layout.activity_my_post_2, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent has to be non-null, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPost2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Setting id before each lookup means the value left after a break names the missing view. For
    // example, if view_back is absent, id stays on R.id.view_back and the viewPager lookup is
    // skipped.
    missingId: {
      id = R.id.app_top_banner_left;
      ImageView appTopBannerLeft = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerLeft == null) {
        break missingId;
      }

      id = R.id.app_top_banner_title;
      TextView appTopBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerTitle == null) {
        break missingId;
      }

      id = R.id.lib_app_top_banner_simple_layout;
      RelativeLayout libAppTopBannerSimpleLayout = ViewBindings.findChildViewById(rootView, id);
      if (libAppTopBannerSimpleLayout == null) {
        break missingId;
      }

      id = R.id.private_message_indicator;
      ViewPagerIndicator privateMessageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (privateMessageIndicator == null) {
        break missingId;
      }

      id = R.id.view_back;
      View viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new ActivityMyPost2Binding((LinearLayout) rootView, appTopBannerLeft,
          appTopBannerTitle, libAppTopBannerSimpleLayout, privateMessageIndicator, viewBack,
          viewPager);
    }
    // The resource name, in package:id/name form, goes into the message so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
