/*
 * Holds references into one inflated new_car_reserve_popup_view tree: its ConstraintLayout root
 * and thirty-four child views found by id. Callers either call inflate, which builds the tree and
 * passes its root to bind, or call bind on a tree they already have. bind is the only caller of
 * the private constructor, and it calls it only after every lookup has returned a view. As a
 * result, no field of a returned instance is null, and each field keeps pointing at the same view
 * for the object's lifetime.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.CustomExceptionAskPrice;

public final class NewCarReservePopupViewBinding implements ViewBinding {
  /**
   * The view that bind received, cast to ConstraintLayout. It is not looked up by id, and getRoot
   * returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBar;

  @NonNull
  public final ConstraintLayout clCarInfo;

  @NonNull
  public final ConstraintLayout clCity;

  @NonNull
  public final ConstraintLayout clCode;

  @NonNull
  public final ConstraintLayout clEmpty;

  /**
   * Typed as plain View, so any view class placed under code_divider satisfies the lookup. The
   * same holds for dividerView.
   */
  @NonNull
  public final View codeDivider;

  @NonNull
  public final TextView dealerHintText;

  @NonNull
  public final View dividerView;

  /**
   * The three EditText fields are only references. Nothing in this class reads, clears or watches
   * their text.
   */
  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final ImageView ivAskPriceClose;

  @NonNull
  public final ImageView ivCitySelect;

  @NonNull
  public final ImageView ivCodeClean;

  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final ImageView ivNameClean;

  @NonNull
  public final ImageView ivPhoneClean;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * Declared as CustomExceptionAskPrice, so the view under the layoutEx id must be that class or a
   * subclass. Otherwise its assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomExceptionAskPrice layoutEx;

  @NonNull
  public final LinearLayout llFilling;

  @NonNull
  public final NestedScrollView nslAskPricePopupView;

  @NonNull
  public final ImageView reserveSuccessIcon;

  @NonNull
  public final TextView reserveSuccessText;

  /**
   * bind only locates this view. No adapter or layout manager is set on it anywhere in this class.
   */
  @NonNull
  public final RecyclerView rvMoreCar;

  @NonNull
  public final TextView seeOtherCarSerials;

  @NonNull
  public final TextView tvAskPrice;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvContract;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvModelName;

  @NonNull
  public final TextView tvOneClickFilling;

  @NonNull
  public final TextView tvSerialName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after each of the thirty-four lookups has returned a view. The arguments
   * arrive in the same order as the field declarations.
   */
  private NewCarReservePopupViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBar, @NonNull ConstraintLayout clCarInfo,
      @NonNull ConstraintLayout clCity, @NonNull ConstraintLayout clCode,
      @NonNull ConstraintLayout clEmpty, @NonNull View codeDivider,
      @NonNull TextView dealerHintText, @NonNull View dividerView, @NonNull EditText etCode,
      @NonNull EditText etName, @NonNull EditText etPhone, @NonNull ImageView ivAgree,
      @NonNull ImageView ivAskPriceClose, @NonNull ImageView ivCitySelect,
      @NonNull ImageView ivCodeClean, @NonNull ImageView ivGo, @NonNull ImageView ivNameClean,
      @NonNull ImageView ivPhoneClean, @NonNull ImageView ivPhoto,
      @NonNull CustomExceptionAskPrice layoutEx, @NonNull LinearLayout llFilling,
      @NonNull NestedScrollView nslAskPricePopupView, @NonNull ImageView reserveSuccessIcon,
      @NonNull TextView reserveSuccessText, @NonNull RecyclerView rvMoreCar,
      @NonNull TextView seeOtherCarSerials, @NonNull TextView tvAskPrice, @NonNull TextView tvCity,
      @NonNull TextView tvContract, @NonNull TextView tvGetCode, @NonNull TextView tvModelName,
      @NonNull TextView tvOneClickFilling, @NonNull TextView tvSerialName,
      @NonNull TextView tvTitle) {
    // Each assignment stores a reference. The views remain part of the inflated tree, and this
    // object keeps them reachable while it is referenced.
    this.rootView = rootView;
    this.clBar = clBar;
    this.clCarInfo = clCarInfo;
    this.clCity = clCity;
    this.clCode = clCode;
    this.clEmpty = clEmpty;
    this.codeDivider = codeDivider;
    this.dealerHintText = dealerHintText;
    this.dividerView = dividerView;
    this.etCode = etCode;
    this.etName = etName;
    this.etPhone = etPhone;
    this.ivAgree = ivAgree;
    this.ivAskPriceClose = ivAskPriceClose;
    this.ivCitySelect = ivCitySelect;
    this.ivCodeClean = ivCodeClean;
    this.ivGo = ivGo;
    this.ivNameClean = ivNameClean;
    this.ivPhoneClean = ivPhoneClean;
    this.ivPhoto = ivPhoto;
    this.layoutEx = layoutEx;
    this.llFilling = llFilling;
    this.nslAskPricePopupView = nslAskPricePopupView;
    this.reserveSuccessIcon = reserveSuccessIcon;
    this.reserveSuccessText = reserveSuccessText;
    this.rvMoreCar = rvMoreCar;
    this.seeOtherCarSerials = seeOtherCarSerials;
    this.tvAskPrice = tvAskPrice;
    this.tvCity = tvCity;
    this.tvContract = tvContract;
    this.tvGetCode = tvGetCode;
    this.tvModelName = tvModelName;
    this.tvOneClickFilling = tvOneClickFilling;
    this.tvSerialName = tvSerialName;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same ConstraintLayout on every call. When inflate attached it, this is also the
   * child that was added to the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and without attaching, so the root has no parent until
   * a caller adds it.
   */
  @NonNull
  public static NewCarReservePopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCarReservePopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root itself, which is what
    // bind expects. A given parent only supplies the root's layout params.
    View root = inflater.inflate(R.layout.new_car_reserve_popup_view, parent, false);
    // addView on a null parent throws NullPointerException, so attachToParent true requires a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the thirty-four views one by one in the order below. The first null ends the labeled
   * block and later ids are not checked, so a tree missing both et_name and tv_title is reported
   * only as missing et_name. A found view of the wrong class throws ClassCastException at its
   * assignment rather than the NullPointerException at the end.
   */
  @NonNull
  public static NewCarReservePopupViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block on a missing view, leaving its id in "id".
    int id;
    missingId: {
      id = R.id.cl_bar;
      ConstraintLayout clBar = ViewBindings.findChildViewById(rootView, id);
      if (clBar == null) {
        break missingId;
      }

      id = R.id.cl_car_info;
      ConstraintLayout clCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (clCarInfo == null) {
        break missingId;
      }

      id = R.id.cl_city;
      ConstraintLayout clCity = ViewBindings.findChildViewById(rootView, id);
      if (clCity == null) {
        break missingId;
      }

      id = R.id.cl_code;
      ConstraintLayout clCode = ViewBindings.findChildViewById(rootView, id);
      if (clCode == null) {
        break missingId;
      }

      id = R.id.cl_empty;
      ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.code_divider;
      View codeDivider = ViewBindings.findChildViewById(rootView, id);
      // With View as the target type, this lookup can fail only because the view is absent, never
      // with ClassCastException. The same applies to divider_view.
      if (codeDivider == null) {
        break missingId;
      }

      id = R.id.dealer_hint_text;
      TextView dealerHintText = ViewBindings.findChildViewById(rootView, id);
      if (dealerHintText == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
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

      id = R.id.iv_city_select;
      ImageView ivCitySelect = ViewBindings.findChildViewById(rootView, id);
      if (ivCitySelect == null) {
        break missingId;
      }

      id = R.id.iv_code_clean;
      ImageView ivCodeClean = ViewBindings.findChildViewById(rootView, id);
      if (ivCodeClean == null) {
        break missingId;
      }

      id = R.id.iv_go;
      ImageView ivGo = ViewBindings.findChildViewById(rootView, id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.iv_name_clean;
      ImageView ivNameClean = ViewBindings.findChildViewById(rootView, id);
      if (ivNameClean == null) {
        break missingId;
      }

      id = R.id.iv_phone_clean;
      ImageView ivPhoneClean = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneClean == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.layoutEx;
      CustomExceptionAskPrice layoutEx = ViewBindings.findChildViewById(rootView, id);
      if (layoutEx == null) {
        break missingId;
      }

      id = R.id.ll_filling;
      LinearLayout llFilling = ViewBindings.findChildViewById(rootView, id);
      if (llFilling == null) {
        break missingId;
      }

      id = R.id.nsl_ask_price_popup_view;
      NestedScrollView nslAskPricePopupView = ViewBindings.findChildViewById(rootView, id);
      if (nslAskPricePopupView == null) {
        break missingId;
      }

      id = R.id.reserve_success_icon;
      ImageView reserveSuccessIcon = ViewBindings.findChildViewById(rootView, id);
      if (reserveSuccessIcon == null) {
        break missingId;
      }

      id = R.id.reserve_success_text;
      TextView reserveSuccessText = ViewBindings.findChildViewById(rootView, id);
      if (reserveSuccessText == null) {
        break missingId;
      }

      id = R.id.rv_more_car;
      RecyclerView rvMoreCar = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreCar == null) {
        break missingId;
      }

      id = R.id.see_other_car_serials;
      TextView seeOtherCarSerials = ViewBindings.findChildViewById(rootView, id);
      if (seeOtherCarSerials == null) {
        break missingId;
      }

      id = R.id.tv_ask_price;
      TextView tvAskPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAskPrice == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_contract;
      TextView tvContract = ViewBindings.findChildViewById(rootView, id);
      if (tvContract == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_model_name;
      TextView tvModelName = ViewBindings.findChildViewById(rootView, id);
      if (tvModelName == null) {
        break missingId;
      }

      id = R.id.tv_one_click_filling;
      TextView tvOneClickFilling = ViewBindings.findChildViewById(rootView, id);
      if (tvOneClickFilling == null) {
        break missingId;
      }

      id = R.id.tv_serial_name;
      TextView tvSerialName = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialName == null) {
        break missingId;
      }

      // This is the last lookup. Once it succeeds, every required view is present and the
      // constructor call below runs.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block. The cast throws ClassCastException if
      // the root is not a ConstraintLayout, even though every child was found.
      return new NewCarReservePopupViewBinding((ConstraintLayout) rootView, clBar, clCarInfo, clCity,
          clCode, clEmpty, codeDivider, dealerHintText, dividerView, etCode, etName, etPhone,
          ivAgree, ivAskPriceClose, ivCitySelect, ivCodeClean, ivGo, ivNameClean, ivPhoneClean,
          ivPhoto, layoutEx, llFilling, nslAskPricePopupView, reserveSuccessIcon, reserveSuccessText,
          rvMoreCar, seeOtherCarSerials, tvAskPrice, tvCity, tvContract, tvGetCode, tvModelName,
          tvOneClickFilling, tvSerialName, tvTitle);
    }
    // getResourceName turns the last id tried into its package:type/entry name. For example, the
    // message ends in id/cl_code when cl_code was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
