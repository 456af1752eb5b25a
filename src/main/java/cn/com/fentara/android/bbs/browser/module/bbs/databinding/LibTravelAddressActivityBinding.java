/*
 * Binds the lib_travel_address_activity layout, a LinearLayout root, to twelve typed fields: an
 * EditText, a FlowLayout, a ListView, two ImageViews, two RelativeLayouts and five TextViews. Both
 * inflate overloads build the tree from the layout resource and pass it to bind, which can also be
 * called on a view inflated elsewhere. bind looks up each child by id in declaration order and
 * stops at the first one missing, throwing a NullPointerException with its resource name. Only a
 * complete set of views produces an instance, so callers can use every field without null checks.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.widget.FlowLayout;

public final class LibTravelAddressActivityBinding implements ViewBinding {
  /**
   * The view handed to bind; it is not looked up by id and is returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etTravelAddressSearch;

  /**
   * Typed as the module's own FlowLayout, so the layout must declare that class under
   * flowlayout_alselect or the lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final FlowLayout flowlayoutAlselect;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ListView lvAddressSearch;

  @NonNull
  public final RelativeLayout reAlAddressLayout;

  @NonNull
  public final TextView travelAddressTopEnd;

  @NonNull
  public final RelativeLayout travelAddressTopLayout;

  @NonNull
  public final ImageView travelAddressTopLeft;

  @NonNull
  public final TextView travelAddressTopTitle;

  @NonNull
  public final TextView tvAlNotdataTip;

  @NonNull
  public final TextView tvAlSelectTip;

  @NonNull
  public final TextView tvTravelAddressSearchTouch;

  /**
   * Private: bind is the only caller, and it passes views it has already checked for null.
   */
  private LibTravelAddressActivityBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etTravelAddressSearch, @NonNull FlowLayout flowlayoutAlselect,
      @NonNull ImageView ivClear, @NonNull ListView lvAddressSearch,
      @NonNull RelativeLayout reAlAddressLayout, @NonNull TextView travelAddressTopEnd,
      @NonNull RelativeLayout travelAddressTopLayout, @NonNull ImageView travelAddressTopLeft,
      @NonNull TextView travelAddressTopTitle, @NonNull TextView tvAlNotdataTip,
      @NonNull TextView tvAlSelectTip, @NonNull TextView tvTravelAddressSearchTouch) {
    this.rootView = rootView;
    this.etTravelAddressSearch = etTravelAddressSearch;
    this.flowlayoutAlselect = flowlayoutAlselect;
    this.ivClear = ivClear;
    this.lvAddressSearch = lvAddressSearch;
    this.reAlAddressLayout = reAlAddressLayout;
    this.travelAddressTopEnd = travelAddressTopEnd;
    this.travelAddressTopLayout = travelAddressTopLayout;
    this.travelAddressTopLeft = travelAddressTopLeft;
    this.travelAddressTopTitle = travelAddressTopTitle;
    this.tvAlNotdataTip = tvAlNotdataTip;
    this.tvAlSelectTip = tvAlSelectTip;
    this.tvTravelAddressSearchTouch = tvTravelAddressSearchTouch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibTravelAddressActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching, so the returned
    // root has no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibTravelAddressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater generate layout parameters for
    // parent without adding the view; the addView below does the attaching and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lib_travel_address_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibTravelAddressActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The twelve lookups run in this order, and each failure breaks out at once, so when several
      // views are missing only the first in this order is named; with et_travel_address_search
      // present but iv_clear and tv_al_notdata_tip absent, the error names iv_clear.
      id = R.id.et_travel_address_search;
      EditText etTravelAddressSearch = ViewBindings.findChildViewById(rootView, id);
      if (etTravelAddressSearch == null) {
        break missingId;
      }

      id = R.id.flowlayout_alselect;
      FlowLayout flowlayoutAlselect = ViewBindings.findChildViewById(rootView, id);
      if (flowlayoutAlselect == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.lv_address_search;
      ListView lvAddressSearch = ViewBindings.findChildViewById(rootView, id);
      if (lvAddressSearch == null) {
        break missingId;
      }

      id = R.id.re_al_address_layout;
      RelativeLayout reAlAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (reAlAddressLayout == null) {
        break missingId;
      }

      id = R.id.travel_address_top_end;
      TextView travelAddressTopEnd = ViewBindings.findChildViewById(rootView, id);
      if (travelAddressTopEnd == null) {
        break missingId;
      }

      // Nested containers such as this one are looked up like any other child, so moving a view
      // deeper in the layout does not break binding as long as its id stays unique.
      id = R.id.travel_address_top_layout;
      RelativeLayout travelAddressTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (travelAddressTopLayout == null) {
        break missingId;
      }

      id = R.id.travel_address_top_left;
      ImageView travelAddressTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (travelAddressTopLeft == null) {
        break missingId;
      }

      id = R.id.travel_address_top_title;
      TextView travelAddressTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (travelAddressTopTitle == null) {
        break missingId;
      }

      id = R.id.tv_al_notdata_tip;
      TextView tvAlNotdataTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAlNotdataTip == null) {
        break missingId;
      }

      id = R.id.tv_al_select_tip;
      TextView tvAlSelectTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAlSelectTip == null) {
        break missingId;
      }

      id = R.id.tv_travel_address_search_touch;
      TextView tvTravelAddressSearchTouch = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelAddressSearchTouch == null) {
        break missingId;
      }

      // The root's type is checked only by this cast, so a root that is not a LinearLayout passes
      // all twelve lookups and then throws ClassCastException.
      return new LibTravelAddressActivityBinding((LinearLayout) rootView, etTravelAddressSearch,
          flowlayoutAlselect, ivClear, lvAddressSearch, reAlAddressLayout, travelAddressTopEnd,
          travelAddressTopLayout, travelAddressTopLeft, travelAddressTopTitle, tvAlNotdataTip,
          tvAlSelectTip, tvTravelAddressSearchTouch);
    }
    // Reached only by a break, with id holding the value from the lookup that failed, so the
    // message names that view in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
