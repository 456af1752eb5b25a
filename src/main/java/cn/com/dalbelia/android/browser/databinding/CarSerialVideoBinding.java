/*
 * Binds the car_serial_video layout, whose RelativeLayout root holds a single
 * PullToRefreshListView. inflate builds the tree and calls bind. bind requires the
 * information_channel_list id under the root and otherwise throws with that id's name.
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
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

public final class CarSerialVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PullToRefreshListView informationChannelList;

  private CarSerialVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull PullToRefreshListView informationChannelList) {
    this.rootView = rootView;
    this.informationChannelList = informationChannelList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarSerialVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarSerialVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is added by addView when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.car_serial_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarSerialVideoBinding bind(@NonNull View rootView) {
    int id;
    PullToRefreshListView informationChannelList;
    id = R.id.information_channel_list;
    // The result is cast on assignment, so a view of another class under this id gives
    // ClassCastException rather than the missing-view message.
    informationChannelList = ViewBindings.findChildViewById(rootView, id);
    if (informationChannelList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast runs after the lookup, so a non-RelativeLayout root is reported only once the
    // list view has been found.
    return new CarSerialVideoBinding((RelativeLayout) rootView, informationChannelList);
  }
}
