/*
 * Binds the views of the calc_fragment_new layout to typed, non-null fields so callers can reach
 * them without their own lookups. Either inflate overload builds the layout and hands its root to
 * bind, or a caller passes an existing root straight to bind. bind resolves 33 children by ID in a
 * fixed order, hands the calc_top_layout child to CalcTopLayoutBinding.bind, and only then calls
 * the private constructor. An instance therefore exists only if every lookup succeeded, so no
 * field is null. The first absent ID ends binding with a NullPointerException that names it.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

/**
 * Holds only final references and no other state, so an instance stays tied to the view tree it
 * was bound to. Binding the same root twice gives two instances that point at the same view
 * objects.
 */
public final class CalcFragmentNewBinding implements ViewBinding {
  /**
   * The view given to bind, typed as RelativeLayout because bind casts it to that type; getRoot
   * hands it out so a host can place or return the whole layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox blpsxCheckBox;

  @NonNull
  public final RelativeLayout businessinsurancelayout;

  /**
   * This is a nested binding over the calc_top_layout child, not a view, and its own fields reach
   * the views inside that child.
   */
  @NonNull
  public final CalcTopLayoutBinding calcTopLayout;

  @NonNull
  public final EditText carPriceET;

  @NonNull
  public final RelativeLayout carPriceLL;

  @NonNull
  public final LinearLayout carSelectLayout;

  @NonNull
  public final RelativeLayout cardfeelayout;

  @NonNull
  public final CheckBox clsrxCheckBox;

  @NonNull
  public final TextView compulsoryCount;

  @NonNull
  public final TextView compulsoryTv;

  @NonNull
  public final RelativeLayout compulsorylayout;

  @NonNull
  public final EditText etcardfee;

  @NonNull
  public final TextView hintTV;

  @NonNull
  public final TextView insuranceTv;

  @NonNull
  public final LinearLayout mustCostDetail;

  @NonNull
  public final RelativeLayout mustcostlayout;

  @NonNull
  public final TextView necessaryCostTv;

  @NonNull
  public final TextView pen;

  @NonNull
  public final RelativeLayout purchasetaxlayout;

  @NonNull
  public final CheckBox qcdqxCheckBox;

  @NonNull
  public final CheckBox sfzrxCheckBox;

  @NonNull
  public final TextView showMoreTv;

  @NonNull
  public final TextView taxCount;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final RelativeLayout traveltaxlayout;

  @NonNull
  public final TextView tvGzs;

  @NonNull
  public final TextView tvcompulsory;

  @NonNull
  public final TextView tvmustcostprice;

  @NonNull
  public final TextView tvpurchasetax;

  @NonNull
  public final TextView tvtraveltax;

  @NonNull
  public final CheckBox tyxCheckBox;

  @NonNull
  public final TextView vehicleUsageTax;

  @NonNull
  public final CheckBox zrssxCheckBox;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores them.
   */
  private CalcFragmentNewBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox blpsxCheckBox,
      @NonNull RelativeLayout businessinsurancelayout, @NonNull CalcTopLayoutBinding calcTopLayout,
      @NonNull EditText carPriceET, @NonNull RelativeLayout carPriceLL,
      @NonNull LinearLayout carSelectLayout, @NonNull RelativeLayout cardfeelayout,
      @NonNull CheckBox clsrxCheckBox, @NonNull TextView compulsoryCount,
      @NonNull TextView compulsoryTv, @NonNull RelativeLayout compulsorylayout,
      @NonNull EditText etcardfee, @NonNull TextView hintTV, @NonNull TextView insuranceTv,
      @NonNull LinearLayout mustCostDetail, @NonNull RelativeLayout mustcostlayout,
      @NonNull TextView necessaryCostTv, @NonNull TextView pen,
      @NonNull RelativeLayout purchasetaxlayout, @NonNull CheckBox qcdqxCheckBox,
      @NonNull CheckBox sfzrxCheckBox, @NonNull TextView showMoreTv, @NonNull TextView taxCount,
      @NonNull TextView textView5, @NonNull RelativeLayout traveltaxlayout,
      @NonNull TextView tvGzs, @NonNull TextView tvcompulsory, @NonNull TextView tvmustcostprice,
      @NonNull TextView tvpurchasetax, @NonNull TextView tvtraveltax, @NonNull CheckBox tyxCheckBox,
      @NonNull TextView vehicleUsageTax, @NonNull CheckBox zrssxCheckBox) {
    this.rootView = rootView;
    this.blpsxCheckBox = blpsxCheckBox;
    this.businessinsurancelayout = businessinsurancelayout;
    this.calcTopLayout = calcTopLayout;
    this.carPriceET = carPriceET;
    this.carPriceLL = carPriceLL;
    this.carSelectLayout = carSelectLayout;
    this.cardfeelayout = cardfeelayout;
    this.clsrxCheckBox = clsrxCheckBox;
    this.compulsoryCount = compulsoryCount;
    this.compulsoryTv = compulsoryTv;
    this.compulsorylayout = compulsorylayout;
    this.etcardfee = etcardfee;
    this.hintTV = hintTV;
    this.insuranceTv = insuranceTv;
    this.mustCostDetail = mustCostDetail;
    this.mustcostlayout = mustcostlayout;
    this.necessaryCostTv = necessaryCostTv;
    this.pen = pen;
    this.purchasetaxlayout = purchasetaxlayout;
    this.qcdqxCheckBox = qcdqxCheckBox;
    this.sfzrxCheckBox = sfzrxCheckBox;
    this.showMoreTv = showMoreTv;
    this.taxCount = taxCount;
    this.textView5 = textView5;
    this.traveltaxlayout = traveltaxlayout;
    this.tvGzs = tvGzs;
    this.tvcompulsory = tvcompulsory;
    this.tvmustcostprice = tvmustcostprice;
    this.tvpurchasetax = tvpurchasetax;
    this.tvtraveltax = tvtraveltax;
    this.tyxCheckBox = tyxCheckBox;
    this.vehicleUsageTax = vehicleUsageTax;
    this.zrssxCheckBox = zrssxCheckBox;
  }

  /**
   * Returns exactly the view that bind received, either from inflate or from a caller, narrowed to
   * RelativeLayout as the ViewBinding contract allows.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container
   * and the caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static CalcFragmentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, attaches it to parent if asked, and binds it. Passing attachToParent true
   * with a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static CalcFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater can use parent to build fitting layout params
    // but still returns the layout's own root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.calc_fragment_new, parent, false);
    // Adding the view by hand after inflation keeps root as the layout's own view in both
    // branches.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child surfaces here as the exception from bind. If attachToParent was true, the
    // view has already been added to parent by then.
    return bind(root);
  }

  /**
   * Resolves every required child by ID and builds the binding, or throws.
   * ViewBindings.findChildViewById searches the children of rootView, not rootView itself. Each
   * result is assigned to its declared widget type, so a view of another class under a known ID
   * fails with a ClassCastException.
   */
  @NonNull
  public static CalcFragmentNewBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the ID of the view that was not
    // found.
    int id;
    // Every failed lookup leaves this labeled block with break and skips the return, so all
    // missing-view cases share the one error path after the block.
    missingId: {
      id = R.id.blpsx_check_box;
      CheckBox blpsxCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (blpsxCheckBox == null) {
        break missingId;
      }

      id = R.id.businessinsurancelayout;
      RelativeLayout businessinsurancelayout = ViewBindings.findChildViewById(rootView, id);
      if (businessinsurancelayout == null) {
        break missingId;
      }

      // Order matters: calc_top_layout is checked and bound before carPriceET and the later IDs,
      // so a fault inside it is reported first.
      id = R.id.calc_top_layout;
      View calcTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (calcTopLayout == null) {
        break missingId;
      }
      // The nested bind enforces its own 13 required children. If one is absent, the exception
      // comes from that call with the inner ID's name, and the later lookups here never run. For
      // example, a calc_top_layout without all_price_title throws before carPriceET is looked up.
      CalcTopLayoutBinding binding_calcTopLayout = CalcTopLayoutBinding.bind(calcTopLayout);

      // Lookups stop at the first failure. If both carPriceET and pen were absent, only carPriceET
      // would be named, because it is checked earlier.
      id = R.id.carPriceET;
      EditText carPriceET = ViewBindings.findChildViewById(rootView, id);
      if (carPriceET == null) {
        break missingId;
      }

      id = R.id.carPriceLL;
      RelativeLayout carPriceLL = ViewBindings.findChildViewById(rootView, id);
      if (carPriceLL == null) {
        break missingId;
      }

      id = R.id.carSelect_layout;
      LinearLayout carSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (carSelectLayout == null) {
        break missingId;
      }

      id = R.id.cardfeelayout;
      RelativeLayout cardfeelayout = ViewBindings.findChildViewById(rootView, id);
      if (cardfeelayout == null) {
        break missingId;
      }

      id = R.id.clsrx_check_box;
      CheckBox clsrxCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (clsrxCheckBox == null) {
        break missingId;
      }

      id = R.id.compulsory_count;
      TextView compulsoryCount = ViewBindings.findChildViewById(rootView, id);
      if (compulsoryCount == null) {
        break missingId;
      }

      id = R.id.compulsory_tv;
      TextView compulsoryTv = ViewBindings.findChildViewById(rootView, id);
      if (compulsoryTv == null) {
        break missingId;
      }

      id = R.id.compulsorylayout;
      RelativeLayout compulsorylayout = ViewBindings.findChildViewById(rootView, id);
      if (compulsorylayout == null) {
        break missingId;
      }

      id = R.id.etcardfee;
      EditText etcardfee = ViewBindings.findChildViewById(rootView, id);
      if (etcardfee == null) {
        break missingId;
      }

      id = R.id.hintTV;
      TextView hintTV = ViewBindings.findChildViewById(rootView, id);
      if (hintTV == null) {
        break missingId;
      }

      id = R.id.insurance_tv;
      TextView insuranceTv = ViewBindings.findChildViewById(rootView, id);
      if (insuranceTv == null) {
        break missingId;
      }

      id = R.id.must_cost_detail;
      LinearLayout mustCostDetail = ViewBindings.findChildViewById(rootView, id);
      if (mustCostDetail == null) {
        break missingId;
      }

      id = R.id.mustcostlayout;
      RelativeLayout mustcostlayout = ViewBindings.findChildViewById(rootView, id);
      if (mustcostlayout == null) {
        break missingId;
      }

      id = R.id.necessary_cost_tv;
      TextView necessaryCostTv = ViewBindings.findChildViewById(rootView, id);
      if (necessaryCostTv == null) {
        break missingId;
      }

      id = R.id.pen;
      TextView pen = ViewBindings.findChildViewById(rootView, id);
      if (pen == null) {
        break missingId;
      }

      id = R.id.purchasetaxlayout;
      RelativeLayout purchasetaxlayout = ViewBindings.findChildViewById(rootView, id);
      if (purchasetaxlayout == null) {
        break missingId;
      }

      id = R.id.qcdqx_check_box;
      CheckBox qcdqxCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (qcdqxCheckBox == null) {
        break missingId;
      }

      id = R.id.sfzrx_check_box;
      CheckBox sfzrxCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (sfzrxCheckBox == null) {
        break missingId;
      }

      id = R.id.show_more_tv;
      TextView showMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (showMoreTv == null) {
        break missingId;
      }

      id = R.id.tax_count;
      TextView taxCount = ViewBindings.findChildViewById(rootView, id);
      if (taxCount == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.traveltaxlayout;
      RelativeLayout traveltaxlayout = ViewBindings.findChildViewById(rootView, id);
      if (traveltaxlayout == null) {
        break missingId;
      }

      id = R.id.tv_gzs;
      TextView tvGzs = ViewBindings.findChildViewById(rootView, id);
      if (tvGzs == null) {
        break missingId;
      }

      id = R.id.tvcompulsory;
      TextView tvcompulsory = ViewBindings.findChildViewById(rootView, id);
      if (tvcompulsory == null) {
        break missingId;
      }

      id = R.id.tvmustcostprice;
      TextView tvmustcostprice = ViewBindings.findChildViewById(rootView, id);
      if (tvmustcostprice == null) {
        break missingId;
      }

      id = R.id.tvpurchasetax;
      TextView tvpurchasetax = ViewBindings.findChildViewById(rootView, id);
      if (tvpurchasetax == null) {
        break missingId;
      }

      id = R.id.tvtraveltax;
      TextView tvtraveltax = ViewBindings.findChildViewById(rootView, id);
      if (tvtraveltax == null) {
        break missingId;
      }

      id = R.id.tyx_check_box;
      CheckBox tyxCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (tyxCheckBox == null) {
        break missingId;
      }

      id = R.id.vehicle_usage_tax;
      TextView vehicleUsageTax = ViewBindings.findChildViewById(rootView, id);
      if (vehicleUsageTax == null) {
        break missingId;
      }

      // Last of the 33 checks; reaching the return below means every field will be non-null.
      id = R.id.zrssx_check_box;
      CheckBox zrssxCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (zrssxCheckBox == null) {
        break missingId;
      }

      // The cast runs only after all lookups pass. A root that has every child but is not a
      // RelativeLayout gets here and fails with a ClassCastException instead of the missing-view
      // message.
      return new CalcFragmentNewBinding((RelativeLayout) rootView, blpsxCheckBox,
          businessinsurancelayout, binding_calcTopLayout, carPriceET, carPriceLL, carSelectLayout,
          cardfeelayout, clsrxCheckBox, compulsoryCount, compulsoryTv, compulsorylayout, etcardfee,
          hintTV, insuranceTv, mustCostDetail, mustcostlayout, necessaryCostTv, pen,
          purchasetaxlayout, qcdqxCheckBox, sfzrxCheckBox, showMoreTv, taxCount, textView5,
          traveltaxlayout, tvGzs, tvcompulsory, tvmustcostprice, tvpurchasetax, tvtraveltax,
          tyxCheckBox, vehicleUsageTax, zrssxCheckBox);
    }
    // Turns the numeric ID into its full resource name in package:type/entry form, so the message
    // names the view rather than a number. With carPriceET absent, the text is "Missing required
    // view with ID: " followed by a name ending in id/carPriceET.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
