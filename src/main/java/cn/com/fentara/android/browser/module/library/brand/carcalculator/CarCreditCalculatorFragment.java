/*
 * Runs a two-step calculator screen. An input form and a result page sit in the same
 * R.id.calc_credit container and are switched with show/hide transactions on the activity's
 * fragment manager. The form is added when the view is created, and the result page is created on
 * the first startCalculator call. Until then creditResultFragment is null, which is why the other
 * methods check it. Each refresh reads car price, selection and related values from the host's
 * fields, so the host must be an InsuranceCalcActivity, or the casts throw ClassCastException.
 */
package cn.com.fentara.android.browser.module.library.brand.carcalculator;

import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.utils.SoftInputUtils;

public class CarCreditCalculatorFragment extends BaseFragment {
	private CalcLayoutFragment creditBeforeFragment;
	/**
	 * Stays null until startCalculator first runs.
	 */
	private InsuranceCalcResultFragment creditResultFragment;
	private CalcSlidingLayer slidingLayer;
	private String type;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.credit_car_calc,null);
		initFragment();
		return view;
	}

	/**
	 * Returns to the input form and clears both pages. Call it only after onCreateView, because
	 * creditBeforeFragment is dereferenced without a null check.
	 */
	public void resetFragment(){
		FragmentManager fm=getActivity().getSupportFragmentManager();
		FragmentTransaction ft=fm.beginTransaction();
		ft.show(creditBeforeFragment);
		if (creditResultFragment!=null)
			ft.hide(creditResultFragment);
		ft.commit();

		if (creditResultFragment!=null)
			creditResultFragment.reset();
		creditBeforeFragment.reset();
	}

	/**
	 * Runs on every onCreateView. The form instance is kept in the field, so a recreated view
	 * reuses it.
	 */
	private void initFragment() {
		FragmentManager fm=getActivity().getSupportFragmentManager();
		FragmentTransaction ft=fm.beginTransaction();
			if (creditBeforeFragment == null)
				creditBeforeFragment = new CalcLayoutFragment();
			// The isAdded check keeps the same form instance from being added twice when the view
			// is recreated.
			if (!creditBeforeFragment.isAdded())
				ft.add(R.id.calc_credit, creditBeforeFragment);
			ft.show(creditBeforeFragment);
		ft.commit();
		// When the host's intentType is 1, the screen skips past the form straight to the result
		// page.
		if (((InsuranceCalcActivity)getActivity()).intentType==1){
			startCalculator();
		}
	}

	/**
	 * Pushes the host's current values to the result page with the sixth argument false, then
	 * refreshes the form.
	 */
	public void notifyFragment(){
		if (creditResultFragment!=null)
			creditResultFragment.notifyDataSetChanged(((InsuranceCalcActivity)getActivity()).carPrice,((InsuranceCalcActivity)getActivity()).carSelect,((InsuranceCalcActivity)getActivity()).pl,((InsuranceCalcActivity)getActivity()).isYqPlcc,((InsuranceCalcActivity)getActivity()),false,((InsuranceCalcActivity)getActivity()).gzs,((InsuranceCalcActivity)getActivity()).yqQdms);
		if (creditBeforeFragment!=null)
			creditBeforeFragment.notifyDataSetChanged();
	}

	/**
	 * Refreshes both child fragments, or jumps straight to the result page when webType is 1.
	 */
	public void notifyAllFragment(boolean isGetInsurace,int webType) {
		if (webType==1){
			startCalculator();
		}else {
			if (creditBeforeFragment!=null)
				creditBeforeFragment.notifyDataSetChanged();
			if (creditResultFragment!=null) {
				creditResultFragment.notifyDataSetChanged(((InsuranceCalcActivity) getActivity()).carPrice, ((InsuranceCalcActivity) getActivity()).carSelect, ((InsuranceCalcActivity) getActivity()).pl, ((InsuranceCalcActivity) getActivity()).isYqPlcc, (InsuranceCalcActivity) getActivity(), isGetInsurace, ((InsuranceCalcActivity) getActivity()).gzs, ((InsuranceCalcActivity) getActivity()).yqQdms);
				// changeCarModel runs only after the result page has received the new values.
				if(isGetInsurace){
					creditResultFragment.changeCarModel();
				}
			}
		}
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Only the first call creates and adds the result page. Later calls just swap visibility and
	 * refresh it.
	 */
	public void startCalculator() {
			FragmentManager fm = getActivity().getSupportFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
				if (creditResultFragment == null) {
					creditResultFragment = new InsuranceCalcResultFragment();
					ft.add(R.id.calc_credit, creditResultFragment);
				}
				ft.show(creditResultFragment);
				ft.hide(creditBeforeFragment);

			ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
			// commitAllowingStateLoss lets this run after the activity has saved its state without
			// throwing IllegalStateException.
			ft.commitAllowingStateLoss();
			SoftInputUtils.closedSoftInput(getActivity());
			// Unlike notifyFragment, this always passes true as the sixth argument.
			creditResultFragment.notifyDataSetChanged(((InsuranceCalcActivity) getActivity()).carPrice, ((InsuranceCalcActivity) getActivity()).carSelect, ((InsuranceCalcActivity) getActivity()).pl, ((InsuranceCalcActivity) getActivity()).isYqPlcc, (InsuranceCalcActivity) getActivity(), true, ((InsuranceCalcActivity) getActivity()).gzs, ((InsuranceCalcActivity) getActivity()).yqQdms);
	}

	/**
	 * The layer is built once and reused. Each call only swaps in the given adapter and shows it.
	 */
	public void showSlidingLayer(CalcSlidingAdapter adapter) {
	    if (slidingLayer==null){
		    slidingLayer = new CalcSlidingLayer(getActivity());
	    }
		slidingLayer.setAdapter(adapter);
	    slidingLayer.show();
	}

}
