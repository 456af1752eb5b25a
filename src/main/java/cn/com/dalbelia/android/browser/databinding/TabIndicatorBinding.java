/*
 * Turns the tab_indicator layout into an object with typed fields. inflate builds the tree and
 * hands the root to bind. bind casts the root to LinearLayout and then looks up tab_icon and
 * tab_titile. It throws a NullPointerException with the first absent ID's name, or returns a
 * binding over all three views.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.CustomLottieAnimationView;

public final class TabIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same LinearLayout as the root; no ID lookup fills it.
   */
  @NonNull
  public final LinearLayout appMainTabItemBackground;

  @NonNull
  public final CustomLottieAnimationView tabIcon;

  @NonNull
  public final TextView tabTitile;

  private TabIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appMainTabItemBackground, @NonNull CustomLottieAnimationView tabIcon,
      @NonNull TextView tabTitile) {
    this.rootView = rootView;
    this.appMainTabItemBackground = appMainTabItemBackground;
    this.tabIcon = tabIcon;
    this.tabTitile = tabTitile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params come from no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabIndicatorBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when both children exist.
      LinearLayout appMainTabItemBackground = (LinearLayout) rootView;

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

      return new TabIndicatorBinding((LinearLayout) rootView, appMainTabItemBackground, tabIcon,
          tabTitile);
    }
    // With tab_icon present but tab_titile absent, id is R.id.tab_titile here and the message
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
