/*
 * Binds the discount_list_activity layout, a LinearLayout root holding a PullToRefreshListView and
 * a CustomException view from the common widget package. inflate produces the views, and bind
 * finds the two ids in that order before constructing the binding. Both fields are therefore set
 * on any instance.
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
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

public final class DiscountListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshListView discountListview;

  /**
   * Found by the mixed-case id discount_loadView; the id in the layout must match that spelling
   * exactly.
   */
  @NonNull
  public final CustomException discountLoadView;

  private DiscountListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshListView discountListview,
      @NonNull CustomException discountLoadView) {
    this.rootView = rootView;
    this.discountListview = discountListview;
    this.discountLoadView = discountLoadView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.discount_list_activity, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; the root joins parent only here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountListActivityBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    missingId: {
      id = R.id.discount_listview;
      PullToRefreshListView discountListview = ViewBindings.findChildViewById(rootView, id);
      if (discountListview == null) {
        break missingId;
      }

      // Reached only after discount_listview was found, so a layout missing both reports
      // discount_listview.
      id = R.id.discount_loadView;
      CustomException discountLoadView = ViewBindings.findChildViewById(rootView, id);
      if (discountLoadView == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout and throws ClassCastException otherwise.
      return new DiscountListActivityBinding((LinearLayout) rootView, discountListview,
          discountLoadView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
