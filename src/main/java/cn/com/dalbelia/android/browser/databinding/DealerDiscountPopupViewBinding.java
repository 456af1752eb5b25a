/*
 * Binds the dealer_discount_popup_view layout, a ConstraintLayout holding nested layouts, two
 * EditText fields (et_phone and et_code), their clear icons, discount texts, a close icon and a
 * CustomExceptionAskPrice view. Callers get each child as a public non-null field instead of
 * looking it up. Both inflate overloads create the view hierarchy and hand its root to bind, which
 * performs one lookup per field in ascending ID-name order and constructs the binding only after
 * every lookup succeeds. A missing child ends binding with a NullPointerException naming that
 * child's ID, and no partial binding is returned.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.CustomDrawableSizeTextView;
import cn.com.fentara.android.common.widget.CustomExceptionAskPrice;

public final class DealerDiscountPopupViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg;

  /**
   * cardLayout, clCode and phoneLayout are nested ConstraintLayouts found by ID inside the root;
   * they are separate from rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ConstraintLayout clCode;

  /**
   * Declared as plain View, so whatever widget carries code_divider in the layout is accepted
   * without any narrower type check.
   */
  @NonNull
  public final View codeDivider;

  @NonNull
  public final TextView dealerDiscountPrice;

  @NonNull
  public final TextView discountEndTime;

  /**
   * etCode and etPhone are EditText, so whatever view carries et_code or et_phone is cast to
   * EditText in bind, and a plain TextView there throws ClassCastException.
   */
  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final ImageView ivAskPriceClose;

  @NonNull
  public final ImageView ivCodeClean;

  @NonNull
  public final ImageView ivPhoneClean;

  /**
   * Typed as CustomExceptionAskPrice, so the view under layoutEx must be that class or a subclass.
   */
  @NonNull
  public final CustomExceptionAskPrice layoutEx;

  @NonNull
  public final View line1;

  @NonNull
  public final ConstraintLayout phoneLayout;

  @NonNull
  public final TextView tvAskPrice;

  @NonNull
  public final TextView tvContract;

  @NonNull
  public final TextView tvDiscountDealerName;

  @NonNull
  public final TextView tvDiscountDescription;

  /**
   * tv_discount_only_use must be a CustomDrawableSizeTextView, not a plain TextView, for its
   * lookup to succeed.
   */
  @NonNull
  public final CustomDrawableSizeTextView tvDiscountOnlyUse;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvOneClickFilling;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order matches the field order and the argument order in bind; since many parameters
   * share a type, swapping two TextView arguments would compile and bind the wrong views.
   */
  private DealerDiscountPopupViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg,
      @NonNull ConstraintLayout cardLayout, @NonNull ConstraintLayout clCode,
      @NonNull View codeDivider, @NonNull TextView dealerDiscountPrice,
      @NonNull TextView discountEndTime, @NonNull EditText etCode, @NonNull EditText etPhone,
      @NonNull ImageView ivAgree, @NonNull ImageView ivAskPriceClose,
      @NonNull ImageView ivCodeClean, @NonNull ImageView ivPhoneClean,
      @NonNull CustomExceptionAskPrice layoutEx, @NonNull View line1,
      @NonNull ConstraintLayout phoneLayout, @NonNull TextView tvAskPrice,
      @NonNull TextView tvContract, @NonNull TextView tvDiscountDealerName,
      @NonNull TextView tvDiscountDescription,
      @NonNull CustomDrawableSizeTextView tvDiscountOnlyUse, @NonNull TextView tvGetCode,
      @NonNull TextView tvOneClickFilling, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bg = bg;
    this.cardLayout = cardLayout;
    this.clCode = clCode;
    this.codeDivider = codeDivider;
    this.dealerDiscountPrice = dealerDiscountPrice;
    this.discountEndTime = discountEndTime;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivAgree = ivAgree;
    this.ivAskPriceClose = ivAskPriceClose;
    this.ivCodeClean = ivCodeClean;
    this.ivPhoneClean = ivPhoneClean;
    this.layoutEx = layoutEx;
    this.line1 = line1;
    this.phoneLayout = phoneLayout;
    this.tvAskPrice = tvAskPrice;
    this.tvContract = tvContract;
    this.tvDiscountDealerName = tvDiscountDealerName;
    this.tvDiscountDescription = tvDiscountDescription;
    this.tvDiscountOnlyUse = tvDiscountOnlyUse;
    this.tvGetCode = tvGetCode;
    this.tvOneClickFilling = tvOneClickFilling;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the outer ConstraintLayout received by bind, not the nested cardLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealerDiscountPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealerDiscountPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used by the inflater only to build LayoutParams for the root; attachment
    // happens in the branch below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dealer_discount_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a layout missing a child is already attached to parent when
    // the exception leaves this method.
    return bind(root);
  }

  @NonNull
  public static DealerDiscountPopupViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups go in ascending order of ID name, bg first and tv_title last, and the first
      // failure stops the rest.
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      // The search covers the root's descendants, not only its direct children, so moving
      // cardLayout into another container does not break binding.
      id = R.id.cardLayout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.cl_code;
      ConstraintLayout clCode = ViewBindings.findChildViewById(rootView, id);
      if (clCode == null) {
        break missingId;
      }

      id = R.id.code_divider;
      View codeDivider = ViewBindings.findChildViewById(rootView, id);
      if (codeDivider == null) {
        break missingId;
      }

      id = R.id.dealer_discount_price;
      TextView dealerDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (dealerDiscountPrice == null) {
        break missingId;
      }

      id = R.id.discount_end_time;
      TextView discountEndTime = ViewBindings.findChildViewById(rootView, id);
      if (discountEndTime == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_agree;
      ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.iv_ask_price_close;
      ImageView ivAskPriceClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAskPriceClose == null) {
        break missingId;
      }

      id = R.id.iv_code_clean;
      ImageView ivCodeClean = ViewBindings.findChildViewById(rootView, id);
      if (ivCodeClean == null) {
        break missingId;
      }

      id = R.id.iv_phone_clean;
      ImageView ivPhoneClean = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneClean == null) {
        break missingId;
      }

      // The ID name here is camel case like cardLayout, unlike the snake-case IDs around it, yet
      // the ascending order still places it between iv_phone_clean and line_1.
      id = R.id.layoutEx;
      CustomExceptionAskPrice layoutEx = ViewBindings.findChildViewById(rootView, id);
      if (layoutEx == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      ConstraintLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.tv_ask_price;
      TextView tvAskPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAskPrice == null) {
        break missingId;
      }

      id = R.id.tv_contract;
      TextView tvContract = ViewBindings.findChildViewById(rootView, id);
      if (tvContract == null) {
        break missingId;
      }

      id = R.id.tv_discount_dealer_name;
      TextView tvDiscountDealerName = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountDealerName == null) {
        break missingId;
      }

      id = R.id.tv_discount_description;
      TextView tvDiscountDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountDescription == null) {
        break missingId;
      }

      id = R.id.tv_discount_only_use;
      CustomDrawableSizeTextView tvDiscountOnlyUse = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountOnlyUse == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_one_click_filling;
      TextView tvOneClickFilling = ViewBindings.findChildViewById(rootView, id);
      if (tvOneClickFilling == null) {
        break missingId;
      }

      // tv_title is checked last, so when several views are missing the error names the earliest
      // in this order; with et_code and tv_title both absent it reports et_code.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached after all lookups succeed; the root cast requires the layout's top element to
      // be a ConstraintLayout.
      return new DealerDiscountPopupViewBinding((ConstraintLayout) rootView, bg, cardLayout,
          clCode, codeDivider, dealerDiscountPrice, discountEndTime, etCode, etPhone, ivAgree,
          ivAskPriceClose, ivCodeClean, ivPhoneClean, layoutEx, line1, phoneLayout, tvAskPrice,
          tvContract, tvDiscountDealerName, tvDiscountDescription, tvDiscountOnlyUse, tvGetCode,
          tvOneClickFilling, tvTitle);
    }
    // id holds the ID of the failing lookup, so getResourceName gives its package:id/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
