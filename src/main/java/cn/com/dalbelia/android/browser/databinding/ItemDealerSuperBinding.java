/*
 * Binds the item_dealer_super layout to typed references for a dealer row with extra views. The
 * inflate overloads create the tree from that layout and pass its root to bind, which can also be
 * called on an already inflated tree. bind looks up twenty-five required views by id, in a fixed
 * order, and passes them with the root to the private constructor. The object then holds only
 * final references for callers to fill in. The first id that is not found stops the lookups and
 * raises a NullPointerException carrying that id's resource name.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.dealer.widget.DealerLiveView;

/**
 * Implementing ViewBinding lets shared code treat this binding like any other and reach its root
 * through getRoot.
 */
public final class ItemDealerSuperBinding implements ViewBinding {
  /**
   * The root stays private; getRoot returns it typed as ConstraintLayout, so callers get the
   * layout type without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once by the constructor, and bind builds an instance only
   * when every lookup succeeded, so none of these references is null.
   */
  @NonNull
  public final TextView askPrice;

  /**
   * barrierAddress and barrierTag are ConstraintLayout Barriers that position other views and draw
   * nothing, but bind still treats them as required, so deleting either from the layout breaks
   * bind.
   */
  @NonNull
  public final Barrier barrierAddress;

  @NonNull
  public final Barrier barrierTag;

  @NonNull
  public final LinearLayout contactSales;

  /**
   * contentContainer is a nested ConstraintLayout, separate from the root. Lookups search the
   * root's whole subtree, so a view inside this container is found from the root just as a direct
   * child is.
   */
  @NonNull
  public final ConstraintLayout contentContainer;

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

  @NonNull
  public final TextView dealerName;

  @NonNull
  public final TextView dealerPrice;

  @NonNull
  public final ImageView imgDiamond;

  @NonNull
  public final TextView isOnline;

  @NonNull
  public final ImageView ivSuperDealer;

  /**
   * The DealerLiveView type is enforced only when findChildViewById's generic result is assigned,
   * so a different view class under live_view fails with ClassCastException during bind.
   */
  @NonNull
  public final DealerLiveView liveView;

  @NonNull
  public final TextView modelDealerScore;

  @NonNull
  public final RatingBar modelDealerScoreRating;

  @NonNull
  public final TextView modelDiscount;

  @NonNull
  public final TextView phoneContact;

  /**
   * ImageFilterView, from the ConstraintLayout library, extends ImageView, so ImageView methods
   * such as setImageDrawable work on it.
   */
  @NonNull
  public final ImageFilterView salesAvatar;

  @NonNull
  public final TextView scoreFlagshipIcon;

  /**
   * Private, so instances are built only from bind; no checks are needed here because bind stops
   * at the first null.
   */
  private ItemDealerSuperBinding(@NonNull ConstraintLayout rootView, @NonNull TextView askPrice,
      @NonNull Barrier barrierAddress, @NonNull Barrier barrierTag,
      @NonNull LinearLayout contactSales, @NonNull ConstraintLayout contentContainer,
      @NonNull TextView dealerAddressText, @NonNull TextView dealerCarsNum,
      @NonNull TextView dealerCity, @NonNull ImageView dealerDiscountGetIcon,
      @NonNull TextView dealerDiscountGetText, @NonNull TextView dealerDiscountLog,
      @NonNull TextView dealerDiscountTitle, @NonNull LinearLayout dealerDiscountView,
      @NonNull TextView dealerName, @NonNull TextView dealerPrice, @NonNull ImageView imgDiamond,
      @NonNull TextView isOnline, @NonNull ImageView ivSuperDealer, @NonNull DealerLiveView liveView,
      @NonNull TextView modelDealerScore, @NonNull RatingBar modelDealerScoreRating,
      @NonNull TextView modelDiscount, @NonNull TextView phoneContact,
      @NonNull ImageFilterView salesAvatar, @NonNull TextView scoreFlagshipIcon) {
    this.rootView = rootView;
    this.askPrice = askPrice;
    this.barrierAddress = barrierAddress;
    this.barrierTag = barrierTag;
    this.contactSales = contactSales;
    this.contentContainer = contentContainer;
    this.dealerAddressText = dealerAddressText;
    this.dealerCarsNum = dealerCarsNum;
    this.dealerCity = dealerCity;
    this.dealerDiscountGetIcon = dealerDiscountGetIcon;
    this.dealerDiscountGetText = dealerDiscountGetText;
    this.dealerDiscountLog = dealerDiscountLog;
    this.dealerDiscountTitle = dealerDiscountTitle;
    this.dealerDiscountView = dealerDiscountView;
    this.dealerName = dealerName;
    this.dealerPrice = dealerPrice;
    this.imgDiamond = imgDiamond;
    this.isOnline = isOnline;
    this.ivSuperDealer = ivSuperDealer;
    this.liveView = liveView;
    this.modelDealerScore = modelDealerScore;
    this.modelDealerScoreRating = modelDealerScoreRating;
    this.modelDiscount = modelDiscount;
    this.phoneContact = phoneContact;
    this.salesAvatar = salesAvatar;
    this.scoreFlagshipIcon = scoreFlagshipIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDealerSuperBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater creates no LayoutParams for the root, so the layout's root
    // size attributes take effect only once a caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDealerSuperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent, when given, is used only to build matching
    // LayoutParams, and attaching happens separately below.
    View root = inflater.inflate(R.layout.item_dealer_super, parent, false);
    // Setting attachToParent with a null parent fails, since addView is called on parent without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because binding follows the attach, a missing child throws after the root has already become
    // a child of parent.
    return bind(root);
  }

  @NonNull
  public static ItemDealerSuperBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one leaves the block with its id set.
    int id;
    // The label lives in a different namespace from the String missingId declared after the block,
    // so both names can coexist; breaking out skips the return.
    missingId: {
      id = R.id.ask_price;
      // findChildViewById looks only among rootView's descendants, never rootView itself, and
      // yields null when the id is not found.
      TextView askPrice = ViewBindings.findChildViewById(rootView, id);
      if (askPrice == null) {
        break missingId;
      }

      id = R.id.barrier_address;
      Barrier barrierAddress = ViewBindings.findChildViewById(rootView, id);
      if (barrierAddress == null) {
        break missingId;
      }

      id = R.id.barrier_tag;
      Barrier barrierTag = ViewBindings.findChildViewById(rootView, id);
      if (barrierTag == null) {
        break missingId;
      }

      id = R.id.contact_sales;
      LinearLayout contactSales = ViewBindings.findChildViewById(rootView, id);
      if (contactSales == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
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

      // Order decides only which id the error reports: with both img_diamond and iv_super_dealer
      // absent, img_diamond is named, because it is checked earlier.
      id = R.id.img_diamond;
      ImageView imgDiamond = ViewBindings.findChildViewById(rootView, id);
      if (imgDiamond == null) {
        break missingId;
      }

      id = R.id.is_online;
      TextView isOnline = ViewBindings.findChildViewById(rootView, id);
      if (isOnline == null) {
        break missingId;
      }

      id = R.id.iv_super_dealer;
      ImageView ivSuperDealer = ViewBindings.findChildViewById(rootView, id);
      if (ivSuperDealer == null) {
        break missingId;
      }

      id = R.id.live_view;
      DealerLiveView liveView = ViewBindings.findChildViewById(rootView, id);
      if (liveView == null) {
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

      id = R.id.phone_contact;
      TextView phoneContact = ViewBindings.findChildViewById(rootView, id);
      if (phoneContact == null) {
        break missingId;
      }

      id = R.id.sales_avatar;
      ImageFilterView salesAvatar = ViewBindings.findChildViewById(rootView, id);
      if (salesAvatar == null) {
        break missingId;
      }

      id = R.id.score_flagship_icon;
      TextView scoreFlagshipIcon = ViewBindings.findChildViewById(rootView, id);
      if (scoreFlagshipIcon == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; if it is not,
      // ClassCastException is raised here even though all twenty-five children were found.
      return new ItemDealerSuperBinding((ConstraintLayout) rootView, askPrice, barrierAddress,
          barrierTag, contactSales, contentContainer, dealerAddressText, dealerCarsNum, dealerCity,
          dealerDiscountGetIcon, dealerDiscountGetText, dealerDiscountLog, dealerDiscountTitle,
          dealerDiscountView, dealerName, dealerPrice, imgDiamond, isOnline, ivSuperDealer,
          liveView, modelDealerScore, modelDealerScoreRating, modelDiscount, phoneContact,
          salesAvatar, scoreFlagshipIcon);
    }
    // getResourceName converts the int id to its package:id/entry name, so the exception text
    // names the missing view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly built binding escapes; code that must survive a missing view has to catch this
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
