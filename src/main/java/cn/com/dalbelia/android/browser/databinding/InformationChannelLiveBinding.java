/*
 * Binds a layout under a RelativeLayout root that holds a CustomException view, a HomeRecyclerView
 * list, a SmartRefreshLayout and a CommonRefreshHeaderView, and hands out typed references to all
 * four. Both inflate overloads inflate detached, add the root to a parent only on request, and
 * finish in bind. bind looks the views up in a fixed order and stops at the first absent one,
 * throwing a NullPointerException that carries that view's resource name.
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

public final class InformationChannelLiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomException exceptionView;

  @NonNull
  public final HomeRecyclerView informationChannelList;

  @NonNull
  public final SmartRefreshLayout layoutSmartRefresh;

  @NonNull
  public final CommonRefreshHeaderView listRefreshHeader;

  private InformationChannelLiveBinding(@NonNull RelativeLayout rootView,
                                        @NonNull CustomException exceptionView,
                                        @NonNull HomeRecyclerView informationChannelList,
                                        @NonNull SmartRefreshLayout layoutSmartRefresh,
                                        @NonNull CommonRefreshHeaderView listRefreshHeader) {
    this.rootView = rootView;
    this.exceptionView = exceptionView;
    this.informationChannelList = informationChannelList;
    this.layoutSmartRefresh = layoutSmartRefresh;
    this.listRefreshHeader = listRefreshHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationChannelLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationChannelLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the call returns this layout's root and not parent. Attaching
    // is done below, only when requested, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.information_channel_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationChannelLiveBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id set for the error below.
    int id;
    // Example: if exceptionView and information_channel_list are found but layout_smart_refresh is
    // absent, id is R.id.layout_smart_refresh at the break. The header lookup never runs, and the
    // message names the refresh layout.
    missingId: {
      id = R.id.exceptionView;
      CustomException exceptionView = ViewBindings.findChildViewById(rootView, id);
      if (exceptionView == null) {
        break missingId;
      }

      id = R.id.information_channel_list;
      HomeRecyclerView informationChannelList = ViewBindings.findChildViewById(rootView, id);
      if (informationChannelList == null) {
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

      // Every lookup searches from rootView rather than from layoutSmartRefresh, so the list and
      // header are found wherever they sit below the root. The root cast happens only after all
      // four lookups succeed.
      return new InformationChannelLiveBinding((RelativeLayout) rootView, exceptionView,
          informationChannelList, layoutSmartRefresh, listRefreshHeader);
    }
    // Only a break reaches here, so id holds the first missing view. getResourceName turns it into
    // a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
