/*
 * Holds typed references to the nine views of the app_search_general_serail_list_have_switch_brand
 * layout, so callers look each view up by ID only once. Callers either inflate the layout through
 * one of the two inflate overloads, which both end in bind, or pass an already inflated root
 * straight to bind. bind finds each required view by ID in a fixed order and builds the instance
 * only when every lookup succeeds. Otherwise it throws and names the first missing ID. All fields
 * are final, so an instance stays tied to the one view tree it was bound to.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.sectionlist.SlidingLayer;

public final class AppSearchGeneralSerailListHaveSwitchBrandBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView carSerialLayoutRadin;

  @NonNull
  public final RecyclerView chooseAreaItemListview;

  @NonNull
  public final ImageView exceptionImg;

  @NonNull
  public final RelativeLayout exceptionView;

  @NonNull
  public final ImageView ivCloseSlide;

  /**
   * Typed as SlidingLayer from the common section list library, so the view with ID list_layout
   * must be that class or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SlidingLayer listLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RelativeLayout slideLayout;

  @NonNull
  public final TextView tvSlideTitle;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private AppSearchGeneralSerailListHaveSwitchBrandBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView carSerialLayoutRadin, @NonNull RecyclerView chooseAreaItemListview,
      @NonNull ImageView exceptionImg, @NonNull RelativeLayout exceptionView,
      @NonNull ImageView ivCloseSlide, @NonNull SlidingLayer listLayout,
      @NonNull RecyclerView rvList, @NonNull RelativeLayout slideLayout,
      @NonNull TextView tvSlideTitle) {
    this.rootView = rootView;
    this.carSerialLayoutRadin = carSerialLayoutRadin;
    this.chooseAreaItemListview = chooseAreaItemListview;
    this.exceptionImg = exceptionImg;
    this.exceptionView = exceptionView;
    this.ivCloseSlide = ivCloseSlide;
    this.listLayout = listLayout;
    this.rvList = rvList;
    this.slideLayout = slideLayout;
    this.tvSlideTitle = tvSlideTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container.
   */
  @NonNull
  public static AppSearchGeneralSerailListHaveSwitchBrandBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSearchGeneralSerailListHaveSwitchBrandBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below, so bind receives the layout
    // root rather than the parent. Passing parent still lets the inflater build layout parameters
    // that suit that container. If attachToParent is true while parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.app_search_general_serail_list_have_switch_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSearchGeneralSerailListHaveSwitchBrandBinding bind(@NonNull View rootView) {
    // Set just before each lookup so that, after a break, it holds the ID of the view that was not
    // found.
    int id;
    // Each null lookup breaks out of this labeled block to the error path below, so reaching the
    // return inside means every view was found. If exception_img and rv_list are both missing,
    // only exception_img is reported, because lookups stop at the first failure.
    missingId: {
      id = R.id.car_serial_layout_radin;
      ImageView carSerialLayoutRadin = ViewBindings.findChildViewById(rootView, id);
      if (carSerialLayoutRadin == null) {
        break missingId;
      }

      id = R.id.choose_area_item_listview;
      RecyclerView chooseAreaItemListview = ViewBindings.findChildViewById(rootView, id);
      if (chooseAreaItemListview == null) {
        break missingId;
      }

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

      id = R.id.iv_close_slide;
      ImageView ivCloseSlide = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseSlide == null) {
        break missingId;
      }

      id = R.id.list_layout;
      SlidingLayer listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.slide_layout;
      RelativeLayout slideLayout = ViewBindings.findChildViewById(rootView, id);
      if (slideLayout == null) {
        break missingId;
      }

      id = R.id.tv_slide_title;
      TextView tvSlideTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSlideTitle == null) {
        break missingId;
      }

      // The cast needs the bound root to be a RelativeLayout. Any other root type throws
      // ClassCastException here.
      return new AppSearchGeneralSerailListHaveSwitchBrandBinding((RelativeLayout) rootView,
          carSerialLayoutRadin, chooseAreaItemListview, exceptionImg, exceptionView, ivCloseSlide,
          listLayout, rvList, slideLayout, tvSlideTitle);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
