/*
 * Keeps typed references to the views of one car_find_listview_item layout: its LinearLayout root,
 * a CarFindGridView and two TextViews. inflate builds the tree and hands it to bind. bind looks
 * the three children up by ID in field order and either returns a fully filled instance or throws
 * naming the first ID it could not find, so no field is ever null.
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

public final class CarFindListviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CarFindGridView carFindListviewGridview;

  @NonNull
  public final TextView carFindListviewHeader;

  @NonNull
  public final TextView carFindListviewLastItemMargin;

  private CarFindListviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull CarFindGridView carFindListviewGridview, @NonNull TextView carFindListviewHeader,
      @NonNull TextView carFindListviewLastItemMargin) {
    this.rootView = rootView;
    this.carFindListviewGridview = carFindListviewGridview;
    this.carFindListviewHeader = carFindListviewHeader;
    this.carFindListviewLastItemMargin = carFindListviewLastItemMargin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarFindListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating detached with no parent; the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarFindListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent=true is valid only with a non-null parent, because the root is added with
    // parent.addView rather than by the inflater.
    View root = inflater.inflate(R.layout.car_find_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarFindListviewItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block. That skips the return and lands on the
    // single throw below, with id still set to the missing view.
    missingId: {
      id = R.id.car_find_listview_gridview;
      CarFindGridView carFindListviewGridview = ViewBindings.findChildViewById(rootView, id);
      if (carFindListviewGridview == null) {
        break missingId;
      }

      id = R.id.car_find_listview_header;
      TextView carFindListviewHeader = ViewBindings.findChildViewById(rootView, id);
      if (carFindListviewHeader == null) {
        break missingId;
      }

      id = R.id.car_find_listview_last_item_margin;
      TextView carFindListviewLastItemMargin = ViewBindings.findChildViewById(rootView, id);
      if (carFindListviewLastItemMargin == null) {
        break missingId;
      }

      // Casting requires the layout root to be a LinearLayout.
      return new CarFindListviewItemBinding((LinearLayout) rootView, carFindListviewGridview,
          carFindListviewHeader, carFindListviewLastItemMargin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
