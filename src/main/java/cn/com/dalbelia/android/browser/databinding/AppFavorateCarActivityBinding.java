/*
 * Binds app_favorate_car_activity, a RelativeLayout root containing a PullToRefreshListView, a
 * FrameLayout, a RelativeLayout and an included layout. The included layout is exposed through its
 * own AppTopBannerBinding rather than as a raw view. inflate builds the tree and calls bind. bind
 * looks up the four children in order, binds the included root as a nested step, and returns only
 * when all of them succeeded.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

public final class AppFavorateCarActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PullToRefreshListView favorateListview;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * A nested binding, so its own child views are reached through this object and its root through
   * its getRoot.
   */
  @NonNull
  public final AppTopBannerBinding informationArticleTopLayout;

  @NonNull
  public final RelativeLayout otherNoData;

  /**
   * Accepts the already bound AppTopBannerBinding, not the raw included view.
   */
  private AppFavorateCarActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull PullToRefreshListView favorateListview, @NonNull FrameLayout frameLayout,
      @NonNull AppTopBannerBinding informationArticleTopLayout,
      @NonNull RelativeLayout otherNoData) {
    this.rootView = rootView;
    this.favorateListview = favorateListview;
    this.frameLayout = frameLayout;
    this.informationArticleTopLayout = informationArticleTopLayout;
    this.otherNoData = otherNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached root that carries no parent layout params.
   */
  @NonNull
  public static AppFavorateCarActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Supply a non-null parent whenever attachToParent is true, since the root is added with addView
   * after inflation.
   */
  @NonNull
  public static AppFavorateCarActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_favorate_car_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFavorateCarActivityBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Lookups run favorate_listview, frameLayout, information_article_top_layout, other_no_data. A
    // null from any of them breaks out with id naming that view.
    missingId: {
      id = R.id.favorate_listview;
      PullToRefreshListView favorateListview = ViewBindings.findChildViewById(rootView, id);
      if (favorateListview == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // Only the included layout's root view is checked here. Its inner children are validated by
      // the nested bind on the next step.
      id = R.id.information_article_top_layout;
      View informationArticleTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (informationArticleTopLayout == null) {
        break missingId;
      }
      // Any exception thrown by AppTopBannerBinding.bind propagates from here without reaching the
      // missing-id message below. other_no_data is checked only after this nested bind returns.
      AppTopBannerBinding binding_informationArticleTopLayout = AppTopBannerBinding.bind(informationArticleTopLayout);

      id = R.id.other_no_data;
      RelativeLayout otherNoData = ViewBindings.findChildViewById(rootView, id);
      if (otherNoData == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new AppFavorateCarActivityBinding((RelativeLayout) rootView, favorateListview,
          frameLayout, binding_informationArticleTopLayout, otherNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
