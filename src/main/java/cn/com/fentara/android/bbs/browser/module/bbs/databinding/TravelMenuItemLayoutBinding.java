/*
 * Binds the travel_menu_item_layout layout, a LinearLayout holding two text views, to typed fields
 * so callers can fill them without their own lookups. inflate creates the tree and passes its root
 * to bind, which resolves tv_travel_num and then tv_travel_title and builds the binding, or throws
 * naming the first id it could not find.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class TravelMenuItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTravelNum;

  @NonNull
  public final TextView tvTravelTitle;

  private TravelMenuItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTravelNum, @NonNull TextView tvTravelTitle) {
    this.rootView = rootView;
    this.tvTravelNum = tvTravelNum;
    this.tvTravelTitle = tvTravelTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent without attaching, so the root is left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TravelMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.travel_menu_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any LinearLayout that contains both ids, whether inflated here or supplied by the
   * caller; a root of another type fails the cast with a ClassCastException.
   */
  @NonNull
  public static TravelMenuItemLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tv_travel_num;
      TextView tvTravelNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelNum == null) {
        break missingId;
      }

      id = R.id.tv_travel_title;
      TextView tvTravelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelTitle == null) {
        break missingId;
      }

      return new TravelMenuItemLayoutBinding((LinearLayout) rootView, tvTravelNum, tvTravelTitle);
    }
    // Reached only after a break, when id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
