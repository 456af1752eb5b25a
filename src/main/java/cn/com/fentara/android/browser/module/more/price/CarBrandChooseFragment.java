/*
 * Hosts two pages, model selection and condition filtering, in a swipeable pager, with a two-way
 * switch at the top that stays in step with the current page. onCreate builds both child fragments
 * from this fragment's arguments before any view exists. initView later hands them to the pager
 * adapter by index, so titles, containers and countIds must stay parallel and the same length.
 * Switch changes move the pager, and page changes set the switch and record a page event; onResume
 * records the event for whichever page is showing. The inflated root is cached and reused when the
 * view is re-created.
 */
package cn.com.fentara.android.browser.module.more.price;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.library.brand.CarModellibFragment;
import cn.com.fentara.android.browser.module.library.findcar.FindCarForPreferenceFragment;
import cn.com.fentara.android.browser.module.library.serial.CarSerialViewPager;
import cn.com.fentara.android.common.widget.button.OnCheckedChangeListener;
import cn.com.fentara.android.common.widget.button.SwitchView;

import com.velrelin.android.basic.Mofang;

/**
 * @Description: 车型库选车页
 */

public class CarBrandChooseFragment extends BaseFragment implements View.OnClickListener{

    private CarSerialViewPager mViewPager;
    private SwitchView mSwitchView;
    private TextView mBack; // 左上角按钮
    private RelativeLayout titleRoot;
    private String[] titles;
    private Fragment[] containers;

    private View mRootCachView;
    private int mCurrentPosition; // 上个页面带来的当前选中位置

    /**
     * Event ids sent with Mofang.onExtEvent, with one entry per page, since both onPageSelected
     * and onResume index this array by the pager position.
     */
    private int[] countIds = new int[]{ 10822, 10823};

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titles = new String[]{"选择车型", "条件筛选"};
        containers = new Fragment[titles.length];
        containers[0] = new CarModellibFragment();
        Bundle bundle = getArguments();
        // The same bundle, now carrying add=true plus the caller's position and jb, is given to
        // the model page as its arguments.
        bundle.putBoolean("add", true);
        mCurrentPosition = bundle.getInt(ModulePriceConfig.POSITION_KEY, 0);
        containers[0].setArguments(bundle);
        Bundle putBundle = new Bundle();
        putBundle.putInt("find_car_show_key", 1);
        String jb = bundle.getString(ModulePriceConfig.JB_TYPE);
        // The filter page gets jb only when it is set and is not 不限; for example, jb "不限" leaves
        // putBundle holding only find_car_show_key.
        if(!TextUtils.isEmpty(jb) && !jb.equals("不限")){
            putBundle.putString(ModulePriceConfig.JB_TYPE, jb);
        }
        containers[1] = new FindCarForPreferenceFragment();
        containers[1].setArguments(putBundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // With no container there is nothing to attach to, so no view is built.
        if (container == null) {
            return null;
        }
        if (mRootCachView == null) {
            mRootCachView = inflater.inflate(R.layout.pricedown_carbrand_choose_layout, null);
            initView(mRootCachView);
        } else {
            // On later calls the cached root may still sit in its previous parent, and adding a
            // view that already has a parent throws; clearing that parent's children detaches it
            // so it can be returned again.
            ViewGroup parent = (ViewGroup) mRootCachView.getParent();
            if (parent != null) {
                parent.removeAllViewsInLayout();
            }
        }
        return mRootCachView;
    }

    private void initView(View view) {
        mViewPager = (CarSerialViewPager) view.findViewById(R.id.viewpager);
        mSwitchView = (SwitchView) view.findViewById(R.id.more_title);
        mBack = (TextView) view.findViewById(R.id.left_back);
        titleRoot = (RelativeLayout)view.findViewById(R.id.app_top_banner_content);
        titleRoot.setBackgroundColor(getResources().getColor(R.color.background_color_dark));
        mBack.setTextColor(getResources().getColor(R.color.textcolor_title));
        Drawable left = getResources().getDrawable(R.drawable.black_back_arrow);
        int minimumWidth = left.getMinimumWidth();
        int minimumHeight = left.getMinimumHeight();
        left.setBounds(0, 0, minimumWidth, minimumHeight);
        mBack.setCompoundDrawables(left, null, null, null);
        mBack.setOnClickListener(this);

        mSwitchView.setText(titles[0], titles[1]);
        mSwitchView.setVisibility(View.VISIBLE);
        mSwitchView.setMode(2);
        mSwitchView.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Checked means the first page, matching onPageSelected, which checks the switch
                // only at position 0.
                if (isChecked) {
                    mViewPager.setCurrentItem(0);
                } else {
                    mViewPager.setCurrentItem(1);
                }
            }
        });
        // Returns the same fragment instances built in onCreate, managed by the child fragment
        // manager so their lifecycle follows this fragment.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return containers[position];
            }

            @Override
            public int getCount() {
                return titles.length;
            }
            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mSwitchView.setChecked(position == 0 ? true : false);
                // 切换页面时手动统计
                Mofang.onExtEvent(getContext(),countIds[position],"page",null,0,null,null,null);
            }
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }
            @Override
            public void onPageScrollStateChanged(int state) { }
        });

        // 用position代表页面来区分 1: 找车条件筛选页 0:找车选择车型页
        if (mCurrentPosition > 0 &&  mCurrentPosition < titles.length) {
            // Only position 1 passes the range check; 0 is already the pager's starting page, and
            // out-of-range values are ignored rather than passed to setCurrentItem.
            mViewPager.setCurrentItem(mCurrentPosition);
            mSwitchView.setChecked(mCurrentPosition == 0 ? true : false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_back:
                // Back delegates to the host activity's own back handling.
                getActivity().onBackPressed();
                break;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records the page shown on return, because onPageSelected fires only when the page
        // changes.
        Mofang.onExtEvent(getContext(),countIds[mViewPager.getCurrentItem()],"page",null,0,null,null,null);
    }
}
