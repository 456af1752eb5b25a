/*
 * Turns the tab_indicator_for_infocenter layout into an object with typed fields. inflate builds
 * the tree and passes the root to bind. bind looks up app_message_mark, tab_icon, tab_titile and
 * tv_app_message_mark in that order. It returns a binding only when all four are found, and
 * otherwise throws a NullPointerException naming the first missing one. Unlike
 * TabIndicatorBinding, no field aliases the root.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.CustomLottieAnimationView;

/**
 * The private constructor means instances come only from bind, after every lookup has succeeded.
 */
public final class TabIndicatorForInfocenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appMessageMark;

  @NonNull
  public final CustomLottieAnimationView tabIcon;

  @NonNull
  public final TextView tabTitile;

  @NonNull
  public final TextView tvAppMessageMark;

  private TabIndicatorForInfocenterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView appMessageMark, @NonNull CustomLottieAnimationView tabIcon,
      @NonNull TextView tabTitile, @NonNull TextView tvAppMessageMark) {
    this.rootView = rootView;
    this.appMessageMark = appMessageMark;
    this.tabIcon = tabIcon;
    this.tabTitile = tabTitile;
    this.tvAppMessageMark = tvAppMessageMark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabIndicatorForInfocenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the result is a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabIndicatorForInfocenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, which bind needs.
    // The parent still shapes its layout params.
    View root = inflater.inflate(R.layout.tab_indicator_for_infocenter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabIndicatorForInfocenterBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.app_message_mark;
      ImageView appMessageMark = ViewBindings.findChildViewById(rootView, id);
      if (appMessageMark == null) {
        break missingId;
      }

      id = R.id.tab_icon;
      CustomLottieAnimationView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.tab_titile;
      TextView tabTitile = ViewBindings.findChildViewById(rootView, id);
      if (tabTitile == null) {
        break missingId;
      }

      id = R.id.tv_app_message_mark;
      TextView tvAppMessageMark = ViewBindings.findChildViewById(rootView, id);
      if (tvAppMessageMark == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all four lookups succeed, so a root of another
      // type throws ClassCastException here rather than the missing-ID error.
      return new TabIndicatorForInfocenterBinding((LinearLayout) rootView, appMessageMark, tabIcon,
          tabTitile, tvAppMessageMark);
    }
    // If every child but tv_app_message_mark is present, id holds R.id.tv_app_message_mark and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
