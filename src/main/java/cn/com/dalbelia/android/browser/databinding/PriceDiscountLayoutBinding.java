/*
 * Binds the price_discount_layout tree under a LinearLayout root. inflate builds it from the
 * layout resource. bind then looks up a frame layout under out_container and a pull-to-refresh
 * list under price_discount_listview, in that order. If either is absent, bind throws a
 * NullPointerException naming the first absent one, so a returned object always holds both views.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

public final class PriceDiscountLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout outContainer;

  /**
   * Declared as PullToRefreshListView, so the view under price_discount_listview must be that
   * type, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final PullToRefreshListView priceDiscountListview;

  private PriceDiscountLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout outContainer,
      @NonNull PullToRefreshListView priceDiscountListview) {
    this.rootView = rootView;
    this.outContainer = outContainer;
    this.priceDiscountListview = priceDiscountListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceDiscountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceDiscountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.price_discount_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceDiscountLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      FrameLayout outContainer = ViewBindings.findChildViewById(rootView, R.id.out_container);
      if (outContainer == null) {
        id = R.id.out_container;
        break missingId;
      }
      PullToRefreshListView priceDiscountListview = ViewBindings.findChildViewById(rootView, R.id.price_discount_listview);
      if (priceDiscountListview == null) {
        id = R.id.price_discount_listview;
        break missingId;
      }
      return new PriceDiscountLayoutBinding((LinearLayout) rootView, outContainer,
          priceDiscountListview);
    }
    // id holds whichever of the two ids failed first; when both views are absent it is
    // R.id.out_container, since that lookup comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
