/*
 * Binds the information_channel layout, whose views are inflated straight into a caller-supplied
 * parent, so the parent itself becomes the binding's root. bind then finds the one required list
 * view among the parent's descendants.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

public final class InformationChannelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PullToRefreshListView informationChannelList;

  private InformationChannelBinding(@NonNull View rootView,
      @NonNull PullToRefreshListView informationChannelList) {
    this.rootView = rootView;
    this.informationChannelList = informationChannelList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationChannelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is rejected here
    // before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the layout's views to parent and returns parent; the
    // result is not kept because bind is handed parent directly.
    inflater.inflate(R.layout.information_channel, parent);
    // The root is the parent, so getRoot returns the caller's ViewGroup rather than a newly
    // created view.
    return bind(parent);
  }

  @NonNull
  public static InformationChannelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.information_channel_list;
      PullToRefreshListView informationChannelList = ViewBindings.findChildViewById(rootView, id);
      if (informationChannelList == null) {
        break missingId;
      }

      return new InformationChannelBinding(rootView, informationChannelList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
