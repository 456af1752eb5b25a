/*
 * Binds the car_model_fragment layout to typed references. inflate builds the view tree from that
 * layout and hands its root to bind. bind looks up each required child by resource id and, only
 * when every one is found, passes them all to the private constructor. The result holds one final
 * reference per child plus the root, so callers reach views through fields instead of repeated
 * lookups. One child, electcar_model_params, is wrapped in its own ElectcarParamsModelNewBinding
 * instead of being stored as a view. If any lookup returns null, bind stops at that id and throws
 * a NullPointerException naming it, and no partial object is returned.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.home.ViewPagerIndicator;
import cn.com.fentara.android.browser.module.library.serial.ui.CarViewPagerModel;
import cn.com.fentara.android.browser.module.library.serial.ui.ScrollViewModel;
import cn.com.fentara.android.common.widget.RadiusCardView;

public final class CarModelFragmentBinding implements ViewBinding {
  /**
   * The root passed to bind, cast there to RelativeLayout. It stays private and callers reach it
   * through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from the view with id ad_layout. Like every public field here it is the layout's own
   * view object, not a copy, so setting text, visibility or listeners through it changes what is
   * on screen.
   */
  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final TextView adTag;

  /**
   * Typed FrameLayout even though the neighbouring adTag is a TextView. The element at ad_tag1
   * must be a FrameLayout or subclass, or the typed lookup in bind fails.
   */
  @NonNull
  public final FrameLayout adTag1;

  @NonNull
  public final TextView adTagOption;

  @NonNull
  public final TextView adText;

  /**
   * Field names follow their ids with underscores dropped and the next letter capitalised, while
   * digits stay. For example, ad_text_551 becomes adText551 and ad_text_551_layout becomes
   * adText551Layout.
   */
  @NonNull
  public final TextView adText551;

  @NonNull
  public final RelativeLayout adText551Layout;

  @NonNull
  public final FrameLayout adTv;

  /**
   * Filled from ask_price_layout_bottom. Because it is a LinearLayout reference, changing that
   * element to another container type in the layout means changing this field, its constructor
   * parameter and its local in bind together.
   */
  @NonNull
  public final LinearLayout askPriceLayoutBottom;

  @NonNull
  public final TextView askPriceTvBottom;

  @NonNull
  public final ImageView banJiaGouIv;

  /**
   * A RadiusCardView, not a stock widget. The element at ban_jia_gou_layout must be declared with
   * that class or a subclass so that the typed local in bind accepts it.
   */
  @NonNull
  public final RadiusCardView banJiaGouLayout;

  @NonNull
  public final RelativeLayout bargainLayout;

  @NonNull
  public final TextView bargainText;

  @NonNull
  public final TextView bargainTv;

  @NonNull
  public final TextView bigMaxdiscountOpt;

  @NonNull
  public final TextView bigMaxdiscountOptDiscount;

  /**
   * Filled from bottom_content. Like the other containers here it is held directly, so its
   * children without ids of their own are only reachable through it.
   */
  @NonNull
  public final RelativeLayout bottomContent;

  @NonNull
  public final LinearLayout butiePriceLayout;

  @NonNull
  public final TextView butiePriceNew;

  @NonNull
  public final TextView butiePriceNewTip;

  @NonNull
  public final TextView carAddVsNumber;

  @NonNull
  public final ImageView carCompareBottom;

  @NonNull
  public final LinearLayout carInfoLl;

  @NonNull
  public final TextView carModelAd;

  @NonNull
  public final TextView carModelAdOption;

  @NonNull
  public final RelativeLayout carSerialGroupAdLayout;

  @NonNull
  public final TextView carSerialGroupAdTitle;

  @NonNull
  public final ImageView carSerialGroupBuyGo;

  @NonNull
  public final RelativeLayout carSerialGroupBuyLayout;

  @NonNull
  public final TextView carSerialGroupBuyTitle;

  @NonNull
  public final TextView chargeTagCsbt;

  @NonNull
  public final TextView chargeTagGzs;

  @NonNull
  public final TextView commentTv;

  @NonNull
  public final LinearLayout creditAdLayout;

  @NonNull
  public final LinearLayout creditAdtopLayout;

  @NonNull
  public final RelativeLayout discountLayout;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView discountTipTv;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final ImageView electIcon;

  /**
   * Holds a binding object, not a view. Its own child references are reached through this field's
   * members, and bind creates it from the view found at electcar_model_params.
   */
  @NonNull
  public final ElectcarParamsModelNewBinding electcarModelParams;

  @NonNull
  public final RelativeLayout fenQiLayout;

  @NonNull
  public final TextView fenQiTv;

  @NonNull
  public final TextView fengEntryBtn;

  @NonNull
  public final LinearLayout fengEntryLayout;

  @NonNull
  public final ImageView fengImg1;

  @NonNull
  public final LinearLayout fengLay1;

  @NonNull
  public final TextView fengTime;

  @NonNull
  public final TextView fengTitle;

  @NonNull
  public final TextView fenqiTvBottom;

  @NonNull
  public final TextView fhonecallTvBottom;

  /**
   * Field and id share the single word flag, so the field name is the id unchanged.
   */
  @NonNull
  public final TextView flag;

  @NonNull
  public final LinearLayout functionLayout;

  @NonNull
  public final LinearLayout headImage;

  @NonNull
  public final ImageView imVsIcon;

  @NonNull
  public final LinearLayout imageLayout;

  /**
   * One of two ViewPagerIndicator fields. This one comes from indicator_carmodel, and the next
   * comes from indicator_carmodel_optipon.
   */
  @NonNull
  public final ViewPagerIndicator indicatorCarmodel;

  /**
   * The field keeps the id's spelling, indicator_carmodel_optipon. Renaming the id in the layout
   * changes the generated R.id constant, and the lookup in bind then no longer compiles until this
   * spelling is updated here too.
   */
  @NonNull
  public final ViewPagerIndicator indicatorCarmodelOptipon;

  @NonNull
  public final ImageView itcIcon;

  @NonNull
  public final RelativeLayout itcParamsLayout;

  @NonNull
  public final TextView itcTestModel;

  @NonNull
  public final TextView itcTestScore;

  @NonNull
  public final ImageView ivLine1;

  @NonNull
  public final ImageView ivPicTipIcon;

  /**
   * Typed as plain View, so whatever widget sits at line_ss is accepted without a narrower class
   * check.
   */
  @NonNull
  public final View lineSs;

  @NonNull
  public final LinearLayout llHeaderContain;

  @NonNull
  public final LinearLayout llNewPrice;

  @NonNull
  public final LinearLayout llPk;

  @NonNull
  public final LinearLayout modelDiscountLayout;

  /**
   * An AppCompatImageView, a narrower type than the ImageView fields around it. The element at
   * model_head_image must be that class or a subclass.
   */
  @NonNull
  public final AppCompatImageView modelHeadImage;

  @NonNull
  public final LinearLayout modelItcLayout;

  @NonNull
  public final RelativeLayout modelLandLayout;

  @NonNull
  public final TextView modelLandprice;

  @NonNull
  public final TextView modelName;

  @NonNull
  public final TextView modelTipTv;

  @NonNull
  public final TextView noTotalTv;

  @NonNull
  public final LinearLayout officePriceLayout;

  @NonNull
  public final TextView officialPriceNew;

  @NonNull
  public final RelativeLayout optionLayout;

  @NonNull
  public final TextView paramsTv;

  @NonNull
  public final TextView photoTv;

  @NonNull
  public final TextView planTv;

  @NonNull
  public final RelativeLayout priceDownLayout;

  @NonNull
  public final TextView priceDownTv;

  @NonNull
  public final TextView priceNew;

  @NonNull
  public final RelativeLayout reOption;

  @NonNull
  public final RelativeLayout reParamNew;

  @NonNull
  public final RelativeLayout reVsNew;

  @NonNull
  public final RelativeLayout replyLayoutOpt;

  @NonNull
  public final RelativeLayout replyLayoutOptDiscount;

  @NonNull
  public final TextView replyShowAllOpt;

  @NonNull
  public final TextView replyShowAllOptDiscount;

  @NonNull
  public final TextView replyShowUnreadOpt;

  @NonNull
  public final TextView replyShowUnreadOptDiscount;

  /**
   * A ScrollViewModel found at R.id.scrollView, the only id used here written in camelCase. For
   * that reason the field name matches the id exactly.
   */
  @NonNull
  public final ScrollViewModel scrollView;

  /**
   * Field and id are both total.
   */
  @NonNull
  public final TextView total;

  @NonNull
  public final TextView tvContactSalesModel;

  @NonNull
  public final TextView tvMaxdiscount;

  @NonNull
  public final TextView tvParamNew;

  @NonNull
  public final TextView tvPriceNew;

  @NonNull
  public final TextView tvPriceTip;

  @NonNull
  public final TextView tvVsNew;

  /**
   * Like lineSs and wzlLine, this field is typed only as View, so the element at view_xy can be
   * any view class.
   */
  @NonNull
  public final View viewXy;

  /**
   * A CarViewPagerModel from viewpager_model. Its type is checked by the typed local in bind.
   */
  @NonNull
  public final CarViewPagerModel viewpagerModel;

  @NonNull
  public final TextView vsAddAniTv;

  /**
   * The last field, matching the last lookup in bind and the last constructor argument.
   */
  @NonNull
  public final View wzlLine;

  /**
   * Takes the root and then every child in field-declaration order, and bind supplies them by
   * position. Many neighbouring parameters share a type, such as runs of TextView. A new view must
   * therefore go in the same slot here, in the assignments and in the bind call, because a
   * misplaced argument of the same type still compiles but wires the wrong view to a field.
   */
  private CarModelFragmentBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adLayout,
      @NonNull TextView adTag, @NonNull FrameLayout adTag1, @NonNull TextView adTagOption,
      @NonNull TextView adText, @NonNull TextView adText551,
      @NonNull RelativeLayout adText551Layout, @NonNull FrameLayout adTv,
      @NonNull LinearLayout askPriceLayoutBottom, @NonNull TextView askPriceTvBottom,
      @NonNull ImageView banJiaGouIv, @NonNull RadiusCardView banJiaGouLayout,
      @NonNull RelativeLayout bargainLayout, @NonNull TextView bargainText,
      @NonNull TextView bargainTv, @NonNull TextView bigMaxdiscountOpt,
      @NonNull TextView bigMaxdiscountOptDiscount, @NonNull RelativeLayout bottomContent,
      @NonNull LinearLayout butiePriceLayout, @NonNull TextView butiePriceNew,
      @NonNull TextView butiePriceNewTip, @NonNull TextView carAddVsNumber,
      @NonNull ImageView carCompareBottom, @NonNull LinearLayout carInfoLl,
      @NonNull TextView carModelAd, @NonNull TextView carModelAdOption,
      @NonNull RelativeLayout carSerialGroupAdLayout, @NonNull TextView carSerialGroupAdTitle,
      @NonNull ImageView carSerialGroupBuyGo,
      @NonNull RelativeLayout carSerialGroupBuyLayout, @NonNull TextView carSerialGroupBuyTitle,
      @NonNull TextView chargeTagCsbt, @NonNull TextView chargeTagGzs, @NonNull TextView commentTv,
      @NonNull LinearLayout creditAdLayout, @NonNull LinearLayout creditAdtopLayout,
      @NonNull RelativeLayout discountLayout, @NonNull TextView discountText,
      @NonNull TextView discountTipTv, @NonNull TextView discountTv, @NonNull ImageView electIcon,
      @NonNull ElectcarParamsModelNewBinding electcarModelParams,
      @NonNull RelativeLayout fenQiLayout, @NonNull TextView fenQiTv,
      @NonNull TextView fengEntryBtn, @NonNull LinearLayout fengEntryLayout,
      @NonNull ImageView fengImg1, @NonNull LinearLayout fengLay1, @NonNull TextView fengTime,
      @NonNull TextView fengTitle, @NonNull TextView fenqiTvBottom,
      @NonNull TextView fhonecallTvBottom, @NonNull TextView flag,
      @NonNull LinearLayout functionLayout, @NonNull LinearLayout headImage,
      @NonNull ImageView imVsIcon, @NonNull LinearLayout imageLayout,
      @NonNull ViewPagerIndicator indicatorCarmodel,
      @NonNull ViewPagerIndicator indicatorCarmodelOptipon, @NonNull ImageView itcIcon,
      @NonNull RelativeLayout itcParamsLayout, @NonNull TextView itcTestModel,
      @NonNull TextView itcTestScore, @NonNull ImageView ivLine1, @NonNull ImageView ivPicTipIcon,
      @NonNull View lineSs, @NonNull LinearLayout llHeaderContain,
      @NonNull LinearLayout llNewPrice, @NonNull LinearLayout llPk,
      @NonNull LinearLayout modelDiscountLayout, @NonNull AppCompatImageView modelHeadImage,
      @NonNull LinearLayout modelItcLayout, @NonNull RelativeLayout modelLandLayout,
      @NonNull TextView modelLandprice, @NonNull TextView modelName,
      @NonNull TextView modelTipTv, @NonNull TextView noTotalTv,
      @NonNull LinearLayout officePriceLayout, @NonNull TextView officialPriceNew,
      @NonNull RelativeLayout optionLayout, @NonNull TextView paramsTv,
      @NonNull TextView photoTv, @NonNull TextView planTv,
      @NonNull RelativeLayout priceDownLayout, @NonNull TextView priceDownTv,
      @NonNull TextView priceNew, @NonNull RelativeLayout reOption,
      @NonNull RelativeLayout reParamNew, @NonNull RelativeLayout reVsNew,
      @NonNull RelativeLayout replyLayoutOpt, @NonNull RelativeLayout replyLayoutOptDiscount,
      @NonNull TextView replyShowAllOpt, @NonNull TextView replyShowAllOptDiscount,
      @NonNull TextView replyShowUnreadOpt, @NonNull TextView replyShowUnreadOptDiscount,
      @NonNull ScrollViewModel scrollView, @NonNull TextView total,
      @NonNull TextView tvContactSalesModel, @NonNull TextView tvMaxdiscount,
      @NonNull TextView tvParamNew, @NonNull TextView tvPriceNew, @NonNull TextView tvPriceTip,
      @NonNull TextView tvVsNew, @NonNull View viewXy, @NonNull CarViewPagerModel viewpagerModel,
      @NonNull TextView vsAddAniTv, @NonNull View wzlLine) {
    // Stores each argument as given, with no checks, because bind has already rejected every null
    // before calling.
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.adTag = adTag;
    this.adTag1 = adTag1;
    this.adTagOption = adTagOption;
    this.adText = adText;
    this.adText551 = adText551;
    this.adText551Layout = adText551Layout;
    this.adTv = adTv;
    this.askPriceLayoutBottom = askPriceLayoutBottom;
    this.askPriceTvBottom = askPriceTvBottom;
    this.banJiaGouIv = banJiaGouIv;
    this.banJiaGouLayout = banJiaGouLayout;
    this.bargainLayout = bargainLayout;
    this.bargainText = bargainText;
    this.bargainTv = bargainTv;
    this.bigMaxdiscountOpt = bigMaxdiscountOpt;
    this.bigMaxdiscountOptDiscount = bigMaxdiscountOptDiscount;
    this.bottomContent = bottomContent;
    this.butiePriceLayout = butiePriceLayout;
    this.butiePriceNew = butiePriceNew;
    this.butiePriceNewTip = butiePriceNewTip;
    this.carAddVsNumber = carAddVsNumber;
    this.carCompareBottom = carCompareBottom;
    this.carInfoLl = carInfoLl;
    this.carModelAd = carModelAd;
    this.carModelAdOption = carModelAdOption;
    this.carSerialGroupAdLayout = carSerialGroupAdLayout;
    this.carSerialGroupAdTitle = carSerialGroupAdTitle;
    this.carSerialGroupBuyGo = carSerialGroupBuyGo;
    this.carSerialGroupBuyLayout = carSerialGroupBuyLayout;
    this.carSerialGroupBuyTitle = carSerialGroupBuyTitle;
    this.chargeTagCsbt = chargeTagCsbt;
    this.chargeTagGzs = chargeTagGzs;
    this.commentTv = commentTv;
    this.creditAdLayout = creditAdLayout;
    this.creditAdtopLayout = creditAdtopLayout;
    this.discountLayout = discountLayout;
    this.discountText = discountText;
    this.discountTipTv = discountTipTv;
    this.discountTv = discountTv;
    this.electIcon = electIcon;
    // Receives the nested binding bind built for electcar_model_params, not the raw view that bind
    // found.
    this.electcarModelParams = electcarModelParams;
    this.fenQiLayout = fenQiLayout;
    this.fenQiTv = fenQiTv;
    this.fengEntryBtn = fengEntryBtn;
    this.fengEntryLayout = fengEntryLayout;
    this.fengImg1 = fengImg1;
    this.fengLay1 = fengLay1;
    this.fengTime = fengTime;
    this.fengTitle = fengTitle;
    this.fenqiTvBottom = fenqiTvBottom;
    this.fhonecallTvBottom = fhonecallTvBottom;
    this.flag = flag;
    this.functionLayout = functionLayout;
    this.headImage = headImage;
    this.imVsIcon = imVsIcon;
    this.imageLayout = imageLayout;
    this.indicatorCarmodel = indicatorCarmodel;
    this.indicatorCarmodelOptipon = indicatorCarmodelOptipon;
    this.itcIcon = itcIcon;
    this.itcParamsLayout = itcParamsLayout;
    this.itcTestModel = itcTestModel;
    this.itcTestScore = itcTestScore;
    this.ivLine1 = ivLine1;
    this.ivPicTipIcon = ivPicTipIcon;
    this.lineSs = lineSs;
    this.llHeaderContain = llHeaderContain;
    this.llNewPrice = llNewPrice;
    this.llPk = llPk;
    this.modelDiscountLayout = modelDiscountLayout;
    this.modelHeadImage = modelHeadImage;
    this.modelItcLayout = modelItcLayout;
    this.modelLandLayout = modelLandLayout;
    this.modelLandprice = modelLandprice;
    this.modelName = modelName;
    this.modelTipTv = modelTipTv;
    this.noTotalTv = noTotalTv;
    this.officePriceLayout = officePriceLayout;
    this.officialPriceNew = officialPriceNew;
    this.optionLayout = optionLayout;
    this.paramsTv = paramsTv;
    this.photoTv = photoTv;
    this.planTv = planTv;
    this.priceDownLayout = priceDownLayout;
    this.priceDownTv = priceDownTv;
    this.priceNew = priceNew;
    this.reOption = reOption;
    this.reParamNew = reParamNew;
    this.reVsNew = reVsNew;
    this.replyLayoutOpt = replyLayoutOpt;
    this.replyLayoutOptDiscount = replyLayoutOptDiscount;
    this.replyShowAllOpt = replyShowAllOpt;
    this.replyShowAllOptDiscount = replyShowAllOptDiscount;
    this.replyShowUnreadOpt = replyShowUnreadOpt;
    this.replyShowUnreadOptDiscount = replyShowUnreadOptDiscount;
    this.scrollView = scrollView;
    this.total = total;
    this.tvContactSalesModel = tvContactSalesModel;
    this.tvMaxdiscount = tvMaxdiscount;
    this.tvParamNew = tvParamNew;
    this.tvPriceNew = tvPriceNew;
    this.tvPriceTip = tvPriceTip;
    this.tvVsNew = tvVsNew;
    this.viewXy = viewXy;
    this.viewpagerModel = viewpagerModel;
    this.vsAddAniTv = vsAddAniTv;
    // The final assignment, so every field is set before the constructor returns and no field is
    // ever seen unset.
    this.wzlLine = wzlLine;
  }

  /**
   * Returns the same RelativeLayout on every call. After inflate this is the new tree's root, and
   * after a direct bind call it is the view that was passed in.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching. With no parent,
   * LayoutInflater gives the root no LayoutParams, so the root's layout_ attributes take effect
   * only once a parent that supplies them adds it.
   */
  @NonNull
  public static CarModelFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. parent serves both to shape the root's
   * LayoutParams and as the container to add to.
   */
  @NonNull
  public static CarModelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, even when attaching. parent then only supplies
    // LayoutParams and the method adds the view itself. With true, LayoutInflater would return
    // parent instead of the layout's own top view, and bind would then search from the wrong root.
    View root = inflater.inflate(R.layout.car_model_fragment, parent, false);
    // attachToParent true with a null parent reaches addView on null and throws
    // NullPointerException.
    if (attachToParent) {
      // Adding happens before bind, so if a required child is missing, the exception is thrown
      // with root already added to parent.
      parent.addView(root);
    }
    // The freshly inflated root goes through the same lookups as any other view, so inflate and
    // bind share one failure path.
    return bind(root);
  }

  /**
   * Does no inflating: it works on any view whose subtree holds every required id, for example one
   * inflated by other code. The root must be a RelativeLayout, because it is cast at the end.
   */
  @NonNull
  public static CarModelFragmentBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Every break leaves this labelled block and lands on the error path below, with id still
    // holding the id that failed. The block itself ends in a return, so the error path is reached
    // only by a break.
    missingId: {
      // id is set before each lookup so that after a break it names exactly the view just sought.
      // For example, if ad_layout is absent the block is left here with id equal to
      // R.id.ad_layout, and none of the later lookups run.
      id = R.id.ad_layout;
      // findChildViewById is generic, so its result is cast to the local's declared type. A view
      // that exists under this id but has another class fails here with ClassCastException, not
      // through the missing-id path.
      RelativeLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      // Checks run in field order, so with several views missing only the first is reported. For
      // example, with both ad_tag and wzl_line absent, the message names ad_tag, and once ad_tag
      // is restored the next run names wzl_line.
      id = R.id.ad_tag;
      TextView adTag = ViewBindings.findChildViewById(rootView, id);
      if (adTag == null) {
        break missingId;
      }

      // Expects a FrameLayout at ad_tag1. A TextView there would pass the null check and still
      // fail on the cast.
      id = R.id.ad_tag1;
      FrameLayout adTag1 = ViewBindings.findChildViewById(rootView, id);
      if (adTag1 == null) {
        break missingId;
      }

      id = R.id.ad_tag_option;
      TextView adTagOption = ViewBindings.findChildViewById(rootView, id);
      if (adTagOption == null) {
        break missingId;
      }

      id = R.id.ad_text;
      TextView adText = ViewBindings.findChildViewById(rootView, id);
      if (adText == null) {
        break missingId;
      }

      id = R.id.ad_text_551;
      TextView adText551 = ViewBindings.findChildViewById(rootView, id);
      if (adText551 == null) {
        break missingId;
      }

      id = R.id.ad_text_551_layout;
      RelativeLayout adText551Layout = ViewBindings.findChildViewById(rootView, id);
      if (adText551Layout == null) {
        break missingId;
      }

      id = R.id.ad_tv;
      FrameLayout adTv = ViewBindings.findChildViewById(rootView, id);
      if (adTv == null) {
        break missingId;
      }

      id = R.id.ask_price_layout_bottom;
      LinearLayout askPriceLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (askPriceLayoutBottom == null) {
        break missingId;
      }

      id = R.id.ask_price_tv_bottom;
      TextView askPriceTvBottom = ViewBindings.findChildViewById(rootView, id);
      if (askPriceTvBottom == null) {
        break missingId;
      }

      id = R.id.ban_jia_gou_iv;
      ImageView banJiaGouIv = ViewBindings.findChildViewById(rootView, id);
      if (banJiaGouIv == null) {
        break missingId;
      }

      // The local's RadiusCardView type is what enforces the class constraint on
      // ban_jia_gou_layout.
      id = R.id.ban_jia_gou_layout;
      RadiusCardView banJiaGouLayout = ViewBindings.findChildViewById(rootView, id);
      if (banJiaGouLayout == null) {
        break missingId;
      }

      id = R.id.bargain_layout;
      RelativeLayout bargainLayout = ViewBindings.findChildViewById(rootView, id);
      if (bargainLayout == null) {
        break missingId;
      }

      id = R.id.bargain_text;
      TextView bargainText = ViewBindings.findChildViewById(rootView, id);
      if (bargainText == null) {
        break missingId;
      }

      id = R.id.bargain_tv;
      TextView bargainTv = ViewBindings.findChildViewById(rootView, id);
      if (bargainTv == null) {
        break missingId;
      }

      id = R.id.big_maxdiscount_opt;
      TextView bigMaxdiscountOpt = ViewBindings.findChildViewById(rootView, id);
      if (bigMaxdiscountOpt == null) {
        break missingId;
      }

      id = R.id.big_maxdiscount_opt_discount;
      TextView bigMaxdiscountOptDiscount = ViewBindings.findChildViewById(rootView, id);
      if (bigMaxdiscountOptDiscount == null) {
        break missingId;
      }

      id = R.id.bottom_content;
      RelativeLayout bottomContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomContent == null) {
        break missingId;
      }

      id = R.id.butie_price_layout;
      LinearLayout butiePriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (butiePriceLayout == null) {
        break missingId;
      }

      id = R.id.butie_price_new;
      TextView butiePriceNew = ViewBindings.findChildViewById(rootView, id);
      if (butiePriceNew == null) {
        break missingId;
      }

      id = R.id.butie_price_new_tip;
      TextView butiePriceNewTip = ViewBindings.findChildViewById(rootView, id);
      if (butiePriceNewTip == null) {
        break missingId;
      }

      id = R.id.car_add_vs_number;
      TextView carAddVsNumber = ViewBindings.findChildViewById(rootView, id);
      if (carAddVsNumber == null) {
        break missingId;
      }

      id = R.id.car_compare_bottom;
      ImageView carCompareBottom = ViewBindings.findChildViewById(rootView, id);
      if (carCompareBottom == null) {
        break missingId;
      }

      id = R.id.car_info_ll;
      LinearLayout carInfoLl = ViewBindings.findChildViewById(rootView, id);
      if (carInfoLl == null) {
        break missingId;
      }

      id = R.id.car_model_ad;
      TextView carModelAd = ViewBindings.findChildViewById(rootView, id);
      if (carModelAd == null) {
        break missingId;
      }

      id = R.id.car_model_ad_option;
      TextView carModelAdOption = ViewBindings.findChildViewById(rootView, id);
      if (carModelAdOption == null) {
        break missingId;
      }

      id = R.id.car_serial_group_ad_layout;
      RelativeLayout carSerialGroupAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (carSerialGroupAdLayout == null) {
        break missingId;
      }

      id = R.id.car_serial_group_ad_title;
      TextView carSerialGroupAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (carSerialGroupAdTitle == null) {
        break missingId;
      }

      id = R.id.car_serial_group_buy_go;
      ImageView carSerialGroupBuyGo = ViewBindings.findChildViewById(rootView, id);
      if (carSerialGroupBuyGo == null) {
        break missingId;
      }

      id = R.id.car_serial_group_buy_layout;
      RelativeLayout carSerialGroupBuyLayout = ViewBindings.findChildViewById(rootView, id);
      if (carSerialGroupBuyLayout == null) {
        break missingId;
      }

      id = R.id.car_serial_group_buy_title;
      TextView carSerialGroupBuyTitle = ViewBindings.findChildViewById(rootView, id);
      if (carSerialGroupBuyTitle == null) {
        break missingId;
      }

      id = R.id.charge_tag_csbt;
      TextView chargeTagCsbt = ViewBindings.findChildViewById(rootView, id);
      if (chargeTagCsbt == null) {
        break missingId;
      }

      id = R.id.charge_tag_gzs;
      TextView chargeTagGzs = ViewBindings.findChildViewById(rootView, id);
      if (chargeTagGzs == null) {
        break missingId;
      }

      id = R.id.comment_tv;
      TextView commentTv = ViewBindings.findChildViewById(rootView, id);
      if (commentTv == null) {
        break missingId;
      }

      id = R.id.credit_ad_layout;
      LinearLayout creditAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditAdLayout == null) {
        break missingId;
      }

      id = R.id.credit_adtop_layout;
      LinearLayout creditAdtopLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditAdtopLayout == null) {
        break missingId;
      }

      id = R.id.discount_layout;
      RelativeLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.discount_text;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.discount_tip_tv;
      TextView discountTipTv = ViewBindings.findChildViewById(rootView, id);
      if (discountTipTv == null) {
        break missingId;
      }

      id = R.id.discount_tv;
      TextView discountTv = ViewBindings.findChildViewById(rootView, id);
      if (discountTv == null) {
        break missingId;
      }

      id = R.id.elect_icon;
      ImageView electIcon = ViewBindings.findChildViewById(rootView, id);
      if (electIcon == null) {
        break missingId;
      }

      // Kept as plain View because it is not stored. It only feeds the nested binding on the next
      // line.
      id = R.id.electcar_model_params;
      View electcarModelParams = ViewBindings.findChildViewById(rootView, id);
      if (electcarModelParams == null) {
        break missingId;
      }
      // Built right after its null check and before any later lookup, so anything
      // ElectcarParamsModelNewBinding.bind throws surfaces before fen_qi_layout and the ids after
      // it are checked. The local has a binding_ prefix because the name electcarModelParams is
      // already taken by the View local above.
      ElectcarParamsModelNewBinding binding_electcarModelParams = ElectcarParamsModelNewBinding.bind(electcarModelParams);

      id = R.id.fen_qi_layout;
      RelativeLayout fenQiLayout = ViewBindings.findChildViewById(rootView, id);
      if (fenQiLayout == null) {
        break missingId;
      }

      id = R.id.fen_qi_tv;
      TextView fenQiTv = ViewBindings.findChildViewById(rootView, id);
      if (fenQiTv == null) {
        break missingId;
      }

      id = R.id.feng_entry_btn;
      TextView fengEntryBtn = ViewBindings.findChildViewById(rootView, id);
      if (fengEntryBtn == null) {
        break missingId;
      }

      id = R.id.feng_entry_layout;
      LinearLayout fengEntryLayout = ViewBindings.findChildViewById(rootView, id);
      if (fengEntryLayout == null) {
        break missingId;
      }

      id = R.id.feng_img_1;
      ImageView fengImg1 = ViewBindings.findChildViewById(rootView, id);
      if (fengImg1 == null) {
        break missingId;
      }

      id = R.id.feng_lay_1;
      LinearLayout fengLay1 = ViewBindings.findChildViewById(rootView, id);
      if (fengLay1 == null) {
        break missingId;
      }

      id = R.id.feng_time;
      TextView fengTime = ViewBindings.findChildViewById(rootView, id);
      if (fengTime == null) {
        break missingId;
      }

      id = R.id.feng_title;
      TextView fengTitle = ViewBindings.findChildViewById(rootView, id);
      if (fengTitle == null) {
        break missingId;
      }

      id = R.id.fenqi_tv_bottom;
      TextView fenqiTvBottom = ViewBindings.findChildViewById(rootView, id);
      if (fenqiTvBottom == null) {
        break missingId;
      }

      id = R.id.fhonecall_tv_bottom;
      TextView fhonecallTvBottom = ViewBindings.findChildViewById(rootView, id);
      if (fhonecallTvBottom == null) {
        break missingId;
      }

      id = R.id.flag;
      TextView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.function_layout;
      LinearLayout functionLayout = ViewBindings.findChildViewById(rootView, id);
      if (functionLayout == null) {
        break missingId;
      }

      id = R.id.head_image;
      LinearLayout headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.im_vs_icon;
      ImageView imVsIcon = ViewBindings.findChildViewById(rootView, id);
      if (imVsIcon == null) {
        break missingId;
      }

      id = R.id.image_layout;
      LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      // The first of the two ViewPagerIndicator lookups. Both must succeed, so a layout carrying
      // only one indicator fails at the other.
      id = R.id.indicator_carmodel;
      ViewPagerIndicator indicatorCarmodel = ViewBindings.findChildViewById(rootView, id);
      if (indicatorCarmodel == null) {
        break missingId;
      }

      id = R.id.indicator_carmodel_optipon;
      ViewPagerIndicator indicatorCarmodelOptipon = ViewBindings.findChildViewById(rootView, id);
      if (indicatorCarmodelOptipon == null) {
        break missingId;
      }

      id = R.id.itc_icon;
      ImageView itcIcon = ViewBindings.findChildViewById(rootView, id);
      if (itcIcon == null) {
        break missingId;
      }

      id = R.id.itc_params_layout;
      RelativeLayout itcParamsLayout = ViewBindings.findChildViewById(rootView, id);
      if (itcParamsLayout == null) {
        break missingId;
      }

      id = R.id.itc_test_model;
      TextView itcTestModel = ViewBindings.findChildViewById(rootView, id);
      if (itcTestModel == null) {
        break missingId;
      }

      id = R.id.itc_test_score;
      TextView itcTestScore = ViewBindings.findChildViewById(rootView, id);
      if (itcTestScore == null) {
        break missingId;
      }

      id = R.id.iv_line1;
      ImageView ivLine1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLine1 == null) {
        break missingId;
      }

      id = R.id.iv_pic_tip_icon;
      ImageView ivPicTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPicTipIcon == null) {
        break missingId;
      }

      // Declared as View, so this lookup cannot fail on class, only on absence.
      id = R.id.line_ss;
      View lineSs = ViewBindings.findChildViewById(rootView, id);
      if (lineSs == null) {
        break missingId;
      }

      id = R.id.ll_header_contain;
      LinearLayout llHeaderContain = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderContain == null) {
        break missingId;
      }

      id = R.id.ll_new_price;
      LinearLayout llNewPrice = ViewBindings.findChildViewById(rootView, id);
      if (llNewPrice == null) {
        break missingId;
      }

      id = R.id.ll_pk;
      LinearLayout llPk = ViewBindings.findChildViewById(rootView, id);
      if (llPk == null) {
        break missingId;
      }

      id = R.id.model_discount_layout;
      LinearLayout modelDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (modelDiscountLayout == null) {
        break missingId;
      }

      // The cast target AppCompatImageView rejects a plain ImageView at model_head_image.
      id = R.id.model_head_image;
      AppCompatImageView modelHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (modelHeadImage == null) {
        break missingId;
      }

      id = R.id.model_itc_layout;
      LinearLayout modelItcLayout = ViewBindings.findChildViewById(rootView, id);
      if (modelItcLayout == null) {
        break missingId;
      }

      id = R.id.model_land_layout;
      RelativeLayout modelLandLayout = ViewBindings.findChildViewById(rootView, id);
      if (modelLandLayout == null) {
        break missingId;
      }

      id = R.id.model_landprice;
      TextView modelLandprice = ViewBindings.findChildViewById(rootView, id);
      if (modelLandprice == null) {
        break missingId;
      }

      id = R.id.model_name;
      TextView modelName = ViewBindings.findChildViewById(rootView, id);
      if (modelName == null) {
        break missingId;
      }

      id = R.id.model_tip_tv;
      TextView modelTipTv = ViewBindings.findChildViewById(rootView, id);
      if (modelTipTv == null) {
        break missingId;
      }

      id = R.id.no_total_tv;
      TextView noTotalTv = ViewBindings.findChildViewById(rootView, id);
      if (noTotalTv == null) {
        break missingId;
      }

      id = R.id.office_price_layout;
      LinearLayout officePriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (officePriceLayout == null) {
        break missingId;
      }

      id = R.id.official_price_new;
      TextView officialPriceNew = ViewBindings.findChildViewById(rootView, id);
      if (officialPriceNew == null) {
        break missingId;
      }

      id = R.id.option_layout;
      RelativeLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      id = R.id.params_tv;
      TextView paramsTv = ViewBindings.findChildViewById(rootView, id);
      if (paramsTv == null) {
        break missingId;
      }

      id = R.id.photo_tv;
      TextView photoTv = ViewBindings.findChildViewById(rootView, id);
      if (photoTv == null) {
        break missingId;
      }

      id = R.id.plan_tv;
      TextView planTv = ViewBindings.findChildViewById(rootView, id);
      if (planTv == null) {
        break missingId;
      }

      id = R.id.price_down_layout;
      RelativeLayout priceDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceDownLayout == null) {
        break missingId;
      }

      id = R.id.price_down_tv;
      TextView priceDownTv = ViewBindings.findChildViewById(rootView, id);
      if (priceDownTv == null) {
        break missingId;
      }

      id = R.id.price_new;
      TextView priceNew = ViewBindings.findChildViewById(rootView, id);
      if (priceNew == null) {
        break missingId;
      }

      id = R.id.re_option;
      RelativeLayout reOption = ViewBindings.findChildViewById(rootView, id);
      if (reOption == null) {
        break missingId;
      }

      id = R.id.re_param_new;
      RelativeLayout reParamNew = ViewBindings.findChildViewById(rootView, id);
      if (reParamNew == null) {
        break missingId;
      }

      id = R.id.re_vs_new;
      RelativeLayout reVsNew = ViewBindings.findChildViewById(rootView, id);
      if (reVsNew == null) {
        break missingId;
      }

      id = R.id.reply_layout_opt;
      RelativeLayout replyLayoutOpt = ViewBindings.findChildViewById(rootView, id);
      if (replyLayoutOpt == null) {
        break missingId;
      }

      id = R.id.reply_layout_opt_discount;
      RelativeLayout replyLayoutOptDiscount = ViewBindings.findChildViewById(rootView, id);
      if (replyLayoutOptDiscount == null) {
        break missingId;
      }

      id = R.id.reply_show_all_opt;
      TextView replyShowAllOpt = ViewBindings.findChildViewById(rootView, id);
      if (replyShowAllOpt == null) {
        break missingId;
      }

      id = R.id.reply_show_all_opt_discount;
      TextView replyShowAllOptDiscount = ViewBindings.findChildViewById(rootView, id);
      if (replyShowAllOptDiscount == null) {
        break missingId;
      }

      id = R.id.reply_show_unread_opt;
      TextView replyShowUnreadOpt = ViewBindings.findChildViewById(rootView, id);
      if (replyShowUnreadOpt == null) {
        break missingId;
      }

      id = R.id.reply_show_unread_opt_discount;
      TextView replyShowUnreadOptDiscount = ViewBindings.findChildViewById(rootView, id);
      if (replyShowUnreadOptDiscount == null) {
        break missingId;
      }

      // The camelCase id is used as is. Its generated constant is R.id.scrollView, not a
      // snake_case form.
      id = R.id.scrollView;
      ScrollViewModel scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.tv_contact_sales_model;
      TextView tvContactSalesModel = ViewBindings.findChildViewById(rootView, id);
      if (tvContactSalesModel == null) {
        break missingId;
      }

      id = R.id.tv_maxdiscount;
      TextView tvMaxdiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxdiscount == null) {
        break missingId;
      }

      id = R.id.tv_param_new;
      TextView tvParamNew = ViewBindings.findChildViewById(rootView, id);
      if (tvParamNew == null) {
        break missingId;
      }

      id = R.id.tv_price_new;
      TextView tvPriceNew = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceNew == null) {
        break missingId;
      }

      id = R.id.tv_price_tip;
      TextView tvPriceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTip == null) {
        break missingId;
      }

      id = R.id.tv_vs_new;
      TextView tvVsNew = ViewBindings.findChildViewById(rootView, id);
      if (tvVsNew == null) {
        break missingId;
      }

      id = R.id.view_xy;
      View viewXy = ViewBindings.findChildViewById(rootView, id);
      if (viewXy == null) {
        break missingId;
      }

      // A view at viewpager_model that is not a CarViewPagerModel fails on the cast here.
      id = R.id.viewpager_model;
      CarViewPagerModel viewpagerModel = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerModel == null) {
        break missingId;
      }

      id = R.id.vs_add_ani_tv;
      TextView vsAddAniTv = ViewBindings.findChildViewById(rootView, id);
      if (vsAddAniTv == null) {
        break missingId;
      }

      // The last required id. Passing this check is the only way to reach the constructor call
      // below.
      id = R.id.wzl_line;
      View wzlLine = ViewBindings.findChildViewById(rootView, id);
      if (wzlLine == null) {
        break missingId;
      }

      // The root is cast only here, after every child has been found, so a root that is not a
      // RelativeLayout throws ClassCastException even when every child is present. Arguments must
      // follow the constructor's parameter order exactly, with binding_electcarModelParams in the
      // slot for the nested binding.
      return new CarModelFragmentBinding((RelativeLayout) rootView, adLayout, adTag, adTag1,
          adTagOption, adText, adText551, adText551Layout, adTv, askPriceLayoutBottom,
          askPriceTvBottom, banJiaGouIv, banJiaGouLayout, bargainLayout, bargainText, bargainTv,
          bigMaxdiscountOpt, bigMaxdiscountOptDiscount, bottomContent, butiePriceLayout,
          butiePriceNew, butiePriceNewTip, carAddVsNumber, carCompareBottom, carInfoLl, carModelAd,
          carModelAdOption, carSerialGroupAdLayout, carSerialGroupAdTitle, carSerialGroupBuyGo,
          carSerialGroupBuyLayout, carSerialGroupBuyTitle, chargeTagCsbt, chargeTagGzs, commentTv,
          creditAdLayout, creditAdtopLayout, discountLayout, discountText, discountTipTv,
          discountTv, electIcon, binding_electcarModelParams, fenQiLayout, fenQiTv, fengEntryBtn,
          fengEntryLayout, fengImg1, fengLay1, fengTime, fengTitle, fenqiTvBottom,
          fhonecallTvBottom, flag, functionLayout, headImage, imVsIcon, imageLayout,
          indicatorCarmodel, indicatorCarmodelOptipon, itcIcon, itcParamsLayout, itcTestModel,
          itcTestScore, ivLine1, ivPicTipIcon, lineSs, llHeaderContain, llNewPrice, llPk,
          modelDiscountLayout, modelHeadImage, modelItcLayout, modelLandLayout, modelLandprice,
          modelName, modelTipTv, noTotalTv, officePriceLayout, officialPriceNew, optionLayout,
          paramsTv, photoTv, planTv, priceDownLayout, priceDownTv, priceNew, reOption, reParamNew,
          reVsNew, replyLayoutOpt, replyLayoutOptDiscount, replyShowAllOpt, replyShowAllOptDiscount,
          replyShowUnreadOpt, replyShowUnreadOptDiscount, scrollView, total, tvContactSalesModel,
          tvMaxdiscount, tvParamNew, tvPriceNew, tvPriceTip, tvVsNew, viewXy, viewpagerModel,
          vsAddAniTv, wzlLine);
    }
    // Reached only through a break. getResourceName returns the package:type/entry form, so a
    // missing wzl_line yields a name ending in id/wzl_line.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException to match the @NonNull contract of the fields, and the message
    // carries the resource name, not the bare integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
