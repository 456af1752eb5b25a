/*
 * Works out the full cost of buying a car and shows it: the car price, the fixed costs (purchase
 * tax, licence fee, vehicle tax, compulsory insurance), ten optional commercial insurance items,
 * and for loans the down payment, monthly payment and extra cost. Each amount is written as
 * grouped text into a TextView and read back with getIntFromEditText, so the totals always come
 * from what is on screen. Choices persist in fields of the host InsuranceCalcActivity, such as the
 * price, loan years, switch states and per-tab lists, which notifyDataSetChanged and the tab
 * handlers read back. Views must exist, via initView, before any calc method runs, and every
 * change ends in calcTotalItem, which also refreshes the loan figures.
 */
package cn.com.fentara.android.browser.module.library.brand.carcalculator;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.browser.model.PullScreenWebView;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.library.vs.CarVsAddActivity;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.SoftInputUtils;
import cn.com.fentara.android.browser.utils.StringUtils;
import cn.com.fentara.android.common.activity.PullScreenWebViewActivity;
import cn.com.fentara.android.common.config.Env;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The fragment is the click listener for the selectable rows and the checked-change listener for
 * every loan-year radio, down-payment radio and insurance checkbox; both handlers branch on the
 * view id.
 */
public class InsuranceCalcResultFragment extends BaseFragment implements
		View.OnClickListener, CompoundButton.OnCheckedChangeListener {

	private View view;
	private InsuranceCalcActivity mActivity;
	/**
	 * Car price in whole currency units. It is set by notifyDataSetChanged and by the price
	 * field's watcher, and every premium that depends on price reads it.
	 */
	private int price = 0;
	private String name;
	/**
	 * pl, isYqPlcc and gzs are stored only to be passed to CalcHelper.getPurchasetax in
	 * calcBasicItem.
	 */
	private double pl;
	private String gzs;
	/**
	 * Shared integer formatter with US grouping, so 123456 prints as "123,456"; a double passed to
	 * it is rounded to a whole number. getIntFromEditText strips the commas again when values are
	 * read back.
	 */
	private static NumberFormat usFormat = NumberFormat.getIntegerInstance(Locale.US);
	private String isYqPlcc = "";
	private String yqQdms;
	/**
	 * Height of the scroll view's first child, written on each layout pass to choose between the
	 * two tip texts.
	 */
	private int contentHeight;

	private TextView tvglass;
	private RadioGroup radiogroupon_year2;
	private TextView tvdownpamentprice;
	private TextView tvmonth;
	private TextView tvmonthprice;
	private TextView tvtotalpriceright;
	private TextView tvmoreprice;
	private RelativeLayout totalpricelayoutallBuyLL;
	private RelativeLayout resultspecnamelayout;
	private RelativeLayout glasslayout;
	private RelativeLayout thirdpartlayout;
	private TextView tvpassengerliability;
	private CheckBox offbpassengerliability;
	private RelativeLayout adlayout;

	private TextView tvtotalprice;
	/**
	 * Built in initSwitchList in the same order as the stateList indices used in onCheckedChanged
	 * (third party 0 to wading 9); setCheckState copies stateList into this list by position, so
	 * both orders must stay aligned.
	 */
	private List<CheckBox> mSwitchList;
	private RadioButton radio2year1;
	private RadioButton radio2year2;
	private RadioButton radio2year3;
	private RadioButton radio2year5;
	private RelativeLayout yearlayoutCredit;
	private RelativeLayout mFirstPayPercentLl;
	private RelativeLayout cardfeelayout;
	private TextView tvresultspecname;
	private EditText etcardfee;
	private EditText etresultspecprice;
	private TextView lbfirstpay;

	/**
	 * Vehicle-tax choices shown in the tax picker; getVehicleTaxPosition falls back to entry 0
	 * when the stored text matches none of them.
	 */
	private String[] items = new String[] { "(免征)", "1.0L(含)以下", "1.0-1.6L(含)",
			"1.6-2.0L(含)", "2.0-2.5L(含)", "2.5-3.0L(含)", "3.0-4.0L(含)", "4.0L以上" };
	private CalcSlidingAdapter traveltaxAdapter;
	private RelativeLayout mUserDefineLl;
	private CalcSlidingAdapter glassAdapter;
	private CalcSlidingAdapter firstPayAdapter;
	private CalcSlidingAdapter bodyscratchesAdapter;

	private View line1;
	private View line2;
	private View line3;
	private View line4;

	private RelativeLayout traveltaxlayout;
	private RelativeLayout mEffectCostLl;
	private RelativeLayout mUsefulLl;
	private RelativeLayout mEnsureLl;

	private LinearLayout mustCostDetailLl;
	private LinearLayout insuranceDetailLl;

	private RelativeLayout mustcostlayout;
	private RelativeLayout insuranceLayout;
	private CheckBox offbthirdpart;
	private CheckBox offblost;
	private CheckBox offbrob;
	private CheckBox offbglass;
	private CheckBox offbnaturalloss;
	private CheckBox offbnondeductible;
	private CheckBox offbnonehadliability;
	private CheckBox offbwading;
	private TextView tvpurchasetax;
	private TextView tvcompulsory;
	private TextView tvwading;
	private RelativeLayout compulsorylayout;
	private RelativeLayout purchasetaxlayout;
	private CalcSlidingAdapter thirdpartAdapter;
	private CalcSlidingAdapter compulsoryAdapter;
	private RelativeLayout bodyscratcheslayout;
	private TextView tvbodyscratches;
	private CheckBox offbbodyscratches;
	private TextView tvtraveltax;
	private RelativeLayout mFirstPayLl;
	private TextView tvbusinessinsuranceprice;

	private RadioButton rb_30;

	private RadioButton rb_40;

	private RadioButton rb_50;

	private RadioButton rb_60;

	private TextView tvfirstpaymoney;

	/**
	 * Third-party cover amounts for the picker; getThirdPartPosition looks stored values up in
	 * this array.
	 */
	private String[] thirdParts = new String[] { "5万", "10万", "15万", "20万", "30万",
			"50万", "100万" };

	private TextView tvnaturalloss;
	private TextView tvnondeductible;
	private TextView tvnonehadliability;
	private TextView tvthirdpart;
	private TextView tvrob;
	private TextView tvlost;
	private LinearLayout mCreditPayLl;
	/**
	 * Body-scratch cover amounts, looked up the same way through getThirdPartPosition.
	 */
	private String[] items1 = { "2千", "5千", "1万", "2万" };
	private TextView tvmustcostprice;
	private TextView mEffectCostTv;
	private TextView mUsefulTv;
	private TextView mEnsureTv;
	private TextView mUserDefineTv;
	private TextView tip1;
	private TextView tip2;
	private TextView mMoreCostTv;
	private TextView mMoreInsuranceTv;
	private ScrollView scrollView;
	private TextView mCompulsoryTv;
	private TextView mGlassTv;
	private TextView mScratchTv;
	private TextView mVehicleTaxTv;
	private TextView mThirdPartTv;
	private TextView arrow1;
	private TextView arrow2;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The inflated layout is cached in view and reused. On a later call, the cached view is
		// detached from its old parent by clearing every child of that parent, so it can be
		// returned and attached again.
		if (view == null) {
			view = inflater.inflate(R.layout.insurance_calc_result_fragment,
					null);
		} else {
			ViewGroup parent = (ViewGroup) view.getParent();
			if (parent != null) {
				parent.removeAllViewsInLayout();
			}
		}
		return view;
	}

	/**
	 * Linear search for the exact text in items; a null or unmatched text returns 0, so the picker
	 * then starts on the first entry.
	 */
	private int getVehicleTaxPosition(String text) {
		for (int i = 0; i < items.length; i++) {
			if (items[i].equals(text)) {
				return i;
			}
		}
		return 0;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// mActivity must be set before initDialogData, because every adapter is built with it, and
		// initView must follow so the calc methods below find their views.
		mActivity = (InsuranceCalcActivity) getActivity();
		initDialogData();
		initView();
		// Setting this text fires the price watcher added in initView, which parses the price into
		// the price field and recomputes first pay, the basic items and all switches; an empty
		// carPrice ends up as "0".
		etresultspecprice.setText(mActivity.carPrice);
		tvresultspecname.setText(mActivity.carSelect);
		setFirstPay();
		calcBasicItem();
		calcTotalItem();
		calcCreditPay();
		setItemVisibility();
		// Each checkbox that changes to checked runs its branch in onCheckedChanged, which fills
		// that premium and stores true in stateList.
		setSwitchChecked(true);
		// Starts on the custom tab: switches visible, states taken from stateList, totals
		// refreshed.
		changeUserDefine();
		// In calculation mode the tax and compulsory rows lose their arrows and stop reacting to
		// taps, so those values cannot be picked by hand; otherwise both rows open their pickers.
		if (mActivity.isCalModel) {
			arrow1.setVisibility(View.GONE);
			arrow2.setVisibility(View.GONE);
			traveltaxlayout.setClickable(false);
			compulsorylayout.setClickable(false);
		} else {
			arrow1.setVisibility(View.VISIBLE);
			arrow2.setVisibility(View.VISIBLE);
			traveltaxlayout.setClickable(true);
			compulsorylayout.setClickable(true);
		}
		if (mActivity.introduce == 1) {  // 进口车型：玻璃默认进口
			tvglass.setText(""+
					usFormat.format(CalcHelper.getGlassPay("进口", price)));
			mGlassTv.setText("进口");
			glassAdapter.setDefaultPosition(0);
		}
	}

	private void initSwitchList() {
		// Order here defines the stateList index of each switch; see the field comment on
		// mSwitchList.
		mSwitchList = new ArrayList<CheckBox>();
		mSwitchList.add(offbthirdpart); 
		mSwitchList.add(offblost); 
		mSwitchList.add(offbrob); 
		mSwitchList.add(offbglass);
		mSwitchList.add(offbnaturalloss);
		mSwitchList.add(offbnondeductible);
		mSwitchList.add(offbnonehadliability);
		mSwitchList.add(offbpassengerliability);
		mSwitchList.add(offbbodyscratches);
		mSwitchList.add(offbwading);
	}

	/**
	 * Reads an amount back from displayed text by dropping grouping commas and a trailing "元".
	 * Text that is blank after dropping commas counts as 0; any other non-integer text makes
	 * Integer.parseInt throw.
	 */
	private int getIntFromEditText(TextView et) {
		String s = et.getText().toString();
		s = s.replace("", "").replace(",", "").trim();
		if (s.length() == 0) {
			return 0;
		}
		String s1 = et.getText().toString();
		s1 = s1.replace("", "").replace(",", "").replace("元", "");
		// For example "12,345元" becomes "12345" and returns 12345.
		return Integer.parseInt(s1.trim());
	}

	/**
	 * Entry point for new car data from the host activity. It stores the price and tax inputs,
	 * refreshes fixed costs, loan figures and the selected insurance tab, then applies any
	 * carried-in third-party, glass and scratch choices.
	 */
	public void notifyDataSetChanged(String price, String carName, double pl,
			String isYqPlcc, InsuranceCalcActivity activity, boolean carChange,
			String gzs, String yqQdms) {
		mActivity = activity;
		// An empty price leaves every field and view as it was; only the activity reference is
		// updated.
		if (StringUtils.isEmpty(price)) {
			return;
		}
		// The price string must be a plain integer here; a grouped value such as "1,000" would
		// make parseInt throw.
		this.price = Integer.parseInt(price);
		this.name = carName;
		this.pl = pl;
		this.isYqPlcc = isYqPlcc;
		this.gzs = gzs;
		this.yqQdms = yqQdms;
		// The inputs are kept even when the fragment is not attached yet; the view work below
		// needs the views built in initView.
		if (getActivity() == null) {
			return;
		}
		if (mActivity.isCalModel) {
			arrow1.setVisibility(View.GONE);
			arrow2.setVisibility(View.GONE);
			traveltaxlayout.setClickable(false);
			compulsorylayout.setClickable(false);
		} else {
			arrow1.setVisibility(View.VISIBLE);
			arrow2.setVisibility(View.VISIBLE);
			traveltaxlayout.setClickable(true);
			compulsorylayout.setClickable(true);
		}
		if (carChange) { // 车型更改，先全部取消再勾选
			// A CompoundButton only notifies its listener when its state actually changes, so
			// unchecking everything first makes every premium recompute for the new car even if a
			// box was already checked.
			setSwitchChecked(false);
			setSwitchChecked(true);
		}
		// Restores the open or closed state of the two detail sections from flags kept on the
		// activity.
		if (mActivity.isCostOpen) {
			openCostLayout();
		} else {
			closeCostLayout();
		}
		if (mActivity.isInsuranceOpen) {
			openInsuranceLl();
		} else {
			closeInsuranceLl();
		}
		etresultspecprice.setText(this.price + "");
		tvresultspecname.setText(carName);
		mVehicleTaxTv.setText(mActivity.vehicleTax);
		// With a known displacement in calculation mode the tax comes from pl and yqQdms;
		// otherwise it is looked up from the chosen tax text.
		if (mActivity.pl >= 0 && mActivity.isCalModel) {
			tvtraveltax.setText(usFormat.format(CalcHelper.getTravelTaxFromPl(mActivity.pl,yqQdms)) + "");
			mVehicleTaxTv.setText(CalcHelper.getTextFromPl(mActivity.pl,mActivity.yqQdms));
		} else {
			mVehicleTaxTv.setText(mActivity.vehicleTax);
			tvtraveltax.setText(usFormat.format(CalcHelper.getTravelTax(mActivity.vehicleTax)) + "");
		}
		// Keeps the tax picker's starting choice in line with the stored tax text.
		traveltaxAdapter
				.setDefaultPosition(getVehicleTaxPosition(mActivity.vehicleTax));
		tvcompulsory.setText(usFormat.format(Integer
				.parseInt(mActivity.compulsoryFee)) + "");
		mCompulsoryTv.setText(CalcHelper.getCompulsoryText(mActivity.compulsoryFee));
		if (compulsoryAdapter != null) {
			// A fee of "950" maps to the first seat choice and anything else to the second,
			// mirroring the compulsory picker callback, which stores "950" or "1100".
			if (mActivity.compulsoryFee.equals("950")) {
				compulsoryAdapter.setDefaultPosition(0);
			} else {
				compulsoryAdapter.setDefaultPosition(1);
			}
		}
		// Same recalculation sequence as onActivityCreated, now using the new price.
		setFirstPay();
		calcBasicItem();
		calcTotalItem();
		calcCreditPay();
		setItemVisibility();
		// Re-applies the current tab: 0, 1 and 2 load their preset lists, and 3 loads entry 3 of
		// each list and the switch states.
		if (mActivity.curInsuranceType == 0) {
			clickEffectCost();
		} else if (mActivity.curInsuranceType == 1) {
			clickUsefulLayout();
		} else if (mActivity.curInsuranceType == 2) {
			clickEnsureLayout();
		} else if (mActivity.curInsuranceType == 3) { // 用户定制
			// Entry 3 of thirdPartList and glassStateList holds the custom tab's choices.
			mActivity.thirdPartText = mActivity.thirdPartList
					.get(3);
			thirdpartAdapter.setDefaultPosition(getThirdPartPosition(
					mActivity.thirdPartList.get(3), thirdParts));
			glassAdapter
					.setDefaultPosition(mActivity.glassStateList.get(3).equals(
							"国产") ? 1 : 0);
			if (offbglass.isChecked()) {
				tvglass.setText(usFormat.format(CalcHelper.getGlassPay(
								mActivity.glassStateList
										.get(3),
								this.price)));
				mGlassTv.setVisibility(View.VISIBLE);
			}else {
				tvglass.setText("0");
				mGlassTv.setVisibility(View.GONE);
			}
			if (offbthirdpart.isChecked()) {
				tvthirdpart.setText(usFormat.format(CalcHelper.getThridPay(
						mActivity.thirdPartList
								.get(3))));
				mThirdPartTv.setText(mActivity.thirdPartList.get(3));
				mThirdPartTv.setVisibility(View.VISIBLE);
			}else {
				tvthirdpart.setText("0");
				mThirdPartTv.setVisibility(View.GONE);
			}
			if (mActivity.introduce == 1) {  // 进口车型：玻璃默认进口
				tvglass.setText(""+
						usFormat.format(CalcHelper.getGlassPay("进口", this.price)));
				mGlassTv.setText("进口");
				glassAdapter.setDefaultPosition(0);
			}
			changeUserDefine();
		}
		// These carried-in values run after the tab code, so a non-empty third-party text, glass
		// type or scratch amount overrides what the tab just set.
		if(!mActivity.thirdPartText.equals("")){  //带入用户自定义第三者
			tvthirdpart.setText(usFormat.format(CalcHelper.getThridPay(
					mActivity.thirdPartText)));
			mThirdPartTv.setText(mActivity.thirdPartText);
			thirdpartAdapter.setDefaultPosition(
					getThirdPartPosition(mActivity.thirdPartText, thirdParts));
		}
		if(!mActivity.glassType.equals("")){  //带入玻璃产地
			if(mActivity.glassType.equals("进口")){
				glassAdapter.setDefaultPosition(0);
			}else {
				glassAdapter.setDefaultPosition(1);
			}
			tvglass.setText(usFormat.format(CalcHelper.getGlassPay(mActivity.glassType, this.price)));
			mGlassTv.setText(mActivity.glassType);
		}
		if(!mActivity.bodyscratch.equals("")){  //带入车身划痕险
			tvbodyscratches.setText(usFormat.format(
					CalcHelper.getBodyscratchesPay(mActivity.bodyscratch, this.price)));
			mScratchTv.setText(mActivity.bodyscratch);
			bodyscratchesAdapter.setDefaultPosition(
					getThirdPartPosition(mActivity.bodyscratch, items1));
			// The scratch choice is cleared after it is applied, so it takes effect on this
			// refresh only; the third-party text and glass type are kept.
			mActivity.bodyscratch = "";
		}
	}

	/**
	 * Returns the index of part in parts, or 0 when absent, so an unknown amount shows the first
	 * option. Used for both third-party and scratch arrays.
	 */
	private int getThirdPartPosition(String part, String[] parts) {
		for (int i = 0; i < parts.length; i++) {
			if (parts[i].equals(part)) {
				return i;
			}
		}
		return 0;
	}

	private void setCheckState() {
		// Copies saved switch states onto the checkboxes by index. Each change fires
		// onCheckedChanged, which recomputes that premium and writes the same value back to
		// stateList.
		for (int i = 0; i < mActivity.stateList.size(); i++) {
			boolean state = mActivity.stateList.get(i);
			mSwitchList.get(i).setChecked(state);
		}
	}

	private void setItemVisibility() {
		// Calc type 0 shows the total-price block and hides every loan view; type 1 shows the loan
		// views and decides the ad through setAd. Other values leave visibility unchanged.
		switch (mActivity.CALC_TYPE) {
		case 0:
			totalpricelayoutallBuyLL.setVisibility(View.VISIBLE);
			mFirstPayLl.setVisibility(View.GONE);
			yearlayoutCredit.setVisibility(View.GONE);
			mFirstPayPercentLl.setVisibility(View.GONE);
			adlayout.setVisibility(View.GONE);
			mCreditPayLl.setVisibility(View.GONE);
			break;
		case 1:
			totalpricelayoutallBuyLL.setVisibility(View.GONE);
	        mFirstPayLl.setVisibility(View.VISIBLE);
			yearlayoutCredit.setVisibility(View.VISIBLE);
			mFirstPayPercentLl.setVisibility(View.VISIBLE);
			mCreditPayLl.setVisibility(View.VISIBLE);
			setAd();
			break;
		}
	}

	private void calcCreditPay() {
		// Checks the radio for the stored loan years, with an empty value meaning 3 years; null or
		// any value other than 1, 2, 3 or 5 checks nothing.
		if ("".equals(mActivity.carCreditYear)) {
			radio2year3.setChecked(true);
		} else if ("1".equals(mActivity.carCreditYear)) {
			radio2year1.setChecked(true);
		} else if ("2".equals(mActivity.carCreditYear)) {
			radio2year2.setChecked(true);
		} else if ("3".equals(mActivity.carCreditYear)) {
			radio2year3.setChecked(true);
		} else if ("5".equals(mActivity.carCreditYear)) {
			radio2year5.setChecked(true);
		}
	}

	private void calcTotalItem() {
		// Totals are written first, and calcCreditHeader then reads tvtotalprice back, so this
		// order matters.
		tvmustcostprice.setText(usFormat.format(getMustCostSum()) + "");
		tvbusinessinsuranceprice.setText(usFormat.format(getInsuranceSum()) + "");
		// Total = fixed costs + insurance + price, read back from the rounded text. For example
		// 12,000 + 5,000 + 100,000 shows 117,000.
		tvtotalprice.setText(usFormat.format(
				getIntFromEditText(tvmustcostprice)
						+ getIntFromEditText(tvbusinessinsuranceprice) + price)
				+ "");
		calcCreditHeader();
	}

	/**
	 * Sum of the four fixed costs as shown: purchase tax, licence fee, vehicle tax and compulsory
	 * insurance.
	 */
	private int getMustCostSum() {
		return getIntFromEditText(tvpurchasetax) 
				+ getIntFromEditText(etcardfee)
				+ getIntFromEditText(tvtraveltax) 
				+ getIntFromEditText(tvcompulsory);
	}

	private void calcBasicItem() {
		// Fills the fixed-cost fields from price, the tax inputs and the activity's stored tax,
		// compulsory and licence values.
		tvpurchasetax.setText(usFormat.format(CalcHelper.getPurchasetax(price, pl, isYqPlcc,gzs))+ "");
		tvtraveltax.setText(CalcHelper.getTravelTax(mActivity.vehicleTax) + "");
		mVehicleTaxTv.setText(mActivity.vehicleTax);
		if (mActivity.pl >= 0 && mActivity.isCalModel) {
			tvtraveltax
					.setText(usFormat.format(CalcHelper.getTravelTaxFromPl(mActivity.pl,yqQdms)) + "");
			mVehicleTaxTv.setText(CalcHelper.getTextFromPl(mActivity.pl, mActivity.yqQdms));
		} else {
			mVehicleTaxTv.setText(mActivity.vehicleTax);
			tvtraveltax.setText(usFormat.format(CalcHelper.getTravelTax(mActivity.vehicleTax)) + "");
		}
		tvcompulsory.setText(usFormat.format(Integer.parseInt(mActivity.compulsoryFee)) + "");
		mCompulsoryTv.setText(CalcHelper.getCompulsoryText(mActivity.compulsoryFee));
		// Setting the licence fee fires its watcher, which recomputes totals and writes the text
		// back to licenceFee.
		etcardfee.setText(mActivity.licenceFee);
	}

	private void setCreditRadioCheck() {
		// Applies a stored loan term to the radios and the month label. Null or empty leaves the
		// radios untouched, and a term other than 1, 2, 3 or 5 does nothing; a non-numeric value
		// makes parseInt throw.
		if (mActivity.carCreditYear == null || "".equals(mActivity.carCreditYear)) {
			return;
		}
		int year = Integer.parseInt(mActivity.carCreditYear);
		switch (year) {
		case 1:
			radiogroupon_year2.check(R.id.radio2_year1);
			mActivity.carCreditYear = "1";
			tvmonth.setText("月供(12个月)");
			calcTotalItem();
			break;
		case 2:
			radiogroupon_year2.check(R.id.radio2_year2);
			mActivity.carCreditYear = "2";
			tvmonth.setText("月供(24个月)");
			calcTotalItem();
			break;
		case 3:
			radiogroupon_year2.check(R.id.radio2_year3);
			mActivity.carCreditYear = "3";
			tvmonth.setText("月供(36个月)");
			calcTotalItem();
			break;
		case 5:
			radiogroupon_year2.check(R.id.radio2_year5);
			mActivity.carCreditYear = "5";
			tvmonth.setText("月供(60个月)");
			calcTotalItem();
			break;
		}
	}

	private void calcCreditHeader() {
		// Loan block. Down payment = fixed costs + insurance + first payment + gap, where
		// getCreditGap supplies the gap. Monthly payment and its raw value come from CalcHelper
		// using the term, the shown down payment and the shown total.
		double gap = getCreditGap();
		tvdownpamentprice.setText(usFormat.format(getMustCostSum()
				+ getInsuranceSum() + getIntFromEditText(tvfirstpaymoney)
				+ gap)
				+ "");
		tvmonthprice.setText(usFormat.format(CalcHelper.getMonthPay(mActivity.carCreditYear,
				getIntFromEditText(tvdownpamentprice), getIntFromEditText(tvtotalprice))) + "元");

		double monthPayNum = CalcHelper.getMonthPayNum(mActivity.carCreditYear,
				getIntFromEditText(tvdownpamentprice), getIntFromEditText(tvtotalprice));
		// The term defaults to 3 only after the monthly payment has already been computed, and the
		// value is stored back on the activity.
		if (mActivity.carCreditYear == null || "".equals(mActivity.carCreditYear)) {
			mActivity.carCreditYear = "3";
		}
		// Total paid = monthly amount × years × 12 + down payment. For example 2,000 × 3 × 12 +
		// 50,000 = 122,000.
		tvtotalpriceright.setText(usFormat.format((monthPayNum
				* Integer.parseInt(mActivity.carCreditYear) * 12)
				+ getIntFromEditText(tvdownpamentprice))
				+ "元");
		// Extra cost of the loan = total paid minus the total price, both read back from the
		// displayed text.
		tvmoreprice.setText(usFormat.format(getIntFromEditText(tvtotalpriceright)
				- getIntFromEditText(tvtotalprice))
				+ "元");
	}

	/**
	 * Shifts the loan amount to a whole multiple of ten thousand. For price 184,000 and first pay
	 * 100,000, the difference is 8.4 ten-thousands, so the gap is +4,000 and the loan becomes
	 * 80,000. For 9.6 the gap is −4,000 and the loan becomes 100,000. An exact multiple gives 0.
	 * The first-pay text must parse as an integer.
	 */
	private double getCreditGap() {
		String s = tvfirstpaymoney.getText().toString();
		s = s.replaceAll(",", "");
		double sub = (double) (price - Integer.parseInt(s)) / 10000;
		if (sub != Math.round(sub)) {
			sub = sub - Math.round(sub);
			sub = sub * 10000;
		} else {
			sub = 0;
		}
		return sub;
	}

	private void initView() {
		radiogroupon_year2 = (RadioGroup) view
				.findViewById(R.id.radiogroupon_year2);
		tvdownpamentprice = (TextView) view
				.findViewById(R.id.tvdownpamentprice);
		tvmonth = (TextView) view.findViewById(R.id.tvmonth);
		tvmonthprice = (TextView) view.findViewById(R.id.tvmonthprice);
		tvtotalpriceright = (TextView) view
				.findViewById(R.id.tvtotalpriceright);
		tvmoreprice = (TextView) view.findViewById(R.id.tvmoreprice);
		tvtotalprice = (TextView) view.findViewById(R.id.tvtotalprice);

		totalpricelayoutallBuyLL = (RelativeLayout) view
				.findViewById(R.id.totalpricelayoutallBuyLL);
		mFirstPayLl = (RelativeLayout) view
				.findViewById(R.id.first_pay_ll);  //首付款
		mFirstPayPercentLl = (RelativeLayout) view
				.findViewById(R.id.firstPayLL);  //首付选项
		tvresultspecname = (TextView) view
				.findViewById(R.id.tvresultspecname);
		resultspecnamelayout = (RelativeLayout) view
				.findViewById(R.id.resultspecnamelayout);
		etresultspecprice = (EditText) view
				.findViewById(R.id.etresultspecprice);
		lbfirstpay = (TextView) view.findViewById(R.id.lbfirstpay);
		tvfirstpaymoney = (TextView) view
				.findViewById(R.id.tvfirstpaymoney);   //首付款金额
		// The first payment starts at 30% of price, and it must be filled before the loan radios
		// below trigger calcCreditHeader, which parses this text.
		tvfirstpaymoney.setText(usFormat.format(CalcHelper.getFirstPay("30%", price))  + "");
		radio2year1 = (RadioButton) view.findViewById(R.id.radio2_year1);
		radio2year2 = (RadioButton) view.findViewById(R.id.radio2_year2);
		radio2year3 = (RadioButton) view.findViewById(R.id.radio2_year3);
		radio2year5 = (RadioButton) view.findViewById(R.id.radio2_year5);
		scrollView = (ScrollView) view.findViewById(R.id.scrollview);
		// Runs on every layout pass: tip2 shows when the content plus 200 pixels is shorter than
		// Env.screenHeight, and tip1 shows otherwise.
		scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			
			@Override
			public void onGlobalLayout() {
				int scrollViewMeasuredHeight = scrollView.getChildAt(0).getHeight();
				contentHeight = scrollViewMeasuredHeight;
				if (contentHeight+200 < Env.screenHeight) {
					tip2.setVisibility(View.VISIBLE);
					tip1.setVisibility(View.GONE);
				}else {
					tip2.setVisibility(View.GONE);
					tip1.setVisibility(View.VISIBLE);
				}
			}
		});

		// Closes the soft keyboard on any touch; returning false lets the scroll view still handle
		// the scroll.
		scrollView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				SoftInputUtils.closedSoftInput(getActivity());
				return false;
			}

		});
		rb_30 = (RadioButton) view.findViewById(R.id.rb_30);
		rb_40 = (RadioButton) view.findViewById(R.id.rb_40);
		rb_50 = (RadioButton) view.findViewById(R.id.rb_50);
		rb_60 = (RadioButton) view.findViewById(R.id.rb_60);
		yearlayoutCredit = (RelativeLayout) view
				.findViewById(R.id.yearlayoutCredit);

		tvmustcostprice = (TextView) view.findViewById(R.id.tvmustcostprice);
		mustcostlayout = (RelativeLayout) view
				.findViewById(R.id.mustcostlayout);
		insuranceLayout = (RelativeLayout) view
				.findViewById(R.id.businessinsurancelayout);
		
		mustCostDetailLl = (LinearLayout) view
				.findViewById(R.id.must_cost_detail);
		insuranceDetailLl = (LinearLayout) view
				.findViewById(R.id.insurance_detail);

		tvpurchasetax = (TextView) view.findViewById(R.id.tvpurchasetax);
		purchasetaxlayout = (RelativeLayout) view
				.findViewById(R.id.purchasetaxlayout);
		etcardfee = (EditText) view.findViewById(R.id.etcardfee);
		cardfeelayout = (RelativeLayout) view.findViewById(R.id.cardfeelayout);
		tvtraveltax = (TextView) view.findViewById(R.id.tvtraveltax);
		traveltaxlayout = (RelativeLayout) view
				.findViewById(R.id.traveltaxlayout);
		tvcompulsory = (TextView) view.findViewById(R.id.tvcompulsory);
		compulsorylayout = (RelativeLayout) view
				.findViewById(R.id.compulsorylayout);

		tvbusinessinsuranceprice = (TextView) view
				.findViewById(R.id.tvbusinessinsuranceprice);
		tvthirdpart = (TextView) view.findViewById(R.id.tvthirdpart);
		offbthirdpart = (CheckBox) view.findViewById(R.id.offbthirdpart);
		thirdpartlayout = (RelativeLayout) view
				.findViewById(R.id.thirdpartlayout);

		tvlost = (TextView) view.findViewById(R.id.tvlost);
		offblost = (CheckBox) view.findViewById(R.id.offblost);
		tvrob = (TextView) view.findViewById(R.id.tvrob);
		offbrob = (CheckBox) view.findViewById(R.id.offbrob);
		tvglass = (TextView) view.findViewById(R.id.tvglass);
		offbglass = (CheckBox) view.findViewById(R.id.offbglass);
		glasslayout = (RelativeLayout) view.findViewById(R.id.glasslayout);

		tvnaturalloss = (TextView) view.findViewById(R.id.tvnaturalloss);
		offbnaturalloss = (CheckBox) view.findViewById(R.id.offbnaturalloss);
		tvnondeductible = (TextView) view.findViewById(R.id.tvnondeductible);
		offbnondeductible = (CheckBox) view
				.findViewById(R.id.offbnondeductible);
		tvnonehadliability = (TextView) view
				.findViewById(R.id.tvnonehadliability);
		offbnonehadliability = (CheckBox) view
				.findViewById(R.id.offbnonehadliability);
		tvpassengerliability = (TextView) view
				.findViewById(R.id.tvpassengerliability);
		offbpassengerliability = (CheckBox) view
				.findViewById(R.id.offbpassengerliability);
		tvbodyscratches = (TextView) view.findViewById(R.id.tvbodyscratches);
		offbbodyscratches = (CheckBox) view.findViewById(R.id.offbbodyscratches);
		bodyscratcheslayout = (RelativeLayout) view
				.findViewById(R.id.bodyscratcheslayout);
		tvwading = (TextView) view.findViewById(R.id.tvwading);
		offbwading = (CheckBox) view.findViewById(R.id.offbwading);

		adlayout = (RelativeLayout) view.findViewById(R.id.rl_result_ad);
		mEffectCostLl = (RelativeLayout) view
				.findViewById(R.id.effective_cost_ll);
		mUsefulLl = (RelativeLayout) view.findViewById(R.id.useful_ll);
		mEnsureLl = (RelativeLayout) view.findViewById(R.id.ensure_ll);
		mUserDefineLl = (RelativeLayout) view
				.findViewById(R.id.user_define_ll);
		line1 = view.findViewById(R.id.line1);
		line2 = view.findViewById(R.id.line2);
		line3 = view.findViewById(R.id.line3);
		line4 = view.findViewById(R.id.line4);
		mEffectCostTv = (TextView) view
				.findViewById(R.id.effective_cost_tv);
		tip1 = (TextView) view
				.findViewById(R.id.tip1);
		tip2 = (TextView) view
				.findViewById(R.id.tip2);
		mUsefulTv = (TextView) view
				.findViewById(R.id.useful_tv);
		mEnsureTv = (TextView) view.findViewById(R.id.ensure_tv);
		mUserDefineTv = (TextView) view
				.findViewById(R.id.user_define_tv);
		mMoreCostTv = (TextView) view
				.findViewById(R.id.show_more_tv);
		mMoreInsuranceTv = (TextView) view
				.findViewById(R.id.show_more_insurance_tv);
		mCreditPayLl  = (LinearLayout) view
				.findViewById(R.id.credit_pay_ll);
		mThirdPartTv = (TextView) view.findViewById(R.id.third_part_count);
		mVehicleTaxTv= (TextView) view.findViewById(R.id.tax_count);
		mCompulsoryTv= (TextView) view.findViewById(R.id.compulsory_count);
		mGlassTv= (TextView) view.findViewById(R.id.glass_count);
		mScratchTv= (TextView) view.findViewById(R.id.scratch_count);
		arrow1 = (TextView) view.findViewById(R.id.arrow1);
		arrow2 = (TextView) view.findViewById(R.id.arrow2);
		mEffectCostLl.setOnClickListener(this);
		mUsefulLl.setOnClickListener(this);
		mEnsureLl.setOnClickListener(this);
		mUserDefineLl.setOnClickListener(this);
		mustcostlayout.setOnClickListener(this);
		insuranceLayout.setOnClickListener(this);
		insuranceDetailLl.setOnClickListener(this);
		traveltaxlayout.setOnClickListener(this);
		compulsorylayout.setOnClickListener(this);
		thirdpartlayout.setOnClickListener(this);
		glasslayout.setOnClickListener(this);
		bodyscratcheslayout.setOnClickListener(this);
		radio2year1.setOnCheckedChangeListener(this);
		radio2year2.setOnCheckedChangeListener(this);
		radio2year3.setOnCheckedChangeListener(this);
		radio2year5.setOnCheckedChangeListener(this);
		rb_30.setOnCheckedChangeListener(this);
		rb_40.setOnCheckedChangeListener(this);
		rb_50.setOnCheckedChangeListener(this);
		rb_60.setOnCheckedChangeListener(this);
		offbthirdpart.setOnCheckedChangeListener(this);
		offblost.setOnCheckedChangeListener(this);
		offbrob.setOnCheckedChangeListener(this);
		offbglass.setOnCheckedChangeListener(this);
		offbnaturalloss.setOnCheckedChangeListener(this);
		offbnondeductible.setOnCheckedChangeListener(this);
		offbnonehadliability.setOnCheckedChangeListener(this);
		offbpassengerliability.setOnCheckedChangeListener(this);
		offbbodyscratches.setOnCheckedChangeListener(this);
		offbwading.setOnCheckedChangeListener(this);
		resultspecnamelayout.setOnClickListener(this);
		adlayout.setOnClickListener(this);
		// Runs after the loan radios have their listeners and after first pay is filled, so the
		// loan figures can be computed without parse errors.
		setCreditRadioCheck();
		initSwitchList();
		// Every edit to the licence fee recomputes the totals, and afterTextChanged stores the raw
		// text on the activity.
		etcardfee.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				calcTotalItem();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				mActivity.licenceFee = s.toString();
			}
		});
		// Price field watcher. On each non-blank edit it stores the comma-free price, recomputes
		// first pay, the fixed costs, totals and every switch premium, then re-applies saved
		// switch states.
		etresultspecprice.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (!"".equals(s.toString().trim())) {
					mActivity.carPrice = s.toString().replaceAll("\\,", "");
					price = Integer.parseInt(mActivity.carPrice);
					// The first matching radio among 60, 50, 40 and 30 wins. For example a price
					// of 100,000 with 40% checked gives (int)(100000 × 0.4f) = 40,000.
					int checkedPercent = rb_60.isChecked() ? 60 : rb_50.isChecked() ? 50
							: rb_40.isChecked() ? 40 : rb_30.isChecked() ? 30 : 0;
					if (checkedPercent > 0) {
						tvfirstpaymoney.setText(usFormat.format(
								(int) (price * ((float) checkedPercent / 100))) + "");
					} else {
						// With no checked radio, the stored first-pay text is used in the same
						// "首付款(x)" form as setFirstPay, or 30% when none is stored.
						String firstPay = TextUtils.isEmpty(mActivity.carFisrtPay) ? "30%"
								: "首付款(" + mActivity.carFisrtPay + ")";
						tvfirstpaymoney
								.setText(usFormat.format(CalcHelper.getFirstPay(firstPay,
										price)) + "");
					}
					calcBasicItem();
					calcTotalItem();
					// Turning all switches off and on forces each listener to recompute its
					// premium from the new price; setCheckState then applies whatever stateList
					// holds afterwards.
					setSwitchChecked(false);
					setSwitchChecked(true);
					setCheckState();
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// The listener is removed while the text is rewritten so the reformat cannot
				// re-enter this watcher. An emptied field becomes "0" and is fed through
				// onTextChanged by hand; otherwise the price is shown grouped with the cursor at
				// the end.
				etresultspecprice.removeTextChangedListener(this);
				if (s.toString().equals("")) {
					etresultspecprice.setText("0");
					etresultspecprice.setSelection(1);
					onTextChanged(etresultspecprice.getText(), 0, 0, 1);
				}else {
					etresultspecprice.setText(usFormat.format(price)+"");   //重新格式化价格
					etresultspecprice.setSelection(etresultspecprice.getText().toString().length());
				}
				etresultspecprice.addTextChangedListener(this);
			}
		});

	}

	/**
	 * Clears only the stored price and name; no view or total is updated.
	 */
	public void reset() {
		price = 0;
		name = "";
	}

	/**
	 * Shows the first payment from the stored first-pay choice, or 30% when none is set, and
	 * checks the matching radio; an unmatched percent checks nothing.
	 */
	private void setFirstPay() {
		if (mActivity.carFisrtPay == null || "".equals(mActivity.carFisrtPay)) {
			tvfirstpaymoney.setText(usFormat.format(CalcHelper.getFirstPay("30%", price))  + "");
			rb_30.setChecked(true);
			return;
		} 
		String s = "首付款(" + mActivity.carFisrtPay + ")";
		int percent = CalcHelper.getNumFromString(s);
		lbfirstpay.setText(s);
		tvfirstpaymoney.setText(usFormat.format(CalcHelper.getFirstPay(s, price)) + "");
		// If the radio was not already checked, its listener runs setPayPercent, which rewrites
		// the first payment and the totals.
		switch (percent) {
		case 30:
			rb_30.setChecked(true);
			break;
		case 40:
			rb_40.setChecked(true);
			break;
		case 50:
			rb_50.setChecked(true);
			break;
		case 60:
			rb_60.setChecked(true);
		}
	}

	/**
	 * First payment = price × percent, truncated. For example 123,457 × 30% = 37,037.1, shown as
	 * 37,037.
	 */
	private void setPayPercent(int payPercent) {
		float percent = (float) payPercent / 100;
		int firstPay = (int) (price * percent);
		tvfirstpaymoney.setText(usFormat.format(firstPay) + "");
		calcTotalItem();
	}

    /**
     * Builds the six single-choice adapters with their options, column counts, titles and default
     * positions. Each result callback writes the choice to the activity, updates the related
     * fields and recomputes totals; onClick opens five of them via showSlidingLayer.
     */
    private void initDialogData() {
    	// Turns a chosen option such as "40%" into a first payment the same way setPayPercent
    	// does, but without touching the radios.
    	CalcSlidingAdapter.SingleChoiceResult firstPayResult = new CalcSlidingAdapter.SingleChoiceResult() {
			@Override
			public void getResult(String selectItem) {
				if (!TextUtils.isEmpty(selectItem)) {
					int payPercent = CalcHelper.getNumFromString(selectItem);
					float percent = (float)payPercent/100;
					int firstPay = (int)(price*percent);
					tvfirstpaymoney.setText(usFormat.format(firstPay) + "");
					calcTotalItem();
				}
			}
		}; 	// 首付款结果回调
    	firstPayAdapter = new CalcSlidingAdapter(mActivity, new String[]{"30%" , "40%", "50%", "60%"});
    	firstPayAdapter.setNumCol(3);
    	firstPayAdapter.setDefaultPosition(0);
    	firstPayAdapter.setTitleText("请选择首付比例");
    	firstPayAdapter.setResultCallBack(firstPayResult);
    	// 车船税结果透传给activity
		CalcSlidingAdapter.SingleChoiceResult vehicleTaxResult = new CalcSlidingAdapter.SingleChoiceResult() {
			@Override
			public void getResult(String selectItem) {
				if (!TextUtils.isEmpty(selectItem)) {
					mActivity.vehicleTax = selectItem;
					mVehicleTaxTv.setText(selectItem);
					tvtraveltax.setText(usFormat.format(CalcHelper.getTravelTax(selectItem)) + "");
					calcTotalItem();
				}
			}
		};
    	traveltaxAdapter = new CalcSlidingAdapter(mActivity, items);
    	traveltaxAdapter.setNumCol(2);
    	traveltaxAdapter.setDefaultPosition(1);
    	traveltaxAdapter.setTitleText("请选择排量（单选）");
    	traveltaxAdapter.setResultCallBack(vehicleTaxResult);
		CalcSlidingAdapter.SingleChoiceResult compulsoryFeeResult = new CalcSlidingAdapter.SingleChoiceResult() {
			@Override
			public void getResult(String selectItem) {
				if (!TextUtils.isEmpty(selectItem)) {
					// Only "家用6座及以上" contains "上", so it stores fee "1100" and the other option
					// stores "950"; the amount shown comes from CalcHelper.getCompulsory.
					if (selectItem.contains("上")) {
						mActivity.compulsoryFee = "1100";
					}else {
						mActivity.compulsoryFee = "950";
					}
					mCompulsoryTv.setText(selectItem);
					tvcompulsory.setText(usFormat.format(CalcHelper.getCompulsory(selectItem)) + "");
					calcTotalItem();
				}
			}
		};
        String[] compulsaryItems = new String[] {"家用6座以下", "家用6座及以上"};
        compulsoryAdapter = new CalcSlidingAdapter(mActivity, compulsaryItems);
        compulsoryAdapter.setNumCol(2);
        compulsoryAdapter.setDefaultPosition(0);
        compulsoryAdapter.setTitleText("请选择座位数（单选）");
        compulsoryAdapter.setResultCallBack(compulsoryFeeResult);
        
        // 三者险结果透传给activity
		CalcSlidingAdapter.SingleChoiceResult thirdPartFeeResult = new CalcSlidingAdapter.SingleChoiceResult() {
			@Override
			public void getResult(String selectItem) {
				if (!TextUtils.isEmpty(selectItem)) {
					offbthirdpart.setChecked(true);
					mActivity.thirdPartText = selectItem;
					mActivity.thirdPartList.set(mActivity.curInsuranceType, selectItem);
					tvthirdpart.setText(usFormat.format(CalcHelper.getThridPay(selectItem)) + "");
					mThirdPartTv.setText(mActivity.thirdPartText);
					calcTotalItem();
				}
			}
		};
		thirdpartAdapter = new CalcSlidingAdapter(mActivity, thirdParts);
		thirdpartAdapter.setNumCol(2);
		thirdpartAdapter.setDefaultPosition(2);
		thirdpartAdapter.setTitleText("请选择第三者责任险投保数额（单选）");
		thirdpartAdapter.setResultCallBack(thirdPartFeeResult);
		
        // 玻璃结果透传给activity
		CalcSlidingAdapter.SingleChoiceResult glassFeeResult = new CalcSlidingAdapter.SingleChoiceResult() {
			@Override 
			public void getResult(String selectItem) {
				if (!TextUtils.isEmpty(selectItem)) {
					mActivity.glassType = selectItem;
					mActivity.glassStateList.set(mActivity.curInsuranceType, selectItem);
					tvglass.setText(usFormat.format(CalcHelper.getGlassPay(selectItem, price)));
					mGlassTv.setText(selectItem);
					if (mActivity.curInsuranceType == 1) {  //有用型没有进口跟国产得默认值为零
						tvglass.setText("0");
						mGlassTv.setText("");
					}
					// This comes last; if the box was off, its listener redraws the glass fields
					// from entry 3 of glassStateList.
					offbglass.setChecked(true);
					calcTotalItem();
				}
			}
		};
        glassAdapter = new CalcSlidingAdapter(mActivity, new String[] {"进口" , "国产"});
        glassAdapter.setNumCol(2);
        glassAdapter.setDefaultPosition(0);
        glassAdapter.setTitleText("请选择玻璃产地（单选）");
        glassAdapter.setResultCallBack(glassFeeResult);
        
		// As with third party, the box is checked first and the new amount then overrides the
		// listener's result; the choice is saved in bodyscratchesList for the current tab.
		CalcSlidingAdapter.SingleChoiceResult bodyscratchesFeeResult = new CalcSlidingAdapter.SingleChoiceResult() {
			@Override
			public void getResult(String selectItem) {
				if (!TextUtils.isEmpty(selectItem)) {
					offbbodyscratches.setChecked(true);
					mActivity.bodyscratch = selectItem;
					mActivity.bodyscratchesList.set(mActivity.curInsuranceType, selectItem);
					tvbodyscratches.setText(usFormat.format(
							CalcHelper.getBodyscratchesPay(selectItem, price)) + "");
					mScratchTv.setText(mActivity.bodyscratch);
					calcTotalItem();
				}
			}
		};
        bodyscratchesAdapter = new CalcSlidingAdapter(mActivity, items1);
        bodyscratchesAdapter.setNumCol(2);
        bodyscratchesAdapter.setDefaultPosition(0);
        bodyscratchesAdapter.setTitleText("请选择车身划痕险投保数额（单选）");
        bodyscratchesAdapter.setResultCallBack(bodyscratchesFeeResult);
    }
    
	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Opens car selection with request code 11 and sets intentType to 1 on the activity.
		if (id == R.id.resultspecnamelayout) {
			Bundle bundle = new Bundle();
			bundle.putString("title", "选择车型");
			bundle.putInt("from", 0);
			bundle.putString("reult_class_key", toString());
			Intent intent = new Intent(mActivity, CarVsAddActivity.class);
			intent.putExtras(bundle);
			mActivity.intentType = 1;
			startActivityForResult(intent, 11);
		} else if (id == R.id.traveltaxlayout) {
			mActivity.showSlidingLayer(traveltaxAdapter);
		} else if (id == R.id.compulsorylayout) {
			mActivity.showSlidingLayer(compulsoryAdapter);
		} else if (id == R.id.thirdpartlayout) {
			mActivity.showSlidingLayer(thirdpartAdapter);
		} else if (id == R.id.glasslayout) {
			mActivity.showSlidingLayer(glassAdapter);
		} else if (id == R.id.bodyscratcheslayout) {
			mActivity.showSlidingLayer(bodyscratchesAdapter);
		} else if (id == R.id.rl_result_ad) {
			// With ad data present, both click counters are raised and the ad URL opens in
			// PullScreenWebViewActivity with request code 200.
			if (mActivity.adInfo != null) {
				AdUtils.incCounterAsyn(mActivity.adInfo.getClickCounter());
				AdUtils.incCounterAsyn(mActivity.adInfo.getClick3dCounter());
				PullScreenWebView.PullScreenParam pullScreenParam = new PullScreenWebView.PullScreenParam();
				pullScreenParam.parseParam(mActivity.adInfo.getUrl());
				Bundle bd = new Bundle();
				bd.putSerializable("adParam", pullScreenParam);
				IntentUtils.startActivityForResult(getActivity(),
						PullScreenWebViewActivity.class, bd, 200);
			}
		} else if (id == R.id.effective_cost_ll) {  //成本型保险
			// Tapping the tab that is already selected does nothing, so the tab's values are not
			// recomputed.
			if (mActivity.curInsuranceType == 0) {
				return;
			}
			mActivity.curInsuranceType = 0;
			clickEffectCost();
		} else if (id == R.id.useful_ll) {  //使用型保险
			if (mActivity.curInsuranceType == 1) {
				return;
			}
			mActivity.curInsuranceType = 1;
			clickUsefulLayout();
		} else if (id == R.id.ensure_ll) {  //保障型保险
			if (mActivity.curInsuranceType == 2) { 
				return;
			}
			mActivity.curInsuranceType = 2;
			clickEnsureLayout();
		} else if (id == R.id.user_define_ll) {
			if (mActivity.curInsuranceType == 3) { 
				return;
			}
			// Switches to the custom tab using entry 3 of each list. Glass and third party are
			// filled only when their boxes are checked and show 0 otherwise; for a car with
			// introduce == 1 the glass is forced to the imported option.
			mActivity.thirdPartText = mActivity.thirdPartList
					.get(3);
			mActivity.curInsuranceType = 3;
			if (offbglass.isChecked()) {
				if (mActivity.introduce == 1) {  // 进口车型：玻璃定位为进口
					tvglass.setText(""+
							usFormat.format(CalcHelper.getGlassPay("进口", price)));
					mGlassTv.setText("进口");
					glassAdapter.setDefaultPosition(0);
				}else {
					mGlassTv.setText(mActivity.glassStateList.get(3));
					tvglass.setText(usFormat.format(CalcHelper.getGlassPay(
									mActivity.glassStateList.get(3),
									price)));
				}
				mGlassTv.setVisibility(View.VISIBLE);
			}else {
				tvglass.setText("0");
				mGlassTv.setVisibility(View.GONE);
			}
			if (offbthirdpart.isChecked()) {
				tvthirdpart.setText(usFormat.format(CalcHelper.getThridPay(
								mActivity.thirdPartList.get(3))));
				mThirdPartTv.setText(mActivity.thirdPartText);
				mThirdPartTv.setVisibility(View.VISIBLE);
			}else {
				tvthirdpart.setText("0");
				mThirdPartTv.setVisibility(View.GONE);
			}
			thirdpartAdapter.setDefaultPosition(
							getThirdPartPosition(mActivity.thirdPartList.get(3), thirdParts));
			glassAdapter.setDefaultPosition(mActivity.glassStateList.get(3).equals("国产") ? 1 : 0);
			changeUserDefine();
		} else if (id == R.id.mustcostlayout) {
			if (mustCostDetailLl.getVisibility() == View.GONE) {
				mActivity.isCostOpen = true;
				openCostLayout();
			} else {
				mActivity.isCostOpen = false;
				closeCostLayout();
			}
			// tip2 shows only while both detail sections are closed; toggling the insurance
			// section does not change the tips.
			if (mActivity.isCostOpen == false && mActivity.isInsuranceOpen == false) {
				tip2.setVisibility(View.VISIBLE);
				tip1.setVisibility(View.GONE);
			}else {
				tip2.setVisibility(View.GONE);
				tip1.setVisibility(View.VISIBLE);
			}
		} else if (id == R.id.businessinsurancelayout) {
			if (insuranceDetailLl.getVisibility() == View.GONE) {
				mActivity.isInsuranceOpen = true;
				openInsuranceLl();
			}else {
				mActivity.isInsuranceOpen = false;
				closeInsuranceLl();
			}
		}
	}
	
	private void closeInsuranceLl() {
		insuranceDetailLl.setVisibility(View.GONE);
		mMoreInsuranceTv.setText("展开详细");
		mMoreInsuranceTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.blue_arrow_down, 0);
	}

	private void openInsuranceLl() {
		insuranceDetailLl.setVisibility(View.VISIBLE);
		mMoreInsuranceTv.setText("收起");
		mMoreInsuranceTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.blue_arrow_up, 0);
	}

	private void closeCostLayout() {
		mustCostDetailLl.setVisibility(View.GONE);
		mMoreCostTv.setText("展开详细");
		mMoreCostTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.blue_arrow_down, 0);
	}

	private void openCostLayout() {
		mustCostDetailLl.setVisibility(View.VISIBLE);
		mMoreCostTv.setText("收起");
		mMoreCostTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.blue_arrow_up, 0);
	}

	/**
	 * Preset tab 2: loads third party, glass and scratch from entry 2 of each list and aligns the
	 * pickers. Dependent premiums are recomputed after third party is set, the tab is highlighted,
	 * switches are hidden, and totals are refreshed.
	 */
	private void clickEnsureLayout() {
		mActivity.thirdPartText = mActivity.thirdPartList
				.get(2);
		tvthirdpart.setText(usFormat.format(CalcHelper.getThridPay(
				mActivity.thirdPartList.get(2))));
		mThirdPartTv.setText(mActivity.thirdPartList.get(2));
		tvglass.setText(usFormat.format(CalcHelper.getGlassPay(
				mActivity.glassStateList.get(2),
				price)));
		mGlassTv.setText(mActivity.glassStateList.get(2));
		tvbodyscratches.setText(usFormat
				.format(CalcHelper.getBodyscratchesPay(
								mActivity.bodyscratchesList.get(2),
								price)));
		mScratchTv.setText(mActivity.bodyscratchesList.get(2));
		bodyscratchesAdapter.setDefaultPosition(getThirdPartPosition(
				mActivity.bodyscratchesList.get(2), items1));
		thirdpartAdapter.setDefaultPosition(getThirdPartPosition(
				mActivity.thirdPartList.get(2), thirdParts));
		glassAdapter
				.setDefaultPosition(mActivity.glassStateList.get(2).equals(
						"国产") ? 1 : 0);
		// Runs after tvthirdpart is updated, because no-fault and non-deductible premiums are
		// computed from the shown third-party amount.
		resetInsurance();
		changeInsuranceState(2);
		setSwitchVisibility(View.GONE);
		if (offbnonehadliability.isChecked()) { // 无过错责任险，按第三者责任险计算
			tvnonehadliability.setText(usFormat.format(CalcHelper.
					getNonehadliability(getIntFromEditText(tvthirdpart))) + "");

		}
		if (offbpassengerliability.isChecked()) {
			int passenger = CalcHelper.getPassenger();
			tvpassengerliability.setText(passenger + "");
		}
		calcTotalItem();
	}

	/**
	 * Recomputes premiums that depend on other fields or on price, only for boxes that are
	 * checked: no-fault from third party, non-deductible from vehicle damage plus third party,
	 * passenger as a fixed amount, and wading from price.
	 */
	private void resetInsurance() {
		if (offbnonehadliability.isChecked()) { // 无过错责任险，按第三者责任险计算
			tvnonehadliability.setText(usFormat.format(CalcHelper.
					getNonehadliability(getIntFromEditText(tvthirdpart))) + "");

		}
		if (offbnondeductible.isChecked()) { // 不计免赔，按车损险和第三者责任险计算
			tvnondeductible.setText(usFormat.format(CalcHelper.
					getNondeductible(getIntFromEditText(tvlost), getIntFromEditText(tvthirdpart))) + "");

		}
		if (offbpassengerliability.isChecked()) {
			int passenger = CalcHelper.getPassenger();
			tvpassengerliability.setText(passenger + "");
		}
		if (offbwading.isChecked()) {
			tvwading.setText(usFormat.format(CalcHelper.getWaterPay(price)) + "");
		}
	}

	/**
	 * Preset tab 1: loads scratch and third party from entry 1, shows glass as 0 with no label,
	 * and zeroes no-fault, non-deductible, passenger and wading after resetInsurance, so those
	 * items add nothing to the insurance sum.
	 */
	private void clickUsefulLayout() {
		mActivity.thirdPartText = mActivity.thirdPartList
				.get(1);
		tvbodyscratches.setText(usFormat.format(CalcHelper.getBodyscratchesPay(
					mActivity.bodyscratchesList.get(1), price)));
		mScratchTv.setText(mActivity.bodyscratchesList.get(1));
		tvthirdpart.setText(usFormat.format(CalcHelper.getThridPay(
				mActivity.thirdPartList.get(1))));
		mThirdPartTv.setText(mActivity.thirdPartList.get(1));
		tvglass.setText("0");
		mGlassTv.setText("");
		bodyscratchesAdapter.setDefaultPosition(getThirdPartPosition(
						mActivity.bodyscratchesList.get(1),
						items1));
		thirdpartAdapter.setDefaultPosition(getThirdPartPosition(
				mActivity.thirdPartList.get(1), thirdParts));
		String glassType = mActivity.glassStateList.get(1);
		// A glass type other than the two options leaves position −1 for the picker.
		int glassPostion = -1;
		if (glassType.equals("进口")) {
			glassPostion = 0;
		}else if (glassType.equals("国产")) {
			glassPostion = 1;
		}
		glassAdapter.setDefaultPosition(glassPostion);
		resetInsurance();
		changeInsuranceState(1);
		setSwitchVisibility(View.GONE);
		tvnonehadliability.setText("0");
		tvnondeductible.setText("0");
		tvpassengerliability.setText("0");
		tvwading.setText("0");
		calcTotalItem();
	}

	/**
	 * Preset tab 0: loads third party, glass and scratch from entry 0, then zeroes wading and
	 * non-deductible while keeping no-fault and passenger for checked boxes.
	 */
	private void clickEffectCost() {
		mActivity.thirdPartText = mActivity.thirdPartList
				.get(0);
		tvthirdpart.setText(usFormat.format(CalcHelper
						.getThridPay(mActivity.thirdPartList.get(0))));
		mThirdPartTv.setText(mActivity.thirdPartList.get(0));
		tvglass.setText(usFormat.format(CalcHelper.getGlassPay(
				mActivity.glassStateList.get(0),
				price)));
		mGlassTv.setText(mActivity.glassStateList.get(0));
		tvbodyscratches.setText(usFormat
				.format(CalcHelper.getBodyscratchesPay(
						mActivity.bodyscratchesList.get(0),
						price)));
		mScratchTv.setText(mActivity.bodyscratchesList.get(0));
		bodyscratchesAdapter
				.setDefaultPosition(getThirdPartPosition(mActivity.bodyscratchesList
						.get(0), items1));
		thirdpartAdapter.setDefaultPosition(getThirdPartPosition(mActivity.thirdPartList
				.get(0), thirdParts));
		glassAdapter
				.setDefaultPosition(mActivity.glassStateList.get(0)
						.equals("国产") ? 1 : 0);
		resetInsurance();
		changeInsuranceState(0);
		setSwitchVisibility(View.GONE);
		tvwading.setText("0");
		tvnondeductible.setText("0");
		if (offbnonehadliability.isChecked()) { // 无过错责任险，按第三者责任险计算
			tvnonehadliability.setText(usFormat.format(CalcHelper.
					getNonehadliability(getIntFromEditText(tvthirdpart))) + "");

		}
		if (offbpassengerliability.isChecked()) {
			int passenger = CalcHelper.getPassenger();
			tvpassengerliability.setText(passenger + "");
		}
		calcTotalItem();
	}

	/**
	 * Public entry that re-applies the custom tab, for example after the car changes.
	 */
	public void changeCarModel() {
		changeUserDefine();

	}

	/**
	 * Custom tab (3): recomputes dependent premiums, highlights the tab, shows the switches, and
	 * fills scratch from entry 3 only when its box is checked.
	 */
	private void changeUserDefine() {
		resetInsurance();
		changeInsuranceState(3);
		setSwitchVisibility(View.VISIBLE);
		if (offbbodyscratches.isChecked()) {
			tvbodyscratches.setText(usFormat.format(
					CalcHelper.getBodyscratchesPay(
							mActivity.bodyscratchesList.get(3),
							price)));
			mScratchTv.setText(mActivity.bodyscratchesList.get(3));
			mScratchTv.setVisibility(View.VISIBLE);  //有划痕险的话展示对应文案
			bodyscratchesAdapter.setDefaultPosition(
							getThirdPartPosition(mActivity.bodyscratchesList
											.get(3),
											items1));
		}else {
			tvbodyscratches.setText("0");
			mScratchTv.setVisibility(View.GONE);  //没划痕险展示的归零文字不展示
		}
		calcTotalItem();
		// Saved switch states are applied after the totals; each switch that changes recomputes
		// its premium and the totals through its listener.
		setCheckState();
	}

	private void changeInsuranceState(int type) {
		setTextColor(type);
	}

	/**
	 * Resets all four tab labels to grey and hides their underlines, then highlights the one for
	 * type; a type outside 0–3 leaves none highlighted.
	 */
	private void setTextColor(int type) {

		mEffectCostTv.setTextColor(Color.parseColor("#777777"));
		mUsefulTv.setTextColor(Color.parseColor("#777777"));
		mEnsureTv.setTextColor(Color.parseColor("#777777"));
		mUserDefineTv.setTextColor(Color.parseColor("#777777"));

		line1.setVisibility(View.GONE);
		line2.setVisibility(View.GONE);
		line3.setVisibility(View.GONE);
		line4.setVisibility(View.GONE);
		if (type == 0) {
			mEffectCostTv.setTextColor(Color.parseColor("#007AE9"));
			line1.setVisibility(View.VISIBLE);
		} else if (type == 1) {
			mUsefulTv.setTextColor(Color.parseColor("#007AE9"));
			line2.setVisibility(View.VISIBLE);
		} else if (type == 2) {
			mEnsureTv.setTextColor(Color.parseColor("#007AE9"));
			line3.setVisibility(View.VISIBLE);
		} else if (type == 3) {
			mUserDefineTv.setTextColor(Color.parseColor("#007AE9"));
			line4.setVisibility(View.VISIBLE);
		} 
	}

	/**
	 * Loan-year radios set the term and month label; checkboxes store their state at the fixed
	 * stateList index and show their premium or 0; first-pay radios set the percent. Unchecked
	 * radio events are ignored, and every handled change ends in a total refresh.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		int id = buttonView.getId();
		if (id == R.id.radio2_year1) {
			if (isChecked) {
				mActivity.carCreditYear = "1";
				tvmonth.setText("月供(12个月)");
				calcTotalItem();
			}
		} else if (id == R.id.radio2_year2) {
			if (isChecked) {
				mActivity.carCreditYear = "2";
				tvmonth.setText("月供(24个月)");
				calcTotalItem();
			}
		} else if (id == R.id.radio2_year3) {
			if (isChecked) {
				mActivity.carCreditYear = "3";
				tvmonth.setText("月供(36个月)");
				calcTotalItem();
			}
		} else if (id == R.id.radio2_year5) {
			if (isChecked) {
				mActivity.carCreditYear = "5";
				tvmonth.setText("月供(60个月)");
				calcTotalItem();
			}
		} else if (id == R.id.offbthirdpart) {   // 第三者责任险，默认15万
			if (isChecked == false) {
				mThirdPartTv.setVisibility(View.GONE);
				tvthirdpart.setText("0");
				mActivity.stateList.set(0, false);
			} else {
				mThirdPartTv.setVisibility(View.VISIBLE);
				// The default is 15万 unless the user has picked a third-party amount, which then
				// replaces it.
				String s = "15万";
				mThirdPartTv.setText("15万");
				mActivity.stateList.set(0, true);
				tvthirdpart.setText(usFormat.format(CalcHelper.getThridPay(s)) + "");
				if (!TextUtils.isEmpty(mActivity.thirdPartText)) { // 用户自定义第三者
					tvthirdpart.setText(usFormat
							.format(CalcHelper.getThridPay(mActivity.thirdPartText))
							+ "");
					mThirdPartTv.setText(mActivity.thirdPartText);
				}
			}
			calcTotalItem();
		} else if (id == R.id.offblost) { // 车损险
			if (isChecked == false) {
				mActivity.stateList.set(1, false);
				tvlost.setText("0");

			} else {
				mActivity.stateList.set(1, true);
				tvlost.setText(usFormat.format(CalcHelper.getLostPay(price)) + "");
			}
			calcTotalItem();

		} else if (id == R.id.offbrob) { // 盗抢险
			if (isChecked == false) {
				mActivity.stateList.set(2, false);
				tvrob.setText("0");
			} else {
				mActivity.stateList.set(2, true);
				tvrob.setText(usFormat.format(CalcHelper.getRobPay(price)) + "");
			}
			calcTotalItem();
		} else if (id == R.id.offbglass) { // 玻璃险
			if (isChecked == false) {
				mActivity.stateList.set(3, false);
				tvglass.setText("0");
				mGlassTv.setVisibility(View.GONE);
			} else {
				mActivity.stateList.set(3, true);
				// The glass premium uses entry 3 of glassStateList, the custom tab's choice,
				// whatever tab is selected.
				String s = mActivity.glassStateList.get(3);
				tvglass.setText(CalcHelper.getGlassPay(s, price)+"");
				if (s.equals("进口")) {
					glassAdapter.setDefaultPosition(0);
				} else {
					glassAdapter.setDefaultPosition(1);
				}
				mGlassTv.setText(s);
				mGlassTv.setVisibility(View.VISIBLE);
			}
			calcTotalItem();

		} else if (id == R.id.offbnaturalloss) { // 自然损失险
			if (isChecked == false) {
				mActivity.stateList.set(4, false);
				tvnaturalloss.setText("0");
			} else {
				mActivity.stateList.set(4, true);
				tvnaturalloss.setText(usFormat.format(CalcHelper.getNaturalPay(price)) + "");

			}
			calcTotalItem();
		} else if (id == R.id.offbnondeductible) { // 不计免赔，(车损险+第三者责任险)*20%
			if (isChecked == false) {
				mActivity.stateList.set(5, false);
				tvnondeductible.setText("0");

			} else {
				mActivity.stateList.set(5, true);
				// For example vehicle damage 3,000 plus third party 1,000 gives 4,000, so 800 is
				// shown.
				double sum = getIntFromEditText(tvlost) + getIntFromEditText(tvthirdpart);
				tvnondeductible.setText(usFormat.format((sum * 0.2)) + "");

			}
			calcTotalItem();
		} else if (id == R.id.offbnonehadliability) { // 无过错责任险，按第三者责任险计算
			if (isChecked == false) {
				mActivity.stateList.set(6, false);
				tvnonehadliability.setText("0");
			} else {
				mActivity.stateList.set(6, true);
				tvnonehadliability.setText(usFormat.format(CalcHelper.
						getNonehadliability(getIntFromEditText(tvthirdpart))) + "");

			}
			calcTotalItem();
		} else if (id == R.id.offbpassengerliability) {// 车上人员责任
			if (isChecked == false) {
				mActivity.stateList.set(7, false);
				tvpassengerliability.setText("0");
			} else {
				mActivity.stateList.set(7, true);
				int passenger = CalcHelper.getPassenger();
				tvpassengerliability.setText(passenger + "");
			}
			calcTotalItem();
		} else if (id == R.id.offbbodyscratches) { // 车身划痕险
			if (isChecked == false) {
				mActivity.stateList.set(8, false);
				tvbodyscratches.setText("0");
				mScratchTv.setVisibility(View.GONE);  //没划痕险展示的归零文字不展示，否则展示选择的选项
			} else {
				mActivity.stateList.set(8, true);
				mScratchTv.setVisibility(View.VISIBLE);
				// Defaults to 5千 unless a scratch amount was chosen, which then replaces it.
				mScratchTv.setText("5千");
				tvbodyscratches.setText(CalcHelper.getBodyscratchesPay("5千", price) + "");
				if (!TextUtils.isEmpty(mActivity.bodyscratch)) {
					tvbodyscratches.setText(usFormat.format(
							CalcHelper.getBodyscratchesPay(mActivity.bodyscratch, price)) + "");
					mScratchTv.setText(mActivity.bodyscratch);
				}
			}
			calcTotalItem();
		} else if (id == R.id.offbwading) { // 涉水险
			if (isChecked == false) {
				mActivity.stateList.set(9, false);
				tvwading.setText("0");
			} else {
				mActivity.stateList.set(9, true);
				tvwading.setText(usFormat.format(CalcHelper.getWaterPay(price)) + "");
			}
			calcTotalItem();
		} else if (id == R.id.rb_30) {
			if (isChecked) {
				setPayPercent(30);
			}
		} else if (id == R.id.rb_40) {
			if (isChecked) {
				setPayPercent(40);
			}
		} else if (id == R.id.rb_50) {
			if (isChecked) {
				setPayPercent(50);
			}
		} else if (id == R.id.rb_60) {
			if (isChecked) {
				setPayPercent(60);
			}
		}
	}

	/**
	 * Sets all ten insurance boxes at once; only boxes whose state changes fire onCheckedChanged.
	 */
	private void setSwitchChecked(boolean isChecked) {
		offbthirdpart.setChecked(isChecked);
		offblost.setChecked(isChecked);
		offbrob.setChecked(isChecked);
		offbglass.setChecked(isChecked);
		offbnaturalloss.setChecked(isChecked);
		offbnondeductible.setChecked(isChecked);
		offbnonehadliability.setChecked(isChecked);
		offbpassengerliability.setChecked(isChecked);
		offbbodyscratches.setChecked(isChecked);
		offbwading.setChecked(isChecked);
	}

	/**
	 * 设置各险种开关的可见性
	 */
	private void setSwitchVisibility(int visibility) {
		// Preset tabs hide the switches so their sets cannot be edited, and the custom tab shows
		// them.
		offbthirdpart.setVisibility(visibility);
		offblost.setVisibility(visibility);
		offbrob.setVisibility(visibility);
		offbglass.setVisibility(visibility);
		offbnaturalloss.setVisibility(visibility);
		offbnondeductible.setVisibility(visibility);
		offbnonehadliability.setVisibility(visibility);
		offbpassengerliability.setVisibility(visibility);
		offbbodyscratches.setVisibility(visibility);
		offbwading.setVisibility(visibility);
	}

	private void setAd() {
		// The ad row's visibility follows a static flag on the activity class; this runs only for
		// calc type 1.
		if (InsuranceCalcActivity.showCreditAd){
			adlayout.setVisibility(View.VISIBLE);
		}else{
			adlayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Sum of the ten displayed premiums; an unchecked item shows "0" and adds nothing. Both
	 * calcTotalItem and calcCreditHeader read it.
	 */
	public int getInsuranceSum() {

		return getIntFromEditText(tvthirdpart) + getIntFromEditText(tvlost)
				+ getIntFromEditText(tvrob) + getIntFromEditText(tvglass)
				+ getIntFromEditText(tvnaturalloss)
				+ getIntFromEditText(tvnondeductible)
				+ getIntFromEditText(tvnonehadliability)
				+ getIntFromEditText(tvpassengerliability)
				+ getIntFromEditText(tvbodyscratches)
				+ getIntFromEditText(tvwading);
	}


}
