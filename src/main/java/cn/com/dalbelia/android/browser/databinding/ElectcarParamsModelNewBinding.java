/*
 * Binds the electcar_params_model_new layout. It has the same root type, the same thirteen child
 * ids and the same field set as the electcar_params binding, and differs only in the layout
 * resource it inflates. inflate builds the view tree and delegates to bind. bind treats the
 * LinearLayout root itself as electcarParams, resolves the other ids in a fixed order, and throws
 * for the first one that is absent. Because bind checks only ids and root type, a view from either
 * layout passes it as long as those ids exist.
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

public final class ElectcarParamsModelNewBinding implements ViewBinding {
  /**
   * This holds the same object as the electcarParams field, because bind assigns the root to both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is filled from the root view instead of from a child lookup, so it is always
   * present once bind gets past its cast.
   */
  @NonNull
  public final LinearLayout electcarParams;

  /**
   * Each of the four groups (capacity, charge, power, range) has a number, a label and a unit
   * TextView, and range adds an ImageView. The order of the lookups in bind follows the same
   * grouping.
   */
  @NonNull
  public final TextView electcarParamsCapacityNumTv;

  @NonNull
  public final TextView electcarParamsCapacityTv;

  @NonNull
  public final TextView electcarParamsCapacityUnitTv;

  @NonNull
  public final TextView electcarParamsChargeNumTv;

  @NonNull
  public final TextView electcarParamsChargeTv;

  @NonNull
  public final TextView electcarParamsChargeUnitTv;

  @NonNull
  public final TextView electcarParamsPowerNumtv;

  @NonNull
  public final TextView electcarParamsPowerTv;

  @NonNull
  public final TextView electcarParamsPowerUnitTv;

  @NonNull
  public final ImageView electcarParamsRangeIm;

  @NonNull
  public final TextView electcarParamsRangeNumTv;

  @NonNull
  public final TextView electcarParamsRangeTv;

  @NonNull
  public final TextView electcarParamsRangeUnitTv;

  /**
   * Only bind, which is in this class, calls this private constructor, and it does so only once
   * every view is non-null.
   */
  private ElectcarParamsModelNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout electcarParams, @NonNull TextView electcarParamsCapacityNumTv,
      @NonNull TextView electcarParamsCapacityTv, @NonNull TextView electcarParamsCapacityUnitTv,
      @NonNull TextView electcarParamsChargeNumTv, @NonNull TextView electcarParamsChargeTv,
      @NonNull TextView electcarParamsChargeUnitTv, @NonNull TextView electcarParamsPowerNumtv,
      @NonNull TextView electcarParamsPowerTv, @NonNull TextView electcarParamsPowerUnitTv,
      @NonNull ImageView electcarParamsRangeIm, @NonNull TextView electcarParamsRangeNumTv,
      @NonNull TextView electcarParamsRangeTv, @NonNull TextView electcarParamsRangeUnitTv) {
    this.rootView = rootView;
    this.electcarParams = electcarParams;
    this.electcarParamsCapacityNumTv = electcarParamsCapacityNumTv;
    this.electcarParamsCapacityTv = electcarParamsCapacityTv;
    this.electcarParamsCapacityUnitTv = electcarParamsCapacityUnitTv;
    this.electcarParamsChargeNumTv = electcarParamsChargeNumTv;
    this.electcarParamsChargeTv = electcarParamsChargeTv;
    this.electcarParamsChargeUnitTv = electcarParamsChargeUnitTv;
    this.electcarParamsPowerNumtv = electcarParamsPowerNumtv;
    this.electcarParamsPowerTv = electcarParamsPowerTv;
    this.electcarParamsPowerUnitTv = electcarParamsPowerUnitTv;
    this.electcarParamsRangeIm = electcarParamsRangeIm;
    this.electcarParamsRangeNumTv = electcarParamsRangeNumTv;
    this.electcarParamsRangeTv = electcarParamsRangeTv;
    this.electcarParamsRangeUnitTv = electcarParamsRangeUnitTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElectcarParamsModelNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElectcarParamsModelNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to compute layout parameters, with attachToRoot false. The
    // explicit addView below performs the attach and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.electcar_params_model_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElectcarParamsModelNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so binding a root that is not a LinearLayout fails
      // with ClassCastException right away instead of with a missing-id error.
      LinearLayout electcarParams = (LinearLayout) rootView;

      // The value of id written just before each search is what the code after the block reports.
      // A null result breaks out immediately, so no later ids are checked once one is missing.
      id = R.id.electcar_params_capacity_num_tv;
      TextView electcarParamsCapacityNumTv = ViewBindings.findChildViewById(rootView, id);
      if (electcarParamsCapacityNumTv == null) {
        break missingId;
      }

      id = R.id.electcar_params_capacity_tv;
      TextView electcarParamsCapacityTv = ViewBindings.findChildViewById(rootView, id);
      if (electcarParamsCapacityTv == null) {
        break missingId;
      }

      id = R.id.electcar_params_capacity_unit_tv;
      TextView electcarParamsCapacityUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (electcarParamsCapacityUnitTv == null) {
        break missingId;
      }

      id = R.id.electcar_params_charge_num_tv;
      TextView electcarParamsChargeNumTv = ViewBindings.findChildViewById(rootView, id);
      if (electcarParamsChargeNumTv == null) {
        break missingId;
      }

      id = R.id.electcar_params_charge_tv;
      TextView electcarParamsChargeTv = ViewBindings.findChildViewById(rootView, id);
      if (electcarParamsChargeTv == null) {
        break missingId;
      }

      id = R.id.electcar_params_charge_unit_tv;
      TextView electcarParamsChargeUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (electcarParamsChargeUnitTv == null) {
        break missingId;
      }

      // The id spelling power_numtv must match the layout exactly. Otherwise this step breaks out
      // and the error names this id.
      id = R.id.electcar_params_power_numtv;
      TextView electcarParamsPowerNumtv = ViewBindings.findChildViewById(rootView, id);
      if (electcarParamsPowerNumtv == null) {
        break missingId;
      }

      id = R.id.electcar_params_power_tv;
      TextView electcarParamsPowerTv = ViewBindings.findChildViewById(rootView, id);
      if (electcarParamsPowerTv == null) {
        break missingId;
      }

      id = R.id.electcar_params_power_unit_tv;
      TextView electcarParamsPowerUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (electcarParamsPowerUnitTv == null) {
        break missingId;
      }

      // This result is an ImageView, while every other lookup here yields a TextView. A view of
      // another class under this id throws ClassCastException at this assignment.
      id = R.id.electcar_params_range_im;
      ImageView electcarParamsRangeIm = ViewBindings.findChildViewById(rootView, id);
      if (electcarParamsRangeIm == null) {
        break missingId;
      }

      id = R.id.electcar_params_range_num_tv;
      TextView electcarParamsRangeNumTv = ViewBindings.findChildViewById(rootView, id);
      if (electcarParamsRangeNumTv == null) {
        break missingId;
      }

      id = R.id.electcar_params_range_tv;
      TextView electcarParamsRangeTv = ViewBindings.findChildViewById(rootView, id);
      if (electcarParamsRangeTv == null) {
        break missingId;
      }

      id = R.id.electcar_params_range_unit_tv;
      TextView electcarParamsRangeUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (electcarParamsRangeUnitTv == null) {
        break missingId;
      }

      // Execution reaches this return only after all thirteen lookups have succeeded, so every
      // constructor argument is non-null.
      return new ElectcarParamsModelNewBinding((LinearLayout) rootView, electcarParams,
          electcarParamsCapacityNumTv, electcarParamsCapacityTv, electcarParamsCapacityUnitTv,
          electcarParamsChargeNumTv, electcarParamsChargeTv, electcarParamsChargeUnitTv,
          electcarParamsPowerNumtv, electcarParamsPowerTv, electcarParamsPowerUnitTv,
          electcarParamsRangeIm, electcarParamsRangeNumTv, electcarParamsRangeTv,
          electcarParamsRangeUnitTv);
    }
    // The numeric id is converted to its resource name for the message. For example, if charge_tv
    // is the first id that is not found, the message names electcar_params_charge_tv and none of
    // the later ids are reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
