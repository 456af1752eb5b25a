/*
 * Hosts the calculator's two screens in the calcFL container: the CalcLayoutFragment form and the
 * InsuranceCalcResultFragment result, switched by showing one and hiding the other rather than
 * replacing. Both are added through the activity's support FragmentManager, taken in onCreate, so
 * onCreate must run before any transaction here. Data flows through fields on the host
 * InsuranceCalcActivity: the form writes them, and the result fragment receives them as arguments
 * on every refresh. beforeFragment is set in initFragment, and the methods that hide it rely on
 * that having run.
 */
package cn.com.fentara.android.browser.module.library.brand.carcalculator;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.utils.SoftInputUtils;

public class CarCalculatorFragment extends BaseFragment {

    private InsuranceCalcResultFragment resultFragment;
    private CalcLayoutFragment beforeFragment;
    private CalcSlidingLayer slidingLayer;

    private String type;

    /**
     * Support manager of the host activity, not the child manager, so the lookup in initFragment
     * sees every fragment the activity holds and filters them by container id.
     */
    FragmentManager fm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fm = getActivity().getSupportFragmentManager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.base_car_calc, null);

        initFragment();
        return view;
    }

    public void resetFragment() {
        FragmentTransaction fmBeginTransaction = fm.beginTransaction();
        // The commit is asynchronous, while the two reset calls act on the fragments at once.
        fmBeginTransaction.show(beforeFragment);
        if (resultFragment != null) {
            fmBeginTransaction.hide(resultFragment);
            resultFragment.reset();
        }
        fmBeginTransaction.commit();
        beforeFragment.reset();
    }

    private void initFragment() {
        FragmentTransaction fmBeginTransaction = fm.beginTransaction();
        // Fragments already held in calcFL, e.g. after a restore, are reused instead of added again.
        if (beforeFragment == null) {
            for (Fragment fragment : fm.getFragments()) {
                if (fragment instanceof CalcLayoutFragment && fragment.getId() == R.id.calcFL) {
                    beforeFragment = (CalcLayoutFragment) fragment;
                } else if (fragment instanceof InsuranceCalcResultFragment && fragment.getId() == R.id.calcFL) {
                    resultFragment = (InsuranceCalcResultFragment) fragment;
                }
            }
        }
        // Created on the first run when none was found in calcFL; isAdded guards against adding a
        // found one twice.
        if (beforeFragment == null) {
            beforeFragment = new CalcLayoutFragment();
        }
        if (!beforeFragment.isAdded()) {
            fmBeginTransaction.add(R.id.calcFL, beforeFragment);
        }
        fmBeginTransaction.show(beforeFragment);
        if (resultFragment != null) {
            fmBeginTransaction.hide(resultFragment);
        }
        fmBeginTransaction.commit();
        InsuranceCalcActivity calcActivity = (InsuranceCalcActivity) getActivity();
        // intentType 1 skips the form and opens the result at once.
        if (calcActivity.intentType == 1){
            startCalculator();
        }
    }

    /**
     * Refreshes both screens from the activity's current fields without switching which one is
     * shown; the result is refreshed with isDiffModel false.
     */
    public void notifyFragment() {
        if (resultFragment != null) {
            resultFragment.notifyDataSetChanged(((InsuranceCalcActivity) getActivity()).carPrice, ((InsuranceCalcActivity) getActivity()).carSelect, ((InsuranceCalcActivity) getActivity()).pl,
                    ((InsuranceCalcActivity) getActivity()).isYqPlcc, ((InsuranceCalcActivity) getActivity()), false, ((InsuranceCalcActivity) getActivity()).gzs, ((InsuranceCalcActivity) getActivity()).yqQdms);
        }
        if (beforeFragment != null) {
            beforeFragment.notifyDataSetChanged();
        }
    }

    public void notifyAllFragment(boolean isDiffModel, int fragPageIndex) {
        // Page index 1 brings the result forward, creating and adding it on first use, and
        // refreshes it; any other index leaves the visible screen as it is, refreshes both, and
        // calls changeCarModel on the result when isDiffModel is true.
        if (fragPageIndex == 1) {
            FragmentTransaction fmBeginTransaction = fm.beginTransaction();
            if (resultFragment == null) {
                resultFragment = new InsuranceCalcResultFragment();
                fmBeginTransaction.add(R.id.calcFL, resultFragment);
            }
            fmBeginTransaction.show(resultFragment);
            fmBeginTransaction.hide(beforeFragment);
            fmBeginTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            // commitAllowingStateLoss lets the switch go through even after the activity has saved
            // its state, at the cost of the change possibly not being restored.
            fmBeginTransaction.commitAllowingStateLoss();
            SoftInputUtils.closedSoftInput(getActivity());
            resultFragment.notifyDataSetChanged(((InsuranceCalcActivity) getActivity()).carPrice, ((InsuranceCalcActivity) getActivity()).carSelect, ((InsuranceCalcActivity) getActivity()).pl,
                    ((InsuranceCalcActivity) getActivity()).isYqPlcc, ((InsuranceCalcActivity) getActivity()), isDiffModel, ((InsuranceCalcActivity) getActivity()).gzs, ((InsuranceCalcActivity) getActivity()).yqQdms);
        } else {
            if (resultFragment != null) {
                resultFragment.notifyDataSetChanged(((InsuranceCalcActivity) getActivity()).carPrice, ((InsuranceCalcActivity) getActivity()).carSelect, ((InsuranceCalcActivity) getActivity()).pl,
                        ((InsuranceCalcActivity) getActivity()).isYqPlcc, ((InsuranceCalcActivity) getActivity()), isDiffModel, ((InsuranceCalcActivity) getActivity()).gzs, ((InsuranceCalcActivity) getActivity()).yqQdms);
                if (isDiffModel) {
                    resultFragment.changeCarModel();
                }
            }
            if (beforeFragment != null) {
                beforeFragment.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Same switch as page index 1 of notifyAllFragment, but always refreshes with isDiffModel
     * true; beforeFragment must already be set by initFragment.
     */
    public void startCalculator() {
        FragmentTransaction fmBeginTransaction = fm.beginTransaction();
        if (resultFragment == null) {
            resultFragment = new InsuranceCalcResultFragment();
            fmBeginTransaction.add(R.id.calcFL, resultFragment);
        }
        fmBeginTransaction.show(resultFragment);
        fmBeginTransaction.hide(beforeFragment);
        fmBeginTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fmBeginTransaction.commitAllowingStateLoss();
        SoftInputUtils.closedSoftInput(getActivity());
        resultFragment.notifyDataSetChanged(((InsuranceCalcActivity) getActivity()).carPrice, ((InsuranceCalcActivity) getActivity()).carSelect, ((InsuranceCalcActivity) getActivity()).pl,
                ((InsuranceCalcActivity) getActivity()).isYqPlcc, ((InsuranceCalcActivity) getActivity()), true, ((InsuranceCalcActivity) getActivity()).gzs, ((InsuranceCalcActivity) getActivity()).yqQdms);
    }

    /**
     * One layer is created lazily and reused; each call loads the given adapter into it before
     * opening.
     */
    public void showSlidingLayer(CalcSlidingAdapter adapter) {
        if (slidingLayer == null) {
            slidingLayer = new CalcSlidingLayer(getActivity());
        }
        slidingLayer.setAdapter(adapter);
        slidingLayer.show();
    }
}
