/*
 * Wraps a view tree with a LinearLayout root and gives typed access to four of its children: a
 * frame, a tab indicator, a relative layout and a ViewPager. Either inflate overload builds the
 * tree and passes it to bind. bind finds every required child first and only then creates the
 * instance, so callers can also bind a tree they inflated themselves.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.pageindicator.TabPageIndicator;

public final class AppFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TabPageIndicator friendIndicator;

  @NonNull
  public final RelativeLayout friendLayout;

  @NonNull
  public final ViewPager friendViewpager;

  private AppFriendBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull TabPageIndicator friendIndicator, @NonNull RelativeLayout friendLayout,
      @NonNull ViewPager friendViewpager) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.friendIndicator = friendIndicator;
    this.friendLayout = friendLayout;
    this.friendViewpager = friendViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates detached and adds the view itself, so the inflated view is what gets bound,
    // not the parent; with attachToParent true a null parent throws in addView.
    View root = inflater.inflate(R.layout.app_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFriendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.frameLayout;
      // Lookups run in a fixed order, so when several views are missing only the first in this
      // order is reported.
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.friend_indicator;
      TabPageIndicator friendIndicator = ViewBindings.findChildViewById(rootView, id);
      if (friendIndicator == null) {
        break missingId;
      }

      id = R.id.friend_layout;
      RelativeLayout friendLayout = ViewBindings.findChildViewById(rootView, id);
      if (friendLayout == null) {
        break missingId;
      }

      id = R.id.friend_viewpager;
      ViewPager friendViewpager = ViewBindings.findChildViewById(rootView, id);
      if (friendViewpager == null) {
        break missingId;
      }

      // The root is cast only after all four children are found; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new AppFriendBinding((LinearLayout) rootView, frameLayout, friendIndicator,
          friendLayout, friendViewpager);
    }
    // Example: if the frame is found but friend_indicator is not, id still holds
    // R.id.friend_indicator, and the message ends with its full name in
    // package:id/friend_indicator form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
