/*
 * Wraps the dealer-row layout in an object exposing 32 public view fields plus the LinearLayout
 * root, so list code can fill in texts, icons, rating and buttons without searching the tree
 * again. Either inflate overload creates the view tree and hands it to bind. bind finds every
 * child by id in a fixed order and builds the binding only when all are present. Otherwise it
 * stops at the first absent id and throws with that id's name, so a partly bound instance never
 * exists.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.cropphoto.CircularImage;

public final class CarSerialModelListDealerItem539Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView carDealerAskPriceBtn;

  @NonNull
  public final LinearLayout carDealerAskPriceLayout;

  @NonNull
  public final TextView carDealerAskTelBtn;

  @NonNull
  public final LinearLayout dealerAddressLayout;

  @NonNull
  public final TextView dealerAddressText;

  @NonNull
  public final TextView dealerCarsNum;

  @NonNull
  public final TextView dealerCity;

  @NonNull
  public final ImageView dealerDiscountGetIcon;

  @NonNull
  public final TextView dealerDiscountGetText;

  @NonNull
  public final TextView dealerDiscountLog;

  @NonNull
  public final TextView dealerDiscountTitle;

  @NonNull
  public final LinearLayout dealerDiscountView;

  /**
   * Typed as plain View, so any view class in the layout under dealer_divider satisfies the
   * lookup.
   */
  @NonNull
  public final View dealerDivider;

  /**
   * CircularImage is the class declared here; the element found under dealer_icon0 must be that
   * class or a subclass, or the implicit cast at the lookup throws ClassCastException. dealerIcon1
   * and dealerIcon2 follow the same rule.
   */
  @NonNull
  public final CircularImage dealerIcon0;

  @NonNull
  public final LinearLayout dealerIcon0Layout;

  @NonNull
  public final CircularImage dealerIcon1;

  @NonNull
  public final CircularImage dealerIcon2;

  @NonNull
  public final RelativeLayout dealerImLayout;

  @NonNull
  public final TextView dealerName;

  @NonNull
  public final TextView dealerPrice;

  /**
   * Same object as rootView and the value returned by getRoot; bind fills it by casting the root,
   * not by an id lookup.
   */
  @NonNull
  public final LinearLayout dealerRoot;

  @NonNull
  public final RelativeLayout dealerScoreDiscountView;

  @NonNull
  public final TextView isOnline;

  /**
   * Declared as TextView, so the element with id kuyangcheIv must be a TextView or subclass for
   * bind to succeed.
   */
  @NonNull
  public final TextView kuyangcheIv;

  @NonNull
  public final FrameLayout kuyangcheLayout;

  @NonNull
  public final TextView kuyangcheTv;

  @NonNull
  public final ImageView liveIv;

  @NonNull
  public final TextView modelDealerScore;

  @NonNull
  public final RatingBar modelDealerScoreRating;

  @NonNull
  public final TextView modelDiscount;

  @NonNull
  public final RelativeLayout reDealerBottom;

  @NonNull
  public final TextView scoreFlagshipIcon;

  /**
   * The arguments are stored in declared order. Many share a type, such as the fifteen TextViews,
   * so two same-typed arguments swapped at the call in bind would still compile but wire each
   * field to the other view. Keep this list and that call in the same order.
   */
  private CarSerialModelListDealerItem539Binding(@NonNull LinearLayout rootView,
      @NonNull TextView carDealerAskPriceBtn, @NonNull LinearLayout carDealerAskPriceLayout,
      @NonNull TextView carDealerAskTelBtn, @NonNull LinearLayout dealerAddressLayout,
      @NonNull TextView dealerAddressText, @NonNull TextView dealerCarsNum,
      @NonNull TextView dealerCity, @NonNull ImageView dealerDiscountGetIcon,
      @NonNull TextView dealerDiscountGetText, @NonNull TextView dealerDiscountLog,
      @NonNull TextView dealerDiscountTitle, @NonNull LinearLayout dealerDiscountView,
      @NonNull View dealerDivider, @NonNull CircularImage dealerIcon0,
      @NonNull LinearLayout dealerIcon0Layout, @NonNull CircularImage dealerIcon1,
      @NonNull CircularImage dealerIcon2, @NonNull RelativeLayout dealerImLayout,
      @NonNull TextView dealerName, @NonNull TextView dealerPrice,
      @NonNull LinearLayout dealerRoot, @NonNull RelativeLayout dealerScoreDiscountView,
      @NonNull TextView isOnline, @NonNull TextView kuyangcheIv,
      @NonNull FrameLayout kuyangcheLayout, @NonNull TextView kuyangcheTv,
      @NonNull ImageView liveIv, @NonNull TextView modelDealerScore,
      @NonNull RatingBar modelDealerScoreRating, @NonNull TextView modelDiscount,
      @NonNull RelativeLayout reDealerBottom, @NonNull TextView scoreFlagshipIcon) {
    this.rootView = rootView;
    this.carDealerAskPriceBtn = carDealerAskPriceBtn;
    this.carDealerAskPriceLayout = carDealerAskPriceLayout;
    this.carDealerAskTelBtn = carDealerAskTelBtn;
    this.dealerAddressLayout = dealerAddressLayout;
    this.dealerAddressText = dealerAddressText;
    this.dealerCarsNum = dealerCarsNum;
    this.dealerCity = dealerCity;
    this.dealerDiscountGetIcon = dealerDiscountGetIcon;
    this.dealerDiscountGetText = dealerDiscountGetText;
    this.dealerDiscountLog = dealerDiscountLog;
    this.dealerDiscountTitle = dealerDiscountTitle;
    this.dealerDiscountView = dealerDiscountView;
    this.dealerDivider = dealerDivider;
    this.dealerIcon0 = dealerIcon0;
    this.dealerIcon0Layout = dealerIcon0Layout;
    this.dealerIcon1 = dealerIcon1;
    this.dealerIcon2 = dealerIcon2;
    this.dealerImLayout = dealerImLayout;
    this.dealerName = dealerName;
    this.dealerPrice = dealerPrice;
    this.dealerRoot = dealerRoot;
    this.dealerScoreDiscountView = dealerScoreDiscountView;
    this.isOnline = isOnline;
    this.kuyangcheIv = kuyangcheIv;
    this.kuyangcheLayout = kuyangcheLayout;
    this.kuyangcheTv = kuyangcheTv;
    this.liveIv = liveIv;
    this.modelDealerScore = modelDealerScore;
    this.modelDealerScoreRating = modelDealerScoreRating;
    this.modelDiscount = modelDiscount;
    this.reDealerBottom = reDealerBottom;
    this.scoreFlagshipIcon = scoreFlagshipIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarSerialModelListDealerItem539Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarSerialModelListDealerItem539Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater make layout params fitting that
    // parent without attaching. The add happens only when attachToParent is true, and then parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.car_serial_model_list_dealer_item_539, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarSerialModelListDealerItem539Binding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it names the child that was not found.
    int id;
    // Labeled block: every null check breaks to the code after it, so one throw serves all 31
    // lookups, while the return inside is reached only if every lookup succeeded.
    missingId: {
      // Lookups run in this fixed order and stop at the first null. Example: if the layout lacks
      // both dealer_city and live_iv, id is left at dealer_city and only that name appears in the
      // exception.
      id = R.id.car_dealer_ask_price_btn;
      // The generic result is cast to the declared type here, so a view of the wrong class under
      // this id throws ClassCastException rather than breaking out.
      TextView carDealerAskPriceBtn = ViewBindings.findChildViewById(rootView, id);
      if (carDealerAskPriceBtn == null) {
        break missingId;
      }

      id = R.id.car_dealer_ask_price_layout;
      LinearLayout carDealerAskPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (carDealerAskPriceLayout == null) {
        break missingId;
      }

      id = R.id.car_dealer_ask_tel_btn;
      TextView carDealerAskTelBtn = ViewBindings.findChildViewById(rootView, id);
      if (carDealerAskTelBtn == null) {
        break missingId;
      }

      id = R.id.dealer_address_layout;
      LinearLayout dealerAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealerAddressLayout == null) {
        break missingId;
      }

      id = R.id.dealer_address_text;
      TextView dealerAddressText = ViewBindings.findChildViewById(rootView, id);
      if (dealerAddressText == null) {
        break missingId;
      }

      id = R.id.dealer_cars_num;
      TextView dealerCarsNum = ViewBindings.findChildViewById(rootView, id);
      if (dealerCarsNum == null) {
        break missingId;
      }

      id = R.id.dealer_city;
      TextView dealerCity = ViewBindings.findChildViewById(rootView, id);
      if (dealerCity == null) {
        break missingId;
      }

      id = R.id.dealer_discount_get_icon;
      ImageView dealerDiscountGetIcon = ViewBindings.findChildViewById(rootView, id);
      if (dealerDiscountGetIcon == null) {
        break missingId;
      }

      id = R.id.dealer_discount_get_text;
      TextView dealerDiscountGetText = ViewBindings.findChildViewById(rootView, id);
      if (dealerDiscountGetText == null) {
        break missingId;
      }

      id = R.id.dealer_discount_log;
      TextView dealerDiscountLog = ViewBindings.findChildViewById(rootView, id);
      if (dealerDiscountLog == null) {
        break missingId;
      }

      id = R.id.dealer_discount_title;
      TextView dealerDiscountTitle = ViewBindings.findChildViewById(rootView, id);
      if (dealerDiscountTitle == null) {
        break missingId;
      }

      id = R.id.dealer_discount_view;
      LinearLayout dealerDiscountView = ViewBindings.findChildViewById(rootView, id);
      if (dealerDiscountView == null) {
        break missingId;
      }

      id = R.id.dealer_divider;
      View dealerDivider = ViewBindings.findChildViewById(rootView, id);
      if (dealerDivider == null) {
        break missingId;
      }

      id = R.id.dealer_icon0;
      CircularImage dealerIcon0 = ViewBindings.findChildViewById(rootView, id);
      if (dealerIcon0 == null) {
        break missingId;
      }

      id = R.id.dealer_icon0_layout;
      LinearLayout dealerIcon0Layout = ViewBindings.findChildViewById(rootView, id);
      if (dealerIcon0Layout == null) {
        break missingId;
      }

      id = R.id.dealer_icon1;
      CircularImage dealerIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (dealerIcon1 == null) {
        break missingId;
      }

      id = R.id.dealer_icon2;
      CircularImage dealerIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (dealerIcon2 == null) {
        break missingId;
      }

      id = R.id.dealer_im_layout;
      RelativeLayout dealerImLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealerImLayout == null) {
        break missingId;
      }

      id = R.id.dealer_name;
      TextView dealerName = ViewBindings.findChildViewById(rootView, id);
      if (dealerName == null) {
        break missingId;
      }

      id = R.id.dealer_price;
      TextView dealerPrice = ViewBindings.findChildViewById(rootView, id);
      if (dealerPrice == null) {
        break missingId;
      }

      // No lookup here: the root is itself the dealer_root view, so this only casts it and throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout dealerRoot = (LinearLayout) rootView;

      id = R.id.dealer_score_discount_view;
      RelativeLayout dealerScoreDiscountView = ViewBindings.findChildViewById(rootView, id);
      if (dealerScoreDiscountView == null) {
        break missingId;
      }

      id = R.id.is_online;
      TextView isOnline = ViewBindings.findChildViewById(rootView, id);
      if (isOnline == null) {
        break missingId;
      }

      id = R.id.kuyangcheIv;
      TextView kuyangcheIv = ViewBindings.findChildViewById(rootView, id);
      if (kuyangcheIv == null) {
        break missingId;
      }

      id = R.id.kuyangche_layout;
      FrameLayout kuyangcheLayout = ViewBindings.findChildViewById(rootView, id);
      if (kuyangcheLayout == null) {
        break missingId;
      }

      id = R.id.kuyangcheTv;
      TextView kuyangcheTv = ViewBindings.findChildViewById(rootView, id);
      if (kuyangcheTv == null) {
        break missingId;
      }

      id = R.id.live_iv;
      ImageView liveIv = ViewBindings.findChildViewById(rootView, id);
      if (liveIv == null) {
        break missingId;
      }

      id = R.id.model_dealer_score;
      TextView modelDealerScore = ViewBindings.findChildViewById(rootView, id);
      if (modelDealerScore == null) {
        break missingId;
      }

      id = R.id.model_dealer_score_rating;
      RatingBar modelDealerScoreRating = ViewBindings.findChildViewById(rootView, id);
      if (modelDealerScoreRating == null) {
        break missingId;
      }

      id = R.id.model_discount;
      TextView modelDiscount = ViewBindings.findChildViewById(rootView, id);
      if (modelDiscount == null) {
        break missingId;
      }

      id = R.id.re_dealer_bottom;
      RelativeLayout reDealerBottom = ViewBindings.findChildViewById(rootView, id);
      if (reDealerBottom == null) {
        break missingId;
      }

      id = R.id.score_flagship_icon;
      TextView scoreFlagshipIcon = ViewBindings.findChildViewById(rootView, id);
      if (scoreFlagshipIcon == null) {
        break missingId;
      }

      // rootView is passed twice in effect: once as the root and once as dealerRoot, both the same
      // LinearLayout.
      return new CarSerialModelListDealerItem539Binding((LinearLayout) rootView,
          carDealerAskPriceBtn, carDealerAskPriceLayout, carDealerAskTelBtn, dealerAddressLayout,
          dealerAddressText, dealerCarsNum, dealerCity, dealerDiscountGetIcon, dealerDiscountGetText,
          dealerDiscountLog, dealerDiscountTitle, dealerDiscountView, dealerDivider, dealerIcon0,
          dealerIcon0Layout, dealerIcon1, dealerIcon2, dealerImLayout, dealerName, dealerPrice,
          dealerRoot, dealerScoreDiscountView, isOnline, kuyangcheIv, kuyangcheLayout, kuyangcheTv,
          liveIv, modelDealerScore, modelDealerScoreRating, modelDiscount, reDealerBottom,
          scoreFlagshipIcon);
    }
    // Reached only through a break; getResourceName converts the remembered numeric id into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
