/*
 * Gives typed access to the information_channel_activity layout, a LinearLayout root with one
 * required list view. The inflate overloads create the tree and hand it to bind. bind looks up
 * that single child and either returns the binding or throws a NullPointerException naming the
 * missing id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

public final class InformationChannelActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshListView informationChannelList;

  private InformationChannelActivityBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshListView informationChannelList) {
    this.rootView = rootView;
    this.informationChannelList = informationChannelList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationChannelActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationChannelActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.information_channel_activity, parent, false);
    // attachToParent only decides whether the new root is added to parent; with true, parent must
    // be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationChannelActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.information_channel_list;
      // findChildViewById searches below the root, not the root itself, so the list must be a
      // descendant of the root.
      PullToRefreshListView informationChannelList = ViewBindings.findChildViewById(rootView, id);
      if (informationChannelList == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, matching the type getRoot returns.
      return new InformationChannelActivityBinding((LinearLayout) rootView, informationChannelList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
