/*
 * Calculator page fragment hosted by InsuranceCalcNewActivity. It inflates its layout once and
 * returns the same view on later onCreateView calls. It then wires two clicks. The car-select row
 * opens CarVsAddActivity in CAR_MODEL mode, and tv_gzs dispatches a fixed web address. The host
 * reference is held only between onAttach and onDetach.
 */
package cn.com.fentara.android.browser.module.library.brand.carcalculator;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.library.brand.CarSelect;
import cn.com.fentara.android.browser.module.library.vs.CarVsAddActivity;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class CalcLayoutMewFragment extends BaseFragment {

    /**
     * Used as the log tag in onCreateView.
     */
    private final String TAG = "计算器页";
    private final String downPayment = "30%";
    private final String repayment = "3";
    private TextView mTotalPriceTv;
    private RadioButton rb_12, rb_24, rb_30, rb_36, rb_40, rb_50, rb_60, rb_600;
    private CalcSlidingAdapter creditbackAdapter, firstPayAdapter;
    private LinearLayout mCarSelectLL;
    private TextView mMonthlyPayTv;
    private LinearLayout mCreditPayLl;
    private View view;
    private InsuranceCalcNewActivity mActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.calc_fragment_new, null);
        } else {
            // On a repeat call the cached view may still sit in the old container. Returning a
            // view that already has a parent makes the framework throw IllegalStateException when
            // it adds the view, so the old parent is emptied first.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeAllViewsInLayout();
            }
        }
        Log.d(TAG, "onCreateView: ----->");
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casts unconditionally. Attaching to any other host activity throws ClassCastException.
        mActivity = ((InsuranceCalcNewActivity) this.getActivity());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mActivity != null) {
            // Cleared so the fragment does not hold the activity after detaching. A car-select
            // click after this point would pass null to IntentUtils.
            mActivity = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, including when the cached view is reused, so listeners are
        // re-attached each time.
        initialize(view);
        view.findViewById(R.id.tv_gzs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // Sends the fixed address through the app's URL dispatcher, with null and 0 passed
                // for the other arguments.
                AppUriJumpUtils.dispatchByUrl(getActivity(), null, "https://promo.example/zt/discount-topics/app-wap/index.html#/?actId=21&sourceDetail=33&switchBtn=1&ad=15899", 0);
            }
        });
    }

    private void initialize(View view) {
        mCarSelectLL = (LinearLayout) view.findViewById(R.id.carSelect_layout);
        mCarSelectLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                Bundle bundle = new Bundle();
                bundle.putString(CarSelect.Title, "选择车型");
                bundle.putInt(CarSelect.MODE_KEY, CarSelect.CAR_MODEL);
                // Passes the string form of the host activity under REULT_CLASS_KEY, alongside the
                // title and CAR_MODEL mode set above.
                bundle.putString(CarSelect.REULT_CLASS_KEY, getActivity().toString());
                IntentUtils.startActivity(mActivity, CarVsAddActivity.class, bundle);
            }
        });
    }

    public void notifyDataSetChanged() {

    }

    public void reset() {

    }

}
