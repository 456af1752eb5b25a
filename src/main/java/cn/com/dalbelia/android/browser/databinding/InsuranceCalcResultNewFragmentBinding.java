/*
 * Holds typed references to the views that the insurance_calc_result_new_fragment layout must
 * contain, plus a nested CalcTopLayoutBinding, so a screen can use them without doing its own
 * lookups. Control enters through either inflate overload, which builds the view tree from that
 * layout, may add it to a parent, and then hands the root to bind. bind can also be called
 * directly on a tree that was inflated elsewhere. bind looks up each required id in a fixed order
 * and stops at the first one it cannot find, throwing a NullPointerException that names that id.
 * If every id is found, bind passes all the views to the private constructor, so every field of
 * the result is final, set once, and non-null.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

/**
 * Instances come only from bind, which is reached directly or through inflate, because the
 * constructor is private; a caller holding an instance therefore knows that every lookup
 * succeeded.
 */
public final class InsuranceCalcResultNewFragmentBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot. It is typed as RelativeLayout because bind
   * casts the view it receives to that class, so the layout's root must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public view field below, this one is final and is assigned once in the constructor.
   * It cannot be null on a constructed instance, because bind breaks out before construction
   * whenever any lookup returns null.
   */
  @NonNull
  public final TextView adText;

  @NonNull
  public final RadioButton allCrefitBtn;

  @NonNull
  public final ImageView arrow1;

  @NonNull
  public final ImageView arrow2;

  @NonNull
  public final RadioButton baseCrefitBtn;

  @NonNull
  public final RelativeLayout bjmptyxLayout;

  @NonNull
  public final CheckBox blpsxCheckBox;

  @NonNull
  public final RelativeLayout blpsxLayout;

  @NonNull
  public final RelativeLayout businessinsurancelayout;

  @NonNull
  public final View bussinessLine;

  @NonNull
  public final LinearLayout calcBtn;

  @NonNull
  public final TextView calcBtnTip;

  @NonNull
  public final TextView calcBtnTv;

  @NonNull
  public final ImageView calcModelIcon;

  @NonNull
  public final TextView calcModelName;

  /**
   * Unlike its neighbours, this field holds a nested binding rather than a View. bind finds the
   * calc_top_layout view and wraps it with CalcTopLayoutBinding.bind, so the child views of that
   * included section are reached through this object.
   */
  @NonNull
  public final CalcTopLayoutBinding calcTopLayout;

  /**
   * Editable input field. The binding only keeps the reference; reading, parsing and validating
   * the typed text are left to the code that uses this binding.
   */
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
  public final RelativeLayout clsxxLayout;

  @NonNull
  public final TextView compulsoryCount;

  @NonNull
  public final TextView compulsoryTv;

  @NonNull
  public final RelativeLayout compulsorylayout;

  /**
   * Stored as a RadioGroup, so callers can use the group's own checked-id API. The binding sets no
   * listeners or checked state on the group or on any radio button.
   */
  @NonNull
  public final RadioGroup creditSortLayout;

  @NonNull
  public final CheckBox csryzrxCheckBox;

  @NonNull
  public final RelativeLayout csryzrxLayout;

  /**
   * Second EditText in the binding, next to carPriceET. Both are looked up the same way as the
   * display-only TextViews, so nothing here treats input views differently.
   */
  @NonNull
  public final EditText etcardfee;

  @NonNull
  public final RelativeLayout firstPayLL;

  @NonNull
  public final TextView glassCount;

  @NonNull
  public final TextView hintTV;

  @NonNull
  public final LinearLayout insuranceDetail;

  @NonNull
  public final TextView insuranceTv;

  @NonNull
  public final RelativeLayout monthPayLayout;

  @NonNull
  public final LinearLayout mustCostDetail;

  @NonNull
  public final RelativeLayout mustcostlayout;

  @NonNull
  public final View neassaryLine;

  @NonNull
  public final TextView necessaryCostTv;

  /**
   * Scroll container found by id beneath the root; it is a separate view from the RelativeLayout
   * returned by getRoot.
   */
  @NonNull
  public final NestedScrollView nestedScrollerView;

  @NonNull
  public final RelativeLayout purchasetaxlayout;

  @NonNull
  public final CheckBox qcdqxCheckBox;

  @NonNull
  public final RelativeLayout qcdqxLayout;

  /**
   * rb15 through rb60 are six separate RadioButton fields, one per id from rb_15 to rb_60. The
   * binding does not collect them into an array, so code that handles them together must list each
   * field.
   */
  @NonNull
  public final RadioButton rb15;

  @NonNull
  public final RadioButton rb20;

  @NonNull
  public final RadioButton rb30;

  @NonNull
  public final RadioButton rb40;

  @NonNull
  public final RadioButton rb50;

  @NonNull
  public final RadioButton rb60;

  @NonNull
  public final RelativeLayout rlResultAd;

  @NonNull
  public final TextView scratchCount;

  @NonNull
  public final RelativeLayout sfTitleLayout;

  @NonNull
  public final CheckBox sfzrxCheckBox;

  @NonNull
  public final TextView showMoreInsuranceTv;

  @NonNull
  public final TextView showMoreTv;

  @NonNull
  public final CheckBox sshhxCheckBox;

  @NonNull
  public final RelativeLayout sshhxLayout;

  @NonNull
  public final CheckBox ssxCheckBox;

  @NonNull
  public final RelativeLayout ssxLayout;

  @NonNull
  public final TextView taxCount;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final RelativeLayout thirdCreditLayout;

  @NonNull
  public final TextView thirdPartCount;

  @NonNull
  public final RelativeLayout traveltaxlayout;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvGzs;

  @NonNull
  public final TextView tvbodyscratches;

  @NonNull
  public final TextView tvbusinessinsuranceprice;

  @NonNull
  public final TextView tvcompulsory;

  @NonNull
  public final TextView tvdownpamentprice;

  @NonNull
  public final TextView tvglass;

  @NonNull
  public final TextView tvlost;

  @NonNull
  public final TextView tvmonthprice;

  @NonNull
  public final TextView tvmustcostprice;

  @NonNull
  public final TextView tvnaturalloss;

  @NonNull
  public final TextView tvnondeductible;

  @NonNull
  public final TextView tvnonehadliability;

  @NonNull
  public final TextView tvpassengerliability;

  @NonNull
  public final TextView tvpurchasetax;

  @NonNull
  public final TextView tvrob;

  @NonNull
  public final TextView tvthirdpart;

  @NonNull
  public final TextView tvtraveltaxNew;

  @NonNull
  public final TextView tvwading;

  @NonNull
  public final CheckBox tyxCheckBox;

  @NonNull
  public final TextView vehicleUsageTax;

  @NonNull
  public final CheckBox wgzrxCheckBox;

  @NonNull
  public final RelativeLayout wgzrxLayout;

  /**
   * Four year buttons, bound to the ids year_1, year_2, year_3 and year_5, which bind looks up one
   * after another.
   */
  @NonNull
  public final RadioButton year1;

  @NonNull
  public final RadioButton year2;

  @NonNull
  public final RadioButton year3;

  @NonNull
  public final RadioButton year5;

  @NonNull
  public final RelativeLayout ygTitleLayout;

  @NonNull
  public final CheckBox zrssxCheckBox;

  @NonNull
  public final RelativeLayout zrssxLayout;

  /**
   * Private, so bind is the only caller. The parameters match the argument list in bind position
   * by position, and many of them share a type (dozens are TextView). Two swapped arguments would
   * still compile and would silently put views in the wrong fields, so edit the parameter list and
   * the call together.
   */
  private InsuranceCalcResultNewFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView adText, @NonNull RadioButton allCrefitBtn, @NonNull ImageView arrow1,
      @NonNull ImageView arrow2, @NonNull RadioButton baseCrefitBtn,
      @NonNull RelativeLayout bjmptyxLayout, @NonNull CheckBox blpsxCheckBox,
      @NonNull RelativeLayout blpsxLayout, @NonNull RelativeLayout businessinsurancelayout,
      @NonNull View bussinessLine, @NonNull LinearLayout calcBtn, @NonNull TextView calcBtnTip,
      @NonNull TextView calcBtnTv, @NonNull ImageView calcModelIcon,
      @NonNull TextView calcModelName, @NonNull CalcTopLayoutBinding calcTopLayout,
      @NonNull EditText carPriceET, @NonNull RelativeLayout carPriceLL,
      @NonNull LinearLayout carSelectLayout, @NonNull RelativeLayout cardfeelayout,
      @NonNull CheckBox clsrxCheckBox, @NonNull RelativeLayout clsxxLayout,
      @NonNull TextView compulsoryCount, @NonNull TextView compulsoryTv,
      @NonNull RelativeLayout compulsorylayout, @NonNull RadioGroup creditSortLayout,
      @NonNull CheckBox csryzrxCheckBox, @NonNull RelativeLayout csryzrxLayout,
      @NonNull EditText etcardfee, @NonNull RelativeLayout firstPayLL,
      @NonNull TextView glassCount, @NonNull TextView hintTV,
      @NonNull LinearLayout insuranceDetail, @NonNull TextView insuranceTv,
      @NonNull RelativeLayout monthPayLayout, @NonNull LinearLayout mustCostDetail,
      @NonNull RelativeLayout mustcostlayout, @NonNull View neassaryLine,
      @NonNull TextView necessaryCostTv, @NonNull NestedScrollView nestedScrollerView,
      @NonNull RelativeLayout purchasetaxlayout, @NonNull CheckBox qcdqxCheckBox,
      @NonNull RelativeLayout qcdqxLayout, @NonNull RadioButton rb15, @NonNull RadioButton rb20,
      @NonNull RadioButton rb30, @NonNull RadioButton rb40, @NonNull RadioButton rb50,
      @NonNull RadioButton rb60, @NonNull RelativeLayout rlResultAd, @NonNull TextView scratchCount,
      @NonNull RelativeLayout sfTitleLayout, @NonNull CheckBox sfzrxCheckBox,
      @NonNull TextView showMoreInsuranceTv, @NonNull TextView showMoreTv,
      @NonNull CheckBox sshhxCheckBox, @NonNull RelativeLayout sshhxLayout,
      @NonNull CheckBox ssxCheckBox, @NonNull RelativeLayout ssxLayout,
      @NonNull TextView taxCount, @NonNull TextView textView5,
      @NonNull RelativeLayout thirdCreditLayout, @NonNull TextView thirdPartCount,
      @NonNull RelativeLayout traveltaxlayout, @NonNull TextView tvAd, @NonNull TextView tvGzs,
      @NonNull TextView tvbodyscratches, @NonNull TextView tvbusinessinsuranceprice,
      @NonNull TextView tvcompulsory, @NonNull TextView tvdownpamentprice,
      @NonNull TextView tvglass, @NonNull TextView tvlost, @NonNull TextView tvmonthprice,
      @NonNull TextView tvmustcostprice, @NonNull TextView tvnaturalloss,
      @NonNull TextView tvnondeductible, @NonNull TextView tvnonehadliability,
      @NonNull TextView tvpassengerliability, @NonNull TextView tvpurchasetax,
      @NonNull TextView tvrob, @NonNull TextView tvthirdpart, @NonNull TextView tvtraveltaxNew,
      @NonNull TextView tvwading, @NonNull CheckBox tyxCheckBox,
      @NonNull TextView vehicleUsageTax, @NonNull CheckBox wgzrxCheckBox,
      @NonNull RelativeLayout wgzrxLayout, @NonNull RadioButton year1, @NonNull RadioButton year2,
      @NonNull RadioButton year3, @NonNull RadioButton year5,
      @NonNull RelativeLayout ygTitleLayout, @NonNull CheckBox zrssxCheckBox,
      @NonNull RelativeLayout zrssxLayout) {
    // rootView is stored exactly as bind cast it; getRoot returns this same reference without
    // creating anything new.
    this.rootView = rootView;
    this.adText = adText;
    this.allCrefitBtn = allCrefitBtn;
    this.arrow1 = arrow1;
    this.arrow2 = arrow2;
    this.baseCrefitBtn = baseCrefitBtn;
    this.bjmptyxLayout = bjmptyxLayout;
    this.blpsxCheckBox = blpsxCheckBox;
    this.blpsxLayout = blpsxLayout;
    this.businessinsurancelayout = businessinsurancelayout;
    this.bussinessLine = bussinessLine;
    this.calcBtn = calcBtn;
    this.calcBtnTip = calcBtnTip;
    this.calcBtnTv = calcBtnTv;
    this.calcModelIcon = calcModelIcon;
    this.calcModelName = calcModelName;
    // Stores the nested binding object that bind built from the calc_top_layout view, not the raw
    // View that was found.
    this.calcTopLayout = calcTopLayout;
    this.carPriceET = carPriceET;
    this.carPriceLL = carPriceLL;
    this.carSelectLayout = carSelectLayout;
    this.cardfeelayout = cardfeelayout;
    this.clsrxCheckBox = clsrxCheckBox;
    this.clsxxLayout = clsxxLayout;
    this.compulsoryCount = compulsoryCount;
    this.compulsoryTv = compulsoryTv;
    this.compulsorylayout = compulsorylayout;
    this.creditSortLayout = creditSortLayout;
    this.csryzrxCheckBox = csryzrxCheckBox;
    this.csryzrxLayout = csryzrxLayout;
    this.etcardfee = etcardfee;
    this.firstPayLL = firstPayLL;
    this.glassCount = glassCount;
    this.hintTV = hintTV;
    this.insuranceDetail = insuranceDetail;
    this.insuranceTv = insuranceTv;
    this.monthPayLayout = monthPayLayout;
    this.mustCostDetail = mustCostDetail;
    this.mustcostlayout = mustcostlayout;
    this.neassaryLine = neassaryLine;
    this.necessaryCostTv = necessaryCostTv;
    // The remaining assignments copy each parameter into the field of the same name. No checks
    // happen here, because bind has already rejected any null before calling the constructor.
    this.nestedScrollerView = nestedScrollerView;
    this.purchasetaxlayout = purchasetaxlayout;
    this.qcdqxCheckBox = qcdqxCheckBox;
    this.qcdqxLayout = qcdqxLayout;
    this.rb15 = rb15;
    this.rb20 = rb20;
    this.rb30 = rb30;
    this.rb40 = rb40;
    this.rb50 = rb50;
    this.rb60 = rb60;
    this.rlResultAd = rlResultAd;
    this.scratchCount = scratchCount;
    this.sfTitleLayout = sfTitleLayout;
    this.sfzrxCheckBox = sfzrxCheckBox;
    this.showMoreInsuranceTv = showMoreInsuranceTv;
    this.showMoreTv = showMoreTv;
    this.sshhxCheckBox = sshhxCheckBox;
    this.sshhxLayout = sshhxLayout;
    this.ssxCheckBox = ssxCheckBox;
    this.ssxLayout = ssxLayout;
    this.taxCount = taxCount;
    this.textView5 = textView5;
    this.thirdCreditLayout = thirdCreditLayout;
    this.thirdPartCount = thirdPartCount;
    this.traveltaxlayout = traveltaxlayout;
    this.tvAd = tvAd;
    this.tvGzs = tvGzs;
    this.tvbodyscratches = tvbodyscratches;
    this.tvbusinessinsuranceprice = tvbusinessinsuranceprice;
    this.tvcompulsory = tvcompulsory;
    this.tvdownpamentprice = tvdownpamentprice;
    this.tvglass = tvglass;
    this.tvlost = tvlost;
    this.tvmonthprice = tvmonthprice;
    this.tvmustcostprice = tvmustcostprice;
    this.tvnaturalloss = tvnaturalloss;
    this.tvnondeductible = tvnondeductible;
    this.tvnonehadliability = tvnonehadliability;
    this.tvpassengerliability = tvpassengerliability;
    this.tvpurchasetax = tvpurchasetax;
    this.tvrob = tvrob;
    this.tvthirdpart = tvthirdpart;
    this.tvtraveltaxNew = tvtraveltaxNew;
    this.tvwading = tvwading;
    this.tyxCheckBox = tyxCheckBox;
    this.vehicleUsageTax = vehicleUsageTax;
    this.wgzrxCheckBox = wgzrxCheckBox;
    this.wgzrxLayout = wgzrxLayout;
    this.year1 = year1;
    this.year2 = year2;
    this.year3 = year3;
    this.year5 = year5;
    this.ygTitleLayout = ygTitleLayout;
    this.zrssxCheckBox = zrssxCheckBox;
    // Last assignment. After the constructor returns, no field changes again, so the object can be
    // shared freely with code that reads its views.
    this.zrssxLayout = zrssxLayout;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, so callers get the concrete
   * root type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that passes a null parent and false. With no parent, LayoutInflater has
   * nothing to build LayoutParams from, so the layout_ attributes on the layout's root are not
   * applied until the caller adds the root to a container.
   */
  @NonNull
  public static InsuranceCalcResultNewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the tree, may attach it, and binds it. The parent, when given, supplies LayoutParams
   * for the root even when attachToParent is false. When attachToParent is true the caller must
   * pass a non-null parent, because addView is called on it.
   */
  @NonNull
  public static InsuranceCalcResultNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to LayoutInflater here. With true, inflate would return the parent
    // instead of the layout's own root, and bind needs that root to cast it and search below it.
    // Attaching is done separately just after.
    View root = inflater.inflate(R.layout.insurance_calc_result_new_fragment, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, using the LayoutParams that inflate built from
      // that parent.
      parent.addView(root);
    }
    // bind runs after any attach, so the binding points at the same view instances that are now in
    // the parent's hierarchy.
    return bind(root);
  }

  /**
   * Searches rootView for each required id and builds the binding only if every search succeeds.
   * Each lookup assigns its result to a typed local variable. A view that has the right id but the
   * wrong class therefore fails with a ClassCastException at that assignment, not with the
   * missing-view message below.
   */
  @NonNull
  public static InsuranceCalcResultNewFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    // A labelled block instead of nested ifs: any failed lookup jumps straight to the code after
    // the block. id is declared before the label so that it keeps the value of the lookup that
    // failed.
    missingId: {
      // Lookups run in the same order as the constructor's parameters, and only the first missing
      // id is reported. If ad_text and all_crefit_btn both exist but arrow1 does not, the loop
      // stops at arrow1. Any later ids that are also missing go unmentioned until that one is
      // present.
      id = R.id.ad_text;
      // ViewBindings.findChildViewById searches beneath rootView for the id and returns null when
      // no such view exists, which is the case every following null check handles.
      TextView adText = ViewBindings.findChildViewById(rootView, id);
      if (adText == null) {
        break missingId;
      }

      id = R.id.all_crefit_btn;
      RadioButton allCrefitBtn = ViewBindings.findChildViewById(rootView, id);
      if (allCrefitBtn == null) {
        break missingId;
      }

      id = R.id.arrow1;
      ImageView arrow1 = ViewBindings.findChildViewById(rootView, id);
      if (arrow1 == null) {
        break missingId;
      }

      id = R.id.arrow2;
      ImageView arrow2 = ViewBindings.findChildViewById(rootView, id);
      if (arrow2 == null) {
        break missingId;
      }

      id = R.id.base_crefit_btn;
      RadioButton baseCrefitBtn = ViewBindings.findChildViewById(rootView, id);
      if (baseCrefitBtn == null) {
        break missingId;
      }

      id = R.id.bjmptyx_layout;
      RelativeLayout bjmptyxLayout = ViewBindings.findChildViewById(rootView, id);
      if (bjmptyxLayout == null) {
        break missingId;
      }

      id = R.id.blpsx_check_box;
      CheckBox blpsxCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (blpsxCheckBox == null) {
        break missingId;
      }

      id = R.id.blpsx_layout;
      RelativeLayout blpsxLayout = ViewBindings.findChildViewById(rootView, id);
      if (blpsxLayout == null) {
        break missingId;
      }

      id = R.id.businessinsurancelayout;
      RelativeLayout businessinsurancelayout = ViewBindings.findChildViewById(rootView, id);
      if (businessinsurancelayout == null) {
        break missingId;
      }

      // Found as a plain View because only its presence and generic View methods are needed. Any
      // view class with this id satisfies the lookup.
      id = R.id.bussiness_line;
      View bussinessLine = ViewBindings.findChildViewById(rootView, id);
      if (bussinessLine == null) {
        break missingId;
      }

      id = R.id.calc_btn;
      LinearLayout calcBtn = ViewBindings.findChildViewById(rootView, id);
      if (calcBtn == null) {
        break missingId;
      }

      id = R.id.calc_btn_tip;
      TextView calcBtnTip = ViewBindings.findChildViewById(rootView, id);
      if (calcBtnTip == null) {
        break missingId;
      }

      id = R.id.calc_btn_tv;
      TextView calcBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (calcBtnTv == null) {
        break missingId;
      }

      id = R.id.calc_model_icon;
      ImageView calcModelIcon = ViewBindings.findChildViewById(rootView, id);
      if (calcModelIcon == null) {
        break missingId;
      }

      id = R.id.calc_model_name;
      TextView calcModelName = ViewBindings.findChildViewById(rootView, id);
      if (calcModelName == null) {
        break missingId;
      }

      // The included section is first located as a plain View, and the null check runs before
      // wrapping it. A missing calc_top_layout is therefore reported through the same missing-id
      // path as every other view.
      id = R.id.calc_top_layout;
      View calcTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (calcTopLayout == null) {
        break missingId;
      }
      // Done immediately so that the nested binding exists before the outer constructor runs. Any
      // exception from CalcTopLayoutBinding.bind passes straight out of this method, because
      // nothing here catches it.
      CalcTopLayoutBinding binding_calcTopLayout = CalcTopLayoutBinding.bind(calcTopLayout);

      // The id constant is written exactly as it appears in R (carPriceET, carSelect_layout),
      // while the local variable names use the Java field spelling. Keep both in step if the
      // layout id changes.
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

      id = R.id.clsxx_layout;
      RelativeLayout clsxxLayout = ViewBindings.findChildViewById(rootView, id);
      if (clsxxLayout == null) {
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

      // Lookup for the RadioGroup. If a view with this id exists but is some other ViewGroup, the
      // typed assignment fails as described at the top of bind.
      id = R.id.credit_sort_layout;
      RadioGroup creditSortLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditSortLayout == null) {
        break missingId;
      }

      id = R.id.csryzrx_check_box;
      CheckBox csryzrxCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (csryzrxCheckBox == null) {
        break missingId;
      }

      id = R.id.csryzrx_layout;
      RelativeLayout csryzrxLayout = ViewBindings.findChildViewById(rootView, id);
      if (csryzrxLayout == null) {
        break missingId;
      }

      id = R.id.etcardfee;
      EditText etcardfee = ViewBindings.findChildViewById(rootView, id);
      if (etcardfee == null) {
        break missingId;
      }

      id = R.id.firstPayLL;
      RelativeLayout firstPayLL = ViewBindings.findChildViewById(rootView, id);
      if (firstPayLL == null) {
        break missingId;
      }

      id = R.id.glass_count;
      TextView glassCount = ViewBindings.findChildViewById(rootView, id);
      if (glassCount == null) {
        break missingId;
      }

      id = R.id.hintTV;
      TextView hintTV = ViewBindings.findChildViewById(rootView, id);
      if (hintTV == null) {
        break missingId;
      }

      id = R.id.insurance_detail;
      LinearLayout insuranceDetail = ViewBindings.findChildViewById(rootView, id);
      if (insuranceDetail == null) {
        break missingId;
      }

      id = R.id.insurance_tv;
      TextView insuranceTv = ViewBindings.findChildViewById(rootView, id);
      if (insuranceTv == null) {
        break missingId;
      }

      id = R.id.month_pay_layout;
      RelativeLayout monthPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthPayLayout == null) {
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

      id = R.id.neassary_line;
      View neassaryLine = ViewBindings.findChildViewById(rootView, id);
      if (neassaryLine == null) {
        break missingId;
      }

      id = R.id.necessary_cost_tv;
      TextView necessaryCostTv = ViewBindings.findChildViewById(rootView, id);
      if (necessaryCostTv == null) {
        break missingId;
      }

      // The scroll container is found beneath rootView. Views inside it are still reachable by the
      // later lookups, because each search goes down through all descendants rather than only
      // direct children.
      id = R.id.nested_scroller_view;
      NestedScrollView nestedScrollerView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollerView == null) {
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

      id = R.id.qcdqx_layout;
      RelativeLayout qcdqxLayout = ViewBindings.findChildViewById(rootView, id);
      if (qcdqxLayout == null) {
        break missingId;
      }

      // The six rb_ lookups run one after another. For example, if rb_40 is absent, rb_15, rb_20
      // and rb_30 are found, then id is left as R.id.rb_40 when the block is exited.
      id = R.id.rb_15;
      RadioButton rb15 = ViewBindings.findChildViewById(rootView, id);
      if (rb15 == null) {
        break missingId;
      }

      id = R.id.rb_20;
      RadioButton rb20 = ViewBindings.findChildViewById(rootView, id);
      if (rb20 == null) {
        break missingId;
      }

      id = R.id.rb_30;
      RadioButton rb30 = ViewBindings.findChildViewById(rootView, id);
      if (rb30 == null) {
        break missingId;
      }

      id = R.id.rb_40;
      RadioButton rb40 = ViewBindings.findChildViewById(rootView, id);
      if (rb40 == null) {
        break missingId;
      }

      id = R.id.rb_50;
      RadioButton rb50 = ViewBindings.findChildViewById(rootView, id);
      if (rb50 == null) {
        break missingId;
      }

      id = R.id.rb_60;
      RadioButton rb60 = ViewBindings.findChildViewById(rootView, id);
      if (rb60 == null) {
        break missingId;
      }

      id = R.id.rl_result_ad;
      RelativeLayout rlResultAd = ViewBindings.findChildViewById(rootView, id);
      if (rlResultAd == null) {
        break missingId;
      }

      id = R.id.scratch_count;
      TextView scratchCount = ViewBindings.findChildViewById(rootView, id);
      if (scratchCount == null) {
        break missingId;
      }

      id = R.id.sf_title_layout;
      RelativeLayout sfTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (sfTitleLayout == null) {
        break missingId;
      }

      id = R.id.sfzrx_check_box;
      CheckBox sfzrxCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (sfzrxCheckBox == null) {
        break missingId;
      }

      id = R.id.show_more_insurance_tv;
      TextView showMoreInsuranceTv = ViewBindings.findChildViewById(rootView, id);
      if (showMoreInsuranceTv == null) {
        break missingId;
      }

      id = R.id.show_more_tv;
      TextView showMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (showMoreTv == null) {
        break missingId;
      }

      id = R.id.sshhx_check_box;
      CheckBox sshhxCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (sshhxCheckBox == null) {
        break missingId;
      }

      id = R.id.sshhx_layout;
      RelativeLayout sshhxLayout = ViewBindings.findChildViewById(rootView, id);
      if (sshhxLayout == null) {
        break missingId;
      }

      id = R.id.ssx_check_box;
      CheckBox ssxCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (ssxCheckBox == null) {
        break missingId;
      }

      id = R.id.ssx_layout;
      RelativeLayout ssxLayout = ViewBindings.findChildViewById(rootView, id);
      if (ssxLayout == null) {
        break missingId;
      }

      id = R.id.tax_count;
      TextView taxCount = ViewBindings.findChildViewById(rootView, id);
      if (taxCount == null) {
        break missingId;
      }

      // Found under the id textView5; the field takes the same name.
      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.third_credit_layout;
      RelativeLayout thirdCreditLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdCreditLayout == null) {
        break missingId;
      }

      id = R.id.third_part_count;
      TextView thirdPartCount = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartCount == null) {
        break missingId;
      }

      id = R.id.traveltaxlayout;
      RelativeLayout traveltaxlayout = ViewBindings.findChildViewById(rootView, id);
      if (traveltaxlayout == null) {
        break missingId;
      }

      id = R.id.tv_ad;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tv_gzs;
      TextView tvGzs = ViewBindings.findChildViewById(rootView, id);
      if (tvGzs == null) {
        break missingId;
      }

      id = R.id.tvbodyscratches;
      TextView tvbodyscratches = ViewBindings.findChildViewById(rootView, id);
      if (tvbodyscratches == null) {
        break missingId;
      }

      id = R.id.tvbusinessinsuranceprice;
      TextView tvbusinessinsuranceprice = ViewBindings.findChildViewById(rootView, id);
      if (tvbusinessinsuranceprice == null) {
        break missingId;
      }

      id = R.id.tvcompulsory;
      TextView tvcompulsory = ViewBindings.findChildViewById(rootView, id);
      if (tvcompulsory == null) {
        break missingId;
      }

      id = R.id.tvdownpamentprice;
      TextView tvdownpamentprice = ViewBindings.findChildViewById(rootView, id);
      if (tvdownpamentprice == null) {
        break missingId;
      }

      id = R.id.tvglass;
      TextView tvglass = ViewBindings.findChildViewById(rootView, id);
      if (tvglass == null) {
        break missingId;
      }

      id = R.id.tvlost;
      TextView tvlost = ViewBindings.findChildViewById(rootView, id);
      if (tvlost == null) {
        break missingId;
      }

      id = R.id.tvmonthprice;
      TextView tvmonthprice = ViewBindings.findChildViewById(rootView, id);
      if (tvmonthprice == null) {
        break missingId;
      }

      id = R.id.tvmustcostprice;
      TextView tvmustcostprice = ViewBindings.findChildViewById(rootView, id);
      if (tvmustcostprice == null) {
        break missingId;
      }

      id = R.id.tvnaturalloss;
      TextView tvnaturalloss = ViewBindings.findChildViewById(rootView, id);
      if (tvnaturalloss == null) {
        break missingId;
      }

      id = R.id.tvnondeductible;
      TextView tvnondeductible = ViewBindings.findChildViewById(rootView, id);
      if (tvnondeductible == null) {
        break missingId;
      }

      id = R.id.tvnonehadliability;
      TextView tvnonehadliability = ViewBindings.findChildViewById(rootView, id);
      if (tvnonehadliability == null) {
        break missingId;
      }

      id = R.id.tvpassengerliability;
      TextView tvpassengerliability = ViewBindings.findChildViewById(rootView, id);
      if (tvpassengerliability == null) {
        break missingId;
      }

      id = R.id.tvpurchasetax;
      TextView tvpurchasetax = ViewBindings.findChildViewById(rootView, id);
      if (tvpurchasetax == null) {
        break missingId;
      }

      id = R.id.tvrob;
      TextView tvrob = ViewBindings.findChildViewById(rootView, id);
      if (tvrob == null) {
        break missingId;
      }

      id = R.id.tvthirdpart;
      TextView tvthirdpart = ViewBindings.findChildViewById(rootView, id);
      if (tvthirdpart == null) {
        break missingId;
      }

      id = R.id.tvtraveltax_new;
      TextView tvtraveltaxNew = ViewBindings.findChildViewById(rootView, id);
      if (tvtraveltaxNew == null) {
        break missingId;
      }

      id = R.id.tvwading;
      TextView tvwading = ViewBindings.findChildViewById(rootView, id);
      if (tvwading == null) {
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

      id = R.id.wgzrx_check_box;
      CheckBox wgzrxCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (wgzrxCheckBox == null) {
        break missingId;
      }

      id = R.id.wgzrx_layout;
      RelativeLayout wgzrxLayout = ViewBindings.findChildViewById(rootView, id);
      if (wgzrxLayout == null) {
        break missingId;
      }

      // Year buttons are looked up in the order year_1, year_2, year_3, year_5, so a missing
      // year_2 is reported even if year_3 is missing too.
      id = R.id.year_1;
      RadioButton year1 = ViewBindings.findChildViewById(rootView, id);
      if (year1 == null) {
        break missingId;
      }

      id = R.id.year_2;
      RadioButton year2 = ViewBindings.findChildViewById(rootView, id);
      if (year2 == null) {
        break missingId;
      }

      id = R.id.year_3;
      RadioButton year3 = ViewBindings.findChildViewById(rootView, id);
      if (year3 == null) {
        break missingId;
      }

      id = R.id.year_5;
      RadioButton year5 = ViewBindings.findChildViewById(rootView, id);
      if (year5 == null) {
        break missingId;
      }

      id = R.id.yg_title_layout;
      RelativeLayout ygTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (ygTitleLayout == null) {
        break missingId;
      }

      id = R.id.zrssx_check_box;
      CheckBox zrssxCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (zrssxCheckBox == null) {
        break missingId;
      }

      // Final lookup. Reaching the return below means every id in the sequence resolved to a
      // non-null view.
      id = R.id.zrssx_layout;
      RelativeLayout zrssxLayout = ViewBindings.findChildViewById(rootView, id);
      if (zrssxLayout == null) {
        break missingId;
      }

      // Runs only when no break occurred. The cast requires the view passed to bind to be a
      // RelativeLayout; any other class fails here with a ClassCastException after all the lookups
      // have succeeded.
      return new InsuranceCalcResultNewFragmentBinding((RelativeLayout) rootView, adText,
          allCrefitBtn, arrow1, arrow2, baseCrefitBtn, bjmptyxLayout, blpsxCheckBox, blpsxLayout,
          businessinsurancelayout, bussinessLine, calcBtn, calcBtnTip, calcBtnTv, calcModelIcon,
          calcModelName, binding_calcTopLayout, carPriceET, carPriceLL, carSelectLayout,
          cardfeelayout, clsrxCheckBox, clsxxLayout, compulsoryCount, compulsoryTv,
          compulsorylayout, creditSortLayout, csryzrxCheckBox, csryzrxLayout, etcardfee,
          firstPayLL, glassCount, hintTV, insuranceDetail, insuranceTv, monthPayLayout,
          mustCostDetail, mustcostlayout, neassaryLine, necessaryCostTv, nestedScrollerView,
          purchasetaxlayout, qcdqxCheckBox, qcdqxLayout, rb15, rb20, rb30, rb40, rb50, rb60,
          rlResultAd, scratchCount, sfTitleLayout, sfzrxCheckBox, showMoreInsuranceTv, showMoreTv,
          sshhxCheckBox, sshhxLayout, ssxCheckBox, ssxLayout, taxCount, textView5,
          thirdCreditLayout, thirdPartCount, traveltaxlayout, tvAd, tvGzs, tvbodyscratches,
          tvbusinessinsuranceprice, tvcompulsory, tvdownpamentprice, tvglass, tvlost, tvmonthprice,
          tvmustcostprice, tvnaturalloss, tvnondeductible, tvnonehadliability, tvpassengerliability,
          tvpurchasetax, tvrob, tvthirdpart, tvtraveltaxNew, tvwading, tyxCheckBox, vehicleUsageTax,
          wgzrxCheckBox, wgzrxLayout, year1, year2, year3, year5, ygTitleLayout, zrssxCheckBox,
          zrssxLayout);
    }
    // Reached only through a break, with id holding the constant of the lookup that failed.
    // getResourceName turns it into the full package:type/entry name, for example the app package
    // followed by id/rb_40 in the rb_40 case above.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as a NullPointerException with a readable id name, never as a partly
    // filled binding. Callers either get a complete object or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
