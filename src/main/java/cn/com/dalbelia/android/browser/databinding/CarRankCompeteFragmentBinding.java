/*
 * Binds a FrameLayout-rooted layout with three required children: exceptionImg, exceptionView and
 * listview. inflate creates the root and passes it to bind. bind finds the children by id in that
 * order and throws, naming the first one absent.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

public final class CarRankCompeteFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView exceptionImg;

  @NonNull
  public final RelativeLayout exceptionView;

  @NonNull
  public final PullToRefreshListView listview;

  private CarRankCompeteFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView exceptionImg, @NonNull RelativeLayout exceptionView,
      @NonNull PullToRefreshListView listview) {
    this.rootView = rootView;
    this.exceptionImg = exceptionImg;
    this.exceptionView = exceptionView;
    this.listview = listview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarRankCompeteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarRankCompeteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.car_rank_compete_fragment, parent, false);
    // Adding the view here rather than letting inflate attach it keeps the returned view equal to
    // the inflated root, which bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarRankCompeteFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.exception_img;
      ImageView exceptionImg = ViewBindings.findChildViewById(rootView, id);
      if (exceptionImg == null) {
        break missingId;
      }

      id = R.id.exception_view;
      RelativeLayout exceptionView = ViewBindings.findChildViewById(rootView, id);
      if (exceptionView == null) {
        break missingId;
      }

      id = R.id.listview;
      // A view under listview that is not a PullToRefreshListView throws ClassCastException on
      // this assignment instead of breaking out.
      PullToRefreshListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      return new CarRankCompeteFragmentBinding((FrameLayout) rootView, exceptionImg, exceptionView,
          listview);
    }
    // For example, if only listview is missing, the two earlier lookups succeed and its resource
    // name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
