/*
 * Gives typed access to the fragment_focus layout: a RelativeLayout root holding an exception
 * view, a HomeRecyclerView, a SmartRefreshLayout and a CommonRefreshHeaderView. Both inflate
 * variants defer to bind. bind checks the four ids in order and builds the binding only when all
 * of them exist, so no field of a returned binding is ever null.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.home.HomeRecyclerView;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.refreshweb.CommonRefreshHeaderView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentFocusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomException exceptionView;

  @NonNull
  public final HomeRecyclerView focusChannelList;

  @NonNull
  public final SmartRefreshLayout layoutSmartRefresh;

  /**
   * Found by its own id under the same root as layoutSmartRefresh; the binding only holds the
   * reference and does not link the header to the refresh layout.
   */
  @NonNull
  public final CommonRefreshHeaderView listRefreshHeader;

  private FragmentFocusBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomException exceptionView, @NonNull HomeRecyclerView focusChannelList,
      @NonNull SmartRefreshLayout layoutSmartRefresh,
      @NonNull CommonRefreshHeaderView listRefreshHeader) {
    this.rootView = rootView;
    this.exceptionView = exceptionView;
    this.focusChannelList = focusChannelList;
    this.layoutSmartRefresh = layoutSmartRefresh;
    this.listRefreshHeader = listRefreshHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFocusBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent layout params and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_focus, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent; with a null parent and attachToParent true,
      // this line throws before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFocusBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several views are missing: if
      // both exceptionView and focus_channel_list are absent, only exceptionView is named.
      id = R.id.exceptionView;
      CustomException exceptionView = ViewBindings.findChildViewById(rootView, id);
      if (exceptionView == null) {
        break missingId;
      }

      id = R.id.focus_channel_list;
      HomeRecyclerView focusChannelList = ViewBindings.findChildViewById(rootView, id);
      if (focusChannelList == null) {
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

      return new FragmentFocusBinding((RelativeLayout) rootView, exceptionView, focusChannelList,
          layoutSmartRefresh, listRefreshHeader);
    }
    // Reached only through a break, so id holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
