/*
 * Binds the 26 child views of the recommend_car_popup_view layout to typed final fields, so
 * callers can reach them without repeated lookups. Both inflate overloads build the view tree from
 * that layout and pass its root to bind. bind looks up each child by id and calls the private
 * constructor only after every lookup has succeeded, so each instance has all fields set. A caller
 * can either inflate a new tree or bind a tree it already holds. Either way the root comes back
 * from getRoot and each child is a public field.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.CustomExceptionAskPrice;

public final class RecommendCarPopupViewBinding implements ViewBinding {
  /**
   * Private, so outside code reaches the root only through getRoot. It is typed ConstraintLayout
   * because bind casts the passed root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCarInfo;

  @NonNull
  public final ConstraintLayout clCode;

  @NonNull
  public final ConstraintLayout clPhone;

  @NonNull
  public final View codeDivider;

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

  @NonNull
  public final ImageView ivPhoneProtect;

  @NonNull
  public final ImageView ivPhoneProtectToast;

  @NonNull
  public final ImageView ivPhoneProtectToast1;

  @NonNull
  public final ImageView ivPhoneProtectToast2;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * The view found under the layoutEx id is assigned to this custom widget type. A view of another
   * class under that id would fail with a ClassCastException inside bind.
   */
  @NonNull
  public final CustomExceptionAskPrice layoutEx;

  @NonNull
  public final NestedScrollView nslAskPricePopupView;

  @NonNull
  public final TextView tvAskPrice;

  @NonNull
  public final TextView tvContract;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvOneClickFilling;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceTip;

  @NonNull
  public final TextView tvSerialName;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTip1;

  /**
   * Only bind calls this constructor, and only with lookups already checked against null, so no
   * field of a created instance is null.
   */
  private RecommendCarPopupViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCarInfo, @NonNull ConstraintLayout clCode,
      @NonNull ConstraintLayout clPhone, @NonNull View codeDivider, @NonNull EditText etCode,
      @NonNull EditText etPhone, @NonNull ImageView ivAgree, @NonNull ImageView ivAskPriceClose,
      @NonNull ImageView ivCodeClean, @NonNull ImageView ivPhoneClean,
      @NonNull ImageView ivPhoneProtect, @NonNull ImageView ivPhoneProtectToast,
      @NonNull ImageView ivPhoneProtectToast1, @NonNull ImageView ivPhoneProtectToast2,
      @NonNull ImageView ivPhoto, @NonNull CustomExceptionAskPrice layoutEx,
      @NonNull NestedScrollView nslAskPricePopupView, @NonNull TextView tvAskPrice,
      @NonNull TextView tvContract, @NonNull TextView tvGetCode,
      @NonNull TextView tvOneClickFilling, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceTip, @NonNull TextView tvSerialName, @NonNull TextView tvTip,
      @NonNull TextView tvTip1) {
    this.rootView = rootView;
    this.clCarInfo = clCarInfo;
    this.clCode = clCode;
    this.clPhone = clPhone;
    this.codeDivider = codeDivider;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivAgree = ivAgree;
    this.ivAskPriceClose = ivAskPriceClose;
    this.ivCodeClean = ivCodeClean;
    this.ivPhoneClean = ivPhoneClean;
    this.ivPhoneProtect = ivPhoneProtect;
    this.ivPhoneProtectToast = ivPhoneProtectToast;
    this.ivPhoneProtectToast1 = ivPhoneProtectToast1;
    this.ivPhoneProtectToast2 = ivPhoneProtectToast2;
    this.ivPhoto = ivPhoto;
    this.layoutEx = layoutEx;
    this.nslAskPricePopupView = nslAskPricePopupView;
    this.tvAskPrice = tvAskPrice;
    this.tvContract = tvContract;
    this.tvGetCode = tvGetCode;
    this.tvOneClickFilling = tvOneClickFilling;
    this.tvPrice = tvPrice;
    this.tvPriceTip = tvPriceTip;
    this.tvSerialName = tvSerialName;
    this.tvTip = tvTip;
    this.tvTip1 = tvTip1;
  }

  /**
   * Returns the top view of this layout, not the parent it may have been added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from one. The caller must add the
   * returned root to a container itself.
   */
  @NonNull
  public static RecommendCarPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. When it
   * is false, parent may be null.
   */
  @NonNull
  public static RecommendCarPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. With
    // attachToRoot false, inflate returns the layout's own root rather than the parent, and bind
    // needs that root.
    View root = inflater.inflate(R.layout.recommend_car_popup_view, parent, false);
    if (attachToParent) {
      // The view is attached here rather than by the inflater, so root keeps pointing at the
      // layout's top view.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first missing view. For example, if et_phone is
   * absent, id still holds its value at the break, the exception names et_phone, and the later ids
   * are never checked.
   */
  @NonNull
  public static RecommendCarPopupViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last assigned value is still readable after a
    // break.
    int id;
    // Any failed lookup breaks out of this block, skipping the return and reaching the throw
    // below.
    missingId: {
      id = R.id.cl_car_info;
      ConstraintLayout clCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (clCarInfo == null) {
        break missingId;
      }

      id = R.id.cl_code;
      ConstraintLayout clCode = ViewBindings.findChildViewById(rootView, id);
      if (clCode == null) {
        break missingId;
      }

      id = R.id.cl_phone;
      ConstraintLayout clPhone = ViewBindings.findChildViewById(rootView, id);
      if (clPhone == null) {
        break missingId;
      }

      id = R.id.code_divider;
      View codeDivider = ViewBindings.findChildViewById(rootView, id);
      if (codeDivider == null) {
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

      id = R.id.iv_phone_protect;
      ImageView ivPhoneProtect = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneProtect == null) {
        break missingId;
      }

      id = R.id.iv_phone_protect_toast;
      ImageView ivPhoneProtectToast = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneProtectToast == null) {
        break missingId;
      }

      id = R.id.iv_phone_protect_toast1;
      ImageView ivPhoneProtectToast1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneProtectToast1 == null) {
        break missingId;
      }

      id = R.id.iv_phone_protect_toast2;
      ImageView ivPhoneProtectToast2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneProtectToast2 == null) {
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

      id = R.id.nsl_ask_price_popup_view;
      NestedScrollView nslAskPricePopupView = ViewBindings.findChildViewById(rootView, id);
      if (nslAskPricePopupView == null) {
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

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_tip;
      TextView tvPriceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTip == null) {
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

      id = R.id.tv_tip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      // The cast runs only after all 26 children are found. A root that is not a ConstraintLayout
      // fails here with a ClassCastException.
      return new RecommendCarPopupViewBinding((ConstraintLayout) rootView, clCarInfo, clCode,
          clPhone, codeDivider, etCode, etPhone, ivAgree, ivAskPriceClose, ivCodeClean,
          ivPhoneClean, ivPhoneProtect, ivPhoneProtectToast, ivPhoneProtectToast1,
          ivPhoneProtectToast2, ivPhoto, layoutEx, nslAskPricePopupView, tvAskPrice, tvContract,
          tvGetCode, tvOneClickFilling, tvPrice, tvPriceTip, tvSerialName, tvTip, tvTip1);
    }
    // Converts the numeric id into its resource name, so the message names the view instead of
    // giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in this exception rather than a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
