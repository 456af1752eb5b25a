/*
 * Binds the views of the fragment_car_model layout to typed final fields so calling code can reach
 * them without its own lookups. Control enters through an inflate overload, which inflates the
 * layout and hands the root to bind, or through bind directly with a root that is already
 * inflated. bind looks up each required child id in turn and stops at the first one that is
 * absent, throwing with that id's resource name. Otherwise it passes every view it found, plus a
 * nested binding for the included dealer block, to the private constructor. The constructor stores
 * them and fetches topGLay from the root on its own.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.model.CarModelMenuView;
import cn.com.fentara.android.browser.module.library.serial.ui.ModelSpecialPriceView;
import cn.com.fentara.android.browser.module.widget.CarModelBrokenLineChart;
import cn.com.fentara.android.browser.widget.MaxHeightRecyclerView;
import cn.com.fentara.android.browser.widget.scroll.CustomConsecutiveScrollerLayout;
import cn.com.fentara.android.common.ui.shadowlayout.ShadowLayout;
import cn.com.fentara.android.common.widget.CustomCommonTabLayout;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.PCImageView;

/**
 * Instances are immutable holders: every field is final, the constructor is private and bind is
 * its only caller, so a binding exists only after all of bind's checked lookups have succeeded.
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing this
 * type. Making another layout view available here takes a field, a constructor parameter, an
 * assignment, a lookup block in bind and an argument in bind's constructor call, all kept in
 * matching positions.
 */
public final class FragmentCarModelBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot. It holds bind's argument after the cast to FrameLayout,
   * so the layout's outermost element must be a FrameLayout or a subclass of it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field from here down is filled from a lookup in bind, so in any existing binding
   * it refers to a view that was found in the tree. topGLay is the one field set differently,
   * inside the constructor.
   */
  @NonNull
  public final LinearLayoutCompat adLayout;

  /**
   * Declared as plain View, so whatever view class the layout uses for this id passes the lookup.
   * Only View methods are reachable through this field without a further cast.
   */
  @NonNull
  public final View adLayoutPadding;

  @NonNull
  public final FrameLayout adTag1;

  @NonNull
  public final TextView adText;

  @NonNull
  public final TextView adText551;

  @NonNull
  public final LinearLayoutCompat adText551Layout;

  @NonNull
  public final View adText551LayoutPadding;

  /**
   * Despite the Tv suffix this field is typed FrameLayout, matching the type that bind looks up
   * for ad_tv, so TextView methods are not available on it.
   */
  @NonNull
  public final FrameLayout adTv;

  /**
   * This is android.widget.LinearLayout, not the LinearLayoutCompat used by adLayout. The two
   * classes are unrelated, so if an element switches between them in the layout, the type declared
   * here has to change with it.
   */
  @NonNull
  public final LinearLayout askPriceLayoutBottom;

  @NonNull
  public final TextView askPriceTvBottom;

  @NonNull
  public final RelativeLayout bottomContent;

  @NonNull
  public final TextView carAddVsNumber;

  @NonNull
  public final ImageView carCompareBottom;

  @NonNull
  public final View competeLine;

  @NonNull
  public final FrameLayout dealerContentHeader;

  @NonNull
  public final TextView dealerNoContentHint;

  @NonNull
  public final TextView defaultTv;

  @NonNull
  public final TextView discountTv;

  /**
   * Although the class name reads like an exception, it is used here as a view type.
   * findChildViewById takes a type parameter bounded by View, so CustomException has to extend
   * View for this field's lookup in bind to compile.
   */
  @NonNull
  public final CustomException exceptionView;

  @NonNull
  public final TextView fengEntryBtn;

  @NonNull
  public final ShadowLayout fengEntryLayout;

  /**
   * Space is imported from androidx.legacy.widget rather than android.widget. The layout must use
   * that class or a subclass for this id, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final Space fengEntryLayoutPadding;

  @NonNull
  public final PCImageView fengImg1;

  @NonNull
  public final LinearLayout fengLay1;

  /**
   * Typed TextView, which AppCompatTextView extends, so this lookup accepts either class in the
   * layout. The neighbouring fengTitle is typed AppCompatTextView and accepts only that class or
   * its subclasses.
   */
  @NonNull
  public final TextView fengTime;

  @NonNull
  public final AppCompatTextView fengTitle;

  @NonNull
  public final LinearLayout fenqiTvBottom;

  @NonNull
  public final ImageView fenqiTvBottomIcon;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final PCImageView idItemRightArrow;

  @NonNull
  public final AppCompatTextView idItemRightText;

  @NonNull
  public final AppCompatTextView idItemSubtitle;

  @NonNull
  public final AppCompatTextView idItemTitle;

  /**
   * Unlike its neighbours, this field holds a nested binding rather than a view. bind finds the
   * included layout's root under layout_ad_dealer_info and wraps it with
   * ItemCarBottomAdBinding.bind, so that binding's own lookups run as part of building this one.
   */
  @NonNull
  public final ItemCarBottomAdBinding layoutAdDealerInfo;

  @NonNull
  public final LinearLayout llPk;

  @NonNull
  public final PCImageView mCalculatorBtn;

  @NonNull
  public final AppCompatTextView mCarModelBrand;

  @NonNull
  public final AppCompatTextView mCarModelDescribe;

  @NonNull
  public final LinearLayoutCompat mCarModelEvaluationLayout;

  @NonNull
  public final AppCompatTextView mCarModelEvaluationTip;

  @NonNull
  public final LinearLayoutCompat mCarModelImageEmpty;

  /**
   * A plain RecyclerView, whereas three of the other lists in this binding are declared as
   * MaxHeightRecyclerView. Switching this one to the subclass needs the type changed both here and
   * in the layout.
   */
  @NonNull
  public final RecyclerView mCarModelImageList;

  @NonNull
  public final AppCompatTextView mCarModelImageNum;

  @NonNull
  public final LinearLayoutCompat mCarModelImageNumLayout;

  @NonNull
  public final PCImageView mCarModelLogo;

  @NonNull
  public final CustomCommonTabLayout mCarModelMenuBar;

  @NonNull
  public final FrameLayout mCarModelMenuBarLayout;

  @NonNull
  public final AppCompatTextView mCarModelName;

  @NonNull
  public final ConstraintLayout mCarModelPageTopLayout;

  /** The group under the top picture (top_g_lay), looked up from the root. */
  @NonNull
  public final View topGLay;

  @NonNull
  public final FrameLayout mCarParamsBgLayout;

  @NonNull
  public final RelativeLayout mCarParamsBtn1;

  @NonNull
  public final RelativeLayout mCarParamsBtn2;

  @NonNull
  public final RelativeLayout mCarParamsBtn3;

  @NonNull
  public final RelativeLayout mCarParamsBtn4;

  @NonNull
  public final LinearLayout mCarParamsLayout;

  @NonNull
  public final TextView mCarState;

  @NonNull
  public final LinearLayoutCompat mCarmodelBtnLayout;

  @NonNull
  public final View mCarmodelBtnLayoutLine;

  @NonNull
  public final LinearLayoutCompat mChangeCarModel;

  @NonNull
  public final LinearLayout mChexingtwLayout;

  /**
   * MaxHeightRecyclerView is declared here and for mJingxiaoshangList and mLiangdianList. bind
   * assigns each lookup result directly to that type, so the layout must use that class for each
   * of these ids.
   */
  @NonNull
  public final MaxHeightRecyclerView mChezhuList;

  @NonNull
  public final View mChezhuPadding;

  @NonNull
  public final View mChezhuSticky;

  @NonNull
  public final TextView mChezhuTitle;

  @NonNull
  public final TextView mCsbtTips;

  @NonNull
  public final TextView mFengqiAdClose;

  @NonNull
  public final AppCompatTextView mFengqiAdText;

  @NonNull
  public final LinearLayoutCompat mFenqiAdLayout;

  @NonNull
  public final Space mFenqiAdLayoutPadding;

  @NonNull
  public final TextView mGzsTips;

  @NonNull
  public final MaxHeightRecyclerView mJingxiaoshangList;

  @NonNull
  public final View mJingxiaoshangPadding;

  @NonNull
  public final View mJingxiaoshangSticky;

  @NonNull
  public final TextView mJingxiaoshangTitle;

  @NonNull
  public final MaxHeightRecyclerView mLiangdianList;

  @NonNull
  public final FrameLayout mLiangdianListLayout;

  @NonNull
  public final TextView mLiangdianNum;

  @NonNull
  public final View mLiangdianPadding;

  @NonNull
  public final View mLiangdianSticky;

  @NonNull
  public final TextView mLiangdianTitle;

  @NonNull
  public final LinearLayoutCompat mLiangdianTitleLayout;

  @NonNull
  public final AppCompatTextView mLocalityPrice;

  @NonNull
  public final ConstraintLayout mLocalityPriceLaout;

  @NonNull
  public final AppCompatTextView mLocalityPriceTitle;

  @NonNull
  public final AppCompatTextView mLocalityPriceUnit;

  @NonNull
  public final LinearLayoutCompat mLookVr;

  @NonNull
  public final ConstraintLayout mMinChengjiaoLayout;

  @NonNull
  public final AppCompatTextView mOfficialPrice;

  @NonNull
  public final PCImageView mPageAdImage;

  @NonNull
  public final Space mPageAdImagePadding;

  @NonNull
  public final AppCompatTextView mPricePurchaseBtn;

  @NonNull
  public final CarModelBrokenLineChart mPriceTrend;

  @NonNull
  public final LinearLayoutCompat mPriceTrendEmpty;

  @NonNull
  public final ConstraintLayout mPriceTrendLayout;

  @NonNull
  public final AppCompatTextView mPriceTrendNew;

  @NonNull
  public final PCImageView mPriceTrendNewRightArrow;

  @NonNull
  public final PCImageView mPriceTrendRemindBtn;

  @NonNull
  public final AppCompatTextView mPriceTrendTitle;

  @NonNull
  public final FrameLayout mPriceTrendViewLayout;

  @NonNull
  public final LinearLayoutCompat mPriceTrendViewTipbar;

  @NonNull
  public final AppCompatTextView mPurchaseTax;

  @NonNull
  public final AppCompatTextView mPurchaseTaxTips;

  @NonNull
  public final AppCompatTextView mRealPrice;

  @NonNull
  public final ConstraintLayout mRealPriceLayout;

  @NonNull
  public final PCImageView mRealPriceRightArrow;

  @NonNull
  public final AppCompatTextView mRealPriceTitle;

  @NonNull
  public final AppCompatTextView mRealPurchaseTax;

  @NonNull
  public final TextView mRedPacket;

  /**
   * Typed as CustomConsecutiveScrollerLayout, so callers get that class's API without a cast. A
   * different scroller class in the layout would make bind throw ClassCastException at
   * m_root_scroller.
   */
  @NonNull
  public final CustomConsecutiveScrollerLayout mRootScroller;

  @NonNull
  public final ModelSpecialPriceView mSpecialPrice;

  @NonNull
  public final LinearLayoutCompat mTipLayout;

  /**
   * Barrier is a ConstraintLayout helper, yet it goes through the same required lookup as any
   * other view. Removing its id from the layout makes bind throw, just as it would for a visible
   * view.
   */
  @NonNull
  public final Barrier mTopBarrier;

  @NonNull
  public final Barrier mTopBarrier2;

  @NonNull
  public final LinearLayoutCompat mTopRightLayout;

  @NonNull
  public final TextView nearMeTv;

  @NonNull
  public final TextView paramsDetail1;

  @NonNull
  public final TextView paramsDetail2;

  @NonNull
  public final TextView paramsDetail3;

  @NonNull
  public final TextView paramsDetail4;

  /**
   * The first icon is typed PCImageView while the three after it are plain ImageView. The layout's
   * element classes for params_icon_1 to params_icon_4 must match these types one by one.
   */
  @NonNull
  public final PCImageView paramsIcon1;

  @NonNull
  public final ImageView paramsIcon2;

  @NonNull
  public final ImageView paramsIcon3;

  @NonNull
  public final ImageView paramsIcon4;

  @NonNull
  public final LinearLayout paramsName1;

  @NonNull
  public final LinearLayout paramsName2;

  @NonNull
  public final LinearLayout paramsName3;

  @NonNull
  public final LinearLayout paramsName4;

  @NonNull
  public final TextView paramsTitle1;

  @NonNull
  public final TextView paramsTitle2;

  @NonNull
  public final TextView paramsTitle3;

  @NonNull
  public final TextView paramsTitle4;

  @NonNull
  public final LinearLayout redPacketLayout;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final AppCompatImageView tlAdIv;

  @NonNull
  public final RelativeLayout tlAdLl;

  @NonNull
  public final TextView tlAdTv;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvContactSalesModel;

  @NonNull
  public final TextView tvMaxdiscount;

  @NonNull
  public final CarModelMenuView viewCarModelMenuList;

  /**
   * Also the last id in bind's lookup order. If any earlier lookup fails, bind throws before this
   * id is searched at all.
   */
  @NonNull
  public final TextView vsAddAniTv;

  /**
   * Takes one argument per bound field, in the same order that bind passes them. Many neighbouring
   * parameters share a type, such as runs of TextView or View, so a swap in bind's call still
   * compiles and stores views in the wrong fields. Keep the two orders in step whenever a view is
   * added or removed.
   */
  private FragmentCarModelBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat adLayout, @NonNull View adLayoutPadding,
      @NonNull FrameLayout adTag1, @NonNull TextView adText, @NonNull TextView adText551,
      @NonNull LinearLayoutCompat adText551Layout, @NonNull View adText551LayoutPadding,
      @NonNull FrameLayout adTv, @NonNull LinearLayout askPriceLayoutBottom,
      @NonNull TextView askPriceTvBottom, @NonNull RelativeLayout bottomContent,
      @NonNull TextView carAddVsNumber, @NonNull ImageView carCompareBottom,
      @NonNull View competeLine, @NonNull FrameLayout dealerContentHeader,
      @NonNull TextView dealerNoContentHint, @NonNull TextView defaultTv,
      @NonNull TextView discountTv, @NonNull CustomException exceptionView,
      @NonNull TextView fengEntryBtn, @NonNull ShadowLayout fengEntryLayout,
      @NonNull Space fengEntryLayoutPadding, @NonNull PCImageView fengImg1,
      @NonNull LinearLayout fengLay1, @NonNull TextView fengTime,
      @NonNull AppCompatTextView fengTitle, @NonNull LinearLayout fenqiTvBottom,
      @NonNull ImageView fenqiTvBottomIcon, @NonNull LinearLayout header,
      @NonNull PCImageView idItemRightArrow, @NonNull AppCompatTextView idItemRightText,
      @NonNull AppCompatTextView idItemSubtitle, @NonNull AppCompatTextView idItemTitle,
      @NonNull ItemCarBottomAdBinding layoutAdDealerInfo, @NonNull LinearLayout llPk,
      @NonNull PCImageView mCalculatorBtn, @NonNull AppCompatTextView mCarModelBrand,
      @NonNull AppCompatTextView mCarModelDescribe,
      @NonNull LinearLayoutCompat mCarModelEvaluationLayout,
      @NonNull AppCompatTextView mCarModelEvaluationTip,
      @NonNull LinearLayoutCompat mCarModelImageEmpty, @NonNull RecyclerView mCarModelImageList,
      @NonNull AppCompatTextView mCarModelImageNum,
      @NonNull LinearLayoutCompat mCarModelImageNumLayout, @NonNull PCImageView mCarModelLogo,
      @NonNull CustomCommonTabLayout mCarModelMenuBar,
      @NonNull FrameLayout mCarModelMenuBarLayout, @NonNull AppCompatTextView mCarModelName,
      @NonNull ConstraintLayout mCarModelPageTopLayout, @NonNull FrameLayout mCarParamsBgLayout,
      @NonNull RelativeLayout mCarParamsBtn1, @NonNull RelativeLayout mCarParamsBtn2,
      @NonNull RelativeLayout mCarParamsBtn3, @NonNull RelativeLayout mCarParamsBtn4,
      @NonNull LinearLayout mCarParamsLayout, @NonNull TextView mCarState,
      @NonNull LinearLayoutCompat mCarmodelBtnLayout, @NonNull View mCarmodelBtnLayoutLine,
      @NonNull LinearLayoutCompat mChangeCarModel, @NonNull LinearLayout mChexingtwLayout,
      @NonNull MaxHeightRecyclerView mChezhuList, @NonNull View mChezhuPadding,
      @NonNull View mChezhuSticky, @NonNull TextView mChezhuTitle, @NonNull TextView mCsbtTips,
      @NonNull TextView mFengqiAdClose, @NonNull AppCompatTextView mFengqiAdText,
      @NonNull LinearLayoutCompat mFenqiAdLayout, @NonNull Space mFenqiAdLayoutPadding,
      @NonNull TextView mGzsTips, @NonNull MaxHeightRecyclerView mJingxiaoshangList,
      @NonNull View mJingxiaoshangPadding, @NonNull View mJingxiaoshangSticky,
      @NonNull TextView mJingxiaoshangTitle, @NonNull MaxHeightRecyclerView mLiangdianList,
      @NonNull FrameLayout mLiangdianListLayout, @NonNull TextView mLiangdianNum,
      @NonNull View mLiangdianPadding, @NonNull View mLiangdianSticky,
      @NonNull TextView mLiangdianTitle, @NonNull LinearLayoutCompat mLiangdianTitleLayout,
      @NonNull AppCompatTextView mLocalityPrice, @NonNull ConstraintLayout mLocalityPriceLaout,
      @NonNull AppCompatTextView mLocalityPriceTitle,
      @NonNull AppCompatTextView mLocalityPriceUnit, @NonNull LinearLayoutCompat mLookVr,
      @NonNull ConstraintLayout mMinChengjiaoLayout, @NonNull AppCompatTextView mOfficialPrice,
      @NonNull PCImageView mPageAdImage, @NonNull Space mPageAdImagePadding,
      @NonNull AppCompatTextView mPricePurchaseBtn, @NonNull CarModelBrokenLineChart mPriceTrend,
      @NonNull LinearLayoutCompat mPriceTrendEmpty, @NonNull ConstraintLayout mPriceTrendLayout,
      @NonNull AppCompatTextView mPriceTrendNew, @NonNull PCImageView mPriceTrendNewRightArrow,
      @NonNull PCImageView mPriceTrendRemindBtn, @NonNull AppCompatTextView mPriceTrendTitle,
      @NonNull FrameLayout mPriceTrendViewLayout, @NonNull LinearLayoutCompat mPriceTrendViewTipbar,
      @NonNull AppCompatTextView mPurchaseTax, @NonNull AppCompatTextView mPurchaseTaxTips,
      @NonNull AppCompatTextView mRealPrice, @NonNull ConstraintLayout mRealPriceLayout,
      @NonNull PCImageView mRealPriceRightArrow, @NonNull AppCompatTextView mRealPriceTitle,
      @NonNull AppCompatTextView mRealPurchaseTax, @NonNull TextView mRedPacket,
      @NonNull CustomConsecutiveScrollerLayout mRootScroller,
      @NonNull ModelSpecialPriceView mSpecialPrice, @NonNull LinearLayoutCompat mTipLayout,
      @NonNull Barrier mTopBarrier, @NonNull Barrier mTopBarrier2,
      @NonNull LinearLayoutCompat mTopRightLayout, @NonNull TextView nearMeTv,
      @NonNull TextView paramsDetail1, @NonNull TextView paramsDetail2,
      @NonNull TextView paramsDetail3, @NonNull TextView paramsDetail4,
      @NonNull PCImageView paramsIcon1, @NonNull ImageView paramsIcon2,
      @NonNull ImageView paramsIcon3, @NonNull ImageView paramsIcon4,
      @NonNull LinearLayout paramsName1, @NonNull LinearLayout paramsName2,
      @NonNull LinearLayout paramsName3, @NonNull LinearLayout paramsName4,
      @NonNull TextView paramsTitle1, @NonNull TextView paramsTitle2, @NonNull TextView paramsTitle3,
      @NonNull TextView paramsTitle4, @NonNull LinearLayout redPacketLayout,
      @NonNull TextView scoreTv, @NonNull AppCompatImageView tlAdIv,
      @NonNull RelativeLayout tlAdLl, @NonNull TextView tlAdTv, @NonNull TextView tvAd,
      @NonNull TextView tvContactSalesModel, @NonNull TextView tvMaxdiscount,
      @NonNull CarModelMenuView viewCarModelMenuList, @NonNull TextView vsAddAniTv) {
    // Stored first, but the next line reads the parameter, not this field, so the order of the
    // assignments in this constructor has no effect on the result.
    this.rootView = rootView;
    // The one field resolved here rather than in bind, and bind has no null check for top_g_lay. A
    // layout without that id still yields a binding, and no missing-view exception is raised for
    // it. findViewById on the root also matches the root itself, whereas findChildViewById in bind
    // searches only below the root.
    this.topGLay = rootView.findViewById(R.id.top_g_lay);
    this.adLayout = adLayout;
    this.adLayoutPadding = adLayoutPadding;
    this.adTag1 = adTag1;
    this.adText = adText;
    this.adText551 = adText551;
    this.adText551Layout = adText551Layout;
    this.adText551LayoutPadding = adText551LayoutPadding;
    this.adTv = adTv;
    this.askPriceLayoutBottom = askPriceLayoutBottom;
    this.askPriceTvBottom = askPriceTvBottom;
    this.bottomContent = bottomContent;
    this.carAddVsNumber = carAddVsNumber;
    this.carCompareBottom = carCompareBottom;
    this.competeLine = competeLine;
    this.dealerContentHeader = dealerContentHeader;
    this.dealerNoContentHint = dealerNoContentHint;
    this.defaultTv = defaultTv;
    this.discountTv = discountTv;
    this.exceptionView = exceptionView;
    this.fengEntryBtn = fengEntryBtn;
    this.fengEntryLayout = fengEntryLayout;
    this.fengEntryLayoutPadding = fengEntryLayoutPadding;
    this.fengImg1 = fengImg1;
    this.fengLay1 = fengLay1;
    this.fengTime = fengTime;
    this.fengTitle = fengTitle;
    this.fenqiTvBottom = fenqiTvBottom;
    this.fenqiTvBottomIcon = fenqiTvBottomIcon;
    this.header = header;
    this.idItemRightArrow = idItemRightArrow;
    this.idItemRightText = idItemRightText;
    this.idItemSubtitle = idItemSubtitle;
    this.idItemTitle = idItemTitle;
    // Stores the nested binding built in bind. The included block's views are reached through that
    // object's own fields, not through fields of this class.
    this.layoutAdDealerInfo = layoutAdDealerInfo;
    this.llPk = llPk;
    this.mCalculatorBtn = mCalculatorBtn;
    this.mCarModelBrand = mCarModelBrand;
    this.mCarModelDescribe = mCarModelDescribe;
    this.mCarModelEvaluationLayout = mCarModelEvaluationLayout;
    this.mCarModelEvaluationTip = mCarModelEvaluationTip;
    this.mCarModelImageEmpty = mCarModelImageEmpty;
    this.mCarModelImageList = mCarModelImageList;
    this.mCarModelImageNum = mCarModelImageNum;
    this.mCarModelImageNumLayout = mCarModelImageNumLayout;
    this.mCarModelLogo = mCarModelLogo;
    this.mCarModelMenuBar = mCarModelMenuBar;
    this.mCarModelMenuBarLayout = mCarModelMenuBarLayout;
    this.mCarModelName = mCarModelName;
    this.mCarModelPageTopLayout = mCarModelPageTopLayout;
    this.mCarParamsBgLayout = mCarParamsBgLayout;
    this.mCarParamsBtn1 = mCarParamsBtn1;
    this.mCarParamsBtn2 = mCarParamsBtn2;
    this.mCarParamsBtn3 = mCarParamsBtn3;
    this.mCarParamsBtn4 = mCarParamsBtn4;
    this.mCarParamsLayout = mCarParamsLayout;
    this.mCarState = mCarState;
    this.mCarmodelBtnLayout = mCarmodelBtnLayout;
    this.mCarmodelBtnLayoutLine = mCarmodelBtnLayoutLine;
    this.mChangeCarModel = mChangeCarModel;
    this.mChexingtwLayout = mChexingtwLayout;
    this.mChezhuList = mChezhuList;
    this.mChezhuPadding = mChezhuPadding;
    this.mChezhuSticky = mChezhuSticky;
    this.mChezhuTitle = mChezhuTitle;
    this.mCsbtTips = mCsbtTips;
    this.mFengqiAdClose = mFengqiAdClose;
    this.mFengqiAdText = mFengqiAdText;
    this.mFenqiAdLayout = mFenqiAdLayout;
    this.mFenqiAdLayoutPadding = mFenqiAdLayoutPadding;
    this.mGzsTips = mGzsTips;
    this.mJingxiaoshangList = mJingxiaoshangList;
    this.mJingxiaoshangPadding = mJingxiaoshangPadding;
    this.mJingxiaoshangSticky = mJingxiaoshangSticky;
    this.mJingxiaoshangTitle = mJingxiaoshangTitle;
    this.mLiangdianList = mLiangdianList;
    this.mLiangdianListLayout = mLiangdianListLayout;
    this.mLiangdianNum = mLiangdianNum;
    this.mLiangdianPadding = mLiangdianPadding;
    this.mLiangdianSticky = mLiangdianSticky;
    this.mLiangdianTitle = mLiangdianTitle;
    this.mLiangdianTitleLayout = mLiangdianTitleLayout;
    this.mLocalityPrice = mLocalityPrice;
    this.mLocalityPriceLaout = mLocalityPriceLaout;
    this.mLocalityPriceTitle = mLocalityPriceTitle;
    this.mLocalityPriceUnit = mLocalityPriceUnit;
    this.mLookVr = mLookVr;
    this.mMinChengjiaoLayout = mMinChengjiaoLayout;
    this.mOfficialPrice = mOfficialPrice;
    this.mPageAdImage = mPageAdImage;
    this.mPageAdImagePadding = mPageAdImagePadding;
    this.mPricePurchaseBtn = mPricePurchaseBtn;
    this.mPriceTrend = mPriceTrend;
    this.mPriceTrendEmpty = mPriceTrendEmpty;
    this.mPriceTrendLayout = mPriceTrendLayout;
    this.mPriceTrendNew = mPriceTrendNew;
    this.mPriceTrendNewRightArrow = mPriceTrendNewRightArrow;
    this.mPriceTrendRemindBtn = mPriceTrendRemindBtn;
    this.mPriceTrendTitle = mPriceTrendTitle;
    this.mPriceTrendViewLayout = mPriceTrendViewLayout;
    this.mPriceTrendViewTipbar = mPriceTrendViewTipbar;
    this.mPurchaseTax = mPurchaseTax;
    this.mPurchaseTaxTips = mPurchaseTaxTips;
    this.mRealPrice = mRealPrice;
    this.mRealPriceLayout = mRealPriceLayout;
    this.mRealPriceRightArrow = mRealPriceRightArrow;
    this.mRealPriceTitle = mRealPriceTitle;
    this.mRealPurchaseTax = mRealPurchaseTax;
    this.mRedPacket = mRedPacket;
    this.mRootScroller = mRootScroller;
    this.mSpecialPrice = mSpecialPrice;
    this.mTipLayout = mTipLayout;
    this.mTopBarrier = mTopBarrier;
    this.mTopBarrier2 = mTopBarrier2;
    this.mTopRightLayout = mTopRightLayout;
    this.nearMeTv = nearMeTv;
    this.paramsDetail1 = paramsDetail1;
    this.paramsDetail2 = paramsDetail2;
    this.paramsDetail3 = paramsDetail3;
    this.paramsDetail4 = paramsDetail4;
    this.paramsIcon1 = paramsIcon1;
    this.paramsIcon2 = paramsIcon2;
    this.paramsIcon3 = paramsIcon3;
    this.paramsIcon4 = paramsIcon4;
    this.paramsName1 = paramsName1;
    this.paramsName2 = paramsName2;
    this.paramsName3 = paramsName3;
    this.paramsName4 = paramsName4;
    this.paramsTitle1 = paramsTitle1;
    this.paramsTitle2 = paramsTitle2;
    this.paramsTitle3 = paramsTitle3;
    this.paramsTitle4 = paramsTitle4;
    this.redPacketLayout = redPacketLayout;
    this.scoreTv = scoreTv;
    this.tlAdIv = tlAdIv;
    this.tlAdLl = tlAdLl;
    this.tlAdTv = tlAdTv;
    this.tvAd = tvAd;
    this.tvContactSalesModel = tvContactSalesModel;
    this.tvMaxdiscount = tvMaxdiscount;
    this.viewCarModelMenuList = viewCarModelMenuList;
    // Once this returns, every field except topGLay refers to a view that bind found present and
    // non-null.
    this.vsAddAniTv = vsAddAniTv;
  }

  /**
   * Returns the FrameLayout that bind received. The return type is narrower than the View declared
   * by ViewBinding, so callers need no cast to use FrameLayout methods.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for when no parent is available. It passes null and false, so the root is
   * inflated without parent layout params and is not attached anywhere.
   */
  @NonNull
  public static FragmentCarModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, the inflater uses it to build layout params for the root. Attaching,
   * if requested, is done afterwards by addView rather than by the inflater.
   */
  @NonNull
  public static FragmentCarModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent says, so that inflate returns the layout's own root.
    // With true and a non-null parent, the inflater would return parent instead, and bind would
    // then search and cast the parent.
    View root = inflater.inflate(R.layout.fragment_car_model, parent, false);
    // Precondition: attachToParent set to true needs a non-null parent, because parent.addView is
    // called directly. The view is added before bind runs, so if a lookup then fails, the root
    // stays attached to parent while the exception propagates.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the inflated root rather than parent, so the lookups search only the fragment layout's
    // own tree.
    return bind(root);
  }

  /**
   * Works on any root that has already been inflated, including the one from inflate above.
   * Lookups run in source order and the first null ends them, so when several ids are absent, the
   * error names the earliest one in this method. rootView must also be a FrameLayout, but that is
   * checked by the cast only after every lookup has passed.
   */
  @NonNull
  public static FragmentCarModelBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out with the id for the error.
    int id;
    // The labeled block replaces a deep chain of nested ifs. break missingId jumps past the return
    // at the end of the block straight to the throw below, carrying whatever id was written last.
    missingId: {
      // Each block follows the same three steps: write id, look up the view, break on null. id
      // must be written before the lookup, or a failure would report the previous block's id.
      id = R.id.ad_layout;
      // The type argument is inferred from the variable's declared type and the result is cast
      // without a check. A layout element of another class therefore surfaces as
      // ClassCastException at this assignment rather than as the missing-view error.
      LinearLayoutCompat adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        // Example: if ad_layout is absent, id already holds R.id.ad_layout. This break skips every
        // later lookup, and the exception names ad_layout even if other ids are missing too.
        break missingId;
      }

      id = R.id.ad_layout_padding;
      View adLayoutPadding = ViewBindings.findChildViewById(rootView, id);
      if (adLayoutPadding == null) {
        break missingId;
      }

      id = R.id.ad_tag1;
      FrameLayout adTag1 = ViewBindings.findChildViewById(rootView, id);
      if (adTag1 == null) {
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
      LinearLayoutCompat adText551Layout = ViewBindings.findChildViewById(rootView, id);
      if (adText551Layout == null) {
        break missingId;
      }

      id = R.id.ad_text_551_layout_padding;
      View adText551LayoutPadding = ViewBindings.findChildViewById(rootView, id);
      if (adText551LayoutPadding == null) {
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

      id = R.id.bottom_content;
      RelativeLayout bottomContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomContent == null) {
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

      id = R.id.compete_line;
      View competeLine = ViewBindings.findChildViewById(rootView, id);
      if (competeLine == null) {
        break missingId;
      }

      id = R.id.dealer_content_header;
      FrameLayout dealerContentHeader = ViewBindings.findChildViewById(rootView, id);
      if (dealerContentHeader == null) {
        break missingId;
      }

      id = R.id.dealer_no_content_hint;
      TextView dealerNoContentHint = ViewBindings.findChildViewById(rootView, id);
      if (dealerNoContentHint == null) {
        break missingId;
      }

      // The ids defaultTv and discountTv are written in camelCase in the layout, so the variable
      // name is the id itself rather than a conversion from underscores.
      id = R.id.defaultTv;
      TextView defaultTv = ViewBindings.findChildViewById(rootView, id);
      if (defaultTv == null) {
        break missingId;
      }

      id = R.id.discountTv;
      TextView discountTv = ViewBindings.findChildViewById(rootView, id);
      if (discountTv == null) {
        break missingId;
      }

      id = R.id.exceptionView;
      CustomException exceptionView = ViewBindings.findChildViewById(rootView, id);
      if (exceptionView == null) {
        break missingId;
      }

      id = R.id.feng_entry_btn;
      TextView fengEntryBtn = ViewBindings.findChildViewById(rootView, id);
      if (fengEntryBtn == null) {
        break missingId;
      }

      id = R.id.feng_entry_layout;
      ShadowLayout fengEntryLayout = ViewBindings.findChildViewById(rootView, id);
      if (fengEntryLayout == null) {
        break missingId;
      }

      id = R.id.feng_entry_layout_padding;
      Space fengEntryLayoutPadding = ViewBindings.findChildViewById(rootView, id);
      if (fengEntryLayoutPadding == null) {
        break missingId;
      }

      id = R.id.feng_img_1;
      PCImageView fengImg1 = ViewBindings.findChildViewById(rootView, id);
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
      AppCompatTextView fengTitle = ViewBindings.findChildViewById(rootView, id);
      if (fengTitle == null) {
        break missingId;
      }

      id = R.id.fenqi_tv_bottom;
      LinearLayout fenqiTvBottom = ViewBindings.findChildViewById(rootView, id);
      if (fenqiTvBottom == null) {
        break missingId;
      }

      id = R.id.fenqi_tv_bottom_icon;
      ImageView fenqiTvBottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (fenqiTvBottomIcon == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.id_item_right_arrow;
      PCImageView idItemRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (idItemRightArrow == null) {
        break missingId;
      }

      id = R.id.id_item_right_text;
      AppCompatTextView idItemRightText = ViewBindings.findChildViewById(rootView, id);
      if (idItemRightText == null) {
        break missingId;
      }

      id = R.id.id_item_subtitle;
      AppCompatTextView idItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (idItemSubtitle == null) {
        break missingId;
      }

      id = R.id.id_item_title;
      AppCompatTextView idItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (idItemTitle == null) {
        break missingId;
      }

      // The included layout's root is looked up as a plain View first. This null check only proves
      // the include exists; checking the included layout's children is left to the nested bind
      // call below.
      id = R.id.layout_ad_dealer_info;
      View layoutAdDealerInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdDealerInfo == null) {
        break missingId;
      }
      // Runs only after the include was found. If ItemCarBottomAdBinding.bind throws, that
      // exception leaves this method directly and the throw at the end is not reached.
      ItemCarBottomAdBinding binding_layoutAdDealerInfo = ItemCarBottomAdBinding.bind(layoutAdDealerInfo);

      id = R.id.ll_pk;
      LinearLayout llPk = ViewBindings.findChildViewById(rootView, id);
      if (llPk == null) {
        break missingId;
      }

      id = R.id.m_calculator_btn;
      PCImageView mCalculatorBtn = ViewBindings.findChildViewById(rootView, id);
      if (mCalculatorBtn == null) {
        break missingId;
      }

      id = R.id.m_car_model_brand;
      AppCompatTextView mCarModelBrand = ViewBindings.findChildViewById(rootView, id);
      if (mCarModelBrand == null) {
        break missingId;
      }

      id = R.id.m_car_model_describe;
      AppCompatTextView mCarModelDescribe = ViewBindings.findChildViewById(rootView, id);
      if (mCarModelDescribe == null) {
        break missingId;
      }

      id = R.id.m_car_model_evaluation_layout;
      LinearLayoutCompat mCarModelEvaluationLayout = ViewBindings.findChildViewById(rootView, id);
      if (mCarModelEvaluationLayout == null) {
        break missingId;
      }

      id = R.id.m_car_model_evaluation_tip;
      AppCompatTextView mCarModelEvaluationTip = ViewBindings.findChildViewById(rootView, id);
      if (mCarModelEvaluationTip == null) {
        break missingId;
      }

      id = R.id.m_car_model_image_empty;
      LinearLayoutCompat mCarModelImageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (mCarModelImageEmpty == null) {
        break missingId;
      }

      id = R.id.m_car_model_image_list;
      RecyclerView mCarModelImageList = ViewBindings.findChildViewById(rootView, id);
      if (mCarModelImageList == null) {
        break missingId;
      }

      id = R.id.m_car_model_image_num;
      AppCompatTextView mCarModelImageNum = ViewBindings.findChildViewById(rootView, id);
      if (mCarModelImageNum == null) {
        break missingId;
      }

      id = R.id.m_car_model_image_num_layout;
      LinearLayoutCompat mCarModelImageNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (mCarModelImageNumLayout == null) {
        break missingId;
      }

      id = R.id.m_car_model_logo;
      PCImageView mCarModelLogo = ViewBindings.findChildViewById(rootView, id);
      if (mCarModelLogo == null) {
        break missingId;
      }

      id = R.id.m_car_model_menu_bar;
      CustomCommonTabLayout mCarModelMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (mCarModelMenuBar == null) {
        break missingId;
      }

      id = R.id.m_car_model_menu_bar_layout;
      FrameLayout mCarModelMenuBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (mCarModelMenuBarLayout == null) {
        break missingId;
      }

      id = R.id.m_car_model_name;
      AppCompatTextView mCarModelName = ViewBindings.findChildViewById(rootView, id);
      if (mCarModelName == null) {
        break missingId;
      }

      // Found from rootView like the rest. findChildViewById searches whole subtrees under the
      // root, not just its direct children, so views nested inside this ConstraintLayout are found
      // by their own lookups without going through it.
      id = R.id.m_car_model_page_top_layout;
      ConstraintLayout mCarModelPageTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (mCarModelPageTopLayout == null) {
        break missingId;
      }

      id = R.id.m_car_params_bg_layout;
      FrameLayout mCarParamsBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (mCarParamsBgLayout == null) {
        break missingId;
      }

      // The four numbered groups of buttons, icons, names, titles and details are looked up one id
      // at a time. bind does not check that the members of a group sit together in the layout,
      // only that each id exists with a matching type.
      id = R.id.m_car_params_btn1;
      RelativeLayout mCarParamsBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (mCarParamsBtn1 == null) {
        break missingId;
      }

      id = R.id.m_car_params_btn2;
      RelativeLayout mCarParamsBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (mCarParamsBtn2 == null) {
        break missingId;
      }

      id = R.id.m_car_params_btn3;
      RelativeLayout mCarParamsBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (mCarParamsBtn3 == null) {
        break missingId;
      }

      id = R.id.m_car_params_btn4;
      RelativeLayout mCarParamsBtn4 = ViewBindings.findChildViewById(rootView, id);
      if (mCarParamsBtn4 == null) {
        break missingId;
      }

      id = R.id.m_car_params_layout;
      LinearLayout mCarParamsLayout = ViewBindings.findChildViewById(rootView, id);
      if (mCarParamsLayout == null) {
        break missingId;
      }

      id = R.id.m_car_state;
      TextView mCarState = ViewBindings.findChildViewById(rootView, id);
      if (mCarState == null) {
        break missingId;
      }

      id = R.id.m_carmodel_btn_layout;
      LinearLayoutCompat mCarmodelBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (mCarmodelBtnLayout == null) {
        break missingId;
      }

      id = R.id.m_carmodel_btn_layout_line;
      View mCarmodelBtnLayoutLine = ViewBindings.findChildViewById(rootView, id);
      if (mCarmodelBtnLayoutLine == null) {
        break missingId;
      }

      id = R.id.m_change_car_model;
      LinearLayoutCompat mChangeCarModel = ViewBindings.findChildViewById(rootView, id);
      if (mChangeCarModel == null) {
        break missingId;
      }

      id = R.id.m_chexingtw_layout;
      LinearLayout mChexingtwLayout = ViewBindings.findChildViewById(rootView, id);
      if (mChexingtwLayout == null) {
        break missingId;
      }

      // This list and the mJingxiaoshang and mLiangdian lists are each assigned as
      // MaxHeightRecyclerView. A plain RecyclerView in the layout for any of them would fail here
      // with ClassCastException.
      id = R.id.m_chezhu_list;
      MaxHeightRecyclerView mChezhuList = ViewBindings.findChildViewById(rootView, id);
      if (mChezhuList == null) {
        break missingId;
      }

      id = R.id.m_chezhu_padding;
      View mChezhuPadding = ViewBindings.findChildViewById(rootView, id);
      if (mChezhuPadding == null) {
        break missingId;
      }

      id = R.id.m_chezhu_sticky;
      View mChezhuSticky = ViewBindings.findChildViewById(rootView, id);
      if (mChezhuSticky == null) {
        break missingId;
      }

      id = R.id.m_chezhu_title;
      TextView mChezhuTitle = ViewBindings.findChildViewById(rootView, id);
      if (mChezhuTitle == null) {
        break missingId;
      }

      id = R.id.m_csbt_tips;
      TextView mCsbtTips = ViewBindings.findChildViewById(rootView, id);
      if (mCsbtTips == null) {
        break missingId;
      }

      id = R.id.m_fengqi_ad_close;
      TextView mFengqiAdClose = ViewBindings.findChildViewById(rootView, id);
      if (mFengqiAdClose == null) {
        break missingId;
      }

      id = R.id.m_fengqi_ad_text;
      AppCompatTextView mFengqiAdText = ViewBindings.findChildViewById(rootView, id);
      if (mFengqiAdText == null) {
        break missingId;
      }

      id = R.id.m_fenqi_ad_layout;
      LinearLayoutCompat mFenqiAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (mFenqiAdLayout == null) {
        break missingId;
      }

      id = R.id.m_fenqi_ad_layout_padding;
      Space mFenqiAdLayoutPadding = ViewBindings.findChildViewById(rootView, id);
      if (mFenqiAdLayoutPadding == null) {
        break missingId;
      }

      id = R.id.m_gzs_tips;
      TextView mGzsTips = ViewBindings.findChildViewById(rootView, id);
      if (mGzsTips == null) {
        break missingId;
      }

      id = R.id.m_jingxiaoshang_list;
      MaxHeightRecyclerView mJingxiaoshangList = ViewBindings.findChildViewById(rootView, id);
      if (mJingxiaoshangList == null) {
        break missingId;
      }

      id = R.id.m_jingxiaoshang_padding;
      View mJingxiaoshangPadding = ViewBindings.findChildViewById(rootView, id);
      if (mJingxiaoshangPadding == null) {
        break missingId;
      }

      id = R.id.m_jingxiaoshang_sticky;
      View mJingxiaoshangSticky = ViewBindings.findChildViewById(rootView, id);
      if (mJingxiaoshangSticky == null) {
        break missingId;
      }

      id = R.id.m_jingxiaoshang_title;
      TextView mJingxiaoshangTitle = ViewBindings.findChildViewById(rootView, id);
      if (mJingxiaoshangTitle == null) {
        break missingId;
      }

      id = R.id.m_liangdian_list;
      MaxHeightRecyclerView mLiangdianList = ViewBindings.findChildViewById(rootView, id);
      if (mLiangdianList == null) {
        break missingId;
      }

      id = R.id.m_liangdian_list_layout;
      FrameLayout mLiangdianListLayout = ViewBindings.findChildViewById(rootView, id);
      if (mLiangdianListLayout == null) {
        break missingId;
      }

      id = R.id.m_liangdian_num;
      TextView mLiangdianNum = ViewBindings.findChildViewById(rootView, id);
      if (mLiangdianNum == null) {
        break missingId;
      }

      id = R.id.m_liangdian_padding;
      View mLiangdianPadding = ViewBindings.findChildViewById(rootView, id);
      if (mLiangdianPadding == null) {
        break missingId;
      }

      id = R.id.m_liangdian_sticky;
      View mLiangdianSticky = ViewBindings.findChildViewById(rootView, id);
      if (mLiangdianSticky == null) {
        break missingId;
      }

      id = R.id.m_liangdian_title;
      TextView mLiangdianTitle = ViewBindings.findChildViewById(rootView, id);
      if (mLiangdianTitle == null) {
        break missingId;
      }

      id = R.id.m_liangdian_title_layout;
      LinearLayoutCompat mLiangdianTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mLiangdianTitleLayout == null) {
        break missingId;
      }

      id = R.id.m_locality_price;
      AppCompatTextView mLocalityPrice = ViewBindings.findChildViewById(rootView, id);
      if (mLocalityPrice == null) {
        break missingId;
      }

      // The variable mirrors the id m_locality_price_laout exactly. If that id is renamed in the
      // layout, this R.id reference stops compiling until it is changed to match.
      id = R.id.m_locality_price_laout;
      ConstraintLayout mLocalityPriceLaout = ViewBindings.findChildViewById(rootView, id);
      if (mLocalityPriceLaout == null) {
        break missingId;
      }

      id = R.id.m_locality_price_title;
      AppCompatTextView mLocalityPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (mLocalityPriceTitle == null) {
        break missingId;
      }

      id = R.id.m_locality_price_unit;
      AppCompatTextView mLocalityPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (mLocalityPriceUnit == null) {
        break missingId;
      }

      id = R.id.m_look_vr;
      LinearLayoutCompat mLookVr = ViewBindings.findChildViewById(rootView, id);
      if (mLookVr == null) {
        break missingId;
      }

      id = R.id.m_min_chengjiao_layout;
      ConstraintLayout mMinChengjiaoLayout = ViewBindings.findChildViewById(rootView, id);
      if (mMinChengjiaoLayout == null) {
        break missingId;
      }

      id = R.id.m_official_price;
      AppCompatTextView mOfficialPrice = ViewBindings.findChildViewById(rootView, id);
      if (mOfficialPrice == null) {
        break missingId;
      }

      id = R.id.m_page_ad_image;
      PCImageView mPageAdImage = ViewBindings.findChildViewById(rootView, id);
      if (mPageAdImage == null) {
        break missingId;
      }

      id = R.id.m_page_ad_image_padding;
      Space mPageAdImagePadding = ViewBindings.findChildViewById(rootView, id);
      if (mPageAdImagePadding == null) {
        break missingId;
      }

      id = R.id.m_price_purchase_btn;
      AppCompatTextView mPricePurchaseBtn = ViewBindings.findChildViewById(rootView, id);
      if (mPricePurchaseBtn == null) {
        break missingId;
      }

      id = R.id.m_price_trend;
      CarModelBrokenLineChart mPriceTrend = ViewBindings.findChildViewById(rootView, id);
      if (mPriceTrend == null) {
        break missingId;
      }

      id = R.id.m_price_trend_empty;
      LinearLayoutCompat mPriceTrendEmpty = ViewBindings.findChildViewById(rootView, id);
      if (mPriceTrendEmpty == null) {
        break missingId;
      }

      id = R.id.m_price_trend_layout;
      ConstraintLayout mPriceTrendLayout = ViewBindings.findChildViewById(rootView, id);
      if (mPriceTrendLayout == null) {
        break missingId;
      }

      id = R.id.m_price_trend_new;
      AppCompatTextView mPriceTrendNew = ViewBindings.findChildViewById(rootView, id);
      if (mPriceTrendNew == null) {
        break missingId;
      }

      id = R.id.m_price_trend_new_right_arrow;
      PCImageView mPriceTrendNewRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (mPriceTrendNewRightArrow == null) {
        break missingId;
      }

      id = R.id.m_price_trend_remind_btn;
      PCImageView mPriceTrendRemindBtn = ViewBindings.findChildViewById(rootView, id);
      if (mPriceTrendRemindBtn == null) {
        break missingId;
      }

      id = R.id.m_price_trend_title;
      AppCompatTextView mPriceTrendTitle = ViewBindings.findChildViewById(rootView, id);
      if (mPriceTrendTitle == null) {
        break missingId;
      }

      id = R.id.m_price_trend_view_layout;
      FrameLayout mPriceTrendViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (mPriceTrendViewLayout == null) {
        break missingId;
      }

      id = R.id.m_price_trend_view_tipbar;
      LinearLayoutCompat mPriceTrendViewTipbar = ViewBindings.findChildViewById(rootView, id);
      if (mPriceTrendViewTipbar == null) {
        break missingId;
      }

      id = R.id.m_purchase_tax;
      AppCompatTextView mPurchaseTax = ViewBindings.findChildViewById(rootView, id);
      if (mPurchaseTax == null) {
        break missingId;
      }

      id = R.id.m_purchase_tax_tips;
      AppCompatTextView mPurchaseTaxTips = ViewBindings.findChildViewById(rootView, id);
      if (mPurchaseTaxTips == null) {
        break missingId;
      }

      id = R.id.m_real_price;
      AppCompatTextView mRealPrice = ViewBindings.findChildViewById(rootView, id);
      if (mRealPrice == null) {
        break missingId;
      }

      id = R.id.m_real_price_layout;
      ConstraintLayout mRealPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRealPriceLayout == null) {
        break missingId;
      }

      id = R.id.m_real_price_right_arrow;
      PCImageView mRealPriceRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (mRealPriceRightArrow == null) {
        break missingId;
      }

      id = R.id.m_real_price_title;
      AppCompatTextView mRealPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (mRealPriceTitle == null) {
        break missingId;
      }

      id = R.id.m_real_purchase_tax;
      AppCompatTextView mRealPurchaseTax = ViewBindings.findChildViewById(rootView, id);
      if (mRealPurchaseTax == null) {
        break missingId;
      }

      id = R.id.m_red_packet;
      TextView mRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (mRedPacket == null) {
        break missingId;
      }

      // Every lookup starts again from rootView, so bind's cost grows with the number of ids times
      // the size of the tree. Finding this scroller does not narrow the searches that follow.
      id = R.id.m_root_scroller;
      CustomConsecutiveScrollerLayout mRootScroller = ViewBindings.findChildViewById(rootView, id);
      if (mRootScroller == null) {
        break missingId;
      }

      id = R.id.m_special_price;
      ModelSpecialPriceView mSpecialPrice = ViewBindings.findChildViewById(rootView, id);
      if (mSpecialPrice == null) {
        break missingId;
      }

      id = R.id.m_tip_layout;
      LinearLayoutCompat mTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTipLayout == null) {
        break missingId;
      }

      // Both barriers are required like any visible view. A layout that drops either one fails
      // bind with the missing-view exception naming m_top_barrier or m_top_barrier2.
      id = R.id.m_top_barrier;
      Barrier mTopBarrier = ViewBindings.findChildViewById(rootView, id);
      if (mTopBarrier == null) {
        break missingId;
      }

      id = R.id.m_top_barrier2;
      Barrier mTopBarrier2 = ViewBindings.findChildViewById(rootView, id);
      if (mTopBarrier2 == null) {
        break missingId;
      }

      id = R.id.m_top_right_layout;
      LinearLayoutCompat mTopRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTopRightLayout == null) {
        break missingId;
      }

      id = R.id.nearMeTv;
      TextView nearMeTv = ViewBindings.findChildViewById(rootView, id);
      if (nearMeTv == null) {
        break missingId;
      }

      id = R.id.params_detail_1;
      TextView paramsDetail1 = ViewBindings.findChildViewById(rootView, id);
      if (paramsDetail1 == null) {
        break missingId;
      }

      id = R.id.params_detail_2;
      TextView paramsDetail2 = ViewBindings.findChildViewById(rootView, id);
      if (paramsDetail2 == null) {
        break missingId;
      }

      id = R.id.params_detail_3;
      TextView paramsDetail3 = ViewBindings.findChildViewById(rootView, id);
      if (paramsDetail3 == null) {
        break missingId;
      }

      id = R.id.params_detail_4;
      TextView paramsDetail4 = ViewBindings.findChildViewById(rootView, id);
      if (paramsDetail4 == null) {
        break missingId;
      }

      // The only params icon looked up as PCImageView; params_icon_2 to params_icon_4 below are
      // cast to ImageView. Changing the class of any one of them in the layout needs the matching
      // type changed here and in the field.
      id = R.id.params_icon_1;
      PCImageView paramsIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (paramsIcon1 == null) {
        break missingId;
      }

      id = R.id.params_icon_2;
      ImageView paramsIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (paramsIcon2 == null) {
        break missingId;
      }

      id = R.id.params_icon_3;
      ImageView paramsIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (paramsIcon3 == null) {
        break missingId;
      }

      id = R.id.params_icon_4;
      ImageView paramsIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (paramsIcon4 == null) {
        break missingId;
      }

      id = R.id.params_name_1;
      LinearLayout paramsName1 = ViewBindings.findChildViewById(rootView, id);
      if (paramsName1 == null) {
        break missingId;
      }

      id = R.id.params_name_2;
      LinearLayout paramsName2 = ViewBindings.findChildViewById(rootView, id);
      if (paramsName2 == null) {
        break missingId;
      }

      id = R.id.params_name_3;
      LinearLayout paramsName3 = ViewBindings.findChildViewById(rootView, id);
      if (paramsName3 == null) {
        break missingId;
      }

      id = R.id.params_name_4;
      LinearLayout paramsName4 = ViewBindings.findChildViewById(rootView, id);
      if (paramsName4 == null) {
        break missingId;
      }

      id = R.id.params_title_1;
      TextView paramsTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (paramsTitle1 == null) {
        break missingId;
      }

      id = R.id.params_title_2;
      TextView paramsTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (paramsTitle2 == null) {
        break missingId;
      }

      id = R.id.params_title_3;
      TextView paramsTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (paramsTitle3 == null) {
        break missingId;
      }

      id = R.id.params_title_4;
      TextView paramsTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (paramsTitle4 == null) {
        break missingId;
      }

      id = R.id.red_packet_layout;
      LinearLayout redPacketLayout = ViewBindings.findChildViewById(rootView, id);
      if (redPacketLayout == null) {
        break missingId;
      }

      id = R.id.scoreTv;
      TextView scoreTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv == null) {
        break missingId;
      }

      id = R.id.tl_ad_iv;
      AppCompatImageView tlAdIv = ViewBindings.findChildViewById(rootView, id);
      if (tlAdIv == null) {
        break missingId;
      }

      id = R.id.tl_ad_ll;
      RelativeLayout tlAdLl = ViewBindings.findChildViewById(rootView, id);
      if (tlAdLl == null) {
        break missingId;
      }

      id = R.id.tl_ad_tv;
      TextView tlAdTv = ViewBindings.findChildViewById(rootView, id);
      if (tlAdTv == null) {
        break missingId;
      }

      id = R.id.tv_ad;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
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

      id = R.id.view_car_model_menu_list;
      CarModelMenuView viewCarModelMenuList = ViewBindings.findChildViewById(rootView, id);
      if (viewCarModelMenuList == null) {
        break missingId;
      }

      // Last lookup. When it succeeds, control falls through to the return below, and the throw
      // after the block is not reached.
      id = R.id.vs_add_ani_tv;
      TextView vsAddAniTv = ViewBindings.findChildViewById(rootView, id);
      if (vsAddAniTv == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The cast to FrameLayout happens here, after all
      // lookups, so a root of another class fails with ClassCastException rather than the
      // missing-view message. The nested binding, not the included View, fills the
      // layoutAdDealerInfo position.
      return new FragmentCarModelBinding((FrameLayout) rootView, adLayout, adLayoutPadding,
          adTag1, adText, adText551, adText551Layout, adText551LayoutPadding, adTv,
          askPriceLayoutBottom, askPriceTvBottom, bottomContent, carAddVsNumber, carCompareBottom,
          competeLine, dealerContentHeader, dealerNoContentHint, defaultTv, discountTv,
          exceptionView, fengEntryBtn, fengEntryLayout, fengEntryLayoutPadding, fengImg1,
          fengLay1, fengTime, fengTitle, fenqiTvBottom, fenqiTvBottomIcon, header, idItemRightArrow,
          idItemRightText, idItemSubtitle, idItemTitle, binding_layoutAdDealerInfo, llPk,
          mCalculatorBtn, mCarModelBrand, mCarModelDescribe, mCarModelEvaluationLayout,
          mCarModelEvaluationTip, mCarModelImageEmpty, mCarModelImageList, mCarModelImageNum,
          mCarModelImageNumLayout, mCarModelLogo, mCarModelMenuBar, mCarModelMenuBarLayout,
          mCarModelName, mCarModelPageTopLayout, mCarParamsBgLayout, mCarParamsBtn1,
          mCarParamsBtn2, mCarParamsBtn3, mCarParamsBtn4, mCarParamsLayout, mCarState,
          mCarmodelBtnLayout, mCarmodelBtnLayoutLine, mChangeCarModel, mChexingtwLayout,
          mChezhuList, mChezhuPadding, mChezhuSticky, mChezhuTitle, mCsbtTips, mFengqiAdClose,
          mFengqiAdText, mFenqiAdLayout, mFenqiAdLayoutPadding, mGzsTips, mJingxiaoshangList,
          mJingxiaoshangPadding, mJingxiaoshangSticky, mJingxiaoshangTitle, mLiangdianList,
          mLiangdianListLayout, mLiangdianNum, mLiangdianPadding, mLiangdianSticky, mLiangdianTitle,
          mLiangdianTitleLayout, mLocalityPrice, mLocalityPriceLaout, mLocalityPriceTitle,
          mLocalityPriceUnit, mLookVr, mMinChengjiaoLayout, mOfficialPrice, mPageAdImage,
          mPageAdImagePadding, mPricePurchaseBtn, mPriceTrend, mPriceTrendEmpty,
          mPriceTrendLayout, mPriceTrendNew, mPriceTrendNewRightArrow, mPriceTrendRemindBtn,
          mPriceTrendTitle, mPriceTrendViewLayout, mPriceTrendViewTipbar, mPurchaseTax,
          mPurchaseTaxTips, mRealPrice, mRealPriceLayout, mRealPriceRightArrow, mRealPriceTitle,
          mRealPurchaseTax, mRedPacket, mRootScroller, mSpecialPrice, mTipLayout, mTopBarrier,
          mTopBarrier2, mTopRightLayout, nearMeTv, paramsDetail1, paramsDetail2, paramsDetail3,
          paramsDetail4, paramsIcon1, paramsIcon2, paramsIcon3, paramsIcon4, paramsName1,
          paramsName2, paramsName3, paramsName4, paramsTitle1, paramsTitle2, paramsTitle3,
          paramsTitle4, redPacketLayout, scoreTv, tlAdIv, tlAdLl, tlAdTv, tvAd, tvContactSalesModel,
          tvMaxdiscount, viewCarModelMenuList, vsAddAniTv);
    }
    // Reached only through a break, when id holds the id of the failed lookup. getResourceName
    // turns that number into a package:type/entry string, for example <package>:id/ad_tag1 when
    // ad_tag1 is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of bind and of both inflate overloads either
    // get a complete binding or an exception. For the example above, concat yields "Missing
    // required view with ID: <package>:id/ad_tag1".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
