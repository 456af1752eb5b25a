/*
 * Binds the views of the fragment_car_serial_dealer layout to 35 typed public fields so callers
 * can reach each view without looking it up by ID. inflate builds the layout, optionally adds it
 * to a parent and hands the root to bind. bind looks up every child by ID in a fixed order and
 * calls the private constructor only when all of them are found. The first missing ID ends the
 * search and is reported in a NullPointerException. The root must be a ConstraintLayout, and
 * getRoot returns that same root.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.CustomDrawableSizeTextView;
import cn.com.fentara.android.common.widget.filtertag.FilterTagView;

/**
 * Holds one final reference per bound view. Instances come only from bind because the constructor
 * is private, so each field is set once and never reassigned.
 */
public final class FragmentCarSerialDealerBinding implements ViewBinding {
  /**
   * The inflated root is kept private and exposed through getRoot, which satisfies the ViewBinding
   * contract with the narrower ConstraintLayout return type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The carCompete fields come in three sets suffixed 1 to 3. Each set has an ask price, discount
   * price and guide price text, an image, a layout and a name, and each of those is looked up
   * separately by its own ID.
   */
  @NonNull
  public final TextView carCompeteAskPrice1;

  @NonNull
  public final TextView carCompeteAskPrice2;

  @NonNull
  public final TextView carCompeteAskPrice3;

  @NonNull
  public final TextView carCompeteDiscountPrice1;

  @NonNull
  public final TextView carCompeteDiscountPrice2;

  @NonNull
  public final TextView carCompeteDiscountPrice3;

  @NonNull
  public final TextView carCompeteGuidePrice1;

  @NonNull
  public final TextView carCompeteGuidePrice2;

  @NonNull
  public final TextView carCompeteGuidePrice3;

  @NonNull
  public final ImageView carCompeteImageview1;

  @NonNull
  public final ImageView carCompeteImageview2;

  @NonNull
  public final ImageView carCompeteImageview3;

  @NonNull
  public final LinearLayout carCompeteLayout1;

  @NonNull
  public final LinearLayout carCompeteLayout2;

  @NonNull
  public final LinearLayout carCompeteLayout3;

  @NonNull
  public final TextView carCompeteName1;

  @NonNull
  public final TextView carCompeteName2;

  @NonNull
  public final TextView carCompeteName3;

  /**
   * carSerialDealerContent and competeCarContentRecycler are two distinct RecyclerViews bound from
   * separate IDs. This class sets no adapter or layout manager on either one.
   */
  @NonNull
  public final RecyclerView carSerialDealerContent;

  @NonNull
  public final LinearLayout checkMoreDealerLayout;

  @NonNull
  public final RecyclerView competeCarContentRecycler;

  @NonNull
  public final TextView dealerCarCompeteTitle;

  @NonNull
  public final RelativeLayout dealerSameCityCompeteCars;

  /**
   * Four FilterTagView fields are bound here: discountFirstTagV, distanceFirstTagV, generalTagV
   * and scoreFirstTagV. The class only holds them and configures none of them.
   */
  @NonNull
  public final FilterTagView discountFirstTagV;

  @NonNull
  public final FilterTagView distanceFirstTagV;

  @NonNull
  public final FilterTagView generalTagV;

  /**
   * header and headerLayout are separate views of different types, a LinearLayout and a
   * FrameLayout, bound from the IDs header and header_layout.
   */
  @NonNull
  public final LinearLayout header;

  @NonNull
  public final FrameLayout headerLayout;

  /**
   * mapMode and tvNoDealerContactOnline are typed as CustomDrawableSizeTextView, so the layout
   * must declare that class for those IDs or bind fails with a ClassCastException.
   */
  @NonNull
  public final CustomDrawableSizeTextView mapMode;

  @NonNull
  public final TextView noDealerHint;

  /**
   * Like every field, nsvContent is non-null once the constructor runs, because bind calls the
   * constructor only after all lookups have succeeded.
   */
  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final FilterTagView scoreFirstTagV;

  @NonNull
  public final TextView tvCheckMoreDealer;

  @NonNull
  public final CustomDrawableSizeTextView tvNoDealerContactOnline;

  @NonNull
  public final TextView tvRecommendCompeteCarDealers;

  /**
   * Stores each argument unchanged and performs no null checks of its own; it relies on bind
   * having verified every view first.
   */
  private FragmentCarSerialDealerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView carCompeteAskPrice1, @NonNull TextView carCompeteAskPrice2,
      @NonNull TextView carCompeteAskPrice3, @NonNull TextView carCompeteDiscountPrice1,
      @NonNull TextView carCompeteDiscountPrice2, @NonNull TextView carCompeteDiscountPrice3,
      @NonNull TextView carCompeteGuidePrice1, @NonNull TextView carCompeteGuidePrice2,
      @NonNull TextView carCompeteGuidePrice3, @NonNull ImageView carCompeteImageview1,
      @NonNull ImageView carCompeteImageview2, @NonNull ImageView carCompeteImageview3,
      @NonNull LinearLayout carCompeteLayout1, @NonNull LinearLayout carCompeteLayout2,
      @NonNull LinearLayout carCompeteLayout3, @NonNull TextView carCompeteName1,
      @NonNull TextView carCompeteName2, @NonNull TextView carCompeteName3,
      @NonNull RecyclerView carSerialDealerContent, @NonNull LinearLayout checkMoreDealerLayout,
      @NonNull RecyclerView competeCarContentRecycler, @NonNull TextView dealerCarCompeteTitle,
      @NonNull RelativeLayout dealerSameCityCompeteCars,
      @NonNull FilterTagView discountFirstTagV, @NonNull FilterTagView distanceFirstTagV,
      @NonNull FilterTagView generalTagV, @NonNull LinearLayout header,
      @NonNull FrameLayout headerLayout, @NonNull CustomDrawableSizeTextView mapMode,
      @NonNull TextView noDealerHint, @NonNull NestedScrollView nsvContent,
      @NonNull FilterTagView scoreFirstTagV, @NonNull TextView tvCheckMoreDealer,
      @NonNull CustomDrawableSizeTextView tvNoDealerContactOnline,
      @NonNull TextView tvRecommendCompeteCarDealers) {
    this.rootView = rootView;
    this.carCompeteAskPrice1 = carCompeteAskPrice1;
    this.carCompeteAskPrice2 = carCompeteAskPrice2;
    this.carCompeteAskPrice3 = carCompeteAskPrice3;
    this.carCompeteDiscountPrice1 = carCompeteDiscountPrice1;
    this.carCompeteDiscountPrice2 = carCompeteDiscountPrice2;
    this.carCompeteDiscountPrice3 = carCompeteDiscountPrice3;
    this.carCompeteGuidePrice1 = carCompeteGuidePrice1;
    this.carCompeteGuidePrice2 = carCompeteGuidePrice2;
    this.carCompeteGuidePrice3 = carCompeteGuidePrice3;
    this.carCompeteImageview1 = carCompeteImageview1;
    this.carCompeteImageview2 = carCompeteImageview2;
    this.carCompeteImageview3 = carCompeteImageview3;
    this.carCompeteLayout1 = carCompeteLayout1;
    this.carCompeteLayout2 = carCompeteLayout2;
    this.carCompeteLayout3 = carCompeteLayout3;
    this.carCompeteName1 = carCompeteName1;
    this.carCompeteName2 = carCompeteName2;
    this.carCompeteName3 = carCompeteName3;
    this.carSerialDealerContent = carSerialDealerContent;
    this.checkMoreDealerLayout = checkMoreDealerLayout;
    this.competeCarContentRecycler = competeCarContentRecycler;
    this.dealerCarCompeteTitle = dealerCarCompeteTitle;
    this.dealerSameCityCompeteCars = dealerSameCityCompeteCars;
    this.discountFirstTagV = discountFirstTagV;
    this.distanceFirstTagV = distanceFirstTagV;
    this.generalTagV = generalTagV;
    this.header = header;
    this.headerLayout = headerLayout;
    this.mapMode = mapMode;
    this.noDealerHint = noDealerHint;
    this.nsvContent = nsvContent;
    this.scoreFirstTagV = scoreFirstTagV;
    this.tvCheckMoreDealer = tvCheckMoreDealer;
    this.tvNoDealerContactOnline = tvNoDealerContactOnline;
    this.tvRecommendCompeteCarDealers = tvRecommendCompeteCarDealers;
  }

  /**
   * Returns the same root instance that bind received, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent and nothing attached. With a null parent the inflater does not turn
   * the root's layout_ attributes into LayoutParams.
   */
  @NonNull
  public static FragmentCarSerialDealerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarSerialDealerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because otherwise LayoutInflater would
    // return the parent instead of the layout root. Passing parent still lets the root's layout_
    // attributes produce matching LayoutParams, and bind then receives the actual root.
    View root = inflater.inflate(R.layout.fragment_car_serial_dealer, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so the returned binding refers to views that are
    // already inside the parent.
    return bind(root);
  }

  /**
   * Requires rootView to be the root of this layout. Lookups search below rootView through
   * ViewBindings.findChildViewById, and the final cast to ConstraintLayout throws
   * ClassCastException for any other root type.
   */
  @NonNull
  public static FragmentCarSerialDealerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call with break. The
    // statements after the block run only on a miss, because a full match returns from inside it.
    missingId: {
      id = R.id.car_compete_ask_price_1;
      // The generic lookup's result is cast to the declared local type. A view with this ID but a
      // different class therefore throws ClassCastException here instead of yielding null.
      TextView carCompeteAskPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (carCompeteAskPrice1 == null) {
        break missingId;
      }

      id = R.id.car_compete_ask_price_2;
      TextView carCompeteAskPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (carCompeteAskPrice2 == null) {
        break missingId;
      }

      // Example: if ask_price_1 and ask_price_2 are found but car_compete_ask_price_3 is not, id
      // still holds R.id.car_compete_ask_price_3 at the break. The message names that ID, and none
      // of the 32 later lookups run.
      id = R.id.car_compete_ask_price_3;
      TextView carCompeteAskPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (carCompeteAskPrice3 == null) {
        break missingId;
      }

      id = R.id.car_compete_discount_price_1;
      TextView carCompeteDiscountPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (carCompeteDiscountPrice1 == null) {
        break missingId;
      }

      id = R.id.car_compete_discount_price_2;
      TextView carCompeteDiscountPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (carCompeteDiscountPrice2 == null) {
        break missingId;
      }

      id = R.id.car_compete_discount_price_3;
      TextView carCompeteDiscountPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (carCompeteDiscountPrice3 == null) {
        break missingId;
      }

      id = R.id.car_compete_guide_price_1;
      TextView carCompeteGuidePrice1 = ViewBindings.findChildViewById(rootView, id);
      if (carCompeteGuidePrice1 == null) {
        break missingId;
      }

      id = R.id.car_compete_guide_price_2;
      TextView carCompeteGuidePrice2 = ViewBindings.findChildViewById(rootView, id);
      if (carCompeteGuidePrice2 == null) {
        break missingId;
      }

      id = R.id.car_compete_guide_price_3;
      TextView carCompeteGuidePrice3 = ViewBindings.findChildViewById(rootView, id);
      if (carCompeteGuidePrice3 == null) {
        break missingId;
      }

      id = R.id.car_compete_imageview_1;
      ImageView carCompeteImageview1 = ViewBindings.findChildViewById(rootView, id);
      if (carCompeteImageview1 == null) {
        break missingId;
      }

      id = R.id.car_compete_imageview_2;
      ImageView carCompeteImageview2 = ViewBindings.findChildViewById(rootView, id);
      if (carCompeteImageview2 == null) {
        break missingId;
      }

      id = R.id.car_compete_imageview_3;
      ImageView carCompeteImageview3 = ViewBindings.findChildViewById(rootView, id);
      if (carCompeteImageview3 == null) {
        break missingId;
      }

      id = R.id.car_compete_layout_1;
      LinearLayout carCompeteLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (carCompeteLayout1 == null) {
        break missingId;
      }

      id = R.id.car_compete_layout_2;
      LinearLayout carCompeteLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (carCompeteLayout2 == null) {
        break missingId;
      }

      id = R.id.car_compete_layout_3;
      LinearLayout carCompeteLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (carCompeteLayout3 == null) {
        break missingId;
      }

      id = R.id.car_compete_name_1;
      TextView carCompeteName1 = ViewBindings.findChildViewById(rootView, id);
      if (carCompeteName1 == null) {
        break missingId;
      }

      id = R.id.car_compete_name_2;
      TextView carCompeteName2 = ViewBindings.findChildViewById(rootView, id);
      if (carCompeteName2 == null) {
        break missingId;
      }

      id = R.id.car_compete_name_3;
      TextView carCompeteName3 = ViewBindings.findChildViewById(rootView, id);
      if (carCompeteName3 == null) {
        break missingId;
      }

      id = R.id.car_serial_dealer_content;
      RecyclerView carSerialDealerContent = ViewBindings.findChildViewById(rootView, id);
      if (carSerialDealerContent == null) {
        break missingId;
      }

      id = R.id.check_more_dealer_layout;
      LinearLayout checkMoreDealerLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkMoreDealerLayout == null) {
        break missingId;
      }

      id = R.id.compete_car_content_recycler;
      RecyclerView competeCarContentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (competeCarContentRecycler == null) {
        break missingId;
      }

      id = R.id.dealer_car_compete_title;
      TextView dealerCarCompeteTitle = ViewBindings.findChildViewById(rootView, id);
      if (dealerCarCompeteTitle == null) {
        break missingId;
      }

      id = R.id.dealer_same_city_compete_cars;
      RelativeLayout dealerSameCityCompeteCars = ViewBindings.findChildViewById(rootView, id);
      if (dealerSameCityCompeteCars == null) {
        break missingId;
      }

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

      id = R.id.general_tag_v;
      FilterTagView generalTagV = ViewBindings.findChildViewById(rootView, id);
      if (generalTagV == null) {
        break missingId;
      }

      // The discount layout's binding also uses R.id.header, but each bind searches only below its
      // own root, so the two lookups do not interfere.
      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_layout;
      FrameLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.map_mode;
      CustomDrawableSizeTextView mapMode = ViewBindings.findChildViewById(rootView, id);
      if (mapMode == null) {
        break missingId;
      }

      id = R.id.no_dealer_hint;
      TextView noDealerHint = ViewBindings.findChildViewById(rootView, id);
      if (noDealerHint == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.score_first_tag_v;
      FilterTagView scoreFirstTagV = ViewBindings.findChildViewById(rootView, id);
      if (scoreFirstTagV == null) {
        break missingId;
      }

      id = R.id.tv_check_more_dealer;
      TextView tvCheckMoreDealer = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckMoreDealer == null) {
        break missingId;
      }

      id = R.id.tv_no_dealer_contact_online;
      CustomDrawableSizeTextView tvNoDealerContactOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDealerContactOnline == null) {
        break missingId;
      }

      id = R.id.tv_recommend_compete_car_dealers;
      TextView tvRecommendCompeteCarDealers = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendCompeteCarDealers == null) {
        break missingId;
      }

      // Reached only when all 35 lookups have succeeded. The argument order must match the
      // constructor's parameter order exactly, since many adjacent parameters share a type and a
      // swap would still compile.
      return new FragmentCarSerialDealerBinding((ConstraintLayout) rootView, carCompeteAskPrice1,
          carCompeteAskPrice2, carCompeteAskPrice3, carCompeteDiscountPrice1,
          carCompeteDiscountPrice2, carCompeteDiscountPrice3, carCompeteGuidePrice1,
          carCompeteGuidePrice2, carCompeteGuidePrice3, carCompeteImageview1, carCompeteImageview2,
          carCompeteImageview3, carCompeteLayout1, carCompeteLayout2, carCompeteLayout3,
          carCompeteName1, carCompeteName2, carCompeteName3, carSerialDealerContent,
          checkMoreDealerLayout, competeCarContentRecycler, dealerCarCompeteTitle,
          dealerSameCityCompeteCars, discountFirstTagV, distanceFirstTagV, generalTagV, header,
          headerLayout, mapMode, noDealerHint, nsvContent, scoreFirstTagV, tvCheckMoreDealer,
          tvNoDealerContactOnline, tvRecommendCompeteCarDealers);
    }
    // id holds the last ID attempted, which is the one that was missing. getResourceName turns it
    // into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partially bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
