/*
 * Binds the electcar_params layout, a LinearLayout root with thirteen child views, and keeps each
 * child in a final public field. The inflate overloads inflate the layout and pass its root to
 * bind. bind can also be used on any existing view, because it checks only that the root is a
 * LinearLayout and that each required id is found under it. It does not check which layout file
 * produced the view. The lookups run in a fixed order, and the first id that is not found stops
 * the process with a NullPointerException naming that id.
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

public final class ElectcarParamsBinding implements ViewBinding {
  /**
   * This is the same object as electcarParams below, because bind uses the root itself for that
   * field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * No child lookup is done for this field: bind fills it with the root view, so it can never be
   * the cause of a missing-view exception.
   */
  @NonNull
  public final LinearLayout electcarParams;

  /**
   * The capacity, charge, power and range groups each contribute three TextViews: the …NumTv
   * (spelled …Numtv for power), the plain …Tv and the …UnitTv. The range group also has an
   * ImageView, which makes thirteen child fields in total.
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
   * This constructor is private, and bind is the only code shown that calls it, after every lookup
   * has succeeded. That is why none of the fields can be null.
   */
  private ElectcarParamsBinding(@NonNull LinearLayout rootView,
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
  public static ElectcarParamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElectcarParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attaching is left to the addView below, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.electcar_params, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElectcarParamsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast comes first, so a root that is not a LinearLayout throws ClassCastException
      // before any child lookup runs.
      LinearLayout electcarParams = (LinearLayout) rootView;

      // Every step assigns id before it searches. When a search returns null and the block breaks,
      // id still holds the failing id, and that is the value the code after the block turns into a
      // resource name.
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

      // This id is spelled power_numtv, with no underscore before tv. A layout that uses
      // power_num_tv would not match, and binding would fail at this step.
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

      // This is the only lookup that is not a TextView. If a view under this id is not an
      // ImageView, the assignment throws ClassCastException instead of the missing-view error.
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

      // Execution reaches here only when all thirteen lookups returned non-null views. rootView is
      // passed twice in effect: once as the root and once, already cast, as electcarParams.
      return new ElectcarParamsBinding((LinearLayout) rootView, electcarParams,
          electcarParamsCapacityNumTv, electcarParamsCapacityTv, electcarParamsCapacityUnitTv,
          electcarParamsChargeNumTv, electcarParamsChargeTv, electcarParamsChargeUnitTv,
          electcarParamsPowerNumtv, electcarParamsPowerTv, electcarParamsPowerUnitTv,
          electcarParamsRangeIm, electcarParamsRangeNumTv, electcarParamsRangeTv,
          electcarParamsRangeUnitTv);
    }
    // getResourceName turns the failing id into its full resource name for the message. For
    // example, if every lookup before range_unit_tv succeeds but that one fails, the exception
    // names electcar_params_range_unit_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
