/*
 * Binds three views that a layout adds straight into a caller-supplied parent: a HomeRecyclerView,
 * a SmartRefreshLayout and a CommonRefreshHeaderView. Unlike the item bindings, there is no
 * parentless inflate and no attach flag. inflate always attaches and then binds the parent itself,
 * so getRoot returns that parent rather than a view the layout created.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.home.HomeRecyclerView;
import cn.com.fentara.android.common.widget.refreshweb.CommonRefreshHeaderView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class InformationChannelsBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever parent was passed to inflate, or whatever view was
   * passed to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final HomeRecyclerView informationChannelList;

  @NonNull
  public final SmartRefreshLayout layoutSmartRefresh;

  @NonNull
  public final CommonRefreshHeaderView listRefreshHeader;

  private InformationChannelsBinding(@NonNull View rootView,
      @NonNull HomeRecyclerView informationChannelList,
      @NonNull SmartRefreshLayout layoutSmartRefresh,
      @NonNull CommonRefreshHeaderView listRefreshHeader) {
    this.rootView = rootView;
    this.informationChannelList = informationChannelList;
    this.layoutSmartRefresh = layoutSmartRefresh;
    this.listRefreshHeader = listRefreshHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this check makes a null parent fail at once with a
    // message naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent. Its return value is unused
    // because bind then searches parent.
    inflater.inflate(R.layout.information_channels, parent);
    return bind(parent);
  }

  @NonNull
  public static InformationChannelsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // id holds the ID being looked up when a break occurs. For example, if list_refresh_header is
    // missing, the first two lookups succeed and the exception names list_refresh_header.
    missingId: {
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

      // No cast is applied, so bind accepts a root of any View type.
      return new InformationChannelsBinding(rootView, informationChannelList, layoutSmartRefresh,
          listRefreshHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
