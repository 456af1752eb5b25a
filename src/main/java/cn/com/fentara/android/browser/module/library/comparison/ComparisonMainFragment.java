/*
 * Hosts a paged comparison screen with model, competitor and color tabs, plus a custom tab only
 * when the launching intent carries a non-empty CustomUri. onCreate reads the ids from the
 * activity intent and builds the detail fragments once. onCreateView inflates the layout once,
 * collects those fragments into the page list and wires up the pager, tab indicator and back
 * button. Swiping and tab clicks both go through changeBoldTab to bold the matching label. onStart
 * and onStop report the page appearing and disappearing, and the second report includes the series
 * id.
 */
package cn.com.fentara.android.browser.module.library.comparison;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.arch.track.DogCat;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.library.serial.CarSerialViewPager;
import cn.com.fentara.android.common.widget.PcMainPagerIndicator;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ComparisonMainFragment extends BaseFragment {

    private PcMainPagerIndicator mIndicator;
    private CarSerialViewPager viewPager;
    private View view;
    private TextView tvModel, tvCompetitor, tvColor, tvCustom;
    private MyViewPagerAdapter mViewPagerAdapter;
    private ArrayList<Fragment> fragmentsList = null;
    /**
     * Built once in onCreate so the same instances back the pager when the view is recreated;
     * customFragment stays null without a custom URI.
     */
    private ComparisonDetailFragment modelFragment, competitorFragment, colorFragment, customFragment;
    private ImageView ivBack;
    private String serialId;
    private String modelId;
    private String customUri;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an attached activity the ids stay null, and the detail fragments receive a null
        // modelId.
        if (getActivity() != null) {
            serialId = getActivity().getIntent().getStringExtra("SerialGroupId");
            modelId = getActivity().getIntent().getStringExtra("ModelId");
            customUri = getActivity().getIntent().getStringExtra("CustomUri");
        }
        // tab types: 0 model, 1 competitor, 2 color, 3 custom
        modelFragment = ComparisonDetailFragment.newInstance(0, modelId);
        competitorFragment = ComparisonDetailFragment.newInstance(1, modelId);
        colorFragment = ComparisonDetailFragment.newInstance(2, modelId);
        if (!TextUtils.isEmpty(customUri)) {
            customFragment = ComparisonDetailFragment.newInstance(3, modelId, customUri);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (view == null) {
            // Inflates through mContext rather than through the context of the inflater passed in.
            inflater = inflater.cloneInContext(mContext);
            view = inflater.inflate(R.layout.fragment_comparison_main, null);
            // Must run before initView, which builds the pager adapter from fragmentsList.
            setFragmentDatas();
            initView(view);
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeAllViewsInLayout();
            }
        }
        return view;
    }

    private void setFragmentDatas() {
        // The order of the adds sets page positions 0 to 3, which match the tab indices in
        // changeBoldTab and the start page chosen in initView.
        fragmentsList = new ArrayList<Fragment>();
        fragmentsList.add(modelFragment);
        fragmentsList.add(competitorFragment);
        fragmentsList.add(colorFragment);
        if (customFragment != null) {
            fragmentsList.add(customFragment);
        }
    }

    private void initView(View rootView) {
        ivBack = rootView.findViewById(com.aliyun.demo.R.id.iv_back);
        mIndicator = rootView.findViewById(R.id.indicator_comparison);

        tvModel = rootView.findViewById(R.id.tv_model);
        tvCompetitor = rootView.findViewById(R.id.tv_competitor);
        tvColor = rootView.findViewById(R.id.tv_color);
        tvCustom = rootView.findViewById(R.id.tv_custom);
        // Hides the custom label when there is no custom page, so the labels match the three or
        // four pages.
        tvCustom.setVisibility(TextUtils.isEmpty(customUri) ? View.GONE : View.VISIBLE);

        viewPager = rootView.findViewById(R.id.vp_comparison);

        mIndicator.setHost(viewPager);
        mViewPagerAdapter = new MyViewPagerAdapter(getChildFragmentManager(), fragmentsList);

        viewPager.setAdapter(mViewPagerAdapter);
        // With at most four pages, a limit of 3 keeps every page alive; from page 0, pages 1, 2
        // and 3 all stay within reach.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                changeBoldTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mIndicator.setOnTabClickListener((position) -> changeBoldTab(position));

        ivBack.setOnClickListener(view -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        getActivity().finish();
    });
        // Opens on the custom page (index 3) when it exists and on the model page otherwise; the
        // label is bolded directly instead of relying on onPageSelected, which only reports a
        // change of page.
        changeBoldTab(TextUtils.isEmpty(customUri) ? 0 : 3);
        viewPager.setCurrentItem(TextUtils.isEmpty(customUri) ? 0 : 3);
}


    @Override
    public void onStart() {
        super.onStart();
        try {
            // Tracking failures are logged and swallowed so they cannot break the lifecycle
            // callback.
            DogCat.INSTANCE.pageAppearInMillis("DalbeLiaPictureDiffView", "ComparisonMainFragment", true);
        } catch (Exception e) {
            Log.e("ComparisonMainFragment", "Exception happens " + e.toString());
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            JSONObject jsonObject = new JSONObject();
            // JSONObject drops the key when serialId is null.
            jsonObject.put("dalbelia_series_id", serialId);
            DogCat.INSTANCE.pageDisAppearInMillis("DalbeLiaPictureDiffView", "ComparisonMainFragment", true, jsonObject);
        } catch (Exception e) {
            Log.e("ComparisonMainFragment", "Exception happens " + e.toString());
        }

    }

    /**
     * Makes exactly one label bold for indices 0 to 3; any other index leaves every font
     * unchanged. The custom label is reset even while it is hidden.
     */
    private void changeBoldTab(int index) {
        if (index == 0) {
            tvModel.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvCompetitor.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvCustom.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvColor.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else if (index == 1) {
            tvModel.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvCompetitor.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvCustom.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvColor.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        } else if (index == 2) {
            tvModel.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvCompetitor.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvCustom.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvColor.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        } else if (index == 3) {
            tvModel.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvCompetitor.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvColor.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvCustom.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }

    /**
     * getItem returns the pre-built fragments by position instead of creating new ones.
     */
    public class MyViewPagerAdapter extends FragmentStatePagerAdapter {


        List<Fragment> fragments;

        public MyViewPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.fragments = fragmentList;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // Counts the outer fragmentsList, which is the same list handed to the constructor,
            // and reports no pages while it is null.
            return fragmentsList != null ? fragmentsList.size() : 0;
        }
    }

    /**
     * 设置ViewPager是否可以被滑动
     */
    public void setViewPagerSlide(boolean isSlide) {
        // Does nothing before onCreateView has found the pager.
        if (viewPager == null) {
            return;
        }
        viewPager.setCanSilde(isSlide);
    }

    /**
     * Null until onCreateView has run.
     */
    public CarSerialViewPager getViewPager() {
        return viewPager;
    }
}
