/*
 * Binds the activity_fragment layout: it inflates or accepts a view tree, finds four required
 * children by ID and keeps them in typed public final fields beside the root CoordinatorLayout.
 * Both inflate methods end in bind. bind is the only caller of the private constructor, so an
 * instance exists only once every lookup has succeeded, and none of its fields is null.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.information.CusNestedScrollView;
import cn.com.fentara.android.common.webview.BaseWebView;
import cn.com.fentara.android.common.widget.refreshweb.CommonRefreshHeaderView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BaseWebView activityWebview;

  @NonNull
  public final CusNestedScrollView customNestView;

  @NonNull
  public final SmartRefreshLayout layoutSmartRefresh;

  @NonNull
  public final CommonRefreshHeaderView listRefreshHeader;

  private ActivityFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseWebView activityWebview, @NonNull CusNestedScrollView customNestView,
      @NonNull SmartRefreshLayout layoutSmartRefresh,
      @NonNull CommonRefreshHeaderView listRefreshHeader) {
    this.rootView = rootView;
    this.activityWebview = activityWebview;
    this.customNestView = customNestView;
    this.layoutSmartRefresh = layoutSmartRefresh;
    this.listRefreshHeader = listRefreshHeader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the call returns the layout's own root, not the parent. The
    // parent still supplies layout params, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_fragment, parent, false);
    // With attachToParent true the parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    missingId: {
      // Lookups run in alphabetical order of ID name, so when several views are absent the error
      // names the first one: with both custom_nest_view and list_refresh_header gone, it reports
      // custom_nest_view.
      id = R.id.activity_webview;
      BaseWebView activityWebview = ViewBindings.findChildViewById(rootView, id);
      if (activityWebview == null) {
        break missingId;
      }

      id = R.id.custom_nest_view;
      CusNestedScrollView customNestView = ViewBindings.findChildViewById(rootView, id);
      if (customNestView == null) {
        break missingId;
      }

      id = R.id.layout_smart_refresh;
      SmartRefreshLayout layoutSmartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutSmartRefresh == null) {
        break missingId;
      }

      id = R.id.list_refresh_header;
      CommonRefreshHeaderView listRefreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (listRefreshHeader == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root handed to bind is a
      // CoordinatorLayout.
      return new ActivityFragmentBinding((CoordinatorLayout) rootView, activityWebview,
          customNestView, layoutSmartRefresh, listRefreshHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
