/*
 * Binds the activity_hotsale_layout layout, a LinearLayout root holding a ViewPagerIndicator and a
 * ViewPager, both required. The inflate methods build the tree and pass its root to bind, which
 * finds the two by ID and builds the binding only when both exist. No link between the indicator
 * and the pager is set up here.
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
import cn.com.fentara.android.browser.module.home.ViewPagerIndicator;

public final class ActivityHotsaleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPagerIndicator hotsaleIndicator;

  @NonNull
  public final ViewPager hotsaleViewpager;

  private ActivityHotsaleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPagerIndicator hotsaleIndicator, @NonNull ViewPager hotsaleViewpager) {
    this.rootView = rootView;
    this.hotsaleIndicator = hotsaleIndicator;
    this.hotsaleViewpager = hotsaleViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotsaleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotsaleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root that bind expects. The parent, if given,
    // only supplies layout params until the addView below.
    View root = inflater.inflate(R.layout.activity_hotsale_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotsaleLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    missingId: {
      // The indicator is looked up before the pager, so when both are absent the error names
      // hotsale_indicator.
      id = R.id.hotsale_indicator;
      ViewPagerIndicator hotsaleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (hotsaleIndicator == null) {
        break missingId;
      }

      id = R.id.hotsale_viewpager;
      ViewPager hotsaleViewpager = ViewBindings.findChildViewById(rootView, id);
      if (hotsaleViewpager == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityHotsaleLayoutBinding((LinearLayout) rootView, hotsaleIndicator,
          hotsaleViewpager);
    }
    // getResourceName gives the full resource name of the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
