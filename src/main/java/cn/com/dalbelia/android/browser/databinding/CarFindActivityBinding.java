/*
 * Wraps the car_find_activity layout in an object holding typed references to its RelativeLayout
 * root and three child views, so callers reach them without repeated lookups. Both inflate paths
 * build the tree from the layout resource and pass it to bind. bind finds each required child by
 * ID and throws with that ID's resource name at the first one that is absent. The private
 * constructor is reached only after every lookup succeeds, so each field is non-null and never
 * reassigned.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView;

public final class CarFindActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout carFindActivityAddTop;

  @NonNull
  public final PinnedHeaderListView carFindActivityPinnedheaderlistview;

  @NonNull
  public final TextView carFindActivityResult;

  private CarFindActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout carFindActivityAddTop,
      @NonNull PinnedHeaderListView carFindActivityPinnedheaderlistview,
      @NonNull TextView carFindActivityResult) {
    this.rootView = rootView;
    this.carFindActivityAddTop = carFindActivityAddTop;
    this.carFindActivityPinnedheaderlistview = carFindActivityPinnedheaderlistview;
    this.carFindActivityResult = carFindActivityResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarFindActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarFindActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. A given parent only supplies layout params, and
    // attaching is left to addView so that the root itself is what reaches bind. attachToParent
    // may be true only with a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.car_find_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarFindActivityBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so after a break it still names the view that was absent.
    int id;
    missingId: {
      id = R.id.car_find_activity_add_top;
      RelativeLayout carFindActivityAddTop = ViewBindings.findChildViewById(rootView, id);
      if (carFindActivityAddTop == null) {
        break missingId;
      }

      id = R.id.car_find_activity_pinnedheaderlistview;
      PinnedHeaderListView carFindActivityPinnedheaderlistview = ViewBindings.findChildViewById(rootView, id);
      if (carFindActivityPinnedheaderlistview == null) {
        break missingId;
      }

      id = R.id.car_find_activity_result;
      TextView carFindActivityResult = ViewBindings.findChildViewById(rootView, id);
      if (carFindActivityResult == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new CarFindActivityBinding((RelativeLayout) rootView, carFindActivityAddTop,
          carFindActivityPinnedheaderlistview, carFindActivityResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
