/*
 * Splits one material type into category tabs, each one a MaterialTabFragment held in a ViewPager.
 * newInstance stores the type and the related-serial list, and onCreate reads them back.
 * onCreateView inflates the layout and runs initView, which picks the category ids, tab label
 * texts and visibility from type. The inner adapter pages through the mTabFragments list, and the
 * PagerIndicator sends tab clicks to changeTab. Each MaterialTabFragment then builds its own
 * content pages from the category id it is given here.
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

public class MaterialTypeFragment extends Fragment {
    private View mView;

    /**
     * Five category labels; initView shows as many labels as there are pages and hides the rest.
     */
    private TextView mTab1, mTab2, mTab3, mTab4, mTab5;
    private ViewPager viewPager;
    private PagerIndicator indicator;
    private FragmentManager mFragmentManager;
    private MateFragmentAdapter pagerAdapter;
    private List<Fragment> mTabFragments;
    private int type;
    /**
     * Passed on to each tab fragment; neither newInstance nor onCreate assigns it, so here it
     * holds the int default 0.
     */
    private int serialId;
    private int categoryId;
    private ArrayList<RelateSerialBean> relateSerialBeans;

    /**
     * Public no-argument constructor that the framework uses when re-creating the fragment; values
     * arrive through the arguments bundle instead.
     */
    public MaterialTypeFragment() {
    }

    /**
     * Only the type and the list go into the arguments; the category id for each tab is chosen
     * later in initView.
     */
    public static MaterialTypeFragment newInstance(int type, ArrayList<RelateSerialBean> listBean) {
        MaterialTypeFragment fragment = new MaterialTypeFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putSerializable("relateSerialBeans", listBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            // Unchecked cast from Serializable, so the element type is not verified here.
            relateSerialBeans = (ArrayList<RelateSerialBean>) getArguments().getSerializable("relateSerialBeans");

        }
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_material_type, container, false);
        initView();
        initData();
        return mView;
    }

    private void initView() {
        mTab1 = mView.findViewById(R.id.material_category_1);
        mTab2 = mView.findViewById(R.id.material_category_2);
        mTab3 = mView.findViewById(R.id.material_category_3);
        mTab4 = mView.findViewById(R.id.material_category_4);
        mTab5 = mView.findViewById(R.id.material_category_5);
        viewPager = mView.findViewById(R.id.material_pager_content);
        indicator = mView.findViewById(R.id.material_pager_indicator);
        // Child manager, so each tab fragment is owned by this fragment.
        mFragmentManager = getChildFragmentManager();
        pagerAdapter = new MateFragmentAdapter(mFragmentManager);
        mTabFragments = new ArrayList<>();
        // Type selects the category ids handed to the tab pages: 2 gives 1, 3, 4, 5 and 6; 1 gives
        // 7, 9 and 10; 3 gives 11 and 12. For example, with type 1 the third tab gets category 10,
        // which MaterialTabFragment turns into a single subtype-0 page. Any other type leaves the
        // list empty.
        if (type == 2) {

            mTabFragments.add(MaterialTabFragment.newInstance(serialId, type, 1, relateSerialBeans));
            mTabFragments.add(MaterialTabFragment.newInstance(serialId, type, 3, relateSerialBeans));
            mTabFragments.add(MaterialTabFragment.newInstance(serialId, type, 4, relateSerialBeans));
            mTabFragments.add(MaterialTabFragment.newInstance(serialId, type, 5, relateSerialBeans));
            mTabFragments.add(MaterialTabFragment.newInstance(serialId, type, 6, relateSerialBeans));

            mTab1.setVisibility(View.VISIBLE);
            mTab2.setVisibility(View.VISIBLE);
            mTab3.setVisibility(View.VISIBLE);
            mTab4.setVisibility(View.VISIBLE);
            mTab5.setVisibility(View.VISIBLE);
            mTab1.setText("标准");
            mTab2.setText("官方");
            mTab3.setText("试驾");
            mTab4.setText("新闻");
            mTab5.setText("其他");

        } else if (type == 1) {

            mTabFragments.add(MaterialTabFragment.newInstance(serialId, type, 7, relateSerialBeans));
            mTabFragments.add(MaterialTabFragment.newInstance(serialId, type, 9, relateSerialBeans));
            mTabFragments.add(MaterialTabFragment.newInstance(serialId, type, 10, relateSerialBeans));

            mTab1.setVisibility(View.VISIBLE);
            mTab2.setVisibility(View.VISIBLE);
            mTab3.setVisibility(View.VISIBLE);
            // Only three pages here, so labels 4 and 5 are set INVISIBLE, which keeps their space
            // in the row.
            mTab4.setVisibility(View.INVISIBLE);
            mTab5.setVisibility(View.INVISIBLE);
            mTab1.setText("标准");
            mTab2.setText("官方");
            mTab3.setText("其他");

        } else if (type == 3) {

            mTabFragments.add(MaterialTabFragment.newInstance(serialId, type, 11, relateSerialBeans));
            mTabFragments.add(MaterialTabFragment.newInstance(serialId, type, 12, relateSerialBeans));


            mTab1.setVisibility(View.VISIBLE);
            mTab2.setVisibility(View.VISIBLE);
            mTab3.setVisibility(View.INVISIBLE);
            mTab4.setVisibility(View.INVISIBLE);
            // Label 5 uses GONE, so it gives up its space, while labels 3 and 4 keep theirs as
            // INVISIBLE.
            mTab5.setVisibility(View.GONE);
            mTab1.setText("黑白长");
            mTab2.setText("常用动画");
        }

        // Attached after the tab list is complete, so the pager's first count is already final.
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int position) {
            }

            @Override
            public void onPageScrollStateChanged(final int state) {
            }
        });
        // Hands the pager to the indicator; tab clicks that the indicator reports go on to
        // changeTab with the tab position.
        indicator.setHost(viewPager);
        indicator.setOnTabClickListener(new PagerIndicator.OnTabClickListener() {
            @Override
            public void onTabClick(final int position) {
                changeTab(position);
            }
        });
    }

    private void changeTab(final int position) {

    }

    private void initData() {

    }

    /**
     * Pager adapter reading mTabFragments from the outer instance at call time; positions index
     * straight into the list, so a position must be below getCount.
     */
    private class MateFragmentAdapter extends FragmentPagerAdapter {

        public MateFragmentAdapter(final FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(final int position) {
            return mTabFragments == null ? null : mTabFragments.get(position);
        }

        @Override
        public int getCount() {
            // Zero pages when the list is null.
            return mTabFragments == null ? 0 : mTabFragments.size();
        }
    }
}
