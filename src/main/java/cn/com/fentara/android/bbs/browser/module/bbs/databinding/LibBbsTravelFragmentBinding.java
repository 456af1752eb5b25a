/*
 * Wraps a FrameLayout-rooted layout that holds a PullToRefreshListView and a CustomException view.
 * inflate builds the tree and passes it to bind, which checks both children, the list first,
 * before wrapping them in an immutable holder.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.common.widget.CustomException;
import cn.com.fentara.android.bbs.common.widget.refreshlist.PullToRefreshListView;

public final class LibBbsTravelFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PullToRefreshListView bbsTravelRecommendList;

  @NonNull
  public final CustomException exceptionView;

  private LibBbsTravelFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull PullToRefreshListView bbsTravelRecommendList, @NonNull CustomException exceptionView) {
    this.rootView = rootView;
    this.bbsTravelRecommendList = bbsTravelRecommendList;
    this.exceptionView = exceptionView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBbsTravelFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBbsTravelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root matching layout parameters.
    // Attaching is done on the next line only on request, so parent must then be non-null.
    View root = inflater.inflate(R.layout.lib_bbs_travel_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBbsTravelFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view; if both are
    // absent, only the list is reported.
    missingId: {
      id = R.id.bbs_travel_recommend_list;
      PullToRefreshListView bbsTravelRecommendList = ViewBindings.findChildViewById(rootView, id);
      if (bbsTravelRecommendList == null) {
        break missingId;
      }

      // Same ID name as in LibBbsSquareLayoutBinding; the search stays within this root.
      id = R.id.exceptionView;
      CustomException exceptionView = ViewBindings.findChildViewById(rootView, id);
      if (exceptionView == null) {
        break missingId;
      }

      // A root of a type other than FrameLayout throws ClassCastException here.
      return new LibBbsTravelFragmentBinding((FrameLayout) rootView, bbsTravelRecommendList,
          exceptionView);
    }
    // The message ends with the name of the first missing ID, as package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
