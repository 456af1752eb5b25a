/*
 * Wraps the read-history fragment layout, a RelativeLayout root with a loading FrameLayout and a
 * PageListView, as two public final fields. inflate builds the view tree and passes it to bind.
 * bind can also be called on a tree inflated elsewhere. It resolves both children by id, so a
 * binding exists only when neither is missing.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.common.pagelistview.PageListView;

public final class LibBbsReadHistoryFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flayoutLoading;

  @NonNull
  public final PageListView plvReadHistory;

  private LibBbsReadHistoryFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flayoutLoading, @NonNull PageListView plvReadHistory) {
    this.rootView = rootView;
    this.flayoutLoading = flayoutLoading;
    this.plvReadHistory = plvReadHistory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBbsReadHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBbsReadHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachment off even when a parent is given. The parent then only
    // supplies layout parameters, and the method returns the layout root itself rather than the
    // parent. Attaching is done by hand just below, and a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.lib_bbs_read_history_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBbsReadHistoryFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.flayout_loading;
      FrameLayout flayoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (flayoutLoading == null) {
        break missingId;
      }

      id = R.id.plv_readHistory;
      PageListView plvReadHistory = ViewBindings.findChildViewById(rootView, id);
      if (plvReadHistory == null) {
        break missingId;
      }

      return new LibBbsReadHistoryFragmentBinding((RelativeLayout) rootView, flayoutLoading,
          plvReadHistory);
    }
    // id keeps the last value tried, so the message names the first missing view; with both views
    // absent it is flayout_loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
