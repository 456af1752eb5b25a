/*
 * Binds a city chooser screen whose LinearLayout root holds twelve required children to typed
 * final fields. The children include a banner title, a close image, an AlphabetListView, a
 * ListView, a FancyIndexer, GPS selection texts, a selection tag image, two RelativeLayouts, a
 * center index text and a plain View. Either inflate method leads into bind, which resolves each
 * child by ID in a fixed order. bind calls the private constructor only after all twelve are
 * found, so every public field is non-null once an instance exists.
 */
package cn.com.dalbelia.android.browser.databinding;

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

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.widget.FancyIndexer;
import cn.com.fentara.android.common.sectionlist.AlphabetListView;

public final class InformationCityChooseFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view handed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appTopBannerCentreText;

  @NonNull
  public final ImageView cityChooseClose;

  @NonNull
  public final AlphabetListView cityList;

  @NonNull
  public final ListView citySwitchListView;

  @NonNull
  public final RelativeLayout contentLayout;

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
  public final TextView tvIndexCenter;

  @NonNull
  public final View view;

  private InformationCityChooseFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appTopBannerCentreText, @NonNull ImageView cityChooseClose,
      @NonNull AlphabetListView cityList, @NonNull ListView citySwitchListView,
      @NonNull RelativeLayout contentLayout, @NonNull FancyIndexer fancyIndexer,
      @NonNull TextView gpsSelect, @NonNull TextView gpsSelectResult,
      @NonNull ImageView locationSelectedTag, @NonNull RelativeLayout productLocationLayout,
      @NonNull TextView tvIndexCenter, @NonNull View view) {
    this.rootView = rootView;
    this.appTopBannerCentreText = appTopBannerCentreText;
    this.cityChooseClose = cityChooseClose;
    this.cityList = cityList;
    this.citySwitchListView = citySwitchListView;
    this.contentLayout = contentLayout;
    this.fancyIndexer = fancyIndexer;
    this.gpsSelect = gpsSelect;
    this.gpsSelectResult = gpsSelectResult;
    this.locationSelectedTag = locationSelectedTag;
    this.productLocationLayout = productLocationLayout;
    this.tvIndexCenter = tvIndexCenter;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationCityChooseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationCityChooseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the fragment layout's own root, which bind needs.
    // The parent only supplies layout params when present.
    View root = inflater.inflate(R.layout.information_city_choose_fragment, parent, false);
    if (attachToParent) {
      // A true flag with a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationCityChooseFragmentBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // A break exits with id left at the ID that failed, and the code after the block turns it into
    // a resource name. For example, if tv_index_center is missing, the ten lookups before it
    // succeed, id equals R.id.tv_index_center, and the message names it.
    missingId: {
      id = R.id.app_top_banner_centre_text;
      TextView appTopBannerCentreText = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerCentreText == null) {
        break missingId;
      }

      id = R.id.city_choose_close;
      ImageView cityChooseClose = ViewBindings.findChildViewById(rootView, id);
      if (cityChooseClose == null) {
        break missingId;
      }

      id = R.id.city_list;
      // The generic lookup result is cast to AlphabetListView on assignment. A child with this ID
      // of another type throws ClassCastException instead of reaching the null check.
      AlphabetListView cityList = ViewBindings.findChildViewById(rootView, id);
      if (cityList == null) {
        break missingId;
      }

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
      // FancyIndexer is resolved the same way. Only its presence and type are checked here.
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

      id = R.id.tv_index_center;
      TextView tvIndexCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexCenter == null) {
        break missingId;
      }

      id = R.id.view;
      // Declared as plain View, so any view type with this ID is accepted; only its absence fails.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException after all
      // twelve lookups succeeded.
      return new InformationCityChooseFragmentBinding((LinearLayout) rootView,
          appTopBannerCentreText, cityChooseClose, cityList, citySwitchListView, contentLayout,
          fancyIndexer, gpsSelect, gpsSelectResult, locationSelectedTag, productLocationLayout,
          tvIndexCenter, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
