/*
 * Wraps one row of pricedown_on_sale_car_serials_item_layout, whose root is a LinearLayout.
 * inflate creates the tree, adds it to a parent if asked, and passes the root to bind. bind looks
 * up eight child ids in a fixed order and throws naming the first one absent. Otherwise it stores
 * every view in a public final field. No field points at the root, so getRoot is the only way to
 * reach it.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class PricedownOnSaleCarSerialsItemLayoutBinding implements ViewBinding {
  /**
   * The row's root, returned by getRoot and not exposed as a field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so the view with id car_dealer_ask_price_btn must be one, or bind
   * throws ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final LinearLayout carDealerAskPriceBtn;

  @NonNull
  public final TextView carDealerAskTelBtn;

  @NonNull
  public final ImageView claimTag;

  @NonNull
  public final LinearLayout friendsItemHeaderParent;

  @NonNull
  public final TextView friendsItemHeaderText;

  @NonNull
  public final TextView textViewDiscount;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private, so instances only come from bind once all eight lookups have returned views.
   */
  private PricedownOnSaleCarSerialsItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout carDealerAskPriceBtn, @NonNull TextView carDealerAskTelBtn,
      @NonNull ImageView claimTag, @NonNull LinearLayout friendsItemHeaderParent,
      @NonNull TextView friendsItemHeaderText, @NonNull TextView textViewDiscount,
      @NonNull TextView textViewPrice, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.carDealerAskPriceBtn = carDealerAskPriceBtn;
    this.carDealerAskTelBtn = carDealerAskTelBtn;
    this.claimTag = claimTag;
    this.friendsItemHeaderParent = friendsItemHeaderParent;
    this.friendsItemHeaderText = friendsItemHeaderText;
    this.textViewDiscount = textViewDiscount;
    this.textViewPrice = textViewPrice;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PricedownOnSaleCarSerialsItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the row is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PricedownOnSaleCarSerialsItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means inflate returns the row root rather than the parent, which bind
    // needs. Attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.pricedown_on_sale_car_serials_item_layout, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and it then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PricedownOnSaleCarSerialsItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so after any break, id holds the identifier that could not
    // be found. Only the first failure in the order below is reported.
    missingId: {
      id = R.id.car_dealer_ask_price_btn;
      // findChildViewById searches the root's descendants and returns null if none has this id.
      LinearLayout carDealerAskPriceBtn = ViewBindings.findChildViewById(rootView, id);
      if (carDealerAskPriceBtn == null) {
        break missingId;
      }

      id = R.id.car_dealer_ask_tel_btn;
      TextView carDealerAskTelBtn = ViewBindings.findChildViewById(rootView, id);
      if (carDealerAskTelBtn == null) {
        break missingId;
      }

      id = R.id.claim_tag;
      ImageView claimTag = ViewBindings.findChildViewById(rootView, id);
      if (claimTag == null) {
        break missingId;
      }

      id = R.id.friends_item_header_parent;
      LinearLayout friendsItemHeaderParent = ViewBindings.findChildViewById(rootView, id);
      if (friendsItemHeaderParent == null) {
        break missingId;
      }

      id = R.id.friends_item_header_text;
      TextView friendsItemHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (friendsItemHeaderText == null) {
        break missingId;
      }

      id = R.id.textView_discount;
      TextView textViewDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textViewDiscount == null) {
        break missingId;
      }

      id = R.id.textView_price;
      TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new PricedownOnSaleCarSerialsItemLayoutBinding((LinearLayout) rootView,
          carDealerAskPriceBtn, carDealerAskTelBtn, claimTag, friendsItemHeaderParent,
          friendsItemHeaderText, textViewDiscount, textViewPrice, textViewTitle);
    }
    // Example: if friends_item_header_parent is found but friends_item_header_text is not, id is
    // left as R.id.friends_item_header_text, and its full resource name is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
