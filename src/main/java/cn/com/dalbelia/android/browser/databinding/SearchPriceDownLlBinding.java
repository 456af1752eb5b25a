/*
 * Holds the views of the search_price_down_ll layout: six TextViews found by id under the root,
 * and the root LinearLayout itself, kept both as rootView and as upLayout. inflate loads the
 * layout and passes the root to bind, which checks the children in declaration order and, at the
 * first one it cannot find, stops and throws an exception naming that id instead of returning a
 * partial binding.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class SearchPriceDownLlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView areaTag;

  @NonNull
  public final TextView pricedownDiscountPrice;

  @NonNull
  public final TextView pricedownDiscountPriceDown;

  @NonNull
  public final TextView pricedownDiscountShopAddress;

  @NonNull
  public final TextView pricedownDiscountTitle;

  @NonNull
  public final TextView pricedownPrimePrice;

  @NonNull
  public final LinearLayout upLayout;

  private SearchPriceDownLlBinding(@NonNull LinearLayout rootView, @NonNull TextView areaTag,
      @NonNull TextView pricedownDiscountPrice, @NonNull TextView pricedownDiscountPriceDown,
      @NonNull TextView pricedownDiscountShopAddress, @NonNull TextView pricedownDiscountTitle,
      @NonNull TextView pricedownPrimePrice, @NonNull LinearLayout upLayout) {
    this.rootView = rootView;
    this.areaTag = areaTag;
    this.pricedownDiscountPrice = pricedownDiscountPrice;
    this.pricedownDiscountPriceDown = pricedownDiscountPriceDown;
    this.pricedownDiscountShopAddress = pricedownDiscountShopAddress;
    this.pricedownDiscountTitle = pricedownDiscountTitle;
    this.pricedownPrimePrice = pricedownPrimePrice;
    this.upLayout = upLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchPriceDownLlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchPriceDownLlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_price_down_ll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchPriceDownLlBinding bind(@NonNull View rootView) {
    int id;
    // Each successful lookup falls through to the next, and any null breaks out with id still set
    // to that view's id. If area_tag and pricedown_discount_price are found but
    // pricedown_discount_price_down is not, the remaining three are never searched.
    missingId: {
      id = R.id.area_tag;
      TextView areaTag = ViewBindings.findChildViewById(rootView, id);
      if (areaTag == null) {
        break missingId;
      }

      id = R.id.pricedown_discount_price;
      TextView pricedownDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (pricedownDiscountPrice == null) {
        break missingId;
      }

      id = R.id.pricedown_discount_price_down;
      TextView pricedownDiscountPriceDown = ViewBindings.findChildViewById(rootView, id);
      if (pricedownDiscountPriceDown == null) {
        break missingId;
      }

      id = R.id.pricedown_discount_shop_address;
      TextView pricedownDiscountShopAddress = ViewBindings.findChildViewById(rootView, id);
      if (pricedownDiscountShopAddress == null) {
        break missingId;
      }

      id = R.id.pricedown_discount_title;
      TextView pricedownDiscountTitle = ViewBindings.findChildViewById(rootView, id);
      if (pricedownDiscountTitle == null) {
        break missingId;
      }

      id = R.id.pricedown_prime_price;
      TextView pricedownPrimePrice = ViewBindings.findChildViewById(rootView, id);
      if (pricedownPrimePrice == null) {
        break missingId;
      }

      // upLayout is the root itself, taken by cast after all lookups succeed, since
      // findChildViewById never returns the view it starts from.
      LinearLayout upLayout = (LinearLayout) rootView;

      return new SearchPriceDownLlBinding((LinearLayout) rootView, areaTag, pricedownDiscountPrice,
          pricedownDiscountPriceDown, pricedownDiscountShopAddress, pricedownDiscountTitle,
          pricedownPrimePrice, upLayout);
    }
    // Reached only through a break, so id names the view that was not found; the message then
    // reads like "Missing required view with ID: <package>:id/pricedown_discount_price_down".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
