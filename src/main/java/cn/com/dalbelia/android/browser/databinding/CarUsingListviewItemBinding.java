/*
 * Binds the car_using_listview_item layout, whose LinearLayout root holds a header text, a
 * CarFindGridView and a text view named for a last-item margin. inflate builds the tree from the
 * layout resource and hands it to bind, which finds the three children by id in order. The private
 * constructor stores them only after all three are found; a missing one ends bind with a
 * NullPointerException naming its id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.find.CarFindGridView;

public final class CarUsingListviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CarFindGridView, so the layout's view with this id must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CarFindGridView carUsingListviewGridview;

  @NonNull
  public final TextView carUsingListviewHeader;

  @NonNull
  public final TextView carUsingListviewLastItemMargin;

  private CarUsingListviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull CarFindGridView carUsingListviewGridview, @NonNull TextView carUsingListviewHeader,
      @NonNull TextView carUsingListviewLastItemMargin) {
    this.rootView = rootView;
    this.carUsingListviewGridview = carUsingListviewGridview;
    this.carUsingListviewHeader = carUsingListviewHeader;
    this.carUsingListviewLastItemMargin = carUsingListviewLastItemMargin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarUsingListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is added to parent before bind runs, so a failed bind
   * leaves it attached; parent must be non-null in that case or addView throws.
   */
  @NonNull
  public static CarUsingListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.car_using_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarUsingListviewItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.car_using_listview_gridview;
      CarFindGridView carUsingListviewGridview = ViewBindings.findChildViewById(rootView, id);
      if (carUsingListviewGridview == null) {
        break missingId;
      }

      id = R.id.car_using_listview_header;
      TextView carUsingListviewHeader = ViewBindings.findChildViewById(rootView, id);
      if (carUsingListviewHeader == null) {
        break missingId;
      }

      id = R.id.car_using_listview_last_item_margin;
      TextView carUsingListviewLastItemMargin = ViewBindings.findChildViewById(rootView, id);
      if (carUsingListviewLastItemMargin == null) {
        break missingId;
      }

      // rootView is cast only here, after all three lookups, so a ViewGroup root of another type
      // fails with ClassCastException rather than a missing-id message.
      return new CarUsingListviewItemBinding((LinearLayout) rootView, carUsingListviewGridview,
          carUsingListviewHeader, carUsingListviewLastItemMargin);
    }
    // The name comes from the id kept at the break, so with car_using_listview_header missing the
    // message ends in :id/car_using_listview_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
