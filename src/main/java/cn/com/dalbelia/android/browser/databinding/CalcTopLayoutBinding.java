/*
 * Binds the views of the calc_top_layout layout, rooted in a LinearLayout, to typed non-null
 * fields. It is used on its own through inflate and bind. CalcFragmentNewBinding.bind also uses it
 * on that layout's calc_top_layout child, where a failure here stops the outer binding as well.
 * bind checks 13 child IDs in a fixed order and builds the instance only when all are present.
 * Otherwise it throws a NullPointerException naming the first absent one.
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

public final class CalcTopLayoutBinding implements ViewBinding {
  /**
   * The view given to bind. When this binding is nested, it is the calc_top_layout view found by
   * the outer binding, so it sits inside that larger tree rather than forming its own.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allPriceTitle;

  @NonNull
  public final LinearLayout calcAllpayLayout;

  @NonNull
  public final TextView calcCreditBusiness;

  @NonNull
  public final RelativeLayout calcCreditContent;

  @NonNull
  public final TextView calcCreditFirstTv;

  @NonNull
  public final LinearLayout calcCreditLayout;

  @NonNull
  public final TextView calcCreditMonthpay;

  @NonNull
  public final TextView calcCreditNessary;

  @NonNull
  public final TextView calcTopBusinessPrice;

  @NonNull
  public final TextView calcTopNakedPrice;

  @NonNull
  public final TextView calcTopNeedPrice;

  @NonNull
  public final TextView morePriceTv;

  @NonNull
  public final TextView tvtotalprice;

  /**
   * Reachable only through bind, which guarantees every argument is non-null before calling it.
   */
  private CalcTopLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView allPriceTitle,
      @NonNull LinearLayout calcAllpayLayout, @NonNull TextView calcCreditBusiness,
      @NonNull RelativeLayout calcCreditContent, @NonNull TextView calcCreditFirstTv,
      @NonNull LinearLayout calcCreditLayout, @NonNull TextView calcCreditMonthpay,
      @NonNull TextView calcCreditNessary, @NonNull TextView calcTopBusinessPrice,
      @NonNull TextView calcTopNakedPrice, @NonNull TextView calcTopNeedPrice,
      @NonNull TextView morePriceTv, @NonNull TextView tvtotalprice) {
    this.rootView = rootView;
    this.allPriceTitle = allPriceTitle;
    this.calcAllpayLayout = calcAllpayLayout;
    this.calcCreditBusiness = calcCreditBusiness;
    this.calcCreditContent = calcCreditContent;
    this.calcCreditFirstTv = calcCreditFirstTv;
    this.calcCreditLayout = calcCreditLayout;
    this.calcCreditMonthpay = calcCreditMonthpay;
    this.calcCreditNessary = calcCreditNessary;
    this.calcTopBusinessPrice = calcTopBusinessPrice;
    this.calcTopNakedPrice = calcTopNakedPrice;
    this.calcTopNeedPrice = calcTopNeedPrice;
    this.morePriceTv = morePriceTv;
    this.tvtotalprice = tvtotalprice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form, with no parent and no attaching, so the caller must add
   * getRoot() to a container.
   */
  @NonNull
  public static CalcTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates calc_top_layout and binds it. attachToParent true needs a non-null parent, because
   * parent.addView is called on it.
   */
  @NonNull
  public static CalcTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root, which bind expects,
    // even when parent is given only for layout params.
    View root = inflater.inflate(R.layout.calc_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When called from CalcFragmentNewBinding.bind, rootView is the calc_top_layout view. These
   * lookups search only beneath it, so a view with the same ID elsewhere in the outer layout is
   * not matched.
   */
  @NonNull
  public static CalcTopLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding that lookup's ID, which the
    // code after the block reports.
    missingId: {
      // First of the 13 checks, so an absent all_price_title is reported ahead of anything else
      // that is also absent.
      id = R.id.all_price_title;
      TextView allPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (allPriceTitle == null) {
        break missingId;
      }

      id = R.id.calc_allpay_layout;
      LinearLayout calcAllpayLayout = ViewBindings.findChildViewById(rootView, id);
      if (calcAllpayLayout == null) {
        break missingId;
      }

      id = R.id.calc_credit_business;
      TextView calcCreditBusiness = ViewBindings.findChildViewById(rootView, id);
      if (calcCreditBusiness == null) {
        break missingId;
      }

      id = R.id.calc_credit_content;
      RelativeLayout calcCreditContent = ViewBindings.findChildViewById(rootView, id);
      if (calcCreditContent == null) {
        break missingId;
      }

      id = R.id.calc_credit_firstTv;
      TextView calcCreditFirstTv = ViewBindings.findChildViewById(rootView, id);
      if (calcCreditFirstTv == null) {
        break missingId;
      }

      id = R.id.calc_credit_layout;
      LinearLayout calcCreditLayout = ViewBindings.findChildViewById(rootView, id);
      if (calcCreditLayout == null) {
        break missingId;
      }

      id = R.id.calc_credit_monthpay;
      TextView calcCreditMonthpay = ViewBindings.findChildViewById(rootView, id);
      if (calcCreditMonthpay == null) {
        break missingId;
      }

      id = R.id.calc_credit_nessary;
      TextView calcCreditNessary = ViewBindings.findChildViewById(rootView, id);
      if (calcCreditNessary == null) {
        break missingId;
      }

      id = R.id.calc_top_business_price;
      TextView calcTopBusinessPrice = ViewBindings.findChildViewById(rootView, id);
      if (calcTopBusinessPrice == null) {
        break missingId;
      }

      id = R.id.calc_top_naked_price;
      TextView calcTopNakedPrice = ViewBindings.findChildViewById(rootView, id);
      if (calcTopNakedPrice == null) {
        break missingId;
      }

      id = R.id.calc_top_need_price;
      TextView calcTopNeedPrice = ViewBindings.findChildViewById(rootView, id);
      if (calcTopNeedPrice == null) {
        break missingId;
      }

      id = R.id.more_price_tv;
      TextView morePriceTv = ViewBindings.findChildViewById(rootView, id);
      if (morePriceTv == null) {
        break missingId;
      }

      id = R.id.tvtotalprice;
      TextView tvtotalprice = ViewBindings.findChildViewById(rootView, id);
      if (tvtotalprice == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every child was found. A root of another type
      // therefore fails here with a ClassCastException rather than with the missing-view message.
      return new CalcTopLayoutBinding((LinearLayout) rootView, allPriceTitle, calcAllpayLayout,
          calcCreditBusiness, calcCreditContent, calcCreditFirstTv, calcCreditLayout,
          calcCreditMonthpay, calcCreditNessary, calcTopBusinessPrice, calcTopNakedPrice,
          calcTopNeedPrice, morePriceTv, tvtotalprice);
    }
    // Converts the failing ID to its full resource name. If tvtotalprice were absent, the message
    // would read "Missing required view with ID: " followed by a name ending in id/tvtotalprice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
