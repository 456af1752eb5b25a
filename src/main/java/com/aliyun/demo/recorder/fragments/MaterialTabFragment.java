/*
 * Shows one material category as a row of up to five text labels above a swipeable pager of
 * MaterialContentFragment pages. newInstance packs the serial id, type, category id and
 * related-serial list into the arguments bundle, and onCreate reads them back. onCreateView
 * inflates the layout and runs initView, which picks the page list, label texts and label
 * visibility from categoryId. The inner adapter reads the mFragments list that the outer fragment
 * fills, and the PagerIndicator is handed the ViewPager, with its tab clicks routed to changeTab.
 * Every page gets the same serial id, type, category id and list, and pages differ only in their
 * subtype number.
 */
package com.aliyun.demo.recorder.fragments;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aliyun.demo.R;
import com.aliyun.demo.recorder.bean.RelateSerialBean;
import com.aliyun.svideo.common.widget.PagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class MaterialTabFragment extends Fragment {
    private View mView;

    /**
     * Label views text_1 to text_5 from the inflated layout; initView sets their texts and
     * visibility for each category, and category 6 hides all five.
     */
    private TextView mCon1, mCon2, mCon3, mCon4, mCon5;

    private ViewPager viewPager;
    private PagerIndicator indicator;
    private FragmentManager mFragmentManager;
    private MateFragmentAdapter pagerAdapter;
    /**
     * Pages shown by the pager, in order; built once in initView and read by MateFragmentAdapter
     * through the outer instance, so its size is the page count.
     */
    private List<Fragment> mFragments;
    private int type;
    private int serialId;
    /**
     * These three fields are filled from the arguments in onCreate and keep 0 when no bundle is
     * set; a categoryId of 0 matches no branch in initView, so no pages are made.
     */
    private int categoryId;

    /**
     * Handed on as is to every content page this fragment creates.
     */
    private ArrayList<RelateSerialBean> relateSerialBeans;

    /**
     * Stores all four values in the arguments bundle under the keys onCreate reads back, so they
     * survive the framework re-creating the fragment.
     */
    public static MaterialTabFragment newInstance(int serialId, int type, int categoryId, ArrayList<RelateSerialBean> listBean) {
        MaterialTabFragment fragment = new MaterialTabFragment();
        Bundle args = new Bundle();
        args.putInt("serialId", serialId);
        args.putInt("type", type);
        args.putInt("categoryId", categoryId);
        args.putSerializable("relateSerialBeans", listBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments bundle the fields keep their int defaults and a null list.
        if (getArguments() != null) {
            serialId = getArguments().getInt("serialId");
            type = getArguments().getInt("type");
            categoryId = getArguments().getInt("categoryId");
            // Unchecked cast: the bundle holds the list as Serializable, so the element type is
            // not verified here.
            relateSerialBeans = (ArrayList<RelateSerialBean>) getArguments().getSerializable("relateSerialBeans");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching (false) because the framework adds the returned view;
        // initView must run after this line since every findViewById goes through mView.
        mView = inflater.inflate(R.layout.fragment_material_tab, container, false);
        initView();
        initData();
        return mView;
    }

    private void initView() {
        mCon1 = mView.findViewById(R.id.text_1);
        mCon2 = mView.findViewById(R.id.text_2);
        mCon3 = mView.findViewById(R.id.text_3);
        mCon4 = mView.findViewById(R.id.text_4);
        mCon5 = mView.findViewById(R.id.text_5);
        viewPager = mView.findViewById(R.id.material_pager_content);
        indicator = mView.findViewById(R.id.material_pager_indicator);
        // Child manager, so the pages belong to this fragment rather than to the host activity.
        mFragmentManager = getChildFragmentManager();
        // The adapter exists before mFragments is filled; this works because getItem and getCount
        // read the field at call time, and setAdapter is only called once the list is complete.
        pagerAdapter = new MateFragmentAdapter(mFragmentManager);
        mFragments = new ArrayList<>();
        // Each category maps to a fixed run of subtype numbers: 1 and 2 give 1–5, 3 gives 6–10, 4
        // gives 11–15, 5 gives 16 and 17, 6 and 9–12 give a single page with 0, and 7 and 8 give
        // 1–5 again. For example, categoryId 4 yields five pages with subtypes 11, 12, 13, 14 and
        // 15. Any other value leaves the list empty, and the pager then shows no pages.
        if (categoryId == 1 || categoryId == 2) {

            mFragments.add(MaterialContentFragment.newInstance(serialId, type, categoryId, 1, relateSerialBeans));
            mFragments.add(MaterialContentFragment.newInstance(serialId, type, categoryId, 2, relateSerialBeans));
            mFragments.add(MaterialContentFragment.newInstance(serialId, type, categoryId, 3, relateSerialBeans));
            mFragments.add(MaterialContentFragment.newInstance(serialId, type, categoryId, 4, relateSerialBeans));
            mFragments.add(MaterialContentFragment.newInstance(serialId, type, categoryId, 5, relateSerialBeans));

            mCon1.setText("外观");
            mCon2.setText("内饰");
            mCon3.setText("仪表与车机");
            mCon4.setText("动力及底盘");
            mCon5.setText("后备箱");

            // Labels 2–5 are made visible here; label 1 keeps the visibility the layout gives it.
            mCon2.setVisibility(View.VISIBLE);
            mCon3.setVisibility(View.VISIBLE);
            mCon4.setVisibility(View.VISIBLE);
            mCon5.setVisibility(View.VISIBLE);
            indicator.setVisibility(View.VISIBLE);

        } else if (categoryId == 3) {
            mFragments.add(MaterialContentFragment.newInstance(serialId, type, categoryId, 6, relateSerialBeans));
            mFragments.add(MaterialContentFragment.newInstance(serialId, type, categoryId, 7, relateSerialBeans));
            mFragments.add(MaterialContentFragment.newInstance(serialId, type, categoryId, 8, relateSerialBeans));
            mFragments.add(MaterialContentFragment.newInstance(serialId, type, categoryId, 9, relateSerialBeans));
            mFragments.add(MaterialContentFragment.newInstance(serialId, type, categoryId, 10, relateSerialBeans));

            mCon1.setText("品宣");
            mCon2.setText("发布会");
            mCon3.setText("广告");
            mCon4.setText("技术");
            mCon5.setText("用车");

            mCon1.setVisibility(View.VISIBLE);
            mCon2.setVisibility(View.VISIBLE);
            mCon3.setVisibility(View.VISIBLE);
            mCon4.setVisibility(View.VISIBLE);
            mCon5.setVisibility(View.VISIBLE);
            indicator.setVisibility(View.VISIBLE);
        } else if (categoryId == 4) {
            mFragments.add(MaterialContentFragment.newInstance(serialId, type, categoryId, 11, relateSerialBeans));
            mFragments.add(MaterialContentFragment.newInstance(serialId, type, categoryId, 12, relateSerialBeans));
            mFragments.add(MaterialContentFragment.newInstance(serialId, type, categoryId, 13, relateSerialBeans));
            mFragments.add(MaterialContentFragment.newInstance(serialId, type, categoryId, 14, relateSerialBeans));
            mFragments.add(MaterialContentFragment.newInstance(serialId, type, categoryId, 15, relateSerialBeans));
            mCon1.setText("百里加速");
            mCon2.setText("百里刹车");
            mCon3.setText("噪音测试");
            mCon4.setText("车机体验");
            mCon5.setText("油耗测试");

            mCon1.setVisibility(View.VISIBLE);
            mCon2.setVisibility(View.VISIBLE);
            mCon3.setVisibility(View.VISIBLE);
            mCon4.setVisibility(View.VISIBLE);
            mCon5.setVisibility(View.VISIBLE);
            indicator.setVisibility(View.VISIBLE);
        } else if (categoryId == 5) {
            mFragments.add(MaterialContentFragment.newInstance(serialId, type, categoryId, 16, relateSerialBeans));
            mFragments.add(MaterialContentFragment.newInstance(serialId, type, categoryId, 17, relateSerialBeans));
            mCon1.setText("发布会");
            mCon2.setText("新闻");
            // Category 5 has only two pages, so labels 3–5 are cleared and set INVISIBLE, which
            // keeps their space in the row, unlike GONE.
            mCon3.setText("");
            mCon4.setText("");
            mCon5.setText("");
            mCon1.setVisibility(View.VISIBLE);
            mCon2.setVisibility(View.VISIBLE);
            mCon3.setVisibility(View.INVISIBLE);
            mCon4.setVisibility(View.INVISIBLE);
            mCon5.setVisibility(View.INVISIBLE);
            indicator.setVisibility(View.VISIBLE);
        } else if (categoryId == 6) {
            mFragments.add(MaterialContentFragment.newInstance(serialId, type, categoryId, 0, relateSerialBeans));
            mCon1.setVisibility(View.INVISIBLE);
            mCon2.setVisibility(View.INVISIBLE);
            mCon3.setVisibility(View.INVISIBLE);
            mCon4.setVisibility(View.INVISIBLE);
            mCon5.setVisibility(View.INVISIBLE);
            indicator.setVisibility(View.VISIBLE);
        } else if (categoryId == 7 || categoryId == 8) {

            mFragments.add(MaterialContentFragment.newInstance(serialId, type, categoryId, 1, relateSerialBeans));
            mFragments.add(MaterialContentFragment.newInstance(serialId, type, categoryId, 2, relateSerialBeans));
            mFragments.add(MaterialContentFragment.newInstance(serialId, type, categoryId, 3, relateSerialBeans));
            mFragments.add(MaterialContentFragment.newInstance(serialId, type, categoryId, 4, relateSerialBeans));
            mFragments.add(MaterialContentFragment.newInstance(serialId, type, categoryId, 5, relateSerialBeans));
            mCon1.setText("外观");
            mCon2.setText("内饰");
            mCon3.setText("仪表与车机");
            mCon4.setText("动力及底盘");
            mCon5.setText("后备箱");
            mCon2.setVisibility(View.VISIBLE);
            mCon3.setVisibility(View.VISIBLE);
            mCon4.setVisibility(View.VISIBLE);
            mCon5.setVisibility(View.VISIBLE);
            indicator.setVisibility(View.VISIBLE);
        } else if (categoryId == 9) {
            // Categories 9 to 12 each build one subtype-0 page and remove the indicator with GONE;
            // the labels keep the text and visibility from the layout.
            mFragments.add(MaterialContentFragment.newInstance(serialId, type, categoryId, 0, relateSerialBeans));
            indicator.setVisibility(View.GONE);
        } else if (categoryId == 10) {
            mFragments.add(MaterialContentFragment.newInstance(serialId, type, categoryId, 0, relateSerialBeans));
            indicator.setVisibility(View.GONE);
        } else if (categoryId == 11) {
            mFragments.add(MaterialContentFragment.newInstance(serialId, type, categoryId, 0, relateSerialBeans));
            indicator.setVisibility(View.GONE);
        } else if (categoryId == 12) {
            mFragments.add(MaterialContentFragment.newInstance(serialId, type, categoryId, 0, relateSerialBeans));
            indicator.setVisibility(View.GONE);
        }

        // Set only after mFragments is complete, so the pager's first getCount sees the final
        // size.
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Hands the pager to the indicator; tab clicks that the indicator reports are sent on to
        // changeTab with the tab position.
        indicator.setHost(viewPager);
        indicator.setOnTabClickListener(new PagerIndicator.OnTabClickListener() {
            @Override
            public void onTabClick(int position) {
                changeTab(position);
            }
        });
    }

    private void changeTab(int position) {

    }

    private void initData() {

    }

    /**
     * Pager adapter backed by the outer mFragments list; positions index straight into it, so a
     * position must be below getCount.
     */
    private class MateFragmentAdapter extends FragmentPagerAdapter {

        public MateFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // A null list gives a null page; List.get throws IndexOutOfBoundsException for a
            // position past the end.
            return mFragments == null ? null : mFragments.get(position);
        }

        @Override
        public int getCount() {
            // Zero when the list is null, which leaves the pager with no pages.
            return mFragments == null ? 0 : mFragments.size();
        }
    }

}
