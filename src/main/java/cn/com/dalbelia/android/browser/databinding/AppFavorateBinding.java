/*
 * Binds app_favorate, a LinearLayout root that contains a TabPageIndicatorFivePointZeroStyle and a
 * ViewPager. The root is also exposed as linearLayout. inflate creates the views and hands the
 * root to bind, which finds the two children by id and throws if either is absent. The root field
 * is not searched for, so it cannot be reported missing.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.pageindicator.TabPageIndicatorFivePointZeroStyle;

public final class AppFavorateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabPageIndicatorFivePointZeroStyle indicator;

  /**
   * The same object as rootView, not a nested LinearLayout.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ViewPager viewpager;

  private AppFavorateBinding(@NonNull LinearLayout rootView,
      @NonNull TabPageIndicatorFivePointZeroStyle indicator, @NonNull LinearLayout linearLayout,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.linearLayout = linearLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root is detached and has no container layout params.
   */
  @NonNull
  public static AppFavorateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attaching, parent must be non-null for addView. The inflate call itself always has
   * attachment off.
   */
  @NonNull
  public static AppFavorateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_favorate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFavorateBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Order is indicator then viewpager. If only the ViewPager is absent, id has been set to
    // R.id.viewpager and the message names id/viewpager.
    missingId: {
      id = R.id.indicator;
      TabPageIndicatorFivePointZeroStyle indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // Obtained by casting the root, not by lookup, so id still holds R.id.indicator during this
      // step.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // linearLayout and rootView refer to one view. A non-LinearLayout root throws
      // ClassCastException here.
      return new AppFavorateBinding((LinearLayout) rootView, indicator, linearLayout, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
