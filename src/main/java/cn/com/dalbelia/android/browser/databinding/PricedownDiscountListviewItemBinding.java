/*
 * Gives typed access to the views of one discount list row. inflate turns the
 * pricedown_discount_listview_item layout into a view tree, adds it to a parent if asked, and
 * hands the root to bind. bind looks up fifteen child ids one at a time, throws at the first id it
 * cannot find, and otherwise builds an instance that holds every view in a public final field. The
 * root must be a RelativeLayout. It is stored twice: as the private root returned by getRoot, and
 * as pricedownDiscountContainer. Each bind call does a fresh lookup, and instances share no state.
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

public final class PricedownDiscountListviewItemBinding implements ViewBinding {
  /**
   * Root of the inflated row. It is the only private field and is read through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView areaTag;

  @NonNull
  public final RelativeLayout buttonContainer;

  @NonNull
  public final TextView claimLogo;

  @NonNull
  public final ImageView claimTag;

  @NonNull
  public final TextView numberTag;

  @NonNull
  public final LinearLayout pricedownDiscountAskPrice;

  @NonNull
  public final TextView pricedownDiscountCallTextview;

  /**
   * The root view itself rather than a child found by id, so changes made through it apply to the
   * whole row.
   */
  @NonNull
  public final RelativeLayout pricedownDiscountContainer;

  @NonNull
  public final TextView pricedownDiscountLibao;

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
  public final View spliteView2;

  @NonNull
  public final LinearLayout upLayout;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null before this stores it.
   */
  private PricedownDiscountListviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView areaTag, @NonNull RelativeLayout buttonContainer,
      @NonNull TextView claimLogo, @NonNull ImageView claimTag, @NonNull TextView numberTag,
      @NonNull LinearLayout pricedownDiscountAskPrice,
      @NonNull TextView pricedownDiscountCallTextview,
      @NonNull RelativeLayout pricedownDiscountContainer, @NonNull TextView pricedownDiscountLibao,
      @NonNull TextView pricedownDiscountPrice, @NonNull TextView pricedownDiscountPriceDown,
      @NonNull TextView pricedownDiscountShopAddress, @NonNull TextView pricedownDiscountTitle,
      @NonNull TextView pricedownPrimePrice, @NonNull View spliteView2,
      @NonNull LinearLayout upLayout) {
    this.rootView = rootView;
    this.areaTag = areaTag;
    this.buttonContainer = buttonContainer;
    this.claimLogo = claimLogo;
    this.claimTag = claimTag;
    this.numberTag = numberTag;
    this.pricedownDiscountAskPrice = pricedownDiscountAskPrice;
    this.pricedownDiscountCallTextview = pricedownDiscountCallTextview;
    this.pricedownDiscountContainer = pricedownDiscountContainer;
    this.pricedownDiscountLibao = pricedownDiscountLibao;
    this.pricedownDiscountPrice = pricedownDiscountPrice;
    this.pricedownDiscountPriceDown = pricedownDiscountPriceDown;
    this.pricedownDiscountShopAddress = pricedownDiscountShopAddress;
    this.pricedownDiscountTitle = pricedownDiscountTitle;
    this.pricedownPrimePrice = pricedownPrimePrice;
    this.spliteView2 = spliteView2;
    this.upLayout = upLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PricedownDiscountListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PricedownDiscountListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent therefore
    // only supplies layout params, and the returned value stays the inflated root rather than the
    // parent, which is what bind expects. The addView below does the attaching.
    View root = inflater.inflate(R.layout.pricedown_discount_listview_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that flag requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PricedownDiscountListviewItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before the lookup it guards. After a break, id therefore names exactly
    // the view that was missing. Because the checks run in a fixed order, only the first absent id
    // is reported.
    missingId: {
      id = R.id.area_tag;
      // findChildViewById searches below the root, not the root itself, and returns null when no
      // descendant has the id. Assigning the result to a TextView throws ClassCastException if the
      // view found is of another type.
      TextView areaTag = ViewBindings.findChildViewById(rootView, id);
      if (areaTag == null) {
        break missingId;
      }

      id = R.id.button_container;
      RelativeLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.claim_logo;
      TextView claimLogo = ViewBindings.findChildViewById(rootView, id);
      if (claimLogo == null) {
        break missingId;
      }

      id = R.id.claim_tag;
      ImageView claimTag = ViewBindings.findChildViewById(rootView, id);
      if (claimTag == null) {
        break missingId;
      }

      id = R.id.number_tag;
      TextView numberTag = ViewBindings.findChildViewById(rootView, id);
      if (numberTag == null) {
        break missingId;
      }

      id = R.id.pricedown_discount_ask_price;
      LinearLayout pricedownDiscountAskPrice = ViewBindings.findChildViewById(rootView, id);
      if (pricedownDiscountAskPrice == null) {
        break missingId;
      }

      id = R.id.pricedown_discount_call_textview;
      TextView pricedownDiscountCallTextview = ViewBindings.findChildViewById(rootView, id);
      if (pricedownDiscountCallTextview == null) {
        break missingId;
      }

      // Taken straight from the root without a lookup, so this step can never take the missing-id
      // path. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout pricedownDiscountContainer = (RelativeLayout) rootView;

      id = R.id.pricedown_discount_libao;
      TextView pricedownDiscountLibao = ViewBindings.findChildViewById(rootView, id);
      if (pricedownDiscountLibao == null) {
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

      id = R.id.splite_view2;
      View spliteView2 = ViewBindings.findChildViewById(rootView, id);
      if (spliteView2 == null) {
        break missingId;
      }

      id = R.id.up_layout;
      LinearLayout upLayout = ViewBindings.findChildViewById(rootView, id);
      if (upLayout == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view.
      return new PricedownDiscountListviewItemBinding((RelativeLayout) rootView, areaTag,
          buttonContainer, claimLogo, claimTag, numberTag, pricedownDiscountAskPrice,
          pricedownDiscountCallTextview, pricedownDiscountContainer, pricedownDiscountLibao,
          pricedownDiscountPrice, pricedownDiscountPriceDown, pricedownDiscountShopAddress,
          pricedownDiscountTitle, pricedownPrimePrice, spliteView2, upLayout);
    }
    // Runs only after a break. Example: if area_tag is found but button_container is not, id still
    // holds R.id.button_container, and the message ends with that id's full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
