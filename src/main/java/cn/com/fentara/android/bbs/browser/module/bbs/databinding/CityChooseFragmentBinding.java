/*
 * Wraps the city_choose_fragment layout, which has a LinearLayout at its root, and keeps ten of
 * its descendant views in final fields, including an AlphabetListView, a plain ListView and a
 * FancyIndexer. inflate creates the tree, attaches it to a parent on request and calls bind. bind
 * resolves the ids one at a time in field order and constructs the binding only after all ten are
 * found. The first missing id ends the search and is reported by resource name in a
 * NullPointerException.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import cn.com.fentara.android.bbs.browser.module.widget.FancyIndexer;
import cn.com.fentara.android.bbs.common.sectionlist.AlphabetListView;

public final class CityChooseFragmentBinding implements ViewBinding {
  /**
   * The view passed to bind, used as the LinearLayout root that getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed AlphabetListView; the view under R.id.city_list must be of that class, or the lookup's
   * implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final AlphabetListView cityList;

  @NonNull
  public final ListView citySwitchListView;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * The same constraint applies here: R.id.fancy_indexer must resolve to a FancyIndexer.
   */
  @NonNull
  public final FancyIndexer fancyIndexer;

  @NonNull
  public final TextView gpsSelect;

  @NonNull
  public final TextView gpsSelectResult;

  @NonNull
  public final ImageView locationSelectedTag;

  @NonNull
  public final RelativeLayout productLocationLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvIndexCenter;

  /**
   * Only bind constructs this, with all ten lookups already non-null.
   */
  private CityChooseFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AlphabetListView cityList, @NonNull ListView citySwitchListView,
      @NonNull RelativeLayout contentLayout, @NonNull FancyIndexer fancyIndexer,
      @NonNull TextView gpsSelect, @NonNull TextView gpsSelectResult,
      @NonNull ImageView locationSelectedTag, @NonNull RelativeLayout productLocationLayout,
      @NonNull TextView title, @NonNull TextView tvIndexCenter) {
    this.rootView = rootView;
    this.cityList = cityList;
    this.citySwitchListView = citySwitchListView;
    this.contentLayout = contentLayout;
    this.fancyIndexer = fancyIndexer;
    this.gpsSelect = gpsSelect;
    this.gpsSelectResult = gpsSelectResult;
    this.locationSelectedTag = locationSelectedTag;
    this.productLocationLayout = productLocationLayout;
    this.title = title;
    this.tvIndexCenter = tvIndexCenter;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityChooseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No container: the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityChooseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it shape only the root's layout params.
    // Attaching happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.city_choose_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws with the root already attached.
    return bind(root);
  }

  @NonNull
  public static CityChooseFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Breaking out of this block from any check below skips the return and reaches the throw. Only
    // the first missing id in this order is reported.
    missingId: {
      id = R.id.city_list;
      AlphabetListView cityList = ViewBindings.findChildViewById(rootView, id);
      if (cityList == null) {
        break missingId;
      }

      // The id resource here is city_switch_listView, in mixed case unlike the other ids, so a
      // rename in the layout has to match this reference exactly.
      id = R.id.city_switch_listView;
      ListView citySwitchListView = ViewBindings.findChildViewById(rootView, id);
      if (citySwitchListView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.fancy_indexer;
      FancyIndexer fancyIndexer = ViewBindings.findChildViewById(rootView, id);
      if (fancyIndexer == null) {
        break missingId;
      }

      id = R.id.gps_select;
      TextView gpsSelect = ViewBindings.findChildViewById(rootView, id);
      if (gpsSelect == null) {
        break missingId;
      }

      id = R.id.gps_select_result;
      TextView gpsSelectResult = ViewBindings.findChildViewById(rootView, id);
      if (gpsSelectResult == null) {
        break missingId;
      }

      id = R.id.location_selected_tag;
      ImageView locationSelectedTag = ViewBindings.findChildViewById(rootView, id);
      if (locationSelectedTag == null) {
        break missingId;
      }

      id = R.id.product_location_layout;
      RelativeLayout productLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLocationLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_index_center;
      TextView tvIndexCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexCenter == null) {
        break missingId;
      }

      // Reached only when all ten children exist; a root other than a LinearLayout throws
      // ClassCastException at this cast.
      return new CityChooseFragmentBinding((LinearLayout) rootView, cityList, citySwitchListView,
          contentLayout, fancyIndexer, gpsSelect, gpsSelectResult, locationSelectedTag,
          productLocationLayout, title, tvIndexCenter);
    }
    // Example: with the first four found but R.id.gps_select absent, id holds gps_select and the
    // message ends in a name ending in id/gps_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
