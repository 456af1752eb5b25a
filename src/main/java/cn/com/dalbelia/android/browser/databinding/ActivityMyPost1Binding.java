/*
 * Wraps the activity_my_post_1 layout, whose root is a LinearLayout, and exposes its nine child
 * views as final fields. Both inflate overloads pass the new tree to bind. bind looks up each ID
 * in a fixed order, stops at the first one not found, and throws a NullPointerException naming it.
 * Only when all nine are present does it call the private constructor, so every field of a binding
 * is non-null.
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

public final class ActivityMyPost1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appTopBannerLeft;

  @NonNull
  public final TextView appTopBannerMenu;

  @NonNull
  public final TextView appTopBannerTitle;

  /**
   * The banner views above and this layout are looked up independently among the descendants of
   * rootView, so a view nested inside this RelativeLayout is still found.
   */
  @NonNull
  public final RelativeLayout libAppTopBannerSimpleLayout;

  @NonNull
  public final TextView post;

  @NonNull
  public final ViewPagerIndicator privateMessageIndicator;

  /**
   * viewBack and viewCollect are typed as plain View, so any widget type with these IDs satisfies
   * the lookup and no cast can fail.
   */
  @NonNull
  public final View viewBack;

  @NonNull
  public final View viewCollect;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, after checking each argument, so no validation is repeated here.
   */
  private ActivityMyPost1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView appTopBannerLeft, @NonNull TextView appTopBannerMenu,
      @NonNull TextView appTopBannerTitle, @NonNull RelativeLayout libAppTopBannerSimpleLayout,
      @NonNull TextView post, @NonNull ViewPagerIndicator privateMessageIndicator,
      @NonNull View viewBack, @NonNull View viewCollect, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appTopBannerLeft = appTopBannerLeft;
    this.appTopBannerMenu = appTopBannerMenu;
    this.appTopBannerTitle = appTopBannerTitle;
    this.libAppTopBannerSimpleLayout = libAppTopBannerSimpleLayout;
    this.post = post;
    this.privateMessageIndicator = privateMessageIndicator;
    this.viewBack = viewBack;
    this.viewCollect = viewCollect;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPost1Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPost1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the root, not the parent, always goes
    // to bind.
    View root = inflater.inflate(R.layout.activity_my_post_1, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPost1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The ID is written before each lookup, so after a break it holds the first missing view. For
    // example, if post is absent, the five lookups before it succeed, id stays on R.id.post, and
    // the four after it never run.
    missingId: {
      id = R.id.app_top_banner_left;
      ImageView appTopBannerLeft = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerLeft == null) {
        break missingId;
      }

      id = R.id.app_top_banner_menu;
      TextView appTopBannerMenu = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerMenu == null) {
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

      id = R.id.post;
      TextView post = ViewBindings.findChildViewById(rootView, id);
      if (post == null) {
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

      id = R.id.view_collect;
      View viewCollect = ViewBindings.findChildViewById(rootView, id);
      if (viewCollect == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityMyPost1Binding((LinearLayout) rootView, appTopBannerLeft,
          appTopBannerMenu, appTopBannerTitle, libAppTopBannerSimpleLayout, post,
          privateMessageIndicator, viewBack, viewCollect, viewPager);
    }
    // Converts the ID into its package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
