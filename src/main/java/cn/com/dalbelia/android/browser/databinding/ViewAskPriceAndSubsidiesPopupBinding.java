/*
 * Binds the ask-price and subsidies popup layout, whose root is a ConstraintLayout, to twenty-six
 * typed child fields: containers, a recycler list, a shadow wrapper, a phone input, images, a
 * scroll view, a custom exception view and many text views. inflate builds a standalone view tree
 * and adds it to a parent only on request. bind then checks every id in a fixed order and builds
 * the binding only if all are present. Callers reach the tree through getRoot or the public
 * fields.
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
import cn.com.fentara.android.common.ui.shadowlayout.ShadowLayout;
import cn.com.fentara.android.common.widget.CustomExceptionAskPrice;

public final class ViewAskPriceAndSubsidiesPopupBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout rather than View, so getRoot can return the concrete layout without
   * a cast by the caller; bind supplies it by casting the root it is given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so any view type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View carClickView;

  @NonNull
  public final ConstraintLayout clBar;

  @NonNull
  public final ConstraintLayout clCarInfo;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final RecyclerView clueCarRv;

  @NonNull
  public final ShadowLayout clueCarShadowLayout;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final ImageView ivAskPriceClose;

  @NonNull
  public final ImageView ivPhoneClean;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivSelectStatus;

  @NonNull
  public final CustomExceptionAskPrice layoutEx;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final NestedScrollView nslAskPricePopupView;

  @NonNull
  public final TextView tvAskPrice;

  @NonNull
  public final TextView tvBottomTip;

  @NonNull
  public final TextView tvContract;

  @NonNull
  public final TextView tvLikeTip;

  @NonNull
  public final TextView tvModelName;

  @NonNull
  public final TextView tvOneClickFilling;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSerialName;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopTip;

  /**
   * Private, so instances come only from bind, which passes only views it has checked to be
   * non-null.
   */
  private ViewAskPriceAndSubsidiesPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull View carClickView, @NonNull ConstraintLayout clBar,
      @NonNull ConstraintLayout clCarInfo, @NonNull ConstraintLayout clEmpty,
      @NonNull RecyclerView clueCarRv, @NonNull ShadowLayout clueCarShadowLayout,
      @NonNull EditText etPhone, @NonNull ImageView ivAgree, @NonNull ImageView ivAskPriceClose,
      @NonNull ImageView ivPhoneClean, @NonNull ImageView ivPhoto,
      @NonNull ImageView ivSelectStatus, @NonNull CustomExceptionAskPrice layoutEx,
      @NonNull LinearLayout llPrice, @NonNull NestedScrollView nslAskPricePopupView,
      @NonNull TextView tvAskPrice, @NonNull TextView tvBottomTip, @NonNull TextView tvContract,
      @NonNull TextView tvLikeTip, @NonNull TextView tvModelName,
      @NonNull TextView tvOneClickFilling, @NonNull TextView tvPrice,
      @NonNull TextView tvSerialName, @NonNull TextView tvTip, @NonNull TextView tvTitle,
      @NonNull TextView tvTopTip) {
    this.rootView = rootView;
    this.carClickView = carClickView;
    this.clBar = clBar;
    this.clCarInfo = clCarInfo;
    this.clEmpty = clEmpty;
    this.clueCarRv = clueCarRv;
    this.clueCarShadowLayout = clueCarShadowLayout;
    this.etPhone = etPhone;
    this.ivAgree = ivAgree;
    this.ivAskPriceClose = ivAskPriceClose;
    this.ivPhoneClean = ivPhoneClean;
    this.ivPhoto = ivPhoto;
    this.ivSelectStatus = ivSelectStatus;
    this.layoutEx = layoutEx;
    this.llPrice = llPrice;
    this.nslAskPricePopupView = nslAskPricePopupView;
    this.tvAskPrice = tvAskPrice;
    this.tvBottomTip = tvBottomTip;
    this.tvContract = tvContract;
    this.tvLikeTip = tvLikeTip;
    this.tvModelName = tvModelName;
    this.tvOneClickFilling = tvOneClickFilling;
    this.tvPrice = tvPrice;
    this.tvSerialName = tvSerialName;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvTopTip = tvTopTip;
  }

  /**
   * Overrides with a narrower return type, which Java allows for an interface method declared to
   * return View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's own layout_ attributes are not
   * applied, and the caller must add the root somewhere itself.
   */
  @NonNull
  public static ViewAskPriceAndSubsidiesPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAskPriceAndSubsidiesPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params for the root
    // from parent while leaving the tree detached; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.view_ask_price_and_subsidies_popup, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the inflated root, not the parent, so lookups stay inside this layout even after it is
    // attached.
    return bind(root);
  }

  @NonNull
  public static ViewAskPriceAndSubsidiesPopupBinding bind(@NonNull View rootView) {
    int id;
    // Each of the twenty-six lookups sets id before searching, so at a break id names the first
    // view not found; if the first five are found but clueCarShadowLayout is missing, id is
    // R.id.clueCarShadowLayout and the remaining twenty ids are never looked up.
    missingId: {
      id = R.id.carClickView;
      View carClickView = ViewBindings.findChildViewById(rootView, id);
      if (carClickView == null) {
        break missingId;
      }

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

      id = R.id.cl_empty;
      ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.clueCarRv;
      RecyclerView clueCarRv = ViewBindings.findChildViewById(rootView, id);
      if (clueCarRv == null) {
        break missingId;
      }

      id = R.id.clueCarShadowLayout;
      // ShadowLayout comes from a shared common UI package; the generic lookup result is cast to
      // it, so the layout must use that class for this id.
      ShadowLayout clueCarShadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (clueCarShadowLayout == null) {
        break missingId;
      }

      id = R.id.et_phone;
      // Looked up as EditText, so a plain TextView carrying this id would fail the cast.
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

      id = R.id.iv_select_status;
      ImageView ivSelectStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectStatus == null) {
        break missingId;
      }

      id = R.id.layoutEx;
      // CustomExceptionAskPrice is a custom widget from the common package, looked up and cast the
      // same way as the platform views.
      CustomExceptionAskPrice layoutEx = ViewBindings.findChildViewById(rootView, id);
      if (layoutEx == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.nsl_ask_price_popup_view;
      NestedScrollView nslAskPricePopupView = ViewBindings.findChildViewById(rootView, id);
      if (nslAskPricePopupView == null) {
        break missingId;
      }

      // The id names mix underscore and camel case, as tv_ask_price here and tvBottomTip next;
      // field names are camel case either way, so look up the id in R by its layout spelling.
      id = R.id.tv_ask_price;
      TextView tvAskPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAskPrice == null) {
        break missingId;
      }

      id = R.id.tvBottomTip;
      TextView tvBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTip == null) {
        break missingId;
      }

      id = R.id.tv_contract;
      TextView tvContract = ViewBindings.findChildViewById(rootView, id);
      if (tvContract == null) {
        break missingId;
      }

      id = R.id.tvLikeTip;
      TextView tvLikeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeTip == null) {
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

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_serial_name;
      TextView tvSerialName = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialName == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTopTip;
      TextView tvTopTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTip == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all ids were found, so a root of another type
      // gets a ClassCastException here rather than the missing-id message.
      return new ViewAskPriceAndSubsidiesPopupBinding((ConstraintLayout) rootView, carClickView,
          clBar, clCarInfo, clEmpty, clueCarRv, clueCarShadowLayout, etPhone, ivAgree, ivAskPriceClose,
          ivPhoneClean, ivPhoto, ivSelectStatus, layoutEx, llPrice, nslAskPricePopupView, tvAskPrice,
          tvBottomTip, tvContract, tvLikeTip, tvModelName, tvOneClickFilling, tvPrice, tvSerialName,
          tvTip, tvTitle, tvTopTip);
    }
    // getResourceName returns the full name in package:type/entry form, so the message names the
    // layout id instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
