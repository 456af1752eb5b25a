/*
 * Binds the pull_and_refresh_listview layout, whose root is itself a PullToRefreshListView with no
 * children looked up. bind does no id search: it checks rootView for null, casts it, and stores
 * the same object as both rootView and pulltorefreshListview.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

public final class PullAndRefreshListviewBinding implements ViewBinding {
  @NonNull
  private final PullToRefreshListView rootView;

  /**
   * The same instance as rootView; both names point at the layout's root.
   */
  @NonNull
  public final PullToRefreshListView pulltorefreshListview;

  private PullAndRefreshListviewBinding(@NonNull PullToRefreshListView rootView,
      @NonNull PullToRefreshListView pulltorefreshListview) {
    this.rootView = rootView;
    this.pulltorefreshListview = pulltorefreshListview;
  }

  @Override
  @NonNull
  public PullToRefreshListView getRoot() {
    return rootView;
  }

  @NonNull
  public static PullAndRefreshListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PullAndRefreshListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pull_and_refresh_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PullAndRefreshListviewBinding bind(@NonNull View rootView) {
    // This explicit check stands in for the id lookups the other bindings use, since there are no
    // children to find. A null root fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    PullToRefreshListView pulltorefreshListview = (PullToRefreshListView) rootView;

    return new PullAndRefreshListviewBinding((PullToRefreshListView) rootView,
        pulltorefreshListview);
  }
}
