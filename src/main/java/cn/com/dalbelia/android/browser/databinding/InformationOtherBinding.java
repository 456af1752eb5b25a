/*
 * Inflates or wraps the information_other layout and exposes five of its child views and the
 * RelativeLayout root as final fields. Both inflate overloads hand the new root to bind, which
 * also works on a tree inflated elsewhere. bind looks up each view by id in a fixed order and
 * constructs the binding only when all are found, so no field is ever null. The first missing id
 * ends the search and is reported in a NullPointerException.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class InformationOtherBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to RelativeLayout, so a layout with a
   * different root type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView adScrollImage;

  @NonNull
  public final CustomException exceptionView;

  @NonNull
  public final HomeRecyclerView informationChannelList;

  @NonNull
  public final SmartRefreshLayout layoutSmartRefresh;

  @NonNull
  public final CommonRefreshHeaderView listRefreshHeader;

  private InformationOtherBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView adScrollImage, @NonNull CustomException exceptionView,
      @NonNull HomeRecyclerView informationChannelList,
      @NonNull SmartRefreshLayout layoutSmartRefresh,
      @NonNull CommonRefreshHeaderView listRefreshHeader) {
    this.rootView = rootView;
    this.adScrollImage = adScrollImage;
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
  public static InformationOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to be resolved against, and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded, so the inflater uses parent only for layout params;
    // attaching happens below and needs a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.information_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationOtherBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the throw, and id still holds the id
    // that was being searched for.
    missingId: {
      id = R.id.ad_scroll_image;
      ImageView adScrollImage = ViewBindings.findChildViewById(rootView, id);
      if (adScrollImage == null) {
        break missingId;
      }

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

      return new InformationOtherBinding((RelativeLayout) rootView, adScrollImage, exceptionView,
          informationChannelList, layoutSmartRefresh, listRefreshHeader);
    }
    // For example, if ad_scroll_image is found but exceptionView is not, id is R.id.exceptionView
    // here and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
