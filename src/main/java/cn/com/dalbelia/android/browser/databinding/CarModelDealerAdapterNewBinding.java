/*
 * Gives typed access to the car_model_dealer_adapter_new layout, a LinearLayout root with
 * twenty-four required descendants: thirteen TextViews, three LinearLayouts, three
 * RelativeLayouts, three CircularImage views, one ImageView and one plain View. inflate inflates
 * the layout, optionally attaches it to a parent and hands the root to bind. bind looks up the
 * descendants by id in a fixed order and takes the root itself as dealerRoot. It constructs the
 * binding only when every lookup succeeds, and the first id not found is named in a
 * NullPointerException.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.cropphoto.CircularImage;

public final class CarModelDealerAdapterNewBinding implements ViewBinding {
  /**
   * Same object as dealerRoot; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView carDealerAskPriceBtn;

  @NonNull
  public final TextView carDealerAskTelBtn;

  @NonNull
  public final LinearLayout dealerAddress;

  @NonNull
  public final TextView dealerAddressText;

  @NonNull
  public final TextView dealerCarsNum;

  @NonNull
  public final TextView dealerCity;

  @NonNull
  public final TextView dealerDis;

  @NonNull
  public final LinearLayout dealerDiscount;

  @NonNull
  public final TextView dealerDiscountTitle;

  /**
   * dealerIcon0, dealerIcon1 and dealerIcon2 each need a CircularImage or subclass under their
   * ids, or the typed assignment in bind throws ClassCastException.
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
   * Not a child lookup: bind sets this to the root view itself, so it and getRoot() refer to one
   * object.
   */
  @NonNull
  public final LinearLayout dealerRoot;

  @NonNull
  public final TextView kuyangcheIv;

  @NonNull
  public final RelativeLayout kuyangcheLayout;

  @NonNull
  public final TextView kuyangcheTv;

  @NonNull
  public final ImageView liveIv;

  @NonNull
  public final RelativeLayout reDealerBottom;

  /**
   * Declared as plain View, so any view type under sep_line is accepted without a cast failure.
   */
  @NonNull
  public final View sepLine;

  @NonNull
  public final TextView tvDiscountpriceTip;

  @NonNull
  public final TextView tvMaxdiscount;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   * Parameters follow the same order as the lookups in bind.
   */
  private CarModelDealerAdapterNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView carDealerAskPriceBtn, @NonNull TextView carDealerAskTelBtn,
      @NonNull LinearLayout dealerAddress, @NonNull TextView dealerAddressText,
      @NonNull TextView dealerCarsNum, @NonNull TextView dealerCity, @NonNull TextView dealerDis,
      @NonNull LinearLayout dealerDiscount, @NonNull TextView dealerDiscountTitle,
      @NonNull CircularImage dealerIcon0, @NonNull LinearLayout dealerIcon0Layout,
      @NonNull CircularImage dealerIcon1, @NonNull CircularImage dealerIcon2,
      @NonNull RelativeLayout dealerImLayout, @NonNull TextView dealerName,
      @NonNull TextView dealerPrice, @NonNull LinearLayout dealerRoot, @NonNull TextView kuyangcheIv,
      @NonNull RelativeLayout kuyangcheLayout, @NonNull TextView kuyangcheTv,
      @NonNull ImageView liveIv, @NonNull RelativeLayout reDealerBottom, @NonNull View sepLine,
      @NonNull TextView tvDiscountpriceTip, @NonNull TextView tvMaxdiscount) {
    this.rootView = rootView;
    this.carDealerAskPriceBtn = carDealerAskPriceBtn;
    this.carDealerAskTelBtn = carDealerAskTelBtn;
    this.dealerAddress = dealerAddress;
    this.dealerAddressText = dealerAddressText;
    this.dealerCarsNum = dealerCarsNum;
    this.dealerCity = dealerCity;
    this.dealerDis = dealerDis;
    this.dealerDiscount = dealerDiscount;
    this.dealerDiscountTitle = dealerDiscountTitle;
    this.dealerIcon0 = dealerIcon0;
    this.dealerIcon0Layout = dealerIcon0Layout;
    this.dealerIcon1 = dealerIcon1;
    this.dealerIcon2 = dealerIcon2;
    this.dealerImLayout = dealerImLayout;
    this.dealerName = dealerName;
    this.dealerPrice = dealerPrice;
    this.dealerRoot = dealerRoot;
    this.kuyangcheIv = kuyangcheIv;
    this.kuyangcheLayout = kuyangcheLayout;
    this.kuyangcheTv = kuyangcheTv;
    this.liveIv = liveIv;
    this.reDealerBottom = reDealerBottom;
    this.sepLine = sepLine;
    this.tvDiscountpriceTip = tvDiscountpriceTip;
    this.tvMaxdiscount = tvMaxdiscount;
  }

  /**
   * The return type narrows ViewBinding's View to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarModelDealerAdapterNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarModelDealerAdapterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root that bind expects; the parent,
    // when given, only supplies layout params.
    View root = inflater.inflate(R.layout.car_model_dealer_adapter_new, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException, so a parent
    // is required whenever attaching is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarModelDealerAdapterNewBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Labeled block: a break from any of the twenty-four checks skips the constructor call and
    // lands on the throw after the block, so only a full pass reaches the return.
    missingId: {
      id = R.id.car_dealer_ask_price_btn;
      TextView carDealerAskPriceBtn = ViewBindings.findChildViewById(rootView, id);
      if (carDealerAskPriceBtn == null) {
        break missingId;
      }

      id = R.id.car_dealer_ask_tel_btn;
      TextView carDealerAskTelBtn = ViewBindings.findChildViewById(rootView, id);
      if (carDealerAskTelBtn == null) {
        break missingId;
      }

      id = R.id.dealer_address;
      LinearLayout dealerAddress = ViewBindings.findChildViewById(rootView, id);
      if (dealerAddress == null) {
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

      id = R.id.dealer_dis;
      TextView dealerDis = ViewBindings.findChildViewById(rootView, id);
      if (dealerDis == null) {
        break missingId;
      }

      id = R.id.dealer_discount;
      LinearLayout dealerDiscount = ViewBindings.findChildViewById(rootView, id);
      if (dealerDiscount == null) {
        break missingId;
      }

      id = R.id.dealer_discount_title;
      TextView dealerDiscountTitle = ViewBindings.findChildViewById(rootView, id);
      if (dealerDiscountTitle == null) {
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

      // Cast, not looked up, because findChildViewById searches below the root and never returns
      // the root. The cast sits mid-sequence, so a root that is not a LinearLayout throws
      // ClassCastException before the remaining lookups run.
      LinearLayout dealerRoot = (LinearLayout) rootView;

      id = R.id.kuyangcheIv;
      TextView kuyangcheIv = ViewBindings.findChildViewById(rootView, id);
      if (kuyangcheIv == null) {
        break missingId;
      }

      id = R.id.kuyangche_layout;
      RelativeLayout kuyangcheLayout = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.re_dealer_bottom;
      RelativeLayout reDealerBottom = ViewBindings.findChildViewById(rootView, id);
      if (reDealerBottom == null) {
        break missingId;
      }

      id = R.id.sep_line;
      View sepLine = ViewBindings.findChildViewById(rootView, id);
      if (sepLine == null) {
        break missingId;
      }

      id = R.id.tv_discountprice_tip;
      TextView tvDiscountpriceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountpriceTip == null) {
        break missingId;
      }

      id = R.id.tv_maxdiscount;
      TextView tvMaxdiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxdiscount == null) {
        break missingId;
      }

      // This second cast of rootView repeats the dealerRoot cast, and it cannot fail once that
      // cast has passed.
      return new CarModelDealerAdapterNewBinding((LinearLayout) rootView, carDealerAskPriceBtn,
          carDealerAskTelBtn, dealerAddress, dealerAddressText, dealerCarsNum, dealerCity, dealerDis,
          dealerDiscount, dealerDiscountTitle, dealerIcon0, dealerIcon0Layout, dealerIcon1,
          dealerIcon2, dealerImLayout, dealerName, dealerPrice, dealerRoot, kuyangcheIv,
          kuyangcheLayout, kuyangcheTv, liveIv, reDealerBottom, sepLine, tvDiscountpriceTip,
          tvMaxdiscount);
    }
    // Example: if every view up to dealer_price is found but kuyangcheIv is not, id was last set
    // to R.id.kuyangcheIv. The message then ends in :id/kuyangcheIv, and the remaining seven
    // lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the package:type/entry form, so the message carries the id's name
    // rather than a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
