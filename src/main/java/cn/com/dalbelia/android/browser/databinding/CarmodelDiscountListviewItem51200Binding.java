/*
 * Binds the layout carmodel_discount_listview_item_51200 to typed references to its text views,
 * containers, price rows and the plain spliteView2 view. Both inflate overloads end in bind. bind
 * fetches sixteen child views by id in a fixed order, takes the root itself as
 * pricedownDiscountContainer, and then either builds the instance or throws an exception naming
 * the first id not found. Every field is final and is set once by the private constructor, so the
 * binding is a fixed snapshot of the inflated hierarchy.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class CarmodelDiscountListviewItem51200Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView areaTag;

  @NonNull
  public final RelativeLayout buttonContainer;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView numberTag;

  @NonNull
  public final LinearLayout pricedownDiscountAskPrice;

  @NonNull
  public final TextView pricedownDiscountCallTextview;

  /**
   * Refers to the same object as rootView, because bind fills it with the root rather than with a
   * child lookup.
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
  public final TextView pricedownDiscountPriceTip;

  @NonNull
  public final TextView pricedownDiscountShopAddress;

  @NonNull
  public final TextView pricedownDiscountTitle;

  @NonNull
  public final TextView pricedownPrimePrice;

  /**
   * Typed as plain View, so a widget of any class carrying the splite_view2 id satisfies the
   * lookup.
   */
  @NonNull
  public final View spliteView2;

  @NonNull
  public final TextView tvModelCal;

  @NonNull
  public final LinearLayout upLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private CarmodelDiscountListviewItem51200Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView areaTag, @NonNull RelativeLayout buttonContainer,
      @NonNull LinearLayout llPrice, @NonNull TextView numberTag,
      @NonNull LinearLayout pricedownDiscountAskPrice,
      @NonNull TextView pricedownDiscountCallTextview,
      @NonNull RelativeLayout pricedownDiscountContainer, @NonNull TextView pricedownDiscountLibao,
      @NonNull TextView pricedownDiscountPrice, @NonNull TextView pricedownDiscountPriceDown,
      @NonNull TextView pricedownDiscountPriceTip,
      @NonNull TextView pricedownDiscountShopAddress, @NonNull TextView pricedownDiscountTitle,
      @NonNull TextView pricedownPrimePrice, @NonNull View spliteView2, @NonNull TextView tvModelCal,
      @NonNull LinearLayout upLayout) {
    this.rootView = rootView;
    this.areaTag = areaTag;
    this.buttonContainer = buttonContainer;
    this.llPrice = llPrice;
    this.numberTag = numberTag;
    this.pricedownDiscountAskPrice = pricedownDiscountAskPrice;
    this.pricedownDiscountCallTextview = pricedownDiscountCallTextview;
    this.pricedownDiscountContainer = pricedownDiscountContainer;
    this.pricedownDiscountLibao = pricedownDiscountLibao;
    this.pricedownDiscountPrice = pricedownDiscountPrice;
    this.pricedownDiscountPriceDown = pricedownDiscountPriceDown;
    this.pricedownDiscountPriceTip = pricedownDiscountPriceTip;
    this.pricedownDiscountShopAddress = pricedownDiscountShopAddress;
    this.pricedownDiscountTitle = pricedownDiscountTitle;
    this.pricedownPrimePrice = pricedownPrimePrice;
    this.spliteView2 = spliteView2;
    this.tvModelCal = tvModelCal;
    this.upLayout = upLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarmodelDiscountListviewItem51200Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so LayoutInflater drops the root's layout_ attributes and the view
    // is left unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarmodelDiscountListviewItem51200Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent with attachToRoot false, so LayoutInflater can build matching layout
    // parameters without adding the view. The manual addView then attaches it only when asked, and
    // in that case parent must be non-null.
    View root = inflater.inflate(R.layout.carmodel_discount_listview_item_51200, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarmodelDiscountListviewItem51200Binding bind(@NonNull View rootView) {
    int id;
    // The labelled block is the single exit for all lookups: any null result breaks out while id
    // still holds the id just searched. For example, if area_tag and button_container resolve but
    // ll_price does not, the message names ll_price, and any later missing views go unreported.
    missingId: {
      id = R.id.area_tag;
      // findChildViewById returns whatever type the assignment asks for, so a view of a different
      // class under this id fails here with ClassCastException rather than with the missing-id
      // message.
      TextView areaTag = ViewBindings.findChildViewById(rootView, id);
      if (areaTag == null) {
        break missingId;
      }

      id = R.id.button_container;
      RelativeLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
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

      // This step does no lookup; the root itself is cast. A root that is not a RelativeLayout
      // therefore throws ClassCastException at this line, after the first six lookups have
      // succeeded and before the rest are checked.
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

      id = R.id.pricedown_discount_price_tip;
      TextView pricedownDiscountPriceTip = ViewBindings.findChildViewById(rootView, id);
      if (pricedownDiscountPriceTip == null) {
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

      id = R.id.tv_model_cal;
      TextView tvModelCal = ViewBindings.findChildViewById(rootView, id);
      if (tvModelCal == null) {
        break missingId;
      }

      id = R.id.up_layout;
      LinearLayout upLayout = ViewBindings.findChildViewById(rootView, id);
      if (upLayout == null) {
        break missingId;
      }

      return new CarmodelDiscountListviewItem51200Binding((RelativeLayout) rootView, areaTag,
          buttonContainer, llPrice, numberTag, pricedownDiscountAskPrice,
          pricedownDiscountCallTextview, pricedownDiscountContainer, pricedownDiscountLibao,
          pricedownDiscountPrice, pricedownDiscountPriceDown, pricedownDiscountPriceTip,
          pricedownDiscountShopAddress, pricedownDiscountTitle, pricedownPrimePrice, spliteView2,
          tvModelCal, upLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // identifies the missing view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
