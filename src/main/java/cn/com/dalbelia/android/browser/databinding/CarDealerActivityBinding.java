/*
 * Gives typed access to the views of the car_dealer_activity layout: a top bar, a header, four
 * FilterTagView filters, a map-mode text view and a FragmentContainerView. The two inflate methods
 * create the layout and pass its root to bind. bind resolves the eight views by ID one after
 * another and calls the private constructor only when all are present. Each public final field
 * then keeps the view bind found.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.AppTopBarView;
import cn.com.dalbelia.android.browser.ui.view.CustomDrawableSizeTextView;
import cn.com.fentara.android.common.widget.filtertag.FilterTagView;

public final class CarDealerActivityBinding implements ViewBinding {
  /**
   * Root LinearLayout of the layout; it is not among the eight views bind looks up, because the
   * cast in bind supplies it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FilterTagView discountFirstTagV;

  @NonNull
  public final FilterTagView distanceFirstTagV;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final FilterTagView generalTagV;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final CustomDrawableSizeTextView mapMode;

  @NonNull
  public final FilterTagView scoreFirstTagV;

  @NonNull
  public final AppTopBarView topBar;

  private CarDealerActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FilterTagView discountFirstTagV, @NonNull FilterTagView distanceFirstTagV,
      @NonNull FragmentContainerView fragmentContainer, @NonNull FilterTagView generalTagV,
      @NonNull LinearLayout header, @NonNull CustomDrawableSizeTextView mapMode,
      @NonNull FilterTagView scoreFirstTagV, @NonNull AppTopBarView topBar) {
    this.rootView = rootView;
    this.discountFirstTagV = discountFirstTagV;
    this.distanceFirstTagV = distanceFirstTagV;
    this.fragmentContainer = fragmentContainer;
    this.generalTagV = generalTagV;
    this.header = header;
    this.mapMode = mapMode;
    this.scoreFirstTagV = scoreFirstTagV;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarDealerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarDealerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching, so the returned view is the layout root even
    // when parent is given; parent then only supplies layout params.
    View root = inflater.inflate(R.layout.car_dealer_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarDealerActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Views are checked in field order; a layout missing both header and top_bar is reported as
    // missing header, since the search stops at the first null.
    missingId: {
      id = R.id.discount_first_tag_v;
      FilterTagView discountFirstTagV = ViewBindings.findChildViewById(rootView, id);
      if (discountFirstTagV == null) {
        break missingId;
      }

      id = R.id.distance_first_tag_v;
      FilterTagView distanceFirstTagV = ViewBindings.findChildViewById(rootView, id);
      if (distanceFirstTagV == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.general_tag_v;
      FilterTagView generalTagV = ViewBindings.findChildViewById(rootView, id);
      if (generalTagV == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.map_mode;
      CustomDrawableSizeTextView mapMode = ViewBindings.findChildViewById(rootView, id);
      if (mapMode == null) {
        break missingId;
      }

      id = R.id.score_first_tag_v;
      FilterTagView scoreFirstTagV = ViewBindings.findChildViewById(rootView, id);
      if (scoreFirstTagV == null) {
        break missingId;
      }

      id = R.id.top_bar;
      AppTopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Only reached when all eight lookups returned non-null; casting rootView throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new CarDealerActivityBinding((LinearLayout) rootView, discountFirstTagV,
          distanceFirstTagV, fragmentContainer, generalTagV, header, mapMode, scoreFirstTagV,
          topBar);
    }
    // getResourceName converts the stored numeric ID to its full name, so a missing map_mode
    // yields a message ending in id/map_mode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
