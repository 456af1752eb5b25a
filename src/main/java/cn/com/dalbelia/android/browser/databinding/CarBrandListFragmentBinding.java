/*
 * Binds the car_brand_list_fragment layout, whose root is a DrawerLayout exposed both through
 * getRoot and as drawerlayout. bind finds seven required children, among them two
 * PinnedHeaderListView lists and a FancyIndexer, and passes them with the root to the private
 * constructor. A missing child ends the lookups and raises a NullPointerException whose message
 * names its id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.widget.FancyIndexer;
import cn.com.fentara.android.bbs.common.sectionlist.PinnedHeaderListView;

public final class CarBrandListFragmentBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView allBrand;

  @NonNull
  public final RelativeLayout carBrandDrawer;

  @NonNull
  public final FancyIndexer carBrandFancyIndexer;

  @NonNull
  public final PinnedHeaderListView carBrandListview;

  @NonNull
  public final ImageView carBrandSerialsBack;

  /**
   * Same type as carBrandListview but taken from car_brand_serials_listview. Swapping the two
   * still compiles yet wires the other list.
   */
  @NonNull
  public final PinnedHeaderListView carBrandSerialsListview;

  /**
   * Same object as rootView, so this field and getRoot return one DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawerlayout;

  @NonNull
  public final TextView tvIndexCenter;

  private CarBrandListFragmentBinding(@NonNull DrawerLayout rootView, @NonNull TextView allBrand,
      @NonNull RelativeLayout carBrandDrawer, @NonNull FancyIndexer carBrandFancyIndexer,
      @NonNull PinnedHeaderListView carBrandListview, @NonNull ImageView carBrandSerialsBack,
      @NonNull PinnedHeaderListView carBrandSerialsListview, @NonNull DrawerLayout drawerlayout,
      @NonNull TextView tvIndexCenter) {
    this.rootView = rootView;
    this.allBrand = allBrand;
    this.carBrandDrawer = carBrandDrawer;
    this.carBrandFancyIndexer = carBrandFancyIndexer;
    this.carBrandListview = carBrandListview;
    this.carBrandSerialsBack = carBrandSerialsBack;
    this.carBrandSerialsListview = carBrandSerialsListview;
    this.drawerlayout = drawerlayout;
    this.tvIndexCenter = tvIndexCenter;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarBrandListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarBrandListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the DrawerLayout itself is returned rather than the parent.
    // Attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.car_brand_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarBrandListFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // With all_brand and car_brand_drawer found but car_brand_fancy_indexer absent, id is
    // R.id.car_brand_fancy_indexer at the break. The four later ids are never looked up.
    missingId: {
      id = R.id.all_brand;
      TextView allBrand = ViewBindings.findChildViewById(rootView, id);
      if (allBrand == null) {
        break missingId;
      }

      id = R.id.car_brand_drawer;
      RelativeLayout carBrandDrawer = ViewBindings.findChildViewById(rootView, id);
      if (carBrandDrawer == null) {
        break missingId;
      }

      id = R.id.car_brand_fancy_indexer;
      FancyIndexer carBrandFancyIndexer = ViewBindings.findChildViewById(rootView, id);
      if (carBrandFancyIndexer == null) {
        break missingId;
      }

      id = R.id.car_brand_listview;
      PinnedHeaderListView carBrandListview = ViewBindings.findChildViewById(rootView, id);
      if (carBrandListview == null) {
        break missingId;
      }

      id = R.id.car_brand_serials_back;
      ImageView carBrandSerialsBack = ViewBindings.findChildViewById(rootView, id);
      if (carBrandSerialsBack == null) {
        break missingId;
      }

      id = R.id.car_brand_serials_listview;
      PinnedHeaderListView carBrandSerialsListview = ViewBindings.findChildViewById(rootView, id);
      if (carBrandSerialsListview == null) {
        break missingId;
      }

      // The root is taken by cast, not by a child lookup, and this sits between two lookups. A
      // root that is not a DrawerLayout fails here with ClassCastException after six children were
      // found, before tv_index_center is checked.
      DrawerLayout drawerlayout = (DrawerLayout) rootView;

      id = R.id.tv_index_center;
      TextView tvIndexCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexCenter == null) {
        break missingId;
      }

      // The second cast of the same root feeds the rootView parameter, so rootView and
      // drawerlayout refer to one view.
      return new CarBrandListFragmentBinding((DrawerLayout) rootView, allBrand, carBrandDrawer,
          carBrandFancyIndexer, carBrandListview, carBrandSerialsBack, carBrandSerialsListview,
          drawerlayout, tvIndexCenter);
    }
    // getResourceName gives the package:id/entry name of the id left by the break, e.g. ending in
    // id/tv_index_center when only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
