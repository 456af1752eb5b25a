/*
 * Holds typed references to the views of the ask_price_popup_view layout, so callers reach each
 * child through a field instead of looking it up by id. Callers get an instance from one of the
 * inflate methods, which inflate the layout and hand its root to bind, or they call bind directly
 * on a view that already holds this layout. bind looks up all thirty-two child ids in a fixed
 * order below the root, then either builds the binding from them or throws on the first id it
 * cannot find. All fields are final and are set once by the private constructor, and only bind
 * calls that constructor.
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

public final class AskPricePopupViewBinding implements ViewBinding {
  /**
   * The view given to bind, exposed only through getRoot. bind casts it to ConstraintLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the descendant that bind found for the matching R.id entry, such as
   * clAgent for R.id.cl_agent. None of them can be null, because bind throws before construction
   * if any lookup fails.
   */
  @NonNull
  public final ConstraintLayout clAgent;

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

  @NonNull
  public final View codeDivider;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivAgentSelect;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final ImageView ivAskPriceClose;

  @NonNull
  public final ImageView ivCitySelect;

  @NonNull
  public final ImageView ivCodeClean;

  @NonNull
  public final ImageView ivNameClean;

  @NonNull
  public final ImageView ivPhoneClean;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * Typed as the project's CustomExceptionAskPrice view. If the view under R.id.layoutEx has
   * another class, the generic lookup's assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CustomExceptionAskPrice layoutEx;

  @NonNull
  public final NestedScrollView nslAskPricePopupView;

  @NonNull
  public final TextView tvAgent;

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
  public final TextView tvOldPrice;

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

  /**
   * Private, so bind is the only way to create an instance, and every argument has already been
   * checked there. The parameter order must match the call at the end of bind. Many neighbouring
   * parameters share a type, so a swapped pair would still compile but would bind the wrong views.
   */
  private AskPricePopupViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAgent, @NonNull ConstraintLayout clBar,
      @NonNull ConstraintLayout clCarInfo, @NonNull ConstraintLayout clCity,
      @NonNull ConstraintLayout clCode, @NonNull ConstraintLayout clEmpty,
      @NonNull View codeDivider, @NonNull EditText etCode, @NonNull EditText etName,
      @NonNull EditText etPhone, @NonNull ImageView ivAgentSelect, @NonNull ImageView ivAgree,
      @NonNull ImageView ivAskPriceClose, @NonNull ImageView ivCitySelect,
      @NonNull ImageView ivCodeClean, @NonNull ImageView ivNameClean,
      @NonNull ImageView ivPhoneClean, @NonNull ImageView ivPhoto,
      @NonNull CustomExceptionAskPrice layoutEx, @NonNull NestedScrollView nslAskPricePopupView,
      @NonNull TextView tvAgent, @NonNull TextView tvAskPrice, @NonNull TextView tvCity,
      @NonNull TextView tvContract, @NonNull TextView tvGetCode, @NonNull TextView tvModelName,
      @NonNull TextView tvOldPrice, @NonNull TextView tvOneClickFilling, @NonNull TextView tvPrice,
      @NonNull TextView tvSerialName, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clAgent = clAgent;
    this.clBar = clBar;
    this.clCarInfo = clCarInfo;
    this.clCity = clCity;
    this.clCode = clCode;
    this.clEmpty = clEmpty;
    this.codeDivider = codeDivider;
    this.etCode = etCode;
    this.etName = etName;
    this.etPhone = etPhone;
    this.ivAgentSelect = ivAgentSelect;
    this.ivAgree = ivAgree;
    this.ivAskPriceClose = ivAskPriceClose;
    this.ivCitySelect = ivCitySelect;
    this.ivCodeClean = ivCodeClean;
    this.ivNameClean = ivNameClean;
    this.ivPhoneClean = ivPhoneClean;
    this.ivPhoto = ivPhoto;
    this.layoutEx = layoutEx;
    this.nslAskPricePopupView = nslAskPricePopupView;
    this.tvAgent = tvAgent;
    this.tvAskPrice = tvAskPrice;
    this.tvCity = tvCity;
    this.tvContract = tvContract;
    this.tvGetCode = tvGetCode;
    this.tvModelName = tvModelName;
    this.tvOldPrice = tvOldPrice;
    this.tvOneClickFilling = tvOneClickFilling;
    this.tvPrice = tvPrice;
    this.tvSerialName = tvSerialName;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so layout params written on the root element are dropped and nothing is
   * attached. The caller must add getRoot() wherever it is needed.
   */
  @NonNull
  public static AskPricePopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only to build the root's layout params during inflation. Attaching happens
   * afterwards through addView when attachToParent is true, so a true flag requires a non-null
   * parent.
   */
  @NonNull
  public static AskPricePopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than the parent, and bind must
    // receive the root.
    View root = inflater.inflate(R.layout.ask_price_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if an id is missing the exception is thrown while
    // the view is already attached to parent.
    return bind(root);
  }

  @NonNull
  public static AskPricePopupViewBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.cl_agent;
      ConstraintLayout clAgent = ViewBindings.findChildViewById(rootView, id);
      if (clAgent == null) {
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
      if (codeDivider == null) {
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

      id = R.id.iv_agent_select;
      ImageView ivAgentSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivAgentSelect == null) {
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

      id = R.id.nsl_ask_price_popup_view;
      NestedScrollView nslAskPricePopupView = ViewBindings.findChildViewById(rootView, id);
      if (nslAskPricePopupView == null) {
        break missingId;
      }

      id = R.id.tv_agent;
      TextView tvAgent = ViewBindings.findChildViewById(rootView, id);
      if (tvAgent == null) {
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

      id = R.id.tv_old_price;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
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

      // Reached only when every lookup has succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout, even though all its children were already found.
      return new AskPricePopupViewBinding((ConstraintLayout) rootView, clAgent, clBar, clCarInfo,
          clCity, clCode, clEmpty, codeDivider, etCode, etName, etPhone, ivAgentSelect, ivAgree,
          ivAskPriceClose, ivCitySelect, ivCodeClean, ivNameClean, ivPhoneClean, ivPhoto, layoutEx,
          nslAskPricePopupView, tvAgent, tvAskPrice, tvCity, tvContract, tvGetCode, tvModelName,
          tvOldPrice, tvOneClickFilling, tvPrice, tvSerialName, tvTip, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull return contract: a caller gets either a complete binding or an
    // exception, never a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
